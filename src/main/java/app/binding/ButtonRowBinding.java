/*
 * Binds a layout whose root is a LinearLayoutCompat holding five MaterialButtons, exposed as final
 * fields in the order first to fifth. inflate creates the layout from its layout id and passes the
 * root to bind. bind looks up the buttons one by one and builds the instance only when all five
 * are found. A missing button stops the lookups at that point and raises an exception naming its
 * resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final MaterialButton fourthButton;

  public final MaterialButton fifthButton;

  private ButtonRowBinding(LinearLayoutCompat rootView,
      MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton,
      MaterialButton fifthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  /**
   * Buttons are searched in order first to fifth, so if the second and fourth are both missing the
   * message names only the second. Each found view is cast to MaterialButton, so a view of another
   * class under one of these ids throws ClassCastException.
   */
  public static ButtonRowBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.firstRowButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondRowButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.thirdRowButton;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.fourthRowButton;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.fifthRowButton;
      MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      return new ButtonRowBinding((LinearLayoutCompat) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton);
    }
    // getResourceName resolves the id saved before the break into a readable name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ButtonRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.buttonRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
