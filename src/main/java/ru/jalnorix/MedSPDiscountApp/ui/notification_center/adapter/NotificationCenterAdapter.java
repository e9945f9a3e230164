/*
 * Shows pushed notifications in a RecyclerView with two row layouts, chosen by whether an item has
 * a subject. getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills either holder through the shared base class, adding header text only for
 * the subclass. Binding pulls the first link out of the message into a separate detail view. It
 * sends link clicks and row clicks to the two listeners given to the constructor. setData swaps in
 * a new list, diffing it against the old one when there was one.
 */
package ru.jalnorix.MedSPDiscountApp.ui.notification_center.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.PushLogsResItem;
import ru.jalnorix.MedSPDiscountApp.ui.notification_center.adapter.view_holders.NotificationWithHeaderViewHolder;
import ru.jalnorix.MedSPDiscountApp.ui.notification_center.adapter.view_holders.NotificationWithoutHeaderViewHolder;
import ru.jalnorix.MedSPDiscountApp.utils.link.TextViewClickMovement;

public class NotificationCenterAdapter extends RecyclerView.Adapter<NotificationWithoutHeaderViewHolder> {

    TextViewClickMovement.OnTextViewClickMovementListener linkListener;
    OnMessageClickListener messageClickListener;
    private volatile ArrayList<PushLogsResItem> listData = new ArrayList<>();
    private final LayoutInflater inflater;

    private static final int HEADER_ON =  1;
    private static final int HEADER_OFF = 0;

    @Override
    public int getItemCount() {
        // A null list, which setData can store, counts as zero rows.
        return listData != null && !listData.isEmpty() ? listData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-empty subject selects the header layout; a null or empty subject selects the
        // plain one.
        if (listData.get(position).getSubject() != null && !listData.get(position).getSubject().isEmpty())
            return HEADER_ON;
        else
            return HEADER_OFF;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationWithoutHeaderViewHolder holder, final int position) {
        PushLogsResItem notification = listData.get(position);
        String input = notification.getMessage();

        Pattern p = Pattern.compile("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        boolean contain = m.find();
        // Detail is hidden when there is no link, so a click listener left from an earlier bind of
        // a recycled holder cannot be reached.
        holder.getDetail().setVisibility(contain ? View.VISIBLE : View.GONE);
        if (contain){
            String matched = input.substring(m.start(0), m.end(0));
            // replace removes every copy of the matched text, but a different second link stays in
            // the body text.
            input = input.replace(m.group(0), "").trim();
            holder.getDetail().setOnClickListener(v -> linkListener.onLinkClicked(matched, TextViewClickMovement.LinkType.WEB_URL));
        }
        holder.getBody().setText(input);
        Context context = holder.itemView.getContext();
        Resources resources = context.getResources();
        holder.getDate().setText(context.getString(R.string.notification_center_date_format, notification.getDate(), notification.getTime()));
        // A read value of 0 gives a red dot and an enabled row; any other value gives a gray dot
        // and a disabled row.
        holder.getCircle().setColorFilter(resources.getColor(notification.getRead() == 0 ? R.color.red3 : R.color.gray3));
        holder.itemView.setEnabled(notification.getRead() == 0);
        // The click marks the item object itself as read and grays the dot at once, before the
        // listener runs, so the change shows without a rebind.
        holder.itemView.setOnClickListener(view -> {
            notification.setRead(1);
            holder.getCircle().setColorFilter(resources.getColor(R.color.gray3));
            messageClickListener.onMessageClick(notification);
        });
        // Only holders built from the header layout get the subject text, because the base holder
        // has no header view.
        if (holder instanceof  NotificationWithHeaderViewHolder){
            NotificationWithHeaderViewHolder notificationWithHeaderViewHolder = (NotificationWithHeaderViewHolder) holder;
            notificationWithHeaderViewHolder.getHeader().setText(notification.getSubject());
        }
    }

    @NonNull
    @Override
    public NotificationWithoutHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The type comes from getItemViewType, so a holder's class always matches the subject rule
        // for the rows it is bound to.
        if (viewType == HEADER_ON){
            View view = inflater.inflate(R.layout.notifications_list_item_was_not_read_with_header, parent, false);
            return new NotificationWithHeaderViewHolder(view);
        }else {
            View view = inflater.inflate(R.layout.notifications_list_item_was_not_read_without_header, parent, false);
            return new NotificationWithoutHeaderViewHolder(view);
        }

    }

    public NotificationCenterAdapter(Context context, TextViewClickMovement.OnTextViewClickMovementListener linkListener, OnMessageClickListener messageClickListener) {
        this.linkListener = linkListener;
        this.messageClickListener = messageClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<PushLogsResItem> listData) {
        // With nothing shown yet, a full refresh is enough and no diff is needed.
        if (this.listData == null || this.listData.isEmpty()) {
            this.listData = listData;
            notifyDataSetChanged();
        } else {
            // The diff is computed against the old list before the field is replaced, and updates
            // are dispatched only after the swap so rebinds read the new items.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NotificationsDiffUtilCallback(this.listData, listData));
            this.listData = listData;
            diffResult.dispatchUpdatesTo(this);
        }
    }
    public interface OnMessageClickListener{
        void onMessageClick(PushLogsResItem item);
    }
}
