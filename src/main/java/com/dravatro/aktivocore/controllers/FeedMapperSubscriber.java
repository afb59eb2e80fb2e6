/*
 * Bundles many stateless one-argument steps of the feed and fitness pipelines behind one integer
 * selector, so an instance can serve as an Rx map function or as a Completable body. apply casts
 * its input to the type the chosen FitManagerController, FeedController or SyncConfigController
 * helper takes and returns that helper's result unchanged. subscribe passes only the emitter to
 * one of three FeedController error emitters. No state is held apart from the selector.
 */
package com.dravatro.aktivocore.controllers;

import com.dravatro.aktivocore.data.models.schemas.heartrate.HeartRateStatsData;
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema;
import com.dravatro.aktivocore.data.models.schemas.score.ScoreStatsData;
import com.dravatro.aktivocore.data.models.schemas.score.ScoreStatsLatestData;
import com.dravatro.aktivocore.data.models.schemas.sleep.SleepStatsData;
import com.dravatro.aktivocore.data.models.schemas.steps.StepStatsData;
import com.dravatro.aktivocore.network.ApiResponse;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Single-argument Function/Completable bodies. Each branch of
 * {@link #apply} and {@link #subscribe} forwards to one
 * FeedController / FitManagerController / SyncConfigController static helper;
 * {@code selector} picks which.
 */
public final class FeedMapperSubscriber implements Function, CompletableOnSubscribe {
    /**
     * Read by both apply and subscribe, and the same value means different things in each; for
     * example, 6 reaches the default personalize branch in apply but emits the image-format error
     * in subscribe.
     */
    public final int selector;

    public FeedMapperSubscriber(final int selector) {
        this.selector = selector;
    }

    @Override
    public Object apply(final Object value) {
        // Values 28 down to 18 go to FitManagerController converters and 17 down to 0 to
        // FeedController; any value not listed, such as 3, 6, 14 or anything above 28, reaches the
        // default SyncConfigController branch.
        switch (this.selector) {
            case 28:
                // The Map-casting cases (28, 27, 25, 23, 22) throw ClassCastException for a
                // non-Map input, while case 26 passes the value on uncast.
                return FitManagerController.unwrapMap((Map) value);
            case 27:
                return FitManagerController.transformMap((Map) value);
            case 26:
                return FitManagerController.mapValue(value);
            case 25:
                return FitManagerController.readMap((Map) value);
            case 24:
                return FitManagerController.mapStepStatsData((StepStatsData) value);
            case 23:
                return FitManagerController.parseMap((Map) value);
            case 22:
                return FitManagerController.convertMap((Map) value);
            case 21:
                return FitManagerController.mapScoreStatsLatestData((ScoreStatsLatestData) value);
            case 20:
                return FitManagerController.mapScoreStatsData((ScoreStatsData) value);
            case 19:
                return FitManagerController.mapSleepStatsData((SleepStatsData) value);
            case 18:
                return FitManagerController.mapHeartRateStatsData((HeartRateStatsData) value);
            case 17:
                // Most feed operations use two adjacent values: the higher builds a Completable
                // from the ApiResponse and the lower maps it, e.g. 16 and 15 for hiding a feed, 13
                // and 12 for reporting a user.
                return FeedController.mapPostCommentResponse((ApiResponse) value);
            case 16:
                return FeedController.createHideFeedCompletable((ApiResponse) value);
            case 15:
                return FeedController.mapHideFeedResponse((ApiResponse) value);
            case 13:
                return FeedController.createReportUserCompletable((ApiResponse) value);
            case 12:
                return FeedController.mapReportUserResponse((ApiResponse) value);
            case 11:
                return FeedController.createPostLinkCompletable((ApiResponse) value);
            case 10:
                return FeedController.mapPostLinkResponse((ApiResponse) value);
            case 9:
                return FeedController.createUpdateFeedLinkCompletable((ApiResponse) value);
            case 8:
                return FeedController.mapUpdateFeedLinkResponse((ApiResponse) value);
            case 7:
                return FeedController.createUpdateVideoCompletable((ApiResponse) value);
            case 5:
                return FeedController.createPostImageCompletable((ApiResponse) value);
            case 4:
                return FeedController.mapPostImageResponse((ApiResponse) value);
            case 2:
                return FeedController.createUpdateFeedWithoutMediaCompletable((ApiResponse) value);
            case 1:
                return FeedController.mapUpdateFeedWithoutMediaResponse((ApiResponse) value);
            case 0:
                return FeedController.createUnFollowUserCompletable((ApiResponse) value);
            default:
                // Its input must be a PersonalizeSchema, so any unlisted selector applied to
                // another type fails with ClassCastException.
                return SyncConfigController.identityPersonalizeSchema((PersonalizeSchema) value);
        }
    }

    @Override
    public void subscribe(final CompletableEmitter emitter) {
        // Only 6 and 3 are distinct here; every other selector, including those apply uses, emits
        // the update-video format error.
        switch (this.selector) {
            case 6:
                FeedController.emitImageFormatError(emitter);
                break;
            case 3:
                FeedController.emitImageNullError(emitter);
                break;
            default:
                FeedController.emitUpdateVideoFormatError(emitter);
                break;
        }
    }
}
