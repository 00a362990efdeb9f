/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with an AdView,
 * three MaterialButtons and a TextView below it. inflate builds the layout and hands its root to
 * bind, and bind can also be called on a view tree the caller already has. bind either returns an
 * instance with every public field non-null or throws, so holders never need to null-check the
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding {
  private final LinearLayout rootView;

  public final AdView adView;

  public final MaterialButton btnFromLang;

  public final MaterialButton btnToLang;

  public final MaterialButton btnRun;

  public final TextView layoutOsNotice;

  private ButtonPanelBinding(LinearLayout rootView, AdView adView,
      MaterialButton btnFromLang, MaterialButton btnToLang,
      MaterialButton btnRun, TextView layoutOsNotice) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnFromLang = btnFromLang;
    this.btnToLang = btnToLang;
    this.btnRun = btnRun;
    this.layoutOsNotice = layoutOsNotice;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Assigns each id to id before its lookup, so a null result lets the break carry that id to the
   * exception below. The root is cast to LinearLayout only after all five views are found, so a
   * root of another type throws ClassCastException instead of NullPointerException.
   */
  public static ButtonPanelBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds.btn_from_lang;
      MaterialButton btnFromLang = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFromLang == null) {
        break missingId;
      }

      id = ViewIds.btn_to_lang;
      MaterialButton btnToLang = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnToLang == null) {
        break missingId;
      }

      // btnRun must be a MaterialButton here, while the input form binds the same id as an
      // ImageButton. Each binding casts for its own layout.
      id = ViewIds.btn_run;
      MaterialButton btnRun = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      id = ViewIds.layoutOsNotice;
      TextView layoutOsNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (layoutOsNotice == null) {
        break missingId;
      }

      return new ButtonPanelBinding((LinearLayout) rootView, adView, btnFromLang, btnToLang,
          btnRun, layoutOsNotice);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ButtonPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent. The
    // root is added below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
