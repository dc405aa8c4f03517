package binder

import com.google.android.gms.ads.nativead.NativeAd

/** Renders a loaded native ad; load() is the next attempt when none came. */
interface AdViewBinder {
    fun bind(ad: NativeAd)
    fun load()
}
