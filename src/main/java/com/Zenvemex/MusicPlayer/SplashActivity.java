/*
 * Splash screen that turns the remote config response into ad and menu settings, then shows an
 * interstitial before moving on. onConfigReceived copies each key into adSettings and calls
 * loadInterstitial. The ad listener calls openMainActivity when the ad closes or fails to load,
 * which hands adSettings to the application and starts MainActivity. inForeground, set by the
 * lifecycle methods, decides whether a loaded ad is shown at once or from onStart when the user
 * returns.
 */
package com.Zenvemex.MusicPlayer;

import android.content.Intent;
import android.os.Bundle;

import com.Zenvemex.MusicPlayer.base.BaseActivity;
import com.Zenvemex.MusicPlayer.extendable.MusicPlayerBase;
import com.Zenvemex.MusicPlayer.extendable.UILApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends BaseActivity {
    /**
     * True between onStart and onStop; onAdLoaded reads it so that no ad is shown while the
     * activity is stopped.
     */
    boolean inForeground;
    /**
     * Filled in by onConfigReceived and handed whole to the application in openMainActivity.
     */
    final MusicPlayerBase adSettings = new MusicPlayerBase();


    public void openMainActivity(MusicPlayerBase base) {
        ((UILApplication) getApplication()).setBase(base);
        // Finishing right after the start removes the splash from the back stack, so Back does not
        // return to it.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // close this activity
        finish();
    }

    @Override
    public void onConfigReceived(String responseString, Boolean status) {
        // getJsonString yields null for a missing key or an invalid response, so each check below
        // treats null as not configured.
        String AdmobBanner = parser.getJsonString(responseString, "AdmobBanner");
        String AdmobInterstitial = parser.getJsonString(responseString, "AdmobInterstitial");
        String viral = parser.getJsonString(responseString, "Virality");

        String MoreApps = parser.getJsonString(responseString, "MoreAppsUrl");
        String item1_text= parser.getJsonString(responseString, "item1_text");
        String item2_text= parser.getJsonString(responseString, "item2_text");
        String item3_text= parser.getJsonString(responseString, "item3_text");
        String item1_url= parser.getJsonString(responseString, "item1_url");
        String item2_url= parser.getJsonString(responseString, "item2_url");
        String item3_url= parser.getJsonString(responseString, "item3_url");

        //Write code for Banner
        if (AdmobBanner != null && !AdmobBanner.isEmpty()) {
            adSettings.setBannerEnabled(true);
            adSettings.setBannerId(AdmobBanner);
        } else adSettings.setBannerEnabled(false);
        //interstitial code extension
        if (AdmobInterstitial != null && !AdmobInterstitial.isEmpty()) {

            initInterstitial(AdmobInterstitial);
            adSettings.setInterstitialEnabled(true);
            adSettings.setInterstitialId(AdmobInterstitial);
        } else {
            adSettings.setInterstitialEnabled(false);
        }
        // Only "1" enables virality, and null, empty or "0" disable it; any other value, such as
        // "2", leaves the setting as it was.
        if (viral != null && !viral.isEmpty() && !viral.equalsIgnoreCase("0")) {
            if(viral.equalsIgnoreCase("1")){
                adSettings.setViralityEnabled(true);
            }
        } else adSettings.setViralityEnabled(false);
        // A MoreAppsUrl of "0" turns the feature off, just as a missing or empty value does.
        if (MoreApps != null && !MoreApps.isEmpty() && !MoreApps.equalsIgnoreCase("0")) {
            adSettings.setMoreAppsEnabled(true);
            adSettings.setMoreAppsUrl(MoreApps);
        } else adSettings.setMoreAppsEnabled(false);

        //Extras
        if(item1_text!=null && item1_url!=null) {
            adSettings.setItem1Text(item1_text); adSettings.setItem1Url(item1_url);
        }
        if(item2_text!=null && item2_url!=null) {
            adSettings.setItem2Text(item2_text); adSettings.setItem2Url(item2_url);
        }
        if(item3_text!=null && item3_url!=null) {
            adSettings.setItem3Text(item3_text); adSettings.setItem3Url(item3_url);
        }
        // Load ads
        loadInterstitial();
    }

    public void loadInterstitial() {
        // Both branches load an interstitial and send the user to MainActivity when it closes or
        // fails. They differ only in the ad unit id, which is taken from the config here and
        // written into the code in the else branch.
        if(adSettings.interstitialEnabled) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(adSettings.interstitialId);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    openMainActivity(adSettings);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    openMainActivity(adSettings);
                }

                @Override
                public void onAdLoaded() {
                    // An ad that loads while the activity is stopped is shown from onStart.
                    if (inForeground)
                        interstitialAd.show();
                }
            });
        }
        else {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    openMainActivity(adSettings);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    openMainActivity(adSettings);
                }

                @Override
                public void onAdLoaded() {
                    if (inForeground)
                        interstitialAd.show();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        inForeground = false;
    }

    @Override
    public void onRestart () {
        super.onRestart();
        inForeground = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        inForeground = true;
        // Shows an ad that finished loading while the activity was stopped; the null check covers
        // a start before any interstitial exists.
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared here, so an ad that loads after the user leaves waits for onStart instead of
        // showing.
        inForeground = false;
    }

}
