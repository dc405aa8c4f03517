package app.explorer.adapters

/**
 * Callers receive a result on every call and should check success before using it.
 */
interface ResultCallback<T> {

    /**
     * Receives whether the operation succeeded and its result.
     */
    fun onResult(success: Boolean, result: T)
}
