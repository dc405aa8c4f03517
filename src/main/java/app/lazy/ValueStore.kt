/*
 * Value source: load suspends to obtain a value, and store writes one back.
 */
package app.lazy

interface ValueStore<out T> {
    suspend fun load(): T
    fun store(value: @UnsafeVariance T)
}
