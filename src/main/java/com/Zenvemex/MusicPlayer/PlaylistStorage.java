/*
 * Persists the last playlist and the current song index in one private SharedPreferences file,
 * storing the playlist as a Gson JSON string. Each method fetches the preferences from the stored
 * context afresh, so the prefs field only holds the latest lookup. Values are written with apply,
 * which returns before the write finishes, while clearStorage uses commit and blocks until the
 * clear is written.
 */
package com.Zenvemex.MusicPlayer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PlaylistStorage {

    private final String storageName=" com.example.MusicPlayer.STORAGE";
    private Context context;
    private SharedPreferences prefs;

    public PlaylistStorage(Context context){
        this.context = context;
    }

    /**
     * Saves the audioIndex to SharedPreferences.
     */
    public void saveIndex(int myIndex){
        prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("audioIndex", myIndex);
        editor.apply();
    }

    /**
     * Retrieves the saved audioIndex, or -1 if none is stored.
     */
    public int getIndex(){
        prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        return prefs.getInt("audioIndex", -1);
    }

    /**
     * Saves the audioArrayList to SharedPreferences as JSON.
     */
    public void saveSongs(ArrayList<Song> myLastPlaylist) {
        prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(myLastPlaylist);
        editor.putString("audioArrayList", json);
        editor.apply();
    }


    /**
     * Retrieves the saved audioArrayList.
     */
    public ArrayList<Song> getSongs(){
        prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("audioArrayList", null);
        Type type = new TypeToken<ArrayList<Song>>() {
        }.getType();
        // If no playlist was saved, json is null and Gson returns null rather than an empty list,
        // so callers must check for null.
        return gson.fromJson(json, type);
    }

    /**
     * Clears the SharedPreferences.
     */
    public void clearStorage(){
        prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Removes both the index and the playlist, so getIndex then returns -1 and getSongs
        // returns null.
        editor.clear();
        editor.commit();
    }

}
