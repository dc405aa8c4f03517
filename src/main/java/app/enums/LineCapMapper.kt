package app.enums

/** A Resource status (1 success, 2 error, 3 loading) as its ordinal and its name. */
object LineCapMapper {
    private val NAMES = arrayOf("SUCCESS", "ERROR", "LOADING")

    @JvmStatic
    fun ordinal(status: Int) = status - 1

    @JvmStatic
    fun name(status: Int) = NAMES[status - 1]
}
