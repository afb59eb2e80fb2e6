/*
 * Moves a form text field through its visual states as focus changes. On gaining focus, an INVALID
 * field goes to FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID, so the error is still known, and any
 * other field goes to FOCUS_OR_TYPING. On losing focus, the callback runs first. Then a field that
 * is invalid, or was focused after being invalid, returns to INVALID, and any other field returns
 * to NORMAL.
 */
package app.ui.components;

import android.view.View;

import com.galvara.core.view.FormTextFieldView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FormFieldFocusListener
	implements android.view.View.OnFocusChangeListener
{
	public final FormTextFieldView view;
	
	public final Function0<Unit> callback;
	
	public FormFieldFocusListener(FormTextFieldView paramFormTextFieldView, Function0<Unit> callback)
	{
		view = paramFormTextFieldView;
		this.callback = callback;
	}
	
	@Override
	public final void onFocusChange(View paramView, boolean paramBoolean)
	{
		FormTextFieldView localView = view;
		if (paramBoolean)
		{
			if (localView.state == FormTextFieldView.FieldState.INVALID) {
				localView.setState(FormTextFieldView.FieldState.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID);
			} else {
				localView.setState(FormTextFieldView.FieldState.FOCUS_OR_TYPING);
			}
		}
		else
		{
			int i = FormTextFieldView.defaultValue;
			// The callback runs before state is read below, so any state it sets, such as INVALID,
			// decides the outcome.
			callback.invoke();
			FormTextFieldView.FieldState localFieldState1 = localView.state;
			FormTextFieldView.FieldState localFieldState2 = FormTextFieldView.FieldState.INVALID;
			// Example: a field left INVALID, refocused (FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID)
			// and blurred again goes back to INVALID rather than NORMAL.
			if ((localFieldState1 == localFieldState2) || (localFieldState1 == FormTextFieldView.FieldState.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID)) {
				localView.setState(localFieldState2);
			} else {
				localView.setState(FormTextFieldView.FieldState.NORMAL);
			}
		}
	}
}
