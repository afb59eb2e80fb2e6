/*
 * Chains several Transformations into one. transform feeds each step's output to the next step and
 * returns the last output, recycling intermediate resources that neither the input nor the newest
 * output refers to. The disk cache key feeds every member's key into one digest in list order, and
 * equals and hashCode follow the ordered list, so two chains with the same steps in a different
 * order differ.
 */
package app.glide.load;

import engine.PaymentChannelDirections;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation
implements Transformation {
    
    public final List transformations;
    
    public MultiTransformation(Transformation... transformations) {
	// An empty chain is rejected, so transform always runs at least one step.
	if (transformations.length == 0) {
	    throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
	}
	this.transformations = Arrays.asList(transformations);
    }
    
    /* @see {@link Transformation#transform(Context,PaymentChannelDirections,int,int)} */
    @Override
    public final PaymentChannelDirections transform(Context context, 
    PaymentChannelDirections resource, 
    int outWidth, 
    int outHeight) {
	
	PaymentChannelDirections current = resource;
	
	final Iterator iterate = transformations.iterator();
	while (iterate.hasNext()) {
	    
	    Transformation transformation = (Transformation) iterate.next();
	    // Example with steps A and B and input r: A returns a, then B returns b; a equals neither
	    // r nor b, so it is recycled and b is returned, while r is never recycled.
	    PaymentChannelDirections transformed = transformation.transform(
		    context, current, outWidth, outHeight);
	    
	    // Intermediate results that are neither the input nor the new result are released.
	    if (current != null && !current.equals(resource) && !current.equals(transformed)) {
		current.recycle();
	    }
	    current = transformed;
	}
	
	return current;
    }
    
    /* @see {@link Transformation#updateDiskCacheKey(MessageDigest)} */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
	final Iterator iterator = transformations.iterator();
	while (iterator.hasNext()) {
	    final Transformation transformation = (Transformation) iterator.next();
	    transformation.updateDiskCacheKey(messageDigest);
	}
    }
    
    /* @see {@link Object#equals(Object)} */
    @Override
    public final boolean equals(Object o) {
	return o instanceof MultiTransformation 
	&& transformations.equals( ((MultiTransformation) o) .transformations);
    }
    
    /* @see {@link Object#hashCode()} */
    @Override
    public final int hashCode() {
	return transformations.hashCode();
    }
}
