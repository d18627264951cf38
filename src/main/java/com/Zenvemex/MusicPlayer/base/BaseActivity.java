/*
 * On create it builds an ApiClient and sends one hello with the package name and the default
 * locale's country code, for example com.Zenvemex.MusicPlayer and US. Retrofit's callback passes
 * either the reply's JSON text with status true or the error message with status false to the
 * subclass's onConfigReceived, so that method must handle both. initInterstitial is separate: it
 * only creates the ad with its unit id and neither loads nor shows it.
 */
package com.Zenvemex.MusicPlayer.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.Zenvemex.MusicPlayer.api.ApiClient;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.JsonElement;

import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks the app-builder server for this package's settings on create; the reply, or a failure,
 * goes to onConfigReceived.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ApiClient parser;
    /**
     * Null until initInterstitial runs.
     */
    protected InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parser = new ApiClient();
        parser.api.sendHello(getPackageName(), Locale.getDefault().getCountry(), new Callback<JsonElement>() {
            @Override
            public void success(JsonElement json, Response response) {
                onConfigReceived(json.toString(), true);
            }

            // String.valueOf turns a null error message into the text "null", so onConfigReceived
            // never gets a null string.
            @Override
            public void failure(RetrofitError error) {
                // not JSON, so every value parses to null
                onConfigReceived(String.valueOf(error.getMessage()), false);
            }
        });
    }

    public void initInterstitial(String adUnitId) {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);
    }

    public abstract void onConfigReceived(String responseString, Boolean status);
}
