/*
 * Shows the push message log in a list and turns taps on its links into navigation. The
 * MainActivity supplies the log through an observable that is subscribed in onResume and dropped
 * in onStop, and each non-empty list replaces the adapter's data. Tapping a message asks the
 * presenter to mark it read. A tapped link is parsed and routed to the browser, to a search
 * showcase, or to the presenter, which loads data and then calls back openItemScreen or
 * openShowcaseScreen. Presenter and adapter are built in onCreate, before any view exists, and the
 * view fields are filled in onCreateView.
 */
package ru.jalnorix.MedSPDiscountApp.ui.notification_center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.PushLogsResItem;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.ui.item.ItemFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.notification_center.adapter.NotificationCenterAdapter;
import ru.jalnorix.MedSPDiscountApp.ui.showcase.ShowcaseFragment;
import ru.jalnorix.MedSPDiscountApp.utils.extensions.ContextExtKt;
import ru.jalnorix.MedSPDiscountApp.utils.link.LinkParser;
import ru.jalnorix.MedSPDiscountApp.utils.link.TextViewClickMovement;
import ru.jalnorix.MedSPDiscountApp.utils.link.model.LinkParserResult;

public class NotificationCenterFragment extends Fragment implements NotificationCenterView{

    RecyclerView recyclerView;

    private TextView error;

    /**
     * Holds the push log subscription made in onResume; onStop clears it, so a later onResume can add again.
     */
    private final CompositeDisposable disposeBag = new CompositeDisposable();

    NotificationCenterAdapter adapter;
    NotificationCenterPresenter presenter;

    /**
     * Passes the message's user id and send date to the presenter; presenter is read at tap time,
     * and onCreate sets it before the adapter that delivers taps exists.
     */
    private final NotificationCenterAdapter.OnMessageClickListener onMessageClickListener = item -> {
        presenter.markPushRead(item.getUserId(), item.getSendDate());
    };

    /**
     * Routes link taps from message text by the kind of result LinkParser returns; a null text or
     * any other result kind does nothing. The item and catalog kinds need a network load, so they
     * go through the presenter, while a search opens at once.
     */
    TextViewClickMovement.OnTextViewClickMovementListener linkClickListener = new TextViewClickMovement.OnTextViewClickMovementListener() {
        @Override
        public void onLinkClicked(@Nullable String text, @Nullable TextViewClickMovement.LinkType linkType) {
            if (text != null) {
                LinkParserResult result = LinkParser.INSTANCE.parseLink(text);

                if (result instanceof LinkParserResult.OpenWebScreen) {
                    // Open link in browser
                    ContextExtKt.openBrowser(requireContext(), text);
                } else if (result instanceof LinkParserResult.OpenItemScreen) {
                    LinkParserResult.OpenItemScreen itemScreen = (LinkParserResult.OpenItemScreen) result;
                    // The presenter matches article, cloth and color against the loaded items and
                    // calls openItemScreen only when one fits.
                    presenter.getItem(itemScreen.getArt(), itemScreen.getCloth(), itemScreen.getColor());
                } else if (result instanceof LinkParserResult.OpenShowcaseScreenWithCatalog) {
                    LinkParserResult.OpenShowcaseScreenWithCatalog showcaseScreenWithCatalog = (LinkParserResult.OpenShowcaseScreenWithCatalog) result;
                    presenter.getSubcategoryItems(showcaseScreenWithCatalog.getCategory(), showcaseScreenWithCatalog.getSubcategory());
                } else if (result instanceof LinkParserResult.OpenShowcaseScreenWithSearch) {
                    LinkParserResult.OpenShowcaseScreenWithSearch showcaseScreenWithSearch = (LinkParserResult.OpenShowcaseScreenWithSearch) result;
                    openSearchResultScreen(showcaseScreenWithSearch.getSearch());
                }
            }
        }

        @Override
        public void onLongClick(@Nullable String text) {

        }
    };

