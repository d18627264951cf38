/*
 * The two states a player can be in: playing or paused.
 */
package com.Zenvemex.MusicPlayer;

public enum  PlaybackState {
    PLAYING, PAUSED
}
