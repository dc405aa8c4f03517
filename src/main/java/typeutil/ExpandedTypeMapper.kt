package typeutil

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * Stateless singleton; invoke hands each type straight to isCaptured.
 */
object ExpandedTypeMapper : Lambda<Any?>(1), (UnwrappedType) -> Any? {

    override fun invoke(t: UnwrappedType): Any? {
        return CapturedTypeConstructorKt.isCaptured(t)
    }
}
