package app.storage

import app.core.mapper.DispatcherProvider
import com.galvara.core.db.RoomDatabaseStorage
import kotlinx.coroutines.withContext

class StorageClearer(private val dispatcherProvider: DispatcherProvider, private val roomDatabaseStorage: RoomDatabaseStorage) {

  suspend fun clear() {
    // The deletes run on the IO dispatcher. The recent_search and health tables are left
    // untouched.
    withContext(dispatcherProvider.ioDispatcher) {
      // The user's profile, agreements and privileges are wiped; recent searches and health stay.
      val db = roomDatabaseStorage.openHelper.writableDatabase
      db.execSQL("DELETE FROM `user_profile`")
      db.execSQL("DELETE FROM `agreements`")
      db.execSQL("DELETE FROM `privilege`")
    }
  }
}
