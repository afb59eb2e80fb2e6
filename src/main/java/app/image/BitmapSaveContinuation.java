/*
 * Writes a bitmap as a JPEG file, named by the image id, into the directory held by the storage
 * listener, as a one-step coroutine body. create copies the captured storage, id and bitmap into a
 * fresh instance for a new completion. invoke runs that copy straight through invokeSuspend, which
 * has no suspension point.
 */
package app.image;

import app.dialog.DialogButtonListener;
import app.runtime.ResultHelper;

import android.graphics.Bitmap;

import com.bumptech.glide.GlideUtils;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BitmapSaveContinuation extends SuspendLambda implements Function2 {

    public final DialogButtonListener storage;
    public final Bitmap bitmap;
    public final int imageId;

    public BitmapSaveContinuation(DialogButtonListener storage, int imageId, Bitmap bitmap,
            Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.imageId = imageId;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapSaveContinuation(this.storage, this.imageId, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Object result = ((BitmapSaveContinuation) this.create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return (Unit) result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A resume value that carries a failure is rethrown here, before any file is touched.
            ResultHelper.throwOnFailure(result);
            DialogButtonListener target = this.storage;
            // For imageId 42 the file is named "42"; opening the stream creates the file or
            // truncates an existing one.
            File file = new File((File) target.directory, String.valueOf(this.imageId));
            FileOutputStream stream = new FileOutputStream(file);
            Bitmap image = this.bitmap;

            try {
                // Quality is 75 out of 100; if compress throws, closeFinally closes the stream
                // with that exception and the exception is then rethrown.
                image.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    GlideUtils.closeFinally(stream, e);
                }
            }

            stream.close();
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked exceptions such as FileNotFoundException leave through sneakyThrow because
            // invokeSuspend declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and does nothing at run time, so the original throwable
        // propagates unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
