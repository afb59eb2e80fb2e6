/*
 * Apart from doNothing, whose body is empty, each method performs one platform call or field write
 * on the arguments it is given and keeps no state.
 */
package app.doctor.appointment;

import android.hardware.camera2.params.SessionConfiguration;
import android.text.StaticLayout;
import android.view.WindowManager;

import androidx.camera.camera2.impl.FeatureCombinationQueryImpl$Companion$NO_OP_CALLBACK$1;

import java.util.List;
import java.util.concurrent.Executor;

/** Static wrappers around platform window, text layout and camera session calls. */
public abstract class WindowLayoutUtils
	{

		public static void doNothing()
			{
			}

		/**
		 * Lets the window lay out into the display cutout on every edge. The ALWAYS constant
		 * exists from API 30, and the field itself from API 28.
		 */
		public static void allowCutoutAlways(WindowManager.LayoutParams attrs)
			{
				attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
			}

		/**
		 * Allows layout into the cutout only on the short edges; both the field and the constant
		 * exist from API 28.
		 */
		public static void allowCutoutShortEdges(WindowManager.LayoutParams attrs)
			{
				attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			}

		public static SessionConfiguration createSessionConfiguration(final List outputConfigs,
				final Executor executor, final FeatureCombinationQueryImpl$Companion$NO_OP_CALLBACK$1 stateCallback)
			{
				return new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, outputConfigs, executor, stateCallback);
			}

		public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder,
				boolean useLineSpacingFromFallbacks)
			{
				builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
			}
	}
