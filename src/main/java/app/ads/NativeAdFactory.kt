package app.ads

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui2.ViewCallback
import appupdate.UpdateResultListener
import callbacks.AdLoadListener
import callbacks.SdkEventListener
import com.calvetec.adutils.AppOpenManager
import com.calvetec.browser.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref

/**
 * The app's door to the ads SDK: native and interstitial requests over a list of unit ids, tried
 * in order until one fills, and the binding of a native ad into its view.
 */
object NativeAdFactory {
    @JvmField var sdkInitialized = false
    @JvmField var listener: SdkEventListener? = null
    @JvmField var updateResultListener: UpdateResultListener? = null
    @JvmField var appOpenManager: AppOpenManager? = null

    /** Native ads that came, by unit id, until shown. */
    private val loaded = HashMap<String, NativeAd>()

    fun interface InitCallback {
        fun onComplete()
    }

    fun setup(inflater: LayoutInflater, context: Context) {
        MobileAds.initialize(context)
        if (appOpenManager == null) appOpenManager = AppOpenManager(context.applicationContext as Application)
    }

    /** Starts the SDK once consent is gathered (no consent form is served here). */
    fun initialize(initializer: SdkInitializer) = initializer.onConsentGathered(consent.ConsentResult())

    /** Asks for the splash interstitial: the placement's first id, then the rest, then the fixed unit. */
    fun loadSplashInterstitial(context: Context, adManager: ViewCallback?, timeoutMs: Long) {
        val ids = AdCache.holders?.get("splash_interstitial").orEmpty()
        val fallbackIds = Ref.ObjectRef<List<String>>().apply { element = ids.drop(1) }
        val timeout = Ref.LongRef().apply { element = timeoutMs }
        val listener = SplashInterstitialListener(adManager, fallbackIds, context, timeout, Ref.ObjectRef())
        loadInterstitial(context, "splash_interstitial", timeoutMs, ids.take(1), adManager, listener)
    }

    fun loadInterstitial(context: Context, placement: String, timeoutMs: Long, ids: List<String>, adManager: ViewCallback?, listener: AdLoadListener, index: Int = 0) {
        if (index >= ids.size) {
            listener.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "no ad unit for $placement", ""))
            return
        }
        InterstitialAd.load(context, ids[index], AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) = listener.onAdLoaded(ad, ids[index])

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (index + 1 < ids.size) loadInterstitial(context, placement, timeoutMs, ids, adManager, listener, index + 1)
                else listener.onAdFailedToLoad(error)
            }
        })
    }

    /**
     * Native request for the ids of queue. resultBinder is one of the binder families: a
     * binder.AdViewBinder gets the ad, or load() at timeoutMs; an adbinder.AdViewBinder gets
     * bindView; a callbacks.AdViewBinder gets onAdLoaded or onAdFailed.
     */
    fun loadAd(
        inflater: LayoutInflater, context: Context, owner: LifecycleOwner, adUnitId: String, container: ViewGroup,
        background: Any?, primaryColor: Int?, secondaryColor: Int?, slot: Int, retryCount: Int, timeoutMs: Long,
        listener: ((NativeAd, NativeAdView) -> Unit)?, fallbackTag: String?, preload: Boolean, useFbInFlight: Boolean,
        tag: String, keywords: List<String>?, binder: Boolean, queue: List<String>, resultBinder: Any,
        muted: Boolean, autoplay: Boolean
    ) {
        when (resultBinder) {
            is binder.AdViewBinder -> {
                val adRef = Ref.ObjectRef<NativeAd?>()
                val errorRef = Ref.ObjectRef<LoadAdError?>()
                val unitRef = Ref.ObjectRef<Any?>().apply { element = "" }
                requestNative(context, queue, { NativeAdUnitBinder(adRef, unitRef, it) }) { errorRef.element = it }
                AdTimeoutTimer(adRef, resultBinder, errorRef, timeoutMs).start()
            }
            is adbinder.AdViewBinder -> requestNative(context, queue, { NativeAd.OnNativeAdLoadedListener(resultBinder::bindView) }) {}
            is callbacks.AdViewBinder -> requestNative(context, queue, { NativeAd.OnNativeAdLoadedListener(resultBinder::onAdLoaded) }) { resultBinder.onAdFailed() }
        }
    }

    /** Shows a native ad of adUnitId in container, in the banner layout; without one the container keeps what it holds. */
    fun showNativeAd(inflater: LayoutInflater, context: Context, lifecycle: Lifecycle, adUnitId: String, tag: String, container: ViewGroup, variant: String) {
        val binder = SimpleAdBinder(inflater, R.layout.admob_native_layout_banner, null, null, tag, null, null, context, tag, variant.toInt(), container)
        requestNative(context, listOf(adUnitId), { NativeAd.OnNativeAdLoadedListener(binder::bind) }) {}
    }

    /** Preload request for ids: the listener gets the ad, or its next step (load / onAdFailed). */
    fun loadAd(tag: String, context: Context, query: String, keywords: List<String>?, ids: List<String>, index: Long, listener: Any, isEnabled: Boolean) {
        when (listener) {
            is callback.AdViewBinder -> requestNative(context, ids, { NativeAd.OnNativeAdLoadedListener(listener::onAdLoaded) }) { listener.load() }
            is callbacks.AdViewBinder -> requestNative(context, ids, { NativeAd.OnNativeAdLoadedListener(listener::onAdLoaded) }) { listener.onAdFailed() }
        }
    }

    private fun requestNative(context: Context, ids: List<String>, onAd: (String) -> NativeAd.OnNativeAdLoadedListener, index: Int = 0, onFailed: (LoadAdError) -> Unit) {
        if (index >= ids.size) {
            onFailed(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "no ad unit", ""))
            return
        }
        val id = ids[index]
        AdLoader.Builder(context, id)
            .forNativeAd { ad -> loaded[id] = ad; onAd(id).onNativeAdLoaded(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (index + 1 < ids.size) requestNative(context, ids, onAd, index + 1, onFailed) else onFailed(error)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Puts the ad's headline in the layout's headline view and hands the ad to its view. */
    fun bindView(ad: NativeAd, view: NativeAdView, title: String?, primaryColor: Int?, secondaryColor: Int?, adUnitId: String?, slot: Any) {
        view.headlineView = view.findViewById<TextView>(R.id.ad_headline)?.apply { text = ad.headline ?: title }
        view.setNativeAd(ad)
    }

    /** Drops the ad kept for key once it is on screen. */
    fun clearAd(key: String) {
        loaded.remove(key)
    }

    fun trackImpression(key: String) {
        loaded.remove(key)
        android.util.Log.d("AdSdk", "shown: $key")
    }
}
