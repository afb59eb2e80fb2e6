package app.doctor.appointment

import android.content.Intent
import androidx.paging.PagingData
import androidx.paging.map
import app.DateStringUtils
import app.analytics6.AnalyticsTracker2
import app.common.StringUtils
import com.galvara.core.model.analytics.SelectItemEvent
import com.galvara.core.model.analytics.ViewItemEvent
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.doctor.DefaultDoctorUIItem
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.doctor.displaySpecialties
import com.galvara.core.model.doctor.getWithLanguage
import com.galvara.core.model.doctor.toGAItem
import com.galvara.doctor.ui.DoctorActivity

internal class DoctorPagingDataHandler(private val fragment: DoctorAppointmentPageFragment) : Function1<PagingData<DoctorData>, Unit> {
    override operator fun invoke(data: PagingData<DoctorData>) {
        // Bound to the view lifecycle, so submission stops when the view is destroyed.
        fragment.pagingAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, data.map { doctor ->
            DefaultDoctorUIItem(
                doctor.id,
                getWithLanguage(doctor.name, fragment.appLocale),
                doctor.profileImage,
                doctor.rating,
                DateStringUtils.formatList(doctor.availableLanguages.map { language -> language.take(2).uppercase() }),
                displaySpecialties(doctor),
                getWithLanguage(doctor.primarySpecialty, fragment.appLocale),
                getWithLanguage(doctor.workPlace, fragment.appLocale),
                doctor.numberOfCases,
                doctor.consultationFee.toFloat(),
                doctor.consultationDuration,
                doctor.privileges?.map { privilege -> privilege.imageUrl } ?: listOf()
            )
        })
    }
}

internal class AppointmentItemHandler(private val fragment: DoctorAppointmentPageFragment) : Function1<DefaultDoctorUIItem, Unit> {
    override operator fun invoke(doctor: DefaultDoctorUIItem) {
        val selectItemParameter = SelectItemEvent.Parameter(items = StringUtils.toJson(toGAItem(doctor)))
        // The repository must also implement AnalyticsTracker2, or this cast throws.
        val selectItemTracker = fragment.viewModel.accountRepository as AnalyticsTracker2
        val selectItemEvent = SelectItemEvent(selectItemParameter)
        selectItemTracker.logEvent(selectItemEvent.name, selectItemEvent.parameter.toBundle())

        // The view event also carries the fee, unlike the select event.
        val viewItemParameter = ViewItemEvent.Parameter(StringUtils.toJson(toGAItem(doctor)), doctor.consultationFee)
        val viewItemTracker = fragment.viewModel.accountRepository as AnalyticsTracker2
        val viewItemEvent = ViewItemEvent(viewItemParameter)
        viewItemTracker.logEvent(viewItemEvent.name, viewItemEvent.parameter.toBundle())

        val intent = Intent(fragment.context, DoctorActivity::class.java)
        intent.putExtra("extra-doctor-id", doctor.id)
        // Sent as the enum ordinal, so reordering AppointmentType constants changes what the
        // receiver reads.
        intent.putExtra(AppointmentType::class.java.name, fragment.appointmentType.ordinal)
        fragment.activityResultLauncher.launch(intent)
    }
}
