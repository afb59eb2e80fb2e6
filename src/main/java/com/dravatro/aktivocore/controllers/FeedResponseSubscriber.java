/*
 * Defers handling of an already received ApiResponse until a Completable is subscribed. It then
 * passes the response and the emitter to one FeedController static handler chosen by the selector.
 * That handler decides whether the emitter completes or errors, and this class adds no logic
 * beyond the dispatch.
 */
package com.dravatro.aktivocore.controllers;

import com.dravatro.aktivocore.network.ApiResponse;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Completable subscriber for FeedController response bodies. {@code selector} picks
 * which FeedController static helper handles the response.
 */
public final class FeedResponseSubscriber implements CompletableOnSubscribe {
    /**
     * The same response goes to the handler on every subscription, so a second subscriber sees the
     * same ApiResponse again rather than a fresh request.
     */
    public final ApiResponse response;
    public final int selector;

    public FeedResponseSubscriber(final ApiResponse response, final int selector) {
        this.selector = selector;
        this.response = response;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // Values 0 through 14 each map to a named handler; anything else, such as 15 or a
        // negative, is handled as a post-comment response.
        switch (this.selector) {
            case 14:
                FeedController.handleUpdateImageResponse(this.response, emitter);
                break;
            case 13:
                FeedController.handleUpdateFeedTextResponse(this.response, emitter);
                break;
            case 12:
                FeedController.handleDeleteFeedResponse(this.response, emitter);
                break;
            case 11:
                FeedController.handlePostTextResponse(this.response, emitter);
                break;
            case 10:
                FeedController.handleHideFeedResponse(this.response, emitter);
                break;
            case 9:
                FeedController.handleReportUserResponse(this.response, emitter);
                break;
            case 8:
                FeedController.handlePostVideoResponse(this.response, emitter);
                break;
            case 7:
                FeedController.handleUnFollowUserResponse(this.response, emitter);
                break;
            case 6:
                FeedController.handleUpdateVideoResponse(this.response, emitter);
                break;
            case 5:
                FeedController.handleMarkNotificationReadResponse(this.response, emitter);
                break;
            case 4:
                FeedController.handleLikeOrUnlikeResponse(this.response, emitter);
                break;
            case 3:
                FeedController.handlePostImageResponse(this.response, emitter);
                break;
            case 2:
                FeedController.emitResponseResult(this.response, emitter);
                break;
            case 1:
                FeedController.handleApiResponse(this.response, emitter);
                break;
            case 0:
                FeedController.completeFromResponse(this.response, emitter);
                break;
            default:
                FeedController.handlePostCommentResponse(this.response, emitter);
                break;
        }
    }
}
