/*
 * Holds the state of a suspended ConsentRepository.acceptOrRejectConsent call. On resume,
 * invokeSuspend stores the value in result, sets the top bit of label and calls
 * acceptOrRejectConsent again with null and this object, returning what it returns.
 */
package app.coroutine2;

import app.coroutines.Continuation2;

/*
 * Continuation of ConsentRepository.acceptOrRejectConsent.
 */
public final class AcceptOrRejectConsentContinuation
extends Continuation2
{
    public final ConsentRepository owner;
    public Object result;
    public int label;
    
    public AcceptOrRejectConsentContinuation(
    ConsentRepository owner, 
    Continuation2 continuation) {
	super(continuation);
	
	this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
	result = o;
	label |= 0x80000000;
	return owner.acceptOrRejectConsent(null, this);
    }
}
