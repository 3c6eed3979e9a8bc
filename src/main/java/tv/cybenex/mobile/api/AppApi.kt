/*
 * Declares the Retrofit endpoints for accounts, channels, news, banners, app settings,
 * video-on-demand, celebrity pages, promotions, coupons, feedback and logging. Each method returns
 * LiveData holding an ApiResult, so callers first test ApiResult.isSuccessful for the HTTP status,
 * then ApiResponse.success for the server's own verdict, and read ApiResponse.data last. POST
 * methods take a prebuilt RequestBody, so the caller chooses the encoding and content type. Every
 * path starts with a slash, which Retrofit resolves from the host root of the base URL rather than
 * appending it to the base URL's path.
 */
package tv.cybenex.mobile.api

import androidx.lifecycle.LiveData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tv.cybenex.mobile.data.model.AccountInfo
import tv.cybenex.mobile.data.model.AccountStatus
import tv.cybenex.mobile.data.model.AppConfig
import tv.cybenex.mobile.data.model.ArticleCategory
import tv.cybenex.mobile.data.model.ArticleInfoList
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.BannerData
import tv.cybenex.mobile.data.model.CelebrityHome
import tv.cybenex.mobile.data.model.CelebrityPromo
import tv.cybenex.mobile.data.model.CelebrityRelated
import tv.cybenex.mobile.data.model.Channel
import tv.cybenex.mobile.data.model.ClientVar
import tv.cybenex.mobile.data.model.CouponData
import tv.cybenex.mobile.data.model.EpisodeResult
import tv.cybenex.mobile.data.model.HomeData
import tv.cybenex.mobile.data.model.HomeMenuData
import tv.cybenex.mobile.data.model.Keyword
import tv.cybenex.mobile.data.model.Promo
import tv.cybenex.mobile.data.model.PurchaseInfo
import tv.cybenex.mobile.data.model.ServiceInfo
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.model.VodCategory
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.data.model.VodDetailData
import tv.cybenex.mobile.data.model.VodEpisodeData
import tv.cybenex.mobile.data.model.VodPromoData
import tv.cybenex.mobile.data.model.VodSubType
import tv.cybenex.mobile.data.room.entity.ChannelSetEntity

