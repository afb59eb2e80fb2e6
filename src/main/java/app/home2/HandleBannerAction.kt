/*
 * An AppEvent that carries one legacy banner item for handling.
 */
package app.home2

import com.galvara.core.model.common.BannerItemUI

data class HandleBannerAction(
        val banner: BannerItemUI.Legacy,
) : AppEvent()
