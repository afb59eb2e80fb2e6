package app.core.mapper

/** The name the use cases and DI definitions give the dispatcher set. */
typealias DispatcherProvider = CoroutinesDispatcherProvider
