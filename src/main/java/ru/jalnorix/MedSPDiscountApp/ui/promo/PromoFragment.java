/*
 * Shows the signed-in user's promo codes and lets them activate a new coupon. When the view is
 * created it requests the coupon list using the phone, key and hash that LoginKV stores, and fills
 * the list if the reply reports success. Activation sends the typed coupon with the same
 * credentials and redraws the list from the reply. Errors from either request go to
 * ErrorPresenter. onResume creates a PromoPresenter whose replies come back through the PromoView
 * methods.
 */
package ru.jalnorix.MedSPDiscountApp.ui.promo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Promo;
import ru.jalnorix.MedSPDiscountApp.dto.PromoRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationFragment;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseFragment;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class PromoFragment extends BaseFragment implements PromoView {

    private RecyclerView promoList;
    private Button activateCouponButton;
    private EditText couponField;
    private MainActivity mainActivity;
    private PromoPresenter promoPresenter;
    private ErrorPresenter errorPresenter = new ErrorPresenter();

    /**
     * Each call builds a new adapter and layout manager, so every reply replaces the whole list. A
     * span count of 1 makes the grid a single column, and with nested scrolling off the list moves
     * with its scrolling parent.
     */
    private void displayPromoCodes (List<Promo> promoCodes) {
        PromoAdapter promoRVAdapter = new PromoAdapter(mainActivity, promoCodes);

        GridLayoutManager layoutManager = new GridLayoutManager(mainActivity, 1);
        promoList.setLayoutManager(layoutManager);
        promoList.setNestedScrollingEnabled(false);
        promoList.setAdapter(promoRVAdapter);
    }
    /**
     * When not signed in, shows a toast and opens the AuthenticationFragment dialog, and nothing
     * is sent.
     */
    private void onActivatePressed() {

        if(!MainActivity.isSignedIn()) {
            Toast.makeText(mainActivity.getApplicationContext(), "Необходима авторизация!", Toast.LENGTH_SHORT).show();
            new AuthenticationFragment().show(requireActivity().getSupportFragmentManager(), AuthenticationFragment.class.getName());
        }
        else {
            String coupon = couponField.getText().toString();
            String phone = LoginKV.getPhone(mainActivity);
            String key = LoginKV.getKey(mainActivity);
            String hash = LoginKV.getHash(mainActivity);

            // Retrofit runs the request in the background and delivers these callbacks on the main
            // thread. If the body's result flag is true, the promos in the reply replace the shown
            // list.
            App.getApi().activateCoupon(phone, key, hash, coupon).enqueue(new retrofit2.Callback<PromoRes>() {
                @Override
                public void onResponse(@NonNull Call<PromoRes> call, @NonNull Response<PromoRes> res) {
                    if (res.isSuccessful() && res.body() != null) {

                        if (res.body().getResult()) {
                            displayPromoCodes(res.body().getPromo());
                        } else {
                            errorPresenter.showError(mainActivity, res.body().getErrorDescription().toString());
                        }
                    } else {
                        errorPresenter.showError(mainActivity,"Неизвестная ошибка!");
                    }
                }
                @Override
                public void onFailure(@NonNull Call<PromoRes> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    errorPresenter.showError(mainActivity, t.toString());
                }
            });

            // These run right after enqueue, not after the reply, so the field clears and the
            // keyboard hides while the request is still pending.
            hideKeyBoard();
            couponField.setText("");
        }

    }

    /**
     * getCurrentFocus returns null when no view has focus. The catch logs that case, or a missing
     * activity, instead of letting it escape.
     */
    public void hideKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment assumes its host is MainActivity and keeps the cast for later use as a
        // Context.
        this.mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).enableBackButton();
        if (getActivity() != null)
            ((MainActivity) getActivity()).setLabelOnlineShop(getString(R.string.back).toLowerCase(), getString(R.string.promo));

        View view = inflater.inflate(R.layout.fragment_promo, container, false);

        promoList = view.findViewById(R.id.promo_list);
        activateCouponButton = view.findViewById(R.id.button_promo);
        couponField = view.findViewById(R.id.coupon);

        // The credentials are read and the request is sent here whether or not the user is signed
        // in.
        String phone = LoginKV.getPhone(mainActivity);
        String key = LoginKV.getKey(mainActivity);
        String hash = LoginKV.getHash(mainActivity);

        // Loads the list directly, not through the presenter. Errors here are logged and shown to
        // the user, and the list stays empty.
        App.getApi().loadCoupons(phone, key, hash).enqueue(new Callback<PromoRes>() {
            @Override
            public void onResponse(@NonNull Call<PromoRes> call, @NonNull Response<PromoRes> res) {
                if(res.isSuccessful() && res.body() != null) {
                    if(res.body().getResult()) {
                        displayPromoCodes(res.body().getPromo());
                    }
                    else {
                        Log.d("TAG", "res.body().getError(): - " + res.body().getError());
                        Object description = res.body().getErrorDescription();
                        errorPresenter.showError(mainActivity, description != null ? description.toString() : "Неизвестная ошибка!");
                    }
                }
                else {
                    Log.d("TAG", "promoView.onMessageError(\"Ошибка\")");
                    errorPresenter.showError(mainActivity, "Неизвестная ошибка!");
                }
            }
            @Override
            public void onFailure(@NonNull Call<PromoRes> call, @NonNull Throwable t) {
                t.printStackTrace();
                Log.d("TAG", t.toString());
                errorPresenter.showError(mainActivity, t.toString());
            }
        });
        return view;
    }

    @Override
    public void onMessageError(String message) {
        // Used by the presenter's callbacks, so its error messages show the same way as the
        // fragment's own.
        errorPresenter.showError(mainActivity, message);
    }

    @Override
    public void onMessageSendSuccess() {
        // The presenter's loadCoupons stores the reply in its own promos field and only reports
        // errors back. It does not call displayPromoCodes, so the shown list is not redrawn by
        // this path.
        promoPresenter.loadCoupons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter on each resume replaces the old one. The click listener needs
        // activateCouponButton, which onCreateView sets before onResume runs.
        promoPresenter = new PromoPresenter(mainActivity, this);
        activateCouponButton.setOnClickListener(view -> onActivatePressed());
    }
}
