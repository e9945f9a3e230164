/*
 * Declares the app's Retrofit HTTP endpoints as relative paths with query parameters, and every
 * method declared here takes the API key as an explicit argument. Most calls also carry identity
 * values such as phone, enterHash, userId and hash, which the caller supplies. Several paths, such
 * as enterUser, items, shopCart, stories, referal, registerDevice and shopInform, are shared by
 * many methods that differ only by HTTP verb, flag parameters or which parameters are sent. Single
 * and Completable methods send their request when subscribed, and Call methods leave execution to
 * the caller via execute or enqueue. GiftCertificateApi's methods are inherited.
 */
package ru.jalnorix.MedSPDiscountApp.repository.network;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import ru.jalnorix.MedSPDiscountApp.dto.All4App;
import ru.jalnorix.MedSPDiscountApp.dto.CartRes;
import ru.jalnorix.MedSPDiscountApp.dto.ChatRes;
import ru.jalnorix.MedSPDiscountApp.dto.EnterRes;
import ru.jalnorix.MedSPDiscountApp.dto.EnterUserRes;
import ru.jalnorix.MedSPDiscountApp.dto.GoodsOfDayRes;
import ru.jalnorix.MedSPDiscountApp.dto.InformRes;
import ru.jalnorix.MedSPDiscountApp.dto.ItemRes;
import ru.jalnorix.MedSPDiscountApp.dto.ListOfStoresContainingProduct;
import ru.jalnorix.MedSPDiscountApp.dto.MagazineRes;
import ru.jalnorix.MedSPDiscountApp.dto.PromoRes;
import ru.jalnorix.MedSPDiscountApp.dto.PushLogsRes;
import ru.jalnorix.MedSPDiscountApp.dto.Result;
import ru.jalnorix.MedSPDiscountApp.dto.Thesaurus;
import ru.jalnorix.MedSPDiscountApp.dto.UserDataRes;
import ru.jalnorix.MedSPDiscountApp.dto.back_call.BackCallRes;
import ru.jalnorix.MedSPDiscountApp.dto.draws.DrawsResponse;
import ru.jalnorix.MedSPDiscountApp.dto.info.InfoRemote;
import ru.jalnorix.MedSPDiscountApp.dto.invite_a_friend.InvitedFriendsResponse;
import ru.jalnorix.MedSPDiscountApp.dto.stories.StoriesResponse;

public interface Api extends GiftCertificateApi {

        String DEFAULT_CACHE_LIVE_TIME_VAL = "3600";
        String X_HARD_CACHE_KEY = "X-Hard";
        String X_HARD_CACHE_HEADER  = X_HARD_CACHE_KEY + ": " + DEFAULT_CACHE_LIVE_TIME_VAL;

        /**
         * Uses the same POST enterUser path as the next four methods and the calls at the end, and
         * these differ only in the query parameters sent. Retrofit leaves a null String argument
         * out of the URL.
         */
        @POST("enterUser")
        Single<Result> sendPhone(@Query("key") String apiKey, @Query("phone") String phone,
                                  @Query("os")    String os, @Query("model") String model);

        /**
         * The primitive flag is always sent, as flashCall=true or flashCall=false, so passing
         * false still adds the parameter.
         */
        @POST("enterUser")
        Single<Result> sendPhoneFlashCall(@Query("key") String apiKey, @Query("phone") String phone,
                                          @Query("flashCall") boolean flashCall,
                                          @Query("os") String os, @Query("model") String model);

        /**
         * Same as sendPhoneFlashCall, but the always-sent flag is onlySMS.
         */
        @POST("enterUser")
        Single<Result> sendPhoneOnlySMS(@Query("key") String apiKey, @Query("phone") String phone,
                                          @Query("onlySMS") boolean onlySMS,
                                          @Query("os") String os, @Query("model") String model);

        /**
         * Adds the code to phone, os and model, and reads the response as EnterUserRes rather than
         * the Result returned by the calls above.
         */
        @POST("enterUser")
        Single<EnterUserRes> sendCode(@Query("key") String apiKey, @Query("phone") String phone,
                                      @Query("code") String code,
                                      @Query("os")    String os, @Query("model") String model);

        /**
         * Uses GET rather than POST on enterUser and identifies the user by userId and enterHash
         * instead of phone and code.
         */
        @GET("enterUser")
        Single<EnterRes> enterUser(@Query("key") String apiKey,
                                      @Query("userId") String userId,
                                      @Query("enterHash") String enterHash,
                                      @Query("os")    String os, @Query("model") String model);

        /**
         * Returns a raw Call, so nothing is sent until the caller runs execute or enqueue. The
         * body is read as an untyped Object.
         */
        @GET("deleteUser")
        Call<Object> deleteUser(@Query("key") String apiKey,
                                @Query("userId") String userId,
                                @Query("hash") String hash);

