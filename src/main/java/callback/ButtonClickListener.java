package callback;

import android.view.View;

/**
 * Data binding's click adapter: a View.OnClickListener that passes each click on to a binding
 * together with the number the binding gave this listener, so one binding can tell its buttons
 * apart.
 */
public final class ButtonClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ButtonClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    /**
     * Implemented by the binding that owns the listeners.
     */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
