/*
 * Background task that uploads the local profile's acertos and erros counts plus the xp and fase
 * values of phases 1 to 9 as a URL-encoded form POST to sicronizar.php, then reports the outcome
 * with a toast. exect must be called before execute to set the context and whether the run is
 * silent. The erro field, set on the worker thread, tells onPostExecute whether the returned
 * string is a server reply or an exception text.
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

public class AtualizaDados extends AsyncTask<String,String,String> {
    private Context ct;
    private String idNet;
    private String parametro;
    private String acertos;
    private String erros;
    private int erro = 0;
    private boolean rotina;

    public void exect(Context context,boolean visivel){
        ct = context;
        rotina = visivel;
    }

    @Override
    public String doInBackground(String... strings) {
        BD bd =  new BD(ct);
        // Profile columns used here: 0 is the remote id, 3 is acertos, 4 is erros.
        String[] perfil = bd.PegaDadosPerfil();
        idNet= perfil[0];

        acertos = perfil[3];
        erros = perfil[4];



        parametro = "";
        Conect con = new Conect();
        String sen = "&senha="+con.Senha();
        String a ="";
        String e ="";


        String i ="";
        try {
             a = "acertos=" + URLEncoder.encode(acertos, "UTF-8");
             e = "&erros=" + URLEncoder.encode(erros, "UTF-8");
             i = "&id=" + URLEncoder.encode(idNet, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
             a = "acertos=" + acertos;
             e = "&erros=" + erros;
             i = "&id=" + idNet;
            e1.printStackTrace();
        }
        parametro = a  + e  + i;


        // Fases 1 a 9
        int z = 0;
        // z is incremented before use, so the loop queries phases 1 through 9; with acertos=5,
        // erros=2, id=7 the body reads acertos=5&erros=2&id=7&xp1=..&fase1=.. up to
        // &xp9=..&fase9=..
        while( z <= 8) {
            z++;

            String[] dados = new BD(ct).pegaDados(z);
            String xp=dados[0];
            String fase=dados [1];
            String x="";
            String f="";
            try {
                x = "&xp" + z + "=" + URLEncoder.encode(xp, "UTF-8");
                parametro =  parametro + x ;
                f = "&fase" + z + "=" + URLEncoder.encode(fase, "UTF-8");
                parametro =  parametro   + f;
            } catch (UnsupportedEncodingException v) {
                x = "&xp" + z + "=" + xp;
                parametro =  parametro + x ;
                f = "&fase" + z + "=" + fase;
                parametro =  parametro   + f;
                v.printStackTrace();
            }



        }
        Log.e("Tag4", parametro);
        try {


            String url  = new Conect().conecta("sicronizar.php");
            URL UrlCompleta = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) UrlCompleta.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Accept","application/json");
            urlConnection.setRequestProperty("X-DreamFactory-Api-Key", "XXXXXXXXXXXXXXXXXXXX");
            urlConnection.setRequestProperty("X-DreamFactory-Session-Token", "key");
            urlConnection.setRequestProperty("Authorization", "auth");
            urlConnection.setRequestMethod("POST");
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
            // The password pair is appended after all form fields; the body is written before
            // connect, since getOutputStream already opens the connection.
            wr.write(parametro + sen);
            wr.flush();
            wr.close();
            urlConnection.connect();


            InputStreamReader inputStreamReader = new InputStreamReader(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            String strJson= stringBuilder.toString();
            inputStreamReader.close();
            reader.close();
            // Lines are joined without line breaks, so a reply of ok followed by a newline becomes
            // exactly ok for the check in onPostExecute.
            return strJson;

        } catch (IOException ee) {
            erro =1;
            ee.printStackTrace();
            return ee.toString();
        }


    }


    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.e("Tag4", s);

        // When rotina is true the run is silent: only the log is written, with no toast on success
        // or failure.
        if (rotina == true) return;

        if (rotina == false ) {
            if (erro == 1) {
                Toast.makeText(ct, "Erro na conexão." , Toast.LENGTH_SHORT).show();
                return;
            }

        }

        // Success needs the exact reply ok; any other body, including a JSON one, shows the
        // failure toast.
        if(erro ==0 && s.equals("ok") ){


            Toast.makeText(ct, "Dados sicronizados com sucesso!" , Toast.LENGTH_SHORT).show();
        }else
            Toast.makeText(ct, "Erro ao tentar sicronizar"  , Toast.LENGTH_SHORT).show();

    }
}
