package app.chat

/** Told the rating (1 to 5) picked on a RatingAppReviewView. */
fun interface RatingSelectionListener {
    fun onRatingSelected(rating: Int)
}
