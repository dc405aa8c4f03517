// Stand-in for the androidx data binding runtime, which the registry does not serve (see README "Stand-ins").
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding:databinding-runtime's DataBindingUtil, which is not served here:
 * inflates a layout and makes its binding through the mapper the app's build provides
 * (androidx.databinding.DataBinderMapperImpl, in src/main/java).
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(null, attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    /** The binding of an inflated layout, known by its root's tag (layout/<name>_0). */
    public static <T extends ViewDataBinding> T bind(View root) {
        String tag = (String) root.getTag();
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        return bind(null, root, root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
