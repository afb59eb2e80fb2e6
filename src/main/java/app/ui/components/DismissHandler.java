package app.ui.components;

import functions.Action;
import app.ui2.SpinnerDismissListener;

/**
 * Wraps one Action behind many listener interfaces. Click listeners cast to this type and run
 * action directly. kind is stored but not read here.
 */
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
	public final Action action;
	
	
	public DismissHandler(Action action, int kind)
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
