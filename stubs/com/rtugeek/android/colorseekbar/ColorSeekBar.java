// Stand-in for the ColorSeekBar widget library (com.rtugeek.android.colorseekbar.ColorSeekBar), which no
// registry serves: a small working colour bar with the members the app calls.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour bar (white, then the hues from red round to magenta, then black) with a
 * thumb. Touching or dragging picks the colour under the finger and tells the listener;
 * {@link #setColor} moves the thumb to the nearest colour on the bar without telling it.
 */
public class ColorSeekBar extends View {

    /** Largest thumb position; positions run 0..MAX_PROGRESS from left to right. */
    public static final int MAX_PROGRESS = 100;

    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.BLACK};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float density;

    private int progress;
    private int color = COLORS[0];
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(2 * density);
        thumbBorderPaint.setColor(Color.GRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    /** Shows the given colour; the thumb goes to the bar position whose colour is nearest. */
    public void setColor(int color) {
        this.color = color;
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int p = 0; p <= MAX_PROGRESS; p++) {
            int c = colorAt(p);
            long dr = Color.red(c) - Color.red(color);
            long dg = Color.green(c) - Color.green(color);
            long db = Color.blue(c) - Color.blue(color);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p;
            }
        }
        progress = best;
        invalidate();
    }

    /** The colour at a bar position, blended between the two neighbouring colour stops. */
    private static int colorAt(int progress) {
        float pos = progress * (COLORS.length - 1) / (float) MAX_PROGRESS;
        int i = Math.min((int) pos, COLORS.length - 2);
        float f = pos - i;
        int from = COLORS[i];
        int to = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    private float thumbRadius() {
        return Math.min(getHeight() / 2f, 12 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = Math.round(32 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float r = thumbRadius();
        float barHalf = r / 2;
        float cy = h / 2f;
        barRect.set(getPaddingLeft() + r, cy - barHalf, w - getPaddingRight() - r, cy + barHalf);
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, COLORS, null,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        canvas.drawRoundRect(barRect, barRect.height() / 2, barRect.height() / 2, barPaint);
        float cx = barRect.left + barRect.width() * progress / MAX_PROGRESS;
        thumbPaint.setColor(color);
        canvas.drawCircle(cx, getHeight() / 2f, r - thumbBorderPaint.getStrokeWidth(), thumbPaint);
        canvas.drawCircle(cx, getHeight() / 2f, r - thumbBorderPaint.getStrokeWidth(), thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || barRect.width() <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: a tap picks the colour under the finger
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float fraction = (event.getX() - barRect.left) / barRect.width();
                int p = Math.round(Math.max(0f, Math.min(1f, fraction)) * MAX_PROGRESS);
                int c = colorAt(p);
                if (p != progress || c != color) {
                    progress = p;
                    color = c;
                    invalidate();
                    if (listener != null) {
                        listener.onColorChangeListener(progress, color);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
