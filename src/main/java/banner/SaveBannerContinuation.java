/*
 * Puts the resumed value into result, ORs Integer.MIN_VALUE into resumeState, and invokes the
 * owning DoctorListTransformer's mapDoctors with this object.
 */
package banner;

import suspending.Continuation2;

public final class SaveBannerContinuation extends Continuation2
	{
		public Object result;
		public int resumeState;
		public final DoctorListTransformer owner;

		public SaveBannerContinuation(DoctorListTransformer owner, Continuation2 completion)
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
