/*
 * Keeps the state of a suspended PrivilegeBindingRepository.collect call: the last result, the
 * list, the collections and iterator in use, and a step label. invokeSuspend stores the result and
 * flags the label, then re-enters collect with this object.
 */
package app.coroutine.collect;

import coroutines.Continuation2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectContinuation extends Continuation2 {

    public final PrivilegeBindingRepository owner;
    public Object result;

    public List list;

    public Collection target;

    public Collection collection;

    public Iterator iterator;


    public int label;

    public CollectContinuation(PrivilegeBindingRepository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // coroutines.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so the step number in the lower bits survives.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
