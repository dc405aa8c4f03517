/*
 * Wraps a value so that its text form reads Empty[value].
 */
package app.lazy

class EmptyValue(private val value: Any?) {
    override fun toString(): String = "Empty[$value]"
}
