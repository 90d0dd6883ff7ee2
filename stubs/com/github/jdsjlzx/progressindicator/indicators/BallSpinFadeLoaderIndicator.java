// Replacement for LRecyclerView's BallSpinFadeLoaderIndicator (library not served for androidx): a
// ring of eight balls whose brightness turns while it runs.
package com.github.jdsjlzx.progressindicator.indicators;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Unlike the library's indicator, which both scales and fades each ball with animators, only the
 * alpha changes here. It moves one ball every 120 ms because draw reschedules itself while
 * running.
 */
public class BallSpinFadeLoaderIndicator extends Drawable implements Animatable {
    private static final int BALLS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public BallSpinFadeLoaderIndicator() {
        paint.setColor(0xFF999999);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 2f;
        float ball = radius / 5f;
        int step = running ? (int) (SystemClock.uptimeMillis() / 120 % BALLS) : 0;
        for (int i = 0; i < BALLS; i++) {
            double angle = 2 * Math.PI * i / BALLS;
            paint.setAlpha(255 - 200 * ((i - step + BALLS) % BALLS) / BALLS);
            canvas.drawCircle(b.exactCenterX() + (float) Math.cos(angle) * (radius - ball),
                    b.exactCenterY() + (float) Math.sin(angle) * (radius - ball), ball, paint);
        }
        if (running) {
            scheduleSelf(this::invalidateSelf, SystemClock.uptimeMillis() + 120);
        }
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
