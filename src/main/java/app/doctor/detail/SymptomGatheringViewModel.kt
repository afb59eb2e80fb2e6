package app.doctor.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import agreement.AcceptSensitiveDataConsentUseCase
import agreement.LoadSensitiveDataAgreementAction as GetSensitiveDataConsentUseCase
import app.analytics.checkout.CheckOutEventCollector
import app.consultation.ConsultationRepository
import app.consultation.InitAppointmentUseCase
import app.coroutines2.BaseViewModel
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import health.usecase.RefreshHealthInfoUseCase
import kotlinx.coroutines.launch
import android.content.Context
import android.net.Uri
import app.consultation.InitAppointmentParams
import app.doctor.nav.LaunchCheckOut
import app.doctor.nav.SymptomValidationError
import com.galvara.core.model.Result
import com.galvara.core.model.appointment.InitAppointmentData
import com.galvara.doctor.model.Attachment
import java.io.File
import java.util.UUID
import org.koin.core.component.inject

/**
 * One view model backs the symptom-gathering step. prerequisiteData, the use cases and the
 * configuration manager are injected by the caller; the two consent use cases are taken as
 * constructor parameters only and are not stored as fields.
 */
class SymptomGatheringViewModel(
    val prerequisiteData: SymptomGatheringPrerequisiteData,
    getSensitiveDataConsentUseCase: GetSensitiveDataConsentUseCase,
    acceptSensitiveDataConsentUseCase: AcceptSensitiveDataConsentUseCase,
    val allergiesUseCase: RefreshHealthInfoUseCase,
    val initAppointmentUseCase: InitAppointmentUseCase,
    val consultationRepository: ConsultationRepository,
    val analyticMessageQueue: CheckOutEventCollector,
    val configurationManager: ConfigurationManager,
) : BaseViewModel() {

    var pendingSymptoms: String? = null
    val allergiesLiveData = MutableLiveData<Any?>()
    val symptomLiveData = MutableLiveData<Any?>()
    val eventLiveData = MutableLiveData<List<Any>>()

    val symptomGatheringPrerequisiteData get() = prerequisiteData

    /** The user's recorded allergies, sent with the booking. */
    val allergies = MutableLiveData<List<String>>(emptyList())

    /** True while the booking is being reserved. */
    val loadingState = MutableLiveData(false)

    /** The images picked to go with the symptoms, in the order picked. */
    val attachments = MutableLiveData<List<Attachment>>(emptyList())

    /** The symptoms' duration (the number picked) and its period (the unit's index); null until picked. */
    var symptomDuration: Int? = null
    var symptomPeriodIndex: Int? = null

    private val context: Context by inject()

    /**
     * eventLiveData is seeded at once with an empty list, while allergiesLiveData stays null until
     * the coroutine's use-case call returns.
     */
    init {
        viewModelScope.launch {
            val result = allergiesUseCase(Unit)
            allergiesLiveData.postValue(result)
            @Suppress("UNCHECKED_CAST")
            (result as? Result.Success<*>)?.let { allergies.postValue(it.data as List<String>) }
        }
        eventLiveData.postValue(emptyList())
    }

    fun handleSymptomTextChanged(text: String) {
        pendingSymptoms = text
    }

    /** Leaving the symptom field with fewer than 12 characters shows the length error. */
    fun handleSymptomTextLostFocus() {
        val length = pendingSymptoms.orEmpty().length
        if (length < MIN_SYMPTOM_LENGTH) dispatchAction(SymptomValidationError(length, false, false))
    }

    /**
     * Copies the picked image into the app's cache, so the booking can send it, and adds it. An
     * image that can't be read is reported as not supported.
     */
    fun addAttachment(uri: Uri) {
        val file = File(context.cacheDir, "attachment_" + UUID.randomUUID() + ".jpg")
        val copied = runCatching {
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
        }
        if (copied.isFailure) {
            dispatchAction(AttachmentNotSupported)
            return
        }
        attachments.value = attachments.value.orEmpty() + Attachment(UUID.randomUUID(), uri, file)
    }

    fun removeAttachment(index: Int) {
        val list = attachments.value.orEmpty()
        if (index in list.indices) attachments.value = list.filterIndexed { i, _ -> i != index }
    }

    /** Names the attachment at [index]: its file is renamed, keeping the extension. */
    fun updateAttachment(name: String, index: Int) {
        val list = attachments.value.orEmpty()
        if (index !in list.indices) return
        val attachment = list[index]
        val renamed = File(attachment.file.parentFile, name + "." + attachment.file.extension)
        if (attachment.file.renameTo(renamed)) {
            attachments.value = list.mapIndexed { i, item -> if (i == index) item.copy(file = renamed) else item }
        }
    }

    /**
     * Checks the symptoms (12 characters at least), duration and period; then reserves the doctor
     * and opens the checkout with the booking's order and receipt numbers.
     */
    fun generateAppointmentOrderNumber() {
        val symptom = pendingSymptoms.orEmpty()
        val duration = symptomDuration
        val periodIndex = symptomPeriodIndex
        val tooShort = if (symptom.length < MIN_SYMPTOM_LENGTH) symptom.length else null
        if (tooShort != null || duration == null || periodIndex == null) {
            dispatchAction(SymptomValidationError(tooShort, duration == null, periodIndex == null))
            return
        }
        loadingState.value = true
        launchWithMessage {
            val params = InitAppointmentParams(
                prerequisiteData.doctorData,
                prerequisiteData.appointmentPayload,
                prerequisiteData.consultationType,
                symptom,
                duration,
                periodIndex,
                allergies.value.orEmpty(),
                attachments.value.orEmpty().map { it.file },
            )
            val result = initAppointmentUseCase(params)
            loadingState.postValue(false)
            when (result) {
                is Result.Success -> {
                    val data = result.data as? InitAppointmentData
                    if (data != null) dispatchAction(LaunchCheckOut(data.orderNumber, data.receiptNumber))
                    else errorMessage.postValue(result.data.toString())
                }
                is Result.Error -> errorMessage.postValue(result.exception.message.orEmpty())
                else -> Unit
            }
        }
    }

    companion object {
        private const val MIN_SYMPTOM_LENGTH = 12
    }
}
