/*
 * Builds a button's content rather than drawing it: returns a RowScope lambda that places an icon
 * before or after the label, or shows the label alone when icon is null.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.Edge

// Button content: optional icon placed before or after the label
fun PrimaryButtonContent(
    @DrawableRes
    icon: Int?,
    iconPosition: Edge,
    label: String
): @Composable RowScope.() -> Unit = {
    if (icon != null) {
        // Only Edge.START puts the icon first; any other Edge value falls through to the trailing
        // layout.
        if (iconPosition == Edge.START) {
            // The label doubles as the icon's content description.
            Icon(
                painter = painterResource(icon),
                contentDescription = label
            )
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
            Text(label)
        } else {
            Text(label)
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
            Icon(
                painter = painterResource(icon),
                contentDescription = label
            )
        }
    } else {
        Text(label)
    }
}
