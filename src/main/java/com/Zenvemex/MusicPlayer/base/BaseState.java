/*
 * A plain settings holder with public fields, one setter each, no getters and no checks, so
 * readers use the fields directly. Unset flags stay false and unset strings stay null, so a config
 * that sets nothing leaves every feature off. No serialVersionUID is declared, so Java computes
 * one from the class's shape, and changing the fields changes it.
 */
package com.Zenvemex.MusicPlayer.base;

import java.io.Serializable;

/**
 * The ad settings SplashActivity reads from the remote config. Serializable, so it can travel as
 * the "config" intent extra.
 */
public class BaseState implements Serializable {
    public boolean bannerEnabled, interstitialEnabled, viralityEnabled, moreAppsEnabled;
    public String bannerId, interstitialId, moreAppsUrl;
    /**
     * Three text-and-url pairs, each field set on its own; nothing here keeps a text and its url
     * in step.
     */
    public String item1Text, item1Url, item2Text, item2Url, item3Text, item3Url;

    public void setBannerEnabled(boolean bannerEnabled) { this.bannerEnabled = bannerEnabled; }

    public void setBannerId(String bannerId) { this.bannerId = bannerId; }

    public void setInterstitialEnabled(boolean interstitialEnabled) { this.interstitialEnabled = interstitialEnabled; }

    public void setInterstitialId(String interstitialId) { this.interstitialId = interstitialId; }

    public void setViralityEnabled(boolean viralityEnabled) { this.viralityEnabled = viralityEnabled; }

    public void setMoreAppsEnabled(boolean moreAppsEnabled) { this.moreAppsEnabled = moreAppsEnabled; }

    public void setMoreAppsUrl(String moreAppsUrl) { this.moreAppsUrl = moreAppsUrl; }

    public void setItem1Text(String item1Text) { this.item1Text = item1Text; }

    public void setItem1Url(String item1Url) { this.item1Url = item1Url; }

    public void setItem2Text(String item2Text) { this.item2Text = item2Text; }

    public void setItem2Url(String item2Url) { this.item2Url = item2Url; }

    public void setItem3Text(String item3Text) { this.item3Text = item3Text; }

    public void setItem3Url(String item3Url) { this.item3Url = item3Url; }
}
