package profile.banner

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.generic.LayoutBinding

/**
 * Holds one authentication banner row: image in [LayoutBinding.first], title in [LayoutBinding.second].
 */
class AuthenticationBannerViewHolder(
    val context: Context,
    val binding: LayoutBinding
) : RecyclerView.ViewHolder(binding.root)
