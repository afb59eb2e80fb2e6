package app.documents

import android.widget.Toast
import androidx.annotation.StringRes
import app.coroutines2.BaseDialogFragment

class BookingMessenger(val fragment: BaseDialogFragment, val bookingId: String) {

    fun showToast(@StringRes messageId: Int) {
        // When the fragment is detached, the toast is dropped.
        fragment.context?.let { Toast.makeText(it, messageId, Toast.LENGTH_SHORT).show() }
    }
}
