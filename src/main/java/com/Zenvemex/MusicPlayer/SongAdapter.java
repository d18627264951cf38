/*
 * Binds a list of songs to RecyclerView rows. Each row inflates item_layout into a SongViewHolder
 * and shows the title and artist of the song at that position. The adapter keeps a reference to
 * the list it is given, so later changes to that list appear only after the adapter is notified.
 */
package com.Zenvemex.MusicPlayer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class SongAdapter extends RecyclerView.Adapter {
    /**
     * Replaced in the constructor; a null argument would make getItemCount throw.
     */
    List<Song> songs = Collections.emptyList();
    Context context;
    public SongAdapter(List<Song>  songs, Context context) {
        this.songs=songs;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SongViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new SongViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SongViewHolder instances.
        bindSongViewHolder( ( SongViewHolder) holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }
    public void bindSongViewHolder(SongViewHolder holder, int position)  {
        holder.title.setText(songs.get(position).getTitle());
        holder.artist.setText(songs.get(position).getArtist());

    }
}
