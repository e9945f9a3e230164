/*
 * Fetches the logged-in user's certificates and sorts them into titled groups for the view.
 * getGiftCertificates reads the credentials from LoginKV, shows the loading state, and runs the
 * API call on the io scheduler with results on the main thread. Each subscription goes into a
 * lazily created CompositeDisposable; clearDisposable empties it and drops it so no callback
 * reaches a paused view. A result becomes at most four groups in fixed order: active, waiting for
 * activation, gifted, used.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list;

import android.content.Context;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificate;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificateGroup;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificateRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.network.Api;

public class GiftCertificateListPresenter implements GiftCertificateListContract.Presenter {

    /**
     * API client taken from App once, when the presenter is built.
     */
    private final Api api = App.getApi();
    private final GiftCertificateListContract.View view;
    /**
     * Stays null until the first subscription and again after clearDisposable.
     */
    private CompositeDisposable compositeDisposable;
    private final Context context;

    public GiftCertificateListPresenter(GiftCertificateListContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Created on demand; after clearDisposable sets the field to null, the next subscription gets
     * a fresh container.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public void clearDisposable() {
        if (compositeDisposable != null) {
            // clear disposes every held subscription, so pending onSuccess or onError callbacks
            // never run.
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    @Override
    public void getGiftCertificates() {
        String key = LoginKV.getKey(context);
        String userID = LoginKV.getUserID(context);
        String userHash = LoginKV.getUserHash(context);
        // Loading state is set before the request starts, so the result callbacks only need to
        // switch away from it.
        view.loadGiftCertificates();
        api
                .getGiftCertificates(key, userID, userHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GiftCertificateRes>() {

                    @Override
                    public void onError(Throwable e) {
                        // Any failure gives the same generic error state; the throwable is not
                        // inspected.
                        view.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is stored as soon as it starts, so a pause before the
                        // reply still cancels it.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(GiftCertificateRes res) {
                        List<GiftCertificate> giftCertificates = res.getRes();
                        // A null list and an empty list both lead to the empty state.
                        if (giftCertificates == null || giftCertificates.isEmpty()) {
                            view.showNoGiftCertificates();
                        } else {
                            List<GiftCertificate> activeCertificates = new ArrayList<>();
                            List<GiftCertificate> waitActivationCertificates = new ArrayList<>();
                            List<GiftCertificate> giftedCertificates = new ArrayList<>();
                            List<GiftCertificate> usedCertificates = new ArrayList<>();
                            // Each certificate lands in exactly one bucket, tested in order: sent,
                            // then waiting payment, then disabled, else active. For example, one
                            // that is both sent and waiting payment goes to gifted, and one both
                            // disabled and waiting payment goes to waiting activation.
                            // GiftCertificateViewHolder.bind checks the states in the same order.
                            for (GiftCertificate certificate : giftCertificates) {
                                if (certificate.isSended()) {
                                    giftedCertificates.add(certificate);
                                } else if (certificate.isDisabled() || certificate.isWaitPay()) {
                                    if (certificate.isWaitPay()) {
                                        waitActivationCertificates.add(certificate);
                                    } else {
                                        usedCertificates.add(certificate);
                                    }
                                } else {
                                    activeCertificates.add(certificate);
                                }
                            }
                            // Only non-empty buckets become groups. Since the list here is
                            // non-empty, at least one group is built; for example, only used
                            // certificates give a single used group.
                            List<GiftCertificateGroup> groups = new ArrayList<>();
                            if (!activeCertificates.isEmpty()) {
                                String groupName = context.getString(R.string.gift_certificate_list_group_active);
                                GiftCertificateGroup group = new GiftCertificateGroup(groupName, activeCertificates);
                                groups.add(group);
                            }
                            if (!waitActivationCertificates.isEmpty()) {
                                String groupName = context.getString(R.string.gift_certificate_list_group_wait_activation);
                                GiftCertificateGroup group = new GiftCertificateGroup(groupName, waitActivationCertificates);
                                groups.add(group);
                            }
                            if (!giftedCertificates.isEmpty()) {
                                String groupName = context.getString(R.string.gift_certificate_list_group_gifted);
                                GiftCertificateGroup group = new GiftCertificateGroup(groupName, giftedCertificates);
                                groups.add(group);
                            }
                            if (!usedCertificates.isEmpty()) {
                                String groupName = context.getString(R.string.gift_certificate_list_group_used);
                                GiftCertificateGroup group = new GiftCertificateGroup(groupName, usedCertificates);
                                groups.add(group);
                            }
                            view.showGiftCertificates(groups);
                        }
                    }
                });
    }

}
