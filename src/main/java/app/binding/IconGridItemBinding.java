/*
 * View binding for a grid item with five icons and a label under a constraint-layout root. inflate
 * inflates the layout without a parent and looks up each required child in turn. It then either
 * builds the binding or throws an exception naming the first missing view; the constructor itself
 * does no checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconGridItemBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView iconFive;

  public final ImageView iconFour;

  public final ImageView iconOne;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  public final TextView labelText;

  public IconGridItemBinding(ConstraintLayout rootView, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      ImageView iconFive, TextView labelText) {
    this.rootView = rootView;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.labelText = labelText;
  }

  public static IconGridItemBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not applied, and the view
    // stays unattached until the caller adds it.
    View rootView = inflater.inflate(2131558461, null, false);
    int id;
    // Each lookup sets id first. A null result breaks out of the block and skips the constructor,
    // so the code after the block builds its message from the id that failed.
    missingId: {
      // The layout must hold this view, though the binding does not keep it.
      id = 2131362238;
      LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131362316;
      ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362320;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362322;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362326;
      ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131362334;
      ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131362983;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new IconGridItemBinding((ConstraintLayout) rootView, iconOne, iconTwo, iconThree,
          iconFour, iconFive, labelText);
    }
    // getResourceName turns the failing id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
