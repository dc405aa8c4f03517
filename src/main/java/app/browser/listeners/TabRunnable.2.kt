// Left out of the build: the parts of TabRunnable.kt that it no longer holds (an ExoPlayer 2 internal merged into it (the player's listener loop), which no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 8-12 of the first commit's TabRunnable.kt
import prefs.AppSettings
import results.ResultSink
import views.BrowserWebView
import work.ResultProducer
import java.util.concurrent.CopyOnWriteArrayList

// ---- lines 15-15 of the first commit's TabRunnable.kt
 * Runs one task by kind; first and second must be the types that kind expects.

// ---- lines 68-71 of the first commit's TabRunnable.kt
            1 -> com.google.android.exoplayer2.e_2.b(
                first as CopyOnWriteArrayList<*>,
                second as com.google.android.exoplayer2.c_2.b_2
            )

// ---- lines 73-74 of the first commit's TabRunnable.kt
                val producer = first as ResultProducer
                val sink = second as ResultSink

// ---- lines 76-77 of the first commit's TabRunnable.kt
                    // Any Exception from produce() goes to setError instead of setResult.
                    sink.setResult(producer.produce())

// ---- lines 79-79 of the first commit's TabRunnable.kt
                    sink.setError(e)
