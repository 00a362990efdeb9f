/*
 * Aliases R.layout ids under names that differ from the resource names, for example frame is
 * activity_splash and productItem is activity_buy.
 */
package res;

/**
 * Layouts of the activities, the detail fragment and the native ad sheet.
 */
public final class LayoutIds {
    public static final int mainActivity = com.evronia.trans.R.layout.activity_main;
    public static final int frame = com.evronia.trans.R.layout.activity_splash;
    public static final int listScreen = com.evronia.trans.R.layout.activity_history;
    /**
     * container is activity_detail, a separate layout from detailFragment's fragment_detail.
     */
    public static final int container = com.evronia.trans.R.layout.activity_detail;
    public static final int productItem = com.evronia.trans.R.layout.activity_buy;
    public static final int detailFragment = com.evronia.trans.R.layout.fragment_detail;
    public static final int adContainer = com.evronia.trans.R.layout.dialog_exit_ad;
}
