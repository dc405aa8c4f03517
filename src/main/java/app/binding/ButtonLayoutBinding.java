package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding holding a button and a container.
 */
public final class ButtonLayoutBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * This reference and the next are stored exactly as given.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout container;

    /**
     * Constructs a ButtonLayoutBinding with the given arguments.
     *
     * @param root      The root view of this binding.
     */
    public ButtonLayoutBinding(@NonNull RelativeLayout root, @NonNull Button button,
            @NonNull LinearLayout container) {
        this.root = root;
        this.button = button;
        this.container = container;
    }

    /** Inflates the file-manager page (fragment_file_manager) and binds its button and permission row. */
    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        View root = inflater.inflate(com.calvetec.browser.R.layout.fragment_file_manager, null, false);
        return new ButtonLayoutBinding((RelativeLayout) root, root.findViewById(com.calvetec.browser.R.id.button),
                root.findViewById(com.calvetec.browser.R.id.container));
    }

    /**
     * Gets the root view for this binding.
     *
     * @return The root view of this binding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
