/*
 * Fetches the "features" node from the Firebase Realtime Database at the given URL and
 * re-serializes its value to a JSON string with Gson.
 */
package com.galvara.semaphore.datasource.network

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson

class NetworkDataSourceImpl(val networkDataSourceUrl: String) : NetworkDataSource {

  override fun fetchFeatures(onFetched: (String) -> Unit, onError: (Exception) -> Unit) {
    FirebaseDatabase.getInstance(networkDataSourceUrl)
      .reference.child("features").get()
      .addOnSuccessListener { dataSnapShot: DataSnapshot ->
        val jsonString = Gson().toJson(dataSnapShot.value)
        onFetched.invoke(jsonString)
      }.addOnFailureListener { exception ->
        onError.invoke(exception)
      }
  }
}
