/*
 * handled sits outside the constructor, so equals and hashCode ignore it.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

data class Event<out T>(val content: T) {

    var handled: AtomicBoolean = AtomicBoolean(false)

}
