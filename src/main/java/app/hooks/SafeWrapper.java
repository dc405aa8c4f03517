package app.hooks;

import plugins.DelegateHook;
import plugins.HookRegistry;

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
	 * When HookRegistry.delegateHook is set, its result replaces the delegate. That result must be
	 * a Delegate or the cast throws.
	 */
	public SafeWrapper(Delegate delegate) {
		DelegateHook hook = HookRegistry.delegateHook;

		this.delegate = hook != null ? (Delegate) hook.apply(delegate) : delegate;
	}

	// Bypasses the registered hook.
	public SafeWrapper(Delegate delegate, boolean dummy) {
		this.delegate = delegate;
	}

}
