/*
 * Renders a scrolling preview page that shows a fixed set of button variants from the app's UI
 * components. One Column stacks a title and then four sections: primary, secondary and tertiary
 * buttons, and text links. Each section starts with an H3 heading and then shows one instance per
 * variant, covering default, negative polarity, sizes, icon placement and disabled. Every click
 * handler is empty, so the page holds no state and tapping changes nothing.
 */
package preview.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui.ThemedText
import app.ui.SecondaryButton
import app.ui.TertiaryButton
import app.ui.TextLink
import app.ui.theme.Edge
import app.ui.theme.Polarity
import app.ui.theme.SpacingSize
import app.ui.theme.TypographyStyle
import button.PrimaryButton

@Composable
fun ButtonShowcase() {
    // Padding comes before verticalScroll, so the 16dp inset stays outside the scrolling area
    // instead of scrolling away with the content. rememberScrollState keeps the scroll position
    // across recompositions.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This Box adds 24dp below the title on top of the Column's 8dp spacedBy gap, which leaves
        // 32dp between the title and the first section heading.
        Box(
            modifier = Modifier.padding(bottom = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ThemedText(
                text = "Button Showcase",
                style = TypographyStyle.H2
            )
        }

        ThemedText(
            text = "Primary Button",
            style = TypographyStyle.H3
        )
        // No polarity is passed, so this button shows the component's default polarity. The next
        // call differs only by Polarity.NEGATIVE.
        PrimaryButton(
            text = "Positive Button",
            onClick = {}
        )
        PrimaryButton(
            text = "Negative Button",
            polarity = Polarity.NEGATIVE,
            onClick = {}
        )
        // No size is passed, so the "Large" label shows whatever default size PrimaryButton
        // declares. Only MEDIUM and SMALL are set explicitly, and the other sections repeat this
        // pattern.
        PrimaryButton(
            text = "Large Button",
            onClick = {}
        )
        PrimaryButton(
            text = "Medium Button",
            size = SpacingSize.MEDIUM,
            onClick = {}
        )
        PrimaryButton(
            text = "Small Button",
            size = SpacingSize.SMALL,
            onClick = {}
        )
        // Without iconPosition, the icon sits at the component's default edge. The following call
        // uses the same drawable with Edge.END to show the other placement.
        PrimaryButton(
            text = "Icon Button",
            icon = R.drawable.ic_arrow_forward,
            onClick = {}
        )
        PrimaryButton(
            text = "Icon Button",
            icon = R.drawable.ic_arrow_forward,
            iconPosition = Edge.END,
            onClick = {}
        )
        // enabled = false shows the disabled style, and the call still has to supply an onClick.
        PrimaryButton(
            text = "Disabled Button",
            enabled = false,
            onClick = {}
        )


        ThemedText(
            text = "Secondary Button",
            style = TypographyStyle.H3
        )
        // SecondaryButton and TertiaryButton take their caption as label, while PrimaryButton
        // comes from another package and takes text. A rename in either API means updating these
        // call sites separately.
        SecondaryButton(
            label = "Positive Button",
            onClick = {}
        )
        SecondaryButton(
            label = "Negative Button",
            polarity = Polarity.NEGATIVE,
            onClick = {}
        )
        SecondaryButton(
            label = "Large Button",
            onClick = {}
        )
        SecondaryButton(
            label = "Medium Button",
            size = SpacingSize.MEDIUM,
            onClick = {}
        )
        SecondaryButton(
            label = "Small Button",
            size = SpacingSize.SMALL,
            onClick = {}
        )
        SecondaryButton(
            label = "Icon Button",
            icon = R.drawable.ic_arrow_forward,
            onClick = {}
        )
        SecondaryButton(
            label = "Icon Button",
            icon = R.drawable.ic_arrow_forward,
            iconPosition = Edge.END,
            onClick = {}
        )
        SecondaryButton(
            label = "Disabled Button",
            enabled = false,
            onClick = {}
        )

        ThemedText(
            text = "Tertiary Button",
            style = TypographyStyle.H3
        )
        // Like the other default variants, this button passes no polarity, even though it is
        // labelled just "Button".
        TertiaryButton(
            label = "Button",
            onClick = {}
        )
        TertiaryButton(
            label = "Negative Button",
            polarity = Polarity.NEGATIVE,
            onClick = {}
        )
        TertiaryButton(
            label = "Large Button",
            onClick = {}
        )
        TertiaryButton(
            label = "Medium Button",
            size = SpacingSize.MEDIUM,
            onClick = {}
        )
        TertiaryButton(
            label = "Small Button",
            size = SpacingSize.SMALL,
            onClick = {}
        )
        TertiaryButton(
            label = "Icon Button",
            icon = R.drawable.ic_arrow_forward,
            onClick = {}
        )
        TertiaryButton(
            label = "Icon Button",
            icon = R.drawable.ic_arrow_forward,
            iconPosition = Edge.END,
            onClick = {}
        )
        TertiaryButton(
            label = "Disabled Button",
            enabled = false,
            onClick = {}
        )

        ThemedText(
            text = "Text Link",
            style = TypographyStyle.H3
        )
        // No text argument is passed, so the link's visible content comes entirely from TextLink
        // itself.
        TextLink(
            onClick = {}
        )
        TextLink(
            polarity = Polarity.NEGATIVE,
            onClick = {}
        )
        // This is the disabled variant, which shows TextLink's inactive style next to the default
        // and negative links above it.
        TextLink(
            enabled = false,
            onClick = {}
        )
    }
}
