/*
 * Adapts a Play services Task into an RxJava Single. Each subscription passes the stored task and
 * the subscriber's emitter to one of two static wrapper methods, picked by the kind value fixed at
 * construction.
 */
package com.dravatro.aktivocore.wrappers;

import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ActivityTaskSingleOnSubscribe implements SingleOnSubscribe {
   // selects the wrapper that handles the task: 0 for FitActivityApiWrapper, anything else for GFitActivityApiWrapper
   public final int kind;
   public final Task task;

   public ActivityTaskSingleOnSubscribe(final Task task, final int kind) {
      this.kind = kind;
      this.task = task;
   }

   @Override
   public final void subscribe(final SingleEmitter emitter) {
      // Nothing is emitted here. The chosen static method attaches to the task and signals through
      // the emitter, so each new subscription attaches to the same task again.
      switch (this.kind) {
         case 0:
            Task fitTask = this.task;
            FitActivityApiWrapper.attachJsonTaskListeners(fitTask, emitter);
            break;
         default:
            Task gFitTask = this.task;
            GFitActivityApiWrapper.runParseActivitiesBucketsJson(gFitTask, emitter);
      }
   }
}
