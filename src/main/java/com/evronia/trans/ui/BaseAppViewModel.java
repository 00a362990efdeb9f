/*
 * Passes the Application to AndroidViewModel and adds no state or behaviour of its own.
 */
package com.evronia.trans.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class BaseAppViewModel extends AndroidViewModel {

    public BaseAppViewModel(Application application) {
        super(application);
    }
}
