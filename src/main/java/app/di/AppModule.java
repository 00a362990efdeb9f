package app.di;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Module holding the context that the app's provided objects are made from; LayoutInflaterProvider
 * takes its LayoutInflater from here.
 */
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public LayoutInflater layoutInflater() {
        return LayoutInflater.from(this.context);
    }
}
