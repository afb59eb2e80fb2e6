/*
 * Receiver for number-pad input: one digit character per key, or a backspace.
 */
package app.ui.components;

public interface NumPadListener
{
	void onBackspace();
	
	void onDigit(char paramChar);
}
