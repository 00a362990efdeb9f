/*
 * Plain view model holding one private LiveData, which is set to a fixed notifications message
 * when constructed.
 */
package com.evronia.trans.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {

    private final MutableLiveData messageData;

    public NotificationsViewModel() {
        messageData = new MutableLiveData();
        messageData.setValue("This is notifications fragment");
    }
}
