/*
 * Adapts a Kotlin one-argument function to the Play services OnSuccessListener and the other
 * callback types it implements. Each success result is passed to the callback unchanged, including
 * null.
 */
package app.ui.components;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.legal.LegalCheckListener;

public final class SuccessForwarder
	implements CheckChangeCallback, LegalCheckListener, OnSuccessListener
{
	public final Function1<Object, Unit> callback;
	
	public SuccessForwarder(Function1<Object, Unit> paramValueAction)
	{
		callback = paramValueAction;
	}
	
	@Override
	public void onSuccess(Object paramObject)
	{
		callback.invoke(paramObject);
	}
}
