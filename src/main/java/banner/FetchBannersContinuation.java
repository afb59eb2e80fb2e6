/*
 * On resumption, stores the incoming value, marks resumeState by setting its sign bit, and calls
 * owner.getArticle again with null for both leading arguments and itself last.
 */
package banner;

import suspending.Continuation2;

public final class FetchBannersContinuation extends Continuation2
	{
		public Object result;
		public int resumeState;
		public final HomeRepository owner;
		public String token;

		public FetchBannersContinuation(HomeRepository owner, Continuation2 completion)
		{
			super(completion);
			this.owner = owner;
		}

		@Override
		public final Object invokeSuspend(Object result)
		{
			this.result = result;
			this.resumeState |= Integer.MIN_VALUE;
			return owner.getArticle(null, null, this);
		}
	}
