/*
 * Stores the resumed value and ORs Integer.MIN_VALUE into resumeState, which makes any state
 * negative. It then calls owner.getBannersForPage with null and itself.
 */
package banner;

import suspending.Continuation2;

public final class LoadAgreementContinuation extends Continuation2
	{
		public Object result;
		public int resumeState;
		public final HomeRepository owner;
		public BannersResponseMapper agreement;

		public LoadAgreementContinuation(HomeRepository owner, Continuation2 completion)
		{
			super(completion);
			this.owner = owner;
		}

		@Override
		public final Object invokeSuspend(Object result)
		{
			this.result = result;
			this.resumeState |= Integer.MIN_VALUE;
			return owner.getBannersForPage(null, this);
		}
	}
