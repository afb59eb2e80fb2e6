/*
 * Dispatches the symptom screen's callbacks by actionType code, each branch reaching into the
 * fragment's view model, binding or launchers. Code 5 validates the form and either submits it or
 * reports a SymptomValidationError. The fallback code hands any pending symptoms to a background
 * load and then closes the activity.
 */
package app.doctor.detail

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.params.Parameters
import com.galvara.doctor.ui.SymptomGatheringFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Callbacks of [SymptomGatheringFragment], selected by [actionType]. */
class SymptomGatheringClickHandler(val actionType: Int, val fragment: SymptomGatheringFragment) : kotlin.Function0<kotlin.Any> {
    /**
     * The return value differs by code. Code 1 returns the Parameters.of result, codes 0, 2 and 3
     * return whatever onPostCreate or launch returns, and all other codes return Unit.
     */
    override fun invoke(): kotlin.Any {
        return when (actionType) {
            0 -> fragment.onPostCreate()
            1 -> Parameters.of(fragment.args.value.params)
            2 -> fragment.pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            3 -> fragment.onPostCreate()
            4 -> {
                // 隐藏键盘
                val context = fragment.requireContext()
                val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                imm.hideSoftInputFromWindow(fragment.binding.formSymptom.windowToken, 0)
                Unit
            }
            5 -> {
                val vModel = fragment.viewModel
                val symptomString = fragment.binding.formSymptom.text
                // A negative selectedIndex means nothing is chosen and becomes null. Otherwise the
                // string-array entry at that index is parsed as the duration, so each entry must
                // be a decimal integer.
                val duration = fragment.binding.durationSpinner.selectedIndex.let {
                    if (it < 0) null else fragment.resources.getStringArray(2130903042)[it].toInt()
                }
                val time = fragment.binding.periodSpinner.selectedIndex.let {
                    if (it < 0) null else it
                }
                // 症状描述不足 12 个字符时，记录其长度作为错误
                val descriptionError = if (symptomString.length < 12) symptomString.length else null
                // For example, an 8-character text with duration index 1 and period index -1 gives
                // SymptomValidationError(8, false, true) and no submission. Submission needs all
                // three values to be valid.
                val durationError = duration == null
                val periodError = time == null
                val error = SymptomValidationError(descriptionError, durationError, periodError)
                if (descriptionError == null && duration != null && time != null) {
                    vModel.launchWithMessage(SubmitAppointmentCoroutine(vModel, symptomString, duration, time))
                } else {
                    vModel.dispatchAction(error)
                }
                Unit
            }
            else -> {
                val vModel = fragment.viewModel
                // pendingSymptoms is cleared before the launch, so a repeat call starts no second
                // load. The load runs in a new IO scope that is not tied to the view model, so
                // finishing the activity below does not cancel it.
                vModel.pendingSymptoms?.let { symptoms ->
                    vModel.pendingSymptoms = null
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(
                        block = DoctorDetailLoadCoroutine(vModel, symptoms)
                    )
                }
                fragment.activity?.finish()
                Unit
            }
        }
    }
}
