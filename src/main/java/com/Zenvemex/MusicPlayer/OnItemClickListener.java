/*
 * Receives a tapped list item's view and its adapter position.
 */
package com.Zenvemex.MusicPlayer;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);

}
