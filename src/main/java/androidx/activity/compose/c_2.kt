/*
 * Wraps one target object b and an integer selector a in a single adapter that implements many
 * callback and function interfaces from AndroidX, Google Play services, Firebase, Material and
 * RxJava. Each interface method forwards its arguments, together with b cast to the type it needs,
 * to a static helper elsewhere. Which helper runs depends on which interface method the caller
 * invokes and, for the methods that switch on it, on the value of a. Both fields are set once in
 * the constructor and never change, and if b is not the type the reached branch expects, a
 * ClassCastException is thrown when the callback fires.
 */
package androidx.activity.compose

import android.graphics.Canvas
import android.os.Bundle
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.arch.core.util.Function
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.health.platform.client.impl.ServiceBackedHealthDataClient
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.service.IHealthDataService
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.callbacks.MultiActionHandler
import co.omise.android.ui.AuthorizingPaymentActivity
import co.omise.android.ui.CountryListDialogFragment
import co.omise.android.ui.GooglePayActivity
import com.dravatro.aktivocore.controllers.AndroidSensorController
import com.dravatro.aktivocore.controllers.SyncConfigController
import com.dravatro.aktivocore.controllers.SyncFitnessDataController
import com.dravatro.aktivocore.controllers.SyncHistoryFitnessDataController
import com.dravatro.aktivocore.controllers.SyncSupplementaryFitnessDataController
import com.dravatro.aktivocore.controllers.UserProfileController
import com.dravatro.aktivocore.controllers.syncdata.SyncGFitDataController
import com.dravatro.aktivocore.controllers.syncdata.SyncHistoryGFitDataController
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitData
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import delegates.ValueDelegate
import app.auth.flow.ActionDispatcher
import eb.v
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.functions.Function7
import lambdas.FiveResultCombiner
import lambdas.ResultHandler
import lambdas.SixResultCombiner
import modules.ModuleDefinitions

/**
 * Compact adapter that selects and forwards calls to different call targets based on
 * the selector and the method signature.
 */
