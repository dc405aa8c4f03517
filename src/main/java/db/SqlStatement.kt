/*
 * Adds execution to a bindable statement, returning Int or Long results.
 */
package db

interface SqlStatement : SqlStatementBinder {
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}
