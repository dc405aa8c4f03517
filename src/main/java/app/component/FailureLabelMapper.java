package app.component;

public final class FailureLabelMapper implements zp1 {
    public static final FailureLabelMapper INSTANCE = new FailureLabelMapper();

    @Override
    public final Object apply(Object original) {
        final Throwable error = (Throwable) original;
        // The error is ignored; every failure maps to the same fixed label.
        return "failure_click_attok";
    }
}
