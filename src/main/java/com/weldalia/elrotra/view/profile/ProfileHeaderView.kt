/*
 * Shows the profile header card. A layout with a settings button, a profile image, a container and
 * three text views is inflated, checked and wrapped in a CardLayoutBinding. onDataBound takes a
 * ProfileHeaderUI, writes its displayName and accountId into the binding's text views, and
 * attaches click handlers to the image button and frame layout slots. The handlers look up
 * settingButtonListener and editProfileListener at click time, so the setters may run before or
 * after data is bound; without a listener a tap does nothing.
 */
package com.weldalia.elrotra.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.CardLayoutBinding
import app.core.BindableView
import com.mikhaellopez.circularimageview.CircularImageView
import com.galvara.core.model.auth.ProfileHeaderUI
import com.weldalia.elrotra.R

/**
 * A view for profile header, which contain a profile image with some basic profile details.
 */
class ProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: CardLayoutBinding

    private var settingButtonListener: (() -> Unit)? = null
    private var editProfileListener: (() -> Unit)? = null

    /**
     * The layout is inflated without a parent and then added with addView, so its own root layout
     * params are not applied.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val frameLayout =
            inflater.inflate(R.layout.item_profile_header, null, false) as FrameLayout
        // Every looked-up child must exist; a missing one throws NullPointerException naming the
        // resource, so a layout mismatch shows up at inflation.
        val imageButton: ImageButton =
            ViewBindings.findChildViewById(frameLayout, R.id.bttSettingProfileHeader)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${frameLayout.resources.getResourceName(
                        R.id.bttSettingProfileHeader
                    )}"
                )
        // The profile image and container are only checked for presence; they are not passed to
        // the binding.
        ViewBindings.findChildViewById<CircularImageView>(frameLayout, R.id.cviImageProfileHeader)
            ?: throw NullPointerException(
                "Missing required view with ID: ${frameLayout.resources.getResourceName(
                    R.id.cviImageProfileHeader
                )}"
            )

        ViewBindings.findChildViewById<FrameLayout>(frameLayout, R.id.vwContainerProfileHeader)
            ?: throw NullPointerException(
                "Missing required view with ID: ${frameLayout.resources.getResourceName(
                    R.id.vwContainerProfileHeader
                )}"
            )

        val birthdayText: TextView =
            ViewBindings.findChildViewById(frameLayout, R.id.txtBirthdayProfileHeader)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${frameLayout.resources.getResourceName(
                        R.id.txtBirthdayProfileHeader
                    )}"
                )

        val accountIdText: TextView =
            ViewBindings.findChildViewById(frameLayout, R.id.txtAccountIdProfileHeader)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${frameLayout.resources.getResourceName(
                        R.id.txtAccountIdProfileHeader
                    )}"
                )

        val nameText: TextView =
            ViewBindings.findChildViewById(frameLayout, R.id.txtNameProfileHeader)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${frameLayout.resources.getResourceName(
                        R.id.txtNameProfileHeader
                    )}"
                )

        binding = CardLayoutBinding(
            frameLayout,
            imageButton,
            frameLayout,
            birthdayText,
            accountIdText,
            nameText,
            9
        )
        addView(frameLayout)
    }

    override fun onDataBound(data: Any?) {
        // A null or non-ProfileHeaderUI argument makes this cast throw, so callers must bind only
        // this model.
        val profileUI = data as ProfileHeaderUI

        // displayName is written to two of the text slots and accountId to a third.
        with(binding) {
            (binding.fifthView as TextView).text = profileUI.displayName
            (binding.fourthView as TextView).text = profileUI.displayName
            (binding.thirdView as TextView).text = profileUI.accountId

            (binding.secondView as ImageButton).setOnClickListener {
                settingButtonListener?.invoke()
            }

            (binding.firstView as FrameLayout).setOnClickListener {
                editProfileListener?.invoke()
            }
        }
    }

    /**
     * Wraps the listener in a new lambda stored in the field; a later call replaces it.
     */
    fun setOnEditProfileClickListener(listener: () -> Unit) {
        editProfileListener = {
            listener()
        }
    }

    fun setOnSettingButtonClickListener(listener: () -> Unit) {
        settingButtonListener = {
            listener()
        }
    }
}
