/*
 * Shows the signed-in user's essay credit balance and the list of essay themes. The balance comes
 * from the coins extra or from PegaInfosUser, and ReturnDados displays it once it is set. A first
 * profile column of "0" marks a signed-out user, who sees a message instead of the balance.
 * BuscaTemas starts on every create, and again on restart when the user is signed in.
 */
package bm.com.simulado.Telas;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.JsonPost.BuscaTemas;
import bm.com.simulado.JsonPost.PegaInfosUser;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

public class RedacaoFazerActivity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Public static, so code outside the activity can reach the list and the two progress bars
     * without an instance. Each onCreate overwrites them.
     */
    public static ListView lvTemas;
    public static ProgressBar ProgressCarregando, ProgressBarTemas;
    private boolean Logado = false;
    private TextView qntCoins, TextMensaPossui;
    private String coins;
    private LinearLayout LayLogadoRedacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redacoes_fazer);

        toolbar = findViewById(R.id.toolbar);
        LayLogadoRedacao = findViewById(R.id.LayLogadoRedacao);
        qntCoins = findViewById(R.id.qntCoins);
        TextMensaPossui = findViewById(R.id.TextMensaPossui);
        ProgressCarregando = findViewById(R.id.ProgressCarregando);
        ProgressBarTemas = findViewById(R.id.ProgressBarTemas);
        lvTemas = findViewById(R.id.lvTemas);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (getIntent().getStringExtra("coins") != null) {
            coins = getIntent().getStringExtra("coins");
            ProgressCarregando.setVisibility(View.GONE);
        }else{
            PegaInfosUser obj = new PegaInfosUser();
            obj.exect(RedacaoFazerActivity.this, "telaRedacoesFazer");
            obj.execute();
        }

        BD db = new BD(RedacaoFazerActivity.this);
        String[] dados = db.PegaDadosPerfil();

        // A first profile column of "0" is the signed-out case: the balance block is hidden and
        // the loading spinner stopped.
        if (dados[0].equals("0")) {
            LayLogadoRedacao.setVisibility(View.GONE);
            TextMensaPossui.setText("Você não está Logado.");
            Logado = false;

            ProgressCarregando.setVisibility(View.GONE);
        }else {
            // coins is null here only when no extra was passed, so "Carregando..." stays on screen
            // until ReturnDados sets the balance.
            if (coins == null) {
                qntCoins.setText("Carregando...");
                TextMensaPossui.setText("");
            } else {
                qntCoins.setText(coins + " ");
                TextMensaPossui.setText("Você possui:");
                ProgressCarregando.setVisibility(View.GONE);
            }

            LayLogadoRedacao.setVisibility(View.VISIBLE);
            Logado = true;
        }

        BuscaTemas listaTemas = new BuscaTemas(RedacaoFazerActivity.this);
        listaTemas.execute();
    }

    /**
     * Opens RedacaoActivity with "tela" set to "planos", the same target the send screen uses when
     * credits are zero.
     */
    public void VerPlanos(View view) {
        Intent intent = new Intent(RedacaoFazerActivity.this, RedacaoActivity.class);
        intent.putExtra("tela", "planos");
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        BD db = new BD(RedacaoFazerActivity.this);
        String[] dados = db.PegaDadosPerfil();

        // Only a signed-in user gets a fresh balance and theme list on return.
        if (!dados[0].equals("0")) {
            PegaInfosUser obj = new PegaInfosUser();
            obj.exect(RedacaoFazerActivity.this, "telaRedacoesFazer");
            obj.execute();

            BuscaTemas listaTemas = new BuscaTemas(RedacaoFazerActivity.this);
            listaTemas.execute();
        }
    }

    /**
     * Stores and shows the new balance, then hides the spinner in every case. The login state is
     * read again, so a signed-out profile keeps the balance block hidden.
     */
    public void ReturnDados(String coins) {
        this.coins = coins;

        BD db = new BD(RedacaoFazerActivity.this);
        String[] dados = db.PegaDadosPerfil();

        if (!dados[0].equals("0")) {
            qntCoins.setText(coins + " ");
            TextMensaPossui.setText("Você possui:");

            LayLogadoRedacao.setVisibility(View.VISIBLE);
        } else {
            LayLogadoRedacao.setVisibility(View.GONE);
        }

        ProgressCarregando.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
