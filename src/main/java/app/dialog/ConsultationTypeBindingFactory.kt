/*
 * Builds a ConsultationTypeBinding from an inflated consultation-type layout by looking up each
 * child view by id and passing the found views to the binding's constructor. Every lookup is
 * checked, and the first missing id stops the build with a NullPointerException that names that
 * resource. The three icons and two subtitles are checked for presence but not kept. A single
 * shared BINDER is handed to the view-binding delegate in ConsultationTypeDialog, which reads the
 * cards, price texts, selection containers and stroke frames returned here.
 */
package app.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.corebinding.ConsultationTypeBinding

/**
 * Implements the function type (View) -> ConsultationTypeBinding, so an instance can be passed
 * wherever a binder function is expected. It holds no state, so one instance serves every call.
 */
class ConsultationTypeBindingFactory : (View) -> ConsultationTypeBinding {
  public override fun invoke(view: View): ConsultationTypeBinding {
    val voiceCardId = com.galvara.doctosan.R.id.voiceCard
    // findChildViewById searches beneath the given root rather than the whole window, so the ids
    // must belong to this layout's subtree; an id not found under this root yields null here.
    val voiceCard = ViewBindings.findChildViewById<LinearLayoutCompat>(view, voiceCardId)
    if (voiceCard == null) {
      // getResourceName turns the numeric id into its readable resource name, so the exception
      // message names the missing view, for example the voiceCard id, instead of showing a bare
      // number.
      val missingId = view.resources.getResourceName(voiceCardId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val chatCardId = com.galvara.doctosan.R.id.chatCard
    val chatCard = ViewBindings.findChildViewById<LinearLayoutCompat>(view, chatCardId)
    if (chatCard == null) {
      val missingId = view.resources.getResourceName(chatCardId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val videoCardId = com.galvara.doctosan.R.id.videoCard
    val videoCard = ViewBindings.findChildViewById<LinearLayoutCompat>(view, videoCardId)
    if (videoCard == null) {
      val missingId = view.resources.getResourceName(videoCardId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // Lookups run in a fixed order, so when several views are missing, only the first one in this
    // sequence is reported.
    val closeButtonId = com.galvara.doctosan.R.id.closeButton
    val closeButton = ViewBindings.findChildViewById<AppCompatButton>(view, closeButtonId)
    if (closeButton == null) {
      val missingId = view.resources.getResourceName(closeButtonId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val voiceIconId = com.galvara.doctosan.R.id.voiceIcon
    // The icons are only required to exist. The result is not stored, since the constructor call
    // below takes no icon arguments.
    if (ViewBindings.findChildViewById<AppCompatImageView>(view, voiceIconId) == null) {
      val missingId = view.resources.getResourceName(voiceIconId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val chatIconId = com.galvara.doctosan.R.id.chatIcon
    if (ViewBindings.findChildViewById<AppCompatImageView>(view, chatIconId) == null) {
      val missingId = view.resources.getResourceName(chatIconId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val videoIconId = com.galvara.doctosan.R.id.videoIcon
    if (ViewBindings.findChildViewById<AppCompatImageView>(view, videoIconId) == null) {
      val missingId = view.resources.getResourceName(videoIconId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // The three selected containers are what ConsultationTypeDialog hides and then shows for each
    // available channel, so they are kept.
    val chatSelectedId = com.galvara.doctosan.R.id.chatSelected
    val chatSelected = ViewBindings.findChildViewById<RelativeLayout>(view, chatSelectedId)
    if (chatSelected == null) {
      val missingId = view.resources.getResourceName(chatSelectedId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val videoSelectedId = com.galvara.doctosan.R.id.videoSelected
    val videoSelected = ViewBindings.findChildViewById<RelativeLayout>(view, videoSelectedId)
    if (videoSelected == null) {
      val missingId = view.resources.getResourceName(videoSelectedId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val voiceSelectedId = com.galvara.doctosan.R.id.voiceSelected
    val voiceSelected = ViewBindings.findChildViewById<RelativeLayout>(view, voiceSelectedId)
    if (voiceSelected == null) {
      val missingId = view.resources.getResourceName(voiceSelectedId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // Price texts receive the formatted fee for each offered channel.
    val voicePriceId = com.galvara.doctosan.R.id.voicePrice
    val voicePrice = ViewBindings.findChildViewById<AppCompatTextView>(view, voicePriceId)
    if (voicePrice == null) {
      val missingId = view.resources.getResourceName(voicePriceId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val chatPriceId = com.galvara.doctosan.R.id.chatPrice
    val chatPrice = ViewBindings.findChildViewById<AppCompatTextView>(view, chatPriceId)
    if (chatPrice == null) {
      val missingId = view.resources.getResourceName(chatPriceId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val voiceSubTitleId = com.galvara.doctosan.R.id.voiceSubTitle
    // Like the icons, the subtitles are checked but not passed on.
    if (ViewBindings.findChildViewById<TextView>(view, voiceSubTitleId) == null) {
      val missingId = view.resources.getResourceName(voiceSubTitleId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val durationTextId = com.galvara.doctosan.R.id.durationText
    // durationText is kept because the dialog fills it with the consultation duration.
    val durationText = ViewBindings.findChildViewById<AppCompatTextView>(view, durationTextId)
    if (durationText == null) {
      val missingId = view.resources.getResourceName(durationTextId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val videoSubTitleId = com.galvara.doctosan.R.id.videoSubTitle
    if (ViewBindings.findChildViewById<TextView>(view, videoSubTitleId) == null) {
      val missingId = view.resources.getResourceName(videoSubTitleId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val videoPriceId = com.galvara.doctosan.R.id.videoPrice
    val videoPrice = ViewBindings.findChildViewById<AppCompatTextView>(view, videoPriceId)
    if (videoPrice == null) {
      val missingId = view.resources.getResourceName(videoPriceId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // The stroke frames are kept for selectType, which shows the frame around the chosen card and
    // hides the other two.
    val viewStrokeCallId = com.galvara.doctosan.R.id.viewStrokeCall
    val viewStrokeCall = ViewBindings.findChildViewById<FrameLayout>(view, viewStrokeCallId)
    if (viewStrokeCall == null) {
      val missingId = view.resources.getResourceName(viewStrokeCallId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val viewStrokeChatId = com.galvara.doctosan.R.id.viewStrokeChat
    val viewStrokeChat = ViewBindings.findChildViewById<FrameLayout>(view, viewStrokeChatId)
    if (viewStrokeChat == null) {
      val missingId = view.resources.getResourceName(viewStrokeChatId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    val viewStrokeVideoId = com.galvara.doctosan.R.id.viewStrokeVideo
    val viewStrokeVideo = ViewBindings.findChildViewById<FrameLayout>(view, viewStrokeVideoId)
    if (viewStrokeVideo == null) {
      val missingId = view.resources.getResourceName(viewStrokeVideoId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // Arguments are positional, so this order must match the binding constructor's parameter
    // order. The root cast throws ClassCastException if the layout's root is not a LinearLayout.
    return ConsultationTypeBinding(
      view as LinearLayout,
      voiceCard,
      chatCard,
      videoCard,
      closeButton,
      chatSelected,
      videoSelected,
      voiceSelected,
      voicePrice,
      chatPrice,
      durationText,
      videoPrice,
      viewStrokeCall,
      viewStrokeChat,
      viewStrokeVideo,
    )
  }

  public companion object {
    /**
     * Shared instance passed to the view-binding delegate; it can be reused across dialogs because
     * invoke keeps no state.
     */
    public val BINDER: ConsultationTypeBindingFactory = ConsultationTypeBindingFactory()
  }
}
