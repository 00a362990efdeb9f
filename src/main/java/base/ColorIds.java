package base;

/**
 * Card colours of the purchase screen's plan choice.
 */
public final class ColorIds {
    public static final int plan_selected = com.evronia.trans.R.color.plan_selected;
    public static final int plan_unselected = com.evronia.trans.R.color.plan_unselected;
}
