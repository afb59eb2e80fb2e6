/*
 * Fronts a FeedController for two groups of work. The social feed group lists posts, loads
 * comments and likes, creates text, image, video or link posts, edits, deletes or hides posts,
 * likes, comments, reports users and unfollows them. The notification group lists notifications,
 * counts unread ones and marks them read. Reads return Singles carrying data, while writes return
 * Completables that only signal success or failure. Each method forwards its query object
 * unchanged, so the manager keeps no state between calls and imposes no call order.
 */
package com.dravatro.aktivocore.managers;

import android.content.Context;

import com.dravatro.aktivocore.controllers.FeedController;
import com.dravatro.aktivocore.data.models.feed.Feed;
import com.dravatro.aktivocore.data.models.feed.FeedNotificationMetadata;
import com.dravatro.aktivocore.data.models.queries.AllNotificationsListQuery;
import com.dravatro.aktivocore.data.models.queries.MarkNotificationReadQuery;
import com.dravatro.aktivocore.data.models.queries.NotificationsListQuery;
import com.dravatro.aktivocore.data.models.queries.UnreadNotificationCountQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.DeleteFeedQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.FeedDetailsQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.FeedLikeDisLikeQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.FeedPostCommentQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.HideFeedQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.PostImageFeedQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.PostLinkFeedQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.PostTextFeedQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.PostVideoFeedQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.ReportUserQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.SocialFeedQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UnFollowUserQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateFeedLinkQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateFeedWithoutImageOrVideoQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateImageFeedQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateTextFeedQuery;
import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateVideoFeedQuery;
import com.dravatro.aktivocore.data.models.schemas.feed.response.FeedEmbeddedResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class FeedManager {

    private Context context;
    private FeedController feedController;

    /**
     * Builds a new FeedController from the context and hands it to the two-argument constructor.
     */
    public FeedManager(Context context) {
        this(context, new FeedController(context));
    }

    /**
     * Injecting the controller lets managers share one instance or lets tests substitute it.
     */
    public FeedManager(Context context, FeedController feedController) {
        this.context = context;
        this.feedController = feedController;
    }

    //region Social Feed
    public Single<FeedEmbeddedResponse> getCommentsLikesList(FeedDetailsQuery query) {
        // Returns the response schema type FeedEmbeddedResponse directly, so callers see whatever
        // shape the controller yields.
        return feedController.getCommentsLikesList(query);
    }

    public Single<List<Feed>> getFeedList(SocialFeedQuery query) {
        return feedController.getFeedList(query);
    }

    /**
     * Each post and update method below returns a Completable, so a caller learns only whether the
     * operation finished or failed, not the resulting feed item.
     */
    public Completable postImageFeed(PostImageFeedQuery query) {
        return feedController.postImageFeed(query);
    }

    public Completable postTextFeed(PostTextFeedQuery query) {
        return feedController.postTextFeed(query);
    }

    public Completable postVideoFeed(PostVideoFeedQuery query) {
        return feedController.postVideoFeed(query);
    }

    public Completable postLinkFeed(PostLinkFeedQuery query) {
        return feedController.postLinkFeed(query);
    }

    public Completable deleteFeed(DeleteFeedQuery query) {
        return feedController.deleteFeed(query);
    }

    public Completable hideFeed(HideFeedQuery query) {
        return feedController.hideFeed(query);
    }

    public Completable postCommentToFeed(FeedPostCommentQuery query) {
        return feedController.postCommentToFeed(query);
    }

    /**
     * One call covers both like and unlike; which one happens is decided by the query and the
     * controller, not by this method.
     */
    public Completable likeOrUnlikeAFeed(FeedLikeDisLikeQuery query) {
        return feedController.likeOrUnlikeAFeed(query);
    }

    public Completable reportUser(ReportUserQuery query) {
        return feedController.reportUser(query);
    }

    public Completable unFollowUser(UnFollowUserQuery query) {
        return feedController.unFollowUser(query);
    }

    public Completable updateFeedLink(UpdateFeedLinkQuery query) {
        return feedController.updateFeedLink(query);
    }

    /**
     * Edits without media have their own query type and controller method, separate from the
     * image, video, link and text updates.
     */
    public Completable updateFeedWithoutImageOrVideo(UpdateFeedWithoutImageOrVideoQuery query) {
        return feedController.updateFeedWithoutImageOrVideo(query);
    }

    public Completable updateImageFeed(UpdateImageFeedQuery query) {
        return feedController.updateImageFeed(query);
    }

    public Completable updateVideoFeed(UpdateVideoFeedQuery query) {
        return feedController.updateVideoFeed(query);
    }

    public Completable updateFeedText(UpdateTextFeedQuery query) {
        return feedController.updateFeedText(query);
    }
    //endregion Social Feed

    //region Social Notifications
    public Single<List<FeedNotificationMetadata>> getFeedNotifications(NotificationsListQuery query){
        // This method takes a NotificationsListQuery, while getAllFeedNotifications takes an
        // AllNotificationsListQuery; each reaches its own controller method and yields
        // FeedNotificationMetadata lists.
        return feedController.getFeedNotifications(query);
    }

    public Single<List<FeedNotificationMetadata>> getAllFeedNotifications(AllNotificationsListQuery query){
        return feedController.getAllFeedNotifications(query);
    }

    public Single<Integer> getUnreadNotificationCount(UnreadNotificationCountQuery query) {
        // The count arrives as a boxed Integer inside the Single, exactly as the controller emits
        // it.
        return feedController.getUnreadNotificationCount(query);
    }

    public Completable markNotificationAsRead(MarkNotificationReadQuery query){
        // This method does not refresh the unread count, so a caller that wants the new figure
        // calls getUnreadNotificationCount again.
        return feedController.markNotificationAsRead(query);
    }
    //endregion Social Notifications
}
