/*
 * Screen showing the current song's title and artist, both read from the launching intent's string
 * extras, with an optional banner ad. The serialized config extra decides whether the banner is
 * added and which ad unit it uses. The activity keeps no other state.
 */
package com.Zenvemex.MusicPlayer;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zenvemex.MusicPlayer.extendable.MusicPlayerBase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import dyanamitechetan.vusikview.VusikView;

public class NowPlaying extends android.support.v7.app.AppCompatActivity {
    public MusicPlayerBase config;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a config extra of this type; if it is absent, config is null and
        // the bannerEnabled check below throws.
        config = (MusicPlayerBase) getIntent().getSerializableExtra("config");
        // set content view
        setContentView(R.layout.activity_now_playing);

        // Skipped when getSupportActionBar() returns null.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // ads
       if (config.bannerEnabled) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(config.bannerId);
            // SMART_BANNER lets the ad's size follow the screen width.
            adView.setAdSize(AdSize.SMART_BANNER);
            // The banner goes into the view with id img, so that view must be a RelativeLayout or
            // this line throws.
            RelativeLayout layout = findViewById(R.id.img);
            layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
        // A missing extra yields null, which leaves that text view blank.
        String songTitle = getIntent().getStringExtra("songTitle");
        String songArtist = getIntent().getStringExtra("songArtist");
        VusikView vusik = findViewById(R.id.vusik);
        TextView title = findViewById(R.id.songTitle);
        TextView artist = findViewById(R.id.songArtist);
        title.setText(songTitle);
        artist.setText(songArtist);
        vusik.a();
    }
}
