/*
 * Renders a scrollable preview page that shows palette colours as labelled swatches. ColorShowcase
 * lays out a heading, then one ColorChip for each palette entry, in the order of the calls. Each
 * chip fills its background with the given colour and prints the entry's name and its ARGB hex
 * code in a text colour the caller supplies. Chips share nothing, and the only state kept is the
 * scroll position, so adding, removing or reordering a colour means editing one line of the list.
 */
package preview.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.ui.ThemedText
import app.ui.theme.BrandColor
import app.ui.theme.ColorPalette
import app.ui.theme.TypographyStyle

/**
 * Draws one full-width swatch whose Surface background is the sample colour. Both text lines use
 * accentColor rather than a colour derived from the background, so readability depends entirely on
 * what the caller passes.
 */
@Composable
fun ColorChip(name: String, color: Color, accentColor: Color) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = color
    ) {
        // The 16dp inner padding keeps both text lines away from the edges of the medium shape.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = name, color = accentColor)
            // toArgb packs alpha, red, green and blue into one Int, and %08X prints it as eight
            // upper-case hex digits with alpha first. For Color(0xFF112233) the Int is negative,
            // but the formatter still prints its bits unsigned, giving #FF112233. A fully
            // transparent Color(0x00000010) keeps its leading zeros and prints as #00000010.
            Text(text = "#%08X".format(color.toArgb()), color = accentColor)
        }
    }
}

/**
 * Builds the whole page with no parameters, reading every colour directly from ColorPalette and
 * BrandColor.
 */
