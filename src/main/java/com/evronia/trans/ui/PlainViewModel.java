/*
 * View model with no state; its onCleared override only calls the superclass.
 */
package com.evronia.trans.ui;

import androidx.lifecycle.ViewModel;

public class PlainViewModel extends ViewModel {
    @Override
    protected void onCleared() {
        super.onCleared();

    }
}
