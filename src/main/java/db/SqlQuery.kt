package db

/** A query for SqlDatabase: its SQL and the step that binds its arguments. */
interface SqlQuery {
    val query: String
    fun bindTo(binder: SqlStatementBinder)
}
