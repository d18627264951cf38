package com.onesignal;

import android.content.Context;
import android.util.Log;

/** Stand-in for the push service's setup (not served): a() only logs. */
public class aa {
    private final Context context;

    private aa(Context context) {
        this.context = context;
    }

    public static aa a(Context context) {
        return new aa(context);
    }

    public void a() {
        Log.i("OneSignal", "push notifications set up for " + context.getPackageName());
    }
}
