/*
 * Declares Retrofit HTTP endpoints for discount cards, corporate card requests, orders with their
 * payment links, receipts and delivery history, promotions, and referral bonus points. Every
 * method except assignCorpCard sends the access key as the "key" query parameter, and most also
 * identify the user by userId, either as a query or as a path segment. Methods returning Single
 * are used as RxJava streams, while those returning Call do nothing until the caller runs execute
 * or enqueue. Relative paths resolve against the base URL of the Retrofit instance that creates
 * this interface; assignCorpCard instead takes a complete URL.
 */
package ru.jalnorix.MedSPDiscountApp.repository.network

import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import ru.jalnorix.MedSPDiscountApp.dto.Result
import ru.jalnorix.MedSPDiscountApp.dto.action.ActionsRes
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.AssignReferralRes
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.GetBonusPointsRes
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.GetLinkRes
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CardsRes
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.ReqBody
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.SetCorpCardUseRes
import ru.jalnorix.MedSPDiscountApp.dto.orders.DeliveryHistoryRes
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrderRes
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrdersRes
import ru.jalnorix.MedSPDiscountApp.dto.orders.PayLinkRes
import ru.jalnorix.MedSPDiscountApp.dto.orders.ReceiptRes

interface ApiV2 {
    //Получение скидочных карт
    @GET("cards")
    fun getCards(@Query("key") key: String?): Single<CardsRes>

    /**
     * Because Retrofit drops a null query value, calling this overload with a null userId sends
     * the same request as the one-argument form.
     */
    @GET("cards")
    fun getCards(
        @Query("key") key: String?,
        @Query("userId") userId: String?
    ): Single<CardsRes>

    //Заявка на использование корп.карты
    @PUT("cards/corp")
    fun setCorpCardUse(
        @Query("key") key: String?,
        @Body userId: ReqBody?
    ): Call<SetCorpCardUseRes>

    //Подключение корп.карты
    @POST
    fun assignCorpCard(@Url url: String?): Call<Result>

    //Получение инфо по заказам
    @GET("orders")
    fun getUserOrders(
        @Query("key") key: String?,
        @Query("userId") userId: String?,
    ): Single<NewOrdersRes>

    //Получение инфо по заказу
    @GET("orders/{orderId}")
    fun getOrder(
        @Path("orderId") orderId: String?,
        @Query("key") key: String?,
        @Query("userId") userId: String?

    ): Call<NewOrderRes>

    //Получение актуальных акций
    @GET("actions")
    fun getNewActions(
        @Query("key") key: String?,
        @Query("userId") userId: String?,
        @Header("X-Hard") time: Int,
    ): Single<ActionsRes>

    /**
     * This overload differs from the other two on "actions" only in what it sends: userId but no
     * X-Hard header.
     */
    @GET("actions")
    fun getNewActions(
        @Query("key") key: String?,
        @Query("userId") userId: String?,
    ): Single<ActionsRes>

    // Получение актуальных акций без юзер Ид
    @GET("actions")
    fun getNewActions(
        @Query("key") key: String?,
        @Header("X-Hard") time: Int,
    ): Single<ActionsRes>


    //привязка пользователя к рефереру
    @POST("referrer/assign/{referrer}/{userId}")
    fun assignReferral(
        @Path("referrer") referrer: String,
        @Path("userId") userId: String,
        @Query("key") key: String,
    ): Call<AssignReferralRes>

    //получение начисленных бонусных баллов
    @GET("referrer/points/{userId}")
    fun getBonusPoints(
        @Path("userId") userId: String,
        @Query("key") key: String
    ): Call<GetBonusPointsRes>

    //получение линка реферального для отправки друзьям
    @GET("referrer/link/{userId}")
    fun getLink(
        @Path("userId") userId: String,
        @Query("key") key: String,
    ): Call<GetLinkRes>

    /**
     * The orderId is substituted into the path, and Retrofit rejects a null path value when it
     * builds the request, so a null here fails before anything is sent.
     */
    @GET("orders/{orderId}/payLink")
    fun getPayLink(
        @Path("orderId") orderId: String?, @Query("key") key: String?
    ): Call<PayLinkRes>

    //Получение ссылки на чек (сканированный)
    @GET("orders/{orderId}/receipt")
    fun getReceipt(
        @Path("orderId") orderId: String?, @Query("key") key: String?
    ): Call<ReceiptRes>


    /**
     * Both orderId and trackNumber fill path segments, and Retrofit URL-encodes each value, so a
     * slash inside a value stays within its own segment.
     */
    @GET("orders/{orderId}/delivery/history/{trackNumber}")
    fun getDeliveryHistory(
        @Path("orderId") orderId: String?,
        @Path("trackNumber") trackNumber: String?,
        @Query("key") key: String?
    ): Call<DeliveryHistoryRes>


}
