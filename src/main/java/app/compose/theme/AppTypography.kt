/*
 * Defines the app's text styles on one four-weight font family and gathers them into the Material
 * 3 Typography that the theme installs. Every style uses zero letter spacing and a line height of
 * 1.2 times its font size. A few extra styles sit outside the Typography and are reached only by
 * naming them on this object. Three padding presets share a 12dp horizontal inset and differ only
 * vertically.
 */
package app.compose.theme

import com.weldalia.elrotra.R

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object AppTypography {

    /**
     * Compose picks the font file by the requested weight: Medium resolves to archivo_semi_bold,
     * SemiBold to archivo_bold and Bold to archivo_extra_bold, so a style asking for SemiBold
     * renders with the file named bold.
     */
    val fontFamily = FontFamily(
        Font(R.font.archivo_regular, FontWeight.Normal),
        Font(R.font.archivo_semi_bold, FontWeight.Medium),
        Font(R.font.archivo_bold, FontWeight.SemiBold),
        Font(R.font.archivo_extra_bold, FontWeight.Bold)
    )

    /**
     * Line height is computed as a Double before conversion: 48 * 1.2 gives 57.6sp, and for the
     * 12sp styles it is 14.4sp.
     */
    val displayLarge = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (48 * 1.2).sp
    )

    val displayMedium = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (24 * 1.2).sp
    )

    val displaySmall = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (18 * 1.2).sp
    )

    val titleLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (16 * 1.2).sp
    )

    val titleMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (16 * 1.2).sp
    )

    val titleSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,//Semi bold
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (14 * 1.2).sp
    )

    val bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (16 * 1.2).sp
    )

    val bodyMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (14 * 1.2).sp
    )

    /**
     * Not passed to Typography, so MaterialTheme.typography never returns it; callers must use
     * AppTypography.bodySmallEmphasis directly, as with overlineMedium and captionMedium.
     */
    val bodySmallEmphasis = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (12 * 1.2).sp
    )

    val bodySmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (12 * 1.2).sp
    )

    val overlineMedium = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (10 * 1.2).sp
    )

    val labelLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (16 * 1.2).sp
    )

    val labelMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (14 * 1.2).sp
    )

    val labelSmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (12 * 1.2).sp
    )

    val captionMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        lineHeight = (12 * 1.2).sp
    )

    /**
     * Arguments are positional in the Typography constructor's order: display, headline, title,
     * body and label, three sizes each. The display styles therefore fill the headline slots too,
     * and reordering a line reassigns roles.
     */
    val typography = Typography(
        displayLarge, displayMedium, displaySmall,
        displayLarge, displayMedium, displaySmall,
        titleLarge, titleMedium, titleSmall,
        bodyLarge, bodyMedium, bodySmall,
        labelLarge, labelMedium, labelSmall
    )

    /**
     * Vertical insets step down from 20dp here to 16dp and 8dp below.
     */
    val paddingLarge = PaddingValues(horizontal = 12.dp, vertical = 20.dp)
    val paddingMedium = PaddingValues(horizontal = 12.dp, vertical = 16.dp)
    val paddingSmall = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
}
