/*
 * Gathers int string resource ids under short names. Each field holds the id, not the text, so a
 * caller resolves it through a Context, for example with getString or a setText overload that
 * takes an int.
 */
package common;

/**
 * Texts of the main screen, the more tab and the history screen.
 */
public final class Strings {
    /**
     * The text is read only when the id is resolved, so it follows the locale that is current at
     * that moment.
     */
    public static final int pressBackAgain = com.evronia.trans.R.string.press_back_again;
    public static final int notificationTitle = com.evronia.trans.R.string.notification_prompt_title;
    public static final int notificationMessage = com.evronia.trans.R.string.notification_prompt_message;
    public static final int allow = com.evronia.trans.R.string.allow;
    public static final int later = com.evronia.trans.R.string.later;
    public static final int privacyPolicy = com.evronia.trans.R.string.privacy_policy;
    public static final int rateFailed = com.evronia.trans.R.string.rate_failed;
    public static final int shareText = com.evronia.trans.R.string.share_text;
    public static final int premiumActive = com.evronia.trans.R.string.premium_active;
    /**
     * deleteTitle, deleteMessage, cancel and ok are the texts whose keys name a delete
     * confirmation.
     */
    public static final int deleteTitle = com.evronia.trans.R.string.delete_title;
    public static final int deleteMessage = com.evronia.trans.R.string.delete_message;
    public static final int cancel = com.evronia.trans.R.string.cancel;
    public static final int ok = com.evronia.trans.R.string.ok;
    /**
     * premiumTitle and premiumMessage have their own keys, apart from premiumActive.
     */
    public static final int premiumTitle = com.evronia.trans.R.string.premium_title;
    public static final int premiumMessage = com.evronia.trans.R.string.premium_message;
    /**
     * selectAll and deselectAll are a pair, so a label that switches between them needs both ids.
     */
    public static final int selectAll = com.evronia.trans.R.string.select_all;
    public static final int deselectAll = com.evronia.trans.R.string.deselect_all;
    public static final int selectedCount = com.evronia.trans.R.string.selected_count;
}
