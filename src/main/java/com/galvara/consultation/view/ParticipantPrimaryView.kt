package com.galvara.consultation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.twilio.video.VideoView

/**
 * One call participant: their video, with a muted mark over it while their camera or microphone
 * is off.
 */
class ParticipantPrimaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val videoView = VideoView(context)
    private val mutedIcon = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_lock_silent_mode)
        visibility = View.GONE
    }

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mutedIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
    }

    fun setMuted(muted: Boolean) {
        mutedIcon.visibility = if (muted) View.VISIBLE else View.GONE
    }

    /** Mirrors the video, as a front camera's picture is shown. */
    fun setIsMirror(isMirror: Boolean) {
        videoView.mirror = isMirror
    }
}
