/*
 * Aliases R.id view ids and keeps the resource names, except select_icon, for lookups in row,
 * list, web and ad layouts.
 */
package ids;

/**
 * Ids of the views in a history row, the language list, the web screen and the native ad.
 */
public final class ViewIds {
    public static final int session_icon = com.evronia.trans.R.id.session_icon;
    public static final int session_title = com.evronia.trans.R.id.session_title;
    public static final int session_detail = com.evronia.trans.R.id.session_detail;
    /**
     * select_icon points to R.id.item_more, the same id as common.ViewIds.itemMore, so
     * SelectionHelper, which reports clicked.getId(), gives a value equal to both names.
     */
    public static final int select_icon = com.evronia.trans.R.id.item_more;
    public static final int select_mark = com.evronia.trans.R.id.select_mark;
    public static final int lang_item = com.evronia.trans.R.id.lang_item;
    public static final int lang_action = com.evronia.trans.R.id.lang_action;
    public static final int toolbar = com.evronia.trans.R.id.toolbar;
    public static final int web_view = com.evronia.trans.R.id.web_view;
    public static final int title_text = com.evronia.trans.R.id.title_text;
    /**
     * The ad ids below share their R.id entries with the ad fields of res.ViewIds, with ad_stars
     * matching adRating and ad_app_icon matching adIcon.
     */
    public static final int ad_media = com.evronia.trans.R.id.ad_media;
    public static final int ad_headline = com.evronia.trans.R.id.ad_headline;
    public static final int ad_body = com.evronia.trans.R.id.ad_body;
    public static final int ad_call_to_action = com.evronia.trans.R.id.ad_call_to_action;
    public static final int ad_app_icon = com.evronia.trans.R.id.ad_app_icon;
    public static final int ad_price = com.evronia.trans.R.id.ad_price;
    public static final int ad_stars = com.evronia.trans.R.id.ad_stars;
    public static final int ad_store = com.evronia.trans.R.id.ad_store;
    public static final int ad_advertiser = com.evronia.trans.R.id.ad_advertiser;
}