        /**
         * Sends a GET to registerDevice with an int platform and userId, while registerDevice
         * further down POSTs to the same path with a String platform and phone.
         */
        @GET("registerDevice")
        Call<Object> updateFcmID(@Query("key") String apiKey,
                                     @Query("platform") int platform,
                                     @Query("token") String token,
                                     @Query("userId") String userId);

        /**
         * Every field is sent as a URL query parameter, and no request body is declared. Null
         * arguments are omitted, and sex is passed as a plain String.
         */
        @POST("saveUserData")
        Call<Object> sendUserData(@Query("key") String apiKey, @Query("hash") String userHash,
                                  @Query("phone") String phone,  @Query("userId") String userId,
                                  @Query("enterHash") String enterHash,
                                  @Query("lastname") String lastName,
                                  @Query("firstname") String firstName,
                                  @Query("patronim") String patronim,
                                  @Query("email") String email,
                                  @Query("sex") String sex,
                                  @Query("dateOfBirth") String dateOfBirth,
                                  @Query("city") String city,
                                  @Query("nospam") String nospam);

        /**
         * Takes the same five identity parameters that open sendUserData and returns the profile
         * as UserDataRes.
         */
        @GET("getUserData")
        Call<UserDataRes> getUserData(@Query("key") String apiKey, @Query("hash") String userHash,
                                  @Query("phone") String phone,  @Query("userId") String userId,
                                  @Query("enterHash") String enterHash);


        /**
         * Base items query. The four variants below send to the same GET path and add CID, uniqId
         * with extended, id, or search.
         */
        @GET("items")
        Single<ItemRes> loadShowcaseItems(@Query("key") String apiKey, @Query("phone") String phone,
                                     @Query("enterHash") String enterHash, @Query("userId") String userId);

        /**
         * Carries the fixed X-Hard header. The only other items call that sends it is
         * loadShowcaseItemsBySearch.
         */
        @GET("items")
        @Headers(X_HARD_CACHE_HEADER)
        Single<ItemRes> loadShowcaseItemsByCID(@Query("key") String apiKey, @Query("phone") String phone,
                                      @Query("enterHash") String enterHash, @Query("CID") String CID, @Query("userId") String userId);

        /**
         * extended is primitive, so it is always sent as true or false.
         */
        @GET("items")
        Single<ItemRes> loadShowcaseItemsByUniqIdExtended(@Query("key") String apiKey, @Query("phone") String phone,
                                      @Query("enterHash") String enterHash, @Query("userId") String userId, @Query("uniqId") String uniqId, @Query("extended") boolean extended);


        /**
         * Unlike the other items variants, this one sends no userId.
         */
        @GET("items")
        Single<ItemRes> loadShowcaseItemsById(@Query("key") String apiKey, @Query("phone") String phone,
                                          @Query("enterHash") String enterHash, @Query("id") String id);

        /**
         * Retrofit URL-encodes searchQuery, so spaces and other reserved characters can be passed
         * as typed.
         */
        @GET("items")
        @Headers(X_HARD_CACHE_HEADER)
        Single<ItemRes> loadShowcaseItemsBySearch(@Query("key") String apiKey, @Query("phone") String phone,
                                          @Query("enterHash") String enterHash, @Query("search") String searchQuery,
                                          @Query("userId") String userId);

        /**
         * All four shopCart methods share this GET path and select the action with one always-sent
         * boolean: get, update, delete or add.
         */
        @GET("shopCart")
        Single<CartRes> loadCart(@Query("key") String apiKey, @Query("phone") String phone,
                                     @Query("enterHash") String enterHash, @Query("userId") String userId,
                                     @Query("hash") String hash, @Query("get") boolean get);

        /**
         * count is a String and is sent exactly as the caller formats it.
         */
        @GET("shopCart")
        Single<CartRes> changeCartItem(@Query("key") String apiKey, @Query("phone") String phone,
                                        @Query("enterHash") String enterHash, @Query("userId") String userId,
                                        @Query("hash") String hash, @Query("art") String art,
                                        @Query("count") String count, @Query("update") boolean update);

        @GET("shopCart")
        Single<CartRes> deleteCartItem(@Query("key") String apiKey, @Query("phone") String phone,
                                       @Query("enterHash") String enterHash, @Query("userId") String userId,
                                       @Query("hash") String hash, @Query("art") String art, @Query("delete") boolean delete);

        /**
         * Sends artId as itemId and addIndOrArt as art, so argument position, not the Java name,
         * decides which query parameter each value fills.
         */
        @GET("shopCart")
        Single<CartRes> addCartItem(@Query("key") String apiKey, @Query("phone") String phone,
                                      @Query("enterHash") String enterHash, @Query("userId") String userId,
                                      @Query("hash") String hash,
                                      @Query("itemId") String artId, @Query("art") String addIndOrArt,
                                      @Query("count") String count, @Query("add") boolean add);

