/*
 * Stores a Transformer, substituted by RxJavaHooks' single-create hook result when registered; a
 * non-Transformer result fails the cast.
 */
package app.hooks;

import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

public final class HookedHolder<T> {

	public interface Transformer<T> {
	}

	public final Transformer<T> value;

	public HookedHolder(Transformer<T> value) {
		Func1 hook = RxJavaHooks.getOnSingleCreate();
		this.value = hook != null ? (Transformer<T>) hook.call(value) : value;
	}

}
