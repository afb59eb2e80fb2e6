package app

/**
 * Where the session tokens are kept. The tokens themselves live in PreferenceStore
 * (PREF_KEY_ACCESS_TOKEN / PREF_KEY_REFRESH_TOKEN); TokenRefreshInterceptor takes a TokenStorage
 * in its constructor and reads and writes them through PreferenceStore.
 */
interface TokenStorage

/** The app's token store (a Koin single, handed to TokenRefreshInterceptor). */
class TokenRepository : TokenStorage

/** The token store as network/RetrofitProvider names it. */
typealias AppHeaderInterceptor = TokenRepository

/** Network-monitoring hook handed to TokenRefreshInterceptor and RetrofitProvider (a Koin single); neither calls into it. */
class NetworkClient
