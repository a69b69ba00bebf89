/*
 * Shows the ranking list and the user's own ranking card. onCreate stores the views and the
 * context in static fields, loads the banner and, once every field is set, starts BuscaPosicoes
 * with the "Ranking" tag. The static fields and carregaImg let code that does not hold the
 * activity instance reach these views. carregaImg sets up the shared ImageLoader and draws one
 * image URL into an ImageView, with the same placeholder for an empty URI, a failure, and the
 * loading state.
 */
package bm.com.simulado.Telas;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.JsonPost.BuscaPosicoes;
import bm.com.simulado.R;

import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class RankingActivity extends AppCompatActivity {
	private Ads ads;
	/**
	 * Static fields are reassigned on every onCreate, so they always point at the views of the
	 * most recently created instance.
	 */
	public static ListView lvRanking;
	public static Context ct;
	public static ImageLoader mImageLoader;
	public static TextView pontosRankingPef,nomeRankingPef,PosicaoDoRankingPef;
	public static ImageView profileImageRankingPef;
	public static LinearLayout RankingPessoal;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranking);
		// ct must be set before carregaImg runs, because carregaImg builds the loader
		// configuration from it.
		ct = this;
		lvRanking = findViewById(R.id.ListRanking);
		pontosRankingPef = findViewById(R.id.pontosRankingPef);
		nomeRankingPef = findViewById(R.id.nomeRankingPef);
		PosicaoDoRankingPef = findViewById(R.id.PosicaoDoRankingPef);
		profileImageRankingPef = findViewById(R.id.profileImageRankingPef);
		RankingPessoal = findViewById(R.id.RankingPessoal);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		AdView mAdView = findViewById(R.id.adView);
		ads = new Ads(this,mAdView);
		ads.loadBanner();

		// Started last, after every static view field has been assigned.
		BuscaPosicoes buscaPosicoes = new BuscaPosicoes(RankingActivity.this,"Ranking");
		buscaPosicoes.execute();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Each call builds the options and configuration again and calls init on the singleton;
	 * Universal Image Loader ignores re-initialisation, so only the first configuration takes
	 * effect.
	 */
	public static void carregaImg(String url,final ImageView iv){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.perfil2)
				.showImageOnFail(R.drawable.perfil2)
				.showImageOnLoading(R.drawable.perfil2)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();

		//Aqui está sendo configurado o carregador de imagens
		ImageLoaderConfiguration config = new ImageLoaderConfiguration
				.Builder(ct)
				.defaultDisplayImageOptions(options)
				.memoryCacheSize(50*1024*1024)
				.diskCacheSize(50*1024*1024)
				.threadPoolSize(5)
				.writeDebugLogs()
				.build();

		//Aqui está sendo inicializada a Classe para a Manipulação das Imagens
		mImageLoader = ImageLoader.getInstance();
		// Limits: 50*1024*1024 = 52,428,800 bytes each for the memory and disk caches, and five
		// loader threads.
		mImageLoader.init(config);

		// Passing null options makes the loader use the configuration's default options, which are
		// the placeholder options built above.
		mImageLoader.displayImage(url,iv, null,new ImageLoadingListener() {
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				Log.i("Script", "onLoadingCancelled()");
			}
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				Log.i("Script", "onLoadingComplete()");
			}
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				// The listeners only log; the placeholder from the options stays on screen after a
				// failure.
				Log.i("Script", "onLoadingFailed(" + failReason + ")");
			}
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				Log.i("Script", "onLoadingStarted()");
			}
		},//Aqui é registrado o progresso de download da imagem
				new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view, int current, int total) {
						// Logs the byte counts downloaded so far against the total for the URI.
						Log.i("Script", "onProgressUpdate(" + imageUri + " : " + total + " : " + current + ")");
					}
				}
		);

	}




}
