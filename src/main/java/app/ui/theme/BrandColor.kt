/*
 * Each constant wraps one opaque Compose Color, given as an ARGB hex value whose top byte FF means
 * full alpha.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The brand's named text and accent colours for the Compose screens. */
enum class BrandColor(val color: Color) {
    PRIMARY_DARK(Color(0xFF1F2937)),
    PRIMARY_LIGHT(Color(0xFFFFFFFF)),
    SECONDARY(Color(0xFF6B7280)),
    DARK_ACCENT(Color(0xFF1D4ED8)),
    /**
     * ACCENT and PROGRESS hold the same value but are separate constants, so each can be changed
     * alone.
     */
    ACCENT(Color(0xFF2F80ED)),
    DISABLE(Color(0xFFBDBDBD)),
    HINT(Color(0xFF9CA3AF)),
    ERROR(Color(0xFFE53935)),
    DARK_ERROR(Color(0xFFB71C1C)),
    PROGRESS(Color(0xFF2F80ED)),
    ACTIVE(Color(0xFF14B8A6)),
    DARK_SUCCESS(Color(0xFF166534)),
    SUCCESS(Color(0xFF22C55E)),
    WARNING(Color(0xFFF59E0B)),
}
