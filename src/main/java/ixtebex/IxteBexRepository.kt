package ixtebex

import app.coroutine.RequestQueue
import com.galvara.core.api.IxteBexApi

/**
 * Repository dedicated to Doctor Order domain operations.
 */
class IxteBexRepository internal constructor(
    private val ixteBexApi: IxteBexApi,
    networkQueue: RequestQueue
) : IxteBexDataSource
