/*
 * Wraps an AppStateDataSource and exposes it as a public read-only property.
 */
package appstate

import app.coroutine.AppStateDataSource

class AppStateHolder(val dataSource: AppStateDataSource)
