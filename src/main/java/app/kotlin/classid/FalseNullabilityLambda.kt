/*
 * Predicate that answers false for every receiver, whatever its type.
 */
package app.kotlin.classid

internal object FalseNullabilityLambda : (Any) -> Boolean {
    override fun invoke(receiver: Any): Boolean {
       return false
    }
}
