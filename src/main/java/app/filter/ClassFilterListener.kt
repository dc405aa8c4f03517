/*
 * Annotation visitor that sets a shared boolean flag when it meets the repeatable-annotation
 * container meta-annotation while a Kotlin JVM binary class is read. It returns null for each
 * annotation, so no arguments are visited; it only ever sets the flag to true, and the caller
 * reads flags.element afterwards.
 */
package app.filter

import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.jvm.internal.Ref

class ClassFilterListener(val flags: Ref.BooleanRef) : KotlinJvmBinaryClass.AnnotationVisitor {
    // Marks the flags once the flagged class id is visited
    override fun visitAnnotation(classId: ClassId, descriptor: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
            flags.element = true
        }
        return null
    }

    override fun visitEnd() {}
}
