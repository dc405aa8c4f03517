package app.lazy

import kotlin.jvm.internal.Lambda

class ReleaseAction(private val owner: ValueStore<Any?>) : Lambda<Unit>(1), (Throwable) -> Unit {
    private val value: Any? = null

    /**
     * Whatever the cause, this writes the held value back into the owner.
     */
    override fun invoke(cause: Throwable) {
        owner.store(value)
    }
}
