/*
 * Binds a small layout with a LinearLayout root, an ImageButton and a RecyclerView. inflate
 * creates it and calls bind, which finds both views or throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
  private final LinearLayout rootView;

  public final ImageButton btnClose;

  public final RecyclerView listView;

  private RecyclerListBinding(LinearLayout rootView, ImageButton btnClose,
      RecyclerView listView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.listView = listView;
  }

  /**
   * Exposed as getRoot here, not getRootView as in the panel bindings, so callers must use this
   * class's own method name.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * btnClose is looked up first, so when both views are missing the exception names btnClose.
   */
  public static RecyclerListBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.btnClose;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a different root
      // throws ClassCastException.
      return new RecyclerListBinding((LinearLayout) rootView, btnClose, listView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
