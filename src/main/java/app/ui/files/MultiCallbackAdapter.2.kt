// Left out of the build: the parts of MultiCallbackAdapter.kt that it no longer holds (Play services Tasks, Firebase Messaging, DataTransport and Crashlytics internals merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 4-4 of the first commit's MultiCallbackAdapter.kt
import android.database.Cursor

// ---- lines 10-10 of the first commit's MultiCallbackAdapter.kt
import com.google.firebase.messaging.FirebaseMessaging

// ---- lines 18-22 of the first commit's MultiCallbackAdapter.kt
/**
 * Wraps one target of any type; each method casts target to the type it needs, so calling a method
 * that doesn't match the target throws ClassCastException.
 */
class MultiCallbackAdapter(private val target: Any) {

// ---- lines 36-90 of the first commit's MultiCallbackAdapter.kt

    fun onError(listener: u8.d_2) {
        val e = target as Exception
        listener.l(e)
    }

    fun onComplete(task: cc.i<Any>): Void? {
        val completionSource = target as cc.j_2<Any>

        if (task.q()) {
            completionSource.d(task.m())
        } else {
            completionSource.c(task.l()!!)
        }
        return null
    }

    fun dispatch(event: le.a_2) {
        val eventDispatcher = target as he.a_2
        // The check, queuing and delivery share one lock, so b can't change between them.
        synchronized(eventDispatcher) {
            val eventListener = eventDispatcher.b
            // Handlers are also kept in c while the current source is an le.c_2.
            if (eventListener is le.c_2) {
                eventDispatcher.c.add(event)
            }
            eventListener.c(event)
        }
    }

    fun apply(cursor: Cursor): Void? {
        val priorityUpdater = target as m8.x_2
        // Column 0 is read as the count and column 1 as the source; an empty cursor does nothing.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            priorityUpdater.h(count, i8.c_2.a_2.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    fun onSuccess(res: Any) {
        val persistence = target as FirebaseMessaging
        val store = res as kf.g0_2

        if (persistence.g.b() && store.h.a() != null) {
            // The flag is read under store's lock; the scheduling below runs outside it.
            val syncScheduled = synchronized(store) { store.g }

            if (!syncScheduled) {
                store.g(0L)
            }
        }
    }

