/*
 * Shows the user's shopping cart in a list and runs checkout inside an embedded WebView. A
 * ShopPresenter fetches the cart and calls back setCart, which fills the list adapter, the total
 * and the empty-cart state. Item edits from the adapter go back to the presenter, which refetches
 * the cart. Pressing pay loads the confirm-order page with the user's hash: the Chrome client
 * grows a progress strip across the pay button, and the page-finished handler slides the WebView
 * in and restores the button. The page reports the outcome through the JavaScript bridge, which
 * either opens the new order or returns to the cart tab.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Cart;
import ru.jalnorix.MedSPDiscountApp.dto.CartItem;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.RateAppKV;
import ru.jalnorix.MedSPDiscountApp.repository.network.YandexMetricaManager;
import ru.jalnorix.MedSPDiscountApp.ui.catalog.CatalogFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.IMainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.order.OrderFragment;
import ru.jalnorix.MedSPDiscountApp.ui.order_list.OrderListFragment;
import ru.jalnorix.MedSPDiscountApp.utils.device.DeviceUtil;
import ru.jalnorix.MedSPDiscountApp.utils.rate_app.RateAppUtil;

/**
 * Implements ShopView so the presenter can push cart data in. setCart writes to views that are
 * only bound in onCreateView.
 */
public class ShopFragment extends Fragment implements ShopView {

    private ProgressBar progressBar;
    private ProgressBar progressBar2;
    private View mainView;
    private View payFrame;
    private View payButton;
    private TextView paySum;
    private TextView payTitle;
    /**
     * Overlay on the pay frame. Its height is set to the frame's height, and its width grows with
     * the page load progress.
     */
    private View payProgressView;
    private LinearLayout emptyCartLayout;

    private ShopAdapter adapter;
    private WebView webView;

    private ShopPresenter shopPresenter;

    /**
     * The user hash is appended to form the payment page address. The scheme and host of this URL
     * also decide which pages may call the JavaScript bridge.
     */
    private static final String PAYMENT_URL = "https://www.shop.example/shop/confirm-order/?from=mobileApp&hash=";
    /**
     * Compared by exact string equality, so a variant with a query string or without the trailing
     * slash does not match.
     */
    private static final String SEND_ORDER_URL = "https://www.shop.example/shop/send-order/";
    private IMainActivity main;
    /**
     * Written by onPageStarted on the main thread and read by the bridge methods, which WebView
     * calls on a separate thread. Volatile makes the latest write visible there.
     */
    private volatile String currentPageUrl;

