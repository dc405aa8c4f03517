package typeutil

import lk.z_2
import wi.z0_2

/**
 * Holds one type parameter together with its in and out projections.
 */
class TypeParameterBounds(val typeParameter: z0_2, val inProjection: z_2, val outProjection: z_2)
