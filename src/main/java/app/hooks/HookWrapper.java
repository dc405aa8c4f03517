/*
 * Carries a raw Holder as a SafeWrapper.Delegate in a final field.
 */
package app.hooks;

public final class HookWrapper implements SafeWrapper.Delegate {

	public final Holder delegate;

	public HookWrapper(Holder delegate) {
		this.delegate = delegate;
	}

}
