/*
 * Forwards a click to the PrimaryButtonView's clickListener, read at click time, by casting it to
 * DismissHandler and invoking its action. Both switch branches are identical, so kind has no
 * effect. A null listener means nothing happens.
 */
package app.ui.components;

import android.view.View;

import com.galvara.core.view.PrimaryButtonView;

public final class PrimaryButtonClickListener
	implements View.OnClickListener
{
	public final int kind;
	public final PrimaryButtonView view;
	
	
	public PrimaryButtonClickListener(PrimaryButtonView view, int kind)
	{
		this.kind = kind;
		this.view = view;
	}
	
	@Override
	public final void onClick(View paramView)
	{
		switch (kind)
		{
			case 0:
			{
				// Any PrimaryAction other than a DismissHandler makes this cast throw
				// ClassCastException.
				PrimaryAction localPrimaryAction = this.view.clickListener;
				if (localPrimaryAction != null) {
					((DismissHandler)localPrimaryAction).action.invoke();
				}
				return;
			}
			default:
			{
				PrimaryAction localPrimaryAction = this.view.clickListener;
				if (localPrimaryAction != null) {
					((DismissHandler)localPrimaryAction).action.invoke();
				}
				return;
			}
		}
	}
}