    private boolean isShopPage() {
        String url = currentPageUrl;
        if (url == null) return false;
        Uri page = Uri.parse(url);
        Uri shop = Uri.parse(PAYMENT_URL);
        return shop.getScheme() != null && shop.getScheme().equalsIgnoreCase(page.getScheme())
                && shop.getHost() != null && shop.getHost().equalsIgnoreCase(page.getHost());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first cart request. The presenter keeps that subscription afterwards, so the
        // repeat call in onCreateView is skipped unless onDestroyView has cleared it in between.
        shopPresenter = new ShopPresenter(getActivity(), this);
            try {
                shopPresenter.loadCart();
            } catch (Exception e) {
                Log.e("shopPresenter", "Ошибка загрузки корзины");
            }

        // Used for the shadow shown while the payment page loads.
        main = (IMainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).disableBackButton();

        View v = inflater.inflate(R.layout.fragment_shop, container, false);

        RecyclerView recyclerView = v.findViewById(R.id.shopRecycler);
        progressBar = v.findViewById(R.id.shopProgressBar);
        progressBar2 = v.findViewById(R.id.shopProgressBar2);
        mainView = v.findViewById(R.id.shopMainView);
        payFrame = v.findViewById(R.id.shopPayFrame);
        payButton = v.findViewById(R.id.shopPayButton);
        paySum = v.findViewById(R.id.shopPaySum);
        payTitle = v.findViewById(R.id.shopPayTitle);
        payProgressView = v.findViewById(R.id.payProgressView);
        emptyCartLayout = v.findViewById(R.id.emptyCartLayout);
        TextView catalog = v.findViewById(R.id.catalogBtn);
        webView = v.findViewById(R.id.paymentWebView);
        // The WebView must be bound before its clients and bridge are attached.
        setupWebView();
        // Needs payFrame and payProgressView to be bound first.
        updateProgressViewHeight();

        catalog.setOnClickListener(this::openCatalog);
        payButton.setOnClickListener(this::payClicked);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopAdapter(getActivity(), new ShopAdapter.ShopListener() {

                    @Override
                    public void onItemDeleteListener(CartItem cartItem) {
                        shopPresenter.removeCartItem(cartItem);
                        try {
                        YandexMetricaManager.Companion.getInstance(requireContext()).ecommerceRemoveCartItemEvent(cartItem, requireContext());
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onItemSumChangeListener(CartItem cartItem, String newItemSum){
                        shopPresenter.updateCartItem(cartItem, newItemSum);
                    }
                });
        recyclerView.setAdapter(adapter);
        if (getActivity() != null) ((MainActivity) getActivity()).setLabelOnlineShop("", getString(R.string.bottom_menu_bucket));


        // The spinner stays up and the content stays hidden until setCart swaps them.
        progressBar.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.GONE);
            // On first creation this returns at once, because the request from onCreate is still
            // held. After the view was destroyed and recreated, it starts a fresh request.
            try {
                shopPresenter.loadCart();
            } catch (Exception e) {
                Log.e("shopPresenter", "Ошибка загрузки корзины");
            }
        return v;
    }

    @Override
    public void onDestroyView() {
        // Drops the pending loadCart result so it cannot reach views that no longer exist.
        // Observers from update and remove calls are not tracked here.
        shopPresenter.clearDisposable();
        super.onDestroyView();

    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so the frame reports its natural height before any
     * layout pass. The progress overlay then takes that height.
     */
    private void updateProgressViewHeight() {
        payFrame.measure(0, 0);
        ViewGroup.LayoutParams layoutParams = payProgressView.getLayoutParams();
        layoutParams.height = payFrame.getMeasuredHeight();
        payProgressView.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused to receive key events. Back is consumed only
        // while the WebView is visible: it hides the WebView with a slide-out and restores the
        // cart label. Otherwise the listener returns false, so Back reaches the activity.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.getVisibility() == View.VISIBLE) {
                webView.setVisibility(View.GONE);
                Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.move_right_out);
                webView.startAnimation(a);
                ((MainActivity) getActivity()).setLabelOnlineShop("", getString(R.string.bottom_menu_bucket));
                return true;
            }
            return false;
        });
    }

    /**
     * Switches to the catalog tab with an empty back stack.
     */
    private void openCatalog(View v) {
        final MainActivity activity = (MainActivity) requireActivity();
        activity.checkBottomMenuItem(R.id.bottom_menu_item_catalog);
        activity.clearBackStack();
        activity.showMessages(false);
        activity.openFragment(new CatalogFragment());
    }

    /**
     * Called from the bridge thread, so the UI work is posted with runOnUiThread. After 1500 ms
     * the flag is cleared first and then endLoading runs. The order list is added before the
     * order, so Back from the order lands on the list.
     */
    private void openOrder(String orderID) {
        adapter.reportBeginCheckout(orderID);
        final MainActivity activity = (MainActivity) requireActivity();
        activity.runOnUiThread(() -> {
            activity.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
            activity.clearBackStack();
            activity.showMessages(false);
            activity.startLoading();
            activity.blockLoadingStateChanging = true;

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                activity.blockLoadingStateChanging = false;
                activity.endLoading();
                // Left within the delay: the fragments can no longer be committed.
                if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) return;
                activity.addFragmentOnTop(new OrderListFragment());
                activity.addFragmentOnTop(OrderFragment.newInstance(orderID));
            }, 1500);
        });
    }

    /**
     * Disabling the button stops repeat taps until onAnimationEnd in onPageFinished enables it
     * again. Meanwhile the frame shows gray loading texts and the second spinner.
     */
    private void payClicked(View view) {
        view.setEnabled(false);
        payFrame.setBackgroundResource(R.drawable.bg_gray_shop_pay);
        payTitle.setText(R.string.shop_pay_load_title);
        paySum.setText(R.string.shop_pay_load_subtitle);
        main.showShadow();
        progressBar2.setVisibility(View.VISIBLE);
        String myUrl = PAYMENT_URL + LoginKV.getUserHash(getActivity());
        webView.loadUrl(myUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebViewClient myClient = new MyWebViewClient();
        webView.setWebViewClient(myClient);
        MyWebChromeClient chromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptInterface(getContext()), "AndroidFunction");
    }


    @Override
    public void setCart(Cart cart) {
                if (getActivity() != null)
                    try{ ((MainActivity) getActivity()).setBucketCount(Integer.parseInt(cart.getCount())); } catch(NumberFormatException e){ e.printStackTrace(); }

                String sumText = String.format(Locale.getDefault(), "%,.2f", Double.parseDouble(cart.getSumDiscount()));
                paySum.setText(requireContext().getString(R.string.button_order_pay, sumText));


                payFrame.setVisibility(cart.getCartItems().isEmpty() ? View.GONE : View.VISIBLE);
                emptyCartLayout.setVisibility(cart.getCartItems().isEmpty() ? View.VISIBLE : View.GONE);

                adapter.setCart(cart);

                progressBar.setVisibility(View.GONE);
                mainView.setVisibility(View.VISIBLE);
            }

  /**
   * Keeps every navigation inside the same WebView and watches for the send-order page.
   */
  private class MyWebViewClient extends WebViewClient {

        /**
         * Asks the activity to refresh its bucket items when the exact send-order URL is seen.
         */
        private void updateBucketItemsIfUrl(String url) {
            if (url.equals(SEND_ORDER_URL) && getActivity() != null) {
                ((MainActivity) getActivity()).updateBucketItems();
            }
        }

        /**
         * One overload takes a String and the other a WebResourceRequest. Both load the URL in
         * this view and return true. A link to the send-order page also passes through
         * onPageStarted, so updateBucketItems may run twice for it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            updateBucketItemsIfUrl(url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            updateBucketItemsIfUrl(request.getUrl().toString());
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            progressBar.setVisibility(View.GONE);
            super.onReceivedError(view, request, error);
        }

        @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before anything else so that bridge calls from the new page pass the
                // host check.
                currentPageUrl = url;
                updateBucketItemsIfUrl(url);
                if(getContext() == null)
                    return;
                // The rating dialog needs Play Services, the send-order page and the stored flag.
                // The flag is cleared only after the dialog call returns, so if showing it throws,
                // the flag stays set and the dialog is tried again on the next order.
                if(DeviceUtil.isGooglePlayServicesAvailable(getContext()) && url.equals(SEND_ORDER_URL) && RateAppKV.isNeedToRate(requireContext())){
                    try {
                        RateAppUtil.showRateAppDialog(requireActivity());
                        RateAppKV.setNeedToRate(getContext(), false);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                progressBar.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("url", url);

            super.onPageFinished(view, url);

            main.hideShadow();
            progressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            Animation animation;
            try {
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.move_left_in);
            }
            catch (Exception e){
                Log.e("animation", e.toString());
                // Returning here happens before the listener is set, so the pay button stays
                // disabled and in its loading look.
                return;
            }
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    payButton.setEnabled(true);
                    payFrame.setBackgroundResource(R.drawable.online_shop_pay_button_background);
                    payTitle.setText(R.string.checkout);
                    paySum.setText(getString(R.string.button_order_pay, shopPresenter.getCart().getSumDiscount()));

                    ViewGroup.LayoutParams layoutParams = payProgressView.getLayoutParams();
                    layoutParams.width = 0;
                    payProgressView.setLayoutParams(layoutParams);

                    progressBar2.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(animation);
            ((MainActivity) getActivity()).setLabelOnlineShop("", getString(R.string.fragment_payment));
        }
        }




    /**
     * Maps page load progress onto the width of the overlay above the pay button.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // getMeasuredWidth comes from the last measure pass; before one has run it is 0, so
            // the strip stays at 0.
            int maxWidth = payFrame.getMeasuredWidth();
            // Multiplication comes first. With a width of 1080 at 50 %, this gives 540, and at
            // 100 % it gives the full 1080.
            int payWidth = maxWidth * newProgress / 100;

            ViewGroup.LayoutParams layoutParams = payProgressView.getLayoutParams();
            // Each progress callback starts a new 150 ms animator from the current width. All
            // animators write into the same LayoutParams object.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.width, payWidth);
            valueAnimator.addUpdateListener(animation -> {
                layoutParams.width = (Integer) animation.getAnimatedValue();
                payProgressView.setLayoutParams(layoutParams);
            });
            valueAnimator.setDuration(150);
            valueAnimator.start();
        }
    }

    /**
     * Its annotated public methods are callable from page JavaScript and run on WebView's bridge
     * thread, not the main thread. For that reason navigation work goes through runOnUiThread.
     */
    private class JavaScriptInterface {
        Context context;

        JavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void orderConfirm(String orderID) {
            // Calls are ignored unless the current page is on the shop's scheme and host.
            if (!isShopPage()) return;
            Log.d("orderConfirm", "Заказ #" + orderID + " успешно оформлен");
            Toast.makeText(context, "Заказ #" + orderID + " успешно оформлен", Toast.LENGTH_SHORT).show();
            try{
                openOrder(orderID);
            }
            catch (Exception e){
                Log.e("orderConfirm", "Ошибка перехода в заказ!");
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void orderError(String orderID){
            if (!isShopPage()) return;
            Log.e("orderConfirm", "Ошибка оформления заказа #" + orderID);
            Toast.makeText(context, "Ошибка оформления заказа, попробуйте еще раз!", Toast.LENGTH_SHORT).show();
            // Returns the user to the bucket tab with a cleared back stack, leaving the cart
            // screen to reload.
            final MainActivity activity = (MainActivity) requireActivity();
            activity.runOnUiThread(() -> {
                activity.checkBottomMenuItem(R.id.bottom_menu_item_bucket);
                activity.clearBackStack();
                activity.showMessages(false);
            });
        }
    }
}
