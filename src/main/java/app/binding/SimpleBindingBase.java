/*
 * Minimal ViewDataBinding base for layouts with no observable fields: it forwards the component
 * and root, and passes a field count of 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {
    
    public SimpleBindingBase(final Object _bindingComponent, final View _root) {
        super(_bindingComponent, _root, 0);
    }
}
