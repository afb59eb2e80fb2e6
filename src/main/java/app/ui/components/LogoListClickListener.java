/*
 * Forwards a click to the logo list view's moreClickListener, read at click time so that a
 * listener set after construction is used. Both switch branches are identical, so kind has no
 * effect. With no listener set, the click does nothing.
 */
package app.ui.components;

import android.view.View;

import com.galvara.core.view.LargePrivilegeLogoListView;
import functions.Action;

public final class LogoListClickListener
	implements View.OnClickListener
{
	public final int kind;
	public final LargePrivilegeLogoListView view;
	
	
	public LogoListClickListener(LargePrivilegeLogoListView view, int kind)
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
				Action localAction = view.moreClickListener;
				if (localAction != null) {
					localAction.invoke();
				}
				return;
			}
			default:
			{
				Action localAction = view.moreClickListener;
				if (localAction != null) {
					localAction.invoke();
				}
				return;
			}
		}
	}
}
