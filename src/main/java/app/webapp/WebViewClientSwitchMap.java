/*
 * Lookup indexed by DefaultWebViewClient.Destination ordinal: MY_ACTIVITY maps to 1, MEET_DOCTOR
 * to 2 and any other constant to 0. A NoSuchFieldError for a missing constant is ignored, leaving
 * its slot at 0.
 */
package app.webapp;

import com.galvara.webapp.utils.DefaultWebViewClient;

public abstract class WebViewClientSwitchMap {
	public static final int[] $SwitchMap$com$galvara$webapp$utils$DefaultWebViewClient$Destination;

	static
	{
		int[] ordinals = new int[DefaultWebViewClient.Destination.values().length];
		try
		{
			ordinals[DefaultWebViewClient.Destination.MY_ACTIVITY.ordinal()] = 1;
		}
		catch (NoSuchFieldError noSuchFieldError) {
		}
		try
		{
			ordinals[DefaultWebViewClient.Destination.MEET_DOCTOR.ordinal()] = 2;
		}
		catch (NoSuchFieldError noSuchFieldError) {
		}
		$SwitchMap$com$galvara$webapp$utils$DefaultWebViewClient$Destination = ordinals;
	}
}
