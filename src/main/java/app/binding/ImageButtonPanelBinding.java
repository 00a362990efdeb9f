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

/**
 * Typed references to the image button panel views. Unlike the other panels it has no AdView. All
 * public fields are non-null after bind.
 */
public final class ImageButtonPanelBinding {
  private final LinearLayout rootView;

  public final ImageButton menuButton;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  private ImageButtonPanelBinding(LinearLayout rootView, ImageButton menuButton,
      Button firstButton, Button secondButton, Button thirdButton,
      ImageView firstImage, ImageView secondImage,
      ImageView thirdImage) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Looks up seven views in the order below. The first missing one stops the search and the
   * exception names it, so views after it are never looked up.
   */
  public static ImageButtonPanelBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.menuButton;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The field names differ from the ids: firstButton comes from firstOptionButton, and the
      // same holds for the second and third.
      id = ViewIds.firstOptionButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondOptionButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.thirdOptionButton;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.thirdImage;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails here with ClassCastException.
      return new ImageButtonPanelBinding((LinearLayout) rootView, menuButton, firstButton,
          secondButton, thirdButton, firstImage, secondImage, thirdImage);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates and binds the image button panel. parent must be non-null when attachToParent is
   * true, and the view is added before bind can throw.
   */
  public static ImageButtonPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.imageButtonPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
