/*
 * Runs a stored Kotlin callback when onDismiss is called. It implements many listener interfaces
 * so that one object can be stored wherever any of them is expected. The link and primary button
 * listeners cast those stored values back to DismissHandler to reach action.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui2.SpinnerDismissListener;

public final class DismissHandler
		implements AuthResultViewModel,
		           BottomReachedListener,
		           AgreementsRepository,
		           PlacesClient2,
		           IconButtonListener,
		           LinkAction,
		           PrimaryAction,
		           OnClickHandler, AuthServiceHolder, ConsumerFactory, FetchResultUseCase, SpinnerDismissListener
{
	public final int kind;
	public final Function0<Unit> action;
	
	
	public DismissHandler(Function0<Unit> action, int kind)
	{
		this.kind = kind;
		this.action = action;
	}
	
	@Override
	public void onDismiss()
	{
		this.action.invoke();
	}
}
