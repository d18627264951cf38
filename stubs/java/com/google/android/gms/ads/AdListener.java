package com.google.android.gms.ads;

/** Stand-in for the ad service's listener (not served): its three callbacks, empty. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
