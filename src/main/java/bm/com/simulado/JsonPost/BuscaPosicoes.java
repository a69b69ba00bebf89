/*
 * Background task that loads the ranking from ranking.php and fills either the profile screen's
 * position label or the ranking screen's list and personal summary, chosen by the tela string
 * given to the constructor. doInBackground builds the list of Pessoas and, when the local profile
 * has a remote id, reads the user's own position and photo. onPostExecute then writes into static
 * views of PerfilActivity or RankingActivity, so the matching screen must already be showing. The
 * public fields carry results from the worker thread to the UI thread.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import bm.com.simulado.AdapterListView.AdapterListViewRanking;
import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Model.Pessoas;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.PerfilActivity;
import bm.com.simulado.Telas.RankingActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscaPosicoes extends AsyncTask<String, Void,Void> {
    public List<Pessoas   >  list;
    public Context ctt;
    public JSONArray contacts;
    public AdapterListViewRanking ListaAtual;
    public String idNet = "";
    public String servidor;
    public String posicaoPef;
    public String localFotoPef;
    public String Tela;


    //Imagem
    public ImageLoader mImageLoader;



    public BuscaPosicoes(Context context , String tela ){
        ctt = context;
        Tela = tela;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground (String... strings){
        list = new ArrayList<>();



        BD bd = new BD(ctt);

        servidor = new Conect().conecta("");
        String sen = new Conect().Senha();


        // A profile id of 0 means no remote account; then no id is sent and the personal entry is
        // neither read nor shown.
        if(!bd.PegaDadosPerfil()[0].equals("0")) idNet = "&id="+bd.PegaDadosPerfil()[0];


        // The query puts the password first and then the id, giving ranking.php?senha=...&id=42
        // for profile id 42, or no id parameter at all.
        String url = "ranking.php?senha="+sen +idNet;
        String jsonStr = new Conect().conectarServidor(url);

        if (jsonStr != null) {

            Log.e("Erro3", jsonStr);
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                contacts = jsonObj.getJSONArray("ranking");

                for (int y = 0; y < contacts.length(); y++) {
                    JSONObject c = contacts.getJSONObject(y);
                   String id = c.getString("id");
                    String nome = c.getString("nome");
                    String Foto = c.getString("localFoto");
                    String xp = c.getString("pontos");



                    // Position is the array index plus one, so the server order is taken as the
                    // ranking order: the third entry is shown as 3.
                    list.add(new Pessoas(nome,xp,Foto,Integer.toString(y +1 )));
                }


            } catch (JSONException e) {
                Log.e("Erro", e.toString());
            }


            if(!idNet.equals("")) {

                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Only the first element of dados is read; it carries the user's position and
                    // photo.
                    JSONObject cc = jsonObj.getJSONArray("dados").getJSONObject(0);

                    posicaoPef = cc.getString("posicao");
                    localFotoPef  = cc.getString("localFoto");


                } catch (JSONException e) {
                    Log.e("Erro", e.toString());
                }
            }
        } else {
            Log.e("Erro", "Else");
        }







        return null;

    }

    @Override
    protected void onPostExecute (Void args){
        // The profile screen uses only the position, so the list, toasts and image setup are
        // skipped.
        if(Tela.equals("Perfil")){
            PerfilActivity.Ranking.setText("#" + posicaoPef);
            return;
        }


        // A null array means the request or parse failed before ranking was read; an empty one
        // means the server returned no players. The adapter is still set in both cases, with
        // whatever list was built.
        if (contacts != null && contacts.length() == 0){

            Toast.makeText(ctt, "Lista vazia!", Toast.LENGTH_SHORT).show();
        }else if (contacts == null){
            Toast.makeText(ctt, "Erro na conexão, Tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
        }



        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.perfil2)
                .showImageOnFail(R.drawable.perfil2)
                .showImageOnLoading(R.drawable.perfil2)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();


        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctt)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCacheSize(50 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .threadPoolSize(5)
                .writeDebugLogs()
                .build();


        // ImageLoader is a process-wide singleton; init is called on every run with the same
        // settings: 50 MB memory and disk caches and five threads.
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);
        PauseOnScrollListener mPauseOnScrollListener = new PauseOnScrollListener(mImageLoader, true, true);


        ListaAtual = new AdapterListViewRanking(ctt, list,mImageLoader);

        RankingActivity.lvRanking.setAdapter(ListaAtual);

        if(!idNet.equals("")) {
            BD bd = new BD(ctt);
            String[] dados = bd.PegaDadosPerfil();
            RankingActivity.pontosRankingPef.setText(bd.PegaTotalPontuacao() +  "xp");
            RankingActivity.nomeRankingPef.setText(dados[2]);
            RankingActivity.PosicaoDoRankingPef.setText("#" + posicaoPef);
            RankingActivity.carregaImg(localFotoPef,RankingActivity.profileImageRankingPef);
            RankingActivity.RankingPessoal.setVisibility(View.VISIBLE);



        }



    }



}
