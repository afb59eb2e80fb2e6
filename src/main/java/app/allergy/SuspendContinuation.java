/*
 * Holds the resume state for AllergyRepository.fetchAllergies: invokeSuspend stores the incoming
 * value, sets label's sign bit, then calls fetchAllergies again with this object.
 */
package app.allergy;

import A8.c_2;

public final class SuspendContinuation extends c_2 {
    public int label;
    public Object result;
    public final AllergyRepository owner;

    public SuspendContinuation(AllergyRepository owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // A8.c_2
    public final Object invokeSuspend(Object values) {
        this.result = values;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAllergies(this);
    }
}
