package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for a list with a progress bar and a retry button. It stores the views and changes none
 * of them.
 */
public final class ProgressListBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AppCompatButton retryButton;

  public final ProgressBar progressBar;

  public final RecyclerView itemsList;

  public ProgressListBinding(ConstraintLayout rootView, AppCompatButton retryButton,
      ProgressBar progressBar, RecyclerView itemsList) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.progressBar = progressBar;
    this.itemsList = itemsList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
