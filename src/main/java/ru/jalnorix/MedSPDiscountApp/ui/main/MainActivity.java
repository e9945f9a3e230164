/*
 * Hosts the main screen: one fragment container that the bottom menu switches, plus a toolbar that
 * the hosted fragments configure through the public setters and listeners below. onCreate reads
 * the launch extras, wires the views and menu, and hands the extras to handleBundle; onNewIntent
 * repeats only that last step. handleBundle turns the addCorpCard and addBonusSystem flags into
 * server calls whose results appear as custom toasts or by opening the cabinet. Each onResume
 * rebinds Merlin connectivity callbacks, reloads the discount data through MainPresenter and
 * re-syncs FCM topics to the sign-in state, and onPause unbinds Merlin. Push logs are fetched with
 * RxJava and published through a BehaviorSubject that fragments subscribe to.
 */
package ru.jalnorix.MedSPDiscountApp.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.novoda.merlin.Merlin;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.All4App;
import ru.jalnorix.MedSPDiscountApp.dto.PushLogsRes;
import ru.jalnorix.MedSPDiscountApp.dto.PushLogsResItem;
import ru.jalnorix.MedSPDiscountApp.dto.Result;
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.AssignReferralRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.network.FCMSubscriptionManager;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationFragment;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseActivity;
import ru.jalnorix.MedSPDiscountApp.ui.cabinet.CabinetFragment;
import ru.jalnorix.MedSPDiscountApp.ui.cabinet.CabinetItem;
import ru.jalnorix.MedSPDiscountApp.ui.catalog.CatalogFragment;
import ru.jalnorix.MedSPDiscountApp.ui.chat.ChatFragment;
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.DiscountNewFragment;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.notification_center.NotificationCenterFragment;
import ru.jalnorix.MedSPDiscountApp.ui.personal_info.PersonalInfoFragment;
import ru.jalnorix.MedSPDiscountApp.ui.shop.ShopFragment;
import ru.jalnorix.MedSPDiscountApp.utils.device.DeviceUtil;
import ru.jalnorix.MedSPDiscountApp.utils.rate_app.RateAppUtil;
import ru.jalnorix.MedSPDiscountApp.views.CorpCardToastView;
import ru.jalnorix.MedSPDiscountApp.views.InviteFriendToastView;

public class MainActivity extends BaseActivity implements IMainActivity {

    private MainPresenter mainPresenter;
    private Activity activity;
    private Merlin merlin;
    private ErrorPresenter errorPresenter;
    private ConstraintLayout toolbar;
    private TextView unreadMessagesCount;
    private BottomNavigationView bottomMenu;
    private RelativeLayout unreadMessagesLayout;
    private ImageView backButton, shareButton, labelImage;
    private RelativeLayout backLayout, notificationBellButton, labelDiscountCard, cabinetLayout;
    private FrameLayout filterContainer;
    private ImageView filterActiveIndicator;
    private TextView previousLabel, currentLabel, clearFiltersButton, clearAllFiltersButton;
    private BucketCounter bucketCounter;
    /**
     * connected starts true so the chat tab opens before the first Merlin callback arrives;
     * isShown makes displayDiscount open the first screen only once per instance;
     * needToShowRateAppDialog is decided once in onCreate and cleared after the dialog is shown in
     * onResume.
     */
    private boolean availableToShowMessages, connected = true, isShown = false, needToShowRateAppDialog = false;
    private TextView userNameTxt, userEmailTxt;
    private CabinetBadge cabinetBadge;
    /**
     * Static, so its value is shared across activity instances; it changes only when onCreate
     * receives extras, otherwise the previous value stays in effect. The menu, toolbar and FCM
     * logic all branch on it.
     */
    private static boolean isSignedIn;
    /**
     * Keeps the latest push log list and replays it at once to each new subscriber, so a fragment
     * that subscribes after the load still receives the data.
     */
    private final BehaviorSubject<ArrayList<PushLogsResItem>> onPushLogsLoaded = BehaviorSubject.create();
    /**
     * Set only by refreshDiscount; loadDiscount's success callback does not store its result here.
     */
    public All4App all4App;
    public boolean firstUnreadStoryWasShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because initView looks up every view field
        // in it.
        setContentView(R.layout.activity_main);
        initView();
        this.activity = this;

