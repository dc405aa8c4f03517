/*
 * Returns the source's value field at each call, so later changes to it are seen.
 */
package app.component;

public final class IntegerSupplier implements Supplier {

    public final IntegerSource source;

    @Override
    public final Integer get() {
        return source.value;
    }

    public IntegerSupplier(IntegerSource source) {
        this.source = source;
    }
}
