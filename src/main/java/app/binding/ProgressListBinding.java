/*
 * Binding for a screen with a retry button, a progress bar and a recycler view under a
 * constraint-layout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.calvetec.browser.R;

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

  /** The language sheet's layout (progress_list). */
  public static ProgressListBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the XML root's layout parameters are not applied until the
    // caller adds the view to a container.
    View root = inflater.inflate(R.layout.progress_list, null, false);
    // Lookups are unchecked, so a view absent from progress_list leaves its field null. The
    // resource ids named here differ from the field names.
    return new ProgressListBinding((ConstraintLayout) root, root.findViewById(R.id.done_doloucation),
        root.findViewById(R.id.languageProgressBar), root.findViewById(R.id.languagesRV));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
