/*
 * Writes a page bitmap to the app's cache directory as a JPEG at quality 75, in a file named by
 * the page index inside the ___pdf___cache___ folder. Any Exception while opening or writing the
 * file is caught and dropped, so a failed save still finishes with Unit and the caller is not told
 * whether it worked.
 */
package pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.typefactory.PdfDocumentHolder;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Bitmap $bitmap;
   public final PdfDocumentHolder this$0;
   public final int $pageIndex;

   public SaveBitmapCoroutine(PdfDocumentHolder holder, int pageIndex, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.this$0 = holder;
      this.$pageIndex = pageIndex;
      this.$bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new SaveBitmapCoroutine(this.this$0, this.$pageIndex, this.$bitmap, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      SaveBitmapCoroutine coroutine = (SaveBitmapCoroutine)this.create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);

      Exception e;
      try {
         File dir = new File(((Context)this.this$0.context).getCacheDir(), "___pdf___cache___");
         // For page 4 the path is <cacheDir>/___pdf___cache___/4; saving the same index again
         // truncates and overwrites that file.
         File file = new File(dir, String.valueOf(this.$pageIndex));
         FileOutputStream out = new FileOutputStream(file);
         Bitmap bitmap = this.$bitmap;

         try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
         } catch (Throwable error) {
            try {
               throw error;
            } catch (Throwable rethrown) {
               com.bumptech.glide.f.d(out, error);
               throw rethrown;
            }
         }

         // Reached only when compress returns, whatever its boolean result.
         out.close();
      } catch (Exception caught) {
         // Failures to write the disk cache are ignored.
         e = caught;
         e.getMessage();
      }

      return Unit.INSTANCE;
   }
}