        /**
         * This overload adds an X-Hard header whose value is the caller's int in decimal text. The
         * overload below sends no X-Hard header.
         */
        @GET("getMagazines")
        Single<MagazineRes> getShops(@Query("key") String apiKey,
                                         @Query("phone") String phone,
                                         @Query("enterHash") String enterHash,
                                         @Query("userId") String userId,
                                         @Query("hash") String hash,
                                         @Query("ver") int ver, @Header(X_HARD_CACHE_KEY) int addCacheHeaderTime);

        @GET("getMagazines")
        Single<MagazineRes> getShops(@Query("key") String apiKey,
                                         @Query("phone") String phone,
                                         @Query("enterHash") String enterHash,
                                         @Query("userId") String userId,
                                         @Query("hash") String hash,
                                         @Query("ver") int ver);


    /**
     * Uses the same getMagazines path with only the key and a String ver, sending no user
     * identity.
     */
    @GET("getMagazines")
    Single<MagazineRes> getMagazine(@Query("key") String apiKey,
                                 @Query("ver") String ver);


    /**
     * Asks getCountInStock about one article code art, using phone and enterHash for identity.
     */
    @GET("getCountInStock")
    Single<ListOfStoresContainingProduct> getShopsContainingProduct(@Query("key") String apiKey,
                                     @Query("phone") String phone,
                                     @Query("enterHash") String enterHash,
                                     @Query("art") String art);


        /**
         * Identity here is hash plus userId, without phone or enterHash.
         */
        @GET("info")
        Single<InfoRemote> getInfo(@Query("key") String apiKey,
                                     @Query("hash") String hash,
                                     @Query("userId") String userId);


    @GET("getGoodsOfDay")
    Single<GoodsOfDayRes> getGoodsOfDay(@Query("key") String apiKey);

    /**
     * Reuses the GoodsOfDayRes response type of getGoodsOfDay but also sends userId.
     */
    @GET("getNewGoods")
    Single<GoodsOfDayRes> getNewGoods(@Query("key") String apiKey,
                                          @Query("userId") String userId);


    /**
     * Also sends the fixed X-Hard header.
     */
    @GET("thesaurus")
    @Headers(X_HARD_CACHE_HEADER)
    Single<Thesaurus> loadThesaurus(@Query("key") String apiKey,
                                       @Query("phone") String phone,
                                       @Query("enterHash") String enterHash);

    @GET("getPushLog")
    Single<PushLogsRes> getPushLog(@Query("key") String apiKey,
                                      @Query("phone") String phone,
                                      @Query("enterHash") String enterHash,
                                      @Query("userId") String userId,
                                      @Query("hash") String hash);


        /**
         * Completable delivers no body, only completion or an error. msgUserId and sendDate are
         * passed through as strings.
         */
        @GET("setPushRead")
        Completable setPushRead(@Query("key") String apiKey, @Query("phone") String phone,
                                @Query("enterHash") String enterHash, @Query("userId") String userId,
                                @Query("hash") String hash, @Query("msgUserId") String msgUserId,
                                @Query("sendDate") String sendDate);

        /**
         * shopInform is read with GET here and written with POST below, where uniqId and size are
         * added.
         */
        @GET("shopInform")
        Single<InformRes> getShopInform(@Query("key") String apiKey,
                                           @Query("userId") String userId,
                                           @Query("hash") String hash);

        @POST("shopInform")
        Single<Result> sendShopInform(@Query("key") String apiKey,
                                         @Query("userId") String userId,
                                         @Query("hash") String hash,
                                         @Query("uniqId") String uniqId,
                                         @Query("size") String size);

        @GET("coupons?get")
        Call<PromoRes> loadCoupons(@Query("phone") String phone, @Query("key") String apiKey,
                                   @Query("enterHash") String enterHash);

        /**
         * Works like loadCoupons, with activate as the static parameter and coupon appended last.
         */
        @GET("coupons?activate")
        Call<PromoRes> activateCoupon(@Query("phone") String phone, @Query("key") String apiKey,
                                      @Query("enterHash") String enterHash,
                                      @Query("coupon") String coupon);

        @GET("callBack")
        Call<BackCallRes> initBackCall(@Query("key") String apiKey, @Query("hash") String hash,
                                       @Query("phone") String phone, @Query("userId") String userId,
                                       @Query("enterHash") String enterHash);


        /**
         * The chat calls put their action in the path as a valueless parameter. Argument order
         * varies between them, so each call must follow its own signature.
         */
        @GET("chat?get")
        Call<ChatRes> loadMessages(@Query("phone") String phone, @Query("key") String apiKey,
                                    @Query("userId") String userId, @Query("enterHash") String enterHash);


