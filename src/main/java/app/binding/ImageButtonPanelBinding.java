/*
 * Binds a layout with a LinearLayout root containing one ImageButton, three Buttons and three
 * ImageViews. inflate creates the layout and passes the root to bind, which finds the seven views
 * in a fixed order and builds the instance only if all are present. The class reads no state from
 * the views; it only stores them for callers to configure.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonPanelBinding {
  private final LinearLayout rootView;

  public final ImageButton btnClose;

  public final Button btnGrantNotification;

  public final Button btnGrantOverlay;

  public final Button btnGrantRecord;

  public final ImageView imgNotificationGranted;

  public final ImageView imgOverlayGranted;

  public final ImageView imgRecordGranted;

  private ImageButtonPanelBinding(LinearLayout rootView, ImageButton btnClose,
      Button btnGrantNotification, Button btnGrantOverlay, Button btnGrantRecord,
      ImageView imgNotificationGranted, ImageView imgOverlayGranted,
      ImageView imgRecordGranted) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGrantNotification = btnGrantNotification;
    this.btnGrantOverlay = btnGrantOverlay;
    this.btnGrantRecord = btnGrantRecord;
    this.imgNotificationGranted = imgNotificationGranted;
    this.imgOverlayGranted = imgOverlayGranted;
    this.imgRecordGranted = imgRecordGranted;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * The ImageButton is checked first, then the three Buttons, then the three ImageViews, so a
   * missing view is reported by the first id in that order. Each lookup result is cast to its
   * field type as soon as it is found, so a wrong widget type throws ClassCastException before any
   * later id is checked.
   */
  public static ImageButtonPanelBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.btnClose;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btnGrantNotification;
      Button btnGrantNotification = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGrantNotification == null) {
        break missingId;
      }

      id = ViewIds.btnGrantOverlay;
      Button btnGrantOverlay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGrantOverlay == null) {
        break missingId;
      }

      id = ViewIds.btnGrantRecord;
      Button btnGrantRecord = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGrantRecord == null) {
        break missingId;
      }

      id = ViewIds.imgNotificationGranted;
      ImageView imgNotificationGranted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationGranted == null) {
        break missingId;
      }

      id = ViewIds.imgOverlayGranted;
      ImageView imgOverlayGranted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOverlayGranted == null) {
        break missingId;
      }

      id = ViewIds.imgRecordGranted;
      ImageView imgRecordGranted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRecordGranted == null) {
        break missingId;
      }

      // Every argument here is non-null, because each null lookup has already broken out of the
      // block.
      return new ImageButtonPanelBinding((LinearLayout) rootView, btnClose, btnGrantNotification,
          btnGrantOverlay, btnGrantRecord, imgNotificationGranted, imgOverlayGranted, imgRecordGranted);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ImageButtonPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only to get layout params. It joins parent below when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.imageButtonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
