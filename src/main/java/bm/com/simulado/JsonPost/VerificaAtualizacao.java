/*
 * Asks versaoAtual.php for the latest version code and name. When the code exceeds 17, it tells
 * MainActivity to open its update prompt with that name. Failures are silent: a network error, an
 * "erro" reply or malformed JSON only leave a log entry or a stack trace. exect must set the
 * Context, which must be a MainActivity, before execute.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerificaAtualizacao extends AsyncTask<String, String, String> {

    private Context ct;
    private int erro = 0;

    public void exect(Context ct){
        this.ct = ct;
    }

    @Override
    public String doInBackground(String... strings) {

        // The endpoint is sent no fields, so an empty body is written to complete the POST.
        String dados1 = "";

        try {
            String endereco = new Conect().conecta("versaoAtual.php");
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

        // Only a completed request whose reply is not the literal "erro" is parsed. Every other
        // case ends without any message to the user.
        if(erro == 0 && !s.equals("erro")){
            try{
                JSONObject jsonObject = new JSONObject(s);
                JSONArray array = jsonObject.getJSONArray("dados");
                JSONObject dados = array.getJSONObject(0);

                String versaoCod = dados.getString("versaoCod");
                String nome = dados.getString("versaoName");

                // versaoCod arrives as a string and must hold a plain integer; for example "18"
                // parses to 18.
                int versaoBanco = Integer.parseInt(versaoCod);

                // The comparison is strict: a code of 18 opens the prompt, while 17 or less only
                // logs.
                if(versaoBanco > 17){
                    ((MainActivity)ct).AbreAtualizar(nome);

                }else{
                    Log.e("Tag4", "Versão instalada maior");
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }
}
