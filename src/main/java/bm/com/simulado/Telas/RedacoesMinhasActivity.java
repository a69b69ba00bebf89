/*
 * Shows the user's essay list and coin balance, and adapts the header to whether the profile
 * stored in BD marks the user as logged in. onCreate binds the views into public static fields and
 * starts BuscaRedacoesMinha. It then takes the coin count from the launching intent, or requests
 * it with PegaInfosUser. ReturnDados is the public entry that stores a coin value and refreshes
 * the header. onRestart repeats both requests, and FazerRedacao forwards the held coin count to
 * RedacaoFazerActivity.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.JsonPost.BuscaRedacoesMinha;
import bm.com.simulado.JsonPost.PegaInfosUser;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

public class RedacoesMinhasActivity extends AppCompatActivity {

    private boolean Logado = false;
    private Toolbar toolbar;

    /**
     * Null until it arrives through the intent extra or ReturnDados; FazerRedacao forwards it as
     * is, so it may still be null there.
     */
    private String coins;

    private LinearLayout LayLogadoRedacao;

    /**
     * Static so code outside this instance can reach these views; each onCreate overwrites them
     * with the newest instance's views.
     */
    public static TextView qntCoins, TextMensaPossui, AvisoRedacao;
    public static ProgressBar ProgressCarregando, ProgressBarRedacoes;
    public static ListView lvRedacoes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redacoes_minha);

        toolbar = findViewById(R.id.toolbar);
        LayLogadoRedacao = findViewById(R.id.LayLogadoRedacao);
        qntCoins = findViewById(R.id.qntCoins);
        TextMensaPossui = findViewById(R.id.TextMensaPossui);
        ProgressCarregando = findViewById(R.id.ProgressCarregando);
        ProgressBarRedacoes = findViewById(R.id.ProgressBarRedacoes);
        lvRedacoes = findViewById(R.id.lvRedacoes);
        AvisoRedacao = findViewById(R.id.AvisoRedacao);

        setSupportActionBar(toolbar);

        // Started before the login check, so the essay list is requested whether or not the user
        // is logged in.
        new BuscaRedacoesMinha(this).execute();

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //Se a tela recebeu as coins pela intent, usa elas
        if(getIntent().getStringExtra("coins") != null) {
            coins = getIntent().getStringExtra("coins");
            ProgressCarregando.setVisibility(View.GONE);
        }else {
            //Se não, busca as informações do usuário
            PegaInfosUser pegaInfosUser = new PegaInfosUser();
            // exect hands over this screen's context and its tag before execute starts the
            // request.
            pegaInfosUser.exect(this, "telaRedacoesMinhas");
            pegaInfosUser.execute();
        }

        // A first profile field of "0" counts as logged out: the logged-in layout is hidden and a
        // message replaces the balance.
        if(new BD(this).PegaDadosPerfil()[0].equals("0")) {
            LayLogadoRedacao.setVisibility(View.GONE);
            TextMensaPossui.setText("Você não está Logado.");
            Logado = false;
        } else {
            // coins is set here only when the intent carried it; otherwise a loading placeholder
            // stays until ReturnDados supplies a value.
            if(coins != null) {
                qntCoins.setText(coins + " ");
                TextMensaPossui.setText("Você possui:");
                ProgressCarregando.setVisibility(View.GONE);
            } else {
                qntCoins.setText("Carregando...");
                TextMensaPossui.setText("");
            }

            LayLogadoRedacao.setVisibility(View.VISIBLE);
            Logado = true;
        }

    }

    /**
     * Runs when the user comes back to this screen; the balance is re-requested only when logged
     * in, while the essay list reloads either way.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(!new BD(this).PegaDadosPerfil()[0].equals("0")) {
            //Busca as informações do usuário apenas se estiver logado
            PegaInfosUser pegaInfosUser = new PegaInfosUser();
            pegaInfosUser.exect(this, "telaRedacoesMinhas");
            pegaInfosUser.execute();
        }

        ProgressBarRedacoes.setVisibility(View.VISIBLE);
        new BuscaRedacoesMinha(this).execute();
    }


    /**
     * Login is checked again because it may have changed since onCreate; the loading spinner is
     * hidden in both branches.
     */
    public void ReturnDados(String coins) {
        this.coins = coins;
        if (!new BD(this).PegaDadosPerfil()[0].equals("0")) {
            qntCoins.setText(coins + " ");
            TextMensaPossui.setText("Você possui:");
            LayLogadoRedacao.setVisibility(View.VISIBLE);
        } else {
            LayLogadoRedacao.setVisibility(View.GONE);
        }
        ProgressCarregando.setVisibility(View.GONE);
    }

    public void VerPlanos(View view) {
        Intent intent = new Intent(this, RedacaoActivity.class);
        intent.putExtra("tela", "planos");
        startActivity(intent);
    }

    public void FazerRedacao(View view) {
        Intent intent = new Intent(this, RedacaoFazerActivity.class);
        intent.putExtra("coins", coins);
        startActivity(intent);
    }

    //Destroi a Activity
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
