/*
 * Navigation action that carries the banner item a user tapped.
 */
package app.home


import app.core.NavigationAction
import com.galvara.core.model.common.BannerItemUI

data class HandleBannerAction(val banner: BannerItemUI) : NavigationAction
