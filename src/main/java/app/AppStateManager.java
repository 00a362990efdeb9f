/*
 * A singleton created eagerly that holds the Application given to init. getApplication returns
 * null until init runs, and a later init replaces the stored one.
 */
package app;

import android.app.Application;

/**
 * Keeps the application that started the app's state.
 */
public class AppStateManager {
    private static final AppStateManager instance = new AppStateManager();
    private Application application;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
