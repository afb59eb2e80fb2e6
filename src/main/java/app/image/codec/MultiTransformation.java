/*
 * Chains several Transformations into one. transform hands each result to the next in list order
 * and recycles the intermediate results. updateDigest feeds every member into the digest in that
 * same order, so the digest depends on both the members and their order. equals and hashCode come
 * from the list, so instances with equal members in the same order compare equal.
 */
package app.image.codec;

import engine.Resource;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {
    public final List transforms;

    public MultiTransformation(Transformation... transformations) {
        // An empty chain is rejected, so the list always holds at least one transformation.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList is backed by the varargs array, so the list has a fixed size.
        this.transforms = Arrays.asList(transformations);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transforms.equals(((MultiTransformation) obj).transforms);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transforms.hashCode();
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        Resource current = resource;
        // Example with steps A then B: A turns r into r1, and B turns r1 into r2. r1 is then
        // recycled because it is neither r nor r2, and r2 is returned.
        for (Object transformation : this.transforms) {
            Resource transformed = ((Transformation) transformation).transform(context, current, width, height);
            // Recycle intermediate results, but never the input or the resource being handed on
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        Iterator it = this.transforms.iterator();
        while (it.hasNext()) {
            ((Transformation) it.next()).updateDigest(messageDigest);
        }
    }
}
