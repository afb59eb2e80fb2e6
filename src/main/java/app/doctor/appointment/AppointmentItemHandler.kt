/*
 * Turns paged doctor data into list rows and handles taps on those rows. DoctorPagingDataHandler
 * maps each paged DoctorData into a DefaultDoctorUIItem and submits the result to the fragment's
 * paging adapter. AppointmentItemHandler logs select and view analytics events for the tapped
 * doctor, then opens DoctorActivity through the fragment's result launcher.
 */
package app.doctor.appointment

import android.content.Intent
import androidx.paging.PagingData
import androidx.paging.map
import app.formatList
import com.galvara.core.model.analytics.SelectItemEvent
import com.galvara.core.model.analytics.ViewItemEvent
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.doctor.DefaultDoctorUIItem
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.doctor.displaySpecialties
import com.galvara.core.model.doctor.getWithLanguage
import com.galvara.core.model.doctor.toGAItem
import com.galvara.doctor.ui.DoctorActivity

internal class DoctorPagingDataHandler(private val fragment: DoctorAppointmentPageFragment) : Function1<PagingData<Any>, Unit> {
    override operator fun invoke(data: PagingData<Any>) {
        // Submitting against the view lifecycle, rather than the fragment lifecycle, stops
        // collection when the view is destroyed but the fragment survives.
        fragment.pagingAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, data.map { doctor ->
            // Both doctor paging sources page DoctorData items.
            doctor as DoctorData
            DefaultDoctorUIItem(
                doctor.id,
                doctor.name.getWithLanguage(fragment.getAppLocale()),
                doctor.profileImage,
                doctor.rating,
                ArrayList(doctor.availableLanguages.map { language -> language.take(2).uppercase() }).formatList(),
                doctor.displaySpecialties(),
                doctor.primarySpecialty.getWithLanguage(fragment.getAppLocale()),
                doctor.workPlace.getWithLanguage(fragment.getAppLocale()),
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
        // The select_item event goes out first with the single tapped item. The view_item event
        // follows and also carries the consultation fee.
        val selectItemParameter = SelectItemEvent.Parameter(items = listOf(doctor.toGAItem()))
        val selectItemTracker = fragment.viewModel.getAccountRepository().firebaseAnalytics
        val selectItemEvent = SelectItemEvent(selectItemParameter)
        selectItemTracker.logEvent(selectItemEvent.name, selectItemEvent.parameter.toBundle())

        val viewItemParameter = ViewItemEvent.Parameter(listOf(doctor.toGAItem()), doctor.consultationFee)
        val viewItemTracker = fragment.viewModel.getAccountRepository().firebaseAnalytics
        val viewItemEvent = ViewItemEvent(viewItemParameter)
        viewItemTracker.logEvent(viewItemEvent.name, viewItemEvent.parameter.toBundle())

        val intent = Intent(fragment.context, DoctorActivity::class.java)
        intent.putExtra("extra-doctor-id", doctor.id)
        // The type travels as its enum ordinal, so the receiver must map it back using the same
        // constant order. Reordering AppointmentType constants changes what is received.
        intent.putExtra(AppointmentType::class.java.name, fragment.appointmentType.ordinal)
        // The activity's result arrives in whichever callback this launcher was registered with.
        fragment.activityResultLauncher.launch(intent)
    }
}
