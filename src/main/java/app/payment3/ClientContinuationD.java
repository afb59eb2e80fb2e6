/*
 * Holds the suspended state of AddressRepository.updateAddress. Resuming stores the value, sets
 * label's sign bit, and calls updateAddress again with 0, null and this frame.
 */
package app.payment3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddressRepository owner;


    public ClientContinuationD(AddressRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAddress(0, null, this);
    }
}
