/*
 * Gives the app-open ad unit string resource a constant name.
 */
package app;

/**
 * Ad unit ids.
 */
public final class StringIds {
    public static final int APP_OPEN_AD_UNIT_ID = com.evronia.trans.R.string.app_open_ad_unit_id;
}
