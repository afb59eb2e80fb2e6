/*
 * Chooses the permissions to request from the appointment type of the pre-consultation model and
 * passes them to RequestFragmentPermissionsCoroutine. withContext runs that object as its block on
 * the main dispatcher. The ResultState it yields is returned unchanged.
 */
package app.consultation.ui2

import android.Manifest
import androidx.fragment.app.Fragment
import app.permission.RequestFragmentPermissionsCoroutine
import app.permission.ResultState
import com.galvara.core.model.consultation.ConsultationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Request permissions based on the appointment type of the consultation.
 *
 * Each call runs [RequestFragmentPermissionsCoroutine] on the main dispatcher and
 * returns its result.
 */
class PermissionRequester(
    private val viewModel: PreConsultationViewModel,
    private val fragment: Fragment
) {
    suspend fun request(): ResultState {
        // This when has no else branch, so it must list every ConsultationType; a new type needs
        // its own branch or the code will not compile.
        return when (viewModel.preConsultationModel.appointmentType) {
            ConsultationType.VOICE_CALL -> {
                withContext(
                    Dispatchers.Main,
                    RequestFragmentPermissionsCoroutine(
                        fragment,
                        1,
                        arrayOf(
                            Manifest.permission.INTERNET,
                            Manifest.permission.RECORD_AUDIO
                        ),
                        null
                    )
                )
            }

            // Video asks for CAMERA on top of the voice set, and chat asks for INTERNET alone;
            // every branch passes the same 1 and null, and only the array differs.
            ConsultationType.VIDEO_CALL -> {
                withContext(
                    Dispatchers.Main,
                    RequestFragmentPermissionsCoroutine(
                        fragment,
                        1,
                        arrayOf(
                            Manifest.permission.INTERNET,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        ),
                        null
                    )
                )
            }

            ConsultationType.CHAT -> {
                withContext(
                    Dispatchers.Main,
                    RequestFragmentPermissionsCoroutine(
                        fragment,
                        1,
                        arrayOf(Manifest.permission.INTERNET),
                        null
                    )
                )
            }
        }
    }
}
