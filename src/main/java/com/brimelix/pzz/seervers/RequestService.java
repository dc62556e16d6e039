/*
 * Declares the Retrofit endpoints of the shop listing backend: SMS login, home and map listings,
 * filtered search, shop details, publishing, updating and deleting shops, rent and purchase
 * requirements, collections, feedback, ads, logout and update checks. Each method only describes a
 * request. A Retrofit instance builds the implementation and resolves these paths against its base
 * URL. Nothing is sent until a returned Call is executed or enqueued. Replies are parsed into
 * ResponseData, typed by the model the caller expects or left untyped.
 */
package com.brimelix.pzz.seervers;

import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.AdvModel;
import com.brimelix.pzz.models.FeedBackModel;
import com.brimelix.pzz.models.FindShopModel;
import com.brimelix.pzz.models.InitFindShopModel;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.models.MainIndexModel;
import com.brimelix.pzz.models.MyCollectModel;
import com.brimelix.pzz.models.MyPublishShopsListModel;
import com.brimelix.pzz.models.RequireBannerModel;
import com.brimelix.pzz.models.RequirementInfoModel;
import com.brimelix.pzz.models.ShopDetailsModel;
import com.brimelix.pzz.models.ShopsListByFilterModel;
import com.brimelix.pzz.models.ShopsListModel;
import com.brimelix.pzz.models.ShopsSearchModel;
import com.brimelix.pzz.models.UpdateModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RequestService {

    /**
     * Posts three string fields: phone number, a time string and a token. The reply is the untyped
     * ResponseData wrapper, with no model payload.
     */
    @FormUrlEncoded
    @POST("sms/SendMessage")
    Call<ResponseData> sendMessage(@Field("phoneNumber") String phoneNumber,
                                   @Field("currentTime") String currentTime,
                                   @Field("secretToken") String secretToken);

    /**
     * Posts the phone number with identifyCode and reads a LoginModel payload from the reply.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<ResponseData<LoginModel>> login(@Field("phoneNumber") String phoneNumber,
                                         @Field("identifyCode") String identifyCode);

    /**
     * Sent as a POST with no parameters or body fields at all.
     */
    @POST("shop/index")
    Call<ResponseData<MainIndexModel>> index();

    /**
     * Carries no query string, unlike the filtered variant that follows, which appends range,
     * latitude and longitude to the URL; for example range 500 yields
     * ?range=500&latitude=...&longitude=....
     */
    @GET("shop/getShopsListWithLocation")
    Call<ResponseData<ShopsListModel>> getShopsListWithLocation();

    //根据距离搜索从当前点到指定距离的周边的房源信息
    @GET("shop/getShopsListWithLocationFilter")
    Call<ResponseData<ShopsListModel>> getShopsListWithLocationFilter(@Query("range") int range,
                                                                      @Query("latitude") String latitude,
                                                                      @Query("longitude") String longitude
    );

    /**
     * Parameterless POST whose reply is parsed into ShopsSearchModel.
     */
    @POST("shop/getShopsSearchParams")
    Call<ResponseData<ShopsSearchModel>> getShopsSearchParams();

    /**
     * Every filter is a string, so a null filter is dropped from the body. currentPage and
     * pageSize are ints and always posted: page 2 with size 10 sends currentPage=2&pageSize=10
     * alongside whichever filters are non-null.
     */
    @FormUrlEncoded
    @POST("shop/getShopsListByFilter")
    Call<ResponseData<ShopsListByFilterModel>> getShopsListByFilter(@Field("searchParam") String searchParam,
                                                                    @Field("areaId") String areaId,
                                                                    @Field("measureArea") String measureArea,
                                                                    @Field("priceArea") String priceArea,
                                                                    @Field("shopType") String shopType,
                                                                    @Field("shopSaleType") String shopSaleType,
                                                                    @Field("shopRunIndustry") String shopRunIndustry,
                                                                    @Field("shopLabelId") String shopLabelId,
                                                                    @Field("businessArea") String businessArea,
                                                                    @Field("currentPage") int currentPage,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("type") String type
    );

    /**
     * Posts one shopId and reads the detail model for that shop.
     */
    @FormUrlEncoded
    @POST("shop/getShopsInfo")
    Call<ResponseData<ShopDetailsModel>> getShopsInfo(@Field("shopId") String shopId
    );

    /**
     * Paging values are strings here, unlike the int paging in getShopsListByFilter. Form encoding
     * writes both as the same text, so "1" and 1 each produce currentPage=1.
     */
    @FormUrlEncoded
    @POST("shop/getMyPublishShopsList")
    Call<ResponseData<MyPublishShopsListModel>> getMyPublishShopsList(@Field("currentPage") String currentPage,
                                                                      @Field("pageSize") String pageSize);

    /**
     * Takes the same seventeen fields, in the same order, as getaddFindShop, but posts them to
     * release/getRentShopList and reads back a shop list model.
     */
    @FormUrlEncoded
    @POST("release/getRentShopList")
    Call<ResponseData<ShopsListByFilterModel>> getRentShopList(    @Field("reqType") String reqType,
                                                                   @Field("reqRentType") String reqRentType,
                                                                   @Field("reqRentStart") int reqRentStart,
                                                                   @Field("reqRentEnd") int reqRentEnd,
                                                                   @Field("reqMeasureAreaStart") int reqMeasureAreaStart,
                                                                   @Field("reqMeasureAreaEnd") int reqMeasureAreaEnd,
                                                                   @Field("reqAddressArea") String reqAddressArea,
                                                                   @Field("reqContactName") String reqContactName,
                                                                   @Field("reqContactPhone") String reqContactPhone,
                                                                   @Field("reqRunBusiness") String reqRunBusiness,
                                                                   @Field("reqIntroduce") String reqIntroduce,
                                                                   @Field("reqRentLift") String reqRentLift,
                                                                   @Field("reqIscertificates") String reqIscertificates,
                                                                   @Field("reqIstransferfee") String reqIstransferfee,
                                                                   @Field("reqIntentionFloor") String reqIntentionFloor,
                                                                   @Field("reqIntentionShop") String reqIntentionShop,
                                                                   @Field("reqInstallationIds") String reqInstallationIds);

    /**
     * Sends a seven-field subset with only start values for rent and measure area and no end
     * values. These are the same fields, in the same order, as getBuyFindShops.
     */
    @FormUrlEncoded
    @POST("release/getSaleShopList")
    Call<ResponseData<ShopsListByFilterModel>> getSaleShopList(@Field("reqType") String reqType,
                                                                   @Field("reqRentStart") int reqRentStart,
                                                                   @Field("reqMeasureAreaStart") int reqMeasureAreaStart,
                                                                   @Field("reqAddressArea") String reqAddressArea,
                                                                   @Field("reqContactPhone") String reqContactPhone,
                                                                   @Field("reqRunBusiness") String reqRunBusiness,
                                                                   @Field("reqInstallationIds") String reqInstallationIds);

    /**
     * Parameterless POST whose reply is parsed into RequireBannerModel, a different model from the
     * AdvModel of getAdv.
     */
    @POST("shop/getShopInfoAdvList")
    Call<ResponseData<RequireBannerModel>> getShopInfoAdvList();

    /**
     * shopLeftImgPath comes before shopImgPath here but after it in getUpdateShop, so positional
     * arguments must follow each method's own order. This request sends eight fields and carries
     * no introduce or rent fields.
     */
    @FormUrlEncoded
    @POST("shop/saveShop")
    Call<ResponseData> getsaveShop(@Field("shopSaleType") String shopSaleType,
                                                                      @Field("shopLeftImgPath") String shopLeftImgPath,
                                                                      @Field("shopImgPath") String shopImgPath,
                                                                      @Field("shopRightImgPath") String shopRightImgPath,
                                                                      @Field("shopMeasureArea") String shopMeasureArea,
                                                                      @Field("shopAddress") String shopAddress,
                                                                      @Field("shopOwnerPhone") String shopOwnerPhone,
                                                                      @Field("shopLocation") String shopLocation
                                                                      );

    /**
     * Posts to the same release/addFindShop path as getaddFindShop, but with only the seven
     * short-form fields. The other ten fields are absent from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("release/addFindShop")
    Call<ResponseData> getBuyFindShops(@Field("reqType") String reqType,
                                       @Field("reqRentStart") int reqRentStart,
                                       @Field("reqMeasureAreaStart") int reqMeasureAreaStart,
                                       @Field("reqAddressArea") String reqAddressArea,
                                       @Field("reqContactPhone") String reqContactPhone,
                                       @Field("reqRunBusiness") String reqRunBusiness,
                                       @Field("reqInstallationIds") String reqInstallationIds
                                      );

    /**
     * Full form of the addFindShop request: start and end ints for rent and measure area, plus
     * contact, intention and installation strings. Ints are sent even when zero, so an unset end
     * value still reaches the server as reqRentEnd=0.
     */
    @FormUrlEncoded
    @POST("release/addFindShop")
    Call<ResponseData> getaddFindShop(@Field("reqType") String reqType,
                                                                      @Field("reqRentType") String reqRentType,
                                                                      @Field("reqRentStart") int reqRentStart,
                                                                      @Field("reqRentEnd") int reqRentEnd,
                                                                      @Field("reqMeasureAreaStart") int reqMeasureAreaStart,
                                                                      @Field("reqMeasureAreaEnd") int reqMeasureAreaEnd,
                                                                      @Field("reqAddressArea") String reqAddressArea,
                                                                      @Field("reqContactName") String reqContactName,
                                                                      @Field("reqContactPhone") String reqContactPhone,
                                                                      @Field("reqRunBusiness") String reqRunBusiness,
                                                                      @Field("reqIntroduce") String reqIntroduce,
                                                                      @Field("reqRentLift") String reqRentLift,
                                                                      @Field("reqIscertificates") String reqIscertificates,
                                                                      @Field("reqIstransferfee") String reqIstransferfee,
                                                                      @Field("reqIntentionFloor") String reqIntentionFloor,
                                                                      @Field("reqIntentionShop") String reqIntentionShop,
                                                                      @Field("reqInstallationIds") String reqInstallationIds
                                                                      );


    /**
     * Sends eleven fields keyed by shopId. Unlike getsaveShop, it carries introduce, rent and rent
     * type but no shopSaleType. A null argument leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("shop/updateShop")
    Call<ResponseData> getUpdateShop(@Field("shopId") String shopId,
                                                                      @Field("shopImgPath") String shopImgPath,
                                                                      @Field("shopLeftImgPath") String shopLeftImgPath,
                                                                      @Field("shopRightImgPath") String shopRightImgPath,
                                                                      @Field("shopMeasureArea") String shopMeasureArea,
                                                                      @Field("shopAddress") String shopAddress,
                                                                      @Field("shopOwnerPhone") String shopOwnerPhone,
                                                                      @Field("shopLocation") String shopLocation,
                                                                      @Field("shopIntroduce") String shopIntroduce,
                                                                      @Field("shopRent") String shopRent,
                                                                      @Field("shopRentType") String shopRentType
                                                                      );

    /**
     * Deletes by shopId, the same key that getShopsInfo and getUpdateShop take.
     */
    @FormUrlEncoded
    @POST("shop/delShop")
    Call<ResponseData> delShop(@Field("shopId") String shopId);

    /**
     * Requirement counterpart of delShop, keyed by reqId as in getRequirementInfo.
     */
    @FormUrlEncoded
    @POST("release/delRequirement")
    Call<ResponseData> delRequirement(@Field("reqId") String reqId);

    /**
     * Paged with string values like getMyPublishShopsList, but the reply reuses the filtered-list
     * model ShopsListByFilterModel.
     */
    @FormUrlEncoded
    @POST("person/myCollect")
    Call<ResponseData<ShopsListByFilterModel>> myCollect(@Field("currentPage") String currentPage,
                                                         @Field("pageSize") String pageSize);

    /**
     * Sends a type string alongside shopId in one request. The reply has no typed payload, so
     * callers only get the wrapper.
     */
    @FormUrlEncoded
    @POST("shop/shopCollect")
    Call<ResponseData> shopCollect(@Field("shopId") String shopId ,
                                                      @Field("type") String type);

    /**
     * Filters by reqType and pages with string values. The reply type, MyCollectModel, is shared
     * with myRelease.
     */
    @FormUrlEncoded
    @POST("release/getReleaseList")
    Call<ResponseData<MyCollectModel>> getReleaseList(@Field("reqType") String reqType,
                                                                          @Field("currentPage") String currentPage,
                                                                          @Field("pageSize") String pageSize);

    /**
     * Reads the same MyCollectModel as getReleaseList but sends no reqType, only paging.
     */
    @FormUrlEncoded
    @POST("person/myRelease")
    Call<ResponseData<MyCollectModel>> myRelease(@Field("currentPage") String currentPage,
                                                 @Field("pageSize") String pageSize);

    /**
     * Plain GET with no query parameters, parsed into AdvModel.
     */
    @GET("user/getAdv")
    Call<ResponseData<AdvModel>> getAdv( );

    /**
     * Sends versionCode as a string form field and parses the reply into UpdateModel.
     */
    @FormUrlEncoded
    @POST("android/androidUpdate")
    Call<ResponseData<UpdateModel>> update( @Field("versionCode") String versionCode);

    //退出登陆
    @POST("user/loginOut")
    Call<ResponseData> loginOut();
    //获取反馈信息
    @POST("person/getFeedbackList")
    Call<ResponseData<List<FeedBackModel>>> getFeedbackList();
    //提交反馈信息
    @FormUrlEncoded
    @POST("person/saveFeedback")
    Call<ResponseData> saveFeedback(@Field("content") String content);

    //获取初始化求购界面所需要的数据
    @FormUrlEncoded
    @POST("release/initFindShop")
    Call<ResponseData<InitFindShopModel>> getInitFindShop(@Field("userId") String userId);

    /**
     * Filters by measure area and sale type and pages with string values. A null for either filter
     * drops that field from the body.
     */
    @FormUrlEncoded
    @POST("release/getFindShopList")
    Call<ResponseData<FindShopModel>> getFindShopList( @Field("shopMeasureArea") String shopMeasureArea,
                                                       @Field("shopSaleType") String shopSaleType,
                                                       @Field("currentPage") String currentPage,
                                                       @Field("pageSize") String pageSize);

    /**
     * Fetches a single requirement by reqId, the same key that delRequirement takes.
     */
    @FormUrlEncoded
    @POST("release/getRequirementInfo")
    Call<ResponseData<RequirementInfoModel>> getRequirementInfo(@Field("reqId") String reqId);
}
