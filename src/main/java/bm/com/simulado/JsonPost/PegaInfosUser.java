/*
 * Fetches the user's coins, email and ignoraAds value from pegaDadosRedacao.php and delivers them
 * to whichever essay screen started the request. The screen is named by the tela string given to
 * exect. exect must run before execute, because doInBackground already needs ct to read idNet
 * through BD. onPostExecute stores a non-empty ignoraAds value and then routes the coins (and, for
 * telaRedacao, the email) to the matching activity's ReturnDados. On failure the same routing runs
 * with "0" coins, so the screen still gets an answer.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.RedacaoActivity;
import bm.com.simulado.Telas.RedacaoEnviarActivity;
import bm.com.simulado.Telas.RedacaoFazerActivity;
import bm.com.simulado.Telas.RedacoesMinhasActivity;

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

public class PegaInfosUser extends AsyncTask<String, String, String> {

    private Context ct;
    private String idNet;
    private String senha;
    /**
     * Expected values are telaRedacao, telaRedacoesMinhas, telaRedacoesFazer and
     * telaRedacoesEnviar, and ct must be the activity that matches. Any other string skips the
     * callback; null throws NullPointerException in onPostExecute.
     */
    private String tela;
    private int erro = 0;

    public void exect(Context con, String tela){
        this.ct = con;
        this.tela = tela;
    }

    @Override
    public String doInBackground(String... strings) {
        BD bd = new BD(ct);
        // No execute arguments are read; the request is built entirely from the stored idNet and
        // Conect's password.
        idNet = bd.PegaDadosPerfil()[0];
        senha = new Conect().Senha();

        String dados1, dados2;
        try {
            dados1 = "idNet=" + URLEncoder.encode(idNet, "UTF-8");
            dados2 = "&senha=" + URLEncoder.encode(senha, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            dados1 = "idNet=" + idNet;
            dados2 = "&senha=" + senha;
            e.printStackTrace();
        }

        try {
            String endereco = new Conect().conecta("pegaDadosRedacao.php");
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
            // The body is idNet=<id>&senha=<password>, with both values percent-encoded.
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
        // A network failure and a literal "erro" reply both take this path.
        if(erro == 1 || s.equals("erro")){
            Toast.makeText(ct, "Erro na conexão, Tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
            // Error callbacks pass "0" as coins, and telaRedacao also gets an empty email, so each
            // screen receives the same call shape as on success.
            if(tela.equals("telaRedacao")){
                ((RedacaoActivity)ct).ReturnDados("0", "");
            }else if(tela.equals("telaRedacoesMinhas")) {
                ((RedacoesMinhasActivity)ct).ReturnDados("0");
            }else if(tela.equals("telaRedacoesFazer")) {
                ((RedacaoFazerActivity)ct).ReturnDados("0");
            }else if(tela.equals("telaRedacoesEnviar")) {
                ((RedacaoEnviarActivity)ct).ReturnDados("0");
            }
        }else{
            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONArray array = jsonObject.getJSONArray("dados");
                // The reply is expected as {"dados":[{"coins":..,"email":..,"ignoraAds":..}]}. A
                // missing key or an empty array throws JSONException; then only a toast is shown
                // and no ReturnDados call is made.
                JSONObject dados = array.getJSONObject(0);

                String coins = dados.getString("coins");
                String email = dados.getString("email");
                String ignoraAds = dados.getString("ignoraAds");

                // An empty ignoraAds leaves the stored value as it was rather than clearing it.
                // The value is saved before the screen callback, even when tela matches no screen.
                if(!ignoraAds.equals("")){
                    BD bd = new BD(ct);
                    bd.AlterarDados("perfil", "ignoraAds", ignoraAds, 1);
                }
                // Atualizador
                if(tela.equals("telaRedacao")){
                    ((RedacaoActivity)ct).ReturnDados(coins, email);
                }else if(tela.equals("telaRedacoesMinhas")) {
                    ((RedacoesMinhasActivity)ct).ReturnDados(coins);
                }else if(tela.equals("telaRedacoesFazer")) {
                    ((RedacaoFazerActivity)ct).ReturnDados(coins);
                }else if(tela.equals("telaRedacoesEnviar")) {
                    ((RedacaoEnviarActivity)ct).ReturnDados(coins);
                }

            }catch (JSONException e){
                e.printStackTrace();
                Toast.makeText(ct, "Erro na conexão, Tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
