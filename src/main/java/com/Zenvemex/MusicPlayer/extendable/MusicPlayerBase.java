/*
 * Empty subclass of BaseState that inherits all its behaviour and adds no members of its own.
 */
package com.Zenvemex.MusicPlayer.extendable;

import com.Zenvemex.MusicPlayer.base.BaseState;

public class MusicPlayerBase extends BaseState {

}
