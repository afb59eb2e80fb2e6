/*
 * Shows authentication banners in a RecyclerView, each row holding an image and a title.
 * onCreateViewHolder inflates the row and checks that the image, overlay and text views exist
 * before building the binding. onBindViewHolder fills the image and title for the item at each
 * position.
 */
package profile.banner

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.generic.LayoutBinding
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.profile.AuthenticationBannerItemModel

class AuthenticationBannerAdapter(
    val items: ArrayList<AuthenticationBannerItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        with((holder as AuthenticationBannerViewHolder).binding) {
            // bannerImageUrl is used as a drawable resource id. When it is null, ic_authentication
            // is shown.
            val banner = items[position]
            (first as AppCompatImageView).setImageDrawable(
                ContextCompat.getDrawable(
                    (root as LinearLayoutCompat).context,
                    banner.bannerImageUrl ?: R.drawable.ic_authentication
                )
            )
            (second as AppCompatTextView).text = banner.title
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_authentication_banner, parent, false)
        // missingId is updated before each lookup, so the exception names the first view not
        // found. For example, if iv_banner is present but iv_banner_overlay is absent, the message
        // names iv_banner_overlay.
        var missingId = R.id.iv_banner
        val ivBanner = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_banner)
        if (ivBanner != null) {
            missingId = R.id.iv_banner_overlay
            // The overlay view is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_banner_overlay) != null) {
                missingId = R.id.text_three
                val tvBannerText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_three)
                if (tvBannerText != null) {
                    val binding = LayoutBinding(view as LinearLayoutCompat, ivBanner, tvBannerText, 26)
                    return AuthenticationBannerViewHolder(parent.context, binding)
                }
            }
        }
        // One of the required child views is absent from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
