/*
 * Background task that asks pegaNotificacao.php for notifications and posts one as a system
 * notification, recording its id back into the local profile. exect must set the context before
 * execute. doInBackground sends idPost and the password as a form POST and returns the raw reply
 * or an exception message, flagging failure in erro. onPostExecute parses the JSON and hands one
 * entry to createNotification, which prepares the channel, shows the notification and updates the
 * perfil table.
 */
package bm.com.simulado.JsonPost;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.MainActivity;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuscaNotificacao extends AsyncTask<String,String,String> {
    private Context ct;
    private String idPost;
    private NotificationManager notifManager;
    private String senha;
    private int erro = 0;

    public void exect(Context context){
        ct = context;
    }

    @Override
    public String doInBackground(String... strings) {
        String[] dados = new BD(ct).PegaDadosPerfil();

        // Profile column 6 is sent as idPost; a null value is sent as 0.
        idPost = dados[6];
        if(idPost == null) idPost="0";

        Log.e("TAG3", "idPost: " + idPost);
        senha = new Conect().Senha();

        String id ="";
        try {
            id = "idPost=" + URLEncoder.encode(idPost, "UTF-8");

        } catch (UnsupportedEncodingException e1) {
            id = "idPost=" + idPost;
            e1.printStackTrace();


        }



        try {


            String url = new Conect().conecta("pegaNotificacao.php");


            URL UrlCompleta = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) UrlCompleta.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("X-DreamFactory-Api-Key", "XXXXXXXXXXXXXXXXXXXX");
            urlConnection.setRequestProperty("X-DreamFactory-Session-Token", "key");
            urlConnection.setRequestProperty("Authorization", "auth");
            urlConnection.setRequestMethod("POST");

            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
            wr.write(id  + "&senha=" + senha);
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
            return strJson;

        } catch (IOException ee) {
            erro =1;
            ee.printStackTrace();
            Log.e("TAG", ee.toString());
            // getMessage may be null; onPostExecute only logs it, because it checks erro before
            // comparing or parsing the string.
            return ee.getMessage();
        }


    }


    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);

        Log.e("TAG3", "s: " + s);

        if (erro == 1) {
            Log.e("TAG3", "Erro na conexão." + s);
        }else if(erro ==0 && !s.equals("erro") && !s.equals("{\"dados\":[]}") ){

            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONArray jsonArray = jsonObject.getJSONArray("dados");
                 // The entry taken is the second-to-last: with four entries i is 2. With a single
                 // entry i is -1, getJSONObject throws JSONException, and that is only logged.
                 int i = jsonArray.length()-2;
                Log.e("TAG2", ": " + i);
                JSONObject jsonObject2 = jsonArray.getJSONObject( i);
                int  idNot = Integer.parseInt( jsonObject2.getString("id"));
                String  texto = jsonObject2.getString("texto");

                    createNotification(idNot,texto);


            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("TAG2", e.toString());
            }



        }else{
            Log.e("TAG3",""+ erro);
        }

    }

    public void createNotification(int idNot, String texto) {
        String channelId;
        String channelName;
        Log.e("TAG3","id: " +  idNot);
        // An id of 0 means nothing is shown and the stored id is left unchanged.
        if(idNot == 0) return;

        Date currentTime = new Date();



        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");


        String timestamp = sdf.format(currentTime);

        // The channel id comes from the current time to the second, so almost every call creates a
        // new channel; two calls in the same second share one, and the null check below avoids
        // recreating it.
        channelId   = "channel_" + timestamp;
        channelName = "channel_" + timestamp;

        if(notifManager == null) {
            notifManager = (NotificationManager) ct.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationCompat.Builder builder;

        // Notification channels exist only from Android 8.0; older versions ignore the channel id
        // and use setPriority where newer ones use the channel importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if(notifManager.getNotificationChannel(channelId) == null){

                NotificationChannel channel =  new NotificationChannel(
                        channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                notifManager.createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(ct,channelId );
            Intent intent = new Intent(ct, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Tapping opens MainActivity, reusing an existing instance at the top of the stack
            // because of CLEAR_TOP and SINGLE_TOP.
            PendingIntent pending = PendingIntent.getActivity(ct,0,intent,0);


            builder
                    .setContentTitle("99Simulando")
                    .setSmallIcon(R.drawable.logo)
                    .setContentText(texto)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pending)
                    .setTicker("99Simulando")
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        }
        else { // If Android v7.1 and lower

            builder = new NotificationCompat.Builder(ct,channelId);
            Intent intent = new Intent(ct, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pending = PendingIntent.getActivity(ct,0,intent,0);


            builder
                    .setContentTitle("99Simulando")
                    .setSmallIcon(R.drawable.logo)
                    .setContentText(texto)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pending)
                    .setTicker("99Simulando")
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

        }


        Notification notification = builder.build();
        // The server id doubles as the notification id, so a repeat of the same id replaces the
        // earlier notification instead of adding another.
        notifManager.notify(idNot,notification);

        // The id is saved to the profile only after the notification is posted, so a failure
        // before this point leaves the stored id unchanged.
        new BD(ct).AlterarDados("perfil","ultimaNotficacao",Integer.toString(idNot),1);



    }

}
