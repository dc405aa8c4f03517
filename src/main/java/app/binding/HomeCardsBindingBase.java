/*
 * Abstract base for the home cards binding: it keeps the card's CardView and the SearchListener.
 * Subclasses implement the setter by storing the listener and flagging a rebind.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.ui.fragment.HomeFragment;

public abstract class HomeCardsBindingBase extends ViewDataBinding {
    
    public static final int NONE;
    
    @androidx.annotation.NonNull
    public final CardView cardView;
    
    public HomeFragment.SearchListener mHandler;
    
    static {
        NONE = 0;
    }
    
    public HomeCardsBindingBase(final Object _bindingComponent, final View _root
        , final CardView cardView) {
        // Passing 0 means ViewDataBinding tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
    }
    
    public abstract void setHandler(final HomeFragment.SearchListener Handler);
}
