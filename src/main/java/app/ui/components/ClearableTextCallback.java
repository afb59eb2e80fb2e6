/*
 * Receives notice that a text input was cleared or its text changed.
 */
package app.ui.components;

public interface ClearableTextCallback
{
	void onClear();
	void onTextChanged(String text);
}
