package app.payment3

import result.Failure
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with a Failure result when the task fails.
class TaskFailureContinuation(val continuation: Continuation<Any?>, val kind: Int):
  OnFailureListener {

  public override fun onFailure(exception: Exception) {
    // Resumes normally with a wrapped Failure instead of throwing, so callers check the result.
    continuation.resume(Failure(exception))
  }
}
