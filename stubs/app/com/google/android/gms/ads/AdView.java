/*
 * Stand-in for the mobile ad SDK: the banner view of the layouts. A load always succeeds: the
 * banner then shows a plain "Anúncio" placeholder and reports onAdLoaded on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored and a load never fails or uses the network, unlike the Google Mobile
     * Ads SDK, which fetches an ad and may report onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView anuncio = new TextView(getContext());
                anuncio.setText("Anúncio");
                anuncio.setGravity(Gravity.CENTER);
                anuncio.setBackgroundColor(Color.LTGRAY);
                anuncio.setTextColor(Color.BLACK);
                addView(anuncio, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
