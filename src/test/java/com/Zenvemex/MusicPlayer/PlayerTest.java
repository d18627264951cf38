/*
 * Robolectric checks of MainActivity, NowPlaying and PlaylistStorage. Each test seeds only the
 * library rows it needs through DeviceStart and reuses its tap and next helpers. app is the
 * running UILApplication, so a config set on it is the one playSong copies into the NowPlaying
 * intent.
 */
package com.Zenvemex.MusicPlayer;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zenvemex.MusicPlayer.extendable.MusicPlayerBase;
import com.Zenvemex.MusicPlayer.extendable.UILApplication;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The song list, choosing a song, Now Playing, the last playlist. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    UILApplication app = (UILApplication) RuntimeEnvironment.getApplication();

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheMusicOrderedByTitle() {
        // Inserted out of title order, so Autumn in row 0 shows the TITLE ASC sort.
        DeviceStart.addSong("/m/b.mp3", "Blue", "Band B", 1);
        DeviceStart.addSong("/m/a.mp3", "Autumn", "Band A", 1);
        // With IS_MUSIC 0, only two of the three inserted rows may be listed.
        DeviceStart.addSong("/m/ring.mp3", "Ringtone", "Phone", 0);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.songs);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("Autumn", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Band B", ((TextView) list.getChildAt(1).findViewById(R.id.artist)).getText().toString());
    }

    @Test
    public void aTapPlaysSavesAndOpensNowPlayingAndATapOnItPauses() throws Exception {
        DeviceStart.playAnyPath();
        DeviceStart.addSong("/m/a.mp3", "Autumn", "Band A", 1);
        DeviceStart.addSong("/m/b.mp3", "Blue", "Band B", 1);
        // Must be on app before the tap, since playSong reads it then; the banner check below
        // expects bannerEnabled true to put a banner in NowPlaying.
        MusicPlayerBase config = new MusicPlayerBase();
        config.setBannerEnabled(true);
        app.setBase(config);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.songs);
        // Row 1 is Blue, at position 1 in title order.
        DeviceStart.tap(list, 1);
        PlaylistStorage storage = new PlaylistStorage(app);
        assertEquals(1, storage.getIndex());
        // Blue at index 1 shows that the whole ordered list was saved, not just the chosen song.
        assertEquals("Blue", storage.getSongs().get(1).getTitle());
        assertTrue(main.player.isPlaying());
        assertEquals(PlaybackState.PLAYING, main.state);

        // next consumes the started intent, so the later null check sees only what the second tap
        // starts.
        NowPlaying nowPlaying = (NowPlaying) DeviceStart.next(main);
        assertEquals("Blue", text(nowPlaying, R.id.songTitle));
        assertEquals("Band B", text(nowPlaying, R.id.songArtist));
        assertFalse(nowPlaying.getSupportActionBar().isShowing());
        // With bannerEnabled, the first child of R.id.img is the banner.
        assertTrue(((ViewGroup) nowPlaying.findViewById(R.id.img)).getChildAt(0) instanceof AdView);

        // The same row again takes the toggle path: it pauses and starts no new activity.
        DeviceStart.tap(list, 1);
        assertFalse(main.player.isPlaying());
        assertEquals(PlaybackState.PAUSED, main.state);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void nowPlayingHasNoBannerWhenItIsOff() {
        // A fresh config has bannerEnabled false, so R.id.img stays empty.
        Intent intent = new Intent(app, NowPlaying.class).putExtra("config", new MusicPlayerBase());
        NowPlaying nowPlaying = Robolectric.buildActivity(NowPlaying.class, intent).setup().get();
        assertEquals(0, ((ViewGroup) nowPlaying.findViewById(R.id.img)).getChildCount());
    }

    @Test
    public void playlistStorageKeepsTheLastPlaylistUntilCleared() {
        PlaylistStorage storage = new PlaylistStorage(app);
        // Empty storage reads as index -1 and null songs, the same values clearStorage restores.
        assertEquals(-1, storage.getIndex());
        assertNull(storage.getSongs());
        storage.saveIndex(0);
        storage.saveSongs(new ArrayList<Song>(Collections.singletonList(new Song("/m/a.mp3", "Autumn", "Band A"))));
        assertEquals(0, storage.getIndex());
        // path is read as the field, checking that it survives the save and load.
        assertEquals("/m/a.mp3", storage.getSongs().get(0).path);
        assertEquals("Band A", storage.getSongs().get(0).getArtist());
        storage.clearStorage();
        assertEquals(-1, storage.getIndex());
        assertNull(storage.getSongs());
    }
}
