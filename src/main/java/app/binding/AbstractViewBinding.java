package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * An abstract binding class without observed local fields.
 */
public abstract class AbstractViewBinding extends ViewDataBinding {

    /**
     * Constructs an AbstractViewBinding with the given arguments.
     *
     * @param bindingComponent The binding component to use to set up bindings.
     * @param root             The root view of the inflated layout.
     */
    public AbstractViewBinding(Object bindingComponent, View root) {
        // Passes zero, so this binding declares no locally observed fields.
        super(bindingComponent, root, 0);
    }

}
