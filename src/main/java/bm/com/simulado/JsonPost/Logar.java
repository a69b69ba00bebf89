/*
 * Sends email and password to logar.php. On a good reply it records the returned id and name
 * through BD and passes the user's scores and nine xp/fase pairs to LogarActivity. doInBackground
 * does only the HTTP exchange. onPostExecute sorts the reply into network failure, wrong
 * credentials (the literal body "senha") or a JSON record, and sucess finishes the last case.
 * exect must supply the Context, which must be a LogarActivity, before execute runs.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.LogarActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logar extends AsyncTask<String, String, String> {

    private Context ct;
    private String email;
    private String senha;
    /**
     * xp and fase are filled in onPostExecute and read in sucess, so sucess depends on that
     * earlier step. They are indexed 1 to 9 to match the server keys xp1 to xp9; element 0 stays
     * null.
     */
    private String[] xp;
    private String[] fase;
    private int erro = 0;

    public void exect(Context con){
        this.ct = con;
    }

    @Override
    public String doInBackground(String... strings) {
        // Arguments are read as email first, then password.
        email = strings[0];
        senha = strings[1];
        String dados1, dados2;
        try {
            dados1 = "email=" + URLEncoder.encode(email, "UTF-8");
            dados2 = "&senha=" + URLEncoder.encode(senha, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            dados1 = "email=" + email;
            dados2 = "&senha=" + senha;
            e.printStackTrace();
        }

        try {

            //Montando a URL
            String endereco = new Conect().conecta("logar.php");
            URL url = new URL(endereco);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            //Define algumas configurações na conexão
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("X-DreamFactory-Api-Key", "XXXXXXXXXXXXXXXXXXXX");
            urlConnection.setRequestProperty("X-DreamFactory-Session-Token", "key");
            urlConnection.setRequestProperty("Authorization", "auth");
            urlConnection.setRequestMethod("POST");

            //Abre a conexão, prepara o envio e envia os dados
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
            // The body looks like email=a%40b.com&senha=..., since the @ is percent-encoded.
            wr.write(dados1 + dados2);
            wr.flush();
            wr.close();
            //Faz a conexão
            urlConnection.connect();

            //Abre a conexão para a resposta
            InputStreamReader inputStreamReader = new InputStreamReader(urlConnection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            //Lê a resposta
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            //Converte a resposta em string
            String content = stringBuilder.toString();
            inputStreamReader.close();
            bufferedReader.close();

            return content;


        }catch (IOException e){
            e.printStackTrace();
            erro = 1;
            return e.toString();
        }
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.e("Tag4", s);
        // Only erro is tested here; a literal "erro" reply is not singled out and falls through to
        // JSON parsing.
        if(erro == 1){
            Toast.makeText(ct, "Erro na conexão! Tente novamente mais tarde.", Toast.LENGTH_SHORT).show();
        }else if(s.equals("senha")){
            Toast.makeText(ct, "Senha ou email incorretos!", Toast.LENGTH_SHORT).show();
        }else{
            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONArray array = jsonObject.getJSONArray("dados");
                JSONObject dados = array.getJSONObject(0);

                String id = dados.getString("id");
                String nome = dados.getString("nome");
                String pontos = dados.getString("pontos");
                String acertos = dados.getString("acertos");
                String erros = dados.getString("erros");

                // The arrays have size 10 so the loop index can be used directly; for example the
                // value under "fase4" lands in fase[4].
                xp = new String[10];
                fase = new String[10];
                // All eighteen keys must be present. A missing one throws JSONException and aborts
                // before sucess, so nothing is written to the profile.
                for(int i = 1; i <= 9; i++){
                    xp[i] = dados.getString("xp" + i);
                    fase[i] = dados.getString("fase" + i);
                }

                sucess(id, nome, pontos, acertos, erros);

            }catch(JSONException e){
                e.printStackTrace();
                Toast.makeText(ct, "Erro na conexão! Tente novamente mais tarde.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void sucess(String id, String nome, String pontos, String acertos, String erros){
        //Salva estes dados no perfil local.
        BD bd = new BD(ct);
        // The id and name are stored before SucessoLoga is called, so the profile already holds
        // them when the activity takes over.
        bd.AlterarDados("perfil", "idNet", id, 1);
        bd.AlterarDados("perfil", "nome", nome, 1);

        ((LogarActivity)ct).SucessoLoga(nome, pontos, acertos, erros, xp, fase);
    }
}
