/*
 * Turns single taps on RecyclerView rows into OnItemClickListener calls, using a GestureDetector
 * to tell a tap apart from a scroll or long press.
 */
package com.Zenvemex.MusicPlayer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener listener;
    GestureDetector gestureDetector;
    public RecyclerTouchListener(Context context, final OnItemClickListener     clickListener      ) {
        listener = clickListener;
         // Only onSingleTapUp returns true, so the detector reports true just for the up event of
         // a tap.
         gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });


    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {


    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        // a single tap on a child is reported as an item click
        View child  = rv.findChildViewUnder(e.getX(),e.getY());
        if(child!=null && listener!=null &&gestureDetector.onTouchEvent(e))
        {
            // The position can be RecyclerView.NO_POSITION (-1) when the child's adapter position
            // is unknown, for example during a layout change.
            listener.onItemClick(child,rv.getChildAdapterPosition(child));


        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling normally.
        return false;
    }


}
