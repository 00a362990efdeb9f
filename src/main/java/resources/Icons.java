package resources;

/**
 * Images of the speech tab's run button.
 */
public final class Icons {
    public static final int ic_speech_start = com.evronia.trans.R.drawable.ic_speech_start;
    public static final int ic_speech_busy = com.evronia.trans.R.drawable.ic_speech_busy;
}
