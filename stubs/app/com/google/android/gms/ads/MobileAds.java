/*
 * Stand-in for the mobile ad SDK: its entry point. There is no SDK to start; each call for a
 * rewarded video gives a new one.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    /**
     * The SDK instead returns one shared singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
