/*
 * Holds one library track as given, with no checks; path has no getter and is read as a field
 * within the package.
 */
package com.Zenvemex.MusicPlayer;

/**
 * One song of the device's media library. PlaylistStorage keeps it as JSON by its field names.
 */
public class Song {
    String path, title, artist;

    public Song(String path, String title, String artist) {
        this.path = path;
        this.title = title;
        this.artist = artist;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }
}
