package app.doctor.appointment

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvara.core.model.doctor.DefaultDoctorUIItem
import com.galvara.core.model.doctor.DefaultDoctorViewItem
import com.galvara.core.view.DefaultDoctorView

/**
 * Doctor list of an appointment page: one DefaultDoctorView per doctor; a click hands the doctor
 * to [onItemClick].
 */
class DoctorPagingAdapter(private val onItemClick: (DefaultDoctorUIItem) -> Unit) :
    PagingDataAdapter<DefaultDoctorUIItem, RecyclerView.ViewHolder>(DoctorDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DefaultDoctorView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders not loaded yet come as null and stay unbound.
        val doctor = getItem(position) ?: return
        // The doctor card binds the view item, the same fields without the privilege logos.
        (holder.itemView as DefaultDoctorView).bindData(with(doctor) {
            DefaultDoctorViewItem(id, name, profileImage, rating, availableLanguages, specialties, primarySpecialty, workPlace, numberOfCases, consultationFee, consultationDuration)
        })
        holder.itemView.setOnClickListener { onItemClick(doctor) }
    }

    private object DoctorDiff : DiffUtil.ItemCallback<DefaultDoctorUIItem>() {
        override fun areItemsTheSame(oldItem: DefaultDoctorUIItem, newItem: DefaultDoctorUIItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DefaultDoctorUIItem, newItem: DefaultDoctorUIItem) = oldItem == newItem
    }
}
