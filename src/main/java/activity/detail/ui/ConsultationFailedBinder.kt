/*
 * Exposes the generated view-binding bind function as a value that maps a view to its binding.
 */
package activity.detail.ui

import android.view.View
import com.weldalia.elrotra.databinding.FragmentConsultationFailedActivityBinding

object ConsultationFailedBinder {
    val BINDER: (View) -> FragmentConsultationFailedActivityBinding = FragmentConsultationFailedActivityBinding::bind
}
