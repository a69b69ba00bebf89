/*
 * Shows the details of one of the user's essays, identified by the idRedacao extra. onCreate binds
 * the views to public static fields and starts BuscaRedacaoMaisInfosMinha with that id; nothing is
 * fetched when the extra is missing. The static string fields hold the essay file URL, the
 * support-text URL, the title and the text. VerMinhaRedacao and VerTextoApoio read these fields
 * when tapped, so the fields must be filled before those buttons are used.
 */
package bm.com.simulado.Telas;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Async.FileDownloader;
import bm.com.simulado.JsonPost.BuscaRedacaoMaisInfosMinha;
import bm.com.simulado.R;

import java.io.File;
import java.io.IOException;

public class RedacaoVerMaisMinha extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Static, so code outside the activity can fill them with the fetched essay. Each onCreate
     * rebinds them to the current layout.
     */
    public static TextView temaRedacao, statusRedacao, AvisoProcessoAnaliseRedacao, dataEnviado, instituicaoRedacao, notaRedacao, competencia1, competencia2, competencia3, competencia4, comentarioEnem, competencia5;
    public static ScrollView LinearCarregadoRedacoes;
    /**
     * Read by the button handlers. An empty urlMinhaRedacao makes VerMinhaRedacao fall back to the
     * title and text.
     */
    public static String urlMinhaRedacao, urlTextoApoio, TituMinhaRedacao, TextoMinhaRedacao;
    public static ProgressBar ProgressBarRedacoes;
    public static LinearLayout LayNotasRedacao, LayCompetencias, layComentarios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redacao_ver_minha);

        temaRedacao = findViewById(R.id.temaRedacao);
        statusRedacao = findViewById(R.id.statusRedacao);
        dataEnviado = findViewById(R.id.dataEnviado);
        instituicaoRedacao = findViewById(R.id.instituicaoRedacao);
        notaRedacao = findViewById(R.id.notaRedacao);
        competencia1 = findViewById(R.id.competencia1);
        competencia2 = findViewById(R.id.competencia2);
        competencia3 = findViewById(R.id.competencia3);
        competencia4 = findViewById(R.id.competencia4);
        competencia5 = findViewById(R.id.competencia5);
        comentarioEnem = findViewById(R.id.comentarioEnem);
        AvisoProcessoAnaliseRedacao = findViewById(R.id.AvisoProcessoAnaliseRedacao);
        LinearCarregadoRedacoes = findViewById(R.id.LinearCarregadoRedacoes);
        ProgressBarRedacoes = findViewById(R.id.ProgressBarRedacoes);
        LayNotasRedacao = findViewById(R.id.LayNotasRedacao);
        LayCompetencias = findViewById(R.id.LayCompetencias);
        layComentarios = findViewById(R.id.layComentarios);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (getIntent().getStringExtra("idRedacao") != null) {
            BuscaRedacaoMaisInfosMinha obj = new BuscaRedacaoMaisInfosMinha(RedacaoVerMaisMinha.this);
            obj.execute(getIntent().getStringExtra("idRedacao"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a short toast, then opens the support-text URL through abreNavegador.
     */
    public void VerTextoApoio(View view) {
        Toast.makeText(RedacaoVerMaisMinha.this, "Abrindo Arquivo...", Toast.LENGTH_SHORT).show();

        abreNavegador(urlTextoApoio);
    }

    /**
     * Hands the parsed URL to whatever app the system picks for ACTION_VIEW on it.
     */
    public void abreNavegador(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Tries three options in order. First, a non-empty essay file URL is opened. Next, a title and
     * text that are both non-empty are opened in TextoProvasActivity. With neither, a toast says
     * the essay has not yet entered the analysis queue.
     */
    public void VerMinhaRedacao(View view) {
        if (!urlMinhaRedacao.equals("")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(urlMinhaRedacao));
            startActivity(i);
        } else {
            if (!TituMinhaRedacao.equals("") && !TextoMinhaRedacao.equals("")) {
                Intent intent = new Intent(RedacaoVerMaisMinha.this, TextoProvasActivity.class);
                intent.putExtra("Titulo", TituMinhaRedacao);
                intent.putExtra("Texto", TextoMinhaRedacao);
                startActivity(intent);
            } else {
                Toast.makeText(RedacaoVerMaisMinha.this, "Sua Redação Ainda NÃO Entrou Na Fila De Analise!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "Pdfs");
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadFile(fileUrl, pdfFile, RedacaoVerMaisMinha.this, TituMinhaRedacao);
            return null;
        }
    }
}
