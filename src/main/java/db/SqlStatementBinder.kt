/*
 * Binds typed values or null to a statement's parameters by index. It must be closed when done.
 */
package db

import java.io.Closeable

interface SqlStatementBinder : Closeable {
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
    fun bindString(index: Int, value: String)
    fun bindDouble(index: Int, value: Double)
}
