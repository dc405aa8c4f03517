/*
 * Runs ad loading where no request fills, and reads the "Ads" log to see which ad unit ids were
 * requested and in what order. The native slot test checks that the slot tries its ids and keeps
 * the container's existing view. The splash test checks that the splash interstitial tries its
 * configured ids, then one fixed id, and reports a single load error.
 */
package app.ads

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui2.ViewCallback
import com.calvetec.browser.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsNoFillTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Keeps only the "load " lines and strips that prefix and any ": no fill" suffix, so each
     * entry is a bare unit id.
     */
    private fun requestedUnits() = ShadowLog.getLogsForTag("Ads").map { it.msg }.filter { it.startsWith("load ") }
        .map { it.removePrefix("load ").removeSuffix(": no fill") }

    @Test
    fun nativeSlotWithoutFillTriesEachIdAndKeepsItsPlaceholder() {
        val container = FrameLayout(context)
        val placeholder = View(context).also { container.addView(it) }
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        // The Ref holders match the binder's constructor, and the id list names the two units this
        // slot tries.
        val ids = Ref.ObjectRef<List<String>>().apply { element = listOf("unit-a", "unit-b") }
        val url = Ref.ObjectRef<String>().apply { element = "" }
        ProgressiveAdBinder(LayoutInflater.from(context), R.layout.native_ad1, null, "title", context, "home_native", 0,
            container, ids, owner, 1, 1000L, url, false, "tag", emptyList(), Ref.BooleanRef(), false, false, "unit-c").load()
        // Advances the main looper's clock by two seconds, so tasks the binder posted with a delay
        // up to then get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The last constructor argument, "unit-c", does not appear among the requests.
        assertEquals(listOf("unit-a", "unit-b"), requestedUnits())
        assertEquals(1, container.childCount)
        assertSame(placeholder, container.getChildAt(0))
    }

    @Test
    fun splashInterstitialWithoutFillGoesThroughItsFallbacksToOnLoadError() {
        AdCache.holders = hashMapOf("splash_interstitial" to listOf("primary", "second", "third"))
        val errors = ArrayList<AdError?>()
        val adManager = object : ViewCallback {
            override fun onShow() {}
            override fun onLoadError(error: AdError?) { errors.add(error) }
            override fun onHide() {}
            override fun onClear() {}
            override fun onRetry() {}
            override fun setTab(tab: InterstitialAd?) {}
        }
        NativeAdFactory.loadSplashInterstitial(context, adManager, 3000L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("primary", "second", "third", "ca-app-pub-0000000000000000/0000000000"), requestedUnits())
        // There is one error for the whole chain, not one per id.
        assertEquals(1, errors.size)
    }
}
