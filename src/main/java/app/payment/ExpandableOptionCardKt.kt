/*
 * Renders a bordered card that is either a single tappable choice or a header that expands into a
 * list of option rows. The mode comes from whether `options` is empty. With no options, the whole
 * card calls `onSelect`. Otherwise only the header row calls `onToggle`, and the arrow's rotation
 * follows the caller's `expanded` flag. When expanded, each option is drawn by `OptionRowItem`,
 * which reports taps through `onOptionClick`. The card keeps no state of its own: `expanded`,
 * `selected` and each option's `isSelected` all come from the caller, who must update them for the
 * UI to change.
 */
package app.payment

import com.galvara.payment.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.theme.AppTypography
import app.compose.theme.ColorPalette
import com.galvara.core.model.Icon

/**
 * One shape is shared by clip, background and border so the fill, outline and click ripple all
 * follow the same 12dp corners.
 */
private val cardShape = RoundedCornerShape(12.dp)
private val borderWidth = 1.dp
private val cardPaddingVertical = 20.dp
private val contentPaddingStart = 16.dp
private val iconSize = 24.dp
private val spacerWidth = 16.dp
private val expandedPaddingStart = 24.dp
private val expandedPaddingTop = 8.dp
private val optionRowPaddingTop = 12.dp
private val radioIconWidth = 20.dp
private val leadingIconWidth = 28.dp
private val leadingIconHeight = 20.dp
private val leadingIconPaddingStart = 12.dp
private val dividerPaddingTop = 12.dp
private val dividerPaddingEnd = 20.dp
private val dividerHeight = 1.dp

private val titleTextStyle = TextStyle(
    color = ColorPalette.indigo400,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = AppTypography.fontFamily,
    letterSpacing = 0.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

private val subtitleTextStyle = TextStyle(
    color = ColorPalette.indigo400,
    fontSize = 12.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.fontFamily,
    letterSpacing = 0.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

private val labelTextStyle = TextStyle(
    color = ColorPalette.blue600,
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppTypography.fontFamily,
    letterSpacing = 0.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

@Composable
fun ExpandableOptionCard(
    title: String,
    expanded: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
    options: List<OptionRow>,
    selected: Boolean,
    onToggle: () -> Unit,
    onOptionClick: (OptionRow) -> Unit,
    trailing: @Composable () -> Unit,
) {
    // An empty option list makes the card a leaf that is selected directly; a non-empty list makes
    // it a group whose header only expands or collapses.
    val isLeafCard = options.isEmpty()

    // Clip comes before clickable so the ripple stays inside the rounded corners. Padding comes
    // last, so a leaf card's tap area includes the 20dp vertical padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(ColorPalette.white, cardShape)
            .border(
                width = borderWidth,
                color = if (selected) ColorPalette.teal500 else ColorPalette.grey100,
                shape = cardShape
            )
            .then(if (isLeafCard) Modifier.clickable(onClick = onSelect) else Modifier)
            .padding(vertical = cardPaddingVertical),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is clickable only for groups, so for leaf cards the tap reaches the outer
        // Column's `onSelect` instead. Because the option rows sit outside this Row, tapping them
        // never toggles the group.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (!isLeafCard) Modifier.clickable(onClick = onToggle) else Modifier)
                .padding(horizontal = contentPaddingStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The `trailing` slot is drawn before the title, inside a fixed 24dp box, so titles
            // line up across cards whatever the slot holds.
            Box(modifier = Modifier.size(iconSize).align(Alignment.Top)) { trailing() }
            Spacer(modifier = Modifier.width(spacerWidth))
            // `weight(1f)` gives the title all remaining width, which pushes the arrow to the
            // row's end and lets long titles wrap instead of overflowing.
            Text(
                text = title,
                style = titleTextStyle,
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.CenterVertically)
            )
            if (!isLeafCard) {
                Spacer(modifier = Modifier.width(spacerWidth))
                // The arrow is drawn only for groups and is turned 180 degrees while expanded, so
                // one drawable serves both states.
                Image(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize).align(Alignment.Top)
                        .rotate(degrees = if (expanded) 180f else 0f),
                )
            }
        }

        // `expanded` is ignored for leaf cards, so a leaf never shows an empty list area even if
        // the caller passes true.
        if (!isLeafCard && expanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = expandedPaddingStart)
                    .padding(top = expandedPaddingTop),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every row except the last gets a divider. With three options, indices 0 and 1
                // get one and index 2 (`lastIndex`) does not, so no line sits above the card's
                // bottom padding.
                options.forEachIndexed { index, option ->
                    OptionRowItem(
                        option = option,
                        showDivider = index != options.lastIndex,
                        onClick = { onOptionClick(option) },
                    )
                }
            }
        }
    }
}


/**
 * Draws one selectable option: a check mark whose visibility follows `option.isSelected`, an
 * optional icon, the label, an optional description and an optional divider below. The whole row,
 * including its 12dp top padding, calls `onClick`, because clickable is applied before padding.
 */
@Composable
fun OptionRowItem(
    option: OptionRow,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(top = optionRowPaddingTop),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Hiding the check with alpha 0 instead of leaving it out keeps its 20dp width
            // reserved, so labels stay aligned whether or not a row is selected.
            Image(
                painter = painterResource(R.drawable.bg_checklist),
                contentDescription = null,
                modifier = Modifier
                    .width(radioIconWidth)
                    .align(alignment = Alignment.CenterVertically)
                    .alpha(if (option.isSelected) 1f else 0f),
            )
            // When `icon` is null, no space is reserved and the text column moves left by the
            // icon's 40dp (12 padding plus 28 width).
            option.icon?.let { icon ->
                val iconModifier = Modifier
                    .padding(start = leadingIconPaddingStart)
                    .size(width = leadingIconWidth, height = leadingIconHeight)
                    .align(alignment = Alignment.CenterVertically)

                // Both icon kinds share one modifier, so a drawable resource and a URL image take
                // the same 28x20dp box.
                when (icon) {
                    is Icon.IconDrawableResId -> {
                        Image(
                            painter = painterResource(id = icon.drawableResId),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier = iconModifier,
                        )
                    }

                    is Icon.IconUrl -> {
                        NetworkImage(url = icon.url, modifier = iconModifier)
                    }
                }
            }

            // The text column takes the remaining width so long labels wrap rather than push the
            // row wider than the card.
            Column(
                modifier = Modifier
                    .padding(start = leadingIconPaddingStart)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = option.label, style = subtitleTextStyle)
                // The description line appears only when present, so rows without one are shorter.
                option.description?.let {
                    Text(text = it, style = labelTextStyle)
                }
            }
        }
        // The divider is a 1dp filled Box. Its 20dp end inset keeps it short of the right edge.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .padding(
                        top = dividerPaddingTop,
                        end = dividerPaddingEnd
                    )
                    .fillMaxWidth()
                    .height(dividerHeight)
                    .background(ColorPalette.grey100)
            )
        }
    }
}
