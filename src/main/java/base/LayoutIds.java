package base;

/**
 * Layout of one page of the session detail.
 */
public final class LayoutIds {
    public static final int item_detail_page = com.evronia.trans.R.layout.item_detail_page;
}
