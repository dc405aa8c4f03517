package app.binding;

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

import bindable.RootBindable;

/**
 * Holds the views of one layout so callers reach them through fields instead of lookups. Nothing
 * here checks for null, so a field is null whenever the caller passes null for it.
 */
public final class WebViewBinding implements RootBindable {

  public final ConstraintLayout rootView;

  public final LottieAnimationView firstAnimationView;

  public final LottieAnimationView secondAnimationView;

  public final Button button;

  public final AppCompatButton compatButton;

  public final ConstraintLayout firstInnerLayout;

  public final ConstraintLayout secondInnerLayout;

  public final LinearLayout firstLinearLayout;

  public final LinearLayout secondLinearLayout;

  public final ProgressBar firstProgressBar;

  public final TextView textView;

  public final ProgressBar secondProgressBar;

  public final WebView webView;

  public final RelativeLayout customViewContainer;

  public final RecyclerView recyclerView;

  public final AppCompatTextView firstCompatTextView;

  public final AppCompatTextView secondCompatTextView;

  /**
   * Each argument is stored in the field of the same name, whatever the field order. Callers must
   * therefore follow this parameter order, not the order in which the fields are declared.
   */
  public WebViewBinding(ConstraintLayout rootView, LottieAnimationView firstAnimationView,
      LottieAnimationView secondAnimationView, Button button, AppCompatButton compatButton,
      ConstraintLayout firstInnerLayout, ConstraintLayout secondInnerLayout,
      LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      ProgressBar firstProgressBar, TextView textView, ProgressBar secondProgressBar,
      WebView webView, RelativeLayout customViewContainer, RecyclerView recyclerView,
      AppCompatTextView firstCompatTextView, AppCompatTextView secondCompatTextView) {
    this.rootView = rootView;
    this.firstAnimationView = firstAnimationView;
    this.secondAnimationView = secondAnimationView;
    this.button = button;
    this.compatButton = compatButton;
    this.firstInnerLayout = firstInnerLayout;
    this.secondInnerLayout = secondInnerLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.firstProgressBar = firstProgressBar;
    this.textView = textView;
    this.secondProgressBar = secondProgressBar;
    this.webView = webView;
    this.customViewContainer = customViewContainer;
    this.recyclerView = recyclerView;
    this.firstCompatTextView = firstCompatTextView;
    this.secondCompatTextView = secondCompatTextView;
  }

  /**
   * Always returns the ConstraintLayout passed first to the constructor.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
