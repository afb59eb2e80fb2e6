package app.compose.theme;

import androidx.compose.material3.ShapeDefaults;
import androidx.compose.material3.Shapes;

/**
 * Material 3 shapes with rounded corners of 4, 8 and 16 dp.
 */
public abstract class ThemeShapes {
	/** Small, medium and large corners of 4, 8 and 16 dp; extra small and extra large keep Material's defaults. */
	public static final Shapes shapes = new Shapes(
			ShapeDefaults.INSTANCE.getExtraSmall(),
			CornerShapes.roundedCornerShape(4),
			CornerShapes.roundedCornerShape(8),
			CornerShapes.roundedCornerShape(16),
			ShapeDefaults.INSTANCE.getExtraLarge()
	);
}
