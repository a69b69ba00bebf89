/*
 * Shows a title and body text, either passed directly as Titulo and Texto extras or looked up by
 * an Id extra through TextosProvas and TitulosProvas. A Preview extra of "s" relabels the bottom
 * button, and that button, like the toolbar's up arrow, just finishes the screen.
 */
package bm.com.simulado.Telas;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.Provas.TextosProvas;
import bm.com.simulado.Provas.TitulosProvas;
import bm.com.simulado.R;

import com.google.android.gms.ads.AdView;

public class TextoProvasActivity extends AppCompatActivity {

    private TextView TvTexto, TvTitulo, ResponderQuestao;

    private String Titulo, Texto, Id;

    private Toolbar toolbar;

    //Ads
    private Ads ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texto);

        //Configurando a ActionBar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //Inicializando
        TvTexto = findViewById(R.id.TvTexto);
        TvTitulo = findViewById(R.id.TvTitulo);
        ResponderQuestao = findViewById(R.id.ResponderQuestao);

        // A missing Id becomes "0", and that value is what the lookups below receive when no
        // direct text was passed.
        if(getIntent().getStringExtra("Id") == null) {
            Id = "0";
        } else {
            Id = getIntent().getStringExtra("Id");
        }

        // Null is checked first because equals is called on the extra; only the exact value "s"
        // changes the label.
        if(getIntent().getStringExtra("Preview") != null) {
            if(getIntent().getStringExtra("Preview").equals("s")) {
                ResponderQuestao.setText("Voltar Aos Resultados");
            }
        }

        //Inicializando o ads
        AdView mAdView = findViewById(R.id.adView);
        ads = new Ads(this, mAdView);
        ads.loadBanner();

        // Both extras must be non-null to be used; if either is missing, both title and text come
        // from the Id lookups instead.
        if(getIntent().getStringExtra("Titulo") != null && getIntent().getStringExtra("Texto") != null) {
            TvTitulo.setText(getIntent().getStringExtra("Titulo"));
            TvTexto.setText(getIntent().getStringExtra("Texto"));
        } else {
            //Instanciando o textProvas
            TextosProvas textosProvas = new TextosProvas();

            Texto = textosProvas.Textos(Id);

            TitulosProvas titulosProvas = new TitulosProvas();

            //Instanciando o titulo
            Titulo = titulosProvas.Titulos(Id);

            TvTitulo.setText(Titulo);
            TvTexto.setText(Texto);
        }

    }

    //Destroi a Activity
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Whatever its label, the button only finishes this screen and returns to the one that opened
     * it.
     */
    public void ResponderQuestao(View view) {
        finish();
    }
}
