/*
 * Renders one PDF page into a caller-supplied bitmap while holding the document holder's lock,
 * then reports the outcome on the main dispatcher. When the holder is open and the page opens, the
 * bitmap is cleared and drawn into, stored through cachePage, saved in the background by
 * CachePageCoroutine and handed to PageShownCoroutine. An Exception while drawing launches
 * PageFailedCoroutine instead. On every path where the page was opened, it is closed before the
 * lock is released.
 */
package pdfviewer;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.typefactory.PdfDocumentHolder;

import concurrency.CoroutineLauncher;

import concurrency.PostPaymentTask;

import kotlin.coroutines.Continuation;

import ui.MainDispatcher;

import java.util.concurrent.ConcurrentHashMap;

import dispatch.DispatcherConfig;

import dispatch.NetworkConfig;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import utils.TypeUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RenderPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Bitmap $bitmap;
   public final PageCallback $callback;
   public final int $pageIndex;
   public final PdfDocumentHolder this$0;

   public RenderPageCoroutine(PdfDocumentHolder holder, int pageIndex, Bitmap bitmap, PageCallback callback, Continuation completion) {
      super(2, completion);
      this.this$0 = holder;
      this.$pageIndex = pageIndex;
      this.$bitmap = bitmap;
      this.$callback = callback;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new RenderPageCoroutine(this.this$0, this.$pageIndex, this.$bitmap, this.$callback, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Unlike the callback lambdas, invoke passes back invokeSuspend's value, which here is
      // always Unit.
      return ((RenderPageCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      PdfDocumentHolder holder = this.this$0;
      int pageIndex = this.$pageIndex;
      Bitmap bitmap = this.$bitmap;
      PageCallback callback = this.$callback;
      synchronized(holder) {
         // A closed holder makes this a no-op: no page is opened and no callback fires.
         if (!holder.isOpen) {
            return Unit.INSTANCE;
         }

         PdfRenderer.Page page;
         // Opens the page and records it among the document's open pages.
         synchronized(holder) {
            // The inner block takes the same monitor again, which Java allows because locks are
            // reentrant, and re-checks isOpen before beforeOpenPage and openPage.
            if (!holder.isOpen) {
               page = null;
            } else {
               holder.beforeOpenPage();
               PdfRenderer renderer = (PdfRenderer)holder.renderer;
               if (renderer != null && (page = renderer.openPage(pageIndex)) != null) {
                  ((ConcurrentHashMap)holder.openPages).put(pageIndex, page);
               } else {
                  // A missing renderer leaves page null, so nothing is rendered and the callback
                  // is not invoked.
                  page = null;
               }
            }
         }

         if (page != null) {
            try {
               try {
                  // Filling with -1, all bits set, makes the bitmap opaque white so earlier
                  // contents do not show through transparent page areas; mode 1 is PdfRenderer's
                  // display render mode.
                  bitmap.eraseColor(-1);
                  page.render(bitmap, null, null, 1);
                  PdfDocumentHolder.cachePage(holder, pageIndex, bitmap);
                  // Both launches return at once: the disk save runs on an IO scope and the
                  // callback runs on the main scope, so neither waits for the other.
                  CoroutineLauncher.launch(CoroutineLauncher.createScope(NetworkConfig.IO_DISPATCHER), null, null, (Function2)(new CachePageCoroutine(holder, pageIndex, bitmap, null)), 3);
                  CoroutineLauncher.launch(CoroutineLauncher.createScope(MainDispatcher.MAIN), null, null, (Function2)(new PageShownCoroutine(callback, pageIndex, bitmap, null)), 3);
               } catch (Exception e) {
                  DispatcherConfig config = PostPaymentTask.DEFAULT_CONFIG;
                  CoroutineLauncher.launch(CoroutineLauncher.createScope(MainDispatcher.MAIN), null, null, (Function2)(new PageFailedCoroutine(callback, pageIndex, null)), 3);
               }
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  TypeUtils.closeFinally(page, error);
               }
            }

            TypeUtils.closeFinally(page, null);
         }
      }

      return Unit.INSTANCE;
   }
}
