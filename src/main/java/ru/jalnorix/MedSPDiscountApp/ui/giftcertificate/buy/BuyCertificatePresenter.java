/*
 * Validates a purchase, then calls the purchase API with the stored login key, user id and hash,
 * and reports the returned link or an error to the view. The request runs on an io scheduler and
 * its result arrives on the main thread. Its subscription goes into a lazily created composite,
 * which clearDisposable clears and drops.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.buy;

import android.content.Context;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.BuyGiftCertificateRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.network.Api;

public class BuyCertificatePresenter implements BuyCertificateContract.Presenter {

    private final Context context;
    private CompositeDisposable compositeDisposable;
    private final BuyCertificateContract.View view;
    private final Api api = App.getApi();

    public BuyCertificatePresenter(BuyCertificateContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Created on demand, so a new composite replaces the one clearDisposable dropped.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    private boolean validateNominal(int nominal) {
        // The range is inclusive: 100 and 100000 pass, 99 gets the small-amount error and 100001
        // gets the big-amount error.
        return nominal >= 100 && nominal <= 100000;
    }

    private boolean validatePhone(String phone) {
        // Only the length is checked; any string of 10 or more characters passes.
        return phone.length() >= 10;
    }

    @Override
    public void buyCertificate(int nominal, String phone, String message, boolean isGift) {
        view.showLoading();

        if (!validateNominal(nominal)) {
            String errorMsg;
            if (nominal < 100) {
                errorMsg = context.getString(R.string.buy_cert_frag_error_small_nominal);
            } else {
                errorMsg = context.getString(R.string.buy_cert_frag_error_big_nominal);
            }
            view.showError(errorMsg);
            return;
        }

        // Purchases for oneself skip the phone check and send a null phone and message.
        if (isGift && !validatePhone(phone)) {
            view.showPhoneFormatError();
            return;
        }

        final String key, id, hash;
        key = LoginKV.getKey(context);
        id = LoginKV.getUserID(context);
        hash = LoginKV.getUserHash(context);
        api.buyGiftCertificate(key, id, hash, String.valueOf(nominal), phone, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BuyGiftCertificateRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(BuyGiftCertificateRes buyGiftCertificateRes) {
                        // A success shows the link; any failure shows the generic error string.
                        String link = buyGiftCertificateRes.getRes().getLink();
                        view.showSuccess(link);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(context.getString(R.string.error));
                    }
                });
    }

    @Override
    public void clearDisposable() {
        if (compositeDisposable != null) {
            // Clearing disposes the pending request, and nulling the field lets the next purchase
            // create a new composite.
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }
}
