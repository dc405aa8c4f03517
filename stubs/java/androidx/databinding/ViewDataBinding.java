// Stand-in for the androidx data binding runtime, which the registry does not serve (see README "Stand-ins").
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding, which is not served here:
 * the base of the generated bindings, with the members they call. It finds a layout's bound views
 * (mapBindings), binds included layouts through the app's mapper and schedules rebinds on the root.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private boolean mRebindPosted;
    private final Runnable mRebind = () -> {
        synchronized (this) {
            mRebindPosted = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** An included binding asks the binding that contains it; the outermost binds on its root's next frame. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mRebindPosted) {
                return;
            }
            mRebindPosted = true;
        }
        mRoot.post(mRebind);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** No caller registers a property callback on a binding, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /**
     * Walks the layout from root: a view tagged "binding_N" (the root "layout/name_0") fills slot N, an
     * untagged view whose id is in viewsWithIds fills that slot, and under a tagged parent that includes
     * layouts, each included root (tagged "layout/name_0") is bound with its own binding, in order.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String name = tag instanceof String ? (String) tag : "";
        int slot = -1;
        if (isRoot && name.startsWith("layout/")) {
            slot = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        } else if (name.startsWith("binding_")) {
            slot = Integer.parseInt(name.substring("binding_".length()));
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            int byId = viewsWithIds.get(view.getId(), -1);
            if (byId >= 0 && bindings[byId] == null) {
                bindings[byId] = view;
            }
        } else if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        String[] layouts = slot >= 0 && includes != null ? includes.layouts[slot] : null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = layouts == null ? -1 : includedIndex(child, layouts, includes.indexes[slot], bindings);
            if (include >= 0) {
                bindings[includes.indexes[slot][include]] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[slot][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The first still empty include of the parent whose layout the child's "layout/name_0" tag names. */
    private static int includedIndex(View child, String[] layouts, int[] indexes, Object[] bindings) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return -1;
        }
        String tagName = (String) tag;
        String layout = tagName.substring("layout/".length(), tagName.lastIndexOf('_'));
        for (int i = 0; i < layouts.length; i++) {
            if (layouts[i].equals(layout) && bindings[indexes[i]] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Per tagged parent slot: the layouts it includes, the slots their bindings fill and their layout ids. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
