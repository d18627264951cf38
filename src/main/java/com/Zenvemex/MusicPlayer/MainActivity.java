/*
 * Reads the device's music rows from MediaStore once in onCreate into songs; SongAdapter shows
 * them, and the row-tap listener hands the tapped position to playSong. Every tap shares one
 * MediaPlayer plus state and playingIndex, and together these decide whether a tap toggles the
 * current song or starts another. Starting another song first saves the whole list and the chosen
 * index through PlaylistStorage. It then plays the file and opens NowPlaying with the
 * application's config and the song's title and artist. The player lives as long as the activity
 * and is released in onDestroy.
 */
package com.Zenvemex.MusicPlayer;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.Zenvemex.MusicPlayer.extendable.UILApplication;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The device's songs; a tap plays one and opens NowPlaying, a tap on the playing song pauses or
 * resumes it.
 */
public class MainActivity extends AppCompatActivity {
    ArrayList<Song> songs = new ArrayList<Song>();
    MediaPlayer player = new MediaPlayer();
    /**
     * Null until the first song starts; it is read only when the tapped row equals playingIndex.
     */
    PlaybackState state;
    /**
     * -1 matches no row, so the first tap always takes the new-song path.
     */
    int playingIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The projection order DATA, TITLE, ARTIST fixes getString(0), (1) and (2) below. The
        // IS_MUSIC filter drops rows stored with 0, such as ringtones, and TITLE ASC sets the list
        // order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC");
        // A null cursor leaves songs empty and the list blank.
        if (cursor != null) {
            while (cursor.moveToNext())
                songs.add(new Song(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            cursor.close();
        }
        RecyclerView recyclerView = findViewById(R.id.songs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SongAdapter(songs, this));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playSong(position);
            }
        }));
    }

    void playSong(int position) {
        // A tap on the same row pauses or starts in place, with no reset, so playback resumes
        // where it stopped and no NowPlaying opens.
        if (position == playingIndex) {
            if (state == PlaybackState.PLAYING) {
                player.pause();
                state = PlaybackState.PAUSED;
            } else {
                player.start();
                state = PlaybackState.PLAYING;
            }
            return;
        }
        // Saved before playback, so the list and index are stored even if the file then fails to
        // play.
        PlaylistStorage storage = new PlaylistStorage(this);
        storage.saveSongs(songs);
        storage.saveIndex(position);
        Song song = songs.get(position);
        try {
            // reset returns the player to idle, which setDataSource needs after a previous song;
            // prepare blocks until the file is ready.
            player.reset();
            player.setDataSource(song.path);
            player.prepare();
            player.start();
            state = PlaybackState.PLAYING;
            playingIndex = position;
        } catch (IOException e) {
            Log.e("MainActivity", "cannot play " + song.path, e);
        }
        Intent intent = new Intent(this, NowPlaying.class);
        // The application must be a UILApplication, or this cast throws ClassCastException.
        intent.putExtra("config", ((UILApplication) getApplication()).getBase());
        intent.putExtra("songTitle", song.getTitle());
        intent.putExtra("songArtist", song.getArtist());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
