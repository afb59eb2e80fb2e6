/*
 * Turns an inflated doctor detail layout into a DoctorDetailBinding by finding its child views by
 * resource ID and wrapping them with the root. It acts as a one-argument function reference, so
 * INSTANCE can be passed wherever a View-to-binding function is expected. Lookups run in a fixed
 * order and stop at the first view that is absent.
 */
package app.doctor.nav

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.DoctorDetailBinding
import com.galvara.core.view.DefaultDoctorView
import com.galvara.core.view.LargePrivilegeLogoListView
import kotlin.jvm.internal.FunctionReferenceImpl

public class DoctorDetailBindingFunction(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(
    arity, owner, name, signature, flags
), Function1<View, DoctorDetailBinding> {
    // Looks up every required child view; throws naming the first one that is missing.
    override fun invoke(view: View): DoctorDetailBinding {
        // id is set before each lookup, so when a check fails it still holds the ID that was not
        // found. The code after the nested ifs turns that ID into a resource name for the
        // exception message.
        var id = 2131362024
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362024)
        if (imageView != null) {
            id = 2131362028
            val consultLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362028)
            if (consultLayout != null) {
                id = 2131362104
                val appointmentLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362104)
                if (appointmentLayout != null) {
                    id = 2131362364
                    val privilegeLogoList =
                        ViewBindings.findChildViewById<LargePrivilegeLogoListView>(view, 2131362364)
                    if (privilegeLogoList != null) {
                        id = 2131363795
                        val consultationDurationText = ViewBindings.findChildViewById<TextView>(view, 2131363795)
                        if (consultationDurationText != null) {
                            id = 2131363980
                            val primarySpecialtyText = ViewBindings.findChildViewById<TextView>(view, 2131363980)
                            if (primarySpecialtyText != null) {
                                id = 2131364052
                                if (ViewBindings.findChildViewById<TextView>(view, 2131364052) != null) {
                                    id = 2131364062
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131364062) != null) {
                                        id = 2131364086
                                        val workExperienceText =
                                            ViewBindings.findChildViewById<TextView>(view, 2131364086)
                                        if (workExperienceText != null) {
                                            id = 2131364113
                                            val doctorView =
                                                ViewBindings.findChildViewById<DefaultDoctorView>(view, 2131364113)
                                            if (doctorView != null) {
                                                // The root view itself must be a FrameLayout. A root
                                                // of any other type makes this cast throw
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                return DoctorDetailBinding(
                                                    view as FrameLayout, imageView, consultLayout,
                                                    appointmentLayout, privilegeLogoList, consultationDurationText,
                                                    primarySpecialtyText, workExperienceText, doctorView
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
        }
        // This line is reached only from a failed null check, because every successful path
        // returns inside the nested ifs. getResourceName throws Resources.NotFoundException if id
        // has no resource entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = DoctorDetailBindingFunction(
            1, DoctorDetailBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/galvara/doctor/databinding/FragmentDoctorDetailBinding;", 0
        )
    }
}