interface AppApi {
    /**
     * Like most account calls, the reply's Data is a plain String; any structure inside it is left
     * to the caller to parse.
     */
    @POST("/AppAccount/Register")
    fun register(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/AccountIsLogin")
    fun accountIsLogin(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/SignIn")
    fun signIn(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/AccountPromo")
    fun accountPromo(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/AccountLink")
    fun accountLink(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/GetAccountIsLink")
    fun getAccountIsLink(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    /**
     * Unlike the String replies around it, this call and GetAccountInfo deserialize Data into
     * model classes.
     */
    @POST("/AppAccount/GetAccountStatus")
    fun getAccountStatus(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<AccountStatus>>>

    @POST("/AppAccount/GetAccountInfo")
    fun getAccountInfo(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<AccountInfo>>>

    @POST("/AppAccount/SetAccountInfo")
    fun setAccountInfo(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/EditPassword")
    fun editPassword(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/QrCodeLogin")
    fun qrCodeLogin(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/ResetPassword")
    fun resetPassword(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/ConfirmPasscode")
    fun confirmPasscode(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/GetPasscode")
    fun getPasscode(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/AppAccount/GetAccountPromoEligible")
    fun getAccountPromoEligible(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    /**
     * Takes no body or parameters; the latest time comes back as a String in Data.
     */
    @GET("/App/GetChannelLatestTime")
    fun getChannelLatestTime(): LiveData<ApiResult<ApiResponse<String>>>

    /**
     * Data is parsed straight into the Room entity class, so that class's fields must match the
     * JSON keys.
     */
    @GET("/Channel/GetChannelSet")
    fun getChannelSet(): LiveData<ApiResult<ApiResponse<List<ChannelSetEntity>>>>

    /**
     * The trailing mobile segment is fixed in the path, not a parameter.
     */
    @GET("/Channel/GetAllChannel/mobile")
    fun getAllChannel(): LiveData<ApiResult<ApiResponse<List<Channel>>>>

    @POST("/Channel/AddChannelPageView")
    fun addChannelPageView(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    /**
     * Both URL lookups share UrlResult as Data and differ only by path and request body.
     */
    @POST("/App/GetChannelUrl2")
    fun getChannelUrl(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<UrlResult>>>

    @POST("/App/GetVodUrl2")
    fun getVodUrl(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<UrlResult>>>

    @GET("/News/GetNewsMenu")
    fun getNewsMenu(): LiveData<ApiResult<ApiResponse<List<HomeMenuData>>>>

    @GET("/News/GetNewsAPP2")
    fun getNewsApp(): LiveData<ApiResult<ApiResponse<HomeData>>>

    /**
     * Segments are filled in Type, ID, Index, PageSize order; for example type 1, id 5, index 0,
     * pageSize 20 gives /News/GetNewsInfoList/1/5/0/20.
     */
    @GET("/News/GetNewsInfoList/{Type}/{ID}/{Index}/{PageSize}")
    fun getNewsInfoList(@Path("Type") type: Int
                        , @Path("ID") id: Int
                        , @Path("Index") index: Int
                        , @Path("PageSize") pageSize: Int
    ): LiveData<ApiResult<ApiResponse<ArticleInfoList>>>

    @GET("/News/GetNewsCategoryChild/{ID}")
    fun getNewsCategoryChild(@Path("ID") id: Int): LiveData<ApiResult<ApiResponse<List<ArticleCategory>>>>

    /**
     * position is a String inserted as one path segment, so Retrofit percent-encodes characters
     * such as a slash or space in it.
     */
    @GET("/Web/GetBanner/{position}")
    fun getBanner(@Path("position") position: String): LiveData<ApiResult<ApiResponse<List<Banner>>>>

    /**
     * App settings and client variables are fetched by POST, so the query arrives in the caller's
     * RequestBody.
     */
    @POST("/App/GetAPPConfig")
    fun getAppConfig(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<AppConfig>>>

    @POST("/App/GetServiceInfo")
    fun getServiceInfo(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<List<ServiceInfo>>>>

    @POST("/App/GetPurchaseInfo")
    fun getPurchaseInfo(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<List<PurchaseInfo>>>>

    @POST("/App/GetClientVar")
    fun getClientVar(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<List<ClientVar>>>>

    @POST("/App/SetClientVar")
    fun setClientVar(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    /**
     * These VOD calls declare ArrayList rather than List, so their Data is produced as a mutable
     * ArrayList.
     */
    @GET("/Vod/GetVodType/{VodType}")
    fun getVodType(@Path("VodType") vodType: String): LiveData<ApiResult<ApiResponse<ArrayList<VodSubType>>>>

    /**
     * Example: vodType "A", subType "B", index 2, size 10 yields /Vod/GetVodIndex/A/B/2/10.
     */
    @GET("/Vod/GetVodIndex/{VodType}/{SubType}/{Index}/{Size}")
    fun getVodIndex(@Path("VodType") vodType: String
                    , @Path("SubType") subType: String
                    , @Path("Index") index: Int
                    , @Path("Size") size: Int
    ): LiveData<ApiResult<ApiResponse<ArrayList<VodData>>>>

    /**
     * ID is a String while Seq is an Int; both become path segments.
     */
    @GET("/Vod/GetVodDetail/{ID}/{Seq}")
    fun getVodDetail(@Path("ID") id: String
                     , @Path("Seq") seq: Int): LiveData<ApiResult<ApiResponse<VodDetailData>>>

    @GET("/Vod/GetVodRelated/{ID}")
    fun getVodRelated(@Path("ID") id: String): LiveData<ApiResult<ApiResponse<ArrayList<VodData>>>>

    @GET("/Vod/GetVodEpisode/{ID}")
    fun getVodEpisode(@Path("ID") id: String): LiveData<ApiResult<ApiResponse<VodEpisodeData>>>

    /**
     * Page-view and log calls return only a String in Data, which the caller may ignore.
     */
    @POST("/Vod/AddVodPageView")
    fun addVodPageView(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @POST("/Log/AddLog")
    fun addLog(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    /**
     * The celebrity endpoints below take the same fsVodNo key; the detail promo call adds fnSEQ as
     * a second segment.
     */
    @GET("/Vod/GetCelebrityHome/{fsVodNo}")
    fun getCelebrityHome(@Path("fsVodNo") fsVodNo: String): LiveData<ApiResult<ApiResponse<CelebrityHome>>>

    @GET("/Vod/GetVodCelebrityHomeType/{fsVodNo}")
    fun getVodCelebrityHomeType(@Path("fsVodNo") fsVodNo: String): LiveData<ApiResult<ApiResponse<List<VodCategory>>>>

    @GET("/Vod/GetVodCelebrityEpisode/{fsVodNo}")
    fun getVodCelebrityEpisode(@Path("fsVodNo") fsVodNo: String): LiveData<ApiResult<ApiResponse<EpisodeResult>>>

    @GET("/Vod/GetVodCelebrityHomeDetailPromo/{fsVodNo}/{fnSEQ}")
    fun getCelebrityHomeDetailPromo(@Path("fsVodNo") fsVodNo: String
                                    , @Path("fnSEQ") fnSEQ: Int): LiveData<ApiResult<ApiResponse<List<CelebrityRelated>>>>

    @GET("/Web/GetHotKeyword")
    fun getHotKeyword(): LiveData<ApiResult<ApiResponse<List<Keyword>>>>

    @GET("/Vod/GetCelebrityPromo")
    fun getCelebrityPromo(): LiveData<ApiResult<ApiResponse<List<CelebrityPromo>>>>

    /**
     * GetPromoTemp takes an Int type, whereas GetVodPromo takes a String Type.
     */
    @GET("/Web/GetPromoTemp/{type}")
    fun getPromoTemp(@Path("type") type: Int): LiveData<ApiResult<ApiResponse<List<Promo>>>>

    @GET("/Web/GetVodPromo/{Type}")
    fun getVodPromo(@Path("Type") type: String): LiveData<ApiResult<ApiResponse<ArrayList<VodPromoData>>>>

    /**
     * The coupon reply is parsed into CouponData rather than a String.
     */
    @POST("/App/UseCouponCode")
    fun useCouponCode(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<CouponData>>>

    @POST("/App/AddFeedBack")
    fun addFeedBack(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    /**
     * bannerCode fills the last segment; unlike getBanner, this returns BannerData rather than
     * Banner.
     */
    @GET("/Web/GetBannerTemp/{BannerCode}")
    fun getBannerTemp(@Path("BannerCode") bannerCode: String): LiveData<ApiResult<ApiResponse<ArrayList<BannerData>>>>
}
