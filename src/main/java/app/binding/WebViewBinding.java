/*
 * View binding for the splash activity layout. Under a constraint-layout root it holds two Lottie
 * animations, two buttons, nested layouts, two progress bars, a title, a WebView, a container for
 * custom views and a recycler view. inflate inflates the layout without a parent and passes each
 * child, found by id, straight to the constructor, which stores it in the field of the same name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import com.calvetec.browser.R;

public final class WebViewBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final LottieAnimationView emptyAnimation;

  public final LottieAnimationView loadingAnimation;

  public final Button button;

  public final AppCompatButton continueButton;

  public final ConstraintLayout topBar;

  public final ConstraintLayout secondInnerLayout;

  public final LinearLayout firstLinearLayout;

  public final LinearLayout progressLayout;

  public final ProgressBar firstProgressBar;

  public final TextView titleText;

  public final ProgressBar secondaryProgress;

  public final WebView webView;

  public final RelativeLayout customViewContainer;

  public final RecyclerView recyclerView;

  public final AppCompatTextView firstCompatTextView;

  public final AppCompatTextView secondCompatTextView;

  /**
   * Many parameters share a type: two animations, two constraint layouts, two linear layouts, two
   * progress bars and two compat text views. A caller that swaps them still compiles but binds the
   * wrong view.
   */
  public WebViewBinding(ConstraintLayout rootView, LottieAnimationView emptyAnimation,
      LottieAnimationView loadingAnimation, Button button, AppCompatButton continueButton,
      ConstraintLayout topBar, ConstraintLayout secondInnerLayout,
      LinearLayout firstLinearLayout, LinearLayout progressLayout,
      ProgressBar firstProgressBar, TextView titleText, ProgressBar secondaryProgress,
      WebView webView, RelativeLayout customViewContainer, RecyclerView recyclerView,
      AppCompatTextView firstCompatTextView, AppCompatTextView secondCompatTextView) {
    this.rootView = rootView;
    this.emptyAnimation = emptyAnimation;
    this.loadingAnimation = loadingAnimation;
    this.button = button;
    this.continueButton = continueButton;
    this.topBar = topBar;
    this.secondInnerLayout = secondInnerLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.progressLayout = progressLayout;
    this.firstProgressBar = firstProgressBar;
    this.titleText = titleText;
    this.secondaryProgress = secondaryProgress;
    this.webView = webView;
    this.customViewContainer = customViewContainer;
    this.recyclerView = recyclerView;
    this.firstCompatTextView = firstCompatTextView;
    this.secondCompatTextView = secondCompatTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the splash layout and binds each of its views by id.
   */
  public static WebViewBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied until the view is added
    // to a container.
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    // Lookups are unchecked, so a view missing from activity_splash leaves its field null and the
    // failure shows only at first use. findViewById's result type is inferred from each parameter,
    // so a view of another class fails here with a ClassCastException.
    return new WebViewBinding((ConstraintLayout) root, root.findViewById(R.id.emptyAnimation),
        root.findViewById(R.id.loadingAnimation), root.findViewById(R.id.button),
        root.findViewById(R.id.continueButton), root.findViewById(R.id.topBar),
        root.findViewById(R.id.secondInnerLayout), root.findViewById(R.id.firstLinearLayout),
        root.findViewById(R.id.progressLayout), root.findViewById(R.id.firstProgressBar),
        root.findViewById(R.id.titleText), root.findViewById(R.id.secondaryProgress),
        root.findViewById(R.id.webView), root.findViewById(R.id.customViewContainer),
        root.findViewById(R.id.recyclerView), root.findViewById(R.id.firstCompatTextView),
        root.findViewById(R.id.secondCompatTextView));
  }
}
