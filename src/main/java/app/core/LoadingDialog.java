/*
 * Wraps a non-cancelable AlertDialog that shows the dialog_progress layout: a message, a progress
 * bar and a cancel button whose clicks go to the listener passed to show. show inflates new views
 * each time, and the setters dereference those views, so they need show to have run first.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.R;

public class LoadingDialog {
    public AlertDialog dialog;
    private TextView messageView;
    private Button cancelButton;
    private Context context;
    private ProgressBar progressBar;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                // Cleared so a second dismiss does nothing; any exception from dismissing is
                // printed and swallowed.
                dialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void setCancelEnabled(boolean enabled) {
        cancelButton.setEnabled(enabled);
    }

    public void setProgressIndeterminate(boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }

    public void show(View.OnClickListener listener) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.dialog_progress, null);

            messageView = (TextView) dialogView.findViewById(R.id.tv_message);
            progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_bar);
            cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
            cancelButton.setOnClickListener(listener);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Back presses and outside touches don't close it; it closes through dismiss.
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.show();

            // Set after show, so the alert's own layout, installed when it is first shown, does
            // not replace the custom view.
            dialog.setContentView(dialogView);
            // 设置对话框宽度
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Screen width less 40 dp: on a 1080 px screen at density 2.75 that is 1080 - 110 =
            // 970 px.
            params.width = context.getResources().getDisplayMetrics().widthPixels - dpToPx(context, 40); // 设置宽度为屏幕宽度减去左右边距
            dialog.getWindow().setAttributes(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
