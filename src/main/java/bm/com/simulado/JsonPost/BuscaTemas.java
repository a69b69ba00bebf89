/*
 * Downloads the available essay themes and shows them in RedacaoFazerActivity's list, with images
 * loaded through Universal Image Loader. doInBackground requests buscaTemas.php with Conect's
 * Senha value and turns every entry of the "dados" array into a Temas object. Parse or connection
 * failures are only logged, leaving contacts null or list partly filled. onPostExecute shows a
 * toast for an empty or missing array and configures the shared ImageLoader instance. It then
 * always installs a new adapter built from list and the first BD.PegaDadosPerfil() value, even
 * after an error.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import bm.com.simulado.AdapterListView.AdapterListViewTemas;
import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Model.Temas;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.RedacaoFazerActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscaTemas extends AsyncTask<String, Void, Void> {

    public String servidor;
    public AdapterListViewTemas ListaAtual;
    /**
     * Filled on the background thread and handed to the adapter on the UI thread. After a parse
     * error it keeps the entries added before the failure.
     */
    public List<Temas> list;
    public JSONArray contacts = null;
    public Context ctt;
    public ImageLoader mImageLoader;

    public BuscaTemas(Context c){
        ctt = c;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(String... args) {
        list = new ArrayList<>();
        new BD(ctt);
        Conect servidorBM = new Conect();
        servidor  = servidorBM.conecta("");
        String senha = servidorBM.Senha();
        String urlRequest = "buscaTemas.php?senha="+ senha;
        String json = servidorBM.conectarServidor(urlRequest);

        if (json != null) {
            Log.e("Erro3", json);

            try {
                // Getting JSON Array node
                JSONObject jsonObj = new JSONObject(json);
                // If "dados" is missing, contacts stays null and onPostExecute shows the
                // connection error toast. If a later entry lacks a key, contacts is already set
                // and the entries before it remain in list.
                contacts = jsonObj.getJSONArray("dados");

                // looping through all themes
                for (int i = 0; i < contacts.length(); i++) {
                    JSONObject c = contacts.getJSONObject(i);

                    String idTema = c.getString("id");
                    String temaRedacao = c.getString("tema");
                    String linkTemaRedacao = c.getString("url");
                    String linkInstituicao = c.getString("instituicao");
                    String linkTextoApoio = c.getString("urlTextoApoio");
                    String TituMinhaRedacao = c.getString("TituMinhaRedacao");

                    // adding each theme to the list
                    list.add(new Temas(idTema, temaRedacao, linkTemaRedacao, linkInstituicao, linkTextoApoio, TituMinhaRedacao));
                }
            } catch (JSONException e) {
                Log.e("Erro", e.toString());
            }

        } else {
            Log.e("Erro", "Else");
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        // There are three cases: an empty array gives "Lista vazia!", a null array gives the error
        // toast, and a non-empty array shows no toast. In all three the adapter is still created
        // below.
        if(contacts!=null && contacts.length()==0) {
            Toast.makeText(ctt, "Lista vazia!", Toast.LENGTH_SHORT).show();
        }else if(contacts==null) {
            Toast.makeText(ctt, "Erro na conexão, Tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
        }

        //Inicia o Image Loader
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.perfil2)
                .showImageOnFail(R.drawable.perfil2)
                .showImageOnLoading(R.drawable.perfil2).cacheInMemory(true).cacheOnDisk(true).build();
        // Sizes are in bytes: 50 * 1024 * 1024 is 52,428,800, about 50 MB each for the memory and
        // disk caches, with five loader threads.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctt).defaultDisplayImageOptions(options).memoryCacheSize(50 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024).threadPoolSize(5).writeDebugLogs().build();
        mImageLoader = ImageLoader.getInstance();
        // ImageLoader.getInstance() returns one process-wide loader. Universal Image Loader
        // ignores init calls after the first, so a second run of this task keeps the first
        // configuration.
        mImageLoader.init(config);
        String[] dadosPerfil = new BD(ctt).PegaDadosPerfil();
        new PauseOnScrollListener(mImageLoader, true, true);


        // Updating parsed JSON data into ListView
        ListaAtual = new AdapterListViewTemas(ctt, list, mImageLoader, dadosPerfil[0]);
        RedacaoFazerActivity.lvTemas.setAdapter(ListaAtual);
        // The progress bar is hidden on every path, including after errors.
        RedacaoFazerActivity.ProgressBarTemas.setVisibility(View.GONE);

    }
}
