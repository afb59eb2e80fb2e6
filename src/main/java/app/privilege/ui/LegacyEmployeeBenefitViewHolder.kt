/*
 * Binds one legacy employee-benefit card in a list of user privileges. onBind casts the item to
 * UserPrivilegeUIModel, and only the LegacyEmployeeBenefit subtype fills the card; any other
 * subtype leaves the views untouched. The item sets the banner tint, the provider-code title, the
 * status label's text and colour, the click listener and the logo image. Each status branch
 * installs the same listener, which hands the bound model back through onItemClick, so the card
 * stays clickable whatever its status.
 */
package app.privilege.ui

import app.core.ItemViewHolder
import app.isNotEmpty
import app.setBackgroundColorHex
import app.setBackgroundColorRes
import com.bumptech.glide.Glide
import com.galvara.core.model.privilege.user.LegacyPrivilegeStatus
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.privilege.R
import app.binding.CardLayoutBinding

/**
 * View holder built from a CardLayoutBinding; onItemClick is the only way a tap leaves the holder,
 * and it always receives the model bound last.
 */
class LegacyEmployeeBenefitViewHolder(
    private val binding: CardLayoutBinding,
    private val onItemClick: (UserPrivilegeUIModel?) -> Unit
) : ItemViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onBind(data: Any?, position: Int) {
        // Because data is typed Any?, this cast throws if the adapter passes null or an object
        // that is not a UserPrivilegeUIModel.
        val model = data as UserPrivilegeUIModel
        when (model) {
            is UserPrivilegeUIModel.LegacyEmployeeBenefit -> {
                val item = model
                with(binding) {
                    // An empty color string skips the call, so the banner keeps whatever
                    // background it already had, which may come from an earlier bound item.
                    if (item.color.isNotEmpty()) setBackgroundColorHex(banner, item.color)

                    tvTitleModel.text = item.providerCode
                    // Each status sets a label string and a colour resource on the same text view.
                    // For example, FAILED gives privilege_failed on red, and VERIFIED, SUSPENDED
                    // and ENDED all use green. Because a recycled card keeps its old text and
                    // tint, every branch overwrites both.
                    when (item.status) {
                        LegacyPrivilegeStatus.VERIFIED -> {
                            tvPrivilegeModel.text = requireContext().getString(R.string.privilege_verified)
                            setBackgroundColorRes(tvPrivilegeModel, R.color.green)
                            // The lambda captures this bind's model and replaces any listener from
                            // an earlier bind, so a recycled card never reports the previous item.
                            rootBenefitModel.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.PENDING -> {
                            tvPrivilegeModel.text = requireContext().getString(R.string.privilege_pending)
                            setBackgroundColorRes(tvPrivilegeModel, R.color.orange)
                            rootBenefitModel.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.WAITING_VERIFICATION_EMAIL -> {
                            tvPrivilegeModel.text = requireContext().getString(R.string.privilege_waiting_verification_email)
                            setBackgroundColorRes(tvPrivilegeModel, R.color.gray)
                            rootBenefitModel.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.FAILED -> {
                            tvPrivilegeModel.text = requireContext().getString(R.string.privilege_failed)
                            setBackgroundColorRes(tvPrivilegeModel, R.color.red)
                            rootBenefitModel.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.SUSPENDED -> {
                            tvPrivilegeModel.text = requireContext().getString(R.string.privilege_suspended)
                            setBackgroundColorRes(tvPrivilegeModel, R.color.green)
                            rootBenefitModel.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.ENDED -> {
                            tvPrivilegeModel.text = requireContext().getString(R.string.privilege_ended)
                            setBackgroundColorRes(tvPrivilegeModel, R.color.green)
                            rootBenefitModel.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                        LegacyPrivilegeStatus.UNKNOWN -> {
                            // UNKNOWN clears the label text so stale text from a recycled card is
                            // not shown, and clears the status tint left on the label background.
                            tvPrivilegeModel.text = ""
                            tvPrivilegeModel.background.clearColorFilter()
                            rootBenefitModel.setOnClickListener {

                                onItemClick(model)
                            }
                        }
                    }
                    val context = requireContext()
                    // The logo request is issued on every bind into the same ImageView, so a
                    // recycled card is given the new item's imageUrl rather than keeping the old
                    // picture.
                    Glide.with(context).load(item.imageUrl).into(ivTitleModel)
                }
            }
            else -> {}
        }

    }
}
