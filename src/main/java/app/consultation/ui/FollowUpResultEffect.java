/*
 * Coroutine body run by the follow-up screen's LaunchedEffect. Once a follow-up id is known, it
 * updates the view model state, returns the id and doctor image URL to the caller as result 1, and
 * finishes the activity. create and invoke build a fresh instance carrying the same captured
 * values for each run.
 */
package app.consultation.ui;

import A8.j;

import I8.n;

import app.followup.FollowUpUiState;
import app.followup.FollowUpViewModel;

import android.content.Intent;

import ca.B_2;

import com.galvara.consultation.followup.FollowUpActivity;

import coroutine.context.Continuation2;

import flow.drop.t0_2;

import serialization2.SerializationUtilsKt;

import kotlin.Unit;

public final class FollowUpResultEffect extends j implements n {
    public final FollowUpActivity activity;
    public final String doctorImageUrl;
    public final String followUpId;

    public FollowUpResultEffect(String str, FollowUpActivity followUpActivity, String str2, Continuation2 continuation2) {
        super(2, continuation2);
        this.followUpId = str;
        this.activity = followUpActivity;
        this.doctorImageUrl = str2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        FollowUpActivity followUpActivity = this.activity;
        return new FollowUpResultEffect(this.followUpId, followUpActivity, this.doctorImageUrl, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowUpResultEffect) create((B_2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z8.a_2 coroutineSingletons = z8.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        SerializationUtilsKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        String str = this.followUpId;
        // With no follow-up id yet, the effect does nothing; it runs again when the id key
        // changes.
        if (str == null) {
            return unit;
        }
        FollowUpActivity followUpActivity = this.activity;
        t0_2 mutableStateFlow = ((FollowUpViewModel) followUpActivity.viewModel.getValue()).mutableState;
        Object value;
        // Reads the current state and offers a copy built by FollowUpUiState.copy, looping until
        // mutableStateFlow.i accepts it.
        while (!mutableStateFlow.i(value = mutableStateFlow.getValue(), FollowUpUiState.copy((FollowUpUiState) value, null, false, null, null, null, null, 31))) {
        }
        // The caller receives result 1 with followUpId and doctorImageUrl extras; the URL may be
        // an empty string.
        followUpActivity.setResult(1, new Intent().putExtra("followUpId", str).putExtra("doctorImageUrl", this.doctorImageUrl));
        followUpActivity.finish();
        return unit;
    }
}
