/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Single that performs the
 * HTTP call when subscribed. Most replies are parsed into ApiResponse with the payload type as T,
 * and a raw ApiResponse leaves the payload untyped. getLeaderboard parses LeaderboardResponse
 * directly, and syncFitnessSessionData keeps the Retrofit Response. Form-encoded methods send
 * @Field values as URL-encoded form fields, multipart methods send RequestBody parts, and @Body
 * methods serialise the object with the configured converter.
 */
package com.dravatro.aktivocore.network.sources;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.dravatro.aktivocore.data.models.challenge.Enroll;
import com.dravatro.aktivocore.data.models.schemas.UserSchema;
import com.dravatro.aktivocore.data.models.schemas.challenge.ChallengeSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.FeedDetailsSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.FeedSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.LikeResponseData;
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.ConnectedDeviceDataSchema;
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.CreateValidicUserSchema;
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.CurrentGameDataSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.dailypoints.RGPDailyPointsSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.rewards.RewardsDataSchema;
import com.dravatro.aktivocore.data.models.schemas.risegame.weeklypoints.RGPWeeklyPointsSchema;
import com.dravatro.aktivocore.data.models.userprofile.profilequestions.schemas.ProfileQuestionsDataSchema;
import com.dravatro.aktivocore.data.models.userprofile.schemas.UserProfileSchema;
import com.dravatro.aktivocore.data.models.vademecum.schemas.VadeMecumJobListSchema;
import com.dravatro.aktivocore.data.models.vademecum.schemas.VadeMecumJobSchema;
import com.dravatro.aktivocore.network.ApiResponse;
import com.dravatro.aktivocore.network.LeaderboardResponse;
import com.dravatro.aktivocore.network.SuccessResponse;
import com.dravatro.aktivocore.network.data.dto.CanonicalActivityDTO;
import com.dravatro.aktivocore.network.data.response.CreateCanonicalActivityResponse;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiSource {
    /**
     * Posts the client id, secret and grant type as form fields and wraps the resulting UserSchema
     * in ApiResponse, unlike TokenSource's unwrapped token calls.
     */
    @POST("oath/token")
    @FormUrlEncoded
    Single<ApiResponse<UserSchema>> authenticateUser(@Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType);

    /**
     * With a raw ApiResponse, only status, _meta and _embedded are typed; any data payload stays
     * generic.
     */
    @FormUrlEncoded
    @POST("logOut")
    Single<ApiResponse> invalidateUser(@Field("member_id") String userId);

    @FormUrlEncoded
    @POST("postDisplayProfile")
    Single<ApiResponse<UserProfileSchema>> getUserProfile(@Field("member_id") String userId);

    /**
     * Each map entry becomes one form field. Retrofit converts values with toString and rejects a
     * null map, null keys and null values.
     */
    @FormUrlEncoded
    @POST("postUpdateProfile")
    Single<ApiResponse> updateUserProfile(@FieldMap Map<String, Object> updatedUserProfileSet);

    /**
     * Uses the same endpoint as updateUserProfile but as multipart, so an image part can travel
     * with the text parts. Each map key names a part.
     */
    @Multipart
    @POST("postUpdateProfile")
    Single<ApiResponse> updateProfileWithPic(@PartMap Map<String, RequestBody> updatedUserProfileSet, @Part MultipartBody.Part profileImage);

    @FormUrlEncoded
    @POST("postListSocial")
    Single<ApiResponse<List<FeedSchema>>> getFeedList(@Field("member_id") String userId, @Field("page") int pageNum);

    @FormUrlEncoded
    @POST("postSocialFeedback")
    Single<ApiResponse> callPostLikeUnLikeApi(@Field("member_id") String userId, @Field("social_id") String feedId, @Field("feedback_type") String type, @Field("comment") String emptyComment);

    @FormUrlEncoded
    @POST("postSocialFeedback")
    Single<ApiResponse> callPostComment(@Field("member_id") String userId, @Field("social_id") String feedId, @Field("feedback_type") String type, @Field("comment") String comment);

    /**
     * There are three postSocial variants: plain text here, a multipart upload with one media
     * part, and a link post whose image, title, host and description are supplied by the caller.
     */
    @FormUrlEncoded
    @POST("postSocial")
    Single<ApiResponse> callPostUploadStatus(@Field("member_id") String userId, @Field("text") String postText);

    @Multipart
    @POST("postSocial")
    Single<ApiResponse> callPostUploadImageOrVideo(@Part("member_id") RequestBody userId, @Part("text") RequestBody postText, @Part MultipartBody.Part imageOrVideo);

    @FormUrlEncoded
    @POST("postSocial")
    Single<ApiResponse> callPostUploadLink(@Field("member_id") String userId, @Field("text") String postText, @Field("link_image") String image, @Field("link_title") String title, @Field("link_host") String host, @Field("link_description") String description, @Field("link") String actualLink);

    /**
     * The four postEditPost variants differ only in the fields they send. This one adds image_0
     * and social_media_id beside the text; the others send text alone, a new media part, or link
     * details.
     */
    @FormUrlEncoded
    @POST("postEditPost")
    Single<ApiResponse> updateFeedWithoutImageOrVideo(@Field("social_id") String feedId, @Field("text") String postText, @Field("image_0") String emptyImageString, @Field("social_media_id") String emptySoicalMediaId);

    @FormUrlEncoded
    @POST("postEditPost")
    Single<ApiResponse> updateFeedText(@Field("social_id") String feedId, @Field("text") String postText);

    @Multipart
    @POST("postEditPost")
    Single<ApiResponse> updateFeedImageOrVideo(@Part("social_id") RequestBody feedId, @Part("text") RequestBody postText, @Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("postEditPost")
    Single<ApiResponse> updateFeedLink(@Field("social_id") String feedId, @Field("text") String postText, @Field("link_image") String image, @Field("link_title") String title, @Field("link_host") String host, @Field("link_description") String description, @Field("link") String actualLink);

    @FormUrlEncoded
    @POST("postDeletePost")
    Single<ApiResponse> deleteFeed(@Field("social_id") String postId);

    /**
     * reportUser, unFollowUser and hideFeed share postSocialTakeAction. The type field selects the
     * action, and the other fields say who acts and on which member or timeline entry.
     */
    @FormUrlEncoded
    @POST("postSocialTakeAction")
    Single<ApiResponse> reportUser(@Field("action_taken_member_id") String userId, @Field("member_id") String reportedMember, @Field("report_category") String category, @Field("report_subcategory") String subCategory, @Field("report_message") String message, @Field("type") String type);

    @FormUrlEncoded
    @POST("postSocialTakeAction")
    Single<ApiResponse> unFollowUser(@Field("action_taken_member_id") String userId, @Field("member_id") String unFollowingUser, @Field("type") String type);

    @FormUrlEncoded
    @POST("postSocialTakeAction")
    Single<ApiResponse> hideFeed(@Field("action_taken_member_id") String userId, @Field("social_timeline_id") String feedId, @Field("type") String type);

    /**
     * Uses the same response type as syncFitnessSessionData below, which submits activities under
     * the same member query parameter.
     */
    @GET("api/v2/physicallifestyle/scoreprocessor/jobs/status")
    Single<ApiResponse<CreateCanonicalActivityResponse>> checkSyncFitnessSessionDataStatus(@Query("member") String userUuid, @Query("jobId") String processId);

    /**
     * Returns the bare Retrofit Response instead of ApiResponse. A non-2xx reply therefore arrives
     * as a value carrying its code, instead of failing the Single with an HttpException as the
     * ApiResponse endpoints do.
     */
    @POST("api/v2/physicallifestyle/canonical/saveActivities")
    Single<Response<CreateCanonicalActivityResponse>> syncFitnessSessionData(@Query("member") String userUuid, @Body CanonicalActivityDTO reqBody);

    /**
     * ApiResponse<Void> expects no data payload, and the JsonObject is serialised as the request
     * body.
     */
    @POST("api/wellbeing/sync")
    Single<ApiResponse<Void>> syncSupplementaryFitnessData(@Body JsonObject reqBody);

    @GET("api/games")
    Single<ApiResponse<CurrentGameDataSchema>> getCurrentRiseGame();

    /**
     * queryType is fixed in the relative URL, and Retrofit appends startDate and endDate after it;
     * gameId fills the path segment.
     */
    @GET("api/games/{gameId}/gamepoints?queryType=dailyData")
    Single<ApiResponse<List<RGPDailyPointsSchema>>> getDailyRiseGamePoints(@Path("gameId") String gameId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * Like the daily call, but it asks for the weekly breakdown and parses a list of weekly
     * entries.
     */
    @GET("api/games/{gameId}/gamepoints?queryType=weeklyDataBreakdown")
    Single<ApiResponse<List<RGPWeeklyPointsSchema>>> getWeeklyRiseGamePoints(@Path("gameId") String gameId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("api/games/{gameId}/rewards")
    Single<ApiResponse<RewardsDataSchema>> getRiseGameRewards(@Path("gameId") String gameId);

    @POST("api/personalize")
    Single<ApiResponse<PersonalizeSchema>> personalize(@Body JsonObject payload);

    /**
     * codes[] is fixed in the URL, so only the profileQuestions workflow is requested. The payload
     * is parsed as an ArrayList.
     */
    @GET("api/workflows?codes[]=profileQuestions")
    Single<ApiResponse<ArrayList<ProfileQuestionsDataSchema>>> getProfileQuestionsStatus();

    /**
     * getConnectedDevices and getFitnessTrackers issue identical GET requests to the same path and
     * parse the same schema.
     */
    @GET("api/users/{userId}/connectedDevices")
    Single<ApiResponse<ConnectedDeviceDataSchema>> getConnectedDevices(@Path("userId") String userId);

    @GET("api/users/{userId}/connectedDevices")
    Single<ApiResponse<ConnectedDeviceDataSchema>> getFitnessTrackers(@Path("userId") String userId);

    /**
     * The map is serialised as the PATCH body, so only the keys it holds are sent.
     */
    @PATCH("api/users/{userId}/connectedDevices")
    Single<ApiResponse<ConnectedDeviceDataSchema>> patchConnectedDevices(@Path("userId") String userId, @Body HashMap<String, Object> deviceId);

    @POST("api/deviceevents/logevents")
    Single<ApiResponse<SuccessResponse>> syncEvents(@Body JsonObject reqBody);

    /**
     * The Garmin and Fitbit connects send member_id as a form field, while the Oura Ring and
     * Google Fit connects post with no parameters. All four parse CreateValidicUserSchema.
     */
    @FormUrlEncoded
    @POST("api/garmin/connect")
    Single<ApiResponse<CreateValidicUserSchema>> createGarminUser(@Field("member_id") String userId);

    @POST("api/ouraring/connect")
    Single<ApiResponse<CreateValidicUserSchema>> createOuraRingUser();

    @FormUrlEncoded
    @POST("api/fitbit/connect")
    Single<ApiResponse<CreateValidicUserSchema>> createFitbitUser(@Field("member_id") String userId);


    @POST("api/googlefit/connect")
    Single<ApiResponse<CreateValidicUserSchema>> createGFitCloudUser();

    @GET("api/vademecum")
    Single<ApiResponse<VadeMecumJobListSchema>> getVadeMecumJobList();

    /**
     * The JsonObject becomes the PUT body for the job named in the path.
     */
    @PUT("api/vademecum/{jobId}")
    Single<ApiResponse<VadeMecumJobSchema>> updateVadeMecumJobStatus(@Path("jobId") String jobId, @Body JsonObject jobStatusData);

    @GET("api/reminder/configs")
    Single<ApiResponse> getReminderList();

    /**
     * Retrofit sends ended as the text "true" or "false".
     */
    @GET("api/users/{userId}/challenges")
    Single<ApiResponse<List<ChallengeSchema>>> getChallengeList(@Path("userId") String userId, @Query("ended") boolean ended);

    /**
     * excludes[]=leaderboard is fixed in the URL, so the leaderboard comes from getLeaderboard
     * instead.
     */
    @GET("api/users/{userId}/challenges/{challengeId}?excludes[]=leaderboard")
    Single<ApiResponse<ChallengeSchema>> getChallengeById(@Path("userId") String userId, @Path("challengeId") String challengeId);

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than appending
     * it to the base URL's path. Example: skip=20 and limit=10 ask for participants 21 to 30, the
     * third page of ten.
     */
    @GET("/api/users/{userId}/challenges/{challengeId}/leaderboard")
    Single<LeaderboardResponse> getLeaderboard(@Path("userId") String userId, @Path("challengeId") String challengeId, @Query("skip") int offset, @Query("limit") int limit);

    /**
     * The slash before the query stays in the URL, and include asks for likes and comments along
     * with the post.
     */
    @GET("api/social/posts/{feedId}/?include=likes,comments")
    Single<ApiResponse<FeedDetailsSchema>> getCommentsLikesList(@Path("feedId") String feedId);

    /**
     * The params map becomes the PATCH body.
     */
    @PATCH("api/users/{userId}/challenges/{challengeId}")
    Single<ApiResponse<Enroll>> enrollToChallenge(@Path("userId") String userId, @Path("challengeId") String challengeId, @Body HashMap<String, Object> params);

    /**
     * Three calls share this path. getNotifications adds an is_read filter to skip and limit,
     * getUnreadNotificationCount sends is_read and limit without skip and leaves data untyped, and
     * getAllNotifications omits is_read. Example: offset 0 with count 20 asks for the first twenty
     * entries.
     */
    @GET("api/users/{userId}/notifications")
    Single<ApiResponse<List<LikeResponseData>>> getNotifications(@Path("userId") String userId, @Query("skip") int offset, @Query("limit") int count, @Query("is_read") boolean includeUnreadNotifications);

    @GET("api/users/{userId}/notifications")
    Single<ApiResponse> getUnreadNotificationCount(@Path("userId") String userId, @Query("is_read") boolean includeUnreadNotifications, @Query("limit") int count);

    @GET("api/users/{userId}/notifications")
    Single<ApiResponse<List<LikeResponseData>>> getAllNotifications(@Path("userId") String userId, @Query("skip") int offset, @Query("limit") int count);

    /**
     * Both ids go in the path, and isRead is form-posted as "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/users/{userId}/notifications/{notificationId}/read")
    Single<ApiResponse> markNotificationAsRead(@Path("userId") String userId, @Path("notificationId") String notificationId, @Field("isRead") boolean isRead);

    /**
     * The PATCH body is whatever params holds, and the reply is parsed as a user profile.
     */
    @PATCH("api/users/{userId}")
    Single<ApiResponse<UserProfileSchema>> updateUserTimeZone(@Path("userId") String userId, @Body HashMap<String, Object> params);
}