class c_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : ActivityResultCallback<Object?>,
    Function<Object?, Object?>,
    CallbackToFutureAdapter.Resolver<Object?>,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    CancellationSignal.OnCancelListener,
    RemoteFutureOperation<Object?, Object?>,
    ValueDelegate,
    NavigationBarView.OnItemSelectedListener,
    FirebaseInAppMessagingClickListener,
    Toolbar.OnMenuItemClickListener,
    OnCompleteListener<Object?>,
    OnFailureListener,
    io.reactivex.functions.Function<Object?, Object?>,
    Function7<Object?, Object?, Object?, Object?, Object?, Object?, Object?, Object?>,
    Function5<Object?, Object?, Object?, Object?, Object?, Object?>,
    SingleOnSubscribe<Object?>,
    Function6<Object?, Object?, Object?, Object?, Object?, Object?, Object?>,
    SynchronizationGuard.CriticalSection<Object?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation {

    /**
     * This one-argument apply serves both the androidx.arch Function and the RxJava Function,
     * because their apply methods have the same signature here. The selector picks the target: a =
     * 1 goes to LifecycleCameraProvider with b as an ActionDispatcher, a = 2 goes to
     * ProcessCameraProvider with b as ModuleDefinitions, and any other value goes to
     * SyncConfigController.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun apply(o: Object?): Object? = when (a) {
        // Example: a = 1 takes this branch and passes o on uncast, while a = 0 or a = 3 fall to
        // the else branch, where o must also be a PersonalizeSchema.
        1 -> LifecycleCameraProvider.Companion.b(b as ActionDispatcher, o)
        // The companion object is the receiver for this branch.
        2 -> ProcessCameraProvider.Companion.a(b as ModuleDefinitions, o)
        else -> SyncConfigController.b(b as SyncConfigController, o as PersonalizeSchema)
    }

    /**
     * This no-argument execute is the SynchronizationGuard critical section. a = 24 cleans up an
     * EventStore, a = 25 loads client metrics from a ClientHealthMetricsStore, a = 26 forwards to
     * Uploader, and every other value forwards to WorkInitializer. The result of whichever branch
     * runs is cast to Object? and returned as the section's result.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    /**
     * Example: a = 23 and a = 27 both reach WorkInitializer.a, so b must then be a
     * WorkInitializer.
     */
    override fun execute(): Object? = when (a) {
        24 -> (b as EventStore).cleanUp()
        25 -> (b as ClientHealthMetricsStore).loadClientMetrics()
        26 -> Uploader.c(b as Uploader)
        else -> WorkInitializer.a(b as WorkInitializer)
    } as Object?

    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    /**
     * This five-argument apply is the RxJava Function5 combiner. a = 17 hands the five inputs,
     * cast to lists, to SyncHistoryFitnessDataController. Every other value passes them uncast to
     * SyncHistoryGFitDataController with b as a FiveResultCombiner.
     */
    override fun apply(
        o: Object?,
        o2: Object?,
        o3: Object?,
        o4: Object?,
        o5: Object?
    ): Object? = when (a) {
        // The fifth input must be an ArrayList, not just any List, so another List implementation
        // reaching this branch fails the cast before the helper runs.
        17 -> SyncHistoryFitnessDataController.a(
            b as SyncHistoryFitnessDataController,
            o as List<Object?>,
            o2 as List<Object?>,
            o3 as List<Object?>,
            o4 as List<Object?>,
            o5 as ArrayList<Object?>
        )
        else -> SyncHistoryGFitDataController.a(
            b as FiveResultCombiner,
            o,
            o2,
            o3,
            o4,
            o5
        )
    }

    /**
     * This is the remote future operation for the health service, and it ignores a. The service
     * object is cast to IHealthDataService, and the future is handed on unchanged for the helper
     * to work with.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    @Throws(RemoteException::class)
    override fun execute(iHealthDataService: Object?, settableFuture: SettableFuture<Object?>) {
        ServiceBackedHealthDataClient.g(
            b as ServiceBackedHealthDataClient,
            iHealthDataService as IHealthDataService,
            settableFuture
        )
    }

    /**
     * This six-argument apply (Function6) ignores a and always forwards to SyncGFitDataController
     * with b as a SixResultCombiner. All six inputs pass uncast, so only the cast of b can fail.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun apply(
        o: Object?,
        o2: Object?,
        o3: Object?,
        o4: Object?,
        o5: Object?,
        o6: Object?
    ): Object? = SyncGFitDataController.b(
        b as SixResultCombiner,
        o,
        o2,
        o3,
        o4,
        o5,
        o6
    )

    /**
     * This seven-argument apply (Function7) needs all seven inputs to be lists. a = 16 goes to
     * SyncFitnessDataController, and every other value goes to
     * SyncSupplementaryFitnessDataController. For example, a = 17 lands in the else branch here,
     * even though it selects the first branch of the five-argument apply, so a selector value only
     * has meaning together with the method called.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun apply(
        o: Object?,
        o2: Object?,
        o3: Object?,
        o4: Object?,
        o5: Object?,
        o6: Object?,
        o7: Object?
    ): Object? = when (a) {
        16 -> SyncFitnessDataController.d(
            b as SyncFitnessDataController,
            o as List<Object?>,
            o2 as List<Object?>,
            o3 as List<Object?>,
            o4 as List<Object?>,
            o5 as List<Object?>,
            o6 as List<Object?>,
            o7 as List<Object?>
        )
        else -> SyncSupplementaryFitnessDataController.a(
            b as SyncSupplementaryFitnessDataController,
            o as List<Object?>,
            o2 as List<Object?>,
            o3 as List<Object?>,
            o4 as List<Object?>,
            o5 as List<Object?>,
            o6 as List<Object?>,
            o7 as List<Object?>
        )
    }

    /**
     * This CallbackToFutureAdapter resolver hands the completer to an AudioSource helper and
     * returns that helper's result unchanged.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Object?>): Any? =
        AudioSource.a(b as AudioSource, completer)

    /**
     * getValue ignores both arguments and both fields and always throws NullPointerException. Its
     * Nothing return type tells the compiler that no value is ever returned.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun getValue(thisObj: Any?, property: v<*>): Nothing = throw NullPointerException()

    /**
     * The in-app message click is forwarded to a MultiActionHandler along with the message's data.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    /**
     * A null action URL is replaced by an empty string, so invoke always receives a non-null
     * String.
     */
    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        (b as MultiActionHandler).invoke(action.getActionUrl() ?: "", inAppMessage.getData())
    }

    /**
     * The activity result is routed by the selector: a = 0 passes the raw result to
     * ActivityResultRegistryKt with b as a Compose State. Any other value, for example a = 1,
     * requires b to be an AuthorizingPaymentActivity and the result to be an ActivityResult.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun onActivityResult(o: Object?) {
        when (a) {
            0 -> ActivityResultRegistryKt.a(b as State<Object?>, o)
            else -> AuthorizingPaymentActivity.N(b as AuthorizingPaymentActivity, o as ActivityResult)
        }
    }

    /**
     * This cancellation listener ignores a and forwards to SpecialEffectsController.Operation with
     * b as that Operation.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun onCancel() {
        SpecialEffectsController.Operation.a(b as SpecialEffectsController.Operation)
    }

    /**
     * b must be a View. The helper's Boolean is returned unchanged as the listener's answer for
     * the committed content.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun onCommitContent(
        info: InputContentInfoCompat,
        flags: Int,
        bundle: Bundle?
    ): Boolean = InputConnectionCompat.a(b as View, info, flags, bundle)

    /**
     * This Play services task-completion listener ignores a and passes the finished task to
     * GooglePayActivity.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun onComplete(task: Task<Object?>) {
        GooglePayActivity.M(b as GooglePayActivity, task)
    }

    /**
     * This task-failure listener forwards the exception, with b as an AndroidSensorController, to
     * that controller's helper.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun onFailure(e: Exception) {
        AndroidSensorController.b(b as AndroidSensorController, e)
    }

    /**
     * This fragment result listener passes the request key and the bundle unchanged to FragmentKt
     * with b as a ResultHandler.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        FragmentKt.a(b as ResultHandler, requestKey, bundle)
    }

    /**
     * This toolbar menu click is forwarded to CountryListDialogFragment, and the helper's Boolean
     * becomes the click result.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun onMenuItemClick(item: MenuItem): Boolean =
        CountryListDialogFragment.B(b as CountryListDialogFragment, item)

    /**
     * This bottom-navigation selection is forwarded to NavigationUI with b as a NavController, and
     * the helper's Boolean is returned as the selection result.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.a(b as NavController, item)

    /**
     * This accessibility command forwards the view and the possibly null arguments, as they are,
     * to BottomSheetDragHandleView.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.a(b as BottomSheetDragHandleView, view, arguments)

    /**
     * This canvas operation passes the canvas to MaskableFrameLayout with b as that layout.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun run(canvas: Canvas) {
        MaskableFrameLayout.b(b as MaskableFrameLayout, canvas)
    }

    /**
     * This RxJava Single source hands its emitter to one of three helpers. a = 19 goes to
     * UserProfileController, a = 20 goes to SyncGFitDataController with b as a GFitData value
     * rather than a controller, and every other value goes to DatabaseOperationsImpl.
     */
    @Suppress(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    )
    override fun subscribe(emitter: SingleEmitter<Object?>) {
        when (a) {
            19 -> UserProfileController.a(b as UserProfileController, emitter)
            20 -> SyncGFitDataController.a(b as GFitData, emitter)
            else -> DatabaseOperationsImpl.b(b as DatabaseOperationsImpl, emitter)
        }
    }
}
