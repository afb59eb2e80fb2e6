/*
 * Binds a root RelativeLayout and eleven child views of one screen: bind looks each child up by ID
 * in a fixed order and, only when all are found, builds the binding through the constructor, which
 * stores them in final fields; getRoot then returns the RelativeLayout. A lookup that finds
 * nothing stops the search and raises an exception naming the missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvara.core.view.CircleImageView;
import com.galvara.core.view.IconButtonView;
import com.galvara.core.view.SecondaryButtonView;

public final class ProfileEditBinding implements ViewBinding {
    public final IconButtonView attachButton;
    public final IconButtonView backButton;
    public final IconButtonView micButton;
    public final SecondaryButtonView secondaryButton;
    public final CircleImageView avatarImage;
    public final EditText messageInput;
    public final RecyclerView messageList;
    public final RelativeLayout root;
    public final FrameLayout sendContainer;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order: the send container comes right after the
     * back button, and the three text views come last as title, subtitle, then time.
     */
    public ProfileEditBinding(RelativeLayout root, IconButtonView backButton, FrameLayout sendContainer, IconButtonView attachButton, SecondaryButtonView secondaryButton, IconButtonView micButton, EditText messageInput, CircleImageView avatarImage, RecyclerView messageList, TextView titleText, TextView subtitleText, TextView timeText) {
        this.root = root;
        this.backButton = backButton;
        this.sendContainer = sendContainer;
        this.attachButton = attachButton;
        this.secondaryButton = secondaryButton;
        this.micButton = micButton;
        this.messageInput = messageInput;
        this.avatarImage = avatarImage;
        this.messageList = messageList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Expects rootView to be the inflated RelativeLayout of this screen; it never returns null,
     * either returning a complete binding or throwing.
     */
    public static ProfileEditBinding bind(View rootView) {
        // i tracks the ID currently being looked up, so whichever lookup fails leaves its own ID
        // in i for the error message.
        int i = R.id.back_button;
        // ViewBindings.findChildViewById returns null when no descendant of rootView has the ID,
        // which the following check turns into the failure path.
        IconButtonView iconButtonView = (IconButtonView) ViewBindings.findChildViewById(rootView, R.id.back_button);
        // Each level proceeds only when the previous view was found; for example, if message_input
        // is missing, i stays at R.id.message_input, avatar_image and later IDs are never looked
        // up, and control drops to the throw.
        if (iconButtonView != null) {
            i = R.id.send_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.send_container);
            if (frameLayout != null) {
                i = R.id.attach_button;
                IconButtonView iconButtonView2 = (IconButtonView) ViewBindings.findChildViewById(rootView, R.id.attach_button);
                if (iconButtonView2 != null) {
                    i = R.id.secondary_button;
                    SecondaryButtonView secondaryButtonView = (SecondaryButtonView) ViewBindings.findChildViewById(rootView, R.id.secondary_button);
                    if (secondaryButtonView != null) {
                        i = R.id.mic_button;
                        IconButtonView iconButtonView3 = (IconButtonView) ViewBindings.findChildViewById(rootView, R.id.mic_button);
                        if (iconButtonView3 != null) {
                            i = R.id.message_input;
                            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.message_input);
                            if (editText != null) {
                                i = R.id.avatar_image;
                                CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
                                if (circleImageView != null) {
                                    i = R.id.message_list;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.message_list);
                                    if (recyclerView != null) {
                                        i = R.id.title_text;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
                                        if (textView != null) {
                                            i = R.id.subtitle_text;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                                            if (textView2 != null) {
                                                i = R.id.time_text;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_text);
                                                if (textView3 != null) {
                                                    // All eleven lookups succeeded; rootView is cast to
                                                    // RelativeLayout, which throws ClassCastException if
                                                    // the root is of another type.
                                                    return new ProfileEditBinding((RelativeLayout) rootView, iconButtonView, frameLayout, iconButtonView2, secondaryButtonView, iconButtonView3, editText, circleImageView, recyclerView, textView, textView2, textView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName gives the full package:type/entry
        // name of the missing ID.
        String resourceName = rootView.getResources().getResourceName(i);
        // A NullPointerException carrying that name is thrown rather than a null binding being
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
