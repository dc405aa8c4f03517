/*
 * Concrete data binding for the home layout that turns clicks on four rows into calls on the
 * search listener. The constructor maps the views, gives each row a ClickListener holding a number
 * from 1 to 4, and calls invalidateAll, so the first executeBindings attaches those listeners. A
 * click arrives at handleCallback with its number, which picks the listener method. Dirty flags,
 * guarded by the instance lock, mark pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.BR;
import com.calvetec.browser.ui.fragment.HomeFragment;

import app.callback.ClickListener;

public final class HomeBinding extends HomeBaseBinding implements ClickListener.ClickHandler {

  /**
   * Lists views that have an id but no binding expression, with the slot each one takes in the
   * bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362238, 5);
  }

  public final LinearLayout mboundView1;

  public final LinearLayout mboundView2;

  public final LinearLayout mboundView3;

  public final LinearLayout mboundView4;

  public final ClickListener mCallback6;

  public final ClickListener mCallback4;

  public final ClickListener mCallback7;

  public final ClickListener mCallback5;

  /**
   * -1 sets every bit, so hasPendingBindings() reports work before the first update.
   */
  public long mDirtyFlags = -1L;

  public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills six slots: the ConstraintLayout and the four rows take slots 0 to 4 from
    // their binding tags, and the id-mapped view takes slot 5, which this class does not keep.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    // Each mapped view's binding tag is cleared once the view is stored.
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    // Links the root view to this binding.
    root.setTag(2131362097, this);
    // Each listener reports its number to onClick.
    mCallback6 = new ClickListener(this, 3);
    // Field names do not follow the numbers: mCallback4 carries 1, mCallback5 carries 2,
    // mCallback6 carries 3 and mCallback7 carries 4.
    mCallback4 = new ClickListener(this, 1);
    mCallback7 = new ClickListener(this, 4);
    mCallback5 = new ClickListener(this, 2);
    // Replaces the initial -1 with 2 and requests a rebind, so the first executeBindings attaches
    // the four listeners.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bit 0x1 from setListener.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x2, which is the bit executeBindings() tests before attaching the click listeners.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final void setListener(HomeFragment.SearchListener listener) {
    this.mListener = listener;
    // Sets bit 0x1, which executeBindings() never tests. The click listeners read mListener at click time, so a
    // new listener takes effect without a rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a bit set after this point survives
      // and is handled by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only when bit 0x2 is set, either from invalidateAll() or from the initial -1.
    if ((dirtyFlags & 0x2L) != 0) {
      // Row 1 gets source 1 (onSearchCleared), row 2 gets 2 (onBackPressed), row 3 gets 3
      // (onSuggestionsClosed) and row 4 gets 4 (onSuggestionsShown).
      this.mboundView1.setOnClickListener(mCallback4);
      this.mboundView2.setOnClickListener(mCallback5);
      this.mboundView3.setOnClickListener(mCallback6);
      this.mboundView4.setOnClickListener(mCallback7);
    }
  }

  @Override
  public final void handleCallback(int sourceId) {
    boolean listenerNotNull = false;
    // mListener is read once per click; if it is null, the click is dropped without error.
    HomeFragment.SearchListener listener = mListener;
    // A sourceId outside 1 to 4 matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        if ((listener != null)) {
          listenerNotNull = true;
        }
        if (listenerNotNull) {
          listener.onSearchCleared(

          );
        }
        break;
      }
      case 2: {
        if ((listener != null)) {
          listenerNotNull = true;
        }
        if (listenerNotNull) {
          listener.onBackPressed(

          );
        }
        break;
      }
      case 3: {
        if ((listener != null)) {
          listenerNotNull = true;
        }
        if (listenerNotNull) {
          listener.onSuggestionsClosed(

          );
        }
        break;
      }
      case 4: {
        if ((listener != null)) {
          listenerNotNull = true;
        }
        if (listenerNotNull) {
          listener.onSuggestionsShown(

          );
        }
        break;
      }
    }
  }
}
