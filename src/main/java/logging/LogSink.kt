package logging

import ml.h_2
import logging.b_2

/**
 * Logger that forwards each message to the platform log.
 */
class LogSink : b_2.a_2 {
    override fun a(message: String) {
        // Every message goes through h_2.j with the same fixed remaining arguments.
        h_2.j(h_2.a, message, 0, null, 6, null)
    }
}
