/*
 * Posts an essay's title, text and theme id to EnviaRedacao.php, together with the stored idNet
 * and a password from Conect, and then reports the outcome on screen. doInBackground builds the
 * form body and performs the HTTP exchange off the UI thread. It returns either the raw reply or
 * the exception text. onPostExecute runs on the UI thread and reads erro to tell those two apart.
 * On success it hands the new essay id to the RedacaoEnviarActivity that was passed in as the
 * Context.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.RedacaoEnviarActivity;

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

/**
 * The Context given to the constructor must be a RedacaoEnviarActivity, because a successful reply
 * is delivered by casting ct to that class.
 */
public class EnviaRedacaoText extends AsyncTask<String, String, String> {

    private Context ct;
    private String titulo;
    private String idTema;
    private String texto;
    private String idNet;
    private String senha;
    /**
     * doInBackground sets this to 1 when the request throws, so onPostExecute can tell an
     * exception message from a server reply. An AsyncTask runs only once, so the flag is never
     * reset.
     */
    private int erro = 0;

    public EnviaRedacaoText(Context ct){
        this.ct = ct;
    }

    @Override
    public String doInBackground(String... strings) {

        BD bd = new BD(ct);
        // Only element 0 of the profile array is used; it is sent as idNet.
        String[] perfil = bd.PegaDadosPerfil();

        // Callers must pass title, text and theme id in this order; with fewer than three
        // arguments this throws ArrayIndexOutOfBoundsException.
        titulo = strings[0];
        texto = strings[1];
        idTema = strings[2];
        idNet = perfil[0];
        senha = new Conect().Senha();

        String dados1, dados2, dados3, dados4, dados5;
        try {
            // Each value is percent-encoded so that characters such as & or = inside the essay
            // cannot split the form body; for example "a&b" is sent as "a%26b".
            dados1 = "titulo=" + URLEncoder.encode(titulo, "UTF-8");
            dados2 = "&texto=" + URLEncoder.encode(texto, "UTF-8");
            dados3 = "&senha=" + URLEncoder.encode(senha, "UTF-8");
            dados4 = "&idNet=" + URLEncoder.encode(idNet, "UTF-8");
            dados5 = "&idTema=" + URLEncoder.encode(idTema, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback, which sends the values
            // unencoded, is not expected to run.
            dados1 = "titulo=" + titulo;
            dados2 = "&texto=" + texto;
            dados3 = "&senha=" + senha;
            dados4 = "&idNet=" + idNet;
            dados5 = "&idTema=" + idTema;
            e.printStackTrace();
        }

        try {
            String endereco = new Conect().conecta("EnviaRedacao.php");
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
            // The five parts join into a single form body in this field order: titulo, texto,
            // senha, idNet, idTema.
            wr.write(dados1 + dados2 + dados3 + dados4 + dados5);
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
                // readLine drops line terminators, so a multi-line reply is joined into one string
                // with no newlines between the lines.
                stringBuilder.append(line);
            }

            //Converte a resposta em string
            String content = stringBuilder.toString();
            inputStreamReader.close();
            bufferedReader.close();

            return content;

        }catch (IOException e){
            // HTTP error statuses of 400 and above also land here, because getInputStream throws
            // IOException for them.
            e.printStackTrace();
            erro = 1;
            return e.toString();
        }
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.e("Tag4", s);
        // The server signals failure with the literal body "erro". That reply and a network
        // failure show the same message.
        if(erro == 1 || s.equals("erro")){
            Toast.makeText(ct, "Erro na conexão!, tente novamente mais tarde", Toast.LENGTH_SHORT).show();
        }else{
            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONArray array = jsonObject.getJSONArray("dados");

                // The reply must have the form {"dados":[{"idRedacao":...}]}. An empty array or a
                // missing key throws JSONException, which leads to the error toast.
                JSONObject object = array.getJSONObject(0);
                String idRedacao = object.getString("idRedacao");

                Toast.makeText(ct, "Redação Enviada Com Sucesso, Sua redação será Corrigida EM BREVE!", Toast.LENGTH_SHORT).show();
                ((RedacaoEnviarActivity)ct).ReturnDadosRedacao(idRedacao);

            }catch (JSONException e){
                e.printStackTrace();
                Toast.makeText(ct, "Erro na conexão! Tente novamente mais tarde.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
