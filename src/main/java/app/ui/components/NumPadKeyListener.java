/*
 * Turns a number-pad key click into a NumPadListener call, with the key chosen by the kind fixed
 * at construction. Kind 0 gives '0', 1 gives '8', 2 gives '9', 3 gives backspace, 4 to 9 give '1'
 * to '6', and any other value gives '7'. The view's listener is read on each click, so it can be
 * set or replaced after construction. A null listener drops the key press.
 */
package app.ui.components;

import android.view.View;

import com.galvara.core.view.NumPadView;

public final class NumPadKeyListener
	implements android.view.View.OnClickListener
{
	/**
	 * Key selector; it is not the digit itself. For example, kind 5 sends '2' and kind 10 falls to
	 * default and sends '7'.
	 */
	public final int kind;
	public final NumPadView view;
	
	
	public NumPadKeyListener(NumPadView view, int kind)
	{
		this.kind = kind;
		this.view = view;
	}
	
	@Override
	public final void onClick(View clickedView)
	{
		NumPadListener listener;
		switch (kind)
		{
			default:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('7');
				}
				break;
				
			case 9:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('6');
				}
				break;
				
			case 8:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('5');
				}
				break;
				
			case 7:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('4');
				}
				break;
				
			case 6:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('3');
				}
				break;
				
			case 5:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('2');
				}
				break;
				
			case 4:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('1');
				}
				break;
				
			case 3:
				listener = view.listener;
				if (listener != null) {
					// Kind 3 is the only branch that deletes rather than enters a digit.
					listener.onBackspace();
				}
				break;
				
			case 2:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('9');
				}
				break;
				
			case 1:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('8');
				}
				break;
				
			case 0:
				listener = view.listener;
				if (listener != null) {
					listener.onDigit('0');
				}
				break;
		}
	}
}
