/*
 * Connects the social feed and notification screens to the remote API through AktivoApiRepository.
 * It turns query objects into repository calls and server schemas into Feed, Comment, SocialMedia
 * and FeedNotificationMetadata models. Reads return Singles built with Single.create: each one
 * subscribes to a repository call on appSchedulerProvider.io(), passes that subscription's
 * Disposable to the outer emitter, converts the payload, and turns failures into FeedException
 * carrying the HTTP status code or 10000. Writes return Completables that complete only when the
 * response status equals SUCCESS, or, for marking a notification read, when response data is
 * present. Uploads check the file locally first, compress large images, and then send multipart
 * bodies.
 */
package com.dravatro.aktivocore.controllers;

import okhttp3.MultipartBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dravatro.aktivocore.data.models.feed.Comment;
import com.dravatro.aktivocore.data.models.feed.Feed;
import com.dravatro.aktivocore.data.models.feed.FeedNotificationMetadata;
import com.dravatro.aktivocore.data.models.feed.SocialMedia;
import com.dravatro.aktivocore.data.models.feed.enums.FeedStatusEnum;
import com.dravatro.aktivocore.data.models.feed.enums.MediaTypeEnum;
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
import com.dravatro.aktivocore.data.models.schemas.feed.CommentSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.FeedSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.LikeResponseData;
import com.dravatro.aktivocore.data.models.schemas.feed.LikeSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.Metadata;
import com.dravatro.aktivocore.data.models.schemas.feed.SocialMediaSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.response.FeedEmbeddedResponse;
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.exceptions.FeedException;
import com.dravatro.aktivocore.network.ApiResponse;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;
import com.dravatro.aktivocore.utils.ImageCompression;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * Keeps no per-request state beyond its collaborators. Each public method builds a fresh reactive
 * chain that does nothing until subscribed, with one exception: the upload and update-with-file
 * methods check, and may compress, the file when they are called.
 */
public class FeedController {

    /**
     * Used only to build ImageCompression when an image upload is over the size threshold.
     */
    private Context context;
    /**
     * Supplies the signed-in user's id, which is compared against each like's member id to set a
     * feed's liked flag.
     */
    private LocalRepository localRepository;
    private AktivoApiRepository aktivoApiRepository;
    /**
     * The MEDIA_TYPE_ values are matched exactly and case-sensitively against the media type
     * string the server sends for each social media entry; see getMediaTypeEnum.
     */
    private static final String MEDIA_TYPE_STATUS = "Status";
    private static final String MEDIA_TYPE_LINK = "Link";
    private static final String MEDIA_TYPE_IMAGE = "Image";
    private static final String MEDIA_TYPE_VIDEO = "Video";
    /**
     * Wire values for the like endpoint; getValueOfFeedStatusEnum chooses between them.
     */
    private static final String LIKE = "Like";
    private static final String UNLIKE = "Unlike";
    /**
     * Sent with every report as a fixed argument, alongside FEEDBACK_TYPE_REPORT.
     */
    private static final String HIDE_THIS_POST = "Hide this post";
    /**
     * Feedback type strings that tell the server which action a request performs: posting a
     * comment, hiding a post, unfollowing a member or reporting one.
     */
    private static final String FEEDBACK_TYPE = "Comment";
    private static final String FEEDBACK_TYPE_HIDE = "Hide";
    private static final String FEEDBACK_TYPE_UNFOLLOW = "Unfollow";
    private static final String FEEDBACK_TYPE_REPORT = "Report";
    /**
     * The status string that status-checked writes compare against. Any other status string makes
     * the write fail with a FeedException carrying code 10000.
     */
    public static final String SUCCESS = "1";

    /**
     * Size limits in kilobytes, compared against file.length() / 1024 with integer division. An
     * image over 1000 KB is compressed before upload; a video over 10480 KB is rejected outright.
     */
    private static final int THRESHOLD_FILE_SIZE_UPLOAD_IN_KB = 1000;
    private static final int THRESHOLD_FILE_SIZE_VIDEO_UPLOAD_IN_KB = 10480;
    private static final String TAG = "FeedController";
    /**
     * Display strings sent as the report category; getReportCategory maps the query enum onto
     * them.
     */
    private static final String InappropriateContent = "Inappropriate/offensive content";
    private static final String Spam = "Spam";

    /**
     * Supplies the scheduler that every chain subscribes and observes on, so results and errors
     * are delivered on appSchedulerProvider.io() and callers must switch threads themselves for UI
     * work.
     */
    private AppSchedulerProvider appSchedulerProvider;


