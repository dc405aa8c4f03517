package typeutil

import kotlin.jvm.internal.Lambda as k_2
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as h1_2

/**
 * Stateless singleton; invoke hands each type straight to isCaptured.
 */
object ExpandedTypeMapper : k_2<Any?>(1), (h1_2) -> Any? {

    override fun invoke(t: h1_2): Any? {
        return CapturedTypeConstructorKt.isCaptured(t)
    }
}
