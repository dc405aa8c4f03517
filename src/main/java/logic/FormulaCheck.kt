/*
 * Declares one Boolean equivalence test between two Formula values.
 */
package logic

interface FormulaCheck {
    fun areEquivalent(a: Formula, b: Formula): Boolean
}
