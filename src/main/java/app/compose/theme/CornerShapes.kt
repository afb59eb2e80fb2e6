@file:JvmName("CornerShapes")

package app.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A rounded-corner shape of [radius] dp, for the theme tables written in Java (which can't build a Dp). */
fun roundedCornerShape(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
