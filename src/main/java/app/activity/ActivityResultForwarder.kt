package app.activity

import android.content.Intent
import app.dialog.PdfDelegate
import com.facebook.internal.h

// Hands an activity result from the Facebook SDK back to the owning components.
class ActivityResultForwarder(val components: AppComponents, val delegate: PdfDelegate) : h {
    /**
     * Every result goes to components together with the delegate given at construction.
     */
    override fun a(resultCode: Int, data: Intent?) {
        components.handleActivityResult(resultCode, data, delegate)
    }
}
