/*
 * Runs a caller's block on one PDF page while holding the document holder's lock, then closes the
 * page and yields the block's result. invoke returns what invokeSuspend gives, so the caller sees
 * that result. It gets null instead when the holder has no renderer or openPage returns null.
 */
package pdfviewer;

import android.graphics.pdf.PdfRenderer;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.typefactory.PdfDocumentHolder;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import utils.TypeUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WithPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PageAction $block;
   public final int $index;
   public final PdfDocumentHolder this$0;

   public WithPageCoroutine(PdfDocumentHolder holder, int index, PageAction block, Continuation completion) {
      super(2, completion);
      this.this$0 = holder;
      this.$index = index;
      this.$block = block;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new WithPageCoroutine(this.this$0, this.$index, this.$block, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((WithPageCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      PdfDocumentHolder holder = this.this$0;
      int index = this.$index;
      PageAction block = this.$block;
      // Unlike RenderPageCoroutine, this path does not check isOpen or record the page in
      // openPages; only the lock keeps other holder-synchronized work off the renderer while the
      // block runs.
      synchronized(holder) {
         PdfRenderer renderer = (PdfRenderer)holder.renderer;
         if (renderer != null) {
            PdfRenderer.Page page = renderer.openPage(index);
            if (page != null) {
               Object result;
               try {
                  result = block.invoke(page);
               } catch (Throwable error) {
                  // If the block throws, the page is closed with that error before the error
                  // propagates, so the page is closed on both the normal and the failing path.
                  try {
                     throw error;
                  } finally {
                     TypeUtils.closeFinally(page, error);
                  }
               }

               TypeUtils.closeFinally(page, null);
               return result;
            }
         }

         return null;
      }
   }
}
