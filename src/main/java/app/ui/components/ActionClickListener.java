/*
 * Runs a stored Kotlin callback when the view is clicked, with the branch chosen by the int kind
 * fixed at construction. Kind 6 passes the callback and the clicked view to ViewExtensionsKt.a.
 * Every other kind, including values outside 0 to 6, reads a static view field and then invokes
 * the callback directly.
 */
package app.ui.components;

import android.view.View;

import co.omise.android.extensions.ViewExtensionsKt;

import com.galvara.core.view.CheckBoxView;
import com.galvara.core.view.SearchToolbarView;
import com.galvara.core.view.ToolbarView;
import companyinfo.view.IconTitleView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.legal.FilterMemberView;

public final class ActionClickListener
	implements android.view.View.OnClickListener
{
	/**
	 * Branch selector fixed at construction; values not matched by a case fall into default.
	 */
	public final int kind;
	public final Function0<Unit> action;
	
	
	public ActionClickListener(Function0<Unit> action, int kind)
	{
		this.kind = kind;
		this.action = action;
	}
	
	@Override
	public final void onClick(View paramView)
	{
		Function0<Unit> localAction = action;
		// Only kind 6 hands the callback on together with the view; kinds 0 to 5 and default all
		// end in a direct invoke.
		switch (kind)
		{
			default:
				int i = IconTitleView.defaultStyle;
				localAction.invoke();
				return;
				
			case 6:
				ViewExtensionsKt.a(localAction, paramView);
				return;
				
			case 5:
				int j = FilterMemberView.VIEW_TYPE;
				localAction.invoke();
				return;
				
			case 4:
				int k = ToolbarView.defaultValue;
				localAction.invoke();
				return;
				
			case 3:
				int m = SearchToolbarView.defaultValue;
				localAction.invoke();
				return;
				
			case 2:
				int n = SearchToolbarView.defaultValue;
				localAction.invoke();
				return;
				
			case 1:
				int i1 = SearchToolbarView.defaultValue;
				localAction.invoke();
				return;
			
			case 0:
				int i2 = CheckBoxView.defaultValue;
				localAction.invoke();
		}
	}
}
