/*
 * Stand-in for the mobile ad SDK: the reward handed over after a rewarded video.
 */
package com.google.android.gms.ads.reward;

/**
 * Unlike the SDK's, this declares no getAmount or getType.
 */
public interface RewardItem {
}
