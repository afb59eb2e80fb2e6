/*
 * Contract for fetching the features payload asynchronously, reporting through callbacks.
 */
package com.galvara.semaphore.datasource.network

interface NetworkDataSource {
  fun fetchFeatures(onFetched: (String) -> Unit, onError: (Exception) -> Unit)
}
