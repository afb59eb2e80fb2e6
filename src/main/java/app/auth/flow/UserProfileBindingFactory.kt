/*
 * Builds the main user profile binding by looking up nine child views in a fixed order, each
 * lookup nested inside the null check of the one before. Before each lookup, id is set to that
 * view's id, so the exception thrown at the end reports the first missing view. Views after a
 * missing one are never looked up.
 */
package app.auth.flow

import com.weldalia.elrotra.R
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.CircleImageView
import com.galvara.core.view.EmailVerificationView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.LinkButtonView
import com.galvara.core.view.TitleDescView
import com.galvara.iam.databinding.FragmentMainUserProfileBinding

/**
 * Binds the main user profile layout; a missing view fails with its resource name.
 */
object UserProfileBindingFactory : (View) -> FragmentMainUserProfileBinding {
    override fun invoke(view: View): FragmentMainUserProfileBinding {
        // id starts at the first lookup's id and is read only on the failure path.
        var id = R.id.imageView_00e8
        val iconButton = ViewBindings.findChildViewById<IconButtonView>(view, R.id.imageView_00e8)
        if (iconButton != null) {
            id = 2131362071
            val linkButton = ViewBindings.findChildViewById<LinkButtonView>(view, 2131362071)
            if (linkButton != null) {
                id = 2131362797
                val circleImageView = ViewBindings.findChildViewById<CircleImageView>(view, 2131362797)
                if (circleImageView != null) {
                    id = 2131363718
                    // The lookup order differs from the constructor's argument order. The
                    // TitleDescView found here is passed after the second and third ones, so any
                    // reordering must keep both sequences in step.
                    val firstTitleDesc = ViewBindings.findChildViewById<TitleDescView>(view, 2131363718)
                    if (firstTitleDesc != null) {
                        id = R.id.appCompatTextView_07d8
                        val emailVerificationView =
                            ViewBindings.findChildViewById<EmailVerificationView>(view, R.id.appCompatTextView_07d8)
                        if (emailVerificationView != null) {
                            id = 2131363815
                            val secondTitleDesc = ViewBindings.findChildViewById<TitleDescView>(view, 2131363815)
                            if (secondTitleDesc != null) {
                                id = R.id.textView_080c
                                val thirdTitleDesc = ViewBindings.findChildViewById<TitleDescView>(view, R.id.textView_080c)
                                if (thirdTitleDesc != null) {
                                    id = R.id.core_sixth_text
                                    val fourthTitleDesc =
                                        ViewBindings.findChildViewById<TitleDescView>(view, R.id.core_sixth_text)
                                    if (fourthTitleDesc != null) {
                                        id = 2131363966
                                        val fifthTitleDesc =
                                            ViewBindings.findChildViewById<TitleDescView>(view, 2131363966)
                                        if (fifthTitleDesc != null) {
                                            // The background image is found with plain
                                            // findViewById and !!, outside the id tracking. If it
                                            // is missing, the NullPointerException carries no
                                            // resource-name message. The root cast to FrameLayout
                                            // also throws if the root is another type.
                                            return FragmentMainUserProfileBinding(
                                                view as FrameLayout, iconButton, linkButton, view.findViewById<android.widget.ImageView>(com.galvara.iam.R.id.backgroundImageView)!!, circleImageView,
                                                secondTitleDesc, thirdTitleDesc, firstTitleDesc,
                                                fourthTitleDesc, fifthTitleDesc, emailVerificationView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id does not name a resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
