/*
 * Binds one legacy insurance card that uses the shared profile layout. onBind casts the item to
 * UserPrivilegeUIModel and fills views only for the LegacyInsurance subtype. It sets the strip
 * tint, the provider name, and a status label with its colour and click listener. It then fills
 * the policy type, the policy number (or "-") and a start–expiry range, and finally loads the logo
 * through Glide. The status mapping and click handling match the employee-benefit holder, so a
 * change to one status usually needs the same change in both.
 */
package app.privilege.ui

import app.core.ItemViewHolder
import app.date.displayFormat
import app.isNotEmpty
import app.setBackgroundColorHex
import app.setBackgroundColorRes
import com.bumptech.glide.Glide
import com.galvara.core.model.privilege.user.LegacyPrivilegeStatus
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.privilege.R
import app.binding.ProfileBinding

/**
 * View holder over ProfileBinding; taps send the bound model to onItemClick.
 */
class LegacyInsuranceViewHolder(
    private val binding: ProfileBinding,
    private val onItemClick: (UserPrivilegeUIModel?) -> Unit
) : ItemViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onBind(data: Any?, position: Int) {
        // Throws when data is null or not a UserPrivilegeUIModel, since the parameter is Any? and
        // the cast is unchecked by type.
        val model = data as UserPrivilegeUIModel
        when (model) {
            is UserPrivilegeUIModel.LegacyInsurance -> {
                val item = model
                with(binding) {
                    // When item.color is empty the strip is not repainted and keeps any tint left
                    // by a previously bound item.
                    if (item.color.isNotEmpty()) setBackgroundColorHex(vStripProfile, item.color)
                    tvNameProfile.text = item.providerName
                    // Each status branch writes both the label text and the colour resource, so a
                    // recycled view shows only the current status; for example, PENDING gives
                    // privilege_pending on orange.
                    when (item.status) {
                        LegacyPrivilegeStatus.VERIFIED -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_verified)
                            setBackgroundColorRes(tvStatusProfile, R.color.green)
                            rootStatusProfile.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.PENDING -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_pending)
                            setBackgroundColorRes(tvStatusProfile, R.color.orange)
                            rootStatusProfile.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.WAITING_VERIFICATION_EMAIL -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_waiting_verification_email)
                            setBackgroundColorRes(tvStatusProfile, R.color.gray)
                            rootStatusProfile.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.FAILED -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_failed)
                            setBackgroundColorRes(tvStatusProfile, R.color.red)
                            rootStatusProfile.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.SUSPENDED -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_suspended)
                            setBackgroundColorRes(tvStatusProfile, R.color.green)
                            rootStatusProfile.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.ENDED -> {
                            tvStatusProfile.text = requireContext().getString(R.string.privilege_ended)
                            setBackgroundColorRes(tvStatusProfile, R.color.green)
                            rootStatusProfile.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.UNKNOWN -> {
                            tvStatusProfile.text = ""
                            // Clears the label and its background colour filter so neither the
                            // text nor the tint of a previously bound status remains.
                            tvStatusProfile.background.clearColorFilter()
                            rootStatusProfile.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                    }
                    tvTypeProfile.text = item.policyType
                    // A null or empty policy number shows "-" so the field is never blank.
                    tvPlacePurchaseProfile.text = item.policyNumber.takeIf { !it.isNullOrEmpty() }
                        ?: "-"

                    // The range is built when at least one end is present; only when both
                    // effectiveAt and expiredAt are null does the view show "-". Each end is
                    // converted with toLong() and formatted by displayFormat, and a missing end
                    // reaches displayFormat as a null Long. For example, a card with only
                    // effectiveAt still produces "<start> - <displayFormat of null>".
                    val dateText = if (item.effectiveAt != null || item.expiredAt != null) {
                        val purchase = item.effectiveAt?.toLong().displayFormat()
                        val expiry = item.expiredAt?.toLong().displayFormat()

                        "$purchase - $expiry"
                    } else {
                        "-"
                    }
                    tvDateProfile.text = dateText
                    val context = requireContext()
                    // The logo is requested again on each bind, so a recycled card loads this
                    // item's imageUrl.
                    Glide.with(context).load(item.imageUrl).into(imgLogoProfile)
                }
            }
            else -> {}
        }

    }
}
