/*
 * Lifecycle callback that copies each event's state, taken from e(), onto a StateHolder. When the
 * holder's itemList is set, it also copies that state onto every element of its items and calls
 * update() on each after assigning it.
 */
package app.util3;

import androidx.lifecycle.j_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.p;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentLifecycleObserver implements n_2 {
    public final StateHolder host;

    public FragmentLifecycleObserver(StateHolder stateHolder) {
        this.host = stateHolder;
    }

    @Override
    public final void b(final p owner, final j_2.b_2 event) {
        final StateHolder stateHolder = this.host;
        Intrinsics.checkNotNullParameter(stateHolder, "this$0");
        stateHolder.state = event.e();
        if (stateHolder.itemList != null) {
            for (StateItem stateItem : stateHolder.items) {
                stateItem.state = event.e();
                stateItem.update();
            }
        }
    }
}
