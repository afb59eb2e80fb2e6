package app.core.mapper;

import com.galvara.core.model.Result;

import kotlin.NoWhenBranchMatchedException;
import result.Result2.Failure;
import result.Result2;
import result.Result2.Success;

public abstract class ResultCall<T> {
   public abstract Result2<T> fetchResult();

   /** Runs the call; the same as fetchResult. */
   public final Result2<T> execute() {
      return fetchResult();
   }

   /**
    * Turns the outcome into a Result.Success, or throws the failure's error; callers never get an
    * error value back.
    */
   public final Result.Success<T> getOrThrow() {
      try {
         Result2<T> outcome = this.fetchResult();
         if (outcome instanceof Success) {
            Success<T> success = (Success<T>) outcome;
            return new Result.Success<>(success.getValue());
         }
         if (outcome instanceof Failure) {
            // The stored error is thrown as it is and passes through the catch below unchanged.
            throw ((Failure) outcome).getException();
         }
         // Reached only for an outcome that is neither Success nor Failure.
         throw new NoWhenBranchMatchedException();
      } catch (Throwable thrown) {
         // Everything thrown above, checked or not, leaves this method without being declared.
         throw sneakyThrow(thrown);
      }
   }

   /** Kotlin callers run the call as `useCase()`: the same as getOrThrow. */
   public final Result.Success<T> invoke() {
      return getOrThrow();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable propagates unchanged.
      throw (T) thrown;
   }
}
