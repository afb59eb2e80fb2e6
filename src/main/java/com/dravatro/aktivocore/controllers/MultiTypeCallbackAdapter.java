/*
 * Stores five untyped values and can act as a Task Continuation, an RxJava Function or a
 * Completable source. Each entry point casts the same five fields to the types its own target
 * expects and then appends its own argument. So an instance only works in the role whose types
 * were passed to the constructor, and any other role throws ClassCastException at its first cast.
 */
package com.dravatro.aktivocore.controllers;

import android.app.Activity;

import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.Map;

// Holds five captured values and forwards them to a Continuation, Function or CompletableOnSubscribe target
public final class MultiTypeCallbackAdapter implements Continuation, Function, CompletableOnSubscribe {
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;
    public final Object capturedFourth;
    public final Object capturedFifth;

    public MultiTypeCallbackAdapter(Object first, Object second, Object third,
                              Object fourth, Object fifth) {
        this.capturedFirst = first;
        this.capturedSecond = second;
        this.capturedThird = third;
        this.capturedFourth = fourth;
        this.capturedFifth = fifth;
    }

    @Override
    public Object then(Task task) {
        return ConfigFetchHandler.a(
                (ConfigFetchHandler) capturedFirst,
                (Task) capturedSecond,
                (Task) capturedThird,
                (Date) capturedFourth,
                (Map) capturedFifth,
                task);
    }

    @Override
    public Object apply(Object o) {
        return InAppMessageStreamManager.F(
                (InAppMessageStreamManager) capturedFirst,
                (String) capturedSecond,
                (com.google.firebase.inappmessaging.internal.n) capturedThird,
                (com.google.firebase.inappmessaging.internal.q) capturedFourth,
                (com.google.firebase.inappmessaging.internal.m_2) capturedFifth,
                (FetchEligibleCampaignsResponse) o);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        AktivoManagerController.launchPwaWithFalseFlag(
                (AktivoManagerController) capturedFirst,
                (String) capturedSecond,
                (Integer) capturedThird,
                (Activity) capturedFourth,
                (AktivoLiteToolbarTheme) capturedFifth,
                emitter);
    }
}
