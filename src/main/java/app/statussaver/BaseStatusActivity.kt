/*
 * Abstract activity base whose attachBaseContext is final, so subclasses cannot override it.
 */
package app.statussaver

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

abstract class BaseStatusActivity : AppCompatActivity() {

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

}
