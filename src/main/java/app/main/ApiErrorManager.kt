package app.main

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The latest API error message for the open screen; BaseActivity shows each non-null value in an
 * error dialog. Null means no error.
 */
object ApiErrorManager {
    val apiError = MutableStateFlow<String?>(null)
}
