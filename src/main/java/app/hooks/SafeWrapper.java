package app.hooks;

import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

public final class SafeWrapper {

	public interface Delegate {
	}

	public static final int NO_FLAGS;

	public final Delegate delegate;


	static {
		NO_FLAGS = 0;
		new SafeWrapper(new Delegate() {}, false);
		new SafeWrapper(new Delegate() {}, false);
	}

	/**
	 * When RxJavaHooks' completable-create hook is set, its result replaces the delegate. That result must be
	 * a Delegate or the cast throws.
	 */
	public SafeWrapper(Delegate delegate) {
		Func1 hook = RxJavaHooks.getOnCompletableCreate();

		this.delegate = hook != null ? (Delegate) hook.call(delegate) : delegate;
	}

	// Bypasses the registered hook.
	public SafeWrapper(Delegate delegate, boolean dummy) {
		this.delegate = delegate;
	}

}
