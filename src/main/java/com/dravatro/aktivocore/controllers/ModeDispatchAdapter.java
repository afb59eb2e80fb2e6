package com.dravatro.aktivocore.controllers;

import android.content.Context;
import android.text.Editable;

import com.dravatro.aktivocore.data.models.challenge.Enroll;
import com.dravatro.aktivocore.data.models.schemas.challenge.ChallengeSchema;
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.ConnectedDeviceDataSchema;
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.CreateValidicUserSchema;
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.CurrentGameDataSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.rewards.RewardsDataSchema;
import com.dravatro.aktivocore.data.models.vademecum.schemas.VadeMecumJobListSchema;
import com.dravatro.aktivocore.data.models.vademecum.schemas.VadeMecumJobSchema;
import com.dravatro.aktivocore.network.ApiResponse;
import com.dravatro.aktivocore.network.SuccessResponse;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public final class ModeDispatchAdapter
implements SingleOnSubscribe, Function, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, OnFailureListener, Transformer, ImmutableSortedMap.Builder.KeyTranslator, OnSuccessListener, BiFunction, Predicate {
    // Selects which callback body runs for this instance.
    public final int mode;

    public ModeDispatchAdapter(int n) {
        this.mode = n;
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            case 2: {
                return (PersonalizeSchema) ((ApiResponse)object).getData();
            }
            case 3: {
                return (RewardsDataSchema) ((ApiResponse)object).getData();
            }
            case 4: {
                return ((ApiResponse)object).getMetadata();
            }
            case 5: {
                return (Enroll) ((ApiResponse)object).getData();
            }
            case 6: {
                return (CurrentGameDataSchema) ((ApiResponse)object).getData();
            }
            case 7: {
                return (List) ((ApiResponse)object).getData();
            }
            case 8: {
                return (ConnectedDeviceDataSchema) ((ApiResponse)object).getData();
            }
            case 9: {
                return ((ApiResponse)object).getFeedEmbeddedData();
            }
            case 10: {
                return (SuccessResponse) ((ApiResponse)object).getData();
            }
            case 11: {
                return (ChallengeSchema) ((ApiResponse)object).getData();
            }
            case 12: {
                return (VadeMecumJobSchema) ((ApiResponse)object).getData();
            }
            case 13: {
                return (CreateValidicUserSchema) ((ApiResponse)object).getData();
            }
            case 14: {
                return (VadeMecumJobListSchema) ((ApiResponse)object).getData();
            }
            case 22: {
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)object);
            }
            case 25: {
                CampaignImpressionList campaignImpressionList = (CampaignImpressionList)object;
                return campaignImpressionList.getAlreadySeenCampaignsList();
            }
            case 26: {
                return Observable.fromIterable((List)object);
            }
            default: {
                CampaignImpression campaignImpression = (CampaignImpression)object;
                return campaignImpression.getCampaignId();
            }
        }
    }

    @Override
    public final Object apply(Object object, Object object2) {
        return InstallationIdResult.create((String)object, (InstallationTokenResult)object2);
    }

    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    @Override
    public final String extract(Object object) {
        switch (this.mode) {
            case 17: {
                return FirebaseCommonRegistrar.c((Context)object);
            }
            case 18: {
                return FirebaseCommonRegistrar.b((Context)object);
            }
            case 19: {
                return FirebaseCommonRegistrar.d((Context)object);
            }
        }
        return FirebaseCommonRegistrar.a((Context)object);
    }

    @Override
    public final void onFailure(Exception exception) {
        FirebaseCrashlytics.a(exception);
    }

    @Override
    public final void onSuccess(Object object) {
        FirebaseInAppMessaging.b((String)object);
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        switch (this.mode) {
            case 0: {
                UserProfileController.forwardUpdateUserProfileHeightError(singleEmitter);
                return;
            }
        }
        UserProfileController.forwardUpdateUserProfileWeightError(singleEmitter);
    }

    @Override
    public final boolean test(Object object) {
        return InAppMessageStreamManager.q((InstallationIdResult)object);
    }

    @Override
    public final Object translate(Object object) {
        return ImmutableSortedMap.Builder.a(object);
    }
}
