/*
 * Lists invited friends in two row layouts, chosen by whether the friend has a referral discount
 * value. Friends with a value get the checked-item layout, which shows the bonus. The others get
 * the plain layout, where the status is set only after a first purchase. The holder keeps its
 * binding as the base ViewBinding type, and onBindViewHolder picks the cast by its runtime class.
 * setData swaps the whole list and redraws every row.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_a_friend.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.RowLayoutInviteFriendCheckedItemBinding;
import ru.jalnorix.MedSPDiscountApp.databinding.RowLayoutInviteFriendItemBinding;
import ru.jalnorix.MedSPDiscountApp.dto.invite_a_friend.Friend;

public class InvitedFriendsAdapter extends RecyclerView.Adapter<InvitedFriendsAdapter.InvitedFriendViewHolder>{

    private static final int CHECKED = 0;
    private static final int NOT_CHECKED = 1;
    List<Friend> friends;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return friends != null && friends.size() != 0 ?
                friends.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // A non-null referral discount value selects CHECKED, whatever the value is.
        if (friends.get(position).getReferalDiscountAdd() != null) {
            return CHECKED;
        } else
            return NOT_CHECKED;
    }

    @Override
    public void onBindViewHolder(@NonNull InvitedFriendViewHolder holder, int position) {

        Friend friend = friends.get(position);
        ViewBinding binding = holder.binding;

        // The binding class follows the view type chosen in onCreateViewHolder: the plain item
        // layout belongs to NOT_CHECKED rows.
        if (binding instanceof RowLayoutInviteFriendItemBinding) {

            RowLayoutInviteFriendItemBinding checkedBinding = (RowLayoutInviteFriendItemBinding)binding;
            checkedBinding.tvDate.setText(friend.getRegistrationDate());
            checkedBinding.tvPhone.setText(friend.getTel());

            // Only the exact string "1" sets the purchase status. Any other value, or null, leaves
            // the status text as it is.
            if (friend.getFirstBuy() != null && friend.getFirstBuy().equals("1"))
                checkedBinding.tvStatus.setText(holder.itemView.getContext().getString(R.string.made_purchase));

        } else {

            RowLayoutInviteFriendCheckedItemBinding notCheckedBinding = (RowLayoutInviteFriendCheckedItemBinding) binding;
            notCheckedBinding.tvDate.setText(friend.getRegistrationDate());
            notCheckedBinding.tvPhone.setText(friend.getTel());

            // The bonus value is put into the added_bonus string resource.
            notCheckedBinding.tvStatus.setText(holder.itemView.getContext().getString(R.string.added_bonus, friend.getReferalDiscountAdd()));
        }
    }

    @NonNull
    @NotNull
    @Override
    public InvitedFriendViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        if (viewType == CHECKED)
            return new InvitedFriendViewHolder(RowLayoutInviteFriendCheckedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        else
            return new InvitedFriendViewHolder(RowLayoutInviteFriendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    /**
     * Keeps the given list reference, not a copy, and rebinds every row.
     */
    public void setData(List<Friend> friends){
        this.friends = friends;
        notifyDataSetChanged();
    }

    static class InvitedFriendViewHolder extends RecyclerView.ViewHolder{

        /**
         * Stored as the base type because both row bindings use this holder. onBindViewHolder
         * casts it back.
         */
        ViewBinding binding;

        public InvitedFriendViewHolder(ViewBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
