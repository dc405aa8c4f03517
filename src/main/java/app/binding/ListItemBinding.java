/*
 * View binding for a list row with a left and a right icon and a text container of three text
 * views under a LinearLayout root. inflate inflates the layout against the given parent without
 * attaching it and checks each required child in turn. If any child is missing it throws an
 * exception naming the first one; otherwise it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final LinearLayout textContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public ListItemBinding(LinearLayout rootView, ImageView leftIcon,
      ImageView rightIcon, LinearLayout textContainer, TextView titleText,
      TextView subtitleText, TextView detailText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.textContainer = textContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing the parent with attachToParent false applies the parent's layout parameters to the
    // root but leaves adding the view to the caller.
    View rootView = inflater.inflate(2131558553, parent, false);
    int id;
    // id is written before each lookup. Example: if the left icon is found but the right icon is
    // missing, the break leaves id at the right icon's value, so the message names that view.
    missingId: {
      id = 2131361976;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362399;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131362454;
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = 2131362959;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362977;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362978;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Several arguments share a type (two ImageViews, three TextViews), so they must follow the
      // constructor's parameter order; a swap compiles but binds the wrong view.
      return new ListItemBinding((LinearLayout) rootView, leftIcon, rightIcon, textContainer,
          titleText, subtitleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
