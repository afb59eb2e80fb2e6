/*
 * Wraps FragmentConsultationFailedActivityBinding.bind as a function value. BINDER is one shared
 * instance, so callers need not create a binder for each bind.
 */
package activity.detail.ui

import android.view.View
import com.weldalia.elrotra.databinding.FragmentConsultationFailedActivityBinding

// Binder for (View) -> ViewBinding functions
class ConsultationFailedBinder2 : (View) -> FragmentConsultationFailedActivityBinding {
    companion object {
        val BINDER = ConsultationFailedBinder2()
    }

    override fun invoke(view: View): FragmentConsultationFailedActivityBinding{
        return FragmentConsultationFailedActivityBinding.bind(view)
    }
}
