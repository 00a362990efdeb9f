/*
 * Gives short Java names to the app's generated R.id values, so code that refers to views by these
 * names gets the same ints the layouts assign. Each field copies one R.id field when the class is
 * first used, and nothing is computed or shared beyond that. If an id is renamed or removed in a
 * layout, this class fails to compile instead of keeping an old number.
 */
package resources;

/**
 * Ids of the views in the voice, speech, setting and more tabs and the grant and language dialogs,
 * each named after its view's id. A view that a binding looks up and a screen compares in
 * clickButton is one view under one name.
 */
public final class ViewIds {
    /**
     * The purchase tests look up this same id as R.id.ad_view inside each tab's view. Its
     * visibility is how they tell whether banners are shown.
     */
    public static final int adView = com.evronia.trans.R.id.ad_view;
    /**
     * This field and the next two keep the resource names' underscores, unlike the camelCase
     * fields around them. Callers must use these names exactly as written.
     */
    public static final int btn_from_lang = com.evronia.trans.R.id.btn_from_lang;
    public static final int btn_to_lang = com.evronia.trans.R.id.btn_to_lang;
    public static final int btn_run = com.evronia.trans.R.id.btn_run;
    public static final int layoutOsNotice = com.evronia.trans.R.id.layout_os_notice;
    public static final int textSource = com.evronia.trans.R.id.text_source;
    public static final int textTarget = com.evronia.trans.R.id.text_target;
    public static final int switchHideSource = com.evronia.trans.R.id.switch_hide_source;
    public static final int switchHideTarget = com.evronia.trans.R.id.switch_hide_target;
    public static final int layoutExample = com.evronia.trans.R.id.layout_example;
    public static final int layoutStoppedHint = com.evronia.trans.R.id.layout_stopped_hint;
    /**
     * The slider, colour seek and example text ids below are linked to each other only by their
     * names. Nothing in this class ties a slider to the text it affects.
     */
    public static final int sliderSourceSize = com.evronia.trans.R.id.slider_source_size;
    public static final int sliderTargetSize = com.evronia.trans.R.id.slider_target_size;
    public static final int sliderBkAlpha = com.evronia.trans.R.id.slider_bk_alpha;
    public static final int colorSeekSource = com.evronia.trans.R.id.color_seek_source;
    public static final int colorSeekTarget = com.evronia.trans.R.id.color_seek_target;
    public static final int textSourceExample = com.evronia.trans.R.id.text_source_example;
    public static final int textTargetExample = com.evronia.trans.R.id.text_target_example;
    public static final int textBkAlphaLabel = com.evronia.trans.R.id.text_bk_alpha_label;
    public static final int btnClose = com.evronia.trans.R.id.btn_close;
    /**
     * The grant ids come in pairs, a button and a granted image for each of notification, overlay
     * and record. Adding another kind needs both ids, in the layout and here.
     */
    public static final int btnGrantNotification = com.evronia.trans.R.id.btn_grant_notification;
    public static final int btnGrantOverlay = com.evronia.trans.R.id.btn_grant_overlay;
    public static final int btnGrantRecord = com.evronia.trans.R.id.btn_grant_record;
    public static final int imgNotificationGranted = com.evronia.trans.R.id.img_notification_granted;
    public static final int imgOverlayGranted = com.evronia.trans.R.id.img_overlay_granted;
    public static final int imgRecordGranted = com.evronia.trans.R.id.img_record_granted;
    /**
     * The row buttons are numbered first to fifth. A further row would need its own id in the
     * layout and here.
     */
    public static final int listView = com.evronia.trans.R.id.list_view;
    public static final int firstRowButton = com.evronia.trans.R.id.first_row_button;
    public static final int secondRowButton = com.evronia.trans.R.id.second_row_button;
    public static final int thirdRowButton = com.evronia.trans.R.id.third_row_button;
    public static final int fourthRowButton = com.evronia.trans.R.id.fourth_row_button;
    public static final int fifthRowButton = com.evronia.trans.R.id.fifth_row_button;
    public static final int historyItem = com.evronia.trans.R.id.history_item;
    public static final int privacyItem = com.evronia.trans.R.id.privacy_item;
    public static final int upgradeItem = com.evronia.trans.R.id.upgrade_item;
    public static final int btnShare = com.evronia.trans.R.id.btn_share;
    public static final int btnFeedback = com.evronia.trans.R.id.btn_feedback;
    public static final int btnRate = com.evronia.trans.R.id.btn_rate;
    /**
     * The purchase test expects btnPremium to be visible and layoutPremiumActive gone for an
     * unpaid user, and the reverse once premium is active.
     */
    public static final int btnPremium = com.evronia.trans.R.id.btn_premium;
    public static final int layoutPremiumActive = com.evronia.trans.R.id.layout_premium_active;
    public static final int premiumText = com.evronia.trans.R.id.premium_text;
    public static final int versionText = com.evronia.trans.R.id.version_text;
    /**
     * None of the ids from here to the end names a screen. If several layouts reuse one of them, a
     * findViewById call returns whichever match the searched view tree holds.
     */
    public static final int titleText = com.evronia.trans.R.id.title_text;
    public static final int extraImage = com.evronia.trans.R.id.extra_image;
    public static final int contentFrame = com.evronia.trans.R.id.content_frame;
    public static final int bottomLayout = com.evronia.trans.R.id.bottom_layout;
    public static final int footerLayout = com.evronia.trans.R.id.footer_layout;
    public static final int headerText = com.evronia.trans.R.id.header_text;
    public static final int subtitleText = com.evronia.trans.R.id.subtitle_text;
    public static final int labelText = com.evronia.trans.R.id.label_text;
    public static final int hintText = com.evronia.trans.R.id.hint_text;
}
