package app.ads

import java.util.ArrayList

class AdPlaceholders {
    companion object {
        /**
         * Runs once, the first time AdPlaceholders is initialised.
         */
        init {
            // Constructed once when the class loads; the instances are not kept
            shared.SharedState()
            ArrayList<Any>()
        }
    }
}
