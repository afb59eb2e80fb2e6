/*
 * Keeps the resumed value in result, sets the top bit of resumeState so that it reads as negative,
 * and calls owner.getBanners passing only itself.
 */
package banner;

import suspending.Continuation2;

public final class RefreshBannerContinuation extends Continuation2
	{
		public Object result;
		public int resumeState;
		public final HomeRepository owner;

		public RefreshBannerContinuation(HomeRepository owner, Continuation2 completion)
		{
			super(completion);
			this.owner = owner;
		}

		@Override
		public final Object invokeSuspend(Object result)
		{
			this.result = result;
			this.resumeState |= Integer.MIN_VALUE;
			return owner.getBanners(this);
		}
	}
