package overlay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evronia.trans.R;
import com.evronia.trans.man.SettingBean;
import com.evronia.trans.ui.MainActivity;

import core.SettingManager;

/**
 * The floating window shown over other apps (TYPE_APPLICATION_OVERLAY) while the engine runs: a
 * title, the recognised text and the translation or status line, drawn with the Setting tab's
 * colours, sizes, hide flags and background opacity. Its settings and close icons open MainActivity
 * with the action "settings" or "close". Call it on the main thread.
 */
public class FloatingWindow {
    private final Context context;
    private final WindowManager windowManager;
    private final View rootView;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView statusView;

    /**
     * True while the view is added to the window manager, from show until close.
     */
    private boolean added;

    public FloatingWindow(Context context) {
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_floating_window, null);
        titleView = rootView.findViewById(R.id.floating_title);
        messageView = rootView.findViewById(R.id.floating_message);
        statusView = rootView.findViewById(R.id.floating_status);
        rootView.findViewById(R.id.floating_settings).setOnClickListener(v -> openMainActivity("settings"));
        rootView.findViewById(R.id.floating_close).setOnClickListener(v -> openMainActivity("close"));
    }

    /**
     * Adds the window on the first call; later calls make a hidden window visible again. The
     * settings are read anew each time.
     */
    public void show() {
        applySetting();
        if (!added) {
            windowManager.addView(rootView, createLayoutParams());
            added = true;
        }
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the window until show or the next text.
     */
    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Removes the window; this instance is not shown again.
     */
    public void close() {
        if (added) {
            windowManager.removeView(rootView);
            added = false;
        }
    }

    public void showTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Recognised text. Like showStatus, it shows a hidden window again with the current settings.
     */
    public void showMessage(String text) {
        messageView.setText(text);
        if (added) {
            show();
        }
    }

    /**
     * The translation, or a status line such as the target language name.
     */
    public void showStatus(String text) {
        statusView.setText(text);
        if (added) {
            show();
        }
    }

    private void applySetting() {
        SettingBean setting = SettingManager.getInstance().getSetting();
        messageView.setTextColor(setting.getSourceColor());
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setting.getSourceSize());
        messageView.setVisibility(setting.isHideSource() ? View.GONE : View.VISIBLE);
        statusView.setTextColor(setting.getTargetColor());
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, setting.getTargetSize());
        statusView.setVisibility(setting.isHideTarget() ? View.GONE : View.VISIBLE);
        // The opacity is stored as a percentage, as on the Setting tab's example.
        rootView.setBackgroundColor(Color.argb(setting.getBkAlpha() * 255 / 100, 0, 0, 0));
    }

    private WindowManager.LayoutParams createLayoutParams() {
        int type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        return params;
    }

    /**
     * MainActivity is singleTask, so a running one gets the action in onNewIntent.
     */
    private void openMainActivity(String action) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("action", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
