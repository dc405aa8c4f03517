package app.resultcontract

import android.content.Context
import android.content.Intent

/**
 * Contract for starting an activity for a result: turns an input of type [I] into an [Intent]
 * and converts the returned result code and data into an output of type [O].
 *
 * @param I type of the input required to launch the contract
 * @param O result type produced by the contract
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Creates the intent to launch for the given input.
     *
     * @param context Context to use to build the intent
     * @param input The input of the contract.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Returns a result that is available without launching the intent, or `null` if the
     * intent has to be launched.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Default is no shortcut, so callers always launch the intent from createIntent.
        // Subclasses override this when the answer is known without starting an activity.
        return null
    }

    /**
     * Converts the returned result code and data to [O].
     *
     * @param resultCode the resultCode
     * @param intent the intent that may contain the result data or null.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * A result produced without launching the intent.
     *
     * @param T Type of the result
     */
    class SynchronousResult<T>(val value: T)
}
