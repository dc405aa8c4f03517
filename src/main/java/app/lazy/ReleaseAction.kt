/*
 * Callback that takes a Throwable and stores its held value back into owner whatever the cause.
 */
package app.lazy

import kotlin.jvm.internal.Lambda

class ReleaseAction(private val owner: ValueStore<Any?>, private val value: Any?) : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        owner.store(value)
    }
}
