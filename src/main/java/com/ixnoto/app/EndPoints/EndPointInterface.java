/*
 * Declares the app's REST calls for Retrofit, each returning a Call that callers run with enqueue
 * and read in a typed result model. Paths are relative to the base URL Retrofit is built with.
 * Request data travels in four ways, each marked on the method: a JSON-converted @Body,
 * @FormUrlEncoded @Field pairs, @Multipart @Part sections, and @Path or @Query values placed into
 * the URL. Several "me/" paths pair with a public path that returns the same model.
 */
package com.ixnoto.app.EndPoints;

import com.ixnoto.app.model.ActivityModelResult;
import com.ixnoto.app.model.ArticleModels.ArticleModelResult;
import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.BaseRequest;
import com.ixnoto.app.model.Booth.AssemblyModelResult;
import com.ixnoto.app.model.Booth.BoothModelListResult;
import com.ixnoto.app.model.Booth.BoothModelResult;
import com.ixnoto.app.model.Booth.EPICDetailModelBody;
import com.ixnoto.app.model.Booth.EPICModelBody;
import com.ixnoto.app.model.ChatDisscussionTopicModel;
import com.ixnoto.app.model.ChatModels.ChatMessageModelResult;
import com.ixnoto.app.model.ChatModels.ChatTopicModelResutl;
import com.ixnoto.app.model.DropdownListModelResult;
import com.ixnoto.app.model.DynamicIdModelResult;
import com.ixnoto.app.model.GreenGoodDeedsModelResult;
import com.ixnoto.app.model.IdeaCategoryModelResult;
import com.ixnoto.app.model.JoinIntiativeModelResult;
import com.ixnoto.app.model.LoadMoreDataModelResult;
import com.ixnoto.app.model.LoginResult;
import com.ixnoto.app.model.NotificationModelResult;
import com.ixnoto.app.model.NotificationSettingResultModel;
import com.ixnoto.app.model.PlayStoreModel;
import com.ixnoto.app.model.PoliticalPartiesModelResult;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyModelResult;
import com.ixnoto.app.model.RecommendAppModelResult;
import com.ixnoto.app.model.SearchResultModelList;
import com.ixnoto.app.model.SearchResultsListModelResult;
import com.ixnoto.app.model.SearchSuggestionModelResult;
import com.ixnoto.app.model.SendChatMessageModel;
import com.ixnoto.app.model.UpdateNotificationSettings;
import com.ixnoto.app.model.UserIdealistModelResult;
import com.ixnoto.app.model.UpdatePasswordResultModel;
import com.ixnoto.app.model.UserModel;
import com.ixnoto.app.model.UserModelResult;
import com.ixnoto.app.model.VideoModelListResult;
import com.ixnoto.app.model.VideoModelListResultByID;
import com.ixnoto.app.model.VideoModelListResultForStat;
import com.ixnoto.app.model.YouTubeModelResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EndPointInterface {

    /**
     * Login, Facebook sign-up and register all send a BaseRequest body and return the same
     * LoginResult.
     */
    @POST("oauth/token")
    Call<LoginResult> login(@Body BaseRequest request);

    /**
     * The Content-Type and Accept headers are supplied by the caller on each call rather than
     * fixed on the method.
     */
    @POST("oauth/facebook")
    Call<LoginResult> signUpWithFacebook(@Header("Content-Type") String contentType, @Header("Accept") String accept, @Body BaseRequest request);

    @GET("me")
    Call<UserModelResult> getUserProfile();

    @POST("me/verify-email")
    Call<BaseModel> verifyEmail(@Body BaseRequest request);

    @POST("me/verify-phone")
    Call<BaseModel> verifyPhone(@Body BaseRequest request);

    /**
     * Profile update posts the whole UserModel as the JSON body to the same path that
     * getUserProfile reads with GET.
     */
    @POST("me")
    Call<UserModelResult> updateAccount(@Body UserModel userModel);

    @GET("professions")
    Call<DropdownListModelResult> getProfessionList();

    @GET("states")
    Call<DropdownListModelResult> getState();

    /**
     * The int is placed into the path, so state 12 requests states/12/constituencies.
     */
    @GET("states/{stateId}/constituencies")
    Call<DropdownListModelResult> getStateWithConstituencies(@Path("stateId") int stateId);

    @GET("political-parties")
    Call<PoliticalPartiesModelResult> getPoliticalPartiesList();

    @GET("notification-settings")
    Call<NotificationSettingResultModel> getNotificationSettingList(@Query("token") String token);

    @POST("notification-settings")
    Call<BaseModel> updateNotificationSettings(@Body UpdateNotificationSettings updateNotificationSettings);

    @GET("chat/topics")
    Call<ChatTopicModelResutl> getChatTopic();

    @GET("chat/upcoming")
    Call<ChatDisscussionTopicModel> getUpcomingChatDisucssion();

    @GET("chat/messages")
    Call<ChatMessageModelResult> getChatMessages(@Query("channel") String channel);

    /**
     * Form-encoded, so channel and message are sent as name=value pairs in the body; the same path
     * read with GET gives the messages of a channel.
     */
    @FormUrlEncoded
    @POST("chat/messages")
    Call<SendChatMessageModel> sendMessage(@Field("channel") String channel, @Field("message") String message);

    @GET("ideas/categories")
    Call<IdeaCategoryModelResult> getIdeaCategory();

    /**
     * The file part is a prebuilt MultipartBody.Part carrying its own name and filename. The other
     * parts take their names from the annotations, and even categoryId is sent as a RequestBody.
     */
    @Multipart
    @POST("ideas")
    Call<BaseModel> submitIdea(@Part MultipartBody.Part file, @Part("title") RequestBody title, @Part("description") RequestBody description,
                               @Part("benefits") RequestBody benefits, @Part("categoryId") RequestBody categoryId);

    @GET("apps")
    Call<RecommendAppModelResult> getRecommendAppList();

    @GET("live")
    Call<YouTubeModelResult> getLiveVideoID();

    @GET("videos/{id}")
    Call<VideoModelListResultByID> getVideoDetailByID(@Path("id") String id);

    /**
     * The same response model as getVideoDetailByID, fetched under the "me/" prefix.
     */
    @GET("me/videos/{id}")
    Call<VideoModelListResultByID> getVideoDetailByIDAuthenticated(@Path("id") String id);

    /**
     * VideoStatusListActivity passes its VIDEO_STATUS extra here; a status s requests
     * videos/statistics/s, with the value URL-encoded.
     */
    @GET("videos/statistics/{statType}")
    Call<VideoModelListResultForStat> getVideoStatisticsListByStat(@Path("statType") String statType);

    /**
     * Offset and limit are Strings placed into the query; the "me/" and public versions take the
     * same three parameters.
     */
    @GET("me/good-deeds")
    Call<GreenGoodDeedsModelResult> goodDeedAuthenticated(@Query("localization") String localization, @Query("offset") String offset, @Query("limit") String limit);

    @GET("good-deeds")
    Call<GreenGoodDeedsModelResult> goodDeedNotAuthenticated(@Query("localization") String localization, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * The deed id goes in the path and the recommend value is sent as a form field.
     */
    @FormUrlEncoded
    @POST("good-deeds/{id}/recommend")
    Call<GreenGoodDeedsModelResult> goodDeedRecommend(@Path("id") int id, @Field("recommend") int recommend);

    @GET("polls")
    Call<PollsAndSurveyModelResult> getPollsList();

    /**
     * Answers one poll by sending the chosen option id for the poll id in the path.
     */
    @FormUrlEncoded
    @POST("polls/{pollId}/answer")
    Call<BaseModel> submitPollsAnswer(@Path("pollId") int pollId, @Field("optionId") int optionId);

    @POST("booth/epic")
    Call<BoothModelResult> submitEPIC(@Body EPICModelBody epicModelBody);

    @POST("booth/voters")
    Call<BoothModelListResult> submitEPICDetail(@Body EPICDetailModelBody epicDetailModelBody);

    @GET("assemblies")
    Call<AssemblyModelResult> getAssemblyList();

    /**
     * Paging for one section: the caller supplies the offset as a String.
     */
    @GET("sections/{sectionId}/items")
    Call<LoadMoreDataModelResult> loadMoreData(@Path("sectionId") String sectionId, @Query("offset") String offset);

    @GET("articles/{articleId}")
    Call<ArticleModelResult> getArticle(@Path("articleId") String articleId);

    @FormUrlEncoded
    @POST("articles/{articleId}/reaction")
    Call<ArticleModelResult> setArticleReaction(@Path("articleId") String articleId, @Field("reaction") int reaction);

    @GET("notifications")
    Call<NotificationModelResult> getNotifications();
    @GET("me/ideas")
    Call<UserIdealistModelResult> getUserIdeas();

    /**
     * Deletes by int id in the path and returns only a BaseModel status and message.
     */
    @DELETE("me/ideas/{id}")
    Call<BaseModel> deleteUserIdea(@Path("id") int id);
    /**
     * Returns the same result type as getPollsList; ViewAllPollsActivtity reads its last-polls
     * list.
     */
    @GET("polls/last")
    Call<PollsAndSurveyModelResult> getAllPollsList();
    @POST("users")
    Call<LoginResult> register(@Body BaseRequest request);

    /**
     * Three form fields are sent, including the new password and a firebaseId.
     */
    @FormUrlEncoded
    @POST("password/reset")
    Call<UpdatePasswordResultModel> resetPassword(@Field("phone") String phone, @Field("firebaseId") String firebaseId, @Field("password") String password);
    @GET("me/videos")
    Call<VideoModelListResult> getMyVideos();

    /**
     * Uploads the video as a prebuilt part alongside a category text part.
     */
    @Multipart
    @POST("me/videos")
    Call<BaseModel> sendVideoMessage(@Part MultipartBody.Part video, @Part("category") RequestBody category);

    /**
     * VideoStatusListActivity calls this with the video model's id and reloads its list when the
     * status comes back true.
     */
    @DELETE("me/videos/{id}")
    Call<BaseModel> deleteMyVideo(@Path("id") int id);

    @GET("search/suggestions")
    Call<SearchSuggestionModelResult> getSearchSuggestions(@Query("q") String query);

    @GET("search")
    Call<SearchResultsListModelResult> search(@Query("q") String query);

    /**
     * Any of q, tags or category left null is dropped from the query string.
     */
    @GET("search/filter")
    Call<SearchResultModelList> filterSearch(@Query("q") String query, @Query("tags") String tags, @Query("category") String category);

    @GET("store-link")
    Call<PlayStoreModel> getPlayStoreLink();
    @GET("home/pages")
    Call<DynamicIdModelResult> getDynamicIds();

    /**
     * The section string becomes the last path segment of home/articles.
     */
    @GET("home/articles/{section}")
    Call<ActivityModelResult> getHomeArticles(@Path("section") String section);

    @GET("home/videos")
    Call<VideoModelListResult> getHomeVideoList();

    @GET("home/jingles")
    Call<LoadMoreDataModelResult> getJingles();

    @GET("initiatives")
    Call<JoinIntiativeModelResult> getInitiatives();
}