    /**
     * Takes every collaborator from the caller; the one-argument constructor delegates here with
     * default instances.
     */
    public FeedController(Context context,
                          LocalRepository localRepository,
                          AktivoApiRepository aktivoApiRepository,
                          AppSchedulerProvider appSchedulerProvider){
        this.context = context;
        this.localRepository = localRepository;
        this.aktivoApiRepository = aktivoApiRepository;
        this.appSchedulerProvider = appSchedulerProvider;
    }

    /**
     * Builds default collaborators from the context: a LocalRepositoryImpl, an AktivoApiRepository
     * and a new AppSchedulerProvider. Each controller made this way gets its own instances of all
     * three.
     */
    public FeedController(Context context){
        this(
                context,
                new LocalRepositoryImpl(context),
                new AktivoApiRepository(context),
                new AppSchedulerProvider()
                );
    }

    /**
     * No request is made until the returned Single is subscribed, and each subscription runs a
     * fresh repository call through getAllFeedNotificationEmitter. Unlike getFeedNotifications, no
     * read flag is passed to the repository.
     */
    public Single<List<FeedNotificationMetadata>> getAllFeedNotifications(AllNotificationsListQuery allNotificationsListQuery) {
        return Single.create(emitter ->
                getAllFeedNotificationEmitter(allNotificationsListQuery, emitter));
    }

