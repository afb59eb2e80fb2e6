/*
 * Holds the state of a suspended getConsentList call. On resume, invokeSuspend stores the value in
 * result, sets the top bit of label and calls getConsentList again with 0 and this object,
 * returning its result.
 */
package app.coroutine2;

import app.coroutines.Continuation2;

/*
 * Continuation of ConsentRepository.getConsentList.
 */
public final class ConsentListContinuation
extends Continuation2
{
    public final ConsentRepository owner;
    public Object result;
    public int label;
    
    public ConsentListContinuation(
    ConsentRepository owner, 
    Continuation2 continuation) {
	super(continuation);
	
	this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
	result = o;
	label |= 0x80000000;
	return owner.getConsentList(0, this);
    }
}
