/*
 * Callback that forwards the index fixed at construction to any value handed to it, treated as an
 * IndexReceiver.
 */
package app.component;

public final class IndexedSetter implements ObjectCallback {
    public final IndexTarget target;
    public final int index;
    public final ListenerRecord firstListener;
    public final ListenerRecord secondListener;

    public IndexedSetter(IndexTarget target, int index, ListenerRecord firstListener, ListenerRecord secondListener) {
        this.target = target;
        this.index = index;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    @Override
    public final void handle(Object value) {
        // A value that is not an IndexReceiver throws ClassCastException, and null throws
        // NullPointerException.
        int position = this.index;
        ((IndexReceiver) value).onIndex(position);
    }
}
