/*
 * View binding for a layout rooted at a RelativeLayout, holding an image, a progress bar, two
 * linear layouts, three cards, a WebView and a title. The constructor only stores the views it is
 * given, and getRoot hands back the root layout, which is how ViewBinding callers attach or
 * inspect the inflated hierarchy.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final LinearLayout containerLayout;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final CardView cardThree;
    public final LinearLayout bottomLayout;
    public final WebView webView;
    public final TextView titleView;

    /**
     * The views are expected to be resolved already, and none is checked for null here.
     */
    public WebViewBinding2(RelativeLayout rootLayout, ImageView imageView, ProgressBar progressBar, LinearLayout containerLayout, CardView cardOne, CardView cardTwo, CardView cardThree, LinearLayout bottomLayout, WebView webView, TextView titleView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.containerLayout = containerLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.bottomLayout = bottomLayout;
        this.webView = webView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
