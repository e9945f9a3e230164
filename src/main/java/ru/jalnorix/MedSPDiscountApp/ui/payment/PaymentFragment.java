/*
 * Shows an in-app web page where the user confirms an order, starting from an address built from
 * the stored user hash and, for certificate payments, a certificate code.
 * commitCertCodeTransaction packs the arguments and pushes the fragment onto the hosting
 * MainActivity. onCreate uses the previous label to set the title, and onCreateView builds the
 * start address and loads it. MyWebViewClient keeps every navigation inside the same WebView. When
 * the send-order address is reached, it asks the activity to refresh the basket and may show a
 * one-time rate-app dialog.
 */
package ru.jalnorix.MedSPDiscountApp.ui.payment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.RateAppKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.utils.device.DeviceUtil;
import ru.jalnorix.MedSPDiscountApp.utils.rate_app.RateAppUtil;

public class PaymentFragment extends Fragment {
    /**
     * Navigated URLs are compared to this with exact string equality, so an address with extra
     * query parameters or no trailing slash does not count as a completed order.
     */
    public static final String SEND_ORDER_URL = "https://www.store.example/shop/send-order/";
    /**
     * The user hash is appended directly after the trailing "hash=", with no encoding step.
     */
    public static final String PAYMENT_URL = "https://www.store.example/shop/confirm-order/?from=mobileApp&hash=";
    public static final String CERT_CODE = "cert_code";
    public static final String CERTIFICATE_PAYMENT = "certificate_payment";
    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Non-static inner class, so it can reach the fragment's progressBar, getContext and
     * getActivity.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs before the context check; updateBucketItemsIfUrl guards on getActivity by
            // itself.
            updateBucketItemsIfUrl(url);

            // When the fragment is detached this returns early, so neither the rating check nor
            // the progress bar update runs for that page.
            if (getContext() == null) return;

            if (DeviceUtil.isGooglePlayServicesAvailable(getContext())) {
                boolean moveToOrderCompleted = url.equals(SEND_ORDER_URL);
                if (moveToOrderCompleted && RateAppKV.isNeedToRate(requireContext())) {
                    try {
                        RateAppUtil.showRateAppDialog(requireActivity());
                        // The flag is cleared only after the dialog call returns normally, so a
                        // thrown exception leaves it set and the dialog is tried again on the next
                        // completed order.
                        RateAppKV.setNeedToRate(getContext(), false);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            // The spinner is hidden as soon as any page starts loading, not when it finishes.
            progressBar.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            progressBar.setVisibility(View.GONE);
            super.onReceivedError(view, request, error);
        }

        /**
         * Request-based overload, used from API 24 on; it handles the URL the same way as the
         * string overload below.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            updateBucketItemsIfUrl(request.getUrl().toString());
            view.loadUrl(request.getUrl().toString());
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            return true;
        }

        // Для старых устройств
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            updateBucketItemsIfUrl(url);
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * The fragment passed in must be attached to a MainActivity, because the cast otherwise throws
     * ClassCastException.
     */
    public static void commitCertCodeTransaction(Fragment fragment, String certCode, String label) {
        Bundle bundle = new Bundle();
        // onCreate reads this key to build the title from the previous screen's label.
        bundle.putString("LABEL_PREVIOUS", label);
        bundle.putBoolean(CERTIFICATE_PAYMENT, true);
        bundle.putString(CERT_CODE, certCode);

        Fragment payFragment = new PaymentFragment();
        payFragment.setArguments(bundle);
        ((MainActivity) fragment.getActivity()).addFragmentOnTop(payFragment);
    }

    /**
     * Asks MainActivity to refresh its basket items only when the URL exactly equals
     * SEND_ORDER_URL.
     */
    private void updateBucketItemsIfUrl(String url) {
        boolean moveToOrderCompleted = url.equals(SEND_ORDER_URL);
        if (moveToOrderCompleted) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).updateBucketItems();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title pair is the previous screen's label plus this screen's own title string.
        String labelPrevious = getArguments().getString("LABEL_PREVIOUS");
        if (getActivity() != null)
            ((MainActivity) getActivity()).setLabelOnlineShop(labelPrevious, getString(R.string.fragment_payment));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((MainActivity) requireActivity()).enableBackButton();

        View itemView = inflater.inflate(R.layout.fragment_payment, container, false);
        progressBar = itemView.findViewById(R.id.paymentProgressBar);

        webView = itemView.findViewById(R.id.paymentWebView);
        // The client is set before the first load, so the first page's onPageStarted or
        // onReceivedError reaches it and hides the progress bar.
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        progressBar.setVisibility(View.VISIBLE);

        StringBuilder url = new StringBuilder();
        // With a certificate, the address uses a literal base with from=android, then the hash,
        // then "&certCode=" and the code. Otherwise it is PAYMENT_URL (from=mobileApp) followed
        // only by the hash.
        if (getArguments().getBoolean(CERTIFICATE_PAYMENT, false)) {
            url.append("https://www.store.example/shop/confirm-order/?from=android&hash=")
                    .append(LoginKV.getUserHash(getActivity()))
                    .append("&certCode=")
                    .append(getArguments().getString(CERT_CODE));
        } else {
            url.append(PAYMENT_URL).append(LoginKV.getUserHash(getActivity()));
        }
        webView.loadUrl(url.toString());

        return itemView;
    }
}
