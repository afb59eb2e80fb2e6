/*
 * Builds the symptom-gathering screen binding from an inflated root view by looking up each
 * required child by ID in a fixed sequence. Each lookup is nested inside the previous one's
 * success, and `id` is updated just before every lookup, so a null result leaves `id` naming the
 * first missing view. That ID's resource name is then reported in a NullPointerException. The root
 * must be a LinearLayout, and two children (container_scrollview and tv_password_error) are only
 * checked for presence and are not kept.
 */
package app.doctor.detail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.DefaultIxteBexView
import com.galvara.core.view.FormTextFieldView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.doctor.R
import com.galvara.doctor.databinding.FragmentSymptomGatheringBinding
import com.skydoves.powerspinner.PowerSpinnerView
import pl.droidsonroids.gif.GifImageView

/**
 * Implemented as a singleton function object, so it can be handed to code that expects a `(Any?)
 * -> FragmentSymptomGatheringBinding`.
 */
object SymptomGatheringBindingFactory : (Any?) -> FragmentSymptomGatheringBinding {
    override fun invoke(arg1: Any?): FragmentSymptomGatheringBinding {
        // A non-View argument fails here with ClassCastException before any lookup.
        val rootView = arg1 as View
        // Holds the ID under lookup; if, say, rv_gender returns null, `id` is rv_gender when
        // control falls through to the throw.
        var id = R.id.btn_submit
        val btnSubmit = ViewBindings.findChildViewById<PrimaryButtonView>(rootView, R.id.btn_submit)
        if (btnSubmit != null) {
            id = R.id.container_doctor_order
            // The view with ID container_doctor_order is found as a DefaultIxteBexView, and a view
            // of another class at that ID fails the cast.
            val containerIxteBex = ViewBindings.findChildViewById<DefaultIxteBexView>(rootView, R.id.container_doctor_order)
            if (containerIxteBex != null) {
                id = R.id.container_scrollview
                // The scroll container must exist but is not passed to the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.container_scrollview) != null) {
                    id = R.id.edt_symptom
                    val edtSymptom = ViewBindings.findChildViewById<FormTextFieldView>(rootView, R.id.edt_symptom)
                    if (edtSymptom != null) {
                        id = R.id.giv_background
                        val givBackground = ViewBindings.findChildViewById<ImageView>(rootView, R.id.giv_background)
                        if (givBackground != null) {
                            id = R.id.giv_loading
                            val givLoading = ViewBindings.findChildViewById<GifImageView>(rootView, R.id.giv_loading)
                            if (givLoading != null) {
                                id = R.id.head
                                val head = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.head)
                                if (head != null) {
                                    id = R.id.rv_gender
                                    val rvGender = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_gender)
                                    if (rvGender != null) {
                                        id = R.id.sp_symptom_duration
                                        val spSymptomDuration = ViewBindings.findChildViewById<PowerSpinnerView>(rootView, R.id.sp_symptom_duration)
                                        if (spSymptomDuration != null) {
                                            id = R.id.sp_symptom_period
                                            val spSymptomPeriod = ViewBindings.findChildViewById<PowerSpinnerView>(rootView, R.id.sp_symptom_period)
                                            if (spSymptomPeriod != null) {
                                                id = R.id.toolbar
                                                val toolbar = ViewBindings.findChildViewById<ToolbarView>(rootView, R.id.toolbar)
                                                if (toolbar != null) {
                                                    id = R.id.tv_already_with_us
                                                    val tvAlreadyWithUs = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_already_with_us)
                                                    if (tvAlreadyWithUs != null) {
                                                        id = R.id.tv_create_account
                                                        val tvCreateAccount = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_create_account)
                                                        if (tvCreateAccount != null) {
                                                            id = R.id.tv_email_title
                                                            val tvEmailTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_email_title)
                                                            if (tvEmailTitle != null) {
                                                                id = R.id.tv_gender_title
                                                                val tvGenderTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_gender_title)
                                                                if (tvGenderTitle != null) {
                                                                    id = R.id.tv_password_error
                                                                    // The last lookup is presence-only, like
                                                                    // container_scrollview; only when it succeeds is the
                                                                    // binding built.
                                                                    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_password_error) != null) {
                                                                        // Constructor arguments follow the binding's field
                                                                        // order, and the root cast fails if the layout's
                                                                        // root is not a LinearLayout.
                                                                        return FragmentSymptomGatheringBinding(rootView as LinearLayout, btnSubmit, containerIxteBex, edtSymptom, givBackground, givLoading, head, rvGender, spSymptomDuration, spSymptomPeriod, toolbar, tvAlreadyWithUs, tvCreateAccount, tvEmailTitle, tvGenderTitle)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its package:type/name form so the message names the missing
        // view.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
