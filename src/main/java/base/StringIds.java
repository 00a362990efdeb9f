/*
 * Copies string resource ids from the app's R class into constants, so the code can refer to them
 * by these names.
 */
package base;

/**
 * Texts of the purchase screen, the session detail and the engine notification.
 */
public final class StringIds {
    /**
     * These values are resource ids, not text; they must be resolved through a Context or
     * Resources before they can be shown.
     */
    public static final int buy_now = com.evronia.trans.R.string.buy_now;
    public static final int buy_pending = com.evronia.trans.R.string.buy_pending;
    public static final int buy_purchased = com.evronia.trans.R.string.buy_purchased;
    public static final int monthly_title = com.evronia.trans.R.string.monthly_title;
    public static final int lifetime_title = com.evronia.trans.R.string.lifetime_title;
    public static final int tab_all = com.evronia.trans.R.string.tab_all;
    public static final int tab_source = com.evronia.trans.R.string.tab_source;
    public static final int tab_target = com.evronia.trans.R.string.tab_target;
    public static final int text_copied = com.evronia.trans.R.string.text_copied;
    public static final int notification_title = com.evronia.trans.R.string.notification_title;
    public static final int notification_idle = com.evronia.trans.R.string.notification_idle;
}
