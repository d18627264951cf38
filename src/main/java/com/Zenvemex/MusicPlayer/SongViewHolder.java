/*
 * Caches the title and artist TextViews of one inflated list row, so binding does not have to look
 * them up again.
 */
package com.Zenvemex.MusicPlayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class SongViewHolder extends RecyclerView.ViewHolder {
    TextView title,artist;

    SongViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        artist = itemView.findViewById(R.id.artist);
    }
}