    /**
     * The Disposable returned by subscribe is not kept. The one passed to onSubscribe goes to the
     * outer emitter instead, so disposing the outer Single cancels the repository call; this is
     * why the CheckResult lint is suppressed.
     */
    @SuppressLint("CheckResult")
    private void getAllFeedNotificationEmitter(AllNotificationsListQuery allNotificationsListQuery, SingleEmitter<List<FeedNotificationMetadata>> allFeedNotificationListEmitter) {
        // Offset and page size are passed straight through; any paging arithmetic is left to the
        // caller.
        aktivoApiRepository.getAllNotifications(allNotificationsListQuery.getUserId(), allNotificationsListQuery.getOffset(), allNotificationsListQuery.getPageSize())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<LikeResponseData>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        allFeedNotificationListEmitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<LikeResponseData> likeResponseDataList) {
                        // A null list becomes a FeedException with code 10000. An empty list
                        // succeeds with an empty result, which differs from getFeedListEmitter.
                        if (likeResponseDataList != null) {
                            allFeedNotificationListEmitter.onSuccess(getFeedNotificationFromSchema(likeResponseDataList));

                        } else {
                            allFeedNotificationListEmitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // HTTP failures keep their status code, for example 401 or 500, in the
                        // FeedException. Every other throwable, such as a timeout or a parse
                        // failure, gets the fallback code 10000. The original throwable is kept as
                        // the cause in both cases.
                        if (t instanceof HttpException) {
                            allFeedNotificationListEmitter.onError(new FeedException(t, ((HttpException) t).code(), t.getMessage()));
                        } else {
                            allFeedNotificationListEmitter.onError(new FeedException(t, 10000, t.getMessage()));
                        }
                    }
                });
    }

    /**
     * Deletion succeeds only when the response status string equals SUCCESS; any other status
     * becomes a FeedException with code 10000. Errors from the repository call itself pass
     * downstream unwrapped, unlike the Single-based reads, which always wrap them in
     * FeedException.
     */
    public Completable deleteFeed(DeleteFeedQuery deleteFeedQuery) {
        return aktivoApiRepository.deleteFeed(deleteFeedQuery.getFeedId())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * Passes the server's FeedEmbeddedResponse through unchanged, with no schema conversion,
     * unlike getFeedList.
     */
    public Single<FeedEmbeddedResponse> getCommentsLikesList(FeedDetailsQuery feedDetailsQuery) {
        return Single.create(emitter ->
                getCommentsLikesListEmitter(feedDetailsQuery, emitter));
    }

    /**
     * Follows the same subscribe-and-forward pattern as getAllFeedNotificationEmitter: the
     * Disposable is handed over in onSubscribe and errors are wrapped the same way.
     */
    @SuppressLint("CheckResult")
    private void getCommentsLikesListEmitter(FeedDetailsQuery feedDetailsQuery, SingleEmitter<FeedEmbeddedResponse> commentsLikesListSingleEmitter) {

        // Only the feed id from the query is sent.
        aktivoApiRepository.getCommentsLikesList(feedDetailsQuery.getFeedId())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<FeedEmbeddedResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        commentsLikesListSingleEmitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull FeedEmbeddedResponse feedEmbeddedResponse) {
                        if (feedEmbeddedResponse != null) {
                            commentsLikesListSingleEmitter.onSuccess(feedEmbeddedResponse);
                        } else {
                            commentsLikesListSingleEmitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        if (t instanceof HttpException) {
                            commentsLikesListSingleEmitter.onError(new FeedException(t, ((HttpException) t).code(), t.getMessage()));
                        } else {
                            commentsLikesListSingleEmitter.onError(new FeedException(t, 10000, t.getMessage()));
                        }
                    }
                });

    }

    /**
     * Converts each CommentSchema into a Comment field by field, keeping server order. The result
     * is a new list, so adding to it or removing from it does not change the schema list.
     */
    private List<Comment> getCommentsList(ArrayList<CommentSchema> commentSchemaList) {
        List<Comment> commentsList = new ArrayList<>();
        for (CommentSchema commentSchema : commentSchemaList) {

            Comment comment = new Comment(
                    commentSchema.getId(),
                    commentSchema.getUserId(),
                    commentSchema.getName(),
                    commentSchema.getPhoto(),
                    commentSchema.getSocialFeedId(),
                    commentSchema.getFeedbackType(),
                    commentSchema.getCreatedAt(),
                    commentSchema.getComment()

            );
            commentsList.add(comment);
        }
        return commentsList;
    }

    /**
     * Fetches one page of the social feed and converts it to Feed models, using the locally stored
     * user id to set the liked flags. An empty page is reported as an error, so a caller paging
     * past the last page receives onError instead of an empty list.
     */
    public Single<List<Feed>> getFeedList(SocialFeedQuery socialFeedQuery) {

        return Single.create(emitter ->
                getFeedListEmitter(socialFeedQuery, emitter));
    }

    /**
     * Same pattern as the other emitter helpers; only the payload check and the conversion differ.
     */
    @SuppressLint("CheckResult")
    private void getFeedListEmitter(SocialFeedQuery socialFeedQuery, SingleEmitter<List<Feed>> feedListEmitter) {

        // The page number is passed as given. This call pages by number, whereas the notification
        // calls page by offset and size.
        aktivoApiRepository.getFeedList(socialFeedQuery.getUserId(), socialFeedQuery.getPageNumber())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<FeedSchema>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        feedListEmitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<FeedSchema> feedSchemaList) {

                        // Both null and empty lists fail here with code 10000, which is stricter
                        // than the notification lists, where an empty list succeeds.
                        if (feedSchemaList != null && !feedSchemaList.isEmpty()) {
                            // The user id is read when the response arrives, not when the request
                            // starts, so if the stored id changes in between, the liked flags
                            // follow the new value.
                            feedListEmitter.onSuccess(getFeedListFromSchema(feedSchemaList, localRepository.getUserId()));

                        } else {
                            feedListEmitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable t) {

                        if (t instanceof HttpException) {
                            feedListEmitter.onError(new FeedException(t, ((HttpException) t).code(), t.getMessage()));
                        } else {
                            feedListEmitter.onError(new FeedException(t, 10000, t.getMessage()));
                        }
                    }

                });
    }

    /**
     * Builds one Feed per schema in server order. Counts arrive as strings and are parsed here;
     * comments and social media go through their helpers, and the liked flag comes from
     * getUserLikeStatus.
     */
    private List<Feed> getFeedListFromSchema(List<FeedSchema> feedSchemaList, String userId) {
        List<Feed> feedList = new ArrayList<>();
        for (FeedSchema feedSchema : feedSchemaList) {

            int likesCount = 0;
            int commentsCount = 0;
            // Null or empty count strings give 0. Likes are parsed before comments, so a bad likes
            // value leaves both at 0: likes "abc" with comments "5" gives 0 and 0, while likes
            // "12" with comments "x" gives 12 and 0.
            try {
                likesCount = feedSchema.getLikesCount() != null && !feedSchema.getLikesCount().isEmpty() ? Integer.parseInt(feedSchema.getLikesCount()) : 0;
                commentsCount = feedSchema.getCommentsCount() != null && !feedSchema.getCommentsCount().isEmpty() ? Integer.parseInt(feedSchema.getCommentsCount()) : 0;
            } catch (Exception e) {
                String likesCountStr = feedSchema.getLikesCount();
                String commentsCountStr = feedSchema.getCommentsCount();


            }
            List<Comment> commentsList = getCommentsList(feedSchema.getComments());
            List<SocialMedia> socialMediaList = getSocialMediaList(feedSchema.getSocialMedia());
            // A post takes its media type from its first social media entry, and a post with no
            // entries is treated as Status. For example, entries [Image, Video] give Image.
            MediaTypeEnum mediaTypeEnum = !socialMediaList.isEmpty() ? socialMediaList.get(0).getMediaType() : MediaTypeEnum.Status;

            Feed feed = new Feed(
                    feedSchema.getId(),
                    feedSchema.getCaptionTitle(),
                    feedSchema.getMemberId(),
                    feedSchema.getName(),
                    feedSchema.getPhoto(),
                    feedSchema.getDepartment(),
                    feedSchema.getCreatedAt(),
                    getUserLikeStatus(feedSchema.getLikesList(), userId),
                    likesCount,
                    commentsCount,
                    commentsList,
                    socialMediaList,
                    mediaTypeEnum
            );
            feedList.add(feed);
        }

        return feedList;
    }

    /**
     * Returns true as soon as any like's member id equals userId; a null likes list or no match
     * gives false. userId is the receiver of equals, so it must not be null when the list is
     * non-empty.
     */
    private boolean getUserLikeStatus(ArrayList<LikeSchema> likesList, String userId) {
        if (likesList != null) {
            for (LikeSchema likeSchema : likesList) {
                if (userId.equals(likeSchema.getMemberId()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Maps each SocialMediaSchema to a SocialMedia in order. The media type string goes through
     * getMediaTypeEnum, and the file, size and link preview fields are copied as given.
     */
    private List<SocialMedia> getSocialMediaList(ArrayList<SocialMediaSchema> socialMediaSchemaList) {
        List<SocialMedia> socialMediaList = new ArrayList<>();

        for (SocialMediaSchema socialMediaSchema : socialMediaSchemaList) {

            SocialMedia socialMedia = new SocialMedia(
                    socialMediaSchema.getId(),
                    socialMediaSchema.getSocialTimelineId(),
                    getMediaTypeEnum(socialMediaSchema.getMediaType()),
                    socialMediaSchema.getFile(),
                    socialMediaSchema.getFilePath(),
                    socialMediaSchema.getWidth(),
                    socialMediaSchema.getHeight(),
                    socialMediaSchema.getLinkUrl(),
                    socialMediaSchema.getLinkImage(),
                    socialMediaSchema.getLinkTitle(),
                    socialMediaSchema.getLinkDescription(),
                    socialMediaSchema.getLinkHost()

            );

            socialMediaList.add(socialMedia);
        }

        return socialMediaList;
    }

    /**
     * Matches exactly: "Image" gives Image, but "image", "IMAGE" or any value not listed falls
     * through to Loading.
     */
    private MediaTypeEnum getMediaTypeEnum(String mediaType) {
        switch (mediaType) {
            case MEDIA_TYPE_LINK:
                return MediaTypeEnum.Link;
            case MEDIA_TYPE_IMAGE:
                return MediaTypeEnum.Image;
            case MEDIA_TYPE_VIDEO:
                return MediaTypeEnum.Video;
            case MEDIA_TYPE_STATUS:
                return MediaTypeEnum.Status;

            default:
                return MediaTypeEnum.Loading;
        }
    }

    /**
     * Emits the total from the server's notification metadata as the unread count; each
     * subscription makes a new request.
     */
    public Single<Integer> getUnreadNotificationCount(UnreadNotificationCountQuery unreadNotificationCountQuery) {

        return Single.create(emitter ->
                getUnreadNotificationCountEmitter(unreadNotificationCountQuery, emitter));
    }

    /**
     * Same subscribe-and-forward pattern as the other emitter helpers, with a null Metadata turned
     * into code 10000.
     */
    @SuppressLint("CheckResult")
    private void getUnreadNotificationCountEmitter(UnreadNotificationCountQuery unreadNotificationCountQuery, SingleEmitter<Integer> unreadCountEmitter) {

        aktivoApiRepository.getUnreadNotificationCount(unreadNotificationCountQuery.getUserId())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<Metadata>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        unreadCountEmitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull Metadata metadata) {
                        if (metadata != null) {
                            unreadCountEmitter.onSuccess(getUnreadNotificationCountFromSchema(metadata));
                        } else {
                            unreadCountEmitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        if (t instanceof HttpException) {
                            unreadCountEmitter.onError(new FeedException(t, ((HttpException) t).code(), t.getMessage()));
                        } else {
                            unreadCountEmitter.onError(new FeedException(t, 10000, t.getMessage()));
                        }
                    }
                });
    }


    /**
     * Returns metadata.getTotal() exactly as received, with no filtering or arithmetic applied.
     */
    private Integer getUnreadNotificationCountFromSchema(Metadata metadata) {
        return metadata.getTotal();
    }

    /**
     * Public, unlike the other emitter helpers, so any SingleEmitter can be driven with it;
     * getFeedNotifications is the wrapper that creates one. The query's read flag is forwarded, so
     * the same helper serves both read and unread lists.
     */
    public void getFeedNotificationEmitter(NotificationsListQuery notificationsListQuery, SingleEmitter<List<FeedNotificationMetadata>> feedListEmitter) {

        aktivoApiRepository.getNotifications(notificationsListQuery.getUserId(), notificationsListQuery.getOffset(), notificationsListQuery.getPageSize(), notificationsListQuery.isRead())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<LikeResponseData>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        feedListEmitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<LikeResponseData> likeResponseDataList) {
                        // As in the all-notifications read, only null fails; an empty page
                        // succeeds with an empty list.
                        if (likeResponseDataList != null) {
                            feedListEmitter.onSuccess(getFeedNotificationFromSchema(likeResponseDataList));

                        } else {
                            feedListEmitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        if (t instanceof HttpException) {
                            feedListEmitter.onError(new FeedException(t, ((HttpException) t).code(), t.getMessage()));
                        } else {
                            feedListEmitter.onError(new FeedException(t, 10000, t.getMessage()));
                        }
                    }
                });
    }

    /**
     * Deferred like the other reads: the request runs on each subscription, not when this method
     * is called.
     */
    public Single<List<FeedNotificationMetadata>> getFeedNotifications(NotificationsListQuery notificationsListQuery) {
        return Single.create(emitter ->
                getFeedNotificationEmitter(notificationsListQuery, emitter));
    }

    /**
     * Copies each LikeResponseData into a FeedNotificationMetadata in the same order, keeping
     * body, id, icon, timestamps, payload, sender and body details. Both the paged read and the
     * all-notifications read use it.
     */
    private List<FeedNotificationMetadata> getFeedNotificationFromSchema(List<LikeResponseData> likeResponseList) {

        List<FeedNotificationMetadata> notificationList = new ArrayList<>();
        for (LikeResponseData response : likeResponseList) {
            FeedNotificationMetadata notificationFeedSchema = new FeedNotificationMetadata(
                    response.getBody(),
                    response.get_id(),
                    response.getIcon_url(),
                    response.getCreated_at(),
                    response.getRead_at(),
                    response.getPayload(),
                    response.getFrom(),
                    response.getBody_details()
            );
            notificationList.add(notificationFeedSchema);
        }
        return notificationList;
    }

    /**
     * Hides one timeline post for the given user by sending the Hide feedback type with the
     * timeline id; success follows the SUCCESS status rule.
     */
    public Completable hideFeed(HideFeedQuery hideFeedQuery) {

        return aktivoApiRepository.hideFeed(hideFeedQuery.getUserId(), hideFeedQuery.getSocialTimelineId(), FEEDBACK_TYPE_HIDE)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * The status enum becomes the Like or Unlike string, and an empty string is sent as the fourth
     * argument.
     */
    public Completable likeOrUnlikeAFeed(FeedLikeDisLikeQuery feedLikeDisLikeQuery) {
        return aktivoApiRepository.callPostLikeUnLikeApi(feedLikeDisLikeQuery.getUserId(), feedLikeDisLikeQuery.getFeedId(), getValueOfFeedStatusEnum(feedLikeDisLikeQuery.getStatus()), "")
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * Success is judged by non-null response data, not by the status string the other writes
     * check. A response that has data but a status other than "1" still completes, and one with a
     * "1" status but no data fails with code 10000.
     */
    public Completable markNotificationAsRead(MarkNotificationReadQuery markNotificationReadQuery) {
        return aktivoApiRepository.markNotificationAsRead(markNotificationReadQuery.getUserId(), markNotificationReadQuery.getNotificationId(), markNotificationReadQuery.isRead())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getData() != null) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Error in read notification"), 10000, "Error in read notification"));
                    }
                }));
    }

    /**
     * Sends the comment text under the Comment feedback type for the given feed and user.
     */
    public Completable postCommentToFeed(FeedPostCommentQuery feedPostCommentQuery) {
        return aktivoApiRepository.callPostComment(feedPostCommentQuery.getUserId(), feedPostCommentQuery.getFeedId(), FEEDBACK_TYPE, feedPostCommentQuery.getComment())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * The null check, size check, optional compression and extension check all run when this
     * method is called, on the caller's thread, not when the Completable is subscribed. Only the
     * upload itself waits for subscription, and a failed check returns a Completable that emits
     * its error on subscription.
     */
    public Completable postImageFeed(PostImageFeedQuery postImageFeedQuery) {
        File file = postImageFeedQuery.getFile();
        if (file == null)
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Image file is null"), 10000, "Image file is null")));

        // Integer division rounds down. A file of 1,024,000 bytes gives 1000 and is sent as is,
        // while 1,025,024 bytes gives 1001 and is compressed; the path compressImage returns
        // becomes the file that is uploaded.
        File fileNeedToUpload;

        // Images above the size threshold are compressed before upload
        if (file.length() / 1024 > THRESHOLD_FILE_SIZE_UPLOAD_IN_KB) {
            ImageCompression imageCompression = new ImageCompression(context);
            String path = imageCompression.compressImage(file.getAbsolutePath());
            fileNeedToUpload = new File(path);
        } else {
            fileNeedToUpload = file;
        }

        // The extension comes from the original file's path, from its last dot to the end.
        // /sdcard/pic.jpeg gives ".jpeg". With no dot, lastIndexOf returns -1, Math.max raises it
        // to 0, and the whole path is compared, which matches no extension. A dot in a folder
        // name, as in /data/a.b/photo, gives ".b/photo", which is rejected.
        String fileExtension = file.getAbsolutePath().substring(Math.max(0, file.getAbsolutePath().lastIndexOf(".")));

        // Compression has already run by this point, so a large file with an unaccepted extension
        // is compressed first and then rejected here.
        if (isImageFile(fileExtension)) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileNeedToUpload);
            // The file goes in the form part named image_0, with its absolute path as the
            // filename. User id and caption travel as separate text/plain parts.
            MultipartBody.Part body = MultipartBody.Part.createFormData("image_0", fileNeedToUpload.getAbsolutePath(), requestFile);
            RequestBody requestUserId =
                    RequestBody.create(
                            MediaType.parse("text/plain"), postImageFeedQuery.getUserId());
            RequestBody requestText =
                    RequestBody.create(
                            MediaType.parse("text/plain"), postImageFeedQuery.getText());


            // Same status rule as the other writes: only SUCCESS completes.
            return aktivoApiRepository.postImageFeed(requestUserId, requestText, body)
                    .subscribeOn(appSchedulerProvider.io())
                    .observeOn(appSchedulerProvider.io())
                    .map(apiResponse -> apiResponse)
                    .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                        if (apiResponse.getStatus().equals(SUCCESS)) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                        }
                    }));
        } else {
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Image file format is not accepted"), 10000, "Image file format is not accepted")));
        }

    }

    /**
     * Every link preview field is taken from the query and sent as is; this method neither fetches
     * nor checks the link.
     */
    public Completable postLinkFeed(PostLinkFeedQuery postLinkFeedQuery) {

        return aktivoApiRepository.postLinkFeed(postLinkFeedQuery.getUserId(), postLinkFeedQuery.getText(), postLinkFeedQuery.getLinkImage(),
                postLinkFeedQuery.getLinkTitle(), postLinkFeedQuery.getLinkHost(), postLinkFeedQuery.getLinkDescription(), postLinkFeedQuery.getLink())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * Posts text only; no multipart body or file handling is involved, so nothing runs before
     * subscription.
     */
    public Completable postTextFeed(PostTextFeedQuery postTextFeedQuery) {
        return aktivoApiRepository.postTextFeed(postTextFeedQuery.getUserId(), postTextFeedQuery.getText())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * Videos are never compressed; a file over the video threshold fails straight away. With
     * integer division, 10,732,543 bytes gives 10480 and passes, while 10,732,544 bytes gives
     * 10481 and fails. Like the image path, these checks run when the method is called.
     */
    public Completable postVideoFeed(PostVideoFeedQuery postVideoFeedQuery) {
        File file = postVideoFeedQuery.getFile();
        if (file == null)
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Video file is null"), 10000, "Video file is null")));

        if (file.length() / 1024 > THRESHOLD_FILE_SIZE_VIDEO_UPLOAD_IN_KB)
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Video file size exceeded"), 10000, "Video file size exceeded")));

        // Same extension rule as for images and also case-sensitive, so "clip.mp4" passes and
        // "clip.MP4" is rejected.
        String fileExtension = file.getAbsolutePath().substring(Math.max(0, file.getAbsolutePath().lastIndexOf(".")));

        if (isVideoFile(fileExtension)) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The original file is uploaded under the part name video_0, with its absolute path as
            // the filename.
            MultipartBody.Part body = MultipartBody.Part.createFormData("video_0", file.getAbsolutePath(), requestFile);
            RequestBody requestUserId =
                    RequestBody.create(
                            MediaType.parse("text/plain"), postVideoFeedQuery.getUserId());
            RequestBody requestText =
                    RequestBody.create(
                            MediaType.parse("text/plain"), postVideoFeedQuery.getText());


            return aktivoApiRepository.postVideoFeed(requestUserId, requestText, body)
                    .subscribeOn(appSchedulerProvider.io())
                    .observeOn(appSchedulerProvider.io())
                    .map(apiResponse -> apiResponse)
                    .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                        if (apiResponse.getStatus().equals(SUCCESS)) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                        }
                    }));
        } else {
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Video file format is not accepted"), 10000, "Video file format is not accepted")));
        }

    }

    /**
     * Sends both member ids, the mapped category, the fixed HIDE_THIS_POST text, the user's
     * message and the Report feedback type. An unmapped category is sent as an empty string rather
     * than stopping the call.
     */
    public Completable reportUser(ReportUserQuery reportUserQuery) {
        return aktivoApiRepository.reportUser(reportUserQuery.getActionTakenMemberId(), reportUserQuery.getMemberId(), getReportCategory(reportUserQuery.getReportCategory()), HIDE_THIS_POST, reportUserQuery.getReportMessage(), FEEDBACK_TYPE_REPORT)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * Unfollows memberId on behalf of actionTakenMemberId, using the Unfollow feedback type.
     */
    public Completable unFollowUser(UnFollowUserQuery unFollowUserQuery) {
        return aktivoApiRepository.unFollowUser(unFollowUserQuery.getActionTakenMemberId(), unFollowUserQuery.getMemberId(), FEEDBACK_TYPE_UNFOLLOW)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * Edits an existing link post, which is addressed by social id rather than user id; the
     * preview fields are sent as given.
     */
    public Completable updateFeedLink(UpdateFeedLinkQuery updateFeedLinkQuery) {
        return aktivoApiRepository.updateFeedLink(updateFeedLinkQuery.getSocialId(), updateFeedLinkQuery.getText(), updateFeedLinkQuery.getLinkImage(),
                updateFeedLinkQuery.getLinkTitle(), updateFeedLinkQuery.getLinkHost(), updateFeedLinkQuery.getLinkDescription(), updateFeedLinkQuery.getLink())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * Replaces the text of the post with the given social id; same status rule as the other
     * writes.
     */
    public Completable updateFeedText(UpdateTextFeedQuery updateTextFeedQuery) {
        return aktivoApiRepository.updateFeedText(updateTextFeedQuery.getSocialId(), updateTextFeedQuery.getText())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }


    /**
     * Sends an empty string as the third argument, together with the social id, the new text and
     * the social media id.
     */
    public Completable updateFeedWithoutImageOrVideo(UpdateFeedWithoutImageOrVideoQuery updateFeedWithoutImageOrVideoQuery) {
        return aktivoApiRepository.updateFeedWithoutImageOrVideo(updateFeedWithoutImageOrVideoQuery.getSocialId(), updateFeedWithoutImageOrVideoQuery.getText(), "",
                updateFeedWithoutImageOrVideoQuery.getSocialMediaId())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map(apiResponse -> apiResponse)
                .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                    if (apiResponse.getStatus().equals(SUCCESS)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                    }
                }));
    }

    /**
     * Mirrors postImageFeed, with the same call-time checks, the same compression threshold and
     * extension list, and the same image_0 part, but calls the update endpoint.
     */
    public Completable updateImageFeed(UpdateImageFeedQuery updateImageFeedQuery) {
        File file = updateImageFeedQuery.getFile();
        if (file == null)
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Image file is null"), 10000, "Image file is null")));

        File fileNeedToUpload;

        // Images above the size threshold are compressed before upload
        if (file.length() / 1024 > THRESHOLD_FILE_SIZE_UPLOAD_IN_KB) {
            ImageCompression imageCompression = new ImageCompression(context);
            String path = imageCompression.compressImage(file.getAbsolutePath());
            fileNeedToUpload = new File(path);
        } else {
            fileNeedToUpload = file;
        }

        String fileExtension = file.getAbsolutePath().substring(Math.max(0, file.getAbsolutePath().lastIndexOf(".")));

        if (isImageFile(fileExtension)) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileNeedToUpload);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image_0", fileNeedToUpload.getAbsolutePath(), requestFile);
            // This part carries the social id of the post being edited, not a user id.
            RequestBody requestSocialId =
                    RequestBody.create(
                            MediaType.parse("text/plain"), updateImageFeedQuery.getSocialId());
            RequestBody requestText =
                    RequestBody.create(
                            MediaType.parse("text/plain"), updateImageFeedQuery.getText());


            return aktivoApiRepository.updateImageFeed(requestSocialId, requestText, body)
                    .subscribeOn(appSchedulerProvider.io())
                    .observeOn(appSchedulerProvider.io())
                    .map(apiResponse -> apiResponse)
                    .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                        if (apiResponse.getStatus().equals(SUCCESS)) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                        }
                    }));
        } else {
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Image file format is not accepted"), 10000, "Image file format is not accepted")));
        }
    }

    /**
     * Mirrors postVideoFeed: no compression, the same 10480 KB limit and extension list, and the
     * same video_0 part, sent to the update endpoint.
     */
    public Completable updateVideoFeed(UpdateVideoFeedQuery updateVideoFeedQuery) {
        File file = updateVideoFeedQuery.getFile();
        if (file == null)
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Video file is null"), 10000, "Video file is null")));

        if (file.length() / 1024 > THRESHOLD_FILE_SIZE_VIDEO_UPLOAD_IN_KB)
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Video file size exceeded"), 10000, "Video file size exceeded")));

        String fileExtension = file.getAbsolutePath().substring(Math.max(0, file.getAbsolutePath().lastIndexOf(".")));

        if (isVideoFile(fileExtension)) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("video_0", file.getAbsolutePath(), requestFile);
            // This part carries the social id of the post being edited, not a user id.
            RequestBody requestSocialId =
                    RequestBody.create(
                            MediaType.parse("text/plain"), updateVideoFeedQuery.getSocialId());
            RequestBody requestText =
                    RequestBody.create(
                            MediaType.parse("text/plain"), updateVideoFeedQuery.getText());


            return aktivoApiRepository.updateVideoFeed(requestSocialId, requestText, body)
                    .subscribeOn(appSchedulerProvider.io())
                    .observeOn(appSchedulerProvider.io())
                    .map(apiResponse -> apiResponse)
                    .flatMapCompletable(apiResponse -> Completable.create(emitter -> {
                        if (apiResponse.getStatus().equals(SUCCESS)) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(new FeedException(new Throwable("Feed data is null"), 10000, "Feed data is null"));
                        }
                    }));
        } else {
            return Completable.create(emitter ->
                    emitter.onError(new FeedException(new Throwable("Video file format is not accepted"), 10000, "Video file format is not accepted")));
        }

    }


    /**
     * Accepted image extensions, lowercase and including the leading dot; ".webp" or ".JPG"
     * returns false.
     */
    private boolean isImageFile(String fileExtension) {
        return fileExtension.equals(".jpg") || fileExtension.equals(".png") || fileExtension.equals(".jpeg") || fileExtension.equals(".gif");
    }

    /**
     * Accepted video extensions, lowercase only; ".mkv" or ".MP4" returns false.
     */
    private boolean isVideoFile(String fileExtension) {
        return fileExtension.equals(".3gp") || fileExtension.equals(".avi") || fileExtension.equals(".flv") || fileExtension.equals(".wmv") || fileExtension.equals(".mov") || fileExtension.equals(".swf") || fileExtension.equals(".mp4");
    }

    /**
     * Only FeedStatusEnum.Like maps to "Like"; every other value, including null, maps to
     * "Unlike".
     */
    private String getValueOfFeedStatusEnum(FeedStatusEnum status) {
        String value;
        if (status == FeedStatusEnum.Like) {
            value = LIKE;
        } else {
            value = UNLIKE;
        }
        return value;

    }

    /**
     * InappropriateContent and Spam map to their display strings; any other value, including null,
     * yields an empty category.
     */
    private String getReportCategory(ReportUserQuery.ReportCategory reportCategory) {
        String category = "";
        if (reportCategory == ReportUserQuery.ReportCategory.InappropriateContent) {
            category = InappropriateContent;
        } else if (reportCategory == ReportUserQuery.ReportCategory.Spam) {
            category = Spam;
        }

        return category;
    }
}
