/*
 * Draws a top bar as a 56 dp box that holds an optional clickable back button at the start and an
 * optional single-line centred title. A 1 dp divider can follow below the box. The back arrow is a
 * chevron drawn as two canvas lines.
 */
package app.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.theme.ColorPalette
import app.compose.theme.TextVariant

private val toolbarHeight = 56.dp
private val backButtonSize = 40.dp
private val backButtonStartPadding = 8.dp
/**
 * Applied on both sides of the title, so the text stays centred and its ellipsis ends clear of the
 * back button, which spans 8 + 40 = 48 dp.
 */
private val titleStartPadding = 56.dp
private val chevronSize = 16.dp

@Composable
private fun BackButtonChevron() {
	// A left-pointing chevron: two strokes meeting at the middle of the left side.
	Canvas(modifier = Modifier.size(chevronSize)) {
		// The palette value is read as a packed ULong colour.
		val color = Color(ColorPalette.charcoal.toULong())
		// Stroke width is one eighth of the side; at 16 dp that gives 2 dp.
		val stroke = size.width / 8
		// The upper stroke runs from (0.7w, 0) to the tip at (0.3w, h/2); on 16 dp that is (11.2,
		// 0) to (4.8, 8).
		drawLine(color, Offset(size.width * 0.7f, 0f), Offset(size.width * 0.3f, size.height / 2), stroke, StrokeCap.Round)
		drawLine(color, Offset(size.width * 0.3f, size.height / 2), Offset(size.width * 0.7f, size.height), stroke, StrokeCap.Round)
	}
}

@Composable
fun Toolbar(title: String?, onBackButtonClick: (() -> Unit)?, modifier: Modifier = Modifier, showDivider: Boolean = true) {
	Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
		Box(modifier = Modifier.fillMaxWidth().height(toolbarHeight),
			contentAlignment = Alignment.TopStart) {
			// Without a callback neither the button nor its touch target is added.
			if (onBackButtonClick != null) {
				Box(
					modifier = Modifier.align(alignment = Alignment.CenterStart).padding(start = backButtonStartPadding).size(backButtonSize)
						.clickable(onClick = onBackButtonClick),
					contentAlignment = Alignment.Center
				) { BackButtonChevron() }
			}
			if (title != null) {
				// Centred in the box and cut to one line with an ellipsis, so a long title never
				// changes the bar's height.
				StyledText(text = title, style =  TextVariant.H4,
					modifier =  Modifier.align(Alignment.Center).padding(horizontal = titleStartPadding), textAlign = TextAlign.Center,
					maxLines = 1, overflow = TextOverflow.Ellipsis)
			}
		}
		// The divider sits under the box, making the whole toolbar 57 dp tall when shown.
		if (showDivider) {
			HorizontalDivider(thickness = 1.dp, color = Color(ColorPalette.lightGray.toULong()))
		}
	}
}
