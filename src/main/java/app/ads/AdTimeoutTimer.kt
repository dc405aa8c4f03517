/*
 * Polls the shared adRef about every 500 ms until the timeout: the first tick that finds an ad
 * binds it and cancels, so onFinish does not run; at timeout it binds a late ad or else asks the
 * binder to load.
 */
package app.ads

import android.os.CountDownTimer
import binder.AdViewBinder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class AdTimeoutTimer(
    private val adRef: Ref.ObjectRef<NativeAd?>,
    private val binder: AdViewBinder,
    private val errorRef: Ref.ObjectRef<LoadAdError?>,
    timeout: Long,
) : CountDownTimer(timeout, 500) {
    override fun onTick(millisUntilFinished: Long) {
        if(adRef.element != null) {
            binder.bind(adRef.element!!)
            this.cancel()
        }
    }

    override fun onFinish() {
        if(adRef.element != null) {
            binder.bind(adRef.element!!)
        } else {
            binder.load()
        }
    }
}
