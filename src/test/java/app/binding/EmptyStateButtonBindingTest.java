/*
 * Inflates the empty-state layout and binds it. It then checks that the binding holds the root and
 * uses the root's third child as its button. It also checks that a click on that button reaches
 * the listener once the bindings run.
 */
package app.binding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvetec.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmptyStateButtonBindingTest {
    @Test
    public void layoutViewsAreBoundAndTheButtonReachesTheListener() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_empty_state, null);
        EmptyStateButtonBinding binding = new EmptyStateButtonBinding(null, root);
        assertSame(root, binding.rootView);
        assertSame(((ViewGroup) root).getChildAt(2), binding.emptyStateButtonView);

        // A one-element array lets the lambda record the click.
        boolean[] pressed = {false};
        binding.setListener(() -> pressed[0] = true);
        // Running the pending bindings attaches the listener before the click.
        binding.executePendingBindings();
        binding.emptyStateButtonView.performClick();
        assertTrue(pressed[0]);
    }
}
