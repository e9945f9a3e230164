/*
 * Shows the receipt register web page in a WebView, with the stored user id and hash added to its
 * address. onCreateView sets up the host toolbar and loads the page. onViewCreated then registers
 * a back handler that goes through the WebView history before the activity goes back.
 */
package ru.jalnorix.MedSPDiscountApp.ui.receipt_register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ReceiptRegisterFragment extends Fragment implements ReceiptRegisterView {
    /**
     * The user id follows this query prefix directly, and HASH adds the second parameter, giving
     * base + id + "&hash=" + hash.
     */
    private static final String URL = "https://receipts.example/?fromApp&userId=";
    private static final String HASH = "&hash=";
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).enableBackButton();
        if (getActivity() != null)
            ((MainActivity) getActivity()).setLabelOnlineShop(getString(R.string.back).toLowerCase(), getString(R.string.receipt_register));
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = view.findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // With the wide viewport, this zooms the page out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(URL + LoginKV.getUserID(getActivity()) + HASH + LoginKV.getUserHash(getActivity()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is tied to the view lifecycle owner, so it is dropped when this fragment's
        // view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // The callback removes itself first so that the re-dispatched back press
                    // reaches the next handler instead of this callback again.
                    remove();
                    try {

                        requireActivity().onBackPressed();
                    } catch (Exception e) {
                        Log.w("handleOnBackPressed", "Не смог вернутся обратно");
                    }
                }
            }
        });
    }
}
