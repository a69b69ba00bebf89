/*
 * Shows Google Mobile Ads banners, interstitials and rewarded videos, and lets the user earn a
 * banner-free period by watching a rewarded video to the end. Both the constructor's check and the
 * reward path run an IgnoraAds task that posts to the SolicitaData.php endpoint; exect picks
 * whether the reply is stored in the profile database or only decides the banner's visibility. The
 * video callbacks share NaoAssistido: onRewardedVideoCompleted clears it before the close callback
 * runs, which separates a full viewing from an early close. loadRewardedVideoAd must precede
 * ExibeAdsVideo, and loadInterstitial must precede abreTelaAnuncio, since both show methods
 * dereference the ad objects those loaders create.
 */
package bm.com.simulado.Ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Sql.BD;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Handles banner, interstitial and rewarded-video ads for one screen: ct and mAdView belong to
 * the instance, so its IgnoraAds tasks act on that screen's banner and nothing outlives it.
 */
public class Ads implements RewardedVideoAdListener {
    private Context ct;
    private AdView mAdView ;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * True until a video completes; onRewardedVideoStarted and onRewardedVideoAdClosed read it,
     * and the close callback sets it back to true after a full viewing.
     */
    private boolean NaoAssistido = true;
    /**
     * Fixed false here; when true, the banner is hidden and rewarded videos are neither loaded nor
     * shown, while interstitials are unaffected.
     */
    private boolean MODOPAGO = false;

    public Ads(Context ctx, AdView adv) {

        this.ct =ctx ;
        this.mAdView =adv ;

        MobileAds.initialize(ct, "ca-app-pub-XXXXXXXXXXXXXXXX~APP_ID");
        // Without a banner view the constructor stops after SDK init. loadBanner and the status
        // check below use mAdView, so they need it to be non-null.
        if(mAdView==null){
            return;
        }
        if(MODOPAGO){
            mAdView.setVisibility(View.GONE);
            return;
        }
        // exect(false) makes this a status check of the stored ad-free date. A reply of "maior"
        // hides the banner, and nothing is stored.
        IgnoraAds ignor=new IgnoraAds();
        ignor.exect(false);
        // Element 5 of the profile data from BD is posted as the data parameter, and the reply is
        // judged in onPostExecute.
        ignor.execute(new BD(ct).PegaDadosPerfil()[5]);

    }


    public void loadInterstitial() {
        mInterstitialAd = new InterstitialAd(ct);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void loadRewardedVideoAd() {
        if(MODOPAGO){
            return;
        }
        // Each call fetches the SDK's rewarded-video instance and registers this object as its
        // listener before requesting a new ad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(ct);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_UNIT_ID",
                new AdRequest.Builder().build());
    }


