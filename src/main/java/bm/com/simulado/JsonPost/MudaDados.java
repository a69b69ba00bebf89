/*
 * Sends a field change for a user to MudaDados.php, along with a confirmation code and a password
 * from Conect, and reports the result to RecuperaSenhaActivity. doInBackground builds and posts
 * the form and returns the reply or the exception text. onPostExecute matches the reply against
 * fixed words. exect must be called first with a Context that is a RecuperaSenhaActivity, since
 * the "ok" and "codigo" replies cast ct to it.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Telas.RecuperaSenhaActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class MudaDados extends AsyncTask<String, String, String> {

    private Context ct;
    private String Id;
    private String Campo;
    private String Dados;
    private String Codigo;
    private int erro = 0;

    public void exect(Context con){
        this.ct = con;
    }

    @Override
    public String doInBackground(String... strings) {
        // Arguments are read as Id, Campo, Dados and Codigo; all four are required.
        Id = strings[0];
        Campo = strings[1];
        Dados = strings[2];
        Codigo = strings[3];
        // The password is not a caller argument; it always comes from Conect.
        String senha = new Conect().Senha();

        String dados1, dados2, dados3, dados4, dados5;
        try {
            dados1 = "Id=" + URLEncoder.encode(Id, "UTF-8");
            dados2 = "&Campo=" + URLEncoder.encode(Campo, "UTF-8");
            dados3 = "&Dados=" + URLEncoder.encode(Dados, "UTF-8");
            dados4 = "&senha=" + senha;
            dados5 = "&codigo=" + URLEncoder.encode(Codigo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            dados1 = "Id=" + Id;
            dados2 = "&Campo=" + Campo;
            dados3 = "&Dados=" + Dados;
            dados4 = "&senha=" + senha;
            dados5 = "&codigo=" + Codigo;
            e.printStackTrace();
        }

        try {
            String endereco = new Conect().conecta("MudaDados.php");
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
            // On the wire the fields appear in this order: Id, Campo, Dados, senha, codigo.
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
            // Returning the exception text keeps onPostExecute from receiving null; erro, not the
            // text, marks the failure.
            return e.toString();
        }

    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.e("Tag4", s);
        if(erro == 1){
            Toast.makeText(ct, "Erro na conexão.", Toast.LENGTH_SHORT).show();
        }else if(s.equals("ok")){
            Toast.makeText(ct, "Senha Alterada com SUCESSO", Toast.LENGTH_SHORT).show();
            ((RecuperaSenhaActivity)ct).SucessoMuda();
        }else if(s.equals("codigo")){
            ((RecuperaSenhaActivity)ct).CodigoErrado();
        }else{
            // Any reply other than "ok" or "codigo", including "erro", ends up here.
            Toast.makeText(ct, "Não foi possivel alterar a senha, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
        }
    }
}
