/*
 * Main screen: a navigation drawer plus buttons that open the app's other screens. onCreate starts
 * a version check through VerificaAtualizacao, starts TestService, shows either the logged-in or
 * the logged-out layout from the local profile in BD, wires the drawer, preloads a rewarded video
 * ad and sets up the AppRate prompt. VerificaLogado runs again in onRestart, so profile changes
 * made while this screen was stopped show when it returns. The View-taking public methods act as
 * click handlers, and onNavigationItemSelected sends drawer items to the same screens or actions.
 */
package bm.com.simulado;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.JsonPost.VerificaAtualizacao;
import bm.com.simulado.Service.TestService;
import bm.com.simulado.Sql.BD;
import bm.com.simulado.Telas.ApostilasActivity;
import bm.com.simulado.Telas.AtualizacaoActivity;
import bm.com.simulado.Telas.CadastrarActivity;
import bm.com.simulado.Telas.CampanhaActivity;
import bm.com.simulado.Telas.LogarActivity;
import bm.com.simulado.Telas.MateriasAvulsasActivity;
import bm.com.simulado.Telas.ParceirosActivity;
import bm.com.simulado.Telas.PerfilActivity;
import bm.com.simulado.Telas.RankingActivity;
import bm.com.simulado.Telas.RedacaoActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.material.navigation.NavigationView;
import com.vorlonsoft.android.rate.AppRate;
import com.vorlonsoft.android.rate.OnClickButtonListener;
import com.vorlonsoft.android.rate.StoreType;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //ADS
    private Ads ads;

    /**
     * These three views are found in onCreate and must be set before VerificaLogado runs.
     */
    private TextView ConectadoComo;
    private LinearLayout LayLogado;
    private LinearLayout LayDeslogado;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Verifica se o App está na ultima Versão
        verificaVersao();
        //SERVIÇO
        Intent svc = new Intent(this, TestService.class);
        // TestService is started on every creation of this activity.
        startService(svc);

        //GUARDAR VIEWS
        LayLogado = findViewById(R.id.LayLogado);
        LayDeslogado = findViewById(R.id.LayDeslogado);
        ConectadoComo = findViewById(R.id.ConectadoComo);

        //JANELA
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Called only after the three views above are found, since it writes to all of them.
        VerificaLogado();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,drawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //ADS
        ads = new Ads(this, null);
        // The ad object is built with this activity and a null second argument, and the rewarded
        // video is loaded now so RemoveAds and the drawer item can show it later.
        ads.loadRewardedVideoAd();

        //AVALIAR NA PLAYSTORE
        AppRate.with(this)
                .setStoreType(StoreType.GOOGLEPLAY)
                .setInstallDays((byte) 0)
                .setLaunchTimes((byte) 3)
                .setRemindInterval((byte) 2)
                .setRemindLaunchTimes((byte) 2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    // The rating dialog's button callback only logs which button was pressed, as a
                    // byte.
                    @Override
                    public void onClickButton(byte which) {
                        Log.d(MainActivity.class.getName(), Byte.toString(which));
                    }
                })
                .monitor();

        // Mostra o diálogo de avaliação se as condições forem atendidas; na Google Play, só se o Play Services não estiver ausente.
        if(AppRate.with(this).getStoreType() == StoreType.GOOGLEPLAY){
            GoogleApiAvailabilityLight googleApiAvailability = GoogleApiAvailabilityLight.getInstance();
            int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
            // Only SERVICE_MISSING suppresses the dialog; any other result, such as an update
            // being required, still lets it show.
            if(resultCode != ConnectionResult.SERVICE_MISSING)
            {
                // The conditions are those set on the chain above: zero days since install, at
                // least three launches counted by monitor, and after a later click two more days
                // and two more launches.
                AppRate.showRateDialogIfMeetsConditions(this);
            }
        }else AppRate.showRateDialogIfMeetsConditions(this);
    }

    //VERIFICA VERSÃO NO SERVIDOR
    public void verificaVersao(){
        // The activity is handed to the checker with exect before execute starts the check.
        VerificaAtualizacao verifica = new VerificaAtualizacao();
        verifica.exect(this);
        verifica.execute();
    }


    /**
     * Takes a View so it can serve as a click handler; it shows the rewarded video loaded in
     * onCreate.
     */
    public void RemoveAds(View v){
        ads.ExibeAdsVideo();
    }



    //ABRE CLASSE ATUALIZAÇÃO
    public void AbreAtualizar(String versao){
        // The version string is passed under the key versaoName.
        Intent i = new Intent(this, AtualizacaoActivity.class);
        i.putExtra("versaoName", versao);
        startActivity(i);
        // Finishing removes this screen from the back stack, so leaving the update screen does not
        // return here.
        finish();

    }

    public void Campanha(View v){
        Intent i = new Intent(this, CampanhaActivity.class);
        startActivity(i);
    }

    public void Avulsas(View v){
        Intent i = new Intent(this, MateriasAvulsasActivity.class);
        startActivity(i);
    }


    public void CriarConta(View v){
        Intent i = new Intent(this, CadastrarActivity.class);
        startActivity(i);
    }

    public void Entrar(View v){
        Intent i = new Intent(this, LogarActivity.class);
        startActivity(i);
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        VerificaLogado();
    }

    public void VerificaLogado(){
        // An element 0 equal to "0" selects the logged-out layout and blanks the caption;
        // otherwise element 2 is shown after the Conectado como prefix, so the array must hold at
        // least three entries then.
        String[] Dados = new BD(this).PegaDadosPerfil();

        if(Dados[0].equals("0")){
            LayLogado.setVisibility(View.GONE);
            LayDeslogado.setVisibility(View.VISIBLE);
            ConectadoComo.setText("");

        }else{
            LayDeslogado.setVisibility(View.GONE);
            LayLogado.setVisibility(View.VISIBLE);
            ConectadoComo.setText("Conectado como "+Dados[2]);
        }
    }

    public void Desconectar(View v){
        // Sets idNet to "0" and nome to Anônimo in row 1 of the perfil table, then refreshes the
        // two layouts from the stored data.
        new BD(this).AlterarDados("perfil", "idNet", "0",1);
        new BD(this).AlterarDados("perfil", "nome", "Anônimo",1);
        VerificaLogado();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The drawer is closed before the chosen item runs, whatever it is.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        drawer.clearFocus();

        if(id == R.id.PerfilOpcsNav){
            Intent i = new Intent(this, PerfilActivity.class);
            startActivity(i);
        }
        else if(id == R.id.suporteNav){
            openWhatsApp();
        }
        else if (id == R.id.RankingNav){
            Intent i = new Intent(this, RankingActivity.class);
            startActivity(i);
        }
        else if(id == R.id.compartilharNav){
            Compartilhar();
        }
        else if(id == R.id.parceiros){
            Intent i = new Intent(this, ParceirosActivity.class);
            startActivity(i);
        }
        else if(id == R.id.ApostilasNav){
            Intent i = new Intent(this, ApostilasActivity.class);
            startActivity(i);
        }
        else if(id == R.id.RemoverBannersNav){
            ads.ExibeAdsVideo();
        }
        else if(id == R.id.EnviaRedacao){
            // null is enough because abriRedacoes never reads its View argument.
            abriRedacoes(null);
        }

        // Returning true reports every item as handled, including ids matched by no branch.
        return true;
    }

    public void abriRedacoes(View v){
        Intent i = new Intent(this, RedacaoActivity.class);
        startActivity(i);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0 && grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ;
    }

    // MÉTODOS PARA ENVIO DE WHATSAPP
    public void openWhatsApp() {
        // Builds a view URL carrying the phone number and a fixed greeting as query parameters;
        // any exception from parsing or starting it, such as having no app to open it, is caught
        // and printed.
        try {

            String smsNumber = "+55 00 900000000";
            String text = "Olá, Preciso de ajuda!";
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + smsNumber + "&text=" + text));
            startActivity(sendIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Sends a fixed text/plain message with ACTION_SEND, starting the intent directly without a
     * chooser.
     */
    public void Compartilhar(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Da uma olhada neste Aplicativo de estudos, \n https://play.google.com/store/apps/details?id=bm.com.simulando");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
