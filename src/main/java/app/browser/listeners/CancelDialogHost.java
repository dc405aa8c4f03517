package app.browser.listeners;

/** The host of the quit dialog whose Cancel is DialogCancelListener2(1): its id, read when that cancel runs. */
public final class CancelDialogHost {
    public static int hostId;
}
