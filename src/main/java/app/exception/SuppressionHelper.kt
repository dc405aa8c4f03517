package app.exception

import java.lang.reflect.Method

/**
 * Calls [Throwable.addSuppressed] through reflection.
 */
open class SuppressionHelper {
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    val addSuppressedMethod = ReflectionCache.addSuppressedMethod
    // Call addSuppressed if it was found.
    if (addSuppressedMethod != null) {
      // Anything the method throws comes back wrapped in InvocationTargetException.
      addSuppressedMethod.invoke(cause, exception)
    }
  }
  /**
   * Holds the [Throwable.addSuppressed] method found by reflection.
   */
  object ReflectionCache {
    /**
     * Looked up once, on first use of ReflectionCache. It stays null when Throwable has no
     * addSuppressed(Throwable).
     */
    val addSuppressedMethod: Method? =
        run {
          val throwableMethods = Throwable::class.java.methods
          val addSuppressedMethod = throwableMethods.firstOrNull { method ->
                method.name == "addSuppressed" &&
                    method.parameterTypes.size == 1 &&
                    method.parameterTypes[0] == Throwable::class.java
              }
          // getSuppressed is looked up too, but the result is not kept.
          throwableMethods.firstOrNull { method -> method.name == "getSuppressed" }
          addSuppressedMethod
        }
  }
}
