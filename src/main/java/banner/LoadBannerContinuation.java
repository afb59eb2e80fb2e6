/*
 * Stores each resumed value in result, ORs the sign bit into resumeState, and re-enters
 * owner.getBanner with null and this continuation.
 */
package banner;

import suspending.Continuation2;

public final class LoadBannerContinuation extends Continuation2
	{
		public Object result;
		public int resumeState;
		public final HomeRepository owner;

		public LoadBannerContinuation(HomeRepository owner, Continuation2 completion)
		{
			super(completion);
			this.owner = owner;
		}

		@Override
		public final Object invokeSuspend(Object result)
		{
			this.result = result;
			this.resumeState |= Integer.MIN_VALUE;
			return owner.getBanner(null, this);
		}
	}
