/*
 * Binds a list of Temas items to ListView rows, each showing a topic, an institution and an image
 * that the shared ImageLoader fetches from the item's url. Each row has two clickable texts: one
 * opens the item's support-text url in whatever app handles it, the other starts LogarActivity
 * when idNet is "0" and otherwise RedacaoEnviarActivity with the item's details as extras. Rows
 * are recycled, with their child views kept in a ViewHolder stored as the row's tag, so getView
 * rebinds text, listeners and image on every call.
 */
package bm.com.simulado.AdapterListView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bm.com.simulado.Async.FileDownloader;
import bm.com.simulado.Model.Temas;
import bm.com.simulado.R;
import bm.com.simulado.Telas.LogarActivity;
import bm.com.simulado.Telas.RedacaoEnviarActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class AdapterListViewTemas extends BaseAdapter {
    /**
     * The adapter keeps the caller's list reference and reads it on every call, so count, row text
     * and click targets all follow that list's current contents.
     */
    private List<Temas> list;
    private LayoutInflater inflater;
    private Context ct;
    private ImageLoader mImageLoader;
    /**
     * idNet is compared with equals on every click of the write button, so it must not be null.
     */
    private String idNet;

    public AdapterListViewTemas(Context ctx, List<Temas> list, ImageLoader mImageLoader, String idNet) {

        this.list = list;
        this.idNet = idNet;

        ct = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mImageLoader = mImageLoader;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow positions and change when items
        // move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Only a fresh row gets inflated and searched with findViewById; a recycled row hands back
        // its holder through getTag in the else branch.
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // resolved against the ListView.
            convertView = inflater.inflate(R.layout.elementos_temas, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.imgTema = convertView.findViewById(R.id.ImgTemaRedacao);
            viewHolder.tema = convertView.findViewById(R.id.temaTemasRedacao);
            viewHolder.instituicao = convertView.findViewById(R.id.instituicaoTema);
            viewHolder.VerTextoApoioTema = convertView.findViewById(R.id.VerTextoApoioTema);
            viewHolder.FazerRedacaoTema = convertView.findViewById(R.id.FazerRedacaoTema);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Text is set on every call, so a recycled row never keeps the previous item's values.
        viewHolder.tema.setText(list.get(position).getTema());
        viewHolder.instituicao.setText(list.get(position).getInstituicao());
        // Listeners are replaced on each bind and capture the final position, so a recycled row
        // acts on the item it now shows, not the one it first showed.
        viewHolder.VerTextoApoioTema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ct,"Abrindo Arquivo...",Toast.LENGTH_SHORT).show();
                abreNavegador(list.get(position).getUrlTextoApoio());
            }
        });

        viewHolder.FazerRedacaoTema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // idNet "0" means no user is logged in
                if (idNet.equals("0")) {
                    Intent it = new Intent(ct, LogarActivity.class);
                    ct.startActivity(it);
                    Toast.makeText(ct, "Você precisa se logar Primeiro!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent it = new Intent(ct, RedacaoEnviarActivity.class);
                    // The extras are read from the list at click time using the captured position:
                    // the id, topic, institution and image url of that item.
                    it.putExtra("idTema",list.get(position).getId());
                    it.putExtra("temaTemasRedacao",list.get(position).getTema());
                    it.putExtra("instituicaoTema",list.get(position).getInstituicao());
                    it.putExtra("ImgTemaRedacao",list.get(position).getUrl());
                    ct.startActivity(it);
                }
            }
        });

        Log.e("TAG", "img:" + list.get(position).getUrl());
        // With null options the loader uses its configured defaults; both listeners only log each
        // loading stage and never change the view themselves.
        mImageLoader.displayImage(list.get(position).getUrl(),viewHolder.imgTema,null, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Log.i("Script", "onLoadingStarted()");
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Log.i("Script", "onLoadingFailed(" + failReason + ")");
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Log.i("Script", "onLoadingComplete()");
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Log.i("Script", "onLoadingCancelled()");
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                Log.i("Script", "onProgressUpdate(" + imageUri + " : " + total + " : " + current + ")");
            }
        });


        return convertView;
    }


    /**
     * ACTION_VIEW lets the system choose the app for the url. A missing url, or one that no
     * installed app handles, is only logged.
     */
    public void abreNavegador(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            ct.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Holds the five child views of one row, found once when the row is inflated.
     */
    private class ViewHolder {
        public ImageView imgTema ;
        public TextView tema;
        public TextView instituicao;
        public TextView VerTextoApoioTema;
        public TextView FazerRedacaoTema;

    }

    private class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "Pdfs");
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try{
                pdfFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
            FileDownloader.downloadFile(fileUrl, pdfFile,ct,fileName);
            return null;
        }
    }


}
