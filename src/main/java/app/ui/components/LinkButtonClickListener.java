/*
 * Forwards a click to the LinkButtonView's current listener, read at click time, by casting it to
 * DismissHandler and invoking its action. Both switch branches do the same, so kind does not
 * change behaviour. A null listener means the click is ignored.
 */
package app.ui.components;

import android.view.View;

import com.galvara.core.view.LinkButtonView;

public final class LinkButtonClickListener
	implements View.OnClickListener
{
	public final int kind;
	public final LinkButtonView view;
	
	public LinkButtonClickListener(LinkButtonView view, int kind)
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
				// The cast requires the listener to be a DismissHandler; any other LinkAction
				// makes it throw ClassCastException.
				LinkAction localLinkAction = view.listener;
				if (localLinkAction != null) {
					((DismissHandler)localLinkAction).action.invoke();
				}
				return;
			}
			default:
			{
				LinkAction localLinkAction = view.listener;
				if (localLinkAction != null) {
					((DismissHandler)localLinkAction).action.invoke();
				}
				return;
			}
		}
	}
}
