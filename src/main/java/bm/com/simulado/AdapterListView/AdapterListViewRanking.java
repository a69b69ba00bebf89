/*
 * Binds a list of Pessoas to ranking rows inflated from elementos_ranking, showing each person's
 * name, points, position and profile image. getView recycles rows through a ViewHolder stored as
 * the view's tag and rebinds all four views on each call. The image is fetched from getUrlImg by
 * the shared ImageLoader, whose callbacks only log.
 */
package bm.com.simulado.AdapterListView;

import android.content.Context;
import android.graphics.Bitmap;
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

public class AdapterListViewRanking extends BaseAdapter {

    private ImageLoader mImageLoader;

    private LayoutInflater inflater;

    private List<Pessoas> list;

    /**
     * The context is used only to get the inflater and is not kept, because no row action needs to
     * start anything.
     */
    public AdapterListViewRanking(Context context, List<Pessoas> list, ImageLoader mImageLoader) {
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mImageLoader = mImageLoader;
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
        // Row ids equal positions, so they are not stable when the list changes.
        return position;
    }

    /**
     * position is not final because no anonymous class here captures it.
     */
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // New rows get their four child views looked up once; recycled rows reuse the holder, so
        // every field below must be set on each call to clear the previous person's data.
        if (view == null) {
            view = inflater.inflate(R.layout.elementos_ranking, null);
            holder = new ViewHolder();
            view.setTag(holder);
            holder.imgRanking = view.findViewById(R.id.profileImageRanking);
            holder.nome = view.findViewById(R.id.nomeRanking);
            holder.pontos = view.findViewById(R.id.pontosRanking);
            holder.posicao = view.findViewById(R.id.PosicaoDoRanking);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.nome.setText(list.get(position).getNome());
        // Points are shown with an xp suffix and the position with a leading hash, so 120 points
        // at position 3 read 120xp and #3.
        holder.pontos.setText(list.get(position).getPontos()+"xp");
        holder.posicao.setText("#" + list.get(position).getPosicao());

        // Every bind writes the image URL to the log at error level.
        Log.e("TAG", "img:"+ list.get(position).getUrlImg());


        // Passing the holder's ImageView again lets the loader point a recycled row at this
        // person's image; options are null and the listeners only log.
        mImageLoader.displayImage(list.get(position).getUrlImg(), holder.imgRanking, null, new ImageLoadingListener() {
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

    /**
     * Holds the four views looked up when the row was inflated.
     */
    private class ViewHolder {
        public ImageView imgRanking;
        public TextView nome;
        public TextView pontos;
        public TextView posicao;
    }




}
