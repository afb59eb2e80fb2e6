/*
 * Renders paged doctor search results as cards. The adapter inflates one layout, checks that every
 * required child exists, and passes the ones it uses to SearchDoctorViewHolder. The holder's
 * onBind fills eight texts by list index, loads the profile image, toggles the privilege logos and
 * rebuilds the specialty chips. The text order fixed when the list is built in onCreateViewHolder
 * must match the indexes read in onBind. A tap on the card reports the doctor, and a tap on the
 * logos calls the privilege listener.
 */
package app.search.adapter

import com.weldalia.elrotra.R
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.ChipGroup
import util.inflateLayout
import com.galvara.core.view.PrivilegeLogoListView
import com.galvara.core.view.SeparatorView
import com.galvara.search.model.SearchDoctorUI
import com.galvara.search.model.SearchDoctorUIDiff
import app.core.ItemViewHolder
import android.view.View
import app.callback.DisplayUtils
import com.google.android.material.chip.Chip
import image.ImageLoader

class SearchDoctorAdapter(private val itemClickListener: (SearchDoctorUI) -> Unit,
                          private val privilegeClickListener: () -> Unit):
    PagingDataAdapter<SearchDoctorUI, RecyclerView.ViewHolder>(SearchDoctorUIDiff()) {

    /**
     * viewType is ignored; every holder is built from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, R.layout.search_doctor_item, parent, false)
        val layout = view as ConstraintLayout
        // Each lookup throws with the resource name of the absent child, so a layout change
        // surfaces when the holder is created rather than when it is bound.
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.core_chip_group)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_chip_group))
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_profile_image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_profile_image))
        // These lookups keep no reference. They only make creation fail when the layout lacks a
        // view the card expects.
        ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_3dc)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_image_view_3dc))
        ViewBindings.findChildViewById<ImageView>(view, R.id.d_id_03f4)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.d_id_03f4))
        ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_3f8)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_image_view_3f8))
        val privilegeLogoList = ViewBindings.findChildViewById<PrivilegeLogoListView>(view, R.id.privilegeLogoList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.privilegeLogoList))
        ViewBindings.findChildViewById<SeparatorView>(view, R.id.core_separator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_separator))
        ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.d_id_06cd)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.d_id_06cd))
        // textView1 through textView8 become texts[0] through texts[7] in SearchDoctorViewHolder,
        // so title_text_view is index 3 and textView7 is index 6.
        val textView1 = ViewBindings.findChildViewById<TextView>(view, R.id.core_first_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_first_text))
        val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.core_second_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_second_text))
        val textView3 = ViewBindings.findChildViewById<TextView>(view, R.id.core_third_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_third_text))
        ViewBindings.findChildViewById<TextView>(view, R.id.core_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_text_view))
        val textView4 = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_text_view))
        val textView5 = ViewBindings.findChildViewById<TextView>(view, R.id.core_fifth_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_fifth_text))
        val textView6 = ViewBindings.findChildViewById<TextView>(view, R.id.core_sixth_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_sixth_text))
        val textView7 = ViewBindings.findChildViewById<TextView>(view, R.id.textView7)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView7))
        val textView8 = ViewBindings.findChildViewById<TextView>(view, R.id.core_eighth_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.core_eighth_text))
        // The arguments are positional. All eight TextViews share a type, so swapping two of them
        // still compiles but wires the wrong views.
        return SearchDoctorViewHolder(layout, chipGroup, imageView, privilegeLogoList,
            listOf(textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8),
            itemClickListener, privilegeClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }
}

/**
 * One doctor card of the search results. The texts are, in order: rating, name, specialty
 * description, workplace, number of cases, languages, fee and consultation minutes.
 */
class SearchDoctorViewHolder(
    root: ConstraintLayout,
    private val specialtiesChipGroup: ChipGroup,
    private val profileImageView: ImageView,
    private val privilegeLogoListView: PrivilegeLogoListView,
    private val texts: List<TextView>,
    private val onClick: (SearchDoctorUI) -> Unit,
    private val onPrivilegeClick: () -> Unit,
) : ItemViewHolder(root) {
    override fun onBind(item: Any?, position: Int) {
        // The cast expects a SearchDoctorUI. Every text is rewritten on each bind, so a recycled
        // holder shows none of its previous doctor's values.
        val doctor = item as SearchDoctorUI
        ImageLoader.loadImageWithDefaults(profileImageView, doctor.profileImage, 8)
        texts[0].text = doctor.rating.toString()
        texts[1].text = doctor.name
        texts[2].text = doctor.specialtyDescription
        texts[3].text = doctor.workPlace
        texts[4].text = doctor.numberOfCases.toString()
        texts[5].text = doctor.availableLanguages
        // Only the fee goes through DisplayUtils.formatCurrency; the rating, case count and
        // duration use plain toString with no unit or extra formatting.
        texts[6].text = DisplayUtils.formatCurrency(doctor.consultationFee)
        texts[7].text = doctor.consultationDuration.toString()
        // Both branches set visibility, so a rebound holder never keeps an earlier doctor's logos.
        if (doctor.privilegeLogo.isNotEmpty()) {
            privilegeLogoListView.visibility = View.VISIBLE
            // The listener is set only in the visible branch. A holder that shows no logos may
            // keep a listener from an earlier bind, but its logo view is GONE.
            privilegeLogoListView.setOnClickListener(onPrivilegeClick)
            privilegeLogoListView.bindData(doctor.privilegeLogo)
        } else {
            privilegeLogoListView.visibility = View.GONE
        }
        // Cleared first, so rebinding never appends to the chips already shown.
        specialtiesChipGroup.removeAllViews()
        // One Chip is created per specialty on every bind, so a doctor with three specialties gets
        // three chips, and an empty list leaves the group empty.
        doctor.specialties.forEach { specialty ->
            specialtiesChipGroup.addView(Chip(itemView.context).apply {
                text = specialty
                // The chips are made non-clickable so they do not take taps as chips of their own.
                isClickable = false
            })
        }
        // The listener captures this bind's doctor, so rebinding replaces it and a tap reports the
        // item currently shown.
        itemView.setOnClickListener { onClick(doctor) }
    }
}
