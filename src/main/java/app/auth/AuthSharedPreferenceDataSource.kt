package app.auth

import app.PreferenceStore

/**
 * Reads the auth values kept in PreferenceStore (login method, tokens) by their key names.
 */
class AuthSharedPreferenceDataSource {
    fun getString(key: String, default: String?): String? = PreferenceStore.get(key, default)
}
