/*
 * Draws the follow-up flow from the view model's UI state and wires user actions back to the
 * activity and the view model. Each composition reads the state flow as lifecycle-aware Compose
 * state. It then starts a keyed effect that returns the follow-up id and doctor image to the
 * caller, and picks one of four views: loading, success, payment channels or appointment detail.
 * Each callback is kept with remember, keyed on the activity or view model instance, so
 * recompositions reuse the same objects unless that instance changes.
 */
package app.consultation.ui;

import app.followup.AppointmentDetailScreen;
import app.followup.FollowUpLoadingKt;
import app.followup.FollowUpStep;
import app.followup.FollowUpUiState;
import app.followup.FollowUpViewModel;
import app.payment.AgreementsRepository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import com.galvara.consultation.R;
import com.galvara.consultation.followup.FollowUpActivity;
import com.galvara.core.model.consultation.FollowUpDoctorDetail;
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData;

import coroutine.context.Context2;

import flow.drop.PrescriptionCheckoutTask;

import java.util.List;

import I8.a_2;
import I8.k;
import I8.n;

import P8.g;

import kotlin.Unit;
import app.common3.i;

/**
 * Composable content lambda: invoke receives the Composer and the changed flags, and always
 * returns Unit.
 */
public final class FollowUpContent implements n {
    /**
     * Source of the view model, and the target of the finish and setResult calls made by the
     * callbacks below.
     */
    public final FollowUpActivity activity;

