package app.login.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvara.core.model.Gender
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.ehr.GarraNorData

/**
 * The body-analyzer record the details screen shows, set by the list screen before it opens the
 * details, and the lookup tables that turn the record's codes into texts.
 */
class AppointmentListViewModel : ViewModel() {

    val garraNorData = MutableLiveData<GarraNorData?>()

    companion object {
        /**
         * The measurements shown as range cells (value with its lower and upper limit).
         */
        val cellKeys: Set<String> = setOf(
            "leanBodyMass",
            "protein",
            "skeletalMuscleMass",
            "bodyFatMass",
            "weighttoHipRatio",
            "mineral",
            "totalBodyWater",
        )

        /**
         * The record's gender, written with the app's own gender codes.
         */
        val genderTextIds: Map<String, Int> = mapOf(
            Gender.FEMALE.value to R.string.gender_female,
            Gender.MALE.value to R.string.gender_male,
            Gender.NO_SPECIFIC.value to R.string.gender_not_specified,
        )

        /**
         * Obesity type code -> its name (list rows, details rows) and its explanation. The body
         * analyzer's codes are not known to this app, so no code has a text yet: the rows stay
         * empty until the tables are filled.
         */
        val obesityTypeResIds: Map<String?, Int> = emptyMap()
        val obesityTypeTextIds: Map<String, Int> = emptyMap()
        val obesityTypeTitles: Map<String, Int> = emptyMap()
        val obesityTypeDetails: Map<String, Int> = emptyMap()
    }
}
