package app.compose.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

/**
 * Material 3 shapes with rounded corners of 4, 8 and 16 dp.
 */
public abstract class ThemeShapes {
	/**
	 * 17 is the default-argument mask. Bits 1 and 16 keep the defaults for the first and fifth
	 * shapes, so the middle three get 4, 8 and 16 dp.
	 */
	public static final Shapes shapes = new Shapes(
			null,
			RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4)),
			RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8)),
			RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16)),
			null,
			17,
			null
	);
}
