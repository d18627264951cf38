/*
 * main hands the class to JUnitCore so the Robolectric runner builds the emulated device, prints
 * the first failure's trace if there is one, and exits with 0 or 1. start seeds the media library
 * from the TSV and makes every path playable. It then walks SplashActivity to MainActivity and,
 * with -Dtap, on to the next screen, passing each through show, which prints the visible texts and
 * saves a PNG under target/. NATIVE graphics mode makes that drawing produce real pixels. The
 * static helpers are reused by PlayerTest and SplashActivityTest.
 */
package com.Zenvemex.MusicPlayer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app on Robolectric's device as a user would (see README). Android's part
 * only: the songs of -Dsongs go into the media library, the player plays any path, the main
 * looper runs, each activity the app starts is started, and -Dtap=N taps row N of the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(DeviceStart.class);
        if (!result.wasSuccessful())
            System.out.println(result.getFailures().get(0).getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The file path is relative to the working directory, and each line is path TAB title TAB
        // artist, e.g. /m/a.mp3, Autumn, Band A. split drops trailing empty fields, so a line with
        // an empty artist yields two fields and throws ArrayIndexOutOfBoundsException.
        BufferedReader songs = new BufferedReader(new FileReader(System.getProperty("songs", "stubs/songs.tsv")));
        for (String line; (line = songs.readLine()) != null; ) {
            String[] fields = line.split("\t");
            // IS_MUSIC 1, so MainActivity's filter keeps every seeded song.
            addSong(fields[0], fields[1], fields[2], 1);
        }
        // Needed before any tap: without media info for a path, the shadow player's setDataSource
        // fails.
        playAnyPath();
        Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity main = show(next(splash));
        if (System.getProperty("tap") != null) {
            // N counts the laid-out rows from 0.
            tap(main.findViewById(R.id.songs), Integer.parseInt(System.getProperty("tap")));
            show(next(main));
        }
    }

    static void playAnyPath() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // 180000 ms makes every file last three minutes; a preparation delay of 0 lets
                // prepare finish at once.
                return new ShadowMediaPlayer.MediaInfo(180000, 0);
            }
        });
    }

    /** The provider makes the song's DATA path from the path's file name. */
    static void addSong(String path, String title, String artist, int isMusic) {
        ContentValues values = new ContentValues();
        // For example, /m/b.mp3 gives b.mp3.
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Runs the main looper until the activity starts another, then starts that one. */
    static Activity next(Activity from) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        Intent intent;
        // getNextStartedActivity removes the intent it returns, so each start is seen once. Idling
        // runs posted main-thread work, and the 20 ms sleep gives other threads, such as a network
        // reply, time to post theirs.
        while ((intent = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If nothing started within 20 s, intent is null and this line throws
        // NullPointerException. Passing the intent on keeps its extras, and setup runs the new
        // activity up to resumed and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger's down and up at the centre of the row. */
    static void tap(RecyclerView list, int row) {
        // Idle first so the list has laid out its rows; getChildAt only knows laid-out rows, so a
        // row past them gives null.
        shadowOf(Looper.getMainLooper()).idle();
        View child = list.getChildAt(row);
        // For example, a row with left 0, width 320, top 72 and height 72 gives x 160 and y 108.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        // Both events carry time 0 and no meta state.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    static Activity show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The decor must already have a size, because createBitmap throws IllegalArgumentException
        // for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // target/ must exist; the file is named after the activity's class, so each run overwrites
        // it.
        FileOutputStream out = new FileOutputStream("target/" + name + ".png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("   picture: target/" + name + ".png");
        return activity;
    }

    static void printTexts(View view) {
        // Walks depth-first in child order; TextView subclasses such as buttons print too, and
        // hidden views are skipped.
        if (view instanceof TextView && view.isShown())
            System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
