/*
 * Binds a card of five clickable rows to a HomeFragment.SearchListener. The constructor maps a
 * six-slot array (the card plus rows one to five) and creates one ClickListener per row with ids 1
 * to 5. invalidateAll() sets bit 2, and executeBindings() attaches each listener to its row only
 * when that bit is present. setHandler stores the handler in the base class and sets bit 1, which
 * needs no view work, because handleCallback reads mHandler on each click and maps the id to one
 * handler method.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.calvetec.browser.BR;
import com.calvetec.browser.ui.fragment.HomeFragment;

import app.callback.ClickListener;

public final class HomeCardsBinding extends HomeCardsBindingBase implements ClickListener.ClickHandler {
    
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    
    @NonNull
    public final LinearLayout rowOne;
    
    @NonNull
    public final LinearLayout rowTwo;
    
    @NonNull
    public final LinearLayout rowThree;
    
    @NonNull
    public final LinearLayout rowFour;
    
    @NonNull
    public final LinearLayout rowFive;
    
    public final ClickListener rowFiveCallback;
    
    public final ClickListener rowFourCallback;
    
    public final ClickListener rowOneCallback;
    
    public final ClickListener rowThreeCallback;
    
    public final ClickListener rowTwoCallback;
    
    public HomeCardsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No includes or id map are passed, so all six slots come from binding tags.
        this(bindingComponent, root,     mapBindings(bindingComponent, root, 6, null, null));
    }
    private HomeCardsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, ((CardView) bindings[0])
            );
        this.cardView.setTag(null);
        this.rowOne = ((LinearLayout) bindings[1]);
        this.rowOne.setTag(null);
        this.rowTwo = ((LinearLayout) bindings[2]);
        this.rowTwo.setTag(null);
        this.rowThree = ((LinearLayout) bindings[3]);
        this.rowThree.setTag(null);
        this.rowFour = ((LinearLayout) bindings[4]);
        this.rowFour.setTag(null);
        this.rowFive = ((LinearLayout) bindings[5]);
        this.rowFive.setTag(null);
        // Stores this binding on the root under a fixed key for lookup with getTag.
        root.setTag(2131362097, this);
        // Each row's id matches its number: row one calls onSearchCleared, two onBackPressed,
        // three onSuggestionsClosed, four onSuggestionsShown and five onVoiceStarted.
        this.rowFiveCallback = new ClickListener(this, 5);
        this.rowFourCallback = new ClickListener(this, 4);
        this.rowOneCallback = new ClickListener(this, 1);
        this.rowThreeCallback = new ClickListener(this, 3);
        this.rowTwoCallback = new ClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending bit 1, which is harmless because that bit triggers
                // nothing in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while bit 1 or bit 2 is set, even when only the handler changed and no view
            // needs an update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void setHandler(@Nullable final HomeFragment.SearchListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 1 marks a new handler. executeBindings() has no work for it, because handleCallback reads
            // mHandler when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Swapping the flags out under the lock means a setHandler call during this pass marks
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are wired only after a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
                // setOnClickListener replaces any earlier listener, so a later full rebind leaves
                // each row with just one.
                this.rowFive.setOnClickListener(this.rowFiveCallback);
                this.rowFour.setOnClickListener(this.rowFourCallback);
                this.rowOne.setOnClickListener(this.rowOneCallback);
                this.rowThree.setOnClickListener(this.rowThreeCallback);
                this.rowTwo.setOnClickListener(this.rowTwoCallback);
        }
    }
    @Override
    public final void handleCallback(final int sourceId) {
        
        // Each case copies mHandler once and skips the call when it is null. For example, a tap on
        // rowFour arrives as id 4 and calls onSuggestionsShown. An id outside 1 to 5 does nothing.
        switch (sourceId) {
            case 1: {
            
                final HomeFragment.SearchListener handler = mHandler;
                if (handler != null) {
                    handler.onSearchCleared();
                }
                break;
            }
            case 5: {
            
                final HomeFragment.SearchListener handler = mHandler;
                if (handler != null) {
                    handler.onVoiceStarted();
                }
                break;
            }
            case 4: {
            
                final HomeFragment.SearchListener handler = mHandler;
                if (handler != null) {
                    handler.onSuggestionsShown();
                }
                break;
            }
            case 2: {
            
                final HomeFragment.SearchListener handler = mHandler;
                if (handler != null) {
                    handler.onBackPressed();
                }
                break;
            }
            case 3: {
            
                final HomeFragment.SearchListener handler = mHandler;
                if (handler != null) {
                    handler.onSuggestionsClosed();
                }
                break;
            }
        }
    }
}
