package bm.com.simulado.Telas;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.AdapterListView.AdapterListViewParceiros;
import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Model.Pessoas;
import bm.com.simulado.R;

import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Partner list from parceiros.php. Each row shows the partner's name and image; tapping the image
 * opens its link.
 */
public class ParceirosActivity extends AppCompatActivity {
	private Ads ads;
	private ListView lvParceiros;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parceiros);
		lvParceiros = findViewById(R.id.ListParceiros);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		AdView mAdView = findViewById(R.id.adView);
		ads = new Ads(this, mAdView);
		ads.loadBanner();

		new BuscaParceiros().execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	private class BuscaParceiros extends AsyncTask<String, Void, List<Pessoas>> {
		@Override
		protected List<Pessoas> doInBackground(String... strings) {
			List<Pessoas> list = new ArrayList<>();
			Conect con = new Conect();
			String jsonStr = con.conectarServidor("parceiros.php?senha=" + con.Senha());
			if (jsonStr != null) {
				try {
					JSONArray dados = new JSONObject(jsonStr).getJSONArray("dados");
					for (int i = 0; i < dados.length(); i++) {
						JSONObject c = dados.getJSONObject(i);
						// The adapter shows getPosicao as the label and opens getNome as the link.
						list.add(new Pessoas(c.getString("link"), "", c.getString("localFoto"), c.getString("nome")));
					}
				} catch (JSONException e) {
					Log.e("Erro", e.toString());
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<Pessoas> list) {
			if (list.isEmpty()) {
				Toast.makeText(ParceirosActivity.this, "Lista vazia!", Toast.LENGTH_SHORT).show();
			}
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.perfil2)
					.showImageOnFail(R.drawable.perfil2)
					.showImageOnLoading(R.drawable.perfil2)
					.cacheInMemory(true)
					.build();
			ImageLoader mImageLoader = ImageLoader.getInstance();
			mImageLoader.init(new ImageLoaderConfiguration.Builder(ParceirosActivity.this)
					.defaultDisplayImageOptions(options)
					.build());
			lvParceiros.setAdapter(new AdapterListViewParceiros(ParceirosActivity.this, list, mImageLoader));
		}
	}
}