    /**
     * messageId is a long and is sent as decimal text.
     */
    @GET("chat?edit")
    Call<Result> editMessage(@Query("key") String apiKey,
                             @Query("userId") String userId, @Query("enterHash") String enterHash,
                             @Query("phone") String phone,
                             @Query("messageId") long messageId,
                             @Query("message") String message);

    @GET("chat?delete")
    Call<Result> deleteMessage(@Query("key") String apiKey,
                               @Query("userId") String userId, @Query("enterHash") String enterHash,
                               @Query("phone") String phone,
                               @Query("messageId") long messageId);

        /**
         * Text-only send. msg is a query parameter that Retrofit encodes.
         */
        @GET("chat?send")
        Call<Result> sendMessage(@Query("phone") String phone, @Query("msg") String msg,
                                 @Query("key") String apiKey, @Query("userId") String userId,
                                 @Query("enterHash") String enterHash);
        /**
         * The single long goes in a parameter named messages.
         */
        @GET("chat?markRead")
        Call<Result> readMessage(@Query("key") String apiKey,
                                 @Query("messages") long message,
                                 @Query("phone") String phone,
                                 @Query("userId") String userId,
                                 @Query("enterHash") String enterHash);
        /**
         * A multipart POST overload of sendMessage. fileName and mimeType are named parts, while
         * file must come as a MultipartBody.Part, because Retrofit rejects a part name in the
         * annotation for that type.
         */
        @Multipart
        @POST("chat?sendFile")
        Call<Result> sendMessage(@Query("phone") String phone, @Query("msg") String message,
                                 @Query("key") String apiKey, @Query("userId") String userId,
                                 @Query("enterHash") String enterHash,
                                 @Part("fileName") RequestBody fileName,
                                 @Part("mimeType") RequestBody mimeType,
                                 @Part MultipartBody.Part file);

        /**
         * POSTs phone, token and a String platform to registerDevice, the path updateFcmID reaches
         * with GET.
         */
        @POST("registerDevice")
        Single<Result> registerDevice(@Query("key") String apiKey, @Query("phone") String phone,
                                      @Query("token") String token, @Query("platform") String platform);


        /**
         * Sends hash and userId, while the overload below sends only the key.
         */
        @GET("stories")
        Single<StoriesResponse> getStories(@Query("key") String apiKey,
                                           @Query("hash") String hash, @Query("userId") String id);

        @GET("stories")
        Single<StoriesResponse> getStories(@Query("key") String apiKey);

        /**
         * Same stories path as getStories with storiesId added. It returns a Completable, so no
         * body is delivered.
         */
        @GET("stories")
        Completable markStoryRead(@Query("key") String apiKey, @Query("hash") String hash,
                                  @Query("userId") String userId, @Query("storiesId") String storyId);


        /**
         * Both referal calls take an int indicator chosen by the caller and send it as decimal
         * text, here under getReferals and below under addReferal.
         */
        @GET("referal")
        Call<InvitedFriendsResponse> getInvitedFriends(@Query("key") String apiKey,
                                                       @Query("hash") String hash, @Query("userId") String userId,
                                                       @Query("getReferals") int indicator);

        @GET("referal")
        Call<InvitedFriendsResponse> sendInvite(@Query("key") String apiKey, @Query("hash") String hash,
                                              @Query("userId") String userId, @Query("phone") String phone,
                                              @Query("addReferal") int indicator);

        /**
         * A null giftId is left out of the query.
         */
        @GET("weeklyGift")
        Single<DrawsResponse> getDraws(@Query("key") String apiKey, @Query("hash") String hash,
                                       @Query("userId") String userId, @Query("giftId") String giftId);

        /**
         * Legacy login calls on the enterUser path. sendPhone without os and model answers with
         * the phone's accounts in res, empty when the phone must register first.
         */
        @POST("enterUser")
        Call<Result> sendPhone(@Query("key") String apiKey, @Query("phone") String phone);

        /**
         * Posts phone and code to enterUser and reads an All4App body rather than a Result.
         */
        @POST("enterUser")
        Call<All4App> getAll4App(@Query("key") String apiKey, @Query("phone") String phone,
                                 @Query("code") String code);

        /**
         * Same POST path with token and three name parts added, and it also returns All4App.
         */
        @POST("enterUser")
        Call<All4App> register(@Query("key") String apiKey, @Query("token") String token,
                               @Query("phone") String phone, @Query("code") String code,
                               @Query("firstname") String firstName, @Query("lastname") String lastName,
                               @Query("patronim") String patronim);

        /**
         * Uses GET on enterUser with token and enterHash instead of a code, and the response is
         * again read as All4App.
         */
        @GET("enterUser")
        Call<All4App> updateMyData(@Query("key") String apiKey, @Query("token") String token,
                                   @Query("phone") String phone, @Query("enterHash") String enterHash);

}
