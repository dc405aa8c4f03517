/*
 * Single-method generic callback that receives one value of type T.
 */
package app.adapter

interface Callback<T> {
    fun accept(data: T)
}
