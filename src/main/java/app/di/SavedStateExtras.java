package app.di;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * What activity 1.5+ and fragment 1.4+ give view model factories (activity 1.2 and fragment 1.3
 * here give none); Hilt's factory needs them. The Hilt bases return these from
 * getDefaultViewModelCreationExtras.
 */
public final class SavedStateExtras {
    private SavedStateExtras() {
    }

    public static <T extends SavedStateRegistryOwner & ViewModelStoreOwner> CreationExtras of(T owner) {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, owner);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, owner);
        return extras;
    }
}
