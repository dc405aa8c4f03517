package typeutil

import hi.l_2
import ii.k_2
import lk.h1_2

/**
 * Stateless singleton; p hands each h1_2 straight to yj.d_2.b.
 */
object ExpandedTypeMapper : k_2<Any?>(1), l_2<h1_2, Any?> {

    override fun p(t: h1_2): Any? {
        return yj.d_2.b(t)
    }
}
