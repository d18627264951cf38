package dyanamitechetan.vusikview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the falling-notes view (not served): a() starts notes, solid dots with stems, falling. */
public class VusikView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long start = -1;

    public VusikView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(63, 81, 181));
    }

    public void a() {
        start = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (start < 0 || getHeight() == 0)
            return;
        long t = SystemClock.uptimeMillis() - start;
        float r = getWidth() / 24f;
        for (int i = 0; i < 8; i++) {
            float y = (t * (i % 3 + 2) / 20 + i * 97) % (getHeight() + 2 * r) - r;
            float x = (i * 2 + 1) * getWidth() / 16f;
            canvas.drawCircle(x, y, r, paint);
            canvas.drawRect(x + r * 0.7f, y - 3 * r, x + r, y, paint);
        }
        postInvalidateDelayed(30);
    }
}
