/*
 * String resource ids for the voice and speech tabs and the overlay permission dialog, each
 * resolved through a Context when shown.
 */
package resources;

/**
 * Texts of the voice and speech tabs and the overlay permission dialog.
 */
public final class Strings {
    /**
     * voice_start and voice_stop are separate texts, so a run button that toggles has to switch
     * between both ids.
     */
    public static final int voice_start = com.evronia.trans.R.string.voice_start;
    public static final int voice_stop = com.evronia.trans.R.string.voice_stop;
    public static final int voice_guide = com.evronia.trans.R.string.voice_guide;
    public static final int voice_guide_action = com.evronia.trans.R.string.voice_guide_action;
    public static final int voice_models_not_ready = com.evronia.trans.R.string.voice_models_not_ready;
    public static final int speech_guide = com.evronia.trans.R.string.speech_guide;
    public static final int speech_guide_action = com.evronia.trans.R.string.speech_guide_action;
    public static final int speech_models_not_ready = com.evronia.trans.R.string.speech_models_not_ready;
    /**
     * These dialog texts go with FloatingWindow, whose TYPE_APPLICATION_OVERLAY window can only be
     * added once drawing over other apps is allowed.
     */
    public static final int overlayDialogTitle = com.evronia.trans.R.string.overlay_dialog_title;
    public static final int overlayDialogMessage = com.evronia.trans.R.string.overlay_dialog_message;
    public static final int overlayDialogButton = com.evronia.trans.R.string.overlay_dialog_button;
}
