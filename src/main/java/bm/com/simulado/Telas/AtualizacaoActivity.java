/*
 * Tells the user an update exists by showing the hard-coded installed version next to the newer
 * one passed in the "versaoName" extra, and opens the store listing when the button is tapped.
 */
package bm.com.simulado.Telas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.R;

import com.google.android.gms.ads.AdView;

public class AtualizacaoActivity extends AppCompatActivity {
    String versionName = "2.2.2";
    TextView TextVersaoAtl, BtnAtzVersao;
    private Ads ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atualizacao);

        // getStringExtra returns null when the extra is absent, and then the button reads
        // "Atualizar para null".
        String versaoNova = getIntent().getStringExtra("versaoName");

        TextVersaoAtl = findViewById(R.id.TextVersaoAtl);
        BtnAtzVersao  = findViewById(R.id.BtnAtzVersao);

        TextVersaoAtl.setText("Sua versão "+versionName);
        BtnAtzVersao.setText("Atualizar para "+versaoNova);

        AdView mAdView = findViewById(R.id.adView);
        ads = new Ads(this,mAdView);
        ads.loadBanner();

    }

    public void atualizarApp(View v){

        // ACTION_VIEW on the store link lets the system pick the store app or a browser to open
        // it.
        Intent intent= new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=bm.com.simulando"));
        startActivity(intent);

    }
}
