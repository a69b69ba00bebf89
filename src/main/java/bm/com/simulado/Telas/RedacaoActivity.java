/*
 * Essay screen with two modes in one activity: the main layout built by Inicializa, showing login
 * state and coin balance, and the payment layout built by InicializaPagamento, which loads the
 * plans page in a WebView. Inicializa inflates the main layout again and rebinds its views, so it
 * is also how the activity returns from payment. VerificaLogado reads the local profile and, when
 * an account is logged in, starts PegaInfosUser, whose result arrives in ReturnDados. The pagando
 * flag tells back and home which mode is showing. Page scripts call metodoActivity, which acts
 * only when the current page's host equals the plans URL's host.
 */
package bm.com.simulado.Telas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.JsonPost.IgnoraAds;
import bm.com.simulado.JsonPost.PegaInfosUser;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

import org.json.JSONObject;

public class RedacaoActivity extends AppCompatActivity {
	private LinearLayout LayLogadoRedacao,SuperiorMain;
	private TextView qntCoins,TextMensaPossui;
	private Toolbar toolbar;
	private boolean Logado = false,pagando = false;
	private String email,coins,tela = "main",idNet;
	private ProgressBar ProgressCarregando;

	private WebView webViewPagar;
	/**
	 * volatile because metodoActivity runs on a WebView background thread, while the page
	 * callbacks write hostPagina on the UI thread.
	 */
	private volatile String hostPagar, hostPagina;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Inicializa();
	}

	public void Inicializa(){
		setContentView(R.layout.activity_redacao_main);
		toolbar = findViewById(R.id.toolbar);
		LayLogadoRedacao = findViewById(R.id.LayLogadoRedacao);
		qntCoins = findViewById(R.id.qntCoins);
		TextMensaPossui = findViewById(R.id.TextMensaPossui);
		ProgressCarregando = findViewById(R.id.ProgressCarregando);
		SuperiorMain = findViewById(R.id.SuperiorMain);


		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}

		VerificaLogado();
		// A "tela" extra of "planos" opens payment at once; back and home remove the extra so the
		// next Inicializa stays on the main layout.
		if (getIntent().getStringExtra("tela") != null && getIntent().getStringExtra("tela").equals("planos")){
			VerPlanos(null);
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		VerificaLogado();
	}
	public void VerificaLogado(){
		String[] dados = new BD(RedacaoActivity.this).PegaDadosPerfil();
		// Profile index 0 equal to "0" means no account is logged in; otherwise it is the id later
		// placed in the plans URL.
		if (dados[0].equals("0")){
			LayLogadoRedacao.setVisibility(View.GONE);
			TextMensaPossui.setText("Você não está Logado.");
			ProgressCarregando.setVisibility(View.GONE);
			Logado = false;
			SuperiorMain.setVisibility(View.GONE);
		}else{
			LayLogadoRedacao.setVisibility(View.VISIBLE);
			// Shows 0 until ReturnDados delivers the real balance.
			qntCoins.setText(0 + " ");
			TextMensaPossui.setText("Você possui:");
			SuperiorMain.setVisibility(View.VISIBLE);
			Logado = true;
			PegaInfosUser pegaInfosUser = new PegaInfosUser();
			pegaInfosUser.exect(RedacaoActivity.this,"telaRedacao");
			pegaInfosUser.execute();
		}
	}
	public void VerPlanos(View view){
		if (!Logado){
			startActivity(new Intent(RedacaoActivity.this,LogarActivity.class));
			Toast.makeText(RedacaoActivity.this,"Você precisa se Logar primeiro!",Toast.LENGTH_SHORT).show();
		}else {
			InicializaPagamento();
		}
	}
	public void AbreRedacoesFeitas(View view){
		Intent intent = new Intent(RedacaoActivity.this,RedacoesMinhasActivity.class);
		// coins is null until ReturnDados has run, so the extra may be missing.
		intent.putExtra("coins",coins);
		startActivity(intent);
	}
	public void FazerRedacao(View view){
		Intent intent = new Intent(RedacaoActivity.this,RedacaoFazerActivity.class);
		intent.putExtra("coins",coins);
		startActivity(intent);
	}
	public void ReturnDados(String coins,String Email){
		this.coins  = coins;
		this.email = Email;

		// A zero balance hides the balance panel; the progress bar is hidden in both cases.
		if(!coins.equals("0")) {
			qntCoins.setText(coins + " ");
			TextMensaPossui.setText("Você possui:");
			LayLogadoRedacao.setVisibility(View.VISIBLE);
		}else{
			LayLogadoRedacao.setVisibility(View.GONE);
		}
		ProgressCarregando.setVisibility(View.GONE);

	}




	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	public void InicializaPagamento(){
		BD bdg = new BD(RedacaoActivity.this);
		String[] dados = bdg.PegaDadosPerfil();
		// Checks the local profile again as well as Logado, since the profile may have changed
		// since VerificaLogado ran.
		if (dados[0].equals("0") || !Logado){
			startActivity(new Intent(RedacaoActivity.this,LogarActivity.class));
			return;
		}
		idNet = dados[0];
		setContentView(R.layout.activity_redacao_pagar);

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}


		webViewPagar = findViewById(R.id.webViewPagar);
		final LinearLayout ProgressBarPagar = findViewById(R.id.ProgressBarPagar);

		webViewPagar.getSettings().setJavaScriptEnabled(true);
		// Registers this activity as "pocwebview" so page scripts can call metodoActivity.
		webViewPagar.addJavascriptInterface(this, "pocwebview");
		String url = new Conect().ServidorPagar("planos.php?id=" + idNet);
		// Records the expected host before loading, and clears hostPagina so no page passes the
		// check until one reports its own host.
		hostPagar = Uri.parse(url).getHost();
		hostPagina = null;
		webViewPagar.loadUrl(url);
		pagando = true;
		// With multiple windows enabled, links that open a new window reach onCreateWindow.
		webViewPagar.getSettings().setSupportMultipleWindows(true);
		webViewPagar.setWebChromeClient(new WebChromeClient(){
			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog,
			                              boolean isUserGesture, Message resultMsg) {

				// The hit-test extra is the URL of the last touched link; returning false creates
				// no new WebView window, and the link opens outside the app instead.
				WebView.HitTestResult result = view.getHitTestResult();
				String data = result.getExtra();
				// uma janela aberta por script, sem link tocado, não traz endereço
				if (data == null) {
					return false;
				}
				Context context = view.getContext();
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
				context.startActivity(browserIntent);
				return false;
			}
		});



		webViewPagar.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// The host is updated at both the start and the finish of each navigation, so it
				// follows redirects.
				hostPagina = url != null ? Uri.parse(url).getHost() : null;
				webViewPagar.setVisibility(View.GONE);
				ProgressBarPagar.setVisibility(View.VISIBLE);
				Log.e("TAG5", "foi1");
			}

			@Override
			public void onPageFinished(WebView view, String url){
				hostPagina = url != null ? Uri.parse(url).getHost() : null;
				webViewPagar.setVisibility(View.VISIBLE);
				ProgressBarPagar.setVisibility(View.GONE);
				Log.e("TAG5", "foi2 ||");
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				//Utilizado para carregar o Novo URL no webView
				view.loadUrl(url);
				// Returning true after loadUrl keeps every navigation inside this WebView.
				return true;
			}
		});

	}

	@Override
	public void onBackPressed() {
		if (pagando){
			// Back first walks the WebView history; with none left, it rebuilds the main layout.
			if (webViewPagar.canGoBack()) {
				webViewPagar.goBack();
			}else{
				getIntent().removeExtra("tela");
				Inicializa();
				pagando = false;
			}
		}else{
			pagando = false;
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			if (pagando) {
				getIntent().removeExtra("tela");
				Inicializa();
				pagando = false;
			}else {
				finish();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@JavascriptInterface
	public void metodoActivity(String response) {
		Log.i("MainActivity", "Dados Recebidos: \n" + response);
		String hostEsperado = hostPagar;
		// Case-insensitive comparison; a null hostPagina never matches.
		if (hostEsperado == null || !hostEsperado.equalsIgnoreCase(hostPagina)) {
			Log.e("MainActivity", "Origem da pagina nao reconhecida");
			return;
		}
		try
		{
			JSONObject object = new JSONObject(response);
			// The response must be JSON with "param_status"; a missing key or bad JSON throws and
			// shows the same message as a non-approved status.
			String acao = object.getString("param_status");
			if (acao.equals("aprovado")){
				Toast.makeText(RedacaoActivity.this,"Pagamento APROVADO!",Toast.LENGTH_SHORT).show();
				// Opens a fresh RedacaoActivity and finishes this one, so the balance is loaded
				// again; IgnoraAds runs with an empty argument.
				startActivity(new Intent(RedacaoActivity.this,RedacaoActivity.class));
				IgnoraAds ignoraAds = new IgnoraAds();
				ignoraAds.exect(RedacaoActivity.this);
				ignoraAds.execute("");
				finish();
			}else{
				Toast.makeText(RedacaoActivity.this,"Ocorreu algum erro, Contate o Suporte.",Toast.LENGTH_SHORT).show();
			}

		}
		catch (Exception ex) {
			Log.e("MainActivity", ex.getMessage());
			Toast.makeText(RedacaoActivity.this,"Ocorreu algum erro, Contate o Suporte.",Toast.LENGTH_SHORT).show();
		}
	}
}
