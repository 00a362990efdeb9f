/*
 * A plain mutable holder for the language and overlay settings. It does no validation: every
 * setter stores its argument as given, so the caller must keep ranges, null language codes and
 * colour formats valid.
 */
package com.evronia.trans.man;

/**
 * The saved choices: languages, and colour, size and visibility of the source and target text and
 * the background opacity (percent) of the overlay. Defaults fit the setting sliders.
 */
public class SettingBean {
    private String fromCode = "en";
    private String toCode = "es";
    /**
     * Colours are packed ARGB ints; this default has alpha 0xFF, so the source text starts fully
     * opaque.
     */
    private int sourceColor = 0xFFFFFFFF;
    private int sourceSize = 16;
    /**
     * hideSource and hideTarget default to false, so both texts show until a setter changes them.
     */
    private boolean hideSource;
    /**
     * This is also an ARGB int with alpha 0xFF, so the target text starts fully opaque.
     */
    private int targetColor = 0xFFFFEB3B;
    private int targetSize = 18;
    private boolean hideTarget;
    /**
     * This is a percent, so the default of 50 means half opacity; nothing here clamps values
     * outside 0 to 100.
     */
    private int bkAlpha = 50;

    public String getFromCode() { return fromCode; }

    public void setFromCode(String fromCode) { this.fromCode = fromCode; }

    public String getToCode() { return toCode; }

    public void setToCode(String toCode) { this.toCode = toCode; }

    public int getSourceColor() { return sourceColor; }

    public void setSourceColor(int sourceColor) { this.sourceColor = sourceColor; }

    public int getSourceSize() { return sourceSize; }

    public void setSourceSize(int sourceSize) { this.sourceSize = sourceSize; }

    public boolean isHideSource() { return hideSource; }

    public void setHideSource(boolean hideSource) { this.hideSource = hideSource; }

    public int getTargetColor() { return targetColor; }

    public void setTargetColor(int targetColor) { this.targetColor = targetColor; }

    public int getTargetSize() { return targetSize; }

    public void setTargetSize(int targetSize) { this.targetSize = targetSize; }

    public boolean isHideTarget() { return hideTarget; }

    public void setHideTarget(boolean hideTarget) { this.hideTarget = hideTarget; }

    public int getBkAlpha() { return bkAlpha; }

    public void setBkAlpha(int bkAlpha) { this.bkAlpha = bkAlpha; }
}
