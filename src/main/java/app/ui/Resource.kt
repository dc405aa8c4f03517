/*
 * Carries a status code (1 success, 2 error, otherwise loading), data and message; toString and
 * hashCode leave out message.
 */
package app.ui

data class Resource<out T>(val status: Int, val data: T?, val message: String?) {

    override fun toString() = "Resource(status=${when (status) { 1 -> "SUCCESS"; 2 -> "ERROR"; else -> "LOADING" }}, data=$data)"

    override fun hashCode() = (status - 1) * 31 + (data?.hashCode() ?: 0)
}