    public void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Needs a non-null mAdView, which the constructor's early return does not guarantee for
        // callers.
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("Tag6", "onAdLoaded()");

            }

            @Override
            public void onAdFailedToLoad(int erro) {
                Log.e("Tag6", "onAdFailedToLoad() "+erro);
            }

            @Override
            public void onAdOpened() {
                Log.e("Tag6", "onAdOpened()");
            }

            @Override
            public void onAdClicked() {
                Log.e("Tag6", "onAdClicked()");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("Tag6", "onAdLeftApplication()");
            }

            @Override
            public void onAdClosed() {
                Log.e("Tag6", "onAdClosed()");
            }
        });
    }


    public void ExibeAdsVideo(){
        if(MODOPAGO){
            return;
        }
        // mRewardedVideoAd is assigned only in loadRewardedVideoAd, so that method must have run
        // before this one.
        if (mRewardedVideoAd.isLoaded()) {
            // The flag is set before showing, so the close callback reports a cancel unless
            // onRewardedVideoCompleted clears it first; the reload right after show prepares the
            // next video.
            NaoAssistido = true;
            mRewardedVideoAd.show();
            loadRewardedVideoAd();

        } else {
            Toast.makeText(ct, "Video indisponível, Aguarde alguns SEGUNDOS para carregar o video, e tente NOVAMENTE!", Toast.LENGTH_SHORT).show();
        }
    }

    public void videoViewComplet (){
        // Add mode with an empty data value: onPostExecute stores whatever the server returns as
        // the new ignoraAds value.
        loadRewardedVideoAd();
        IgnoraAds ignor=new IgnoraAds();
        ignor.exect(true);
        ignor.execute("");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("TAG4", "onRewarded()");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("TAG4", "onRewardedVideoAdLeftApplication()");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("TAG4", "onRewardedVideoAdClosed()");
        // Still true means the video closed before completion; after a full viewing the flag was
        // false and is reset here for the next video.
        if (NaoAssistido) {
            Toast.makeText(ct, "Remover anuncio CANCELADO!", Toast.LENGTH_SHORT).show();
        } else {
            NaoAssistido = true;
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.e("TAG4", "onRewardedVideoAdFailedToLoad()");
        // A failed load starts a new request at once; nothing here counts or delays the retries.
        loadRewardedVideoAd();
        Log.e("TAG4", "tento");

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e("TAG4", "onRewardedVideoAdLoaded()");

    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("TAG4", "onRewardedVideoAdOpened()");

    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e("TAG4", "onRewardedVideoStarted()");
        if (NaoAssistido) {
            Toast.makeText(ct, "Assista o video INTEIRO sem fechar.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.e("TAG4", "onRewardedVideoCompleted()");
        // Clearing the flag before videoViewComplet means the later close callback skips the
        // cancel message.
        NaoAssistido = false;
        videoViewComplet();
    }

    /**
     * Each instance runs once, as AsyncTask requires, so every request builds a new one and calls
     * exect before execute to pick the mode.
     */
    public class IgnoraAds extends AsyncTask<String, String, String> {

        private String data;
        /**
         * Set to 1 only when the request throws IOException; onPostExecute then treats the
         * exception text as a failure.
         */
        private int erro = 0;
        /**
         * True stores the reply in the profile database; false only uses the reply to decide
         * whether the banner is hidden.
         */
        private boolean Add = false;

        public void exect(boolean value) {
            Add = value;
        }

        @Override
        public String doInBackground(String... strings) {

            data = strings[0];
            String post;
            try {
                // The single argument is form-encoded, so for example "a b" is posted as data=a+b.
                post = "data=" + URLEncoder.encode(data, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                post = "data=" + data;
                e1.printStackTrace();
            }
            BufferedReader reader = null;

            try {
                // Defined URL  where to send data
                Conect cte = new Conect();

                // Conect turns the script name into the full address the request is posted to.
                String endereco = cte.conecta("SolicitaData.php");
                URL url = new URL(endereco);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                // Enables the request body that the form data is written into before the response
                // is read.
                conn.setDoOutput(true);
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("X-DreamFactory-Api-Key", "XXXXXXXXXXXXXXXXXXXX");
                conn.setRequestProperty("X-DreamFactory-Session-Token", "key");
                conn.setRequestProperty("Authorization", "auth");
                conn.setRequestMethod("POST");

                // Get the output stream of Connection
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                //write data
                wr.write(post);
                // Send the request
                wr.flush();
                //close
                wr.close();

                //try to connect
                conn.connect();

                // Get the server response
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Lines are appended without separators, so a multi-line reply reaches
                // onPostExecute as one string.
                StringBuilder sb = new StringBuilder();
                String line = null;

                // Read Server Response
                while ((line = reader.readLine()) != null) {
                    // Append server response in string
                    sb.append(line);
                }
                reader.close();
                return sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
                // Marks the failure for onPostExecute; the returned exception text is then only
                // logged.
                erro = 1;

                return e.toString();
            }
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);


            Log.e("Tag4", s);
            // A reply of exactly "erro" is handled like a connection failure in both modes, so
            // nothing is stored and the banner is left as it is.
            if (erro == 1 || s.equals("erro")) {
                Toast.makeText(ct, "Erro na conexão.", Toast.LENGTH_SHORT).show();
            } else if (Add) {
                BD bd = new BD(ct);
                // The reply text is written unchanged into the ignoraAds field of perfil through
                // AlterarDados.
                bd.AlterarDados("perfil", "ignoraAds", s, 1);
                Toast.makeText(ct, "Os BANNERS serão removidas por 1 HORA!", Toast.LENGTH_SHORT).show();
                // The home screen has no banner: there the date is only stored.
                if (mAdView != null) mAdView.setVisibility(View.GONE);

            } else {

                // Status mode starts only from the constructor after its null check, so mAdView is
                // set here; only the exact reply "maior" hides the banner.
                if (s.equals("maior")) {
                    mAdView.setVisibility(View.GONE);
                    Log.e("Tag4", "if(maior)");
                } else {

                    Log.e("Tag4", "if(Menor)");
                }

            }

        }
    }


    public void abreTelaAnuncio() {
        // mInterstitialAd is created only by loadInterstitial, which must have run before the
        // first call.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        // The listener goes on the instance just shown and only logs its events.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("Tag6.1", "onAdLoaded()");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Tag6.1", "onAdFailedToLoad() "+errorCode);
            }

            @Override
            public void onAdOpened() {
                Log.e("Tag6.1", "onAdOpened()");
            }

            @Override
            public void onAdClicked() {
                Log.e("Tag6.1", "onAdClicked()");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("Tag6.1", "onAdLeftApplication()");
            }

            @Override
            public void onAdClosed() {
                Log.e("Tag6.1", "onAdClosed()");
            }
        });
        // This replaces mInterstitialAd with a new instance, so the next call shows the new ad
        // while the listener above stays on the old one.
        loadInterstitial();
    }


}
