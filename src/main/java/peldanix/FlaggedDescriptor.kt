/*
 * Adds a single read-only isSpecial flag to an annotated descriptor.
 */
package peldanix

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated

interface FlaggedDescriptor : Annotated {
  val isSpecial: Boolean
}
