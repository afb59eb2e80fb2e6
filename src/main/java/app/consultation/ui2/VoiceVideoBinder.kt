/*
 * Builds FragmentVoiceVideoBinding for the call layout by looking up each required child view by
 * its resource ID. Each lookup fails at once with a NullPointerException that names the missing
 * ID's resource name. A layout edit that drops or renames a view therefore fails at bind time
 * rather than as a null later. The root must itself be a FrameLayout, and the views found are
 * passed positionally to the binding constructor. BINDER exposes bind as a plain View-to-binding
 * function.
 */
package app.consultation.ui2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding2.FragmentVoiceVideoBinding
import com.galvara.consultation.R
import com.galvara.consultation.view.ParticipantPrimaryView
import com.galvara.core.view.CircleImageView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.ToggleIconButtonView

object VoiceVideoBinder  {
    @JvmField val BINDER: Function1<View, FragmentVoiceVideoBinding> = ::bind

    @JvmStatic
    fun bind(view: View): FragmentVoiceVideoBinding {
        // id is reassigned before each lookup, so the error message always names the view that was
        // just searched for, not an earlier one.
        var id = R.id.activeParticipantSpeakerLocation
        // The result is checked against the declared type on assignment. A view with this ID but a
        // different class throws ClassCastException instead of the missing-view error.
        val activeParticipantSpeakerLocation = ViewBindings.findChildViewById<LinearLayout>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.audioButton
        // The lookups run in a fixed order, so when several views are missing, the exception names
        // only the first one in this sequence.
        val audioButton = ViewBindings.findChildViewById<IconButtonView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.cameraButton
        val cameraButton = ViewBindings.findChildViewById<ToggleIconButtonView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.chatViewButton
        val chatViewButton = ViewBindings.findChildViewById<IconButtonView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.connectionErrorButton
        val connectionErrorButton = ViewBindings.findChildViewById<IconButtonView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.endCallButton
        val endCallButton = ViewBindings.findChildViewById<IconButtonView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.endCallLinearLayout
        val endCallLinearLayout = ViewBindings.findChildViewById<ToggleIconButtonView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.fullCone
        val fullCone = ViewBindings.findChildViewById<ImageView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.ivPrimaryParticipantPhoto
        val ivPrimaryParticipantPhoto = ViewBindings.findChildViewById<CircleImageView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.localVideoOnFrameLayout
        val localVideoOnFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.localVideoOnVideoPrimaryParticipantView
        val localVideoOnVideoPrimaryParticipantView = ViewBindings.findChildViewById<ParticipantPrimaryView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.primaryVideoSwitch
        val primaryVideoSwitch = ViewBindings.findChildViewById<LinearLayout>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.remoteVideoOnFrameLayout
        val remoteVideoOnFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.remoteVideoOnVideoPrimaryParticipantView
        val remoteVideoOnVideoPrimaryParticipantView = ViewBindings.findChildViewById<ParticipantPrimaryView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.textConsultationFinish
        val textConsultationFinish = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.textConsultationTimer
        val textConsultationTimer = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.textPrimaryParticipantStatus
        val textPrimaryParticipantStatus = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        // required to be present, but not kept in the binding
        id = R.id.text_rotation_status
        ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        // Arguments are positional, and several share a type: three TextViews, two FrameLayouts,
        // two LinearLayouts, two ParticipantPrimaryViews and four IconButtonViews. Swapping two of
        // the same type still compiles but binds the wrong view. The root cast throws
        // ClassCastException if the top-level view is not a FrameLayout.
        return FragmentVoiceVideoBinding(
            view as FrameLayout,
            activeParticipantSpeakerLocation,
            audioButton,
            cameraButton,
            chatViewButton,
            connectionErrorButton,
            endCallButton,
            endCallLinearLayout,
            fullCone,
            ivPrimaryParticipantPhoto,
            localVideoOnFrameLayout,
            localVideoOnVideoPrimaryParticipantView,
            primaryVideoSwitch,
            remoteVideoOnFrameLayout,
            remoteVideoOnVideoPrimaryParticipantView,
            textConsultationFinish,
            textConsultationTimer,
            textPrimaryParticipantStatus
        )
    }
}
