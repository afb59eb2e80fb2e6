/*
 * Exposes a ShippingApi through ProfileEditor; the internal constructor limits creation to its
 * module.
 */
package shipping2

import app.coroutine.RequestQueue
import com.galvara.core.api.ShippingApi

class ShippingRemoteDataSource internal constructor(
    private val shippingApi: ShippingApi,
    networkQueue: RequestQueue
) : ProfileEditor
