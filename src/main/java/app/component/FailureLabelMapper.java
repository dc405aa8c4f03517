/*
 * A Guava Function that maps its Throwable input to one fixed label string.
 */
package app.component;

public final class FailureLabelMapper implements com.google.common.base.Function {
    public static final FailureLabelMapper INSTANCE = new FailureLabelMapper();

    @Override
    public final Object apply(Object original) {
        // A non-Throwable input fails this cast; null passes and still gets the label.
        final Throwable error = (Throwable) original;
        return "failure_click_attok";
    }
}
