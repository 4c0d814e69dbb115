package app.data

import com.zalmevex.database.dataBase.CameraRepository
import com.zalmevex.database.dataBase.VideoDbHelper
import com.zalmevex.database.dataStore.AppDataStore

/**
 * What the view models, workers and managers reach the stored data through: the preference store
 * and the two helpers over the Room database.
 */
class DataComponents(
    val dataStore: AppDataStore,
    val dataDbHelper: CameraRepository,
    val videoDbHelper: VideoDbHelper
)
