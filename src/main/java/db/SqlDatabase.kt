/*
 * Declares the database operations callers rely on: transactions, queries that can optionally be
 * cancelled, raw SQL execution, and compiling SQL into reusable bindable statements.
 */
package db

import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import java.io.Closeable

interface SqlDatabase : Closeable {
    fun beginTransaction()
    fun endTransaction()
    fun queryWithSignal(query: SqlQuery, cancellationSignal: CancellationSignal): Cursor
    fun setTransactionSuccessful()
    fun query(query: SqlQuery): Cursor
    fun beginTransactionNonExclusive()
    fun isOpen(): Boolean
    fun inTransaction(): Boolean

    @Throws(SQLException::class)
    fun execSql(sql: String)
    fun isDbLockedByCurrentThread(): Boolean
    fun compileStatement(sql: String): SqlStatement
}
