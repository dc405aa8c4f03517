package typeutil

import kotlin.reflect.jvm.internal.impl.types.KotlinType as z_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as z0_2

/**
 * Holds one type parameter together with its in and out projections.
 */
class TypeParameterBounds(val typeParameter: z0_2, val inProjection: z_2, val outProjection: z_2)
