package app.hooks;

import plugins.HookRegistry;
import plugins.TransformerHook;

public final class HookedHolder<T> {

	public interface Transformer<T> {
	}

	public final Transformer<T> value;

	/**
	 * A registered transformer hook may replace the value. Without a hook it is kept unchanged.
	 */
	public HookedHolder(Transformer<T> value) {
		TransformerHook hook = HookRegistry.transformerHook;
		this.value = hook != null ? (Transformer<T>) hook.apply(value) : value;
	}

}
