/*
 * Holds the given TestApi as a read-only property for callers.
 */
package app.api.di

import app.coroutine.RequestQueue
import com.galvara.core.api.TestApi

class ApiGateway(
    val testApi: TestApi,
    networkQueue: RequestQueue
)
