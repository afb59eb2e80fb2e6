package auth

import app.core.CachePolicy

/** How long the stored user profile is trusted before [UserProfileSyncHandler] asks the server again (the default 3 hours). */
object UserProfileSyncConfig : CachePolicy()
