/*
 * Records the resumed value and flags resumeState with its sign bit, for example turning 2 into
 * -2147483646. It then calls owner.getBannerArticle with 0 and itself.
 */
package banner;

import suspending.Continuation2;

public final class ObserveBannersContinuation extends Continuation2
	{
		public Object result;
		public int resumeState;
		public final HomeRepository owner;
		public ArticleResponseMapper request;

		public ObserveBannersContinuation(HomeRepository owner, Continuation2 completion)
		{
			super(completion);
			this.owner = owner;
		}

		@Override
		public final Object invokeSuspend(Object result)
		{
			this.result = result;
			this.resumeState |= Integer.MIN_VALUE;
			return owner.getBannerArticle(0, this);
		}
	}
