/*
 * Holds two untyped values whose meaning depends on the method called: call reads an
 * AdCacheRegistry and RequestParams, onComplete a TaskSource and SourceTracker. Each constructor
 * must match the later use, or the casts throw.
 */
package app.names

import ads.AdCacheRegistry
import app.component.AsyncCallable
import app.component.PendingFuture
import app.component.RequestParams
import results.FutureResult
import session.SessionHelper
import tasks.CompletionListener
import tasks.TaskHandle
import tasks.TaskSource
import tracking.SourceTracker
import java.util.Collections
import java.util.HashMap

class KeyValueHolder(var first: Any, var second: Any) : SessionHelper, AsyncCallable,
    CompletionListener {

    constructor(result: FutureResult) : this(result, Collections.synchronizedMap(HashMap<Any, Any>()))

    constructor(first: String, second: String) : this(first as Any, second as Any)

    /**
     * Swaps the arguments so first is the source and second the tracker, as onComplete casts them.
     */
    constructor(tracker: SourceTracker, source: TaskSource) : this(source, tracker)

    override fun call(): PendingFuture {
        val registry = first as AdCacheRegistry
        val params = second as RequestParams
        return registry.newRequest(
            registry.state,
            params.first,
            params.second,
            params.third,
            params.fourth,
        ).execute()
    }

    override fun onComplete(task: TaskHandle) {
        (second as SourceTracker).sources.remove(first as TaskSource)
    }

}
