/*
 * Keeps boolean flags in one Preferences DataStore named "settings". setFlag stores true under a
 * key, and readFlag gives a Flow of that key's value, which is false until the key is set.
 */
package b4

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.store: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * The onboarding state (login token and flags) in a Preferences DataStore.
 */
object PreferenceStore {
    // Reaches the store through the application context, so callers passing an Activity all get
    // the same store.
    fun dataStore(context: Context): DataStore<Preferences> = context.applicationContext.store

    suspend fun setFlag(context: Context, key: String) {
        dataStore(context).edit { it[booleanPreferencesKey(key)] = true }
    }

    fun readFlag(context: Context, key: String): Flow<Boolean> =
        dataStore(context).data.map { it[booleanPreferencesKey(key)] ?: false }
}