@Composable
fun ColorShowcase() {
    // Padding comes before verticalScroll, so the 16dp margin stays fixed around the viewport
    // while the content scrolls inside it. rememberScrollState keeps the scroll offset across
    // recompositions. spacedBy(8dp) puts that gap only between consecutive children, not before
    // the first child or after the last.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The Box adds 24dp below the heading on top of the column's 8dp spacing, so the heading
        // sits 32dp above the first chip while the chips sit 8dp apart.
        Box(
            modifier = Modifier.padding(bottom = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ThemedText(
                text = "App Color Showcase",
                style = TypographyStyle.H2
            )
        }
        // Each of the 79 chips below repeats the palette name as a hand-written label, since the
        // label is not read from the palette. A renamed or new ColorPalette entry therefore needs
        // its label string and its row here updated too.
        ColorChip("White", ColorPalette.white, BrandColor.PRIMARY_DARK.color)
        ColorChip("Dr White", ColorPalette.drWhite, BrandColor.PRIMARY_DARK.color)
        ColorChip("Cascading White", ColorPalette.cascadingWhite, BrandColor.PRIMARY_DARK.color)
        ColorChip("Snow Fake", ColorPalette.snowFake, BrandColor.PRIMARY_DARK.color)
        ColorChip("Bleached Silk", ColorPalette.bleachedSilk, BrandColor.PRIMARY_DARK.color)
        ColorChip("Bone Chilling", ColorPalette.boneChilling, BrandColor.PRIMARY_DARK.color)
        ColorChip("Milky Way", ColorPalette.milkyWay, BrandColor.PRIMARY_DARK.color)
        ColorChip("Distant Horizon", ColorPalette.distantHorizon, BrandColor.PRIMARY_DARK.color)
        ColorChip("Apple Flower", ColorPalette.appleFlower, BrandColor.PRIMARY_DARK.color)
        ColorChip("Flower Pot", ColorPalette.flowerPot, BrandColor.PRIMARY_DARK.color)
        ColorChip("Translucent Unicorn", ColorPalette.translucentUnicorn, BrandColor.PRIMARY_DARK.color)
        ColorChip("Pink Almost", ColorPalette.pinkAlmost, BrandColor.PRIMARY_DARK.color)
        ColorChip("Polished Pink", ColorPalette.polishedPink, BrandColor.PRIMARY_DARK.color)
        ColorChip("Pink Lemonade", ColorPalette.pinkLemonade, BrandColor.PRIMARY_DARK.color)
        ColorChip("Lady Like", ColorPalette.ladyLike, BrandColor.PRIMARY_DARK.color)
        ColorChip("Cherished One", ColorPalette.cherishedOne, BrandColor.PRIMARY_DARK.color)
        ColorChip("Ripe Melon", ColorPalette.ripeMelon, BrandColor.PRIMARY_DARK.color)
        // From this row the label colour switches to PRIMARY_LIGHT. The pairing is chosen by hand
        // for each row rather than computed from the swatch, so every new entry needs its own
        // choice of PRIMARY_DARK or PRIMARY_LIGHT.
        ColorChip("Grenadine Pink", ColorPalette.grenadinePink, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Lust", ColorPalette.lust, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Permanent Geranium Lake", ColorPalette.permanentGeraniumLake, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Electrifying Kiss", ColorPalette.electrifyingKiss, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Blood Moon", ColorPalette.bloodMoon, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Chorizo", ColorPalette.chorizo, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Persian Plum", ColorPalette.persianPlum, BrandColor.PRIMARY_LIGHT.color)
        // The pairing goes back to PRIMARY_DARK for these two rows and keeps alternating in runs
        // further down, so neighbouring rows can't be assumed to share a text colour.
        ColorChip("Peach Amber", ColorPalette.peachAmber, BrandColor.PRIMARY_DARK.color)
        ColorChip("Cozy Summer Sunset", ColorPalette.cozySummerSunset, BrandColor.PRIMARY_DARK.color)
        ColorChip("Grapefruit Pulp", ColorPalette.grapefruitPulp, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Burnt Brick", ColorPalette.burntBrick, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Vanilla Cake", ColorPalette.vanillaCake, BrandColor.PRIMARY_DARK.color)
        ColorChip("Golden Impression", ColorPalette.goldenImpression, BrandColor.PRIMARY_DARK.color)
        ColorChip("Sorreno Lemon", ColorPalette.sorrenoLemon, BrandColor.PRIMARY_DARK.color)
        ColorChip("Bronze", ColorPalette.bronze, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Green Light", ColorPalette.greenLight, BrandColor.PRIMARY_DARK.color)
        ColorChip("A Certain Shade Of Green", ColorPalette.aCertainShadeOfGreen, BrandColor.PRIMARY_DARK.color)
        ColorChip("Alpine Meadow", ColorPalette.alpineMeadow, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Poisonous Dart", ColorPalette.poisonousDart, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Pyrite Green", ColorPalette.pyriteGreen, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Jurassic Moss", ColorPalette.jurassicMoss, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Everest", ColorPalette.everest, BrandColor.PRIMARY_DARK.color)
        ColorChip("Regent Blue", ColorPalette.regentBlue, BrandColor.PRIMARY_DARK.color)
        ColorChip("Beachside Drive", ColorPalette.beachsideDrive, BrandColor.PRIMARY_DARK.color)
        ColorChip("Fine Blue", ColorPalette.fineBlue, BrandColor.PRIMARY_DARK.color)
        ColorChip("Swimming", ColorPalette.swimming, BrandColor.PRIMARY_DARK.color)
        ColorChip("Fling Green", ColorPalette.flingGreen, BrandColor.PRIMARY_DARK.color)
        ColorChip("Lunar Moona", ColorPalette.lunarMoona, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Saline Water", ColorPalette.salineWater, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Green Medium", ColorPalette.greenMedium, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Coastal Calm", ColorPalette.coastalCalm, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Evora", ColorPalette.evora, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Hidden Depths", ColorPalette.hiddenDepths, BrandColor.PRIMARY_LIGHT.color)
        // The label keeps the digits exactly as they appear in the property name lunarMoona20,
        // with no space before them.
        ColorChip("Lunar Moona20", ColorPalette.lunarMoona20, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Azure Blue", ColorPalette.azureBlue, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Cherenkov Radiation", ColorPalette.cherenkovRadiation, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Blue Sparkle", ColorPalette.blueSparkle, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Deep Blue", ColorPalette.deepBlue, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Graham Crust", ColorPalette.grahamCrust, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Milk Chocolate", ColorPalette.milkChocolate, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Cold Morning", ColorPalette.coldMorning, BrandColor.PRIMARY_DARK.color)
        ColorChip("Gainsboro", ColorPalette.gainsboro, BrandColor.PRIMARY_DARK.color)
        ColorChip("Light Grey", ColorPalette.lightGrey, BrandColor.PRIMARY_DARK.color)
        ColorChip("Christmas Silver", ColorPalette.christmasSilver, BrandColor.PRIMARY_DARK.color)
        ColorChip("Jupiter", ColorPalette.jupiter, BrandColor.PRIMARY_DARK.color)
        ColorChip("Lavender Breeze", ColorPalette.lavenderBreeze, BrandColor.PRIMARY_DARK.color)
        ColorChip("Porpoise", ColorPalette.porpoise, BrandColor.PRIMARY_DARK.color)
        ColorChip("Chromaphobic Opa30", ColorPalette.chromaphobicOpa30, BrandColor.PRIMARY_DARK.color)
        ColorChip("Stonewall Grey", ColorPalette.stonewallGrey, BrandColor.PRIMARY_DARK.color)
        ColorChip("Magnesium", ColorPalette.magnesium, BrandColor.PRIMARY_DARK.color)
        ColorChip("Lunar Rock", ColorPalette.lunarRock, BrandColor.PRIMARY_DARK.color)
        ColorChip("Centre Stage", ColorPalette.centreStage, BrandColor.PRIMARY_DARK.color)
        ColorChip("Palladium", ColorPalette.palladium, BrandColor.PRIMARY_DARK.color)
        ColorChip("Dark Souls", ColorPalette.darkSouls, BrandColor.PRIMARY_DARK.color)
        ColorChip("Gray", ColorPalette.gray, BrandColor.PRIMARY_DARK.color)
        ColorChip("Dhusar Grey", ColorPalette.dhusarGrey, BrandColor.PRIMARY_DARK.color)
        // The last six rows all use PRIMARY_LIGHT.
        ColorChip("Sonic Silver", ColorPalette.sonicSilver, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Grey", ColorPalette.grey, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Squant", ColorPalette.squant, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Calm Interlude", ColorPalette.calmInterlude, BrandColor.PRIMARY_LIGHT.color)
        ColorChip("Chromaphobic Black", ColorPalette.chromaphobicBlack, BrandColor.PRIMARY_LIGHT.color)
        // As the last call, this chip sits at the bottom of the scrolled content, since rows
        // appear strictly in call order.
        ColorChip("The End", ColorPalette.theEnd, BrandColor.PRIMARY_LIGHT.color)
    }
}
