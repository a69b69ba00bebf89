/*
 * Asks the server to send a password recovery email for a given address and reports the outcome to
 * RecuperaSenhaActivity. doInBackground POSTs the URL-encoded email to EnviaEmail.php and returns
 * the body, or the exception message with erro set. onPostExecute sorts the reply into four cases:
 * connection failure or "erro", "email" for an unknown address, an all-digit reply passed to
 * InformaCod, and anything else. All but the digit case call ErroEnviarEmail. exect must receive
 * the RecuperaSenhaActivity before execute, because ct is cast to it.
 */
package bm.com.simulado.JsonPost;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Telas.RecuperaSenhaActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class EnviaEmail extends AsyncTask<String, String, String> {

    private Context ct;
    private String email;
    /**
     * Set to 1 only in the IOException branch; onPostExecute checks it first.
     */
    private int erro = 0;

    public void exect(Context c){
        ct = c;
    }

    @Override
    public String doInBackground(String... arg) {
        // The single argument is the address, which is also kept in the email field.
        email = arg[0];

        String data = null;
        try {
            // Encoding sends a plus sign in the address as %2B, so the server does not read it as
            // a space.
            data  = "email=" + URLEncoder.encode(email, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            data  = "email=" + email;
            e.printStackTrace();
        }

        try {
            String link  = new Conect().conecta("EnviaEmail.php");

            URL url = new URL(link);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoOutput(true);

            httpURLConnection.setRequestProperty("Accept","application/json");
            httpURLConnection.setRequestProperty("X-DreamFactory-Api-Key", "XXXXXXXXXXXXXXXXXXXX");
            httpURLConnection.setRequestProperty("X-DreamFactory-Session-Token", "key");
            httpURLConnection.setRequestProperty("Authorization", "auth");
            httpURLConnection.setRequestMethod("POST");

            OutputStreamWriter wr = new OutputStreamWriter(httpURLConnection.getOutputStream());
            wr.write(data);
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
            // getMessage() can be null. Because onPostExecute checks erro first, resultado.equals
            // is not reached on this path.
            return e.getMessage();
        }

    }

    @Override
    public void onPostExecute(String resultado) {
        super.onPostExecute(resultado);
        if(erro>0||resultado.equals("erro")) {
            Toast.makeText(ct, "Erro na conexão.", Toast.LENGTH_SHORT).show();
            ((RecuperaSenhaActivity) ct).ErroEnviarEmail();
        }else {
            // The exact literal "email", case included, means no account matches the address.
            if(resultado.equals("email")){
                Toast.makeText(ct, "Email não existe!", Toast.LENGTH_SHORT).show();
                ((RecuperaSenhaActivity) ct).ErroEnviarEmail();
            }else {
                // a resposta traz só o id da conta; o código segue apenas para o email
                if(resultado.matches("\\d+")){
                    ((RecuperaSenhaActivity) ct).InformaCod(resultado);
                    // A reply of "1234" matches \\d+ and goes to InformaCod. A reply of "12a" or
                    // an empty reply does not, and falls to the retry toast.
                    Toast.makeText(ct, "Email enviado com SUCESSO!!", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(ct, "Tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                    ((RecuperaSenhaActivity) ct).ErroEnviarEmail();
                }
            }
        }//Fim IF

    }
}
