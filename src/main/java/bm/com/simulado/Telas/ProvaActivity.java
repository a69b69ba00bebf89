/*
 * Runs a ten-question exam for one subject and phase. onCreate reads the phase, subject and
 * score-row id from the Intent, then Inicializa shows question number Questão. Each tap on an
 * option goes to RespondeQuestao, which records the outcome, advances the counter and calls
 * Inicializa again. When the counter reaches 11, Inicializa scores the run, adds this run's hits
 * and misses to the profile, adds the score to the pontuacoes row id and raises its phase, then
 * opens ResultadosProvaActivity with every question's data and closes.
 */
package bm.com.simulado.Telas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.Provas.ProvasAvulsas;
import bm.com.simulado.Provas.TitulosProvas;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

import com.google.android.gms.ads.AdView;

public class ProvaActivity extends AppCompatActivity {
    private Toolbar toolbar;
	/**
	 * IdDoTexto and RespostaDaQuestao belong to the question on screen, while IdTexto,
	 * QuestaoAcertada and Questoes collect one value per question for the results screen.
	 */
	private String Fase, Materia, IdDoTexto,RespostaDaQuestao,IdTexto[];
	private String QuestaoAcertada[],Questoes[];
	/**
	 * 1-based question counter; the value 11 marks the end of the exam.
	 */
	private int Questão;
	private TextView Enunciado,QuestaoA,QuestaoB,QuestaoC,QuestaoD,QuestaoE,TituloProva;
	private Context ct;
	private double pontuacao;
	private int Acertos,id;
	private Ads ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prova);
		ct = this;

		Fase = getIntent().getStringExtra("Fase");
		// The "id" extra must be a numeric string, since parseInt throws on null or non-numeric
		// text.
		id = Integer.parseInt(getIntent().getStringExtra("id"));
		Materia = getIntent().getStringExtra("Materia");
		Questão = 1;
		// Size 11 so that indexes 1 to 10 match Questão directly; slot 0 is never used.
		QuestaoAcertada = new String[11];
		Questoes = new String[11];
		IdTexto = new String[11];

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}

		AdView mAdView = findViewById(R.id.adView);
		ads = new Ads(this,mAdView);
		ads.loadBanner();
		ads.loadInterstitial();

		Enunciado = findViewById(R.id.EnunciadoProva);
		QuestaoA = findViewById(R.id.QuestaoA);
		QuestaoB = findViewById(R.id.QuestaoB);
		QuestaoC = findViewById(R.id.QuestaoC);
		QuestaoD = findViewById(R.id.QuestaoD);
		QuestaoE = findViewById(R.id.QuestaoE);
		TituloProva = findViewById(R.id.TituloProva);
		Inicializa();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	public void Inicializa(){
		if (Questão == 11){
			// Fase must hold a plain integer for both parses. Example: Fase "2" and 7 hits gives
			// 7*3 = 21, plus parseDouble("2.20")+1 = 3.2, so 24.2, then 242 after the next line
			// and rounding.
			pontuacao = (Acertos * (Integer.parseInt(Fase) + 1)) + (1 * (Double.parseDouble(Fase +"." + Fase + "0")+1));
			pontuacao = pontuacao * 10;
			Intent intent = new Intent(ProvaActivity.this, ResultadosProvaActivity.class);

			// tela de acertos
			intent.putExtra("Acertos", Integer.toString(Acertos));
			intent.putExtra("Pontuacao", Long.toString(Math.round(pontuacao)));

			// alterar erros e acertos
			BD bDq = new BD(ProvaActivity.this);
			String[] dados = bDq.PegaDadosPerfil();
			// Profile indexes 3 and 4 hold the running totals of hits and misses as numeric
			// strings; misses grow by 10 minus this run's hits.
			int setAcertos = Integer.parseInt(dados[3]);
			int setErros = Integer.parseInt(dados[4]);
			setAcertos = setAcertos + Acertos;
			setErros = (setErros + (10 - Acertos));
			// Both profile totals are written to row 1, while the score and phase below go to row
			// id.
			bDq.AlterarDados("perfil", "acertos", Integer.toString(setAcertos), 1);
			bDq.AlterarDados("perfil", "erros", Integer.toString(setErros), 1);

			// pegar todas as questoes,acertos/erros e enviar p resultados
			for (int x = 1; x <= 10; x++) {
				// Each question is fetched again to send its statement (index 0) and correct
				// answer (index 7) with the recorded outcome; Questoes[x] is filled only for wrong
				// answers.
				String DadosQuestao[] = new ProvasAvulsas().ProvasAvulsasQuestoes(Materia, Fase, x);
				intent.putExtra("QuestoesResult" + x, QuestaoAcertada[x]);
				intent.putExtra("Respostas" + x, DadosQuestao[7]);
				intent.putExtra("Enunciado" + x, DadosQuestao[0]);
				intent.putExtra("Questoes" + x, Questoes[x]);
				intent.putExtra("IdTexto" + x, IdTexto[x]);
				Log.e("TAG4", QuestaoAcertada[x]);
			}

			// adiciona pontos no banco de pontuacoes e avanca a fase
			int Faseatual = Integer.parseInt(Fase)+1;
			// Reads the stored xp first so that the rounded sum of old xp and this run's score
			// replaces it.
			int PontosAtuais = Integer.parseInt(new BD(ProvaActivity.this).pegaDados(id)[0]);
				Log.e("TAG32",  Faseatual + " || " + pontuacao);
				bDq.AlterarDados("pontuacoes", "xp", Long.toString(Math.round(PontosAtuais + pontuacao)), id);
				bDq.AlterarDados("pontuacoes", "fase", Integer.toString(Faseatual), id);

			startActivity(intent);
			finish();
		}else{
			// DadosQuestao layout: 0 statement, 1 to 5 options A to E, 6 text id, 7 correct answer
			// text.
			String DadosQuestao[] = new ProvasAvulsas().ProvasAvulsasQuestoes(Materia,Fase,Questão);

			Enunciado.setText(DadosQuestao[0]);
			QuestaoA.setText(DadosQuestao[1]);
			QuestaoB.setText(DadosQuestao[2]);

			// An empty option hides its view, so a question can show two to five options; VISIBLE
			// is set again because the same views are reused for every question.
			if (DadosQuestao[3].equals("")){
				QuestaoC.setVisibility(View.GONE);
			}else {
				QuestaoC.setVisibility(View.VISIBLE);
				QuestaoC.setText(DadosQuestao[3]);
			}
			if (DadosQuestao[4].equals("")){
				QuestaoD.setVisibility(View.GONE);
			}else {
				QuestaoD.setVisibility(View.VISIBLE);
				QuestaoD.setText(DadosQuestao[4]);
			}
			if (DadosQuestao[5].equals("")){
				QuestaoE.setVisibility(View.GONE);
			}else {
				QuestaoE.setVisibility(View.VISIBLE);
				QuestaoE.setText(DadosQuestao[5]);
			}
			IdDoTexto = DadosQuestao[6];
			TituloProva.setText(new TitulosProvas().Titulos(DadosQuestao[6]));
			RespostaDaQuestao = DadosQuestao[7];
			// Title shows progress such as "Prova (3/10)".
			toolbar.setTitle("Prova ("+ Questão + "/10)");
		}
	}
	/**
	 * Opens the text tied to the current question, then asks Ads to show the interstitial loaded
	 * in onCreate.
	 */
	public void AbreTexto(View view){
		Intent intent = new Intent(ProvaActivity.this,TextoProvasActivity.class);
		intent.putExtra("Id",IdDoTexto);
		intent.putExtra("Preview","n");
		startActivity(intent);
		ads.abreTelaAnuncio();
	}
	public void RespondeQuestao(View view){
		// um toque a mais na última questão chega antes de a tela fechar
		if (Questão == 11) {
			return;
		}
		// The answer is judged by the tapped view's text, so an option must match DadosQuestao[7]
		// exactly to count as correct.
		TextView tv = (TextView) view;
		// Stored before advancing, because Inicializa replaces IdDoTexto with the next question's
		// text id.
		IdTexto[Questão] = IdDoTexto;

		if (tv.getText().toString().equals(RespostaDaQuestao)){
			QuestaoAcertada[Questão] = "Correta";
			Acertos++;
			Questão++;
			Inicializa();
		}else{
			QuestaoAcertada[Questão] = "Errada";
			Questoes[Questão] = tv.getText().toString();
			Questão++;
			Inicializa();

		}
	}
}
