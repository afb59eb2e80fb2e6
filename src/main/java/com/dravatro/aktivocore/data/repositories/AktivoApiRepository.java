/*
 * Exposes the app's remote API calls, grouped by feature, as RxJava Singles built on one ApiSource
 * obtained from AktivoApiClient when the repository is constructed. Each method forwards its
 * arguments to the matching ApiSource call. Some return that Single unchanged, so callers receive
 * wrapper types such as ApiResponse or retrofit Response. Others add map with a new
 * ModeDispatchAdapter given a mode number, so callers receive the schema type directly. The map
 * step runs only on a successful emission; an error from the source passes through it unchanged.
 */
package com.dravatro.aktivocore.data.repositories;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.content.Context;

import com.dravatro.aktivocore.controllers.ModeDispatchAdapter;
import com.dravatro.aktivocore.data.models.challenge.Enroll;
import com.dravatro.aktivocore.data.models.schemas.challenge.ChallengeSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.FeedSchema;
import com.dravatro.aktivocore.data.models.schemas.feed.LikeResponseData;
import com.dravatro.aktivocore.data.models.schemas.feed.Metadata;
import com.dravatro.aktivocore.data.models.schemas.feed.response.FeedEmbeddedResponse;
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
import com.dravatro.aktivocore.network.AktivoApiClient;
import com.dravatro.aktivocore.network.ApiResponse;
import com.dravatro.aktivocore.network.LeaderboardResponse;
import com.dravatro.aktivocore.network.SuccessResponse;
import com.dravatro.aktivocore.network.data.request.CreateCanonicalActivityRequest;
import com.dravatro.aktivocore.network.data.response.CreateCanonicalActivityResponse;
import com.dravatro.aktivocore.network.sources.ApiSource;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class AktivoApiRepository {
    /**
     * Set once in the constructor and shared by every method below; the repository keeps no other
     * state.
     */
    private ApiSource aktivoApiSource;

    /**
     * The Context is used only to reach the client, and the source is fetched once here, so one
     * repository serves all later calls.
     */
    public AktivoApiRepository(Context context) {
        aktivoApiSource = AktivoApiClient.newInstance(context).getApiSourceClient();
    }

    // Challenge API's
    public Single<List<ChallengeSchema>> getChallengeList(String memberId, boolean isDashboard) {
        // Mode 7 is used wherever a method in this class returns a List: challenges here, and also
        // daily and weekly points, feeds and both notification lists.
        return aktivoApiSource.getChallengeList(memberId, isDashboard).map(new ModeDispatchAdapter(7));
    }

    public Single<ChallengeSchema> getChallengeById(String challengeId, String memberId) {
        // A single challenge uses its own mode, 11, which no other call in this class shares.
        return aktivoApiSource.getChallengeById(challengeId, memberId).map(new ModeDispatchAdapter(11));
    }

    public Single<LeaderboardResponse> getLeaderboard(String challengeId, String referenceDate, int page, int limit) {
        // Returned without map, so callers get the LeaderboardResponse as the source emits it.
        // Page and limit are forwarded with no bounds check.
        return aktivoApiSource.getLeaderboard(challengeId, referenceDate, page, limit);
    }

    public Single<Enroll> enrollToChallenge(String memberId, String challengeId, HashMap<String, Object> objectHashMap) {
        // The HashMap body is forwarded as given, and mode 5 turns the reply into an Enroll.
        return aktivoApiSource.enrollToChallenge(memberId, challengeId, objectHashMap).map(new ModeDispatchAdapter(5));
    }


    //RiseGame

    public Single<CurrentGameDataSchema> getRiseGame() {
        // Takes no user id and forwards to getCurrentRiseGame; mode 6 is used only here.
        return aktivoApiSource.getCurrentRiseGame().map(new ModeDispatchAdapter(6));
    }

    public Single<List<RGPDailyPointsSchema>> getDailyRiseGamePoints(String userId, String startDate, String endDate) {
        // Start and end dates are forwarded as unchecked strings, so callers must format them the
        // way the source expects. The same applies to the weekly variant below.
        return aktivoApiSource.getDailyRiseGamePoints(userId, startDate, endDate).map(new ModeDispatchAdapter(7));
    }

    public Single<List<RGPWeeklyPointsSchema>> getWeeklyRiseGamePoints(String userId, String startDate, String endDate) {
        return aktivoApiSource.getWeeklyRiseGamePoints(userId, startDate, endDate).map(new ModeDispatchAdapter(7));
    }

    public Single<RewardsDataSchema> getRiseGameRewards(String userId) {
        // Mode 3 is used only for rewards.
        return aktivoApiSource.getRiseGameRewards(userId).map(new ModeDispatchAdapter(3));
    }



    //Fitness Trackers

    public Single<ConnectedDeviceDataSchema> getFitnessTrackers(String userId) {
        // This call, getConnectedDevices and patchConnectedDevices reach different source
        // endpoints but share mode 8 and the ConnectedDeviceDataSchema result.
        return aktivoApiSource.getFitnessTrackers(userId).map(new ModeDispatchAdapter(8));
    }

    public Single<ApiResponse<CreateCanonicalActivityResponse>> checkSyncFitnessSessionDataStatus(String userId, String deviceId) {
        // Left unmapped, so the caller must unwrap the ApiResponse itself.
        return aktivoApiSource.checkSyncFitnessSessionDataStatus(userId, deviceId);
    }

    public Single<Response<CreateCanonicalActivityResponse>> syncFitnessSessionData(CreateCanonicalActivityRequest createCanonicalActivityRequest) {
        // Only the member id and the activity are taken from the request object. A null request
        // throws here, before any Single is built.
        return aktivoApiSource.syncFitnessSessionData(createCanonicalActivityRequest.getMemberId(), createCanonicalActivityRequest.getActivity());
    }

    public Single<ApiResponse<Void>> syncSupplementaryFitnessData(JsonObject jsonObject) {
        // The JsonObject is sent as built by the caller, and the Void payload means only the
        // wrapper's status is of use.
        return aktivoApiSource.syncSupplementaryFitnessData(jsonObject);
    }

    public Single<ConnectedDeviceDataSchema> getConnectedDevices(String userId) {
        return aktivoApiSource.getConnectedDevices(userId).map(new ModeDispatchAdapter(8));
    }

    public Single<ConnectedDeviceDataSchema> patchConnectedDevices(String userId, HashMap<String, Object> requestorFields) {
        // The requestorFields map is sent as the patch body without inspection.
        return aktivoApiSource.patchConnectedDevices(userId, requestorFields).map(new ModeDispatchAdapter(8));
    }

    public Single<ApiResponse<ArrayList<ProfileQuestionsDataSchema>>> getProfileQuestionsStatus() {
        return aktivoApiSource.getProfileQuestionsStatus();
    }

    //    Vade Mecum API's
    public Single<VadeMecumJobListSchema> getVadeMecumJobList() {
        // Mode 14 is used only for the job list.
        return aktivoApiSource.getVadeMecumJobList().map(new ModeDispatchAdapter(14));
    }

    public Single<VadeMecumJobSchema> updateVadeMecumJobStatus(String jobId, JsonObject energyGraphValues) {
        // Sends the JsonObject as the body for the job named by jobId, and maps the reply with
        // mode 12 to one VadeMecumJobSchema.
        return aktivoApiSource.updateVadeMecumJobStatus(jobId, energyGraphValues).map(new ModeDispatchAdapter(12));
    }

    //CreateFitBitUser

    public Single<CreateValidicUserSchema> createFitbitUser(String userId) {
        // All four account-creation calls here use mode 13 and return CreateValidicUserSchema;
        // only the Fitbit and Garmin variants take a user id.
        return aktivoApiSource.createFitbitUser(userId).map(new ModeDispatchAdapter(13));
    }

    public Single<CreateValidicUserSchema> createOuraRingUser() {
        return aktivoApiSource.createOuraRingUser().map(new ModeDispatchAdapter(13));
    }

    public Single<CreateValidicUserSchema> createGFitCloudUser() {
        return aktivoApiSource.createGFitCloudUser().map(new ModeDispatchAdapter(13));
    }

    public Single<CreateValidicUserSchema> createGarminUser(String userId) {
        return aktivoApiSource.createGarminUser(userId).map(new ModeDispatchAdapter(13));
    }


    //    NewsFeed API's
    public Single<FeedEmbeddedResponse> getCommentsLikesList(String feedid) {
        // Mode 9 yields the embedded comments and likes for one feed id.
        return aktivoApiSource.getCommentsLikesList(feedid).map(new ModeDispatchAdapter(9));
    }

    public Single<List<FeedSchema>> getFeedList(String memberId, int previousPageNumber) {
        // The page number is forwarded unchanged, with no arithmetic applied here.
        return aktivoApiSource.getFeedList(memberId, previousPageNumber).map(new ModeDispatchAdapter(7));
    }

    public Single<ApiResponse> callPostLikeUnLikeApi(
            String feedId,
            String memberId,
            String memberName,
            String postStatus) {
        // Returns the raw ApiResponse type with no type argument, so callers must cast any payload
        // themselves; the same holds for the other raw ApiResponse methods below.
        return aktivoApiSource.callPostLikeUnLikeApi(feedId, memberId, memberName, postStatus);
    }

    public Single<ApiResponse> callPostComment(
            String feedId,
            String memberId,
            String memberName,
            String comment) {
        return aktivoApiSource.callPostComment(feedId, memberId, memberName, comment);
    }

    public Single<ApiResponse> deleteFeed(String feedId) {
        return aktivoApiSource.deleteFeed(feedId);
    }

    public Single<ApiResponse> postTextFeed(String memberId, String statusText) {
        // Forwards to callPostUploadStatus, so a text post carries no media part.
        return aktivoApiSource.callPostUploadStatus(memberId, statusText);
    }

    public Single<ApiResponse> postImageFeed(
            RequestBody memberId,
            RequestBody postText,
            MultipartBody.Part image) {
        // Image and video posts share callPostUploadImageOrVideo; the repository tells them apart
        // only by its own method name.
        return aktivoApiSource.callPostUploadImageOrVideo(memberId, postText, image);
    }

    public Single<ApiResponse> postVideoFeed(
            RequestBody memberId,
            RequestBody postText,
            MultipartBody.Part video) {
        // Identical to postImageFeed apart from the parameter name, so the same part type reaches
        // the same endpoint.
        return aktivoApiSource.callPostUploadImageOrVideo(memberId, postText, video);
    }

    public Single<ApiResponse> postLinkFeed(
            String memberId,
            String statusText,
            String linkImage,
            String linkTitle,
            String linkHost,
            String linkDescription,
            String link) {
        // Seven Strings are forwarded by position, so swapping two at a call site still compiles
        // but sends the wrong fields.
        return aktivoApiSource.callPostUploadLink(memberId, statusText, linkImage, linkTitle, linkHost, linkDescription, link);
    }

    public Single<ApiResponse> updateFeedText(String feedId, String statusText) {
        return aktivoApiSource.updateFeedText(feedId, statusText);
    }

    public Single<ApiResponse> updateVideoFeed(
            RequestBody feedId,
            RequestBody postText,
            MultipartBody.Part video) {
        // Shares updateFeedImageOrVideo with updateImageFeed. The feed id is a RequestBody rather
        // than a String because it travels inside the multipart request.
        return aktivoApiSource.updateFeedImageOrVideo(feedId, postText, video);
    }

    public Single<ApiResponse> updateImageFeed(
            RequestBody feedId,
            RequestBody postText,
            MultipartBody.Part image) {
        return aktivoApiSource.updateFeedImageOrVideo(feedId, postText, image);
    }

    public Single<ApiResponse> updateFeedWithoutImageOrVideo(
            String feedId,
            String memberId,
            String statusText,
            String pollId) {
        // Forwarded in declared order, which the source method must match.
        return aktivoApiSource.updateFeedWithoutImageOrVideo(feedId, memberId, statusText, pollId);
    }

    public Single<ApiResponse> updateFeedLink(
            String feedId,
            String statusText,
            String linkThumbnail,
            String linkTitle,
            String postId,
            String link,
            String memberId) {
        // Arguments reach the source in the same order they are declared, so the positions of
        // postId and link must not be swapped at a call site.
        return aktivoApiSource.updateFeedLink(feedId, statusText, linkThumbnail, linkTitle, postId, link, memberId);
    }


//   Notification API's

    public Single<List<LikeResponseData>> getNotifications(String memberId, int page, int limit, boolean isUnread) {
        return aktivoApiSource.getNotifications(memberId, page, limit, isUnread).map(new ModeDispatchAdapter(7));
    }

    public Single<Metadata> getUnreadNotificationCount(String memberId) {
        // Sends the fixed arguments false and 1 along with memberId, and maps the reply with mode
        // 4 to a Metadata object.
        return aktivoApiSource.getUnreadNotificationCount(memberId, false, 1).map(new ModeDispatchAdapter(4));
    }

    public Single<ApiResponse> markNotificationAsRead(String notificationId, String userId, boolean isRead) {
        return aktivoApiSource.markNotificationAsRead(notificationId, userId, isRead);
    }

    public Single<List<LikeResponseData>> getAllNotifications(String userId, int page, int limit) {
        // Unlike getNotifications it takes no unread flag, and it shares mode 7 for its List
        // result.
        return aktivoApiSource.getAllNotifications(userId, page, limit).map(new ModeDispatchAdapter(7));
    }

    public Single<ApiResponse> getReminderList() {
        return aktivoApiSource.getReminderList();
    }

    //User Profile API's
    public Single<ApiResponse<UserProfileSchema>> getUserProfile(String userId) {
        // Left unmapped, so the UserProfileSchema arrives inside an ApiResponse.
        return aktivoApiSource.getUserProfile(userId);
    }

    public Single<ApiResponse<UserProfileSchema>> updateUserTimeZone(String userId, HashMap<String, Object> objectHashMap) {
        return aktivoApiSource.updateUserTimeZone(userId, objectHashMap);
    }

    public Single<ApiResponse> updateUserProfileWithoutPic(HashMap<String, Object> objectHashMap) {
        // Forwards to the source's updateUserProfile; the variant that sends a picture is
        // updateProfileWithPic, which uses multipart parts instead.
        return aktivoApiSource.updateUserProfile(objectHashMap);
    }

    public Single<ApiResponse> updateProfileWithPic(
            HashMap<String, RequestBody> params,
            MultipartBody.Part profileImage) {
        return aktivoApiSource.updateProfileWithPic(params, profileImage);
    }

    public Single<PersonalizeSchema> personalize(JsonObject jsonObject) {
        // Mode 2 turns the reply into a PersonalizeSchema.
        return aktivoApiSource.personalize(jsonObject).map(new ModeDispatchAdapter(2));
    }

    public Single<ApiResponse> invalidateUser(String memberId) {
        return aktivoApiSource.invalidateUser(memberId);
    }

    public Single<SuccessResponse> syncEvents(JsonObject jsonObject) {
        // Mode 10 turns the reply into a SuccessResponse.
        return aktivoApiSource.syncEvents(jsonObject).map(new ModeDispatchAdapter(10));
    }

    //    Report Apis
    public Single<ApiResponse> reportUser(
            String memberId,
            String memberName,
            String reportText,
            String postId,
            String commentId,
            String type) {
        // All six Strings are forwarded by position, and postId and commentId are easy to swap at
        // a call site without a compile error.
        return aktivoApiSource.reportUser(memberId, memberName, reportText, postId, commentId, type);
    }

    public Single<ApiResponse> hideFeed(String memberId, String postId, String type) {
        return aktivoApiSource.hideFeed(memberId, postId, type);
    }

    public Single<ApiResponse> unFollowUser(String memberId, String followerId, String type) {
        return aktivoApiSource.unFollowUser(memberId, followerId, type);
    }

}
