/*
 * View-binding holder for the appearance screen: a ConstraintLayout root, a RecyclerView and the
 * toolbar's data binding. inflate() builds it by inflating the layout detached, binding the
 * already-inflated toolbar view through DataBindingUtil and looking up the list by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import com.calvetec.browser.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @Nullable
    public final RecyclerView recyclerView;
    
    @Nullable
    public final ItemRowBaseBinding includedLayout;
    
    public ListScreenBinding(@NonNull final ConstraintLayout rootView, @Nullable final RecyclerView recyclerView
        , @Nullable final ItemRowBaseBinding includedLayout) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
    }
    
    /** The appearance page's layout (fragment_appearance): toolbar and list. */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The root must be a ConstraintLayout, or the cast on the return line fails.
        View root = inflater.inflate(R.layout.fragment_appearance, null, false);
        // DataBindingUtil.bind attaches a binding to the toolbar view that is already inflated,
        // instead of inflating it again. Its result must be an ItemRowBaseBinding.
        ItemRowBaseBinding toolbar = DataBindingUtil.bind(root.findViewById(R.id.appearance_toolbar));
        // The list is found by id and may be null if no view carries that id, as the field's
        // annotation allows.
        return new ListScreenBinding((ConstraintLayout) root, root.findViewById(R.id.appearance_colors), toolbar);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
