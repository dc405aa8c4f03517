/*
 * KSP calls create with the run's environment, and the whole environment, with its logger, code
 * generator and options, is handed to the new processor.
 */
package ksp.processor

import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

/** Provides [KspSymbolProcessor] instances for KSP processing. */
class KspSymbolProvider : SymbolProcessorProvider {
  override fun create(environment: SymbolProcessorEnvironment): SymbolProcessor =
      KspSymbolProcessor(environment)
}
