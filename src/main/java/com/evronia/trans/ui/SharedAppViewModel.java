package com.evronia.trans.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Holds no state of its own; the Application comes in through the constructor.
 */
public class SharedAppViewModel extends AndroidViewModel {
    public SharedAppViewModel(Application application) {
        super(application);
    }
}
