/*
 * Persists the features JSON in a private preferences file named "semaphore", opened from the
 * application context so no Activity is held. Each read goes straight to that file.
 */
package com.galvara.semaphore.datasource.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferenceDataSourceImpl(private val context: Context) :
  SharedPreferenceDataSource {

  private val sharedPreferences: SharedPreferences = context.applicationContext.getSharedPreferences(
    "semaphore",
    Context.MODE_PRIVATE
  )

  companion object {
    const val FEATURES = "features"
  }

  override val featuresJson: String
    get() = (sharedPreferences.getString(FEATURES, "") ?: "")

  override fun setFeatureJson(json: String) {
    sharedPreferences.edit {
      putString(FEATURES, json)
    }
  }
}
