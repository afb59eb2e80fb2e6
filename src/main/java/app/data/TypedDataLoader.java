/*
 * Implements a Glide data interface whose behavior is picked by an int type. Type 0 works with
 * ByteBuffer, and any type other than 0 or 1 works with ParcelFileDescriptor; a() reports the
 * class and b() wraps the given object.
 */
package app.data;

import I0.i;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.f;
import com.bumptech.glide.load.data.g;
import com.bumptech.glide.load.data.h;

import java.nio.ByteBuffer;

public final class TypedDataLoader implements f {
    /**
     * Fixed at construction; only 0 and 1 have their own branches, and every other value takes the
     * default branch.
     */
    public final int type;

    public TypedDataLoader(int type) {
        this.type = type;
    }

    @Override // com.bumptech.glide.load.data.f
    public final Class a() {
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // com.bumptech.glide.load.data.f
    public final g b(Object obj) {
        switch (this.type) {
            case 0:
                // Casts, so a non-ByteBuffer obj fails with ClassCastException.
                return new i((ByteBuffer) obj, 3);
            case 1:
                return new h(obj);
            default:
                return new h((ParcelFileDescriptor) obj);
        }
    }
}
