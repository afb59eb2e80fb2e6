/*
 * Builds a FragmentMainUserProfileBinding from the inflated main user profile layout by looking up
 * each required child view by id in a fixed order. Each lookup runs only after the previous one
 * succeeded. Before each lookup, id is set to the id about to be tried, so when a view is missing
 * the code after the nested checks names exactly that view. All nine chained views must be present
 * before the binding is created.
 */
package app.auth2

import com.galvara.iam.R

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.CircleImageView
import com.galvara.core.view.EmailVerificationView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.LinkButtonView
import com.galvara.core.view.TitleDescView
import com.galvara.iam.databinding.FragmentMainUserProfileBinding

internal object MainUserProfileBindingFunction : Function1<View, FragmentMainUserProfileBinding> {
    override fun invoke(view: View): FragmentMainUserProfileBinding {
        var id = R.id.btnCopyMok
        val btnCopyMok = ViewBindings.findChildViewById<IconButtonView>(view, id)
        if (btnCopyMok != null) {
            id = R.id.btnUpdate
            val btnUpdate = ViewBindings.findChildViewById<LinkButtonView>(view, id)
            if (btnUpdate != null) {
                id = R.id.ivProfile
                val ivProfile = ViewBindings.findChildViewById<CircleImageView>(view, id)
                if (ivProfile != null) {
                    id = R.id.mashedNumber
                    val mashedNumber = ViewBindings.findChildViewById<TitleDescView>(view, id)
                    if (mashedNumber != null) {
                        id = R.id.tvEmailStatus
                        val tvEmailStatus = ViewBindings.findChildViewById<EmailVerificationView>(view, id)
                        if (tvEmailStatus != null) {
                            id = R.id.tvFirstLine
                            val tvFirstLine = ViewBindings.findChildViewById<TitleDescView>(view, id)
                            if (tvFirstLine != null) {
                                id = R.id.tvSecondLine
                                val tvSecondLine = ViewBindings.findChildViewById<TitleDescView>(view, id)
                                if (tvSecondLine != null) {
                                    id = R.id.tvThirdLine
                                    val tvThirdLine = ViewBindings.findChildViewById<TitleDescView>(view, id)
                                    if (tvThirdLine != null) {
                                        id = R.id.tvViewStatusSubmit
                                        val tvViewStatusSubmit = ViewBindings.findChildViewById<TitleDescView>(view, id)
                                        if (tvViewStatusSubmit != null) {
                                            // backgroundImageView is looked up outside the id
                                            // chain with !!, so its absence throws a
                                            // NullPointerException without a resource name.
                                            // Casting view to FrameLayout throws
                                            // ClassCastException for any other root. The
                                            // constructor order differs from the lookup order:
                                            // mashedNumber follows tvSecondLine, and tvEmailStatus
                                            // comes last.
                                            return FragmentMainUserProfileBinding(view as FrameLayout, btnCopyMok, btnUpdate, view.findViewById<android.widget.ImageView>(R.id.backgroundImageView)!!, ivProfile, tvFirstLine, tvSecondLine, mashedNumber, tvThirdLine, tvViewStatusSubmit, tvEmailStatus)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null; id then holds the id of that missing
        // view, for example R.id.ivProfile if the first two lookups succeeded.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
