/*
 * Binds a browser menu card: it pulls the card's views out of the inflated layout, colors them for
 * a dark or light theme and routes clicks on three areas to a BrowserMenuListener. Setters OR a
 * bit into mDirtyFlags and ask for a rebind. executeBindings() takes and clears those flags,
 * recomputes colors when the theme bit (1) or the full-invalidation bit (4) is set, and attaches
 * click listeners only when bit 4 is set. The listener is read at click time in handleCallback, so
 * changing it needs no view work.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.BR;
import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity.BrowserMenuListener;

import app.callback.ClickListener;

public final class BrowserMenuBinding extends BrowserMenuBaseBinding implements ClickListener.ClickHandler {
    
    /**
     * Maps four view ids to slots 8 through 11, so mapBindings can place those views by id instead
     * of by binding tag.
     */
    public static final SparseIntArray sViewIds;
    
    static {
        final SparseIntArray viewIdValues = new SparseIntArray();
        viewIdValues.put(R.id.browser_menu_title_text_view, 8);
        viewIdValues.put(R.id.browser_menu_container_view, 9);
        viewIdValues.put(R.id.browser_menu_left_icon_view, 10);
        viewIdValues.put(R.id.browser_menu_right_icon_view, 11);
        sViewIds = viewIdValues;
    }
    
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    
    @NonNull
    public final LinearLayout backgroundLayout;
    
    @NonNull
    public final AppCompatTextView browserMenuTitleTextView;
    
    @NonNull
    public final AppCompatTextView clearButtonTextView;
    
    @NonNull
    public final View resetButtonDivider;
    
    @NonNull
    public final AppCompatTextView resetButtonTextView;
    
    public final ClickListener clearAction;
    
    public final ClickListener openAction;
    
    public final ClickListener resetAction;
    
    public BrowserMenuBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a 12-slot array from the root's view tree, and the private constructor
        // casts each slot to the type it expects, so a layout whose views differ fails there with
        // a ClassCastException.
        this(bindingComponent, root,     mapBindings(bindingComponent, root, 12, null, sViewIds));
    }
    private BrowserMenuBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 0, 11, 10, 9, 6 and 3 go to the base class, which exposes at least cardView,
        // rightRow and leftRow; the remaining slots are kept in this class's fields.
        super(bindingComponent, root, ((CardView) bindings[0])
            , ((AppCompatImageView) bindings[11])
            , ((ImageView) bindings[10])
            , ((ImageView) bindings[9])
            , ((LinearLayout) bindings[6])
            , ((LinearLayout) bindings[3])
            );
        this.cardView.setTag(null);
        this.rightRow.setTag(null);
        this.leftRow.setTag(null);
        this.backgroundLayout = ((LinearLayout) bindings[1]);
        this.backgroundLayout.setTag(null);
        this.browserMenuTitleTextView = ((AppCompatTextView) bindings[2]);
        this.browserMenuTitleTextView.setTag(null);
        this.clearButtonTextView = ((AppCompatTextView) bindings[4]);
        this.clearButtonTextView.setTag(null);
        this.resetButtonDivider = ((View) bindings[5]);
        this.resetButtonDivider.setTag(null);
        this.resetButtonTextView = ((AppCompatTextView) bindings[7]);
        this.resetButtonTextView.setTag(null);
        // Stores this binding on the root under a fixed key, so code holding only the root view
        // can fetch the binding with getTag on that same key.
        root.setTag(2131362097, this);
        // The ids 3, 1 and 2 are the ones handleCallback switches on, for clear, open and reset.
        this.clearAction = new ClickListener(this, 3);
        this.openAction = new ClickListener(this, 1);
        this.resetAction = new ClickListener(this, 2);
        // Sets the flags to 4, so the first executeBindings() both colors the views and attaches
        // the click listeners.
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops bits 1 and 2, but bit 4 covers both, because
                // it matches the 0x5 mask for colors and the 0x4 mask for listeners in
                // executeBindings().
                mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the listener bit 2 that needs no view work,
        // until the next pass zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void setSelected(final boolean isDarkTheme) {
        this.mSelected = isDarkTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        requestRebind();
    }
    @Override
    public final void setListener(final BrowserMenuListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 2 marks a new listener. executeBindings() has no work for it, because handleCallback reads
            // mListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass adds
            // its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mIsDarkTheme = this.mSelected;
        int titleTextColor = 0;
        int dividerColor = 0;
        int resetTextColor = 0;
        int clearTextColor = 0;
        int backgroundColor = 0;
        // Mask 0x5 means bit 1 (theme changed) or bit 4 (full invalidation). With only bit 2 set
        // (a new listener), this block and the view updates below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
        if((dirtyFlags & 0x5L) != 0) {
            if(mIsDarkTheme) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
        }
                // All four foreground colors use the same pair of resources: the first id when
                // mIsDarkTheme is true, the second otherwise.
                titleTextColor = mIsDarkTheme ? ViewDataBinding.getColorFromResource(this.browserMenuTitleTextView, 2131100464) : ViewDataBinding.getColorFromResource(this.browserMenuTitleTextView, 2131099686);
                dividerColor = mIsDarkTheme ? ViewDataBinding.getColorFromResource(this.resetButtonDivider, 2131100464) : ViewDataBinding.getColorFromResource(this.resetButtonDivider, 2131099686);
                resetTextColor = mIsDarkTheme ? ViewDataBinding.getColorFromResource(this.resetButtonTextView, 2131100464) : ViewDataBinding.getColorFromResource(this.resetButtonTextView, 2131099686);
                clearTextColor = mIsDarkTheme ? ViewDataBinding.getColorFromResource(this.clearButtonTextView, 2131100464) : ViewDataBinding.getColorFromResource(this.clearButtonTextView, 2131099686);
        if((dirtyFlags & 0x5L) != 0) {
            if(mIsDarkTheme) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
                // The background has its own pair, and its light-theme resource is the same one
                // the dark theme uses for the text colors.
                backgroundColor = ViewDataBinding.getColorFromResource(this.backgroundLayout, mIsDarkTheme ? 2131099854 : 2131100464);
        }
        // click listeners are wired only after a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
                // rightRow triggers clear (id 3), leftRow triggers reset (id 2), and the whole
                // backgroundLayout triggers open (id 1).
                this.rightRow.setOnClickListener(this.clearAction);
                this.leftRow.setOnClickListener(this.resetAction);
                this.backgroundLayout.setOnClickListener(this.openAction);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Example: setSelected(true) after the first pass leaves the flags at 1. Because 1
                // & 0x5 is 1, these five views are recolored, and because 1 & 0x4 is 0, the click
                // listeners are left alone.
                this.backgroundLayout.setBackground(new ColorDrawable(backgroundColor));
                this.browserMenuTitleTextView.setTextColor(titleTextColor);
                this.clearButtonTextView.setTextColor(clearTextColor);
                this.resetButtonDivider.setBackground(new ColorDrawable(dividerColor));
                this.resetButtonTextView.setTextColor(resetTextColor);
        }
    }
    @Override
    public final void handleCallback(final int sourceId) {
        
        // Each case copies mListener once and does nothing when it is null, so clicks before
        // setListener are dropped. Ids other than 1, 2 and 3 have no effect.
        switch (sourceId) {
            case 1: {
            
                final BrowserMenuListener listener = mListener;
                if (listener != null) {
                    listener.onOpenClicked();
                }
                break;
            }
            case 3: {
            
                final BrowserMenuListener listener = mListener;
                if (listener != null) {
                    listener.onClearClicked();
                }
                break;
            }
            case 2: {
            
                final BrowserMenuListener listener = mListener;
                if (listener != null) {
                    listener.onResetClicked();
                }
                break;
            }
        }
    }
}
