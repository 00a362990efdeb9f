/*
 * Aliases int view and menu item ids from R.id. A click or menu handler compares a view's getId or
 * a MenuItem's getItemId with these fields.
 */
package common;

/**
 * Ids compared by the main screen, the more tab and the history screen, and the ids of their
 * menu items.
 */
public final class ViewIds {
    /**
     * This is the same R.id entry as res.ViewIds.fragmentContainer and mainFragmentContainer, so
     * any of the three names matches the same view.
     */
    public static final int fragmentContainer = com.evronia.trans.R.id.fragment_container;
    /**
     * navVoice through navMore are four distinct ids, one for each entry they name.
     */
    public static final int navVoice = com.evronia.trans.R.id.nav_voice;
    public static final int navSpeech = com.evronia.trans.R.id.nav_speech;
    public static final int navSetting = com.evronia.trans.R.id.nav_setting;
    public static final int navMore = com.evronia.trans.R.id.nav_more;
    public static final int btnShare = com.evronia.trans.R.id.btn_share;
    public static final int btnFeedback = com.evronia.trans.R.id.btn_feedback;
    public static final int btnRate = com.evronia.trans.R.id.btn_rate;
    /**
     * This is an R.id value, not the menu resource of the same name in Menus; the two ints come
     * from different R classes.
     */
    public static final int historyItem = com.evronia.trans.R.id.history_item;
    public static final int privacyItem = com.evronia.trans.R.id.privacy_item;
    public static final int upgradeItem = com.evronia.trans.R.id.upgrade_item;
    public static final int btnPremium = com.evronia.trans.R.id.btn_premium;
    public static final int btnBack = com.evronia.trans.R.id.btn_back;
    public static final int btnEdit = com.evronia.trans.R.id.btn_edit;
    public static final int btnCancel = com.evronia.trans.R.id.btn_cancel;
    public static final int btnSelectAll = com.evronia.trans.R.id.btn_select_all;
    public static final int btnDelete = com.evronia.trans.R.id.btn_delete;
    public static final int itemRoot = com.evronia.trans.R.id.item_root;
    public static final int itemMore = com.evronia.trans.R.id.item_more;
    /**
     * menuOpen and menuDelete are item ids from R.id, matched against getItemId of the history
     * row's popup menu.
     */
    public static final int menuOpen = com.evronia.trans.R.id.menu_open;
    public static final int menuDelete = com.evronia.trans.R.id.menu_delete;
}
