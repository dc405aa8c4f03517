// Left out of the build: the parts of ShareUtils.kt that it no longer holds (play-services-measurement's flag supplier and a listener consumer, whose flag classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 14-15 of the first commit's ShareUtils.kt
import flags.FlagDefaults
import flags.FlagSupplier

// ---- lines 17-18 of the first commit's ShareUtils.kt
import listeners.StateListener
import settings.ToggleSetting

// ---- lines 20-44 of the first commit's ShareUtils.kt

class ShareUtils : ItemConsumer, FlagSupplier {

    override fun get(): Any? {
        val defaults = FlagDefaults.current
        return ToggleSetting.INSTANCE.get().value()
    }

    override fun consume(item: Any?) {
        (item as StateListener).onStateChanged()
    }

    companion object {
        @JvmField
        val shared = ShareUtils()
        @JvmField
        val stateTracker = StateTracker()
        @JvmField
        val modeAction = ModeAction(2)
        @JvmField
        val modeCallback = ModeCallback(3)
        @JvmField
        val alternate = ShareUtils()
    }
}
