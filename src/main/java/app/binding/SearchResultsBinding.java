/*
 * View binding for a search screen: a LinearLayout root with a search input, a clear icon, a
 * results list and a back icon. bind works on a view that is already inflated and checks each
 * child in turn. If a child is missing it throws an exception naming the first one.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultsBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView backIcon;

  public final ImageView clearIcon;

  public final EditText searchInput;

  public final RecyclerView resultsList;

  public SearchResultsBinding(LinearLayout rootView, EditText searchInput,
      ImageView clearIcon, RecyclerView resultsList, ImageView backIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
  }

  public static SearchResultsBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was null.
    missingId: {
      id = 2131362168;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362332;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131362726;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = 2131363021;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The constructor takes the views in a different order from the fields. The two ImageViews
      // share a type, so swapping clearIcon and backIcon would still compile.
      return new SearchResultsBinding((LinearLayout) rootView, searchInput, clearIcon, resultsList,
          backIcon);
    }
    // getResourceName turns the failing id into its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
