/*
 * Plain view binding holding a card root with a search input and a filter input, all supplied by
 * the caller; getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {

  public final CardView rootView;

  public final EditText searchInput;

  public final EditText filterInput;

  public SearchBarBinding(CardView rootView, TextView textView, ImageView imageView,
      EditText searchInput, EditText filterInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.filterInput = filterInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
