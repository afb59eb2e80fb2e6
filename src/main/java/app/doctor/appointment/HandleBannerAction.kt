/*
 * View state carrying one legacy banner item for the screen to handle.
 */
package app.doctor.appointment

import com.galvara.core.model.common.BannerItemUI

internal data class HandleBannerAction(
    val banner: BannerItemUI.Legacy,
) : ViewState()
