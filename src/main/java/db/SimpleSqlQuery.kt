package db

/**
 * Wraps a fixed SQL string, so binding leaves the binder untouched.
 */
class SimpleSqlQuery(override val query: String) :
    SqlQuery {
    // The query has no arguments to bind.
    override fun bindTo(binder: SqlStatementBinder) {}
}
