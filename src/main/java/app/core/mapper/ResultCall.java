package app.core.mapper;

import com.galvara.core.model.Result;

import app.crop.IllegalBranchException;
import outcome.Failure;
import outcome.Result2;
import outcome.Success;

public abstract class ResultCall {
   public abstract Result2 invoke();

   /**
    * Turns the outcome into a Result.Success, or throws the failure's error; callers never get an
    * error value back.
    */
   public final Result.Success getOrThrow() {
      try {
         Result2 outcome = this.invoke();
         if (outcome instanceof Success) {
            Success success = (Success) outcome;
            return new Result.Success<>(success.value);
         }
         if (outcome instanceof Failure) {
            // The stored error is thrown as it is and passes through the catch below unchanged.
            throw (Exception) ((Failure) outcome).error;
         }
         // Reached only for an outcome that is neither Success nor Failure.
         throw new IllegalBranchException(0);
      } catch (Throwable thrown) {
         // Everything thrown above, checked or not, leaves this method without being declared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable propagates unchanged.
      throw (T) thrown;
   }
}
