/*
 * Binds an empty-state layout's button to an EmptyStateButtonListener. The constructor maps a
 * four-slot array, hands the root LinearLayout to EmptyStateLayoutBinding and keeps the button.
 * invalidateAll() sets bit 2, which makes executeBindings() attach the ClickListener with id 1 to
 * the button. setListener only stores the listener and sets bit 1, and handleCallback reads the
 * listener at click time without looking at the source id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.calvetec.browser.BR;
import com.calvetec.browser.R;
import com.calvetec.browser.data.model.EmptyStateButtonListener;

import app.callback.ClickListener;

public final class EmptyStateButtonBinding extends EmptyStateLayoutBinding implements ClickListener.ClickHandler {
    
    /**
     * Places the two empty-state text views in slots 2 and 3 by view id. This class keeps no field
     * for them.
     */
    public static final SparseIntArray sViewIds;
    
    static {
        final SparseIntArray viewIdValues = new SparseIntArray();
        viewIdValues.put(R.id.empty_state_text_one, 2);
        viewIdValues.put(R.id.empty_state_text_two, 3);
        sViewIds = viewIdValues;
    }
    
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    
    @NonNull
    public final AppCompatButton emptyStateButtonView;
    
    public final ClickListener actionCallback;
    
    public EmptyStateButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slot 0 is the root, slot 1 the button, and slots 2 and 3 the text views found through
        // sViewIds.
        this(bindingComponent, root,     mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private EmptyStateButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, ((LinearLayout) bindings[0])
            );
        this.rootView.setTag(null);
        this.emptyStateButtonView = ((AppCompatButton) bindings[1]);
        this.emptyStateButtonView.setTag(null);
        // Stores this binding on the root under a fixed key for later lookup with getTag.
        root.setTag(2131362097, this);
        // handleCallback calls the same listener method whatever id arrives, so this id only
        // identifies the source.
        this.actionCallback = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void setListener(@Nullable final EmptyStateButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 1 marks a new listener. executeBindings() has no work for it, because the listener is read
            // when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Zeroing under the lock keeps a setListener call made during this pass pending for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is wired only after a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
                this.emptyStateButtonView.setOnClickListener(this.actionCallback);
        }
    }
    @Override
    public final void handleCallback(final int sourceId) {
        // A null listener makes the click a no-op.
        final EmptyStateButtonListener listener = mListener;
        if (listener != null) {
            listener.onEmptyStateButtonAction();
        }
    }
}
