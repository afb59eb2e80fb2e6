/*
 * Provides values on demand for the face verification screen. Id 0 resolves ConfigurationManager
 * from Koin through the activity, and every other id returns the activity's ViewModelStore.
 */
package app.consultation.ui2

import org.koin.android.ext.android.get
import com.galvara.consultation.ui.FaceVerificationActivity
import com.galvara.core.configuration.ConfigurationManager

class FaceVerificationProvider(private val activity: FaceVerificationActivity, private val providerId: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (providerId) {
            0 -> {
                activity.get<ConfigurationManager>()
            }
             else -> {
                 activity.viewModelStore
             }
        }
    }
}
