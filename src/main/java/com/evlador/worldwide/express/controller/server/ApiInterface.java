/*
 * Retrofit builds an implementation of these declarations. Each method returns a Call that the
 * caller enqueues or executes, and the client's converter turns the JSON reply into the named
 * response class. Two styles appear: methods with one @Field parameter per form field, and
 * @FieldMap methods whose caller supplies every field in a map. Every method posts to the relative
 * path "service", resolved against the base URL of whichever Retrofit client created the
 * interface, so the same declarations serve each client.
 */
package com.evlador.worldwide.express.controller.server;

import com.evlador.worldwide.express.controller.pojo.AwbResponse;
import com.evlador.worldwide.express.controller.pojo.CityResponse;
import com.evlador.worldwide.express.controller.pojo.CnnoUpdateResponse;
import com.evlador.worldwide.express.controller.pojo.DrsCnnoResponse;
import com.evlador.worldwide.express.controller.pojo.DrsDetailsResponse;
import com.evlador.worldwide.express.controller.pojo.DrsListResponse;
import com.evlador.worldwide.express.controller.pojo.DrsSummaryResponse;
import com.evlador.worldwide.express.controller.pojo.LoginResponse;
import com.evlador.worldwide.express.controller.pojo.NdlResponse;
import com.evlador.worldwide.express.controller.pojo.NetworkResponse;
import com.evlador.worldwide.express.controller.pojo.PincodeResponse;
import com.evlador.worldwide.express.controller.pojo.PodUpdateResponse;
import com.evlador.worldwide.express.controller.pojo.RateCardResponse;
import com.evlador.worldwide.express.controller.pojo.UpdatesResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call goes to one service per client as a form-encoded POST; the server picks the work by
 * the action. DRS calls carry their request's JSON under the field "request".
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("service")
    Call<AwbResponse> getAwbTrackDetails(@Field("cnno") String cnno, @Field("action") String action);

    @FormUrlEncoded
    @POST("service")
    Call<CityResponse> getCityList(@Field("action") String action);

    @FormUrlEncoded
    @POST("service")
    Call<NetworkResponse> getNetworkDetails(@Field("type") String type, @Field("id") String id,
                                            @Field("action") String action);

    @FormUrlEncoded
    @POST("service")
    Call<PincodeResponse> getPincodeDetails(@Field("pincode") String pincode, @Field("action") String action);

    /**
     * All nine values, the weights and pincodes included, go as text in declared order, and none
     * is checked or converted here.
     */
    @FormUrlEncoded
    @POST("service")
    Call<RateCardResponse> getRateCard(@Field("mode") String mode, @Field("met_wgt") String metWgt,
                                       @Field("act_wgt") String actWgt, @Field("from_city") String fromCity,
                                       @Field("to_city") String toCity, @Field("from_pincode") String fromPincode,
                                       @Field("to_pincode") String toPincode, @Field("doc_type") String docType,
                                       @Field("action") String action);

    @FormUrlEncoded
    @POST("service")
    Call<UpdatesResponse> getUpdates(@Field("action") String action);

    @FormUrlEncoded
    @POST("service")
    Call<LoginResponse> getLogin(@FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("service")
    Call<NdlResponse> getNdlList(@FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("service")
    Call<DrsDetailsResponse> getDrsDetails(@FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("service")
    Call<DrsListResponse> getDrsList(@FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("service")
    Call<DrsCnnoResponse> getDrsCnnoStatus(@FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("service")
    Call<DrsSummaryResponse> getDrsSummaryDetails(@FieldMap Map<String, String> request);

    @FormUrlEncoded
    @POST("service")
    Call<CnnoUpdateResponse> updateCnno(@FieldMap Map<String, String> request);

    /**
     * The signature image travels as base64 text in a form field next to the status fields; form
     * encoding escapes its '+', '/' and '=' characters. Field names such as "cnn_no" and
     * "ImageName" must match the server's spelling exactly.
     */
    @FormUrlEncoded
    @POST("service")
    Call<CnnoUpdateResponse> updateCnnoWithSignature(@Field("username") String username, @Field("userid") String userid,
                                                     @Field("cnn_no") String cnnNo, @Field("action") String action,
                                                     @Field("remarks") String remarks,
                                                     @Field("delivery_status") String deliveryStatus,
                                                     @Field("ndl") String ndl, @Field("cnn_flag") String cnnFlag,
                                                     @Field("ImageName") String imageName, @Field("base64") String base64);

    /**
     * The POD photo is also sent as base64 text, and the reply is parsed into PodUpdateResponse,
     * which carries only a message.
     */
    @FormUrlEncoded
    @POST("service")
    Call<PodUpdateResponse> updatePod(@Field("username") String username, @Field("cnn_no") String cnnNo,
                                      @Field("action") String action, @Field("pod_base64") String podBase64);
}
