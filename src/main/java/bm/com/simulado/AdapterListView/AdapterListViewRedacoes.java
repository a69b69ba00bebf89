/*
 * Binds a list of Redacoes to rows from elementos_redacoes showing theme, status and grade.
 * getView recycles rows through a ViewHolder stored as the tag, then sets the status color and the
 * grade's visibility from the status text. Tapping a row opens RedacaoVerMaisMinha with that
 * item's id, using the context given to the constructor.
 */
package bm.com.simulado.AdapterListView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import bm.com.simulado.Model.Redacoes;
import bm.com.simulado.R;
import bm.com.simulado.Telas.RedacaoVerMaisMinha;

import java.util.List;

public class AdapterListViewRedacoes extends BaseAdapter {

    private Context ct;
    private List<Redacoes> list;

    private LayoutInflater inflater;

    /**
     * The context is kept both for its resources, used to color the status, and to start the
     * detail screen.
     */
    public AdapterListViewRedacoes(Context ct, List<Redacoes> list) {
        this.list = list;
        this.ct = ct;
        this.inflater = (LayoutInflater) ct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position stands in as the row id.
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // The row's root layout is cached with the three text views so its click listener can be
        // replaced on each bind.
        if (view == null) {
            view = inflater.inflate(R.layout.elementos_redacoes, null);
            holder = new ViewHolder();
            view.setTag(holder);
            holder.Tema = view.findViewById(R.id.temaRedacao);
            holder.Status = view.findViewById(R.id.statusRedacao);
            holder.Pontos = view.findViewById(R.id.pontosRedacao);
            holder.LayOutGeralRedacoes = view.findViewById(R.id.LayOutGeralRedacoes);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.Tema.setText(list.get(position).getTema());
        holder.Status.setText(list.get(position).getStatus());
        holder.Pontos.setText(list.get(position).getNota());
        // a view pode ser reaproveitada de uma linha que escondeu os pontos
        holder.Pontos.setVisibility(View.VISIBLE);

        // getStatus must not be null. Statuses are matched as exact strings, and any other value
        // gets the row's plain text color back, as a recycled row may carry another's.
        if(list.get(position).getStatus().equals("Em processo de correção")){
            // Text matching the in-progress status turns orange and hides the grade, which the
            // reset above makes visible again for other statuses.
            holder.Status.setTextColor(ct.getResources().getColor(R.color.laranja));
            holder.Pontos.setVisibility(View.GONE);
        }else if(list.get(position).getStatus().equals("Corrigida")){
            holder.Status.setTextColor(ct.getResources().getColor(R.color.verde));
        }else{
            holder.Status.setTextColor(holder.Tema.getTextColors());
        }

        // The listener is rebound every time and captures this call's final position, so a
        // recycled row opens the item now shown; the id travels under the extra key idRedacao.
        holder.LayOutGeralRedacoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ct, RedacaoVerMaisMinha.class);
                i.putExtra("idRedacao", list.get(position).getId());
                ct.startActivity(i);
            }
        });

        return view;
    }

    private class ViewHolder {
        public TextView Tema;
        public TextView Status;
        public TextView Pontos;
        public LinearLayout LayOutGeralRedacoes;
    }

}
