package peldanix

import annotations.Annotations
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor

/**
 * Modality, visibility and source come from primaryDescriptor, and the name from nameSource. The
 * boolean passed on is true only when secondaryDescriptor is present.
 */
class LazyClassDescriptor(ownerDescriptor: ClassDescriptor, val primaryDescriptor: FunctionDescriptor,
  val secondaryDescriptor: FunctionDescriptor?,
  val nameSource: PropertyDescriptor
) : PropertyDescriptorBase(ownerDescriptor, Annotations.EMPTY, primaryDescriptor.modality, primaryDescriptor.visibility,
  secondaryDescriptor != null, nameSource.name, primaryDescriptor.source, null,
  CallableMemberDescriptor.Kind.DECLARATION, false, null)
