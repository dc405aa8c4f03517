package app.ads

import kotlin.jvm.internal.Ref
import app.ui2.ViewCallback

class AppOpenCallback(
    private val adManager: ViewCallback?,
    private val fallbackListener: Ref.ObjectRef<la.a_2?>
): eh.h_2() {

    override fun a() {
        adManager?.onShow()
    }

    /**
     * The shared ad reference is cleared before onHide, so listeners see no stale ad.
     */
    override fun d() {
        fallbackListener.element = null
        adManager?.onHide()
    }

    override fun b(error: ba.a_2) {
        adManager?.onRetry()
    }

    override fun c() {
        adManager?.onClear()
    }

}
