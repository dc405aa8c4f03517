package typeutil

import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as a1_2
import kotlin.reflect.jvm.internal.impl.types.Variance as i1_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as v0_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution as x0_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as y0_2
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor as b_2

// Substitutes captured type constructors with their stored projections
class TypeProjectionConverter : x0_2() {

    override fun get(key: v0_2): y0_2? {
        // Keys other than b_2 yield null, so nothing is substituted.
        if (key !is b_2) return null

        // For a star projection, return the stored type as an out-projection.
        return if (key.projection.isStarProjection)
            a1_2(i1_2.OUT_VARIANCE, key.projection.type)
        else
            key.projection
    }
}
