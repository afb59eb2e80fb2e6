package banner;

/**
 * Has no methods, so implementing it asks nothing of a class.
 */
public interface BannerListener
	{
	}
