package typeutil

import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor

// Substitutes captured type constructors with their stored projections
class TypeProjectionConverter : TypeConstructorSubstitution() {

    override fun get(key: TypeConstructor): TypeProjection? {
        // Keys other than CapturedTypeConstructor yield null, so nothing is substituted.
        if (key !is CapturedTypeConstructor) return null

        // For a star projection, return the stored type as an out-projection.
        return if (key.projection.isStarProjection)
            TypeProjectionImpl(Variance.OUT_VARIANCE, key.projection.type)
        else
            key.projection
    }
}
