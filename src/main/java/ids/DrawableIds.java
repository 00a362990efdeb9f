package ids;

/**
 * Icons of a history row by session type.
 */
public final class DrawableIds {
    public static final int ic_session_type_one = com.evronia.trans.R.drawable.ic_session_type_one;
    public static final int ic_session_type_other = com.evronia.trans.R.drawable.ic_session_type_other;
}
