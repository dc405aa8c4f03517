// Left out of the build: the parts of DownloadsTask.kt that it no longer holds (the Play services AIDL internals (app.component.og1, cq0, r30 ...) merged into it, which no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 6-12 of the first commit's DownloadsTask.kt
import app.component.cq0
import app.component.dc_2
import app.component.fc_2
import app.component.og1
import app.component.q30
import app.component.r30
import app.component.yd2

// ---- lines 15-16 of the first commit's DownloadsTask.kt
 * kind selects what d does: only 1 writes and sends a transaction, any other value just casts the
 * result.

// ---- lines 18-64 of the first commit's DownloadsTask.kt
class DownloadsTask : og1, cq0 {

    val kind: Int
    val queue: Any?
    var chain: Any?
    val methodInvocation: Any?

    constructor(queue: Any?, chain: Any?, methodInvocation: Any?, kind: Int) {
        this.kind = kind
        this.queue = queue
        this.chain = chain
        this.methodInvocation = methodInvocation
    }

    /**
     * Sets kind to 0, so instances built here never send a transaction from d.
     */
    constructor(apiService: SearchSuggestApi, database: AppDatabase, downloadsDao: DownloadDao) {
        kind = 0
        queue = apiService
        chain = database
        methodInvocation = downloadsDao
    }

    override fun d(result: Any?) {
        // For kind 1, queue must be a q30 and chain and methodInvocation Strings, or the casts
        // throw ClassCastException.
        when (kind) {
            1 -> {
                // Writes the parcelable and both strings, then sends them as transaction 2
                val perfJson = queue as q30
                val spName = chain as String
                val methodName = methodInvocation as String
                val reply: dc_2 = result as r30
                val _data = reply.A()
                fc_2.e(_data, perfJson)
                _data.writeString(spName)
                _data.writeString(methodName)
                reply.i0(2, _data)
            }
            else -> {
                // A result of any other type throws ClassCastException.
                result as yd2
            }
        }
    }
}
