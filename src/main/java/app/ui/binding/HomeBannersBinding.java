/*
 * Binds the views of a banner home screen with a LinearLayout root: a banners view, two
 * LinearLayouts, two FrameLayouts, a logo image, a loading GIF, a reminder toast, tabs, a title
 * text and a ViewPager2. inflate builds the layout without a parent and passes it to bind, which
 * looks up each view by resource ID in a fixed order. Some lookups only check that a view exists
 * and are not stored. The first missing view stops the whole bind with a NullPointerException
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galvara.core.view.BannersView;
import com.galvara.core.view.NestedScrollableHost;
import com.galvara.core.view.reminder.ReminderToastView;

import com.weldalia.elrotra.R;

import pl.droidsonroids.gif.GifImageView;

public final class HomeBannersBinding implements ViewBinding {
    public final BannersView bannersView;
    /**
     * firstFrame and secondFrame share one type, as do firstLayout and secondLayout, so a swap
     * between them compiles; they differ only by the ID each was found with in bind.
     */
    public final FrameLayout firstFrame;
    public final LinearLayout firstLayout;
    public final ImageView logoImage;
    public final GifImageView gifImage;
    public final TabLayout tabs;
    public final TextView titleText;
    public final ViewPager2 pager;
    public final ReminderToastView reminderToast;

    public final LinearLayout rootView;
    public final FrameLayout secondFrame;
    public final LinearLayout secondLayout;

    /**
     * The argument order is not the field order: firstLayout comes before firstFrame, and
     * secondLayout before secondFrame, so pairs of the same type must be passed in exactly this
     * sequence.
     */
    public HomeBannersBinding(LinearLayout rootView, BannersView bannersView, LinearLayout firstLayout, FrameLayout firstFrame, LinearLayout secondLayout, FrameLayout secondFrame, ImageView logoImage, GifImageView gifImage, ReminderToastView reminderToast, TabLayout tabs, TextView titleText, ViewPager2 pager) {
        this.rootView = rootView;
        this.bannersView = bannersView;
        this.firstLayout = firstLayout;
        this.firstFrame = firstFrame;
        this.secondLayout = secondLayout;
        this.secondFrame = secondFrame;
        this.logoImage = logoImage;
        this.gifImage = gifImage;
        this.reminderToast = reminderToast;
        this.tabs = tabs;
        this.titleText = titleText;
        this.pager = pager;
    }

    /** Inflates the meet-doctor screen's layout and binds it. */
    public static HomeBannersBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout attributes on the XML root are not applied, and the
        // returned root is not attached anywhere until the caller adds it.
        return bind(inflater.inflate(R.layout.meet_doctor, null, false));
    }

    /**
     * viewRoot must be a LinearLayout holding every looked-up view; the cast to LinearLayout
     * happens only at the end, so a wrong root type fails there after all the lookups have
     * succeeded.
     */
    public static HomeBannersBinding bind(View viewRoot) {
        // Views that are only checked for presence are required by the layout but not kept in the binding
        int id = 2131361938;
        if ((AppBarLayout) ViewBindings.findChildViewById(viewRoot, id) == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        // The first stored view; a failure here means the app bar check above has already passed.
        id = 2131361960;
        BannersView bannersViewRef = (BannersView) ViewBindings.findChildViewById(viewRoot, id);
        if (bannersViewRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        id = 2131362150;
        LinearLayout firstLayoutRef = (LinearLayout) ViewBindings.findChildViewById(viewRoot, id);
        if (firstLayoutRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        // This LinearLayout is checked but not stored; the stored secondLayout comes from a
        // different ID two lookups later, so the two must not be confused when editing the layout.
        id = 2131362353;
        if ((LinearLayout) ViewBindings.findChildViewById(viewRoot, id) == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        id = 2131362365;
        FrameLayout firstFrameRef = (FrameLayout) ViewBindings.findChildViewById(viewRoot, id);
        if (firstFrameRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        id = 2131362371;
        LinearLayout secondLayoutRef = (LinearLayout) ViewBindings.findChildViewById(viewRoot, id);
        if (secondLayoutRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        id = 2131362741;
        FrameLayout secondFrameRef = (FrameLayout) ViewBindings.findChildViewById(viewRoot, id);
        if (secondFrameRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        id = 2131362778;
        ImageView logoImageRef = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
        if (logoImageRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        // Unlike most lookups here, this one uses the R.id constant rather than a literal ID, but
        // the missing-view handling is the same.
        id = R.id.loading_gif;
        GifImageView gifImageRef = (GifImageView) ViewBindings.findChildViewById(viewRoot, id);
        if (gifImageRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        id = 2131363291;
        ReminderToastView reminderToast = (ReminderToastView) ViewBindings.findChildViewById(viewRoot, id);
        if (reminderToast == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        // The NestedScrollableHost is required only as a presence check; a layout that drops it
        // makes bind throw even though no field refers to it.
        id = 2131363398;
        if ((NestedScrollableHost) ViewBindings.findChildViewById(viewRoot, id) == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        id = 2131363545;
        TabLayout tabsRef = (TabLayout) ViewBindings.findChildViewById(viewRoot, id);
        if (tabsRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        // This TextView is checked but not kept; the titleText field is filled from the next
        // lookup, R.id.text_0853.
        id = 2131363856;
        if ((TextView) ViewBindings.findChildViewById(viewRoot, id) == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        id = R.id.text_0853;
        TextView titleTextRef = (TextView) ViewBindings.findChildViewById(viewRoot, id);
        if (titleTextRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        // The last lookup; only when the pager is found does bind build the binding, so no stored
        // field is ever null.
        id = 2131364114;
        ViewPager2 pagerRef = (ViewPager2) ViewBindings.findChildViewById(viewRoot, id);
        if (pagerRef == null) {
            String missingResourceId = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        } else {
            // The arguments follow the constructor order, not the order of the lookups above; the
            // found views are regrouped here into that order.
            return new HomeBannersBinding(
                    (LinearLayout) viewRoot,
                    bannersViewRef,
                    firstLayoutRef,
                    firstFrameRef,
                    secondLayoutRef,
                    secondFrameRef,
                    logoImageRef,
                    gifImageRef,
                    reminderToast,
                    tabsRef,
                    titleTextRef,
                    pagerRef
            );
        }
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
