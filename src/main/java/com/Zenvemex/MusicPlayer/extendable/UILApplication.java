/*
 * Application subclass that keeps one MusicPlayerBase reference behind a getter and setter, and
 * starts OneSignal when the application is created.
 */
package com.Zenvemex.MusicPlayer.extendable;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

import com.onesignal.OneSignal;

public class UILApplication extends Application {
	/**
	 * Stays null until setBase is called, because nothing else here assigns it.
	 */
	MusicPlayerBase base;

	public MusicPlayerBase getBase() {
		return base;
	}

	public void setBase(MusicPlayerBase base) {
		this.base = base;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
		// OneSignal setup for this application
		OneSignal.startInit(this).init();
	}
}
