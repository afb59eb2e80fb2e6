package com.galvara.consultation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.chat.RatingClickListener
import app.chat.RatingSelectionListener

/**
 * Five stars in a row. Tapping the n-th star selects rating n, fills stars 1 to n and tells
 * [ratingListener].
 */
class RatingAppReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    var ratingListener: RatingSelectionListener? = null

    /** The selected rating, 0 until a star is tapped. */
    var rating: Int = initMarker
        private set

    private val stars: List<ImageView>

    init {
        orientation = HORIZONTAL
        stars = List(STAR_COUNT) { position ->
            ImageView(context).apply {
                setImageResource(android.R.drawable.btn_star_big_off)
                setOnClickListener(RatingClickListener(this@RatingAppReviewView, position))
                this@RatingAppReviewView.addView(this)
            }
        }
    }

    fun selectRating(value: Int) {
        rating = value
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (index < value) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
        }
    }

    companion object {
        /** The rating before any star is tapped. */
        const val initMarker = 0
        private const val STAR_COUNT = 5
    }
}
