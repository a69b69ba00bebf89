/*
 * Shows the results of a ten-question test: each question's statement, the correct answer, the
 * user's answer when it was wrong, the hit count and the XP earned, all read from intent extras.
 * onCreate binds the views, reads the totals and calls Inicializa, which loads the per-question
 * extras into arrays indexed 1 to 10 and fills the views; a congratulation dialog pops up when
 * Acertos is exactly "10". A banner ad is then loaded, and AtualizaDados is started when the
 * profile shows a logged-in user. Each VerTextoQuestaoN handler opens TextoProvasActivity in
 * preview mode for that question's text.
 */
package bm.com.simulado.Telas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.JsonPost.AtualizaDados;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

import com.google.android.gms.ads.AdView;

public class ResultadosProvaActivity extends AppCompatActivity {

    /**
     * Ten question, answer and correct-answer triples, one per question, bound by hand in
     * onCreate; adding a question means adding a triple, an id lookup and a branch in Inicializa.
     */
    private TextView Questao1, Resposta1,TvAcertos, TvPontuacao, Questao2, Resposta2, Questao3, Resposta3, Questao4, Resposta4,Questao5,Resposta5,Questao6,Resposta6, Questao7, Resposta7, Questao8, Resposta8, Questao9, Resposta9,Questao10,Resposta10,
            Resposta1Certa, Resposta2Certa, Resposta3Certa, Resposta4Certa, Resposta5Certa, Resposta6Certa, Resposta7Certa, Resposta8Certa, Resposta9Certa, Resposta10Certa;

    /**
     * Parallel arrays sized 11 so question N lives at index N; index 0 is never filled.
     */
    private String[] Respostas, Questoes, Enunciado, QuestoesResult, IdTexto;

    /**
     * Raw strings from the Acertos and Pontuacao extras, shown as given; neither is parsed as a
     * number.
     */
    private String Acertos, pontuacao;

    /**
     * Holds the 10-out-of-10 dialog created in verifica10B10; it stays null for any other score.
     */
    private AlertDialog alerta;

