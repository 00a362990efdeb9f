package app;

/**
 * Layout of the session detail fragment, known to the data binding mapper.
 */
public final class LayoutIds {
    public static final int FRAGMENT_DETAIL = com.evronia.trans.R.layout.fragment_detail;
}
