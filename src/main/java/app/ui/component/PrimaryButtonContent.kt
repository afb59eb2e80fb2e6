package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.theme.Edge
import app.compose.theme.TextVariant

// Label shown inside the primary button
internal fun PrimaryButtonContent(edge: Edge, text: String, textStyle: TextVariant): @Composable RowScope.() -> Unit = {
	Text(text = text, style = textStyle.textStyle)
}
