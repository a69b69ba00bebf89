/*
 * Logs a user in and then lets them choose between the progress stored on the server and the
 * progress stored on the device. Logar sends the email and password to the asynchronous Logar
 * task. SucessoLoga switches to a confirmation layout that shows both sets of numbers side by
 * side, keeping the server values in fields. CarregaNuvem then writes those kept values into the
 * local BD, while CarregaAparelho starts the AtualizaDados task instead; both close the screen
 * afterwards.
 */
package bm.com.simulado.Telas;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.JsonPost.AtualizaDados;
import bm.com.simulado.JsonPost.Logar;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

import com.google.android.gms.ads.AdView;

public class LogarActivity extends AppCompatActivity {
    private EditText TvEmailLog,TvSenhaLog;
    private Toolbar toolbar;
    private Ads ads;
    private String ScoreNuvVal, AcertosNuvVal,ErrosNuvVal;
    /**
     * Created with ten entries each in onCreate, replaced by the server arrays in SucessoLoga, and
     * read at indexes 0 to 9 in CarregaNuvem.
     */
    private String[] xp,fase;
    private TextView bemVindoLogin,AcertosNuv,ScoreNuv,ErrosNuv,ScoreAparelho,AcertosAparelho,ErrosAparelho;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        xp   = new String[10];
        fase = new String[10];

        TvEmailLog        = findViewById(R.id.TvEmailLog);
        TvSenhaLog        = findViewById(R.id.TvSenhaLog);

        toolbar           = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        AdView mAdView = findViewById(R.id.adView);
        ads = new Ads(this,mAdView);
        ads.loadBanner();
    }

    public void Cadastrar(View v){

        Intent it = new Intent(this,CadastrarActivity.class);
        startActivity(it);

    }

    public void RecuperaSenha(View v){

        Intent it = new Intent(this,RecuperaSenhaActivity.class);
        startActivity(it);

    }

    public void back(View v){
        finish();
    }

    public void Logar(View v){

        // The text is read before the field is cleared below, so apagaSenha does not change what
        // is sent.
        final String email = TvEmailLog.getText().toString();
        final String senha = TvSenhaLog.getText().toString();

        final Context activity = LogarActivity.this;

        // A click handler already runs on the UI thread, so runOnUiThread runs this Runnable right
        // away rather than queuing it.
        runOnUiThread(new Runnable() {
            public void run() {
                Logar l = new Logar(); // crio meu objeto que irá executar a tarefa assincrona
                l.exect(activity);
                l.execute(email,senha);

            }
        });

        apagaSenha();

    }

    public void apagaSenha(){

        TvSenhaLog.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){

            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    public void SucessoLoga(String NomeNuvem,String ScoreNuvem,String AcertosNuvem,String ErrosNuvem,String[] xpNuvem,String[] faseNuvem){

        // Replaces the login layout, so the toolbar and every view are looked up again from the
        // new layout.
        setContentView(R.layout.activity_login_confirma_sicronizar);

        ScoreNuvVal    = ScoreNuvem;
        AcertosNuvVal  = AcertosNuvem;
        ErrosNuvVal    = ErrosNuvem;
        xp             = xpNuvem;
        fase           = faseNuvem;

        toolbar        = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        bemVindoLogin = findViewById(R.id.bemVindoLogin);
        bemVindoLogin.setText("Bem vindo "+NomeNuvem);

        ScoreNuv         = findViewById(R.id.ScoreNuv);
        AcertosNuv       = findViewById(R.id.AcertosNuv);
        ErrosNuv         = findViewById(R.id.ErrosNuv);

        ScoreAparelho    = findViewById(R.id.ScoreAparelho);
        AcertosAparelho  = findViewById(R.id.AcertosAparelho);
        ErrosAparelho    = findViewById(R.id.ErrosAparelho);

        ScoreNuv.setText(ScoreNuvem+"xp Score");
        AcertosNuv.setText(AcertosNuvem+" Acertos");
        ErrosNuv.setText(ErrosNuvem+" Erros");

        // Device figures come from BD: the total points give the score, and entries 3 and 4 of the
        // profile data are shown as hits and errors.
        String[] DadosPerfil=new BD(this).PegaDadosPerfil();
        String Pontuacao=new BD(this).PegaTotalPontuacao();

        ScoreAparelho.setText(Pontuacao+"xp Score");
        AcertosAparelho.setText(DadosPerfil[3]+" Acertos");
        ErrosAparelho.setText(DadosPerfil[4]+" Erros");
    }

    /**
     * Depends on SucessoLoga having stored the server values first. The xp and fase arrays must
     * hold at least ten entries, or the loop throws.
     */
    public void CarregaNuvem(View v){

        BD bd=new BD(this);
        // The server score is written with argument 10, apart from the per-entry xp writes at
        // indexes 0 to 9 in the loop below.
        bd.AlterarDados("pontuacoes","xp",ScoreNuvVal,10);
        bd.AlterarDados("perfil","acertos",AcertosNuvVal,1);
        bd.AlterarDados("perfil","erros",ErrosNuvVal,1);

        for (int i=0 ; i<=9 ;i++){
            bd.AlterarDados("pontuacoes","xp",xp[i],i);
            bd.AlterarDados("pontuacoes","fase",fase[i],i);
        }

        finish();

    }
    public void CarregaAparelho(View v){

        AtualizaDados t =new AtualizaDados();
        // The false flag is passed to AtualizaDados as given. The screen closes at once without
        // waiting for the task to finish.
        t.exect(LogarActivity.this,false);
        t.execute();

        finish();
    }

    /**
     * Opens a chat link with a fixed help message; any failure to start it is printed and ignored.
     */
    public void openWhatsApp(View view) {

        try {

            Intent i1 = new Intent(Intent.ACTION_VIEW);

            String url = "https://api.whatsapp.com/send?phone="+ "+55 00 900000000" +"&text="+ "Olá, Preciso de ajuda!";
            i1.setData(Uri.parse(url));

            startActivity(i1);

        } catch (Exception e){

            e.printStackTrace();

        }

    }

}
