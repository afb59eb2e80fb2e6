package auth

import app.core.CachePolicy

/** How long the stored user identity is trusted before [UserIdentitySyncHandler] asks the server again (the default 3 hours). */
object UserIdentitySyncConfig : CachePolicy()
