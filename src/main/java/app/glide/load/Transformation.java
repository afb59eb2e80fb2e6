package app.glide.load;

import engine.PaymentChannelDirections;

import android.content.Context;

/*
 * An interface for transforming loaded resources.
 */
public interface Transformation extends Key2 {
    
	/*
	 * Returns a transformed resource.
	 *
	 * @param context The context.
	 * @param resource The resource to transform.
	 * @param outWidth The ideal width of the transformed resource.
	 * @param outHeight The ideal height of the transformed resource.
	 */
	PaymentChannelDirections transform(Context context, 
	PaymentChannelDirections resource, int outWidth, int outHeight);
}