    /**
     * Only ever makes the error text visible; nothing in this class hides it again.
     */
    private void displayError() {
        if (error.getVisibility() != View.VISIBLE) {
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).showMessages(false);

        // The presenter takes this fragment as its view and reads getContext() in its constructor,
        // which works because onCreate runs after the fragment is attached.
        presenter = new NotificationCenterPresenter(this);
        // The adapter is built once here, so the same instance is reattached in onViewCreated
        // whenever the view is recreated.
        adapter = new NotificationCenterAdapter(getContext(), linkClickListener, onMessageClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).enableBackButton();
        View view = inflater.inflate(R.layout.fragment_notification_center, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_notifications);
        error = (TextView) view.findViewById(R.id.info_error);

        // Needs arguments set by the caller; LABEL_CURRENT is passed to setLabelOnlineShop
        // together with an empty first argument.
        String curLabel = getArguments().getString("LABEL_CURRENT");

        if (getActivity() != null)
            ((MainActivity) getActivity()).setLabelOnlineShop("", curLabel);

        if (getActivity() != null)
            ((MainActivity) getActivity()).setBackButtonVisibility(true);


        return view;
    }

    @Override
    public void onError() {
        displayError();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribes anew on each resume; onStop clears disposeBag, which ends this subscription.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).getOnPushLogsLoaded()
                    .subscribe(new Observer<ArrayList<PushLogsResItem>>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            disposeBag.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull ArrayList<PushLogsResItem> pushLogsResItems) {
                            // An empty list is ignored, so the adapter keeps what it showed before
                            // and the error text is left as it is.
                            if (!pushLogsResItems.isEmpty()) {
                                adapter.setData(pushLogsResItems);
                                // After new data the list jumps back to its first row.
                                recyclerView.scrollToPosition(0);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            // A failed stream shows the error text; the subscription ends there
                            // and is made again only on the next onResume.
                            displayError();
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {}
                    });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter cancels pending mark-read calls here, while link loads keep running until
        // onDestroy.
        presenter.onStop();
        disposeBag.clear();
    }

    @Override
    public void onDestroy() {
        // Cancelling the link loads fires their doOnDispose action, which ends the activity's
        // loading state.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Runs after onCreateView, so recyclerView is already found; the adapter comes from
        // onCreate.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void openItemScreen(Item item) {
        // ItemFragment receives the loaded item under ITEM and a back label; it is pushed on top
        // of this screen.
        Bundle bundle = new Bundle();
        bundle.putParcelable("ITEM", item);
        bundle.putString("LABEL_PREVIOUS", getString(R.string.back_text));

        Fragment itemFragment = new ItemFragment();
        itemFragment.setArguments(bundle);
        ((MainActivity) requireActivity()).addFragmentOnTop(itemFragment);
    }

    void openSearchResultScreen(String search) {
        Bundle bundle = new Bundle();
        // Search mode of ShowcaseFragment: a QUERY key instead of the ID key used by
        // openShowcaseScreen, with a fixed search-result title.
        bundle.putString("QUERY", search);
        bundle.putString("LABEL_PREVIOUS", getString(R.string.back_text));
        bundle.putString("LABEL_CURRENT", getString(R.string.search_result));

        Fragment showcaseFragment = new ShowcaseFragment();
        showcaseFragment.setArguments(bundle);
        ((MainActivity) requireActivity()).addFragmentOnTop(showcaseFragment);
    }

    @Override
    public void openShowcaseScreen(ShopCat shopCat) {
        Bundle bundle = new Bundle();
        // The subcategory's id and name become the showcase's ID and its title label.
        bundle.putString("ID", shopCat.getId());
        bundle.putString("LABEL_CURRENT", shopCat.getName());
        bundle.putString("LABEL_PREVIOUS", getString(R.string.back_text));


        Fragment showcaseFragment = new ShowcaseFragment();
        showcaseFragment.setArguments(bundle);

        ((MainActivity) requireActivity()).addFragmentOnTop(showcaseFragment);
    }
}
