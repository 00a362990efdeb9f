package common;

/**
 * Colours of the history screen.
 */
public final class Colors {
    public static final int menuIconTint = com.evronia.trans.R.color.menu_icon_tint;
}
