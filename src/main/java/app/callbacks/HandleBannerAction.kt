/*
 * A navigation event that carries a single banner item as its payload.
 */
package app.callbacks

import com.galvara.core.model.common.BannerItemUI

internal data class HandleBannerAction(val banner: BannerItemUI) : NavigationEvent()
