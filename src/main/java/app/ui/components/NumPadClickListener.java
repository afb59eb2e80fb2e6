/*
 * Click listener that only reads a static NumPadView field when clicked.
 */
package app.ui.components;

import android.view.View;

import com.galvara.core.view.NumPadView;

public final class NumPadClickListener
	implements android.view.View.OnClickListener
{
	@Override
	public final void onClick(View clickedView)
	{
		int i = NumPadView.DEFAULT_VALUE;
	}
}
