/*
 * Palette filter that rejects only colors exactly equal to Color.MAGENTA; the HSL values are
 * ignored.
 */
package app.ui

import android.graphics.Color
import androidx.palette.graphics.Palette

public class MagentaExcludeFilter : Palette.Filter {

	public override fun isAllowed(color: Int, hsl: FloatArray): Boolean {
		return color != Color.MAGENTA
	}
}
