/*
 * Bundles the main, computation and IO coroutine dispatchers, defaulting to the standard
 * Dispatchers, and the ioDispatcher, IO and dispatcher properties all return the same io value.
 */
package app.core.mapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutinesDispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
) {
    val ioDispatcher: CoroutineDispatcher get() = io
    val IO: CoroutineDispatcher get() = io
    val dispatcher: CoroutineDispatcher get() = io
}
