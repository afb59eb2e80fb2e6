/*
 * An audio output's icon, with a label resource or literal name.
 */
package app.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AudioOutputUiModel(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int? = null,
    val name: String? = null
)
