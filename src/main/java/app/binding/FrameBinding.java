/*
 * Wraps a layout whose root is a FrameLayout with no required children, so bind only checks the
 * view for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import res.LayoutIds;

public final class FrameBinding {
    private final FrameLayout rootView;

    private FrameBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static FrameBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FrameBinding((FrameLayout) rootView);
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root must be a FrameLayout or the cast in bind throws ClassCastException; parent may
        // be null only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
