/*
 * Binds one current user-privilege card on the shared profile layout. onBind casts the item to
 * UserPrivilegeUIModel and fills views only for the UserPrivilegeUI subtype. It sets the strip
 * tint and display name, and installs a single click listener before choosing the status label. It
 * then fills the package type, the reference ID (or "-"), a start–expiry range and the company
 * logo.
 */
package app.privilege.ui

import android.view.View
import app.core.ItemViewHolder
import app.setBackgroundColorHex
import app.setBackgroundColorRes
import com.bumptech.glide.Glide
import com.galvara.core.model.privilege.user.UserPrivilege
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.privilege.R
import app.binding.ProfileBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * View holder over ProfileBinding; onItemClick receives the model bound last.
 */
class UserPrivilegeViewHolder(
    private val binding: ProfileBinding,
    private val onItemClick: (UserPrivilegeUIModel?) -> Unit
) : ItemViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onBind(data: Any?, position: Int) {
        // Throws when data is null or of another type, because the cast targets a non-null
        // UserPrivilegeUIModel.
        val model = data as UserPrivilegeUIModel
        when (model) {
            is UserPrivilegeUIModel.UserPrivilegeUI -> {
                val item = model
                with(binding) {
                    val color = item.hexColorCode

                    // An empty hexColorCode leaves the strip's existing background in place.
                    if (color.isNotEmpty()) {
                        setBackgroundColorHex(vStripProfile, item.hexColorCode)
                    }

                    tvNameProfile.text = item.displayName

                    // Unlike the legacy holders, the listener is set once, before the status
                    // branch, so a tap works the same whatever the status.
                    val listener = View.OnClickListener { onItemClick(model) }

                    rootStatusProfile.setOnClickListener(listener)

                    // Each of the six branches sets both the label string and a colour resource,
                    // which replaces text and tint left on a recycled view.
                    when (item.status) {
                        UserPrivilege.Status.PENDING -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_verified)
                            setBackgroundColorRes(tvStatusProfile, R.color.green)

                        }
                        UserPrivilege.Status.ENDED -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_waiting_verification_email)
                            setBackgroundColorRes(tvStatusProfile, R.color.gray)
                        }
                        UserPrivilege.Status.CANCELLED -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_waiting_cancelled)
                            setBackgroundColorRes(tvStatusProfile, R.color.orange)
                        }
                        UserPrivilege.Status.RENEWALS -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_pending)
                            setBackgroundColorRes(tvStatusProfile, R.color.orange)
                        }
                        UserPrivilege.Status.FAILED -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_failed)
                            setBackgroundColorRes(tvStatusProfile, R.color.red)
                        }
                        UserPrivilege.Status.UNSYNC -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_unsync)
                            setBackgroundColorRes(tvStatusProfile, R.color.red)
                        }
                    }

                    tvTypeProfile.text = item.packageTypeName
                    // A null or empty refId is shown as "-".
                    tvPlacePurchaseProfile.text = item.refId.takeIf { !it.isNullOrEmpty() }
                        ?: "-"

                    // Either date being present triggers the range; each present date is formatted
                    // with the "dd MMM yyyy" pattern in the device default locale, so month names
                    // follow the locale.
                    val dateText = if (item.startedAt != null || item.expiredAt != null) {
                        val purchase =
                            item.startedAt?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it) }
                        val expiry = item.expiredAt?.let { date ->
                            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
                        }
                        "$purchase - $expiry"
                    } else {
                        "-"
                    }
                    tvDateProfile.text = dateText
                    val context = requireContext()
                    // The company logo is requested on every bind, so a recycled card shows this
                    // item's logo URL.
                    Glide.with(context).load(item.companyLogoUrl).into(imgLogoProfile)
                }
            }
            else -> {}
        }

    }
}
