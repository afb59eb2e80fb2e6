/*
 * Builds a full-screen page from an outer column painted with backgroundColor. A spacer as tall as
 * the status bar inset is painted with statusBarColor. Below it, an inner column fills the
 * remaining height, stays clear of the navigation bar inset, and stacks an optional Toolbar above
 * the caller's content.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Scaffold(title: String?, backgroundColor: Color, onBackButtonClick: (() -> Unit)?, modifier: Modifier = Modifier,
    statusBarColor: Color = Color.Black, content: @Composable ColumnScope.() -> Unit) {
	Column(
		modifier = modifier.fillMaxSize().background(backgroundColor),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Coloured area behind the status bar
		Spacer(modifier = Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars).background(statusBarColor))
		// weight(1f) gives this column all the height the status bar spacer leaves, so content
		// reaches the bottom minus the navigation bar padding.
		Column(
			modifier = Modifier.weight(1f).fillMaxWidth().windowInsetsPadding(WindowInsets.navigationBars),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// With a null title no toolbar is drawn, so onBackButtonClick has no effect.
			if (title != null) {
				Toolbar(title = title, onBackButtonClick = onBackButtonClick)
			}
			content()
		}
	}
}
