/*
 * Loads the list of the user's essays from the server and shows it in the RedacoesMinhasActivity
 * list view. doInBackground adds an id parameter taken from BD.PegaDadosPerfil()[0] unless that
 * value is "0". It then calls Conect.conectarServidor with a query string, parses the "dados"
 * array into Redacoes objects and records the outcome in erro. onPostExecute reads erro, contacts
 * and list on the UI thread and either shows an error toast or fills the list.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import bm.com.simulado.AdapterListView.AdapterListViewRedacoes;
import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Model.Redacoes;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.RedacoesMinhasActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscaRedacoesMinha extends AsyncTask<String, Void, Void> {

    public String servidor;
    public AdapterListViewRedacoes ListaAtual;
    public List<Redacoes> list;
    public JSONArray contacts = null;
    public Context ctt;
    /**
     * 0 after a successful parse, 2 when the response is null or not valid JSON; only
     * onPostExecute reads it.
     */
    public int erro = 0;
    public String idNet = "";

    public BuscaRedacoesMinha(Context c){
        ctt = c;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(String... args) {
        list = new ArrayList<>();
        BD db = new BD(ctt);

        Conect servidorBM = new Conect();
        servidor  = servidorBM.conecta("");
        String senha = servidorBM.Senha();
        // A first value of "0" leaves idNet empty, so the query carries only senha. With a value
        // of "42", the query becomes buscaRedacaoMinha.php?senha=...&id=42.
        if(!db.PegaDadosPerfil()[0].equals("0")){
            idNet = "&id="+db.PegaDadosPerfil()[0];
        }
        // Values are concatenated without URL encoding, so they must not contain & or ?
        // characters.
        String urlRequest = "buscaRedacaoMinha.php?senha="+ senha+idNet;
        String json = servidorBM.conectarServidor(urlRequest);

        if (json != null) {
            Log.e("Erro3", json);

            try {
                // Getting JSON Array node
                JSONObject jsonObj = new JSONObject(json);
                contacts = jsonObj.getJSONArray("dados");

                // looping through the entries, leaving out the last one
                for (int i = 0; i < contacts.length() - 1; i++) {
                    JSONObject c = contacts.getJSONObject(i);

                    String idReda = c.getString("id");
                    String temaReda = c.getString("tema");
                    String statusReda = c.getString("status");

                    String notaReda = c.getString("nota");

                    // adding each entry to the list
                    list.add(new Redacoes(idReda, temaReda, notaReda, statusReda));
                }
                erro = 0;
            } catch (JSONException e) {
                erro = 2;
                Log.e("Erro", e.toString());
            }

        } else {
            erro = 2;
            Log.e("Erro", "Else");
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        if (erro == 0) {
            // The notice depends on the raw array length, not on list. A one-entry array gives an
            // empty list yet hides the notice.
            if (contacts != null && contacts.length() == 0) {
                RedacoesMinhasActivity.AvisoRedacao.setVisibility(View.VISIBLE);
            }else{
                RedacoesMinhasActivity.AvisoRedacao.setVisibility(View.GONE);
            }
            // Updating parsed JSON data into ListView
            ListaAtual = new AdapterListViewRedacoes(ctt, list);
            RedacoesMinhasActivity.lvRedacoes.setAdapter(ListaAtual);
            RedacoesMinhasActivity.ProgressBarRedacoes.setVisibility(View.GONE);
        } else {
            // On error the progress bar stays visible and the current list adapter is left
            // unchanged.
            Toast.makeText(ctt, "Erro na conexão, Tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
        }

    }
}
