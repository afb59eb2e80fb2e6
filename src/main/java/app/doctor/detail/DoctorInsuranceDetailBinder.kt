/*
 * Builds the view binding for the doctor insurance detail screen by hand. bind looks up each
 * required child by ID, throws a NullPointerException naming the resource when one is absent, and
 * passes the found views to FragmentDoctorInsuranceDetailBinding with the root cast to
 * LinearLayout. BINDER exposes bind as a function value, the only way in, since bind is private.
 */
package app.doctor.detail

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.doctor.R
import com.galvara.doctor.databinding.FragmentDoctorInsuranceDetailBinding

object DoctorInsuranceDetailBinder {
    val BINDER = { view: View -> bind(view) }

    private fun bind(view: View): FragmentDoctorInsuranceDetailBinding {
        // getResourceName is called only on the failure path, to put the ID's name in the message.
        val btnAction = R.id.btnAction
        val btnAction1 =
            ViewBindings.findChildViewById<PrimaryButtonView>(
                view,
                btnAction,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(btnAction)))

        val detailLayout = R.id.detailLayout
        // Only checked for presence: a missing detailLayout throws, but the found view is not
        // passed on.
        ViewBindings.findChildViewById<LinearLayout>(
            view,
            detailLayout,
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(detailLayout)))

        val ivHeader = R.id.ivHeader
        val ivHeader1 =
            ViewBindings.findChildViewById<ImageView>(
                view,
                ivHeader,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ivHeader)))

        val toolbar = R.id.toolbar
        val customToolBar =
            ViewBindings.findChildViewById<ToolbarView>(
                view,
                toolbar,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(toolbar)))

        val tvDetailTitle = R.id.tvDetailTitle
        val tvDetailTitle1 =
            ViewBindings.findChildViewById<TextView>(
                view,
                tvDetailTitle,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(tvDetailTitle)))

        val tvDetailTitle2 = R.id.tvDetailTitle2
        val tvDetailTitle2_1 =
            ViewBindings.findChildViewById<TextView>(
                view,
                tvDetailTitle2,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(tvDetailTitle2)))

        val txtAdditionalInfoSubDesc = R.id.txtAdditionalInfoSubDesc
        val txtAdditionalInfoSubDesc1 =
            ViewBindings.findChildViewById<TextView>(
                view,
                txtAdditionalInfoSubDesc,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(txtAdditionalInfoSubDesc)))

        val webView = R.id.webView
        val webView1 =
            ViewBindings.findChildViewById<WebView>(
                view,
                webView,
            ) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(webView)))

        // The root must be a LinearLayout, or the cast throws ClassCastException. The three
        // TextViews are passed by position and share a type, so a reordering would still compile
        // while binding the wrong views.
        return FragmentDoctorInsuranceDetailBinding(
            view as LinearLayout,
            btnAction1,
            ivHeader1,
            customToolBar,
            tvDetailTitle1,
            tvDetailTitle2_1,
            txtAdditionalInfoSubDesc1,
            webView1,
        )
    }
}
