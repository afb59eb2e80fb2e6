package app.ui.components;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.ValueAction;
import app.legal.LegalCheckListener;

/**
 * Passes the success result through unchanged. The extra interfaces let one instance serve each
 * listener type.
 */
public final class SuccessForwarder
	implements CheckChangeCallback, LegalCheckListener, OnSuccessListener
{
	public final ValueAction callback;
	
	public SuccessForwarder(ValueAction paramValueAction)
	{
		callback = paramValueAction;
	}
	
	@Override
	public void onSuccess(Object paramObject)
	{
		callback.invoke(paramObject);
	}
}
