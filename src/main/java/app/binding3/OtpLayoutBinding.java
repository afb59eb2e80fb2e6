/*
 * Binds three layout shapes into one type. A general constructor takes the variant from its
 * caller. A variant-1 constructor handles a LinearLayout with a link button and six
 * DigitOTPTextField entries. inflate() builds variant 2 from an inflated layout: it checks fifteen
 * child IDs in a fixed nested order and passes ten of the found views to the general constructor.
 * The other five are only tested for presence, and the first missing child aborts the call with
 * its resource name.
 */
package app.binding3;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvara.core.view.DigitOTPTextField;
import com.galvara.core.view.LinkButtonView;

public final class OtpLayoutBinding implements ViewBinding {
    // Which layout this binding was built for; decides the root's type in getRoot().
    public final int layoutVariant;

    /**
     * Typed as View because the stored widget depends on the variant. In variant 1 linkButtonView
     * is a LinkButtonView, while inflate() stores an AppCompatImageView in it.
     */
    public final View linkButtonView;
    /**
     * The firstOtpField to sixthOtpField slots hold DigitOTPTextField views only in variant 1.
     * inflate() fills firstOtpField with an image view and the other five with AppCompatTextView
     * widgets.
     */
    public final View firstOtpField;
    public final View secondOtpField;
    public final View thirdOtpField;
    public final View fourthOtpField;
    public final View fifthOtpField;
    public final View sixthOtpField;
    public final View firstTextView;
    public final View secondTextView;
    /**
     * The only child slot with a concrete type: both constructors require a TextView here, and
     * inflate() supplies an AppCompatTextView.
     */
    public final TextView thirdTextView;
    public final ViewGroup rootView;

    /**
     * General constructor: the variant is taken as given. It must be one whose getRoot() case
     * casts to ConstraintLayout, which means 0 or any value other than 1; inflate() passes 2.
     */
    public OtpLayoutBinding(ConstraintLayout rootView, View linkButtonView, ImageView firstOtpField, View firstTextView, View secondTextView, TextView thirdTextView, TextView secondOtpField, TextView thirdOtpField, TextView fourthOtpField, TextView fifthOtpField, TextView sixthOtpField, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.linkButtonView = linkButtonView;
        this.firstOtpField = firstOtpField;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.secondOtpField = secondOtpField;
        this.thirdOtpField = thirdOtpField;
        this.fourthOtpField = fourthOtpField;
        this.fifthOtpField = fifthOtpField;
        this.sixthOtpField = sixthOtpField;
    }

