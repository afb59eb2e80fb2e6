/*
 * Holds an optional Koin application instance for the SDK, null until assigned.
 */
package com.galvara.semaphore.di

import org.koin.core.KoinApplication

internal object SemaphoreKoinApp {
  var koinApp: KoinApplication? = null
}
