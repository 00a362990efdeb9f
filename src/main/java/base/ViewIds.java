/*
 * Copies view ids from R.id into constants, which the detail screen, the purchase screen and the
 * detail fragment compare against a clicked or found view's id.
 */
package base;

/**
 * Ids compared by the detail and purchase screens and the detail fragment.
 */
public final class ViewIds {
    /**
     * Each value equals the R.id field it copies, so comparing a view's id with either name
     * matches the same view.
     */
    public static final int btn_back = com.evronia.trans.R.id.btn_back;
    public static final int fragment_container = com.evronia.trans.R.id.fragment_container;
    public static final int btn_choice_monthly = com.evronia.trans.R.id.btn_choice_monthly;
    public static final int btn_choice_lifetime = com.evronia.trans.R.id.btn_choice_lifetime;
    public static final int btn_buy = com.evronia.trans.R.id.btn_buy;
    public static final int btn_share = com.evronia.trans.R.id.btn_share;
    public static final int btn_copy = com.evronia.trans.R.id.btn_copy;
    public static final int btn_export = com.evronia.trans.R.id.btn_export;
    public static final int page_text = com.evronia.trans.R.id.page_text;
}
