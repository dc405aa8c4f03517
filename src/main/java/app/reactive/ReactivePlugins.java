package app.reactive;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.internal.util.ExceptionHelper;

public final class ReactivePlugins {
	/**
	 * Runs the supplier once. A null result becomes a NullPointerException, and every failure,
	 * including that one, is rethrown through ExceptionHelper.wrapOrThrow.
	 */
	public static Scheduler callSchedulerSupplier(Callable<Scheduler> r) {
		try {
			Object result = r.call();
			if (result == null) {
				throw new NullPointerException("Scheduler Callable result can't be null");
			}
			return (Scheduler) result;
		} catch (Throwable ex) {
			throw ExceptionHelper.wrapOrThrow(ex);
		}
	}

	/**
	 * Called when an undeliverable error occurs.
	 * @param error
	 *            the error to report
	 */
	public static void reportUnhandledError(Throwable error) {
		// Replaces null so the handler below always receives a non-null Throwable.
		if (error == null) {
			error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
		} else if (!(error instanceof MissingBackpressureException || error instanceof IllegalStateException
				|| error instanceof NullPointerException || error instanceof IllegalArgumentException
				|| error instanceof CompositeException)) {
			// Any type outside the listed five is wrapped in UndeliverableException. The
			// listed types pass through unchanged.
			error = new UndeliverableException(error);
		}

		// The trace is printed before the handler runs, so it appears whatever that handler does.
		error.printStackTrace();
		Thread thread = Thread.currentThread();
		// The current thread's handler is called directly on the calling thread. This returns
		// normally unless the handler throws.
		thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
	}
}
