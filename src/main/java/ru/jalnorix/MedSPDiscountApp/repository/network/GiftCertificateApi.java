/*
 * Retrofit description of the gift-certificate endpoints, where each call returns an RxJava Single
 * that emits one parsed response or an error. All three calls send the same key, userId and hash
 * query parameters. The relative paths already carry a bare query word (get, buy, gift), and
 * Retrofit appends the @Query values after it.
 */
package ru.jalnorix.MedSPDiscountApp.repository.network;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.BuyGiftCertificateRes;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificateRes;

public interface GiftCertificateApi {
    @GET("cert?get")
    Single<GiftCertificateRes> getGiftCertificates(@Query("key") String key,
                                                   @Query("userId") String userId,
                                                   @Query("hash") String hash);
    /**
     * A PUT with no body, where every input travels in the query string; nominal is sent as text,
     * not as a number.
     */
    @PUT("cert?buy")
    Single<BuyGiftCertificateRes> buyGiftCertificate(@Query("key") String key,
                                           @Query("userId") String userId,
                                           @Query("hash") String hash,
                                           @Query("nominal") String nominal,
                                           @Query("toPhone") String toPhone,
                                           @Query("message") String message);
    /**
     * Sends an existing certificate by certCode to toPhone, and the reply is parsed as the same
     * type that the list call returns.
     */
    @PUT("cert?gift")
    Single<GiftCertificateRes> giftCertificateToPhone(@Query("key") String key,
                                          @Query("userId") String userId,
                                          @Query("hash") String hash,
                                          @Query("certCode") String certCode,
                                          @Query("toPhone") String toPhone,
                                          @Query("message") String message);
}
