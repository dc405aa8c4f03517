/*
 * Shows a bottom sheet that lets the user exit or minimize the app, with a native ad loaded into
 * it. The layout is inflated in onCreateView, and onViewCreated then requests the ad into its
 * container and wires the two buttons. Each button reports its choice through exitListener and
 * then dismisses the sheet, and dismissal resets the shared isShowing flag.
 */
package app.exit

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import app.ads.NativeAdFactory
import com.calvetec.browser.foss.R
import com.calvetec.browser.foss.activity.NewBrowserActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExitDialogFragment : BottomSheetDialogFragment() {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Receives true from the minimize button and false from the exit button; when it is null,
     * either button only dismisses the sheet.
     */
    var exitListener: NewBrowserActivity.ExitListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.exit_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nativeAdContainer: LinearLayout = view.findViewById(R.id.llAdView)
        val exit: AppCompatButton = view.findViewById(R.id.tvExitApp)
        val minimize: AppCompatButton = view.findViewById(R.id.tvCancel)

        // Load the native ad into its container
        NativeAdFactory.showNativeAd(
            layoutInflater,
            requireContext(),
            lifecycle,
            "YOUR_AD_UNIT_ID",
            "exit_native_ad",
            nativeAdContainer,
            "1"
        )

        minimize.setOnClickListener {
            exitListener?.onExit(true)
            dismiss()
        }
        exit.setOnClickListener {
            exitListener?.onExit(false)
            dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        /**
         * Shared by every instance of the fragment; this class only ever sets it to false, in
         * onDismiss.
         */
        var isShowing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }
}
