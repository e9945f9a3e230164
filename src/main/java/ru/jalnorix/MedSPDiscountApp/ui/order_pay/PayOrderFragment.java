/*
 * Shows an order's payment page in a WebView and reports the outcome in a dialog. newInstance
 * packs the payment link, order id and a copy of any order items into the arguments. onCreate
 * reads them back, and onViewCreated configures the WebView and loads the link. The page reports
 * its result by calling paymentResult on the object exposed to its scripts as AndroidFunction.
 * That call hops to the UI thread and calls showPaymentResult, which on success also sends a
 * purchase event with the order id and items.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order_pay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentPayOrderBinding;
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrderItem;
import ru.jalnorix.MedSPDiscountApp.repository.network.YandexMetricaManager;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class PayOrderFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreate; changing one side alone makes onCreate
     * read null.
     */
    private static final String PAY_LINK_KEY = "payLink";
    private static final String ORDER_ID = "orderId";
    private static final String ITEM_LIST  = "itemList";

    private String payLink;
    private String orderId;
    private List<NewOrderItem> itemList;
    private FragmentPayOrderBinding binding;

    public static PayOrderFragment newInstance(String payLink, String orderId, List<NewOrderItem> itemList) {
        PayOrderFragment fragment = new PayOrderFragment();
        Bundle args = new Bundle();
        args.putString(PAY_LINK_KEY, payLink);
        args.putString(ORDER_ID, orderId);
        // A null or empty item list is left out, so onCreate then reads itemList as null.
        if (itemList!=null&&!itemList.isEmpty()) {
            // Copied into an ArrayList because putParcelableArrayList takes that type.
            ArrayList<NewOrderItem> list = new ArrayList<>(itemList);
            args.putParcelableArrayList(ITEM_LIST, list);
        }
        fragment.setArguments(args);
        return fragment;
    }

    void showPaymentResult(boolean success) {
        // A result arriving after the fragment has lost its context shows no dialog.
        if (getContext()!=null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            AlertDialog alertDialog = alert.create();

            if (success) {
                alertDialog.setMessage(getString(R.string.order_pay_completed));
                // Analytics failures are caught and printed so the success dialog still appears.
                try {
                    YandexMetricaManager yandexMetricaManager = YandexMetricaManager.Companion.getInstance(requireContext());
                    yandexMetricaManager.ecommercePurchaseEvent(orderId,itemList, requireContext());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                alertDialog.setMessage(getString(R.string.order_pay_failed));
            }
            // Either result's button leaves the payment screen through the activity's back-press
            // dispatcher.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "O\u043a", (dialog, which) -> requireActivity().runOnUiThread(() -> requireActivity().getOnBackPressedDispatcher().onBackPressed()));
            alertDialog.show();

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setLabelOnlineShop(getString(R.string.back_lowercase), getString(R.string.order_pay));
        }
        // Each field is null when there are no arguments; a null payLink leaves the WebView
        // unconfigured and empty.
        payLink = getArguments() != null ? getArguments().getString(PAY_LINK_KEY) : null;
        orderId = getArguments() != null ? getArguments().getString(ORDER_ID) : null;
        itemList = getArguments()!=null? getArguments().getParcelableArrayList(ITEM_LIST) : null;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).enableBackButton();
        binding = FragmentPayOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a link nothing loads, and the client callbacks that hide the progress indicator
        // never run.
        if (payLink != null) {
            binding.webView.setWebViewClient(new MyWebViewClient());
            binding.webView.setWebChromeClient(new MyWebChromeClient());

            // JavaScript must be on for the page to reach the AndroidFunction bridge; DOM storage
            // and database access serve the page's own scripts.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.getSettings().setDatabaseEnabled(true);
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            binding.webView.addJavascriptInterface(new JavaScriptInterface(getContext()), "AndroidFunction");
            binding.webView.loadUrl(payLink);

        }

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The indicator is hidden as soon as a page starts loading, not when it finishes.
            binding.progressBar.getRoot().setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Also hidden on a load error, so a failing page does not leave the indicator showing.
            binding.progressBar.getRoot().setVisibility(View.GONE);
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every link the page follows loads in this same WebView; returning true stops the
            // system from handling the URL elsewhere.
            view.loadUrl(request.getUrl().toString());

            return true;
        }

    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @Override
        public void onProgressChanged(WebView view, int progress) {

        }
    }

    private class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * The WebView calls this on a thread of its own, so the dialog is shown on the UI thread.
         */
        @JavascriptInterface
        public void paymentResult(String value) {
            try {
                // Only "payment_confirm" counts as success; "payment_error" and any other value,
                // null included, show the failure dialog.
                if ("payment_confirm".equals(value)) {
                    Log.d("orderPay", "Заказ успешно оплачен!");
                    requireActivity().runOnUiThread(() -> showPaymentResult(true));
                } else if ("payment_error".equals(value)) {
                    Log.e("orderPay", "Ошибка при оплате заказа");
                    requireActivity().runOnUiThread(() -> showPaymentResult(false));
                } else {
                    Log.e("orderPay", "Ошибка при оплате заказа. result=" + value);
                    requireActivity().runOnUiThread(() -> showPaymentResult(false));
                }
            } catch (Exception e) {
                // requireActivity throws once the fragment is detached; the catch keeps that
                // exception out of the page's call.
                e.printStackTrace();
            }
        }
    }
}
