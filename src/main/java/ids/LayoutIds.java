package ids;

/**
 * Layouts of a history row and of the web screen.
 */
public final class LayoutIds {
    public static final int item_session = com.evronia.trans.R.layout.item_session;
    public static final int activity_web = com.evronia.trans.R.layout.activity_web;
}
