/*
 * Shows a checkout web page in a full-height bottom sheet and reports the outcome back to
 * whichever screen opened it. `commitTransaction` stores the start URL and the caller's class name
 * as arguments, and `onViewCreated` loads that URL into a JavaScript-enabled WebView. The page
 * signals the payment outcome through `JsInterface`, which accepts a message only while the
 * current page shares the start URL's host and scheme. When the outcome is one of the two known
 * statuses, `result` becomes `RESULT_OK`, and `onDismiss` then sets a result on the caller's side,
 * chosen by the stored class name.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.buy;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentBuyGiftCertificateWebViewBinding;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list.GiftCertificateListFragment;

public class BuyGiftCertificateWebViewFragment extends BottomSheetDialogFragment {
    /**
     * Argument keys for the opener's class name and the start URL; the state key below saves
     * `result` across recreation.
     */
    private static final String CALLER = "caller";
    private static final String URL = "url_buy_gift_cert";
    private static final String RESULT_KEY = "result_key";
    private static final int RESULT_OK = 0;
    private static final int RESULT_DISMISS = 1;
    private FragmentBuyGiftCertificateWebViewBinding binding;
    /**
     * Starts as `RESULT_DISMISS`, so closing the sheet without a recognised page message notifies
     * no caller; `onSaveInstanceState` and `onCreate` carry it across recreation.
     */
    private int result = RESULT_DISMISS;
    private ErrorPresenter errorPresenter = new ErrorPresenter();
    /**
     * Updated at every page start and read by `postMessage` to decide whether a message came from
     * the start origin.
     */
    private volatile String currentUrl;

    /**
     * Compares only host and scheme, both case-insensitively; path, query and port are ignored.
     * For example, a page on the same host over http is rejected when the start URL is https,
     * while a different path on the same https host is accepted. It returns false when nothing has
     * started loading yet or the arguments are missing.
     */
    private boolean isInitialOrigin(String pageUrl) {
        Bundle args = getArguments();
        if (pageUrl == null || args == null) return false;
        String initialUrl = args.getString(URL);
        if (initialUrl == null) return false;
        Uri page = Uri.parse(pageUrl);
        Uri initial = Uri.parse(initialUrl);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(initial.getHost())
                && page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(initial.getScheme());
    }

    /**
     * The caller's class name is what `onDismiss` later matches against the two known opener
     * classes. The sheet is shown on the caller's parent fragment manager, under this class's name
     * as tag.
     */
    public static void commitTransaction(Fragment caller, String url) {
        String callerName = caller.getClass().getName();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(CALLER, callerName);
        BuyGiftCertificateWebViewFragment fragment = new BuyGiftCertificateWebViewFragment();
        fragment.setArguments(args);
        fragment.show(caller.getParentFragmentManager(), BuyGiftCertificateWebViewFragment.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in `onCreate` so the style is applied before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        if (savedInstanceState != null) {
            // Restores an outcome already received, so a recreated sheet still notifies the caller
            // when it is closed.
            result = savedInstanceState.getInt(RESULT_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBuyGiftCertificateWebViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; `onPageStarted` checks for a context before it touches the
        // binding.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (result == RESULT_DISMISS) {
            super.onDismiss(dialog);
            return;
        }

        // Only the two known opener classes receive a result; any other caller name falls through
        // silently.
        String callerName = getArguments().getString(CALLER);
        if (callerName.equals(GiftCertificateListFragment.class.getName())) {
            GiftCertificateListFragment.setUpdateListResult(this);
        } else if (callerName.equals(BuyCertificateFragment.class.getName())) {
            BuyCertificateFragment.setResult(this);
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the sheet to the full display height each time it resumes; the same code sits
        // in the gift sheet.
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        layoutParams.height = metrics.heightPixels;
        getView().setLayoutParams(layoutParams);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(RESULT_KEY, result);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the click listener on the area outside the sheet with none, so a tap there no
        // longer runs the sheet's close handler.
        getDialog().getWindow()
                .getDecorView().findViewById(R.id.touch_outside)
                .setOnClickListener(null);

        binding.backTextView.setOnClickListener(v -> dismiss());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches `postMessage` through the JavaScript object named `order`.
        binding.webView.addJavascriptInterface(new JsInterface(), "order");

        binding.webView.setWebViewClient(new BuyGiftCertWebViewClient());

        // The spinner is shown before the first load and hidden again by `onPageStarted` or
        // `onReceivedError`.
        binding.progressBar.getRoot().setVisibility(View.VISIBLE);
        String url = getArguments().getString(URL);
        binding.webView.loadUrl(url);
    }

    // Receives the payment status posted by the page.
    public class JsInterface {


        /**
         * WebView calls this on its own background thread, which is why currentUrl is volatile and
         * the dialog and the dismissal are run on the UI thread.
         * Messages from pages outside the start origin are ignored. Any other accepted message
         * closes the sheet. Confirm and rejection both set RESULT_OK, so the caller refreshes
         * after either outcome. Unknown strings leave the result as it was.
         */
        @JavascriptInterface
        public void postMessage(String message) {
            // A null `currentUrl`, meaning no page has started yet, also fails this check.
            if (!isInitialOrigin(currentUrl)) return;
            String msg = null;
            switch (message) {
                case "payment_confirm":
                    msg = getString(R.string.buy_gift_cert_wv_frag_success_msg);
                    break;
                case "payment_rejected":
                    msg = getString(R.string.buy_gift_cert_wv_frag_failure_msg);
                    break;
            }

            // A copy that never changes, so the lambda below can capture it.
            String text = msg;
            requireActivity().runOnUiThread(() -> {
                if (getActivity() != null && text != null) {
                    result = RESULT_OK;
                    errorPresenter.showError(getActivity(), text);
                }

                dismiss();
            });
        }
    }

    /**
     * Every navigation is loaded inside this same WebView; both overrides return true because they
     * start the load themselves, and each shows the spinner first.
     */
    private class BuyGiftCertWebViewClient extends WebViewClient {
        /**
         * The request-based variant applies from API 24; the string-based one below serves older
         * devices.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            binding.progressBar.getRoot().setVisibility(View.VISIBLE);
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            binding.progressBar.getRoot().setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded before the context check, so the origin check stays current even after the
            // fragment has detached.
            currentUrl = url;
            if (getContext() == null) return;
            binding.progressBar.getRoot().setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            binding.progressBar.getRoot().setVisibility(View.GONE);
            super.onReceivedError(view, request, error);
        }
    }
}
