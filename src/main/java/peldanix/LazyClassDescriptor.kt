/*
 * Builds a Java property descriptor whose modality, visibility and source come from
 * primaryDescriptor and whose name comes from nameSource.
 */
package peldanix

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor as PropertyDescriptorBase

/**
 * It has empty annotations and kind DECLARATION, and the isVar argument is true only when a
 * secondaryDescriptor is given.
 */
class LazyClassDescriptor(ownerDescriptor: ClassDescriptor, val primaryDescriptor: FunctionDescriptor,
  val secondaryDescriptor: FunctionDescriptor?,
  val nameSource: PropertyDescriptor
) : PropertyDescriptorBase(ownerDescriptor, (Annotations.Companion as Annotations.Companion).empty, primaryDescriptor.modality, primaryDescriptor.visibility,
  secondaryDescriptor != null, nameSource.name, primaryDescriptor.source, null,
  CallableMemberDescriptor.Kind.DECLARATION, false, null)
