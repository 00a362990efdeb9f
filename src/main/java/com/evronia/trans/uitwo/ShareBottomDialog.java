package com.evronia.trans.uitwo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evronia.trans.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet offering the installed messaging apps of a fixed list as share targets; tapping one
 * reports its package to the listener and dismisses the sheet.
 */
public class ShareBottomDialog extends BottomSheetDialogFragment {
    private static final String TAG = "ShareBottomDialog";

    // share apps offered by name, in this order
    private static final String[] SPECIAL_APPS = {
            "com.whatsapp",
            "org.telegram.messenger",
            "com.facebook.orca",
            "jp.naver.line.android",
            "com.tencent.mm",
    };

    public interface ShareListener {
        void onShare(View view, String appPackage);
    }

    private ShareListener mListener;

    /**
     * Used by the fragment manager when it recreates the sheet; such a sheet has no listener.
     */
    public ShareBottomDialog() {
    }

    public ShareBottomDialog(ShareListener listener) {
        mListener = listener;
    }

    /**
     * Whether at least one app of the list is installed.
     */
    public static boolean existSpecialApps(Context context) {
        return !installedApps(context).isEmpty();
    }

    private static List<ApplicationInfo> installedApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = new ArrayList<>();
        for (String pkg : SPECIAL_APPS) {
            try {
                apps.add(pm.getApplicationInfo(pkg, 0));
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return apps;
    }

    private void clickApp(View view) {
        if (mListener != null) {
            mListener.onShare(view, (String) view.getTag());
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.share_bottom_dialog, container, false);
        LinearLayout list = root.findViewById(R.id.share_app_list);

        // one button per installed app, labelled with the app's name
        PackageManager pm = requireContext().getPackageManager();
        for (ApplicationInfo info : installedApps(requireContext())) {
            Button button = new Button(requireContext());
            button.setText(pm.getApplicationLabel(info));
            button.setTag(info.packageName);
            button.setOnClickListener(this::clickApp);
            list.addView(button, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }
}
