/*
 * Binds a list of Pessoas to rows inflated from elementos_parceiros, each with a caption and an
 * image. getView reuses a recycled row through a ViewHolder kept as the view's tag and fills the
 * caption from getPosicao. Tapping the image starts an ACTION_VIEW intent on the item's getNome
 * parsed as a URI, and any exception from that is caught and printed. The image is fetched from
 * getUrlImg by the shared ImageLoader, whose callbacks only log.
 */
package bm.com.simulado.AdapterListView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bm.com.simulado.Model.Pessoas;
import bm.com.simulado.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.List;

public class AdapterListViewParceiros extends BaseAdapter {

    private ImageLoader mImageLoader;

    private LayoutInflater inflater;
    private Context ct;

    protected List<Pessoas> list;

    /**
     * The list is stored by reference, and getCount and getView read it on every call, so they
     * always see its current contents; the context is kept so the click handler can start
     * activities.
     */
    public AdapterListViewParceiros(Context context, List<Pessoas> list, ImageLoader mImageLoader) {
        this.list = list;
        this.mImageLoader = mImageLoader;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ct = context;
    }

    //RETORNA A QUANTIDADE DE ITENS
    public int getCount() {
        return list.size();
    }

    //RETORNA O ITEM
    public Object getItem(int position) {
        return list.get(position);
    }

    //RETORNA ID DA LINHA
    public long getItemId(int position) {
        // The position doubles as the row id, so a row's id changes whenever items before it are
        // added or removed.
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when the list has no recycled view to offer; with a null parent
        // the layout's root layout params are not applied.
        if (view == null) {
            view = inflater.inflate(R.layout.elementos_parceiros, null);
            holder = new ViewHolder();
            // The holder caches both child views, so a recycled row skips findViewById and is only
            // rebound below.
            view.setTag(holder);
            holder.Img = view.findViewById(R.id.imgParceiro);
            holder.nome = view.findViewById(R.id.NomeParceiro);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.nome.setText(list.get(position).getPosicao());

        // A fresh listener is set on every bind and captures this call's final position, so a
        // recycled image opens the item now shown and not the one the row was first built for.
        holder.Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(list.get(position).getNome()));
                    ct.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The same ImageView is passed again for a recycled row, so the loader targets this row's
        // URL; options are null and the two listeners only write progress to the log.
        mImageLoader.displayImage(list.get(position).getUrlImg(), holder.Img, null, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                Log.i("Script", "onLoadingStarted()");
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                Log.i("Script", "onLoadingFailed(" + failReason + ")");
            }
            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                Log.i("Script", "onLoadingComplete()");
            }
            @Override
            public void onLoadingCancelled(String s, View view) {
                Log.i("Script", "onLoadingCancelled()");
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                Log.i("Script", "onProgressUpdate(" + imageUri + " : " + total + " : " + current + ")");
            }
        });
        return view;
    }

    private class ViewHolder {
        public ImageView Img;
        public TextView nome;
    }




}
