/*
 * Forwards text to a floating overlay window that start creates and release closes, through one
 * shared instance. postMessage hands text to a handler on the main looper, so it may be called
 * from any thread. showStatus, showTitle and pause touch the window directly on the caller's
 * thread. Text and status calls are dropped while no window exists.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.AppContextHolder;
import overlay.FloatingWindow;

public class MessageRelay {
    private Context context;
    private static MessageRelay instance;
    private FloatingWindow floatingWindow;

    private MainThreadHandler handler;

    private MessageRelay(Context context) {
        this.context = context.getApplicationContext();
        handler = new MainThreadHandler(Looper.getMainLooper());
    }

    public static MessageRelay getInstance() {
        if (instance == null) {
            instance = new MessageRelay(AppContextHolder.getInstance().getContext());
        }
        return instance;
    }

    public void release() {
        if (floatingWindow != null) {
            floatingWindow.close();
            floatingWindow = null;
        }
    }

    public void postMessage(String text) {
        // 通过向主线程handle发消息，实现从其他线程向主线程传递消息
        Message msg = handler.obtainMessage();
        msg.obj = text;
        handler.sendMessage(msg);
    }

    public void showStatus(String statusText) {
        if (floatingWindow != null) {
            floatingWindow.showStatus(statusText);
        }
    }

    public void showTitle(String titleText) {
        if (floatingWindow != null) {
            floatingWindow.showTitle(titleText);
        }
    }

    public void start() {
        if (floatingWindow == null) {
            floatingWindow = new FloatingWindow(context);
        }
        floatingWindow.show();
    }

    public void pause() {
        if (floatingWindow == null) {
            return;
        }
        floatingWindow.hide();
    }

    // 在主线程Looper上处理转发的消息
    class MainThreadHandler extends Handler {
        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Checked when the message is handled, so text posted before release but handled after
            // it is dropped.
            if (floatingWindow != null) {
                floatingWindow.showMessage((String) msg.obj);
            }
        }
    }

}
