package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding:databinding-runtime's DataBindingUtil, which is not served here:
 * inflates a layout and makes its binding through the mapper the app's build provides
 * (androidx.databinding.DataBinderMapperImpl, in src/main/java), found by name so that this runtime
 * builds while the app's mapper is still out of the build (excluded-sources.txt).
 */
public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(null, attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static synchronized <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper in the app", e);
            }
        }
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