        // Both callback kinds are enabled at build time so that onResume can register the connect
        // and disconnect handlers.
        merlin = new Merlin.Builder().withDisconnectableCallbacks().withConnectableCallbacks().build(this);

        mainPresenter = new MainPresenter(this);
        errorPresenter = new ErrorPresenter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave the static flag unchanged, so an intent with no extras keeps
            // the last sign-in state.
            isSignedIn = bundle.getBoolean("isSignedIn");
        }
        backLayout.setOnClickListener(view -> activity.onBackPressed());
        unreadMessagesLayout.setVisibility(isSignedIn ? View.VISIBLE : View.GONE);
        // The bell gets a listener only when the user is signed in at creation time; a bell shown
        // later for a signed-out user does nothing.
        if (isSignedIn) notificationBellButton.setOnClickListener(view -> {
            Bundle arguments = new Bundle();
            arguments.putString("LABEL_CURRENT", getString(R.string.notification_center));
            Fragment fragment = new NotificationCenterFragment();
            fragment.setArguments(arguments);
            if (isSignedIn) loadPushMessagesData();
            // Goes onto the back stack, so Back returns to the screen that was showing when the
            // bell was tapped.
            addFragmentOnTop(fragment);
        });
        // Widens the tap area of the four toolbar controls by 130 pixels on every side.
        addTouchDelegate(130, notificationBellButton, backLayout, labelDiscountCard, cabinetLayout);
        setupBottomMenu();
        if (DeviceUtil.isGooglePlayServicesAvailable(this)) {
            needToShowRateAppDialog = RateAppUtil.checkIfNeedToShowRateAppDialog(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Runtime notification permission exists only on API 33 and later, so older
                // versions skip the request; 101 is the request code passed back with the result.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }
        // Runs last so that the toasts and fragment changes it may trigger find the views and menu
        // already set up.
        handleBundle(bundle);
    }

    /**
     * Handles two independent flags, and both run if both are set. Each needs a signed-in user, a
     * dataUri extra and a non-empty referer query parameter, and any missing piece shows the
     * matching failure toast without a network call.
     */
    private void handleBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.getBoolean("addCorpCard")) {
                Log.d("extras", String.valueOf(bundle.getBoolean("addCorpCard")));
                Uri data = bundle.getParcelable("dataUri");

                // Both branches read the static sign-in flag through isSignedIn().
                if (isSignedIn() && data != null) {
                    final String referer = data.getQueryParameter("referer");
                    String userId = LoginKV.getUserID(getApplicationContext());
                    if (referer != null && !referer.isEmpty()) {
                        try {
                            // Builds the full request URL from the medsp.backend.url system
                            // property, or the built-in base when it is unset. The referer and
                            // user id are URI-encoded into two path segments after /assign/, so
                            // reserved characters cannot split the path.
                            App.getApiV2().assignCorpCard(System.getProperty("medsp.backend.url", "https://referral.example") + "/assign/" + Uri.encode(referer) + "/" + Uri.encode(userId))
                                    .enqueue(new Callback<Result>() {
                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            // A null body covers both an empty reply and an HTTP
                                            // error status, so only a body whose result is true
                                            // counts as success.
                                            if (response.body() != null && response.body().isResult()) {
                                                showSuccessToastCorp();
                                            } else {
                                                showFailureToastCorp();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            t.printStackTrace();
                                            showFailureToastCorp();
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.w("referer", "referer пуст или empty");
                        showFailureToastCorp();
                    }
                } else {
                    Log.w("Login", "Требуется авторизация или data = null");
                    showFailureToastCorp();
                }
            }
            if (bundle.getBoolean("addBonusSystem")) {
                Log.d("extras", String.valueOf(bundle.getBoolean("addCorpCard")));
                Uri data = bundle.getParcelable("dataUri");

                if (isSignedIn() && data != null) {
                    final String referer = data.getQueryParameter("referer");
                    String userId = LoginKV.getUserID(getApplicationContext());
                    String key = LoginKV.getKey(getApplicationContext());

                    if (referer != null && !referer.isEmpty()) {
                        try {
                            // The referral request sends the referer, the user id and the stored
                            // key as separate arguments.
                            App.getApiV2().assignReferral(referer, userId, key)
                                    .enqueue(new Callback<AssignReferralRes>() {
                                        @Override
                                        public void onResponse(Call<AssignReferralRes> call, Response<AssignReferralRes> response) {
                                            // On success the app resets navigation to the cabinet,
                                            // opened on the bonus points section, and selects the
                                            // matching bottom tab so the menu shows where the user
                                            // is.
                                            if (response.body() != null && response.body().getResult()) {
                                                clearBackStack();
                                                showMessages(false);
                                                Fragment fragment = new CabinetFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("CABINET_ITEM", CabinetItem.BONUS_POINTS);
                                                fragment.setArguments(bundle);
                                                openFragment(fragment);
                                                checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
                                            } else if (response.body() != null && response.body().getError() != null) {
                                                // A server error message is forwarded so the toast
                                                // can show it under a second description; without
                                                // one the generic failure text is used.
                                                showFailureToastInvite(response.body().getError().getMessage());
                                            } else {
                                                showFailureToastInvite("");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<AssignReferralRes> call, Throwable t) {
                                            t.printStackTrace();
                                            showFailureToastInvite("");
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.w("referer", "referer пуст или empty");
                        showFailureToastInvite("");
                    }
                } else {
                    Log.w("Login", "Требуется авторизация или data = null");
                    showFailureToastInvite("");
                }
            }
        }
    }

    /**
     * An empty msg selects the generic failure text. A non-empty msg selects the alternative text
     * and puts msg into the separate error line.
     */
    private void showFailureToastInvite(String msg) {
        Toast toast = buildToast();
        InviteFriendToastView toastView = inflateInviteFriendView();
        toastView.setIconResource(R.drawable.ic_cross);
        if (!msg.isEmpty()) {
            toastView.setDescription(R.string.add_BonusSystem_FailureTwo);
            toastView.setDescError(msg);
        } else toastView.setDescription(R.string.add_BonusSystem_Failure);
        toast.setView(toastView.getView());
        toast.show();
    }

    /**
     * Corp card failures always show one fixed message; they carry no server detail.
     */
    private void showFailureToastCorp() {
        Toast toast = buildToast();
        CorpCardToastView toastView = inflateCorpCardToastView();
        toastView.setIconResource(R.drawable.ic_cross);
        toastView.setDescription(R.string.add_CorpCard_Failure);
        toast.setView(toastView.getView());
        toast.show();
    }

    private void showSuccessToastCorp() {
        Toast toast = buildToast();
        CorpCardToastView toastView = inflateCorpCardToastView();
        toastView.setIconResource(R.drawable.credit_card_plus);
        toastView.setDescription(R.string.add_CorpCard_Success);
        toast.setView(toastView.getView());
        toast.show();
    }

    private Toast buildToast() {
        // Built with the application context and a custom view set by each caller, centered and
        // shown for the long duration.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }

    private CorpCardToastView inflateCorpCardToastView() {
        // Inflated without a parent, because the view is handed to the Toast rather than attached
        // to the activity hierarchy.
        View layout = getLayoutInflater().inflate(R.layout.toast_corpcard_add, null, false);
        ImageView imageView = layout.findViewById(R.id.icon);
        TextView textView = layout.findViewById(R.id.description);
        return new CorpCardToastView(layout, imageView, textView);
    }

    private InviteFriendToastView inflateInviteFriendView() {
        View layout = getLayoutInflater().inflate(R.layout.toast_invite_friend, null, false);
        ImageView imageView = layout.findViewById(R.id.icon);
        TextView textView = layout.findViewById(R.id.description);
        TextView textViewError = layout.findViewById(R.id.descriptionError);
        return new InviteFriendToastView(layout, imageView, textView, textViewError);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // Extras of a new intent reach only handleBundle; the static sign-in flag is not reread
        // here.
        handleBundle(bundle);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (merlin != null) {
            // Pairs with the bind in onResume so connectivity callbacks are active only while the
            // activity is in the foreground.
            merlin.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DeviceUtil.isGooglePlayServicesAvailable(this)) {
            // The dialog is attempted once; the flag is cleared only after showRateAppDialog
            // returns without throwing, so a failed attempt is retried on the next resume.
            if (needToShowRateAppDialog) {
                try {
                    RateAppUtil.showRateAppDialog(this);
                    needToShowRateAppDialog = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        merlin.bind();
        // Handlers are registered again on every resume after bind, and the unbind in onPause
        // stops them.
        merlin.registerConnectable(this::onConnected);
        merlin.registerDisconnectable(this::onDisconnected);
        // Reloads discount data on each resume; displayDiscount opens the first screen only on the
        // first successful pass.
        loadDiscount(true);
        if (isSignedIn) {
            // Subscribing or unsubscribing on every resume keeps the FCM topics in line with the
            // current sign-in state.
            FCMSubscriptionManager.Companion.subscribeToAllTopics(getApplicationContext());
        } else FCMSubscriptionManager.Companion.unsubscribeFromAllTopics();
    }

    @Override
    public void initView() {
        toolbar = (ConstraintLayout) fv(R.id.top_menu_online_shop);
        // loadingSpinner and loadingView are inherited from BaseActivity; they are assigned here
        // with the other views.
        loadingSpinner = (ImageView) fv(R.id.loading_spinner);
        loadingView = (ConstraintLayout) fv(R.id.loading_view);
        backLayout = (RelativeLayout) fv(R.id.back_layout);
        backButton = (ImageView) fv(R.id.btn_back);
        previousLabel = (TextView) fv(R.id.previous_label);
        currentLabel = (TextView) fv(R.id.current_label);
        labelImage = (ImageView) fv(R.id.label_image);
        notificationBellButton = (RelativeLayout) fv(R.id.notification_layout);
        labelDiscountCard = (RelativeLayout) fv(R.id.discount_card_layout);
        unreadMessagesCount = (TextView) fv(R.id.tv_unread_messages);
        unreadMessagesLayout = (RelativeLayout) fv(R.id.unread_messages_count_container);
        cabinetLayout = (RelativeLayout) fv(R.id.cabinetLayout);
        userNameTxt = (TextView) fv(R.id.userNameText);
        userEmailTxt = (TextView) fv(R.id.emailText);
        bottomMenu = (BottomNavigationView) fv(R.id.bottom_navigation_view);
        shareButton = (ImageView) fv(R.id.shareButton);
        filterContainer = (FrameLayout) fv(R.id.filters_container);
        filterActiveIndicator = (ImageView) fv(R.id.filter_active_indicator);
        clearAllFiltersButton = (TextView) fv(R.id.clear_all_filters_button);
        clearFiltersButton = (TextView) fv(R.id.clear_filters_button);
    }

    private void onChatEnabled(boolean isSignedIn) {
    }

    public void checkBottomMenuItem(int itemId) {
        bottomMenu.setSelectedItemId(itemId);
    }

    // Enlarges the touch area of each view by the given size on every side
    private void addTouchDelegate(final int size, final View... views) {
        for (View view : views) {
            final View parent = (View) view.getParent();
            parent.post(() -> {
                final Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= size;
                rect.left -= size;
                rect.right += size;
                rect.bottom += size;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            });
        }
    }

    private void onConnected() {
        // The chat tab checks this flag before opening.
        connected = true;
        Log.d("connected", "true");
        if (isSignedIn) {
            onChatEnabled(true);
            // Reconnecting refreshes the push logs, so subscribers receive data fetched once the
            // network is back.
            loadPushMessagesData();
        }
    }

    private void onDisconnected() {
        connected = false;
        Log.d("connected", "false");
        if (isSignedIn) {
            onChatEnabled(false);
        }
    }

    private void setupBottomMenu() {
        if (!isSignedIn) {
            // Disables the menu items at positions 2 and 4 (third and fifth) for signed-out users;
            // the indexes depend on the menu's item order.
            bottomMenu.getMenu().getItem(2).setEnabled(false);
            bottomMenu.getMenu().getItem(4).setEnabled(false);
        }
        bottomMenu.setOnItemSelectedListener(menuItem -> {
            Fragment fragment;
            switch (menuItem.getItemId()) {
                case R.id.bottom_menu_item_discount -> {
                    // Each tab switch empties the back stack first, so Back never returns across
                    // tabs.
                    clearBackStack();
                    fragment = new DiscountNewFragment();
                }
                case R.id.bottom_menu_item_bucket -> {
                    clearBackStack();
                    showMessages(false);
                    fragment = new ShopFragment();
                }
                case R.id.bottom_menu_item_catalog -> {
                    clearBackStack();
                    showMessages(false);
                    fragment = new CatalogFragment();
                }
                case R.id.bottom_menu_item_personal_account -> {
                    clearBackStack();
                    showMessages(false);
                    fragment = new CabinetFragment();
                }
                case R.id.bottom_menu_item_chat -> {
                    clearBackStack();
                    showMessages(false);
                    // With no connection the tab switch is refused: an error is shown and
                    // returning false leaves the previous tab selected.
                    if (!connected) {
                        errorPresenter.showError(this, getString(R.string.network_error));
                        return false;
                    }
                    setLabelOnlineShop("", getString(R.string.chat));
                    fragment = new ChatFragment();
                }
                default -> {
                    return false;
                }
            }
            // Only the cases above that assign a fragment reach this point; default has already
            // returned false.
            openFragment(fragment);
            return true;
        });
        if (isSignedIn) {
            // Creates the counter and shows zero before the real item count is fetched.
            getBucketCounter().displayCount(0);
            getBucketCounter().updateBucketItems();
        }
    }

    /**
     * Lazily creates the counter tied to the bottom menu; later calls reuse the same instance.
     */
    private BucketCounter getBucketCounter() {
        if (bucketCounter == null) {
            bucketCounter = new BucketCounter(this, bottomMenu);
        }
        return bucketCounter;
    }

    private CabinetBadge getCabinetBadge() {
        if (cabinetBadge == null) {
            cabinetBadge = new CabinetBadge(this, bottomMenu);
        }
        return cabinetBadge;
    }

    public void updateBucketItems() {
        // Uses the field directly, so getBucketCounter must have run first, which setupBottomMenu
        // does only for a signed-in user.
        bucketCounter.updateBucketItems();
    }

    public void setBottomMenuVisible(boolean isVisible) {
        bottomMenu.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setBackButtonVisibility(boolean isVisible) {
        backButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void filterContainerVisible(boolean isVisible) {
        filterContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setFilterActive(boolean isActive) {
        filterActiveIndicator.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    public void setOnFilterButtonClickListener(View.OnClickListener listener) {
        filterContainer.setOnClickListener(listener);
    }

    public void setClearFiltersButtonClickListener(View.OnClickListener listener) {
        clearFiltersButton.setOnClickListener(listener);
    }

    public void setClearFiltersButtonVisible(boolean isVisible) {
        clearFiltersButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setClearAllFilterButtonClickListener(View.OnClickListener listener) {
        clearAllFiltersButton.setOnClickListener(listener);
    }

    public void setClearAllFiltersButtonVisible(boolean isVisible) {
        clearAllFiltersButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setCabinetBadgeVisibility(boolean isVisible) {
        getCabinetBadge().setBadgeVisible(isVisible);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Zero or a negative count hides the badge; a positive count shows the badge with the number.
     */
    public void setUnreadMessagesCount(int count) {
        try {
            if (count > 0) {
                unreadMessagesLayout.setVisibility(View.VISIBLE);
                unreadMessagesCount.setText(String.valueOf(count));
            } else {
                unreadMessagesLayout.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            unreadMessagesLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    public void setBucketCount(int count) {
        // Like updateBucketItems, this needs the counter to have been created already.
        bucketCounter.displayCount(count);
    }

    /**
     * The bell is shown only when it is requested, it is not yet visible, and messages are
     * allowed; it is hidden only when it is currently visible.
     */
    private void setUnreadMessagesLayoutVisibility(boolean isVisible) {
        try {
            if (isVisible && notificationBellButton.getVisibility() != View.VISIBLE && availableToShowMessages) {
                notificationBellButton.setVisibility(View.VISIBLE);
            } else if (!isVisible && notificationBellButton.getVisibility() == View.VISIBLE) {
                notificationBellButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMessages(boolean isValid) {
        // The flag must be stored before the visibility update, because showing the bell depends
        // on it.
        availableToShowMessages = isValid;
        setUnreadMessagesLayoutVisibility(isValid);
    }

    /**
     * Shows the loading view and asks MainPresenter to refresh the data, with a callback for each
     * outcome. Success, notValid and network failure all try to open the first screen. The error
     * branch only reports the message, so on the first load no screen opens after an error.
     */
    public void loadDiscount(boolean isValid) {
        startLoading();
        mainPresenter.updateData(this, new MainView() {
            @Override
            public void onSuccess(All4App all4App) {
                endLoading();
                displayDiscount(isValid);
                if (DeviceUtil.isGooglePlayServicesAvailable(MainActivity.this)) {
                    // The FCM update is skipped on devices without Google Play Services.
                    mainPresenter.updateFcm(activity);
                }
            }

            @Override
            public void onError(String errorMessage) {
                endLoading();

                errorPresenter.showError(activity, errorMessage);
            }

            @Override
            public void notValid() {
                endLoading();
                displayDiscount(isValid);
                if (DeviceUtil.isGooglePlayServicesAvailable(MainActivity.this)) {
                    mainPresenter.updateFcm(activity);
                }
            }

            @Override
            public void onNetworkError() {
                endLoading();
                displayDiscount(isValid);
                // A network failure during the load is treated like a Merlin disconnect, so the
                // chat tab stays blocked until onConnected runs.
                onDisconnected();
            }
        });
    }

    /**
     * Same request as loadDiscount but with no loading indicator and no screen change; a
     * successful result is only stored in all4App.
     */
    public void refreshDiscount() {
        mainPresenter.updateData(this, new MainView() {
            @Override
            public void onSuccess(All4App all4App) {
                MainActivity.this.all4App = all4App;
            }

            @Override
            public void onError(String errorMessage) {
                errorPresenter.showError(activity, errorMessage);
            }

            @Override
            public void notValid() {
            }

            @Override
            public void onNetworkError() {
                onDisconnected();
            }
        });
    }

    private void displayDiscount(boolean isValid) {
        // Runs at most once per instance, and only when isValid is true; later calls do nothing
        // even when the data changes.
        if (!isShown && isValid) {
            bottomMenu.setVisibility(View.VISIBLE);
            openFragment(new DiscountNewFragment());
            isShown = true;
        }
    }

    @Override
    public void showShadow() {
        // The two shadow methods switch the spinner and the loading view in opposite directions.
        loadingSpinner.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShadow() {
        loadingSpinner.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    public void setLabelOnlineShop(String backText, String currentLabelText) {
        // An empty backText hides both the previous label and the back arrow.
        previousLabel.setVisibility(backText.isEmpty() ? View.GONE : View.VISIBLE);
        backButton.setVisibility(backText.isEmpty() ? View.GONE : View.VISIBLE);
        // A long pair of labels shortens the back text. For example, a backText of 8 characters
        // and a title of 13 give 21, which is over 20, so the previous label shows the fixed short
        // text instead of backText.
        if (currentLabelText.length() + backText.length() > 20) {
            previousLabel.setText("Назад");
        } else {
            previousLabel.setText(backText);
        }
        currentLabel.setText(currentLabelText);
    }

    /**
     * The arrow and the previous label are switched together, so either one can be tapped only
     * while both are enabled.
     */
    public void disableBackButton() {
        backButton.setEnabled(false);
        previousLabel.setEnabled(false);
    }

    public void enableBackButton() {
        backButton.setEnabled(true);
        previousLabel.setEnabled(true);
    }

    public void setVisibilityCardLabel(boolean isVisible) {
        labelDiscountCard.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListenerCardLabel(View.OnClickListener listener) {
        labelDiscountCard.setOnClickListener(listener);
    }

    public void setLabelImageVisible(boolean isVisible) {
        labelImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStack is asynchronous, so the entry count stays the same during the loop and one
        // pop is queued for each entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }

    public void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_fragment, fragment);
        // No back stack entry is added, and the commit is allowed after the state has been saved.
        // That lets the network callbacks above change fragments, whereas commit would throw at
        // that point.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void addFragmentOnTop(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Unlike openFragment this adds a back stack entry and uses plain commit, which throws if
        // it is called after the activity state has been saved.
        fragmentManager.beginTransaction().replace(R.id.main_fragment, fragment).addToBackStack(null).commit();
    }

    public void setupTextForCabinetButton() {
        if (isSignedIn) {
            Context context = getApplicationContext();
            String userName = LoginKV.getFirstName(context) + " " + LoginKV.getLastName(context);
            // When both stored names are empty the concatenation is a single space, and the fixed
            // cabinet title is shown instead.
            userName = userName.equals(" ") ? "Личный кабинет" : userName;
            userNameTxt.setText(userName);
            // An empty stored email is replaced by a fixed placeholder text.
            String userEmail = !LoginKV.getUserEmail(context).isEmpty() ? LoginKV.getUserEmail(context) : "Почта не указана";
            userEmailTxt.setText(userEmail);
        } else {
            userNameTxt.setText("Войти");
            userEmailTxt.setVisibility(View.GONE);
        }
    }

    public void showCabinetButton(boolean isVisible) {
        // The click target depends on the sign-in state at tap time: signed-in users get personal
        // info on the back stack, and others get the authentication dialog.
        cabinetLayout.setOnClickListener(view -> {
            if (isSignedIn) {
                addFragmentOnTop(new PersonalInfoFragment());
            } else {
                new AuthenticationFragment().show(getSupportFragmentManager(), AuthenticationFragment.class.getName());
            }
        });
        if (isVisible) {
            setupTextForCabinetButton();
            cabinetLayout.setVisibility(View.VISIBLE);
        } else {
            cabinetLayout.setVisibility(View.GONE);
            // Hiding also removes the listener, so the hidden layout holds no click handler.
            cabinetLayout.setOnClickListener(null);
        }
    }

    public void showShareButton(View.OnClickListener listener) {
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(listener);
    }

    public void hideShareButton() {
        shareButton.setOnClickListener(null);
        shareButton.setVisibility(View.GONE);
    }

    public static boolean isSignedIn() {
        return isSignedIn;
    }

    /**
     * Sends the stored key, phone, hash, user id and user hash to the push log endpoint. The
     * request runs on the IO scheduler and the result is delivered on the main thread.
     */
    public void loadPushMessagesData() {
        Context context = this;
        String key = LoginKV.getKey(context);
        String phone = LoginKV.getPhone(context);
        String credentialHash = LoginKV.getHash(context);
        String userId = LoginKV.getUserID(context);
        String userHash = LoginKV.getUserHash(context);

        App.getApi().getPushLog(key, phone, credentialHash, userId, userHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PushLogsRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PushLogsRes pushLogsRes) {
                        // A null list is not emitted, so subscribers keep the last list they
                        // received.
                        if (pushLogsRes.getRes() != null) {
                            onPushLogsLoaded.onNext(pushLogsRes.getRes());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only printed; subscribers receive nothing and the subject
                        // stays open.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Subscribers get the latest loaded list at once if one exists, then each later successful
     * load.
     */
    public BehaviorSubject<ArrayList<PushLogsResItem>> getOnPushLogsLoaded() {
        return onPushLogsLoaded;
    }
}