    public FollowUpContent(FollowUpActivity followUpActivity) {
        this.activity = followUpActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Standard Compose skip: when the low changed bits say nothing changed and the composer
        // allows skipping, the whole body is skipped and the previous output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1145185608, intValue, -1, "com.galvara.consultation.followup.FollowUpActivity.onCreate.<anonymous>.<anonymous> (FollowUpActivity.kt:34)");
            }
            FollowUpActivity followUpActivity = this.activity;
            // The view model is fetched through this holder's getValue() each time it is needed,
            // both here and for every callback.
            i lazy = followUpActivity.viewModel;
            // Collection is tied to the lifecycle, and each getValue() read below returns the
            // latest UI state and subscribes this scope to its changes.
            final State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((PrescriptionCheckoutTask) ((FollowUpViewModel) lazy.getValue()).uiState, (LifecycleOwner) null, (Lifecycle.State) null, (Context2) null, composer, 0, 7);
            String str = ((FollowUpUiState) collectAsStateWithLifecycle.getValue()).selfPayFollowUpId;
            FollowUpSelfPaymentSummaryData followUpSelfPaymentSummaryData = ((FollowUpUiState) collectAsStateWithLifecycle.getValue()).summary;
            // Any null along summary, doctor profile and image URL gives an empty string; for
            // example, a state with no summary yet yields doctorImageUrl "".
            FollowUpDoctorDetail doctorProfile = followUpSelfPaymentSummaryData != null ? followUpSelfPaymentSummaryData.getDoctorProfile() : null;
            String doctorImageUrl = doctorProfile != null ? doctorProfile.getDoctorImageUrl() : null;
            if (doctorImageUrl == null) {
                doctorImageUrl = "";
            }
            // The group key wraps the remember call so its slot stays at a fixed position across
            // recompositions.
            composer.startReplaceGroup(-1746271574);
            // The effect block is rebuilt when the id, the activity instance or the image URL
            // changes, so it captures current values.
            boolean changed = composer.changed(str) | composer.changedInstance(followUpActivity) | composer.changed(doctorImageUrl);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FollowUpResultEffect(str, followUpActivity, doctorImageUrl, null);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // LaunchedEffect restarts only when the id changes. A new block caused by an image URL
            // change alone is not run until the id changes too.
            EffectsKt.LaunchedEffect(str, (n) rememberedValue, composer, 0);
            FollowUpSelfPaymentSummaryData followUpSelfPaymentSummaryData2 = ((FollowUpUiState) collectAsStateWithLifecycle.getValue()).summary;
            // A null summary shows the loading view even when isLoading is false, so the
            // appointment branch below can pass the summary as non-null.
            if (((FollowUpUiState) collectAsStateWithLifecycle.getValue()).isLoading || followUpSelfPaymentSummaryData2 == null) {
                // Distinct group keys let the composer tell the branches apart and drop one
                // branch's slots when another is shown.
                composer.startReplaceGroup(1011769145);
                FollowUpLoadingKt.FollowUpLoading(composer, 0);
                composer.endReplaceGroup();
            } else {
                // The step is read again from the latest state; SUCCESS shows the completion view
                // with two exit actions.
                if (((FollowUpUiState) collectAsStateWithLifecycle.getValue()).step == FollowUpStep.SUCCESS) {
                    composer.startReplaceGroup(1011771782);
                    // Callback 1 finishes with result 2 and callback 2 with result 3; both are
                    // handed to c_2.a.
                    composer.startReplaceGroup(5004770);
                    boolean changedInstance = composer.changedInstance(followUpActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new FollowUpAction(followUpActivity, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    a_2 function0 = (a_2) rememberedValue2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(5004770);
                    boolean changedInstance2 = composer.changedInstance(followUpActivity);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new FollowUpAction(followUpActivity, 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    a_2 function02 = (a_2) rememberedValue3;
                    composer.endReplaceGroup();
                    com.bumptech.glide.c_2.a(function0, function02, composer, 0);
                    composer.endReplaceGroup();
                } else if (((FollowUpUiState) collectAsStateWithLifecycle.getValue()).step == FollowUpStep.CHANNELS) {
                    composer.startReplaceGroup(1011779989);
                    List list = ((FollowUpUiState) collectAsStateWithLifecycle.getValue()).channelCards;
                    String stringResource = StringResources_androidKt.stringResource(R.string.follow_up_cancel_bookings_modal_title, composer, 0);
                    FollowUpViewModel followUpViewModel = (FollowUpViewModel) lazy.getValue();
                    // Same remember pattern as above, but keyed on the view model instance instead
                    // of the activity.
                    composer.startReplaceGroup(5004770);
                    boolean changedInstance3 = composer.changedInstance(followUpViewModel);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new VideoVoiceActions(0, followUpViewModel);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    a_2 function03 = (a_2) ((g) rememberedValue4);
                    composer.endReplaceGroup();
                    FollowUpViewModel followUpViewModel2 = (FollowUpViewModel) lazy.getValue();
                    composer.startReplaceGroup(5004770);
                    boolean changedInstance4 = composer.changedInstance(followUpViewModel2);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changedInstance4 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new FollowUpCallbacks(0, followUpViewModel2);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    k function1 = (k) ((g) rememberedValue5);
                    composer.endReplaceGroup();
                    FollowUpViewModel followUpViewModel3 = (FollowUpViewModel) lazy.getValue();
                    composer.startReplaceGroup(5004770);
                    boolean changedInstance5 = composer.changedInstance(followUpViewModel3);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changedInstance5 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new FollowUpCallbacks(1, followUpViewModel3);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    composer.endReplaceGroup();
                    // The fifth argument is the FollowUpCallbacks code 1 instance remembered just
                    // above.
                    AgreementsRepository.PaymentChannelList(list, stringResource, function03, function1, (k) ((g) rememberedValue6), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1011792589);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.follow_up_appointment_title, composer, 0);
                    composer.startReplaceGroup(5004770);
                    boolean changedInstance6 = composer.changedInstance(followUpActivity);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changedInstance6 || rememberedValue7 == Composer.Companion.getEmpty()) {
                        // Codes 3 and 4 both fall through to a plain finish() with no result set
                        // in FollowUpAction.
                        rememberedValue7 = new FollowUpAction(followUpActivity, 3);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    a_2 function04 = (a_2) rememberedValue7;
                    composer.endReplaceGroup();
                    FollowUpViewModel followUpViewModel4 = (FollowUpViewModel) lazy.getValue();
                    composer.startReplaceGroup(5004770);
                    boolean changedInstance7 = composer.changedInstance(followUpViewModel4);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (changedInstance7 || rememberedValue8 == Composer.Companion.getEmpty()) {
                        // The appointment screen's middle callback goes to the view model through
                        // VideoVoiceActions code 1.
                        rememberedValue8 = new VideoVoiceActions(1, followUpViewModel4);
                        composer.updateRememberedValue(rememberedValue8);
                    }
                    a_2 function05 = (a_2) ((g) rememberedValue8);
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(5004770);
                    boolean changedInstance8 = composer.changedInstance(followUpActivity);
                    Object rememberedValue9 = composer.rememberedValue();
                    if (changedInstance8 || rememberedValue9 == Composer.Companion.getEmpty()) {
                        rememberedValue9 = new FollowUpAction(followUpActivity, 4);
                        composer.updateRememberedValue(rememberedValue9);
                    }
                    a_2 function06 = (a_2) rememberedValue9;
                    composer.endReplaceGroup();
                    // Argument order: summary, title, finish callback (code 3), view model action,
                    // then a second finish callback (code 4).
                    AppointmentDetailScreen.show(followUpSelfPaymentSummaryData2, stringResource2, function04, function05, function06, composer, 0);
                    composer.endReplaceGroup();
                }
            }
            // Closes the trace section opened above, and only when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
