/*
 * Captures the full generic type ArrayList<QuickAccessObjects> so Gson can deserialize the list
 * with its element type.
 */
package app.ui.files

import com.calvetec.browser.data.model.others.QuickAccessObjects
import com.google.gson.reflect.TypeToken

class QuickAccessListType : TypeToken<ArrayList<QuickAccessObjects>>()
