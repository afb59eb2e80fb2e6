package com.galvara.semaphore.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

abstract class SemaphoreKoinComponent : KoinComponent {
  // Prefers the SDK's own Koin application, falling back to the global one
  override fun getKoin(): Koin {
    // GlobalContext.get() throws if no Koin application has been started.
    return SemaphoreKoinApp.koinApp?.koin ?: GlobalContext.get()
  }
}
