/*
 * One ViewBinding type shared by several view shapes. It holds up to eight views in generic slots
 * plus a variant number that records which shape filled them. Each typed constructor fixes its
 * variant at 1, 5, 6, 7 or 8, while the generic constructor takes the variant from its caller.
 * getRoot uses the variant to choose which slot is the root and what type to cast it to.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.DrawableBackgroundButtonView;

public final class LayoutBinding implements ViewBinding {
    /**
     * Decides the getRoot branch. Variants 0 to 5 and 7 return container, while 6, 8 and every
     * other value return header.
     */
    public final int variant;
    public final ViewGroup container;
    public final View header;
    public final View icon;
    public final View title;
    public final View subtitle;
    /**
     * Typed Object rather than View because the generic constructor stores its Object argument
     * here.
     */
    public final Object extra;
    public final View button;
    public final View input;

    /**
     * Variant 1: getRoot returns container, cast as a LinearLayout.
     */
    public LayoutBinding(LinearLayout container, LinearLayout header, TextView title,
            TextView subtitle, TextView extra, TextView button, LinearLayout icon, TextView input) {
        this.variant = 1;
        this.container = container;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.button = button;
        this.icon = icon;
        this.input = input;
    }

    /**
     * Variant 7: header is a DrawableBackgroundButtonView, and getRoot returns the LinearLayout
     * container.
     */
    public LayoutBinding(LinearLayout container, DrawableBackgroundButtonView header, TextView title,
            LinearLayout icon, LinearLayout button, EditText input, TextView subtitle, TextView extra) {
        this.variant = 7;
        this.container = container;
        this.header = header;
        this.title = title;
        this.icon = icon;
        this.button = button;
        this.input = input;
        this.subtitle = subtitle;
        this.extra = extra;
    }

    /**
     * Variant 8 falls to the default branch of getRoot, which returns the FrameLayout in header.
     * container still holds a LinearLayout but is not the root.
     */
    public LayoutBinding(FrameLayout header, ImageView icon, LinearLayout container, LinearLayout extra,
            ImageView button, ImageView input, TextView title, TextView subtitle) {
        this.variant = 8;
        this.header = header;
        this.icon = icon;
        this.container = container;
        this.extra = extra;
        this.button = button;
        this.input = input;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Variant 6 also roots at the FrameLayout header. The LinearLayout container is only a child
     * slot.
     */
    public LayoutBinding(FrameLayout header, ImageView icon, ImageView title, ImageView subtitle,
            ImageView extra, ImageView button, ImageView input, LinearLayout container) {
        this.variant = 6;
        this.header = header;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.button = button;
        this.input = input;
        this.container = container;
    }

    /**
     * Generic form for variants without a dedicated constructor. The variant passed in must match
     * the container's real type, because getRoot casts to LinearLayout for 0, 1, 3, 5 and 7 and to
     * ConstraintLayout for 2 and 4. Here the button argument is stored in extra, input in button,
     * and extra in input.
     */
    public LayoutBinding(ViewGroup container, View header, ImageView icon, View title,
            View subtitle, Object button, TextView input, View extra, int variant) {
        this.variant = variant;
        this.container = container;
        this.header = header;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = button;
        this.button = input;
        this.input = extra;
    }

    /**
     * Variant 5: three RadioButtons and their RadioGroup, with getRoot returning the LinearLayout
     * container.
     */
    public LayoutBinding(LinearLayout container, RadioButton header, RadioButton icon,
            RadioButton button, RadioGroup input, TextView title, TextView subtitle, TextView extra) {
        this.variant = 5;
        this.container = container;
        this.header = header;
        this.icon = icon;
        this.button = button;
        this.input = input;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
    }

    @Override
    public final View getRoot() {
        // A variant paired with a container of another type throws ClassCastException, for example
        // variant 2 with a LinearLayout container.
        switch (variant) {
            case 0:
                return (LinearLayout) container;
            case 1:
                return (LinearLayout) container;
            case 2:
                return (ConstraintLayout) container;
            case 3:
                return (LinearLayout) container;
            case 4:
                return (ConstraintLayout) container;
            case 5:
                return (LinearLayout) container;
            case 6:
                return (FrameLayout) header;
            case 7:
                return (LinearLayout) container;
            default:
                return (FrameLayout) header;
        }
    }
}
