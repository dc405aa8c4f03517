// Left out of the build: the parts of RunnableTask.kt that it no longer holds (library internals merged into it (Firebase Messaging, datatransport, ExoPlayer 2, Firebase components), which no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 8-8 of the first commit's RunnableTask.kt
import com.google.firebase.messaging.FirebaseMessaging

// ---- lines 11-11 of the first commit's RunnableTask.kt
 * Runs one task by kind; target must be the class that kind expects.

// ---- lines 21-21 of the first commit's RunnableTask.kt
                val adapter = fragment.adapter

// ---- lines 25-26 of the first commit's RunnableTask.kt
                    fragment.resultsView?.visibility = View.GONE
                    (fragment.findCachedViewById(2131362591) as TextView).visibility = View.VISIBLE

// ---- lines 28-35 of the first commit's RunnableTask.kt
                    fragment.resultsView?.visibility = View.VISIBLE
                    (fragment.findCachedViewById(2131362591) as TextView).visibility = View.GONE
                }
            }
            else -> {
                val messaging = target as FirebaseMessaging
                if (messaging.g.b()) {
                    messaging.g()
