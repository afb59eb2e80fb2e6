/*
 * Value holder for one banner id: equality compares only bannerId, hashCode is that int itself,
 * and bannerId 7 prints as Params(bannerId=7).
 */
package banner;

public final class BannerParams
	{
		public final int bannerId;

		public BannerParams(int bannerId)
		{
			this.bannerId = bannerId;
		}

		@Override
		public final boolean equals(Object o)
		{
			if (this == o)
				return true;
			if (!(o instanceof BannerParams))
				return false;
			BannerParams other = (BannerParams) o;
			return bannerId == other.bannerId;
		}

		@Override
		public final int hashCode()
		{
			return Integer.hashCode(bannerId);
		}

		@Override
		public final String toString()
		{
			return "Params(bannerId=" + bannerId + ')';
		}
	}
