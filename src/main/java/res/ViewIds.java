/*
 * Aliases R.id view ids under screen-level names, and several names share one id. findViewById
 * returns the first match under the view it is called on, so a shared id finds the intended view
 * only when searched from that screen's root.
 */
package res;

/**
 * Ids of the views in the main, history, detail and purchase screens and the native ad sheet.
 * Where a screen compares a view under its own name, the bound name has the same id.
 */
public final class ViewIds {
    /**
     * mainFragmentContainer and fragmentContainer are both R.id.fragment_container, as is
     * common.ViewIds.fragmentContainer, so comparing against any of them gives the same result.
     */
    public static final int mainFragmentContainer = com.evronia.trans.R.id.fragment_container;
    public static final int fragmentContainer = com.evronia.trans.R.id.fragment_container;
    public static final int bottomNavigation = com.evronia.trans.R.id.bottom_navigation;
    /**
     * backButton, deleteButton and selectAllButton share ids with common.ViewIds btnBack,
     * btnDelete and btnSelectAll, so a click matches under either name.
     */
    public static final int backButton = com.evronia.trans.R.id.btn_back;
    public static final int titleText = com.evronia.trans.R.id.title_text;
    public static final int contentLayout = com.evronia.trans.R.id.content_layout;
    public static final int headerText = com.evronia.trans.R.id.header_text;
    public static final int deleteButton = com.evronia.trans.R.id.btn_delete;
    public static final int selectAllButton = com.evronia.trans.R.id.btn_select_all;
    public static final int emptyText = com.evronia.trans.R.id.empty_text;
    public static final int divider = com.evronia.trans.R.id.divider;
    public static final int listHeader = com.evronia.trans.R.id.list_header;
    public static final int emptyLayout = com.evronia.trans.R.id.empty_layout;
    public static final int recyclerView = com.evronia.trans.R.id.recycler_view;
    public static final int footerText = com.evronia.trans.R.id.footer_text;
    /**
     * actionButton is R.id.btn_buy, and firstCard and secondCard are btn_choice_monthly and
     * btn_choice_lifetime; the resource names, not these field names, decide which view is found.
     */
    public static final int actionButton = com.evronia.trans.R.id.btn_buy;
    public static final int firstCard = com.evronia.trans.R.id.btn_choice_monthly;
    public static final int secondCard = com.evronia.trans.R.id.btn_choice_lifetime;
    public static final int progressBar = com.evronia.trans.R.id.progress_bar;
    public static final int nameText = com.evronia.trans.R.id.name_text;
    public static final int descriptionText = com.evronia.trans.R.id.description_text;
    public static final int priceText = com.evronia.trans.R.id.price_text;
    public static final int ratingText = com.evronia.trans.R.id.rating_text;
    public static final int categoryText = com.evronia.trans.R.id.category_text;
    public static final int dateText = com.evronia.trans.R.id.date_text;
    public static final int sizeText = com.evronia.trans.R.id.size_text;
    public static final int ownerText = com.evronia.trans.R.id.owner_text;
    public static final int statusText = com.evronia.trans.R.id.status_text;
    public static final int tabLayout = com.evronia.trans.R.id.tab_layout;
    public static final int viewPager = com.evronia.trans.R.id.view_pager;
    /**
     * adTitleText is the same id as titleText. Inside the ad sheet it has to be looked up from the
     * sheet's root, or a screen's title view may be returned instead.
     */
    public static final int adTitleText = com.evronia.trans.R.id.title_text;
    public static final int adView = com.evronia.trans.R.id.ad_view;
    public static final int adHeadline = com.evronia.trans.R.id.ad_headline;
    /**
     * adIcon and adRating map to ad_app_icon and ad_stars, the same ids as ids.ViewIds ad_app_icon
     * and ad_stars.
     */
    public static final int adIcon = com.evronia.trans.R.id.ad_app_icon;
    public static final int adBody = com.evronia.trans.R.id.ad_body;
    public static final int adCallToAction = com.evronia.trans.R.id.ad_call_to_action;
    public static final int adAdvertiser = com.evronia.trans.R.id.ad_advertiser;
    public static final int adMedia = com.evronia.trans.R.id.ad_media;
    public static final int adPrice = com.evronia.trans.R.id.ad_price;
    public static final int adRating = com.evronia.trans.R.id.ad_stars;
    public static final int adStore = com.evronia.trans.R.id.ad_store;
}
