package app.ui

import androidx.fragment.app.g1_2
import mapping.LineCapMapper

/**
 * The generated equals still compares status and data.
 */
data class Resource<out T>(val status: Int, val data: T?) {

    override fun toString() = "Resource(status=${g1_2.d(status)}, data=$data)"

    /**
     * Equal statuses give equal ordinals, which keeps this consistent with equals.
     */
    override fun hashCode() = LineCapMapper.ordinal(status) * 31 + (data?.hashCode() ?: 0)
}
