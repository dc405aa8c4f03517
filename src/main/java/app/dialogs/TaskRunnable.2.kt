// Left out of the build: the parts of TaskRunnable.kt that it no longer holds (datatransport, FCM, Play tasks and ExoPlayer branches merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 10-13 of the first commit's TaskRunnable.kt
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerImplInternal
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.util.Log

// ---- lines 16-17 of the first commit's TaskRunnable.kt
 * taskKind picks the action; target and payload are cast to that kind's types, so a mismatch
 * throws ClassCastException.

// ---- lines 65-65 of the first commit's TaskRunnable.kt
                    fileAdapter?.submitList(arrayList)

// ---- lines 69-93 of the first commit's TaskRunnable.kt
            2 -> {
                val exoPlayerImplInternal = target as ExoPlayerImplInternal
                val playerMessage = payload as PlayerMessage
                // Delivers the player message on the thread running this Runnable.
                try {
                    exoPlayerImplInternal.c(playerMessage)
                } catch (exoPlaybackException: ExoPlaybackException) {
                    Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        exoPlaybackException
                    )
                    // Logged, then rethrown wrapped, so the failure still reaches whoever runs
                    // this.
                    throw RuntimeException(exoPlaybackException)
                }
            }

            else -> {
                // Any taskKind other than 0, 1 or 2 lands here.
                val eventDispatcher = target as z9.p.a_2
                val counters = payload as t8.d_2
                val listener = eventDispatcher.b
                val sdkInt = y9.x_2.a
                listener.I(counters)

// ---- lines 97-97 of the first commit's TaskRunnable.kt
}
