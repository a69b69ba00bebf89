/*
 * Fetches the full details of one of the user's essays by id and writes them into the static views
 * and fields of RedacaoVerMaisMinha. doInBackground builds a URL-encoded form body from the id and
 * Conect's Senha value, POSTs it to the buscaRedacaoMaisInfosMinha.php address and returns the raw
 * response text. If the request throws, it sets erro and returns the exception text instead.
 * onPostExecute runs on the UI thread, hides the progress bar, and either shows an error toast or
 * copies the first object of the "dados" array into the screen. The screen's static views must
 * exist before this task finishes, because it writes to them directly.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Telas.RedacaoVerMaisMinha;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscaRedacaoMaisInfosMinha extends AsyncTask<String, String, String> {
    private Context ct;
    /**
     * Set to 1 only when the network request throws. onPostExecute reads it to tell a failure
     * string from a real response, since both arrive as the same String result.
     */
    private int erro = 0;


    /**
     * Kept only for showing toasts in onPostExecute.
     */
    public BuscaRedacaoMaisInfosMinha(Context c){ct = c;}

    @Override
    public String doInBackground(String... args) {
        // args[0] must be the essay id; calling execute() with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        String id = args[0];
        String senha = new Conect().Senha();


        String data = null;
        try {
            // URL-encoding keeps characters such as & or = in the id or Senha value from splitting
            // the form body into extra fields; for example, id "12&x" is sent as
            // "idRedacao=12%26x".
            data = "idRedacao=" + URLEncoder.encode(id, "UTF-8");
            data += "&senha=" + URLEncoder.encode(senha, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            // Falls back to the unencoded values, so a body is still built and the request still
            // goes out.
            data = "idRedacao=" + id;
            data += "&senha=" + senha;
            e.printStackTrace();
        }

        try {
            String link = new Conect().conecta("buscaRedacaoMaisInfosMinha.php");

            URL url = new URL(link);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // setDoOutput(true) must come before getOutputStream, otherwise HttpURLConnection
            // refuses to write a request body.
            httpURLConnection.setDoOutput(true);

            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("X-DreamFactory-Api-Key", "XXXXXXXXXXXXXXXXXXXX");
            httpURLConnection.setRequestProperty("X-DreamFactory-Session-Token", "key");
            httpURLConnection.setRequestProperty("Authorization", "auth");
            httpURLConnection.setRequestMethod("POST");

            // Writing the body already opens the connection, so the later connect() call is
            // ignored. The writer is closed before the response is read.
            OutputStreamWriter wr = new OutputStreamWriter(httpURLConnection.getOutputStream());
            wr.write(data);
            wr.flush();
            wr.close();

            httpURLConnection.connect();
            // getInputStream throws IOException for HTTP error statuses such as 404 or 500, which
            // sends those responses to the catch block below.
            InputStream streamIn = httpURLConnection.getInputStream();
            InputStreamReader in = new InputStreamReader(streamIn);
            BufferedReader bufferedReader = new BufferedReader(in);
            StringBuilder stringBuilder = new StringBuilder();

            String line = null;
            // readLine drops line breaks, so a multi-line response is joined into one line; JSON
            // parsing is unaffected.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            String resultado = stringBuilder.toString();

            //Fecha as configurações de acesso
            streamIn.close();
            in.close();
            bufferedReader.close();

            //envia a string de retorno
            return resultado;

        } catch (IOException e) {
            e.printStackTrace();
            // The exception text becomes the result, so onPostExecute has to check erro rather
            // than trusting the string.
            erro = 1;
            return e.toString();
        }

    }

    @Override
    public void onPostExecute(String resultado) {
        super.onPostExecute(resultado);
        // This runs on the UI thread, so touching views is allowed. The progress bar is hidden on
        // every path, success or failure.
        RedacaoVerMaisMinha.ProgressBarRedacoes.setVisibility(View.GONE);
        Log.e("Tag4", resultado);
        // A failed request or a body of exactly "erro" shows the toast. The content layout at the
        // end is still made visible on this path.
        if (erro > 0 || resultado.equals("erro")) {
            Toast.makeText(ct, "Erro na conexão, Tente novamente mais tarde!", Toast.LENGTH_SHORT).show();

        } else {
            try {
                // Expects a JSON object whose "dados" array holds at least one entry. An empty
                // array or a missing key throws JSONException and lands in the catch below.
                JSONArray contactsResult = new JSONObject(resultado).getJSONArray("dados");

                JSONObject dados = contactsResult.getJSONObject(0);

                String urlTextoApoio = dados.getString("urlTextoApoio");
                String urlMinhaRedacao = dados.getString("urlMinhaRedacao");
                String TituMinhaRedacao = dados.getString("TituMinhaRedacao");
                String TextoMinhaRedacao = dados.getString("TextoMinhaRedacao");
                String temaRedacao = dados.getString("temaRedacao");
                String statusRedacao = dados.getString("statusRedacao");
                String dataEnviado = dados.getString("dataEnviado");
                String instituicaoRedacao = dados.getString("instituicaoRedacao");
                String notaRedacao = dados.getString("notaRedacao");
                String competencia1 = dados.getString("competencia1");
                String competencia2 = dados.getString("competencia2");
                String competencia3 = dados.getString("competencia3");
                String competencia4 = dados.getString("competencia4");
                String competencia5 = dados.getString("competencia5");
                String comentarioEnem = dados.getString("comentarioEnem");

                // Only an exact match of this status text hides the grade, status, competence and
                // comment sections and shows the in-progress notice. Any other status, including a
                // different spelling, shows all of them.
                if(statusRedacao.equals("Em processo de correção")){
                    RedacaoVerMaisMinha.LayNotasRedacao.setVisibility(View.GONE);
                    RedacaoVerMaisMinha.statusRedacao.setVisibility(View.GONE);


                    RedacaoVerMaisMinha.LayCompetencias.setVisibility(View.GONE);
                    RedacaoVerMaisMinha.layComentarios.setVisibility(View.GONE);
                    RedacaoVerMaisMinha.AvisoProcessoAnaliseRedacao.setVisibility(View.VISIBLE);
                }else{
                    RedacaoVerMaisMinha.LayNotasRedacao.setVisibility(View.VISIBLE);
                    RedacaoVerMaisMinha.statusRedacao.setVisibility(View.VISIBLE);


                    RedacaoVerMaisMinha.LayCompetencias.setVisibility(View.VISIBLE);
                    RedacaoVerMaisMinha.layComentarios.setVisibility(View.VISIBLE);
                    RedacaoVerMaisMinha.AvisoProcessoAnaliseRedacao.setVisibility(View.GONE);
                }


                // These four values go into plain static fields of the screen instead of being
                // shown in views.
                RedacaoVerMaisMinha.urlTextoApoio = urlTextoApoio;
                RedacaoVerMaisMinha.urlMinhaRedacao = urlMinhaRedacao;
                RedacaoVerMaisMinha.TituMinhaRedacao = TituMinhaRedacao;
                RedacaoVerMaisMinha.TextoMinhaRedacao = TextoMinhaRedacao;

                RedacaoVerMaisMinha.temaRedacao.setText(temaRedacao);
                RedacaoVerMaisMinha.statusRedacao.setText(statusRedacao);
                RedacaoVerMaisMinha.dataEnviado.setText("Enviado "+ dataEnviado);
                RedacaoVerMaisMinha.instituicaoRedacao.setText(instituicaoRedacao);
                RedacaoVerMaisMinha.notaRedacao.setText(notaRedacao);
                // Each competence value is prefixed, so "160" is shown as "Nota: 160".
                RedacaoVerMaisMinha.competencia1.setText("Nota: "+competencia1);
                RedacaoVerMaisMinha.competencia2.setText("Nota: "+competencia2);
                RedacaoVerMaisMinha.competencia3.setText("Nota: "+competencia3);
                RedacaoVerMaisMinha.competencia4.setText("Nota: "+competencia4);
                RedacaoVerMaisMinha.competencia5.setText("Nota: "+competencia5);
                RedacaoVerMaisMinha.comentarioEnem.setText(comentarioEnem);



            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ct, "Erro na conexão, Tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                // Returning here skips the final step, so after a parse error the content layout
                // stays hidden while the progress bar is already gone.
                return;
            }
        }
        // Reached on success and on the erro or "erro" path, but not after a parse error.
        RedacaoVerMaisMinha.LinearCarregadoRedacoes.setVisibility(View.VISIBLE);


    }
}
