/*
 * Annotation processor on the standard javax API that always returns false, leaving each round's
 * annotations to other processors.
 */
package app.processing

import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.RoundEnvironment
import javax.lang.model.element.TypeElement

class AnnotationProcessor : AbstractProcessor() {

    // Claims no annotations.
    override fun process(annotations: MutableSet<out TypeElement>?, roundEnv: RoundEnvironment?): Boolean {
        return false
    }
}
