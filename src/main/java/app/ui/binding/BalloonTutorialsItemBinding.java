/*
 * Holds the views of a tutorial item laid out in a ConstraintLayout: an action button, a caption
 * text, a tutorial item view and three nested bindings for the icon, image and description parts.
 * Every field is set only through the constructor, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.generic.AddressItemBinding;
import app.binding3.ListLayoutBinding;

import com.galvara.core.view.BalloonBottomTutorialsItemView;

public final class BalloonTutorialsItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton actionButton;
    /**
     * iconView and descriptionView share the type AddressItemBinding, so the compiler cannot catch
     * the two being swapped; pick the field by name.
     */
    public final AddressItemBinding iconView;
    public final ListLayoutBinding imageView;

    public final AddressItemBinding descriptionView;

    public final BalloonBottomTutorialsItemView tutorialItem;
    public final AppCompatTextView captionText;

    public BalloonTutorialsItemBinding(ConstraintLayout rootView, AppCompatButton actionButton, AddressItemBinding iconView, ListLayoutBinding imageView, AddressItemBinding descriptionView, BalloonBottomTutorialsItemView tutorialItem, AppCompatTextView captionText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.tutorialItem = tutorialItem;
        this.captionText = captionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
