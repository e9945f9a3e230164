/*
 * Sends a gift request for a certificate and turns the reply into calls on the view. The phone is
 * checked for length first, then the stored login key, user ID and hash are read and sent with the
 * certificate number, phone and message. The request runs on the IO scheduler, and its outcome is
 * delivered on the main thread. Subscriptions go into a lazily created container that
 * `clearDisposable` empties and drops.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.gift;

import android.content.Context;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificateRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.network.Api;

public class GiftCertificatePresenter implements GiftCertificateContract.Presenter {
    private static final String ERROR_SEND_FAIL = "send_fail";
    private static final String ERROR_CONST_NOT_FOUND = "cert_not_found";
    private final GiftCertificateContract.View view;
    private final Api api = App.getApi();
    private CompositeDisposable compositeDisposable;
    private final Context context;

    public GiftCertificatePresenter(GiftCertificateContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Created on demand because `clearDisposable` sets the field back to null after each pause.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();

        return compositeDisposable;
    }

    /**
     * Accepts any string of 10 or more characters, whatever they are; a 9-character phone fails
     * and a 10-character one passes.
     */
    private boolean validate(String phone) {
        if (phone == null) return false;

        return !phone.isEmpty() && phone.length() >= 10;
    }

    @Override
    public void clearDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    @Override
    public void giftCertificateToPhone(String numberCertificate, String phone, String message) {
        if (!validate(phone)) {
            view.showPhoneFormatError();
            return;
        }

        String key = LoginKV.getKey(context);
        String userId = LoginKV.getUserID(context);
        String hash = LoginKV.getUserHash(context);
        // Locks the view only after validation passes.
        view.showLoading();

        api.giftCertificateToPhone(key, userId, hash, numberCertificate, phone, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GiftCertificateRes>() {

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures all map to the generic error text, which
                        // also re-enables the fields.
                        view.showError(context.getString(R.string.error));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(GiftCertificateRes res) {
                        // A false result carries an error code. The "send_fail" and
                        // "cert_not_found" codes each get their own message, the latter including
                        // the dash-free number, and any other code gets the generic text.
                        if (!res.getResult()) {
                            String error = res.getError();

                            if (error.equals(ERROR_SEND_FAIL)) {
                                view.showError(
                                        context.getString(R.string.gift_cert_frag_error_send_fail)
                                );
                            } else if (error.equals(ERROR_CONST_NOT_FOUND)) {
                                view.showError(
                                        context.getString(R.string.gift_cert_frag_error_cert_not_found,
                                                numberCertificate)
                                );
                            } else {
                                view.showError(context.getString(R.string.error));
                            }
                        } else {
                            view.showSuccess();
                        }
                    }
                });



    }
}
