package typeutil

import lk.a1_2
import lk.i1_2
import lk.v0_2
import lk.x0_2
import lk.y0_2
import yj.b_2

// Substitutes captured type constructors with their stored projections
class TypeProjectionConverter : x0_2() {

    override fun g(key: v0_2): y0_2? {
        // Keys other than b_2 yield null, so nothing is substituted.
        if (key !is b_2) return null

        // When c() holds, return the stored type as an out-projection.
        return if (key.b().c())
            a1_2(i1_2.OUT_VARIANCE, key.b().getType())
        else
            key.b()
    }
}
