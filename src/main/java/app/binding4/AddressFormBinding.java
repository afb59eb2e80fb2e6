/*
 * Holds direct references to the views of an address form screen under one LinearLayoutCompat
 * root: a toolbar, four text fields, a location section and a submit button. Callers build it once
 * with every view already found, then read the public final fields to wire up input and clicks.
 * getRoot hands back the root for attaching the screen.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.FormTextFieldView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.galvara.payment.view.SelectableLocationSectionView;

public final class AddressFormBinding implements ViewBinding {

    /** The root layout. */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /** Submit button. */
    public final PrimaryButtonView submitButton;
    /** Name input field. */
    public final FormTextFieldView nameField;
    /** Email input field. */
    public final FormTextFieldView emailField;
    /** Phone number input field. */
    public final FormTextFieldView phoneField;
    /** Address input field. */
    public final FormTextFieldView addressField;
    /** Section for location-related inputs. */
    public final SelectableLocationSectionView locationSection;
    /** Top toolbar. */
    public final ToolbarView toolbar;

    public AddressFormBinding(@NonNull LinearLayoutCompat rootLayout,
                               @NonNull PrimaryButtonView submitButton,
                               @NonNull FormTextFieldView nameField,
                               @NonNull FormTextFieldView emailField,
                               @NonNull FormTextFieldView phoneField,
                               @NonNull FormTextFieldView addressField,
                               @NonNull SelectableLocationSectionView locationSection,
                               @NonNull ToolbarView toolbar) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.locationSection = locationSection;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root layout as the ViewBinding root; the child views are reached through the
     * fields, not through this view.
     */
    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
