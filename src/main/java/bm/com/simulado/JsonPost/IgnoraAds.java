/*
 * Sends a single data value to SolicitaData30dias.php and, when the call succeeds, stores the
 * server's whole reply as the ignoraAds value through BD.AlterarDados. exect must be called with a
 * Context before execute, because onPostExecute uses ct for both its toast and BD. The erro flag
 * is set on the background thread and decides in onPostExecute whether to show an error or save
 * the reply.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Sql.BD;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class IgnoraAds extends AsyncTask<String, String, String> {

    private Context ct;
    private String data;
    private int erro = 0;

    public void exect(Context ct){
        this.ct = ct;
    }

    @Override
    public String doInBackground(String... strings) {

        // Only the first argument is read; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException.
        data = strings[0];

        String dados1;
        try {
            dados1 = "data=" + URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            dados1 = "data=" + data;
            e.printStackTrace();
        }

        try {
            String endereco = new Conect().conecta("SolicitaData30dias.php");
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
            // The body is the single pair data=<encoded value>.
            wr.write(dados1);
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
        // A literal reply of "erro" is handled the same way as a network failure.
        if(erro == 1 || s.equals("erro")){
            Toast.makeText(ct, "Erro na conexão.", Toast.LENGTH_SHORT).show();
        }else{
            BD bd = new BD(ct);
            // The reply is stored as-is, without parsing. It uses the same "perfil", "ignoraAds"
            // and 1 arguments that PegaInfosUser uses when it saves the ignoraAds value it reads
            // from JSON.
            bd.AlterarDados("perfil", "ignoraAds", s, 1);
        }
    }
}