    @Override
    public View getRoot() {
        // Only variant 1 has a LinearLayout root. Variant 2 from inflate() has no case of its own
        // and takes the default ConstraintLayout cast, which matches the root that inflate()
        // passes.
        switch (this.layoutVariant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public static OtpLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters, and the caller must
        // add the returned root itself.
        View root = inflater.inflate(R.layout.item_activity_consultation, parent, false);

        int id;
        // Each failed lookup stores its ID and breaks out of this labeled block, skipping all
        // deeper checks, so only the first missing child in order is reported.
        missingId:
        {
            // Presence-only check: this card view must exist but is not kept in the binding.
            if ((CardView) ViewBindings.findChildViewById(root, R.id.cardView_01a3) != null) {
                AppCompatImageView linkButtonView;
                // findChildViewById is generic, so the found view is cast to the local's declared
                // type when assigned.
                if ((linkButtonView = ViewBindings.findChildViewById(root, R.id.act_link_button)) != null) {
                    AppCompatImageView firstOtpField;
                    if ((firstOtpField = ViewBindings.findChildViewById(root, R.id.act_channel_icon)) != null) {
                        AppCompatImageView firstTextView;
                        if ((firstTextView = ViewBindings.findChildViewById(root, R.id.icon_0378)) != null) {
                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.act_info_container) != null) {
                                LinearLayoutCompat secondTextView;
                                if ((secondTextView = ViewBindings.findChildViewById(root, R.id.act_status_badge)) != null) {
                                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.act_channel_container) != null) {
                                        // Checked without any cast, so any View with this ID
                                        // passes.
                                        if (ViewBindings.findChildViewById(root, R.id.d_id_046d) != null) {
                                            if ((RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView_0636) != null) {
                                                AppCompatTextView thirdTextView;
                                                if ((thirdTextView = ViewBindings.findChildViewById(root, R.id.act_booking_id)) != null) {
                                                    AppCompatTextView secondOtpField;
                                                    if ((secondOtpField = ViewBindings.findChildViewById(root, R.id.act_status_text)) != null) {
                                                        AppCompatTextView thirdOtpField;
                                                        if ((thirdOtpField = ViewBindings.findChildViewById(root, R.id.act_channel_text)) != null) {
                                                            AppCompatTextView fourthOtpField;
                                                            if ((fourthOtpField = ViewBindings.findChildViewById(root, R.id.act_date_text)) != null) {
                                                                AppCompatTextView fifthOtpField;
                                                                if ((fifthOtpField = ViewBindings.findChildViewById(root, R.id.title_text_view)) != null) {
                                                                    AppCompatTextView sixthOtpField;
                                                                    if ((sixthOtpField = ViewBindings.findChildViewById(root, R.id.core_second_text_view)) != null) {
                                                                        // Reached only after all fifteen lookups succeed.
                                                                        // root is cast to ConstraintLayout, and the binding
                                                                        // is tagged as variant 2, which getRoot() handles
                                                                        // through its default branch.
                                                                        return new OtpLayoutBinding(((ConstraintLayout) root), linkButtonView, firstOtpField, firstTextView, secondTextView, thirdTextView, secondOtpField, thirdOtpField, fourthOtpField, fifthOtpField, sixthOtpField, 2);
                                                                    }
                                                                    // Innermost failure: every earlier child was found,
                                                                    // but the last text view lookup returned null, so
                                                                    // its ID is the one reported.
                                                                    id = R.id.core_second_text_view;
                                                                    break missingId;
                                                                }
                                                                id = R.id.title_text_view;
                                                                break missingId;
                                                            }
                                                            id = R.id.act_date_text;
                                                            break missingId;
                                                        }
                                                        id = R.id.act_channel_text;
                                                        break missingId;
                                                    }
                                                    id = R.id.act_status_text;
                                                    break missingId;
                                                }
                                                id = R.id.act_booking_id;
                                                break missingId;
                                            }
                                            // Example: the first eight checks pass and the
                                            // RecyclerView lookup returns null. id takes that ID,
                                            // and the break jumps straight to the throw, skipping
                                            // the six text view lookups.
                                            id = R.id.recyclerView_0636;
                                            break missingId;
                                        }
                                        id = R.id.d_id_046d;
                                        break missingId;
                                    }
                                    id = R.id.act_channel_container;
                                    break missingId;
                                }
                                id = R.id.act_status_badge;
                                break missingId;
                            }
                            id = R.id.act_info_container;
                            break missingId;
                        }
                        id = R.id.icon_0378;
                        break missingId;
                    }
                    id = R.id.act_channel_icon;
                    break missingId;
                }
                id = R.id.act_link_button;
                break missingId;
            }
            // The outermost failure leaves the block without a break, because it is the block's
            // last statement.
            id = R.id.cardView_01a3;
        }
        // The name is read from the root's Resources and appended to the message of the
        // NullPointerException thrown to the caller.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 1: a LinearLayout root with a LinkButtonView, six DigitOTPTextField entries and
     * three text views, matching getRoot()'s LinearLayout case.
     */
    public OtpLayoutBinding(LinearLayout rootView, LinkButtonView linkButtonView, DigitOTPTextField firstOtpField, DigitOTPTextField secondOtpField, DigitOTPTextField thirdOtpField, DigitOTPTextField fourthOtpField, DigitOTPTextField fifthOtpField, DigitOTPTextField sixthOtpField, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.linkButtonView = linkButtonView;
        this.firstOtpField = firstOtpField;
        this.secondOtpField = secondOtpField;
        this.thirdOtpField = thirdOtpField;
        this.fourthOtpField = fourthOtpField;
        this.fifthOtpField = fifthOtpField;
        this.sixthOtpField = sixthOtpField;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
