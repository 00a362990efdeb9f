/*
 * Reports true only when both audio recording and overlay drawing are allowed, checking in that
 * order and returning false at the first one missing; notification state is not checked.
 */
package com.evronia.trans.grant;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public abstract class PermissionChecker {

    public static boolean isGranted(Context context) {
        // 1. record permission が必要
        int state = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        if (state != PackageManager.PERMISSION_GRANTED) return false;


        // 2. overlay permission が必要
        if (!OverlayHelper.isGranted(context)) return false;


        return true;
    }

}
