/*
 * Holds a zf2 delegate behind jf2 and declares no methods of its own.
 */
package app.component;

public final class ListenerWrapper implements jf2 {
    public final zf2 delegate;

    public ListenerWrapper(zf2 delegate) {
        this.delegate = delegate;
    }
}
