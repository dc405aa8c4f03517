/*
 * Abstract data-binding base for the home layout that carries only the search listener; subclasses
 * decide in setListener how it reaches the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.ui.fragment.HomeFragment;

public abstract class HomeBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public HomeFragment.SearchListener mListener;

  static {
    ZERO = 0;
  }

  public HomeBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setListener(HomeFragment.SearchListener listener);
}
