/*
 * Koin module registering a single shared SharedPreferenceDataSourceImpl, built with the Android
 * context supplied when Koin starts.
 */
package com.galvara.semaphore.di

import com.galvara.semaphore.datasource.local.SharedPreferenceDataSource
import com.galvara.semaphore.datasource.local.SharedPreferenceDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val sharedPreferencesModule = module {
  single<SharedPreferenceDataSource> {
    SharedPreferenceDataSourceImpl(androidContext())
  }
}