    //Ads
    private Ads ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_prova);

        // Indexes 1 to 10 are filled by Inicializa, so each array must be created before it runs.
        Respostas = new String[11];
        Questoes = new String[11];
        Enunciado = new String[11];
        QuestoesResult = new String[11];
        IdTexto = new String[11];

        //Configurando a ActionBar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Resposta1 = findViewById(R.id.Resposta1);
        Resposta2 = findViewById(R.id.Resposta2);
        Resposta3 = findViewById(R.id.Resposta3);
        Resposta4 = findViewById(R.id.Resposta4);
        Resposta5 = findViewById(R.id.Resposta5);
        Resposta6 = findViewById(R.id.Resposta6);
        Resposta7 = findViewById(R.id.Resposta7);
        Resposta8 = findViewById(R.id.Resposta8);
        Resposta9 = findViewById(R.id.Resposta9);
        Resposta10 = findViewById(R.id.Resposta10);
        Questao1 = findViewById(R.id.Questao1);
        Questao2 = findViewById(R.id.Questao2);
        Questao3 = findViewById(R.id.Questao3);
        Questao4 = findViewById(R.id.Questao4);
        Questao5 = findViewById(R.id.Questao5);
        Questao6 = findViewById(R.id.Questao6);
        Questao7 = findViewById(R.id.Questao7);
        Questao8 = findViewById(R.id.Questao8);
        Questao9 = findViewById(R.id.Questao9);
        Questao10 = findViewById(R.id.Questao10);

        Resposta1Certa = findViewById(R.id.Resposta1Certa);
        Resposta2Certa = findViewById(R.id.Resposta2Certa);
        Resposta3Certa = findViewById(R.id.Resposta3Certa);
        Resposta4Certa = findViewById(R.id.Resposta4Certa);
        Resposta5Certa = findViewById(R.id.Resposta5Certa);
        Resposta6Certa = findViewById(R.id.Resposta6Certa);
        Resposta7Certa = findViewById(R.id.Resposta7Certa);
        Resposta8Certa = findViewById(R.id.Resposta8Certa);
        Resposta9Certa = findViewById(R.id.Resposta9Certa);
        Resposta10Certa = findViewById(R.id.Resposta10Certa);

        TvAcertos = findViewById(R.id.Acertos);
        TvPontuacao = findViewById(R.id.TvPontuacao);


        // Acertos must be present: Inicializa passes it to verifica10B10, which calls equals on
        // it.
        Acertos = getIntent().getStringExtra("Acertos");
        pontuacao = getIntent().getStringExtra("Pontuacao");


        // Must follow the findViewById calls and the reads above, since it writes to those views
        // and reads Acertos and pontuacao.
        Inicializa();

        //Inicializando o ads
        AdView mAdView = findViewById(R.id.adView);
        // Ads wraps the AdView found in the layout; loadBanner is called once, here, after the
        // result views are filled.
        ads = new Ads(this, mAdView);
        ads.loadBanner();



        // Called from onCreate, which already runs on the UI thread, so the Runnable runs at once
        // rather than being queued.
        final Context activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.w("TAG", "rodando2");

                BD bd = new BD(activity);

                //Se estiver logado Atualiza o progresso no banco de dados
                if(!bd.PegaDadosPerfil()[0].equals("0")) {
                    AtualizaDados atualizaDados = new AtualizaDados();
                    // exect receives the context and a true flag before execute starts the update;
                    // the whole step is skipped when the profile's first field is "0".
                    atualizaDados.exect(activity, true);
                    atualizaDados.execute();
                }
            }
        });
    }

    /**
     * Requires every per-question extra used below to be present; a missing QuestoesResult extra
     * leaves null at that index, and its equals call throws.
     */
    public void Inicializa() {
        //Inicializando
        for(int i = 1; i <= 10; i++) {
            // Extras are keyed by name plus index, so question 3 reads QuestoesResult3,
            // Respostas3, Enunciado3, Questoes3 and IdTexto3.
            QuestoesResult[i] = getIntent().getStringExtra("QuestoesResult"+i);
            Respostas[i] = getIntent().getStringExtra("Respostas"+i);
            Enunciado[i] = getIntent().getStringExtra("Enunciado"+i);
            Questoes[i] = getIntent().getStringExtra("Questoes"+i);
            IdTexto[i] = getIntent().getStringExtra("IdTexto"+i);
        }

        //Colocando as questões
        Questao1.setText("1-) " + Enunciado[1]);
        Questao2.setText("2-) " + Enunciado[2]);
        Questao3.setText("3-) " + Enunciado[3]);
        Questao4.setText("4-) " + Enunciado[4]);
        Questao5.setText("5-) " + Enunciado[5]);
        Questao6.setText("6-) " + Enunciado[6]);
        Questao7.setText("7-) " + Enunciado[7]);
        Questao8.setText("8-) " + Enunciado[8]);
        Questao9.setText("9-) " + Enunciado[9]);
        Questao10.setText("10-) " + Enunciado[10]);

        //Verifica se foram 10/10 e mostra o dialogo de parabéns
        verifica10B10(Acertos);

        // Acertos is shown exactly as received, so a value of "7" appears as just 7, with no total
        // beside it.
        TvAcertos.setText(Acertos);
        // No space goes before Xp: with a Pontuacao extra of "50" the line reads "Você ganhou mais
        // 50Xp com essa prova!".
        TvPontuacao.setText("Você ganhou mais " + pontuacao + "Xp com essa prova!");

        //Respostas 1
        if(!QuestoesResult[1].equals("Correta")) {
            Resposta1Certa.setText(Respostas[1]);
            Resposta1.setText(Questoes[1]);
        }
        else
        {
            Resposta1Certa.setText(Respostas[1]);
            Resposta1.setVisibility(View.GONE);
        }

        //Respostas 2
        if(!QuestoesResult[2].equals("Correta")) {
            Resposta2Certa.setText(Respostas[2]);
            Resposta2.setText(Questoes[2]);
        }
        else
        {
            Resposta2Certa.setText(Respostas[2]);
            Resposta2.setVisibility(View.GONE);
        }

        if(!QuestoesResult[3].equals("Correta")) {
            Resposta3Certa.setText(Respostas[3]);
            Resposta3.setText(Questoes[3]);
        }
        else
        {
            Resposta3Certa.setText(Respostas[3]);
            Resposta3.setVisibility(View.GONE);
        }

        if(!QuestoesResult[4].equals("Correta")) {
            Resposta4Certa.setText(Respostas[4]);
            Resposta4.setText(Questoes[4]);
        }
        else
        {
            Resposta4Certa.setText(Respostas[4]);
            Resposta4.setVisibility(View.GONE);
        }

        if(!QuestoesResult[5].equals("Correta")) {
            Resposta5Certa.setText(Respostas[5]);
            Resposta5.setText(Questoes[5]);
        }
        else
        {
            Resposta5Certa.setText(Respostas[5]);
            Resposta5.setVisibility(View.GONE);
        }

        if(!QuestoesResult[6].equals("Correta")) {
            Resposta6Certa.setText(Respostas[6]);
            Resposta6.setText(Questoes[6]);
        }
        else
        {
            Resposta6Certa.setText(Respostas[6]);
            Resposta6.setVisibility(View.GONE);
        }

        if(!QuestoesResult[7].equals("Correta")) {
            Resposta7Certa.setText(Respostas[7]);
            Resposta7.setText(Questoes[7]);
        }
        else
        {
            Resposta7Certa.setText(Respostas[7]);
            Resposta7.setVisibility(View.GONE);
        }

        if(!QuestoesResult[8].equals("Correta")) {
            Resposta8Certa.setText(Respostas[8]);
            Resposta8.setText(Questoes[8]);
        }
        else
        {
            Resposta8Certa.setText(Respostas[8]);
            Resposta8.setVisibility(View.GONE);
        }

        if(!QuestoesResult[9].equals("Correta")) {
            Resposta9Certa.setText(Respostas[9]);
            Resposta9.setText(Questoes[9]);
        }
        else
        {
            Resposta9Certa.setText(Respostas[9]);
            Resposta9.setVisibility(View.GONE);
        }

        if(!QuestoesResult[10].equals("Correta")) {
            Resposta10Certa.setText(Respostas[10]);
            Resposta10.setText(Questoes[10]);
        }
        else
        {
            Resposta10Certa.setText(Respostas[10]);
            Resposta10.setVisibility(View.GONE);
        }
    }

    //Destroi a Activity
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen; every item, including home, is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //Abrem o texto de cada questão
    public void VerTextoQuestao1(View view) {
        // Each VerTextoQuestaoN sends IdTexto[N] as Id and Preview "s", which makes
        // TextoProvasActivity relabel its button as a way back to these results; a null IdTexto
        // makes that screen fall back to Id "0".
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[1]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    public void VerTextoQuestao2(View view) {
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[2]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    public void VerTextoQuestao3(View view) {
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[3]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    public void VerTextoQuestao4(View view) {
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[4]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    public void VerTextoQuestao5(View view) {
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[5]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    public void VerTextoQuestao6(View view) {
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[6]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    public void VerTextoQuestao7(View view) {
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[7]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    public void VerTextoQuestao8(View view) {
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[8]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    public void VerTextoQuestao9(View view) {
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[9]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    public void VerTextoQuestao10(View view) {
        Intent intent = new Intent(this, TextoProvasActivity.class);
        intent.putExtra("Id", IdTexto[10]);
        intent.putExtra("Preview", "s");
        startActivity(intent);
    }

    /**
     * Matches the exact string "10", so values such as "10 " or "010" show no dialog; the layout
     * is inflated without a parent, and the dialog gets only a title and that view, with no
     * buttons.
     */
    public void verifica10B10(String acertos) {
        if(acertos.equals("10")) {

            View view = getLayoutInflater().inflate(R.layout.dialog_alert10b10, null);
            //Construção do dialogo de parabéns
            AlertDialog.Builder builder = new AlertDialog.Builder(ResultadosProvaActivity.this);

            builder.setTitle("Parabéns!!");
            //Setando o custom layout ao alertdialog
            builder.setView(view);
            alerta = builder.create();
            alerta.show();

        }
    }
}
