/*
 * Profile screen that shows the user's total score, ranking position, name and a pie chart of
 * correct versus wrong answers, all read from BD. The first element of BD.PegaDadosPerfil acts as
 * the account flag; the value "0" means no account. With no account, the login notice stays
 * visible and the ranking line says so. With an account, the notice is hidden and BuscaPosicoes
 * and AtualizaDados are started. The remaining handlers open the login and ranking screens, close
 * the notice and share the app.
 */
package bm.com.simulado.Telas;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.JsonPost.AtualizaDados;
import bm.com.simulado.JsonPost.BuscaPosicoes;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class PerfilActivity extends AppCompatActivity {

    /**
     * XpTotal, Ranking and NomePef are public static, so code outside this activity can reach the
     * views of the most recently created profile screen.
     */
    public static TextView XpTotal;
    public static TextView Ranking;
    private Ads ads;
    public static TextView NomePef;
    private LinearLayout AvisoLogarLayout;

    public String xp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfil);

        //Banco de dados
        BD bdb = new BD(PerfilActivity.this);
        // Total score read through a second BD instance; it is shown as text, so it is never
        // parsed.
        xp = new BD(PerfilActivity.this).PegaTotalPontuacao();


        AvisoLogarLayout = findViewById(R.id.AvisoLogarLayout);

        // Only a profile flag of exactly "0" keeps the login notice visible.
        if(!bdb.PegaDadosPerfil()[0].equals("0")){

            AvisoLogarLayout.setVisibility(View.GONE);

        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        //------------------------Ads-------------------------------
        AdView mAdView = findViewById(R.id.adView);
        ads = new Ads(PerfilActivity.this, mAdView);
        ads.loadBanner();

        XpTotal = findViewById(R.id.XpTotal);
        Ranking = findViewById(R.id.PosicaoRanking);
        NomePef =findViewById(R.id.NomePef);

        XpTotal.setText("Pontuação:" + xp + "xp");

        // This placeholder is always replaced below, either by the no-account message or by
        // "Buscando...".
        Ranking.setText("Carregando...");

        // Index 2 of the profile data is shown as the name, for logged-in and logged-out users
        // alike.
        NomePef.setText(bdb.PegaDadosPerfil()[2]);


        //Verifica se está logado ou não
        if(bdb.PegaDadosPerfil()[0].equals("0")){

            Ranking.setTextSize(11);
            Ranking.setText("Você não possui uma conta!");

        }else{

            Ranking.setText("Buscando...");
            // The "Perfil" argument is passed to the ranking lookup, which starts only for users
            // with an account.
            BuscaPosicoes Ranks = new BuscaPosicoes(this, "Perfil");
            Ranks.execute();

        }

        executaGrafico();

        // The same account check is repeated with a fresh BD read before the profile data update
        // is started.
        if(!new BD(PerfilActivity.this).PegaDadosPerfil()[0].equals("0")){

            AtualizaDados atualizaDados = new AtualizaDados();
            // exect is given this activity and true before execute is called.
            atualizaDados.exect(this, true);
            atualizaDados.execute();

        }

    }

    public void executaGrafico(){

        BD bdb = new BD(PerfilActivity.this);
        // Indexes 3 and 4 hold the correct and wrong totals; Integer.parseInt throws
        // NumberFormatException if either is not a whole number.
        int TotalAcertos = Integer.parseInt(bdb.PegaDadosPerfil()[3]);
        int TotalErros = Integer.parseInt(bdb.PegaDadosPerfil()[4]);

        int PorceAcertos;
        int PorceErros;

        // Both totals being zero would divide by zero, so both slices are set to 0.
        if(TotalAcertos == 0 && TotalErros == 0){

            PorceAcertos = 0;
            PorceErros = 0;

        }else{

            // Integer division truncates, and errors are derived as the remainder, so the two
            // slices always add up to 100. For example, 2 correct and 1 wrong gives 200/3 = 66,
            // and errors become 34.
            PorceAcertos = (TotalAcertos*100)/(TotalAcertos+TotalErros);
            PorceErros = 100 - PorceAcertos;

        }

        List<PieEntry> entries = new ArrayList<PieEntry>();

        PieChart pieChart = findViewById(R.id.chart);

        entries.add(new PieEntry(PorceAcertos, "Acertos (%)"));
        entries.add(new PieEntry(PorceErros, "Erros (%)"));

        PieDataSet pieDataSet = new PieDataSet(entries, "");

        // These are color resource ids, resolved through the Context passed to setColors; the
        // first goes to correct answers and the second to wrong answers.
        int[] cores = {R.color.Verde,R.color.Vermelho};

        pieDataSet.setColors(cores, PerfilActivity.this);
        PieData pieData = new PieData(pieDataSet);

        pieData.setValueTextColor(ContextCompat.getColor(PerfilActivity.this, R.color.CorEscula));

        pieData.setValueTextSize(20f);

        pieChart.setData(pieData);
        pieChart.setDescription(null);
        // The chart redraws with the data set just above.
        pieChart.invalidate();

    }

    /**
     * LogarPef, AbrirRanking, closeAvisoLogar and CompartilharPerfil take a View so they can be
     * bound from layout click attributes.
     */
    public void LogarPef(View view){

        Intent trocarpag = new Intent(PerfilActivity.this, LogarActivity.class);
        startActivity(trocarpag);

    }

    public void EditarPerfil(View view){

    }

    public void AbrirRanking(View view){
        Intent trocarpag = new Intent(PerfilActivity.this, RankingActivity.class);
        startActivity(trocarpag);
    }

    public void closeAvisoLogar(View view){

        // Hides the notice for this screen only; nothing is stored, so it can show again the next
        // time the screen opens.
        AvisoLogarLayout.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();

        }

        return super.onOptionsItemSelected(item);

    }

    public void CompartilharPerfil(View v){

        Intent sendIntent = new Intent();
        // A plain-text ACTION_SEND with no chooser, so the system resolves which app receives the
        // invitation message.
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Da uma olhada neste Aplicativo de estudos, \n https://play.google.com/store/apps/details?id=bm.com.simulando");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }

}
