/*
 * Shared, stateless click listener whose onClick does nothing.
 */
package app.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener NO_OP = new NoOpClickListener();

    public final void onClick(View view) {
    }
}
