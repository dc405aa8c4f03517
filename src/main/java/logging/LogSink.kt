package logging

import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logger that forwards each message to the platform log.
 */
class LogSink : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Every message goes to the platform log at its default level, with no throwable.
        Platform.get().log(message)
    }
}
