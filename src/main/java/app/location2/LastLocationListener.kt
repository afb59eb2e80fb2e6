/*
 * Acts as a completion listener that resumes the suspended fetch once, passing the task's outcome
 * as a Result2.
 */
package app.location2

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.galvara.core.model.location.exception.GetUserLocationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import result.Result2

class LastLocationListener(
    private val continuation: Continuation<Result2<Location>>
) : OnCompleteListener<Location> {

    override fun onComplete(task: Task<Location>) {
        // A failed task and a successful task with a null location both resume with
        // LocationNotFoundException, not the task's own exception. Because isSuccessful is checked
        // first, result is never read on a failed task.
        if (task.isSuccessful && task.result != null) {
            continuation.resume(Result2.Success(task.result))
        } else {
            continuation.resume(
                Result2.Failure(GetUserLocationException.LocationNotFoundException)
            )
        }
    }
}
