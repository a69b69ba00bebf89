package bm.com.simulado.Service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import java.util.List;

import bm.com.simulado.JsonPost.BuscaNotificacao;
import bm.com.simulado.R;

/**
 * Service that polls for notifications every five seconds while it runs.
 */
public class TestService extends  Service {


    public Context ct;


    //Handler que busca notificações a cada 5 segundos
    private final Handler mHandler = new Handler();
    private final Runnable mUpdateUI = new Runnable() {
        public void run() {



            // Fetches only when Wi-Fi or mobile data is connected and verificaAppAberto returns
            // false, that is, when no foreground process holds this app's package.
            if(existeConexao()&&!verificaAppAberto(ct)){


                Log.e("TAG3","foi (App fechado) buscando notificações!");
                // A new BuscaNotificacao is built each time, and exect receives the application
                // context before execute is called.
                BuscaNotificacao bn =  new BuscaNotificacao();
                bn.exect(ct);
                bn.execute();

            }else{

                Log.e("TAG3","nao foi (Else)");
            }


            //Repete a busca a cada 5 segundos
            mHandler.postDelayed(mUpdateUI, 1000 * 5);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // ct must be set before mUpdateUI.run() below, which reads it.
        ct = getApplicationContext();

        //A partir do Android Oreo é criado um objeto de notificação diferente
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startMyOwnForeground();
        }

        // Runs the first check immediately; every later run is queued by the runnable itself.
        mUpdateUI.run();

    }

    /**
     * Only called on Android 8.0 (API 26) and above, where NotificationChannel exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startMyOwnForeground(){
        String NOTIFICATION_CHANNEL_ID = "com.bm.99simulando";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        // The channel must exist before startForeground posts on it.
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.createNotificationChannel(chan);

        Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)

                .setOngoing(true)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("App está rodando em segundo plano.")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setAutoCancel(true)
                .build();
        // The id must not be 0, and stays apart from the ids of the server's notifications
        // (BuscaNotificacao posts each under its own id).
        startForeground(-1, notification);
        mNotificationManager.cancel(-1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("TAG", "onStartCommand");
        // START_STICKY asks the system to recreate the service after killing it; onStartCommand
        // may then receive a null intent.
        return START_STICKY;
    }


    /**
     * Returns true when a foreground process lists this app's package, or, on API 20 and below,
     * when the top task's activity belongs to it.
     */
    public static boolean verificaAppAberto(Context ctx){
        boolean appAberto = false;

        ActivityManager am = (ActivityManager) ctx.getSystemService(ACTIVITY_SERVICE);

        //FUNCIONA NO ANDROID 5.0 OU SUPERIOR
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                    //Verifica se há algum processo em primeiro plano cujo nome do pacote é igual ao nome do seu app
                    for (String pacote : appProcess.pkgList) {
                        if (pacote.equals(ctx.getPackageName())){
                            appAberto = true;
                        }
                    }
                }
            }
        }
        //FUNCIONA NO ANDROID 4.4 OU INFERIOR
        else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

            //Verifica se o topo da pilha é igual ao seu app
            if(taskInfo.get(0).topActivity.getPackageName().equals(ctx.getPackageName())){
                appAberto = true;
            }
        }

        return appAberto;
    }

    /**
     * True only for a connected Wi-Fi or mobile network; any other type, no active network, or no
     * ConnectivityManager gives false.
     */
    public boolean existeConexao() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        if(cm != null){
            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            if (netInfo == null) {
                return false;
            }
            int tipoConexao = netInfo.getType();
            if (tipoConexao == ConnectivityManager.TYPE_WIFI ||
                    tipoConexao == ConnectivityManager.TYPE_MOBILE) {

                return netInfo.isConnected();
            }
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mUpdateUI);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

}
