/*
 * Declares the server's endpoints for Retrofit, relative to APIClient.BASE_URL. POSTs are
 * form-encoded with the named fields; calls typed as ResponseBody are parsed by hand with
 * JSONObject, while message, Video and add_Wallet are converted by Gson into the model classes.
 */
package com.callatra.network;

import com.callatra.model.Add_wallet_Amount;
import com.callatra.model.Message_data;
import com.callatra.model.Video_res;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface NetworkInterface {

    @FormUrlEncoded
    @POST("login.php")
    Call<ResponseBody> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("apk_file_update.php")
    Call<ResponseBody> check_update(@Field("status") String status);

    @GET("message.php")
    Call<Message_data> message();

    @GET("video.php")
    Call<Video_res> Video();

    @FormUrlEncoded
    @POST("gateway.php")
    Call<ResponseBody> getGateway(@Field("mobile") String mobile, @Field("amount") String amount);

    /**
     * type carries the gateway string, for example "phonepay" or "1"; PaymentActivity expects
     * status and, on success, result.payment_url and result.orderId.
     */
    @FormUrlEncoded
    @POST("gateway2.php")
    Call<ResponseBody> getGateway2(@Field("mobile") String mobile, @Field("amount") String amount, @Field("type") String type);

    @FormUrlEncoded
    @POST("gateway2_status.php")
    Call<ResponseBody> getGateway2Status(@Field("orderId") String orderId, @Field("type") String type);

    /**
     * Sends a wallet entry to register.php; the reply is read as Add_wallet_Amount.
     */
    @FormUrlEncoded
    @POST("register.php")
    Call<Add_wallet_Amount> add_Wallet(@Field("date") String date, @Field("id") String id, @Field("name") String name,
                                       @Field("mobile") String mobile, @Field("amount") String amount,
                                       @Field("time") String time, @Field("orderId") String orderId);
}
