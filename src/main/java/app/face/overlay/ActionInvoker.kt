/*
 * Dispatches on kind to one small action on target. Each branch casts target to the type that kind
 * expects, so pairing a kind with the wrong target throws ClassCastException at the cast. Most
 * kinds finish activities, reload screens, launch coroutines or invoke callbacks, then return
 * Unit. Kinds 11, 12, 13, 16, 21, 23 and 27 return a value instead, and kind 16 ignores target.
 * Because the class is a () -> Any?, an instance can be passed wherever a no-argument function is
 * expected, with kind fixed at construction.
 */
package app.face.overlay

import actions.ActionCoroutine
import actions.ActionModel
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import builders.ElementBuilder
import callbacks.DeferredAction
import com.galvara.consultation.ui.poc.POCFaceCapturePreviewActivity
import com.galvara.consultation.ui.poc.POCVideoFaceDetectorActivity
import com.galvara.core.model.privilege.companyinfo.UpdateUserCompanyInfoException
import com.galvara.fit.ui.ActivePlansActivity
import com.galvara.fit.ui.ActivePlansTNCActivity
import com.galvara.fit.ui.program.PlanListActivity
import com.galvara.fit.ui.program.ProgramSubListActivity
import com.galvara.fit.ui.program.ProgramTNCActivity
import com.galvara.fit.view.program.ProgramDetailView
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.weldalia.elrotra.core.article.ArticleActivity
import com.weldalia.elrotra.view.splashscreen.RootNoticeActivity
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import companyinfo.CompanyInfoViewModel
import companyinfo.UpdateCompanyInfoCoroutine
import companyinfo.ui.CompanyInfoScreen
import controllers.ControllerScreen
import controllers.ScreenController
import coroutines.CoroutineLauncher
import dialogs.AppDialog
import hosting.ViewModelHostScreen
import hosting.model.HostLoadCoroutine
import java.util.Locale
import java.util.regex.Pattern
import localization.LocaleTexts
import paging.PagedListHost
import paging.PagedListScreen
import paging.source.ItemPagingSource

/**
 * Runs one of several small actions, selected by [kind], on [target].
 */
class ActionInvoker(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Any kind outside 0 to 28, including negative values, falls to the else branch and finishes
     * an InAppQRCodeScanner.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = target as FaceDetectorHolder
                // the face callback fires once, and only after the holder is ready
                if (holder.ready && !holder.triggered) {
                    // The flag is set before the callback runs, so a call made from inside the
                    // callback already finds it true and does nothing.
                    holder.triggered = true
                    holder.onFaceCallback.invoke()
                }
            }
            1 -> {
                val viewModel = (target as ViewModelHostScreen).viewModel()
                // A new HostLoadCoroutine is built on every invocation and handed to rc.E_2.m with
                // the view model's viewModelScope. Kind 22 uses the same call shape.
                rc.E_2.m(viewModel.viewModelScope, null, null, HostLoadCoroutine(viewModel, null), 3)
            }
            2 -> (target as ControllerScreen).controller.reload()
            3 -> (target as ScreenController).reload()
            // finishAffinity finishes this activity and those below it in the current task that
            // share its affinity, unlike the plain finish of kind 5.
            4 -> (target as RootNoticeActivity).finishAffinity()
            5 -> (target as StarterScreenActivity).finish()
            6 -> {
                val model = target as ActionModel
                CoroutineLauncher.launch(model, ActionCoroutine(model, null))
            }
            7 -> (target as ArticleActivity).finish()
            8 -> (target as POCFaceCapturePreviewActivity).finish()
            9 -> (target as POCVideoFaceDetectorActivity).finish()
            10 -> (target as CompanyInfoViewModel).setEditing(true)
            // Kind 11 works only for object arrays. A primitive array such as IntArray isn't an
            // Array<*> and fails the cast.
            11 -> return (target as Array<*>).iterator()
            12 -> return (target as Iterable<*>).iterator()
            13 -> {
                val serializer = target as Jc.f<*>
                // The descriptor gets the name kotlinx.serialization.Polymorphic, no type
                // parameters and ElementBuilder(serializer, 18). It is then paired with
                // serializer.a.
                val descriptor = a.a_2.i(
                    "kotlinx.serialization.Polymorphic",
                    Nc.c_2.b,
                    emptyArray<Nc.g>(),
                    ElementBuilder(serializer, 18),
                )
                return Nc.b_2(descriptor, serializer.a)
            }
            14 -> {
                val activity = target as ActivePlansActivity
                activity.tracker.trackEvent(activity, "ACTIVE_PROGRAM_VIEW_DETAIL")
                activity.finish()
            }
            15 -> (target as ActivePlansTNCActivity).finish()
            16 -> {
                // When get(0) gives null, the texts fall back to Locale("en").
                val locale = AppCompatDelegate.getApplicationLocales().get(0)
                return LocaleTexts.of(locale ?: Locale("en"))
            }
            17 -> {
                val activity = target as PlanListActivity
                // Same order as kind 14: the event is tracked first, then the activity finishes.
                activity.tracker.trackEvent(activity, "PROGRAM_VIEW_ALL")
                activity.finish()
            }
            18 -> (target as ProgramSubListActivity).finish()
            19 -> (target as ProgramTNCActivity).finish()
            20 -> (target as PagedListScreen).adapter.retry()
            // Each call returns a new ItemPagingSource wrapping the host's service.
            21 -> return ItemPagingSource((target as PagedListHost).service)
            22 -> {
                val screen = target as CompanyInfoScreen
                val viewModel = screen.viewModel()
                val text = screen.binding().companyNameInput.text
                val inputError = viewModel.inputError
                // Empty text posts EmptyInputException. Text made only of letters, digits, spaces
                // and the characters . , & ( ) - goes on to the update, and anything else posts
                // WrongInputException. For example, "Acme & Co." passes and "Acme@Co" fails.
                if (text.isEmpty()) {
                    inputError.postValue(UpdateUserCompanyInfoException.EmptyInputException)
                } else if (Pattern.compile("^[a-zA-Z0-9.,& ()-]+$").matcher(text).find()) {
                    // info is the first company whose display name equals the text, or null when
                    // none does. Either way it reaches UpdateCompanyInfoCoroutine together with
                    // the raw text.
                    val info = viewModel.companies.firstOrNull { it.orgDisplayName == text }
                    rc.E_2.m(
                        viewModel.viewModelScope,
                        null,
                        null,
                        UpdateCompanyInfoCoroutine(viewModel, info, text, null),
                        3,
                    )
                } else {
                    inputError.postValue(UpdateUserCompanyInfoException.WrongInputException)
                }
            }
            23 -> {
                val descriptor = target as Nc.h
                return Pc.d0_2.f(descriptor, descriptor.j)
            }
            // A null onAction makes this a no-op.
            24 -> (target as ProgramDetailView).onAction?.invoke()
            // Kinds 25 and 26 do the same thing.
            25 -> (target as DeferredAction).invoke()
            26 -> (target as DeferredAction).invoke()
            27 -> return a.a_2.i(
                "kotlin.Unit",
                Nc.k.c,
                emptyArray<Nc.g>(),
                ElementBuilder(target as Pc.b0_2<*>, 23),
            )
            28 -> (target as AppDialog).dismiss()
            else -> (target as InAppQRCodeScanner).finish()
        }
        // Every kind without an early return gives Unit, so only the seven returning kinds produce
        // another value.
        return Unit
    }
}
