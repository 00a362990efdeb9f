/*
 * String resource ids named after a buy dialog's title, message and two buttons, plus a download
 * failure text; each is an id resolved through a Context.
 */
package ids;

/**
 * Texts of the language picker.
 */
public final class StringIds {
    public static final int buy_dialog_title = com.evronia.trans.R.string.buy_dialog_title;
    public static final int buy_dialog_message = com.evronia.trans.R.string.buy_dialog_message;
    public static final int buy_dialog_go = com.evronia.trans.R.string.buy_dialog_go;
    public static final int buy_dialog_cancel = com.evronia.trans.R.string.buy_dialog_cancel;
    public static final int download_failed = com.evronia.trans.R.string.download_failed;
}
