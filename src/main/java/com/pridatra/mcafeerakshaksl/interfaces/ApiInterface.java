/*
 * Declares the app's HTTP calls for a Retrofit client. POST methods send their String arguments as
 * URL-encoded form fields to fixed relative paths, and GET methods take the whole request address
 * from the caller. Each method only builds a Call, and nothing is sent until the caller runs
 * execute() or enqueue(). A Call instance runs once, so a retry needs clone(). The reply body is
 * turned into the declared type, for example OtpResponse for createOtpPost, by the converter the
 * Retrofit instance is built with.
 */
package com.pridatra.mcafeerakshaksl.interfaces;

import com.pridatra.mcafeerakshaksl.models.AddLicenceItem;
import com.pridatra.mcafeerakshaksl.models.LoginResponse;
import com.pridatra.mcafeerakshaksl.models.OtpResponse;
import com.pridatra.mcafeerakshaksl.models.UserInfoResponse;
import com.pridatra.mcafeerakshaksl.response.AllKeysResponse;
import com.pridatra.mcafeerakshaksl.response.AllRewardsResponse;
import com.pridatra.mcafeerakshaksl.response.AllSkusResponse;
import com.pridatra.mcafeerakshaksl.response.AppVersion;
import com.pridatra.mcafeerakshaksl.response.ContactResponse;
import com.pridatra.mcafeerakshaksl.response.FaqResponse;
import com.pridatra.mcafeerakshaksl.response.FeedbackResonse;
import com.pridatra.mcafeerakshaksl.response.LeaderboardResponse;
import com.pridatra.mcafeerakshaksl.response.ParticipantResponse;
import com.pridatra.mcafeerakshaksl.response.RedeemReward;
import com.pridatra.mcafeerakshaksl.response.RedemptionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("user/send_otp")
    Call<LoginResponse> createLoginPost(@Field("mobile") String mobileNumber);

    /**
     * The reply is read into OtpResponse, whose nested OTPData holds the returned record; the
     * three arguments go as the form fields mobile, otp and fb_token.
     */
    @FormUrlEncoded
    @POST("user/verify_otp")
    Call<OtpResponse> createOtpPost(@Field("mobile") String mobile,
                                    @Field("otp") String otp, @Field("fb_token") String fb_token);

    @FormUrlEncoded
    @POST("user/user_info")
    Call<UserInfoResponse> createUserInfoPost(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("user/contact_us")
    Call<ContactResponse> createContactPost(@Field("user_id") String user_id,
                                            @Field("phone") String phone, @Field("email") String email, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("user/feedback")
    Call<FeedbackResonse> createFeedbackPost(@Field("user_id") String user_id,
                                             @Field("rating") String rating, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("offer/leaderboard")
    Call<LeaderboardResponse> createLeaderboardPost(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("user/participant_performance")
    Call<ParticipantResponse> createParticipatPost(@Field("user_id") String user_id);

    @GET
    Call<FaqResponse> getFaqs(@Url String url);

    @GET
    Call<AppVersion> getAppVersionAPI(@Url String url);

    @GET
    Call<AllKeysResponse> getAllKeysData(@Url String url);

    @GET
    Call<AllRewardsResponse> getRewards(@Url String url);

    @FormUrlEncoded
    @POST("offer/redeem_reward")
    Call<RedeemReward> redeemRewardPost(@Field("user_id") String user_id, @Field("offer_id") String offer_id);

    @GET
    Call<AllSkusResponse> getAllSkus(@Url String url);

    @GET
    Call<RedemptionResponse> getMyRedemptionsData(@Url String url);

    @FormUrlEncoded
    @POST("license/add_license_key")
    Call<AddLicenceItem> addLicencekeyPost(@Field("user_id") String user_id, @Field("sku_id") String sku_id, @Field("key") String key);

}
