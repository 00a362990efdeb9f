// Stand-in for the ColorSeekBar widget library (com.rtugeek.android.colorseekbar): its colour listener.
package com.rtugeek.android.colorseekbar;

/** Told when the user picks a colour on a {@link ColorSeekBar}. */
public interface OnColorChangeListener {
    /**
     * @param progress position of the thumb on the bar, 0..{@link ColorSeekBar#MAX_PROGRESS}
     * @param color the colour at that position
     */
    void onColorChangeListener(int progress, int color);
}
