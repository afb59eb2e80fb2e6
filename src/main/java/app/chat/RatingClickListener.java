/*
 * Handles a click on one rating button of a RatingAppReviewView. The position given at
 * construction picks a rating from 1 to 5. The view is told to select that rating first, and then
 * the view's ratingListener, if one is set, is told the same value.
 */
package app.chat;

import android.view.View;

import com.galvara.consultation.view.RatingAppReviewView;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * Zero-based button index: 0 gives rating 1 and 3 gives rating 4. Any other value, including 4
     * or a negative number, gives 5.
     */
    public final int position;
    public final RatingAppReviewView ratingView;

    public RatingClickListener(RatingAppReviewView ratingAppReviewView, int position) {
        this.position = position;
        this.ratingView = ratingAppReviewView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RatingAppReviewView ratingAppReviewView = this.ratingView;
        switch (this.position) {
            case 0: {
                int marker = RatingAppReviewView.initMarker;
                ratingAppReviewView.selectRating(1);
                RatingSelectionListener listener = ratingAppReviewView.ratingListener;
                // The listener is optional; with none set, the click still updates the view but
                // reports nothing outward.
                if (listener != null) {
                    listener.onRatingSelected(1);
                    return;
                }
                return;
            }
            case 1: {
                int marker = RatingAppReviewView.initMarker;
                ratingAppReviewView.selectRating(2);
                RatingSelectionListener listener = ratingAppReviewView.ratingListener;
                if (listener != null) {
                    listener.onRatingSelected(2);
                    return;
                }
                return;
            }
            case 2: {
                int marker = RatingAppReviewView.initMarker;
                ratingAppReviewView.selectRating(3);
                RatingSelectionListener listener = ratingAppReviewView.ratingListener;
                if (listener != null) {
                    listener.onRatingSelected(3);
                    return;
                }
                return;
            }
            case 3: {
                int marker = RatingAppReviewView.initMarker;
                ratingAppReviewView.selectRating(4);
                RatingSelectionListener listener = ratingAppReviewView.ratingListener;
                if (listener != null) {
                    listener.onRatingSelected(4);
                    return;
                }
                return;
            }
            // Covers position 4 and every value not matched above, so an out-of-range position
            // maps to the top rating of 5 rather than being ignored.
            default: {
                int marker = RatingAppReviewView.initMarker;
                ratingAppReviewView.selectRating(5);
                RatingSelectionListener listener = ratingAppReviewView.ratingListener;
                if (listener != null) {
                    listener.onRatingSelected(5);
                    return;
                }
                return;
            }
        }
    }
}
