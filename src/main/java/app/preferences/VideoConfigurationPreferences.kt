package app.preferences

/** The video-settings preferences the call screens read: the same store as app.storage.VideoConfigStore. */
typealias VideoConfigurationPreferences = app.storage.VideoConfigStore
