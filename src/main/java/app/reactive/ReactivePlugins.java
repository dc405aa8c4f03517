package app.reactive;

import java.util.concurrent.Callable;

import scheduling.TaskScheduler;

import errors.ContractViolationException;
import errors.OperatorBugException;
import errors.UndeliverableErrorException;

import util.ExceptionUtil;

public final class ReactivePlugins {
	/**
	 * Runs the supplier once. A null result becomes a NullPointerException, and every failure,
	 * including that one, is rethrown through ExceptionUtil.propagate.
	 */
	public static TaskScheduler callSchedulerSupplier(Callable<TaskScheduler> r) {
		try {
			Object result = r.call();
			if (result == null) {
				throw new NullPointerException("Scheduler Callable result can't be null");
			}
			return (TaskScheduler) result;
		} catch (Throwable ex) {
			throw ExceptionUtil.propagate(ex);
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
		} else if (!(error instanceof OperatorBugException || error instanceof IllegalStateException
				|| error instanceof NullPointerException || error instanceof IllegalArgumentException
				|| error instanceof ContractViolationException)) {
			// Any type outside the listed five is wrapped in UndeliverableErrorException. The
			// listed types pass through unchanged.
			error = new UndeliverableErrorException(error);
		}

		// The trace is printed before the handler runs, so it appears whatever that handler does.
		error.printStackTrace();
		Thread thread = Thread.currentThread();
		// The current thread's handler is called directly on the calling thread. This returns
		// normally unless the handler throws.
		thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
	}
}
