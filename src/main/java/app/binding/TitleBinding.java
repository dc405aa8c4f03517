/*
 * Minimal view binding whose root is a single text view, returned as is by getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {

  public final TextView rootView;

  public TitleBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
