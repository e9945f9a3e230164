/*
 * Runs the invite-a-friend screen: a phone field that is formatted as the user types, an invite
 * button, and a list of friends already invited. Once the view exists, the fragment sets up its
 * widgets and asks the presenter for the list. The presenter answers through setListData; on
 * failure it passes null, which replaces the content with the error view. Tapping the button with
 * a non-empty field asks the presenter to send an invite. The reply comes back to
 * fetchSendInviteResult, which shows a dialog and, on success, reloads the list.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_a_friend;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentInviteAFriendBinding;
import ru.jalnorix.MedSPDiscountApp.dto.invite_a_friend.InvitedFriendsResponse;
import ru.jalnorix.MedSPDiscountApp.ui.invite_a_friend.adapter.InvitedFriendsAdapter;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.utils.keyboard.KeyboardUtil;

public class InviteFriendFragment extends Fragment implements InviteFriendView{

    /**
     * Set in onCreateView, so initUI and every presenter callback depend on the view having been
     * created.
     */
    private FragmentInviteAFriendBinding binding;
    /**
     * Created in onCreate, which runs before onViewCreated makes the first list request through
     * it.
     */
    private InviteFriendPresenter presenter;
    private InvitedFriendsAdapter adapter;
    /**
     * Kept in a field so that onDestroy can release the same formatter that was attached to the
     * phone field.
     */
    private PhoneTextFormatter phoneTextFormatter;


    private void initUI(){

        phoneTextFormatter = new PhoneTextFormatter(binding.etPhone, "+# (###) ###-##-##");
        binding.etPhone.addTextChangedListener(phoneTextFormatter);
        // The focus flag is ignored, so the keyboard is hidden both when the field gains focus and
        // when it loses it.
        binding.etPhone.setOnFocusChangeListener((v, b) -> KeyboardUtil.hideKeyboard(requireContext(), v));

        adapter = new InvitedFriendsAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        binding.btnInvite.setOnClickListener(view -> {
            // An empty field does nothing. Otherwise the field's text is sent as it stands,
            // including whatever the formatter has put into it.
            if (binding.etPhone.getText() != null && !TextUtils.isEmpty(binding.etPhone.getText().toString()))
                presenter.sendInvite(binding.etPhone.getText().toString());
        });

    }

    /**
     * Shows a one-button dialog whose button only closes it. Nothing is shown once the fragment
     * has lost its context.
     */
    void showDialog(String message, String btnText){

        if (getContext() != null) {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            alertDialog.setMessage(message);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, btnText, (DialogInterface dialog, int which) -> {});
            alertDialog.show();
        }

    }

    @Override
    public void fetchSendInviteResult(InvitedFriendsResponse response) {
        // A reply that arrives after the user has left the screen is dropped, as the texts and the
        // reload need the fragment's context.
        if (getContext() == null) return;

        // A non-empty errorDescription marks a failed invite. It is shown with a close label, and
        // the field keeps its text.
        if (response.getErrorDescription() != null && !TextUtils.isEmpty(response.getErrorDescription())) {
            showDialog(response.getErrorDescription(), getString(R.string.close_ru));
        } else {
            presenter.loadInvitedFriends();
            // The message is built from the field before it is cleared on the next line. Swapping
            // these two steps would put an empty number into the text.
            showDialog(getString(R.string.invite_sent, binding.etPhone.getText().toString()), getString(R.string.ok));
            binding.etPhone.getText().clear();
            binding.etPhone.clearFocus();
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InviteFriendPresenter(this);
        adapter = new InvitedFriendsAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ((MainActivity)requireActivity()).enableBackButton();
        if (getActivity() != null)
            ((MainActivity)getActivity()).setLabelOnlineShop(getString(R.string.back_lowercase), getString(R.string.invite_a_friend_title));

        binding = FragmentInviteAFriendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        phoneTextFormatter.release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initUI();
        // Must come after initUI, because the reply goes to setListData, which needs the adapter
        // that initUI attaches.
        presenter.loadInvitedFriends();
    }

    @Override
    public void setListData(InvitedFriendsResponse response) {

        // The progress bar is hidden on every reply, including null.
        binding.progressBar.getRoot().setVisibility(View.GONE);

        if (response != null){
            binding.contentScrollView.setVisibility(View.VISIBLE);
            binding.error.setVisibility(View.GONE);
            // A null or empty list hides the list, its separator and its header, but keeps the
            // rest of the content visible.
            if (response.getRes() != null && !response.getRes().isEmpty()){
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.lineSeparator.setVisibility(View.VISIBLE);
                binding.invites.setVisibility(View.VISIBLE);
                adapter.setData(response.getRes());
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.lineSeparator.setVisibility(View.GONE);
                binding.invites.setVisibility(View.GONE);
            }
        } else {
            // A null reply comes from a failed call, or from a reply without a body, and shows
            // only the error view.
            binding.contentScrollView.setVisibility(View.GONE);
            binding.error.setVisibility(View.VISIBLE);
        }

    }
}
