/*
 * Abstract data binding for the home screen. The constructor takes the root LinearLayout, four
 * CardViews, an image, a RecyclerView, the included SearchResultsBinding, two sections and a
 * title, and stores each one in a final field. A TrendingHandler is kept in mHandler, and
 * subclasses supply setHandler. The non-final fields below are not set by this constructor, so
 * they stay null until something assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trending.TrendingHandler;

public abstract class HomeScreenBindingBase extends ViewDataBinding {
    
    public static final int NONE;
    
    @NonNull
    public final CardView cardFour;
    
    @NonNull
    public final CardView cardOne;
    
    @NonNull
    public final CardView cardThree;
    
    @NonNull
    public final CardView cardTwo;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final RecyclerView listView;
    
    @NonNull
    public final SearchResultsBinding homeSection;
    
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final LinearLayout section1;
    
    @NonNull
    public final LinearLayout section2;
    
    @NonNull
    public final TextView titleText;
    
    public TrendingHandler mHandler;

    /** The home page's search box (the included homeSection), its suggestion card and the trending rows. */
    public SearchResultsBinding toolbar;
    public CardView layoutSearchBoxBottomItems;
    public LinearLayout trendingLayout;
    /** The quick-access tiles and the button that turns their delete icons on and off. */
    public TextView editButton;
    public RecyclerView quickRecyclerView;
    
    static {
        NONE = 0;
    }
    
    /**
     * The argument order differs from the field order. The four CardView arguments share a type,
     * so passing them in another order still compiles.
     */
    public HomeScreenBindingBase(final Object _bindingComponent, final View _root, final LinearLayout rootLayout
        , final CardView cardFour, final CardView cardOne
        , final CardView cardThree, final CardView cardTwo
        , final ImageView imageView, final RecyclerView listView
        , final SearchResultsBinding homeSection, final LinearLayout section1
        , final LinearLayout section2, final TextView titleText) {
        // _root goes to ViewDataBinding, while rootLayout is kept as a separate field. A count of
        // 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.cardFour = cardFour;
        this.cardOne = cardOne;
        this.cardThree = cardThree;
        this.cardTwo = cardTwo;
        this.imageView = imageView;
        this.listView = listView;
        this.homeSection = homeSection;
        this.section1 = section1;
        this.section2 = section2;
        this.titleText = titleText;
    }
    
    public abstract void setHandler(final TrendingHandler Handler);
}
