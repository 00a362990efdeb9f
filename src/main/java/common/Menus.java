package common;

/**
 * Menus of the main screen (options) and of a history row (popup).
 */
public final class Menus {
    public static final int main = com.evronia.trans.R.menu.main;
    public static final int historyItem = com.evronia.trans.R.menu.history_item;
}
