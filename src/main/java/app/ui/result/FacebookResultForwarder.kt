package app.ui.result

import kotlin.descriptor.LoginCallback

/**
 * Forwards a Facebook activity result to [host] together with [callback].
 */
public class FacebookResultForwarder(
    val host: ViewModelHost,
    val callback: LoginCallback,
) : com.facebook.internal.h {
    /**
     * The request code and data pass through unchanged, with the callback given at construction.
     */
    override fun a(requestCode: kotlin.Int, data: android.content.Intent?) {
        host.handleActivityResult(requestCode, data, callback)
    }
}
