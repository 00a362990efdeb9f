package resources;

/**
 * Tints of the voice tab's run button (colour state lists).
 */
public final class Colors {
    public static final int voice_start_tint = com.evronia.trans.R.color.voice_start_tint;
    public static final int voice_stop_tint = com.evronia.trans.R.color.voice_stop_tint;
}
