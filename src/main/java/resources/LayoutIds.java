/*
 * Aliases R.layout ids under names unlike their resources: buttonPanel is fragment_voice,
 * inputForm is fragment_speech, colorSettings is fragment_setting and scrollLayout is
 * fragment_more.
 */
package resources;

/**
 * Layouts of the tab screens, the grant dialog and the language dialog.
 */
public final class LayoutIds {
    public static final int buttonPanel = com.evronia.trans.R.layout.fragment_voice;
    public static final int inputForm = com.evronia.trans.R.layout.fragment_speech;
    public static final int colorSettings = com.evronia.trans.R.layout.fragment_setting;
    public static final int scrollLayout = com.evronia.trans.R.layout.fragment_more;
    /**
     * imageButtonPanel is dialog_grant and recyclerList is dialog_pick_lang, so both are dialog
     * layouts whatever their field names say.
     */
    public static final int imageButtonPanel = com.evronia.trans.R.layout.dialog_grant;
    public static final int recyclerList = com.evronia.trans.R.layout.dialog_pick_lang;
    public static final int buttonRow = com.evronia.trans.R.layout.layout_button_row;
}
