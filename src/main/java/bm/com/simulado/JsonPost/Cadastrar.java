/*
 * Registers a new user account. doInBackground POSTs name, email, city, age and password, plus
 * Conect's Senha value as senhaDispo, to cadastrar.php and returns the response text.
 * onPostExecute expects a JSON "dados" array whose first object carries the new account id. On
 * success, sucess() stores that id and the name through BD.AlterarDados, starts an AtualizaDados
 * task and notifies CadastrarActivity; any failure calls its ErroCadastro instead. exect must
 * receive the CadastrarActivity before execute, because onPostExecute and sucess cast ct to that
 * class.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.CadastrarActivity;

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

public class Cadastrar extends AsyncTask<String, String, String> {
    private Context ct;
    /**
     * Kept from doInBackground so that sucess can save nome after the request. These fields are
     * assigned on the background thread and read on the UI thread afterwards.
     */
    private String nome, email, cidade, idade, senha;
    private int erro = 0;

    /**
     * Only sets the context and does not start the task, so execute(...) still has to be called
     * after it.
     */
    public void exect(Context c){
        ct = c;
    }

    @Override
    public String doInBackground(String... args) {
        // Arguments are positional: nome, email, cidade, idade, senha. Passing fewer than five
        // throws ArrayIndexOutOfBoundsException.
        nome = args[0];
        email = args[1];
        cidade = args[2];
        idade = args[3];
        senha = args[4];
        // senhaDispo is appended unencoded and already carries its leading &, so it joins the body
        // as the last field whichever branch built data.
        String senhaDispo = "&senhaDispo="+new Conect().Senha();

        String data = null;
        try {
            // Encoding keeps a value such as the city "Rio & Sul" from splitting the body; it is
            // sent as "Rio+%26+Sul".
            data  = "nome=" + URLEncoder.encode(nome, "UTF-8");
            data += "&email=" + URLEncoder.encode(email, "UTF-8");
            data += "&cidade=" + URLEncoder.encode(cidade, "UTF-8");
            data += "&idade=" + URLEncoder.encode(idade, "UTF-8");
            data += "&senha=" + URLEncoder.encode(senha, "UTF-8");


        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw values so that a body is still sent.
            data  = "nome=" + nome;
            data += "&email=" + email;
            data += "&cidade=" + cidade;
            data += "&idade=" + idade;
            data += "&senha=" + senha;

            e.printStackTrace();
        }

        try {
            String link  = new Conect().conecta("cadastrar.php");

            URL url = new URL(link);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoOutput(true);

            httpURLConnection.setRequestProperty("Accept","application/json");
            httpURLConnection.setRequestProperty("X-DreamFactory-Api-Key", "XXXXXXXXXXXXXXXXXXXX");
            httpURLConnection.setRequestProperty("X-DreamFactory-Session-Token", "key");
            httpURLConnection.setRequestProperty("Authorization", "auth");
            httpURLConnection.setRequestMethod("POST");

            OutputStreamWriter wr = new OutputStreamWriter(httpURLConnection.getOutputStream());
            // The body has the form
            // nome=...&email=...&cidade=...&idade=...&senha=...&senhaDispo=...
            wr.write(data+senhaDispo);
            wr.flush();
            wr.close();

            httpURLConnection.connect();
            InputStream streamIn = httpURLConnection.getInputStream();
            InputStreamReader in = new InputStreamReader(streamIn);
            BufferedReader bufferedReader = new BufferedReader(in);
            StringBuilder stringBuilder = new StringBuilder();

            String line = null;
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
            erro =1;
            return e.toString();
        }

    }

    @Override
    public void onPostExecute(String resultado) {
        super.onPostExecute(resultado);
        Log.e("Tag4",resultado);
        // Either the exception text from doInBackground or a server reply of exactly "erro" counts
        // as a failure.
        if(erro>0||resultado.equals("erro")) {
            Toast.makeText(ct, "Erro na conexão!", Toast.LENGTH_SHORT).show();
            ((CadastrarActivity) ct).ErroCadastro();
        }else{
            try {
                JSONArray contactsResult = new JSONObject(resultado).getJSONArray("dados");
                // Only the "id" of the first entry is used. An empty array throws JSONException
                // and reaches the same error path.
                JSONObject dados = contactsResult.getJSONObject(0);
                String idNet = dados.getString("id");
                sucess(idNet);

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ct, "Erro na conexão! Tente novamente mais tarde.", Toast.LENGTH_SHORT).show();
                ((CadastrarActivity) ct).ErroCadastro();
            }

        }


    }

    public void sucess(String idNet){
        // Both writes target row 1 of "perfil", storing the server id and the name that was sent.
        new BD(ct).AlterarDados("perfil", "idNet", idNet, 1);
        new BD(ct).AlterarDados("perfil", "nome", nome, 1);
        Toast.makeText(ct, "Cadastrado com sucesso!", Toast.LENGTH_SHORT).show();

        // exect receives the context and true before execute starts the task. The task is started
        // only after the profile writes above.
        AtualizaDados ListaServidor = new AtualizaDados();
        ListaServidor.exect(ct, true);
        ListaServidor.execute();


        ((CadastrarActivity) ct).sucessoCadastro();
    }
}
