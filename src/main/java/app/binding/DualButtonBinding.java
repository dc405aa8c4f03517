/*
 * Binds a two-button row: it takes a LinearLayout root and two Buttons from a three-slot array and
 * attaches a ClickListener with id 1 to positiveButton and one with id 2 to negativeButton. The
 * listeners are attached only on a full rebind, marked by bit 2, which invalidateAll() sets and
 * executeBindings() clears.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickListener;

public final class DualButtonBinding extends SimpleBindingBase implements ClickListener.ClickHandler {
    
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    
    @NonNull
    public final Button positiveButton;
    
    @NonNull
    public final Button negativeButton;
    
    public final ClickListener positiveCallback;
    
    public final ClickListener negativeCallback;
    
    public DualButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No id map is passed, so all three slots come from the layout's binding tags.
        this(bindingComponent, root,     mapBindings(bindingComponent, root, 3, null, null));
    }
    private DualButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.positiveButton = ((Button) bindings[1]);
        this.positiveButton.setTag(null);
        this.negativeButton = ((Button) bindings[2]);
        this.negativeButton.setTag(null);
        // Stores this binding on the root under a fixed key, so the root view can be mapped back
        // to it with getTag.
        root.setTag(2131362097, this);
        this.positiveCallback = new ClickListener(this, 1);
        this.negativeCallback = new ClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only flag this class sets; a pass that sees it wires both buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work from construction until executeBindings() zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the flags under the lock lets an invalidateAll() that runs during this pass
            // mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are wired only after a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
                this.positiveButton.setOnClickListener(this.positiveCallback);
                this.negativeButton.setOnClickListener(this.negativeCallback);
        }
    }
    @Override
    public final void handleCallback(final int sourceId) {
    }
}
