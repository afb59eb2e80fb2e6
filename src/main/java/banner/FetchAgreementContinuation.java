/*
 * Saves the resumed value in result and sets the sign bit of resumeState while keeping its lower
 * bits, so 1 becomes 0x80000001. It then re-enters owner.mapDoctors with itself.
 */
package banner;

import suspending.Continuation2;

public final class FetchAgreementContinuation extends Continuation2
	{
		public Object result;
		public int resumeState;
		public final DoctorListTransform owner;

		public FetchAgreementContinuation(DoctorListTransform owner, Continuation2 completion)
		{
			super(completion);
			this.owner = owner;
		}

		@Override
		public final Object invokeSuspend(Object result)
		{
			this.result = result;
			this.resumeState |= Integer.MIN_VALUE;
			return owner.mapDoctors(this);
		}
	}
