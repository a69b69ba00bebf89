/*
 * Shows a scrollable list of study-booklet buttons and, when one is tapped, swaps the list for a
 * WebView that opens the matching PDF through an embedded online viewer. The Escondido flag
 * records which of the two views is visible. verApostila, escondeAbreLayout and the home button
 * all read or flip that flag, so the list and the WebView are not shown together. Banner and
 * interstitial ads are set up once in onCreate.
 */
package bm.com.simulado.Telas;

import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.R;

import com.google.android.gms.ads.AdView;

public class ApostilasActivity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * True while the booklet list is showing and the WebView is hidden; it starts true, so the
     * first tap on a booklet opens the WebView.
     */
    private boolean Escondido=true;
    private WebView webviewApostila;
    private ScrollView ScrolApostila;
    private Ads ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apostilas);

        toolbar          = findViewById(R.id.toolbar);
        webviewApostila  = findViewById(R.id.webviewApostila);
        ScrolApostila    = findViewById(R.id.ScrolApostila);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        AdView mAdView = findViewById(R.id.adView);
        ads      = new Ads(this,mAdView);
        ads.loadBanner();
        ads.loadInterstitial();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // Up from the list leaves the screen, while up from an open booklet only goes back to
            // the list.
            if (Escondido){

                finish();

            } else{

                escondeAbreLayout();

            }

        }
        return super.onOptionsItemSelected(item);
    }

    public void verApostila(View v){
        TextView botao = (TextView) v;
        // The PDF is picked by the button's exact visible text, so text matching none of these
        // labels makes the tap do nothing. Each match first flips to the WebView, then loads its
        // file.
        if (botao.getText().toString().equals("Linguagens e suas Tecnologias")){

            escondeAbreLayout();
            abreApostila("http://apostilas.example/simulado/img/caderno_linguagens_e_seus_codigos (1)-compactado.pdf");

        }else if(botao.getText().toString().equals("Ciências Humanas e suas Tecnologias")){

            escondeAbreLayout();
            abreApostila("http://apostilas.example/simulado/img/caderno_ciencias_-humanas-compactado.pdf");

        }else if(botao.getText().toString().equals("Ciências da Natureza e suas Tecnologias")){

            escondeAbreLayout();
            abreApostila("http://apostilas.example/simulado/img/caderno_biologia_compressed.pdf");

        }else if(botao.getText().toString().equals("Matemática e suas tecnologias")){

            escondeAbreLayout();
            abreApostila("http://apostilas.example/simulado/img/caderno_matematica-compactado.pdf");

        }else if(botao.getText().toString().equals("Redação")){

            escondeAbreLayout();
            abreApostila("http://apostilas.example/simulado/img/manual_de_redacao_do_enem_2018.pdf");

        }else if(botao.getText().toString().equals("Química")){

            escondeAbreLayout();
            abreApostila("http://apostilas.example/simulado/img/caderno_quimica-compactado.pdf");

        }else if(botao.getText().toString().equals("Física")){

            escondeAbreLayout();
            abreApostila("http://apostilas.example/simulado/img/caderno_fisica-compactado.pdf");

        }
    }

    /**
     * Toggles between the list and the WebView and keeps Escondido in step with what is on screen.
     */
    public void escondeAbreLayout(){

        if(Escondido==true){

            webviewApostila.setVisibility(View.VISIBLE);
            ScrolApostila.setVisibility(View.GONE);
            Escondido=false;

        }else{
            webviewApostila.setVisibility(View.GONE);
            ScrolApostila.setVisibility(View.VISIBLE);
            Escondido=true;
            // Loading a blank page when going back to the list drops the open PDF, so the next
            // booklet does not start from the previous one.
            webviewApostila.loadUrl("about:blank");
        }

    }

    public void abreApostila(String url){

        // The Ads helper is asked to open its ad screen before every booklet load.
        ads.abreTelaAnuncio();
        String summary = "&lt;html&gt;&lt;body&gt;'%23' is the percent code for ‘#‘ &lt;/body&gt;&lt;/html&gt;";
        webviewApostila.getSettings().setJavaScriptEnabled(true); // enable javascript

        String encodedHtml = Base64.encodeToString(summary.getBytes(), Base64.NO_PADDING);
        webviewApostila.loadData(encodedHtml, "text/html", "base64");

        // The booklet address is appended as-is to the viewer's url parameter, with no encoding.
        String pdf = "https://docs.google.com/gview?embedded=true&url="+url;

        webviewApostila.loadUrl(pdf);

    }

}
