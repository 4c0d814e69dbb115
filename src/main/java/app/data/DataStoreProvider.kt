package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.zalmevex.database.dataStore.AppDataStore

// One DataStore per process and file: DataStore refuses two active instances on the same file.
private val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

object DataStoreProvider {
    /**
     * Every caller gets a wrapper over the same application-wide preference store.
     */
    @JvmStatic
    fun createDataStore(context: Context): AppDataStore =
        AppDataStore(context.applicationContext.appPreferences)
}
