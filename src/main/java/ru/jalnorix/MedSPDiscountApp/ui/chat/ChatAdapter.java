/*
 * Shows chat messages in a RecyclerView as bubbles: a message with a manager ID is drawn on the
 * start side with the sender's name, and any other message on the end side with a sent or read
 * icon. Each bind picks one of the two bubble layouts from the same row, formats the send time
 * from epoch seconds in GMT+3, and shows a date separator when the next position falls on another
 * day. Image taps open GalleryActivity, and a long press on the user's own text is passed to
 * ChatView. The message list is kept by reference and refilled in place by updateMessages.
 */
package ru.jalnorix.MedSPDiscountApp.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Message;
import ru.jalnorix.MedSPDiscountApp.utils.extensions.IntExtKt;
import ru.jalnorix.MedSPDiscountApp.utils.link.TextViewClickMovement;
import ru.jalnorix.MedSPDiscountApp.utils.constants.TimeConstants;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder>{
    /**
     * Caches both the user and the manager bubble views of one inflated row; onBindViewHolder
     * hides whichever side does not match the message.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootLayout;
        CardView cardView;
        ConstraintLayout messageViewUser;
        ConstraintLayout messageViewManager;
        TextView messageUser;
        ImageView linkImageUser;
        ImageView statusUser;
        TextView dateUser;
        TextView nameManager;
        TextView messageManager;
        ImageView linkImageManager;
        TextView dateManager;
        ConstraintLayout dateContainer;
        TextView newDateLabel;

        ViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.view);
            cardView = view.findViewById(R.id.card_view);

            messageViewUser = view.findViewById(R.id.message_view_user);
            messageViewManager = view.findViewById(R.id.message_view_manager);

            messageUser = view.findViewById(R.id.message_user);
            linkImageUser = view.findViewById(R.id.link_image_user);
            statusUser = view.findViewById(R.id.status_user);
            dateUser = view.findViewById(R.id.date_user);

            nameManager = view.findViewById(R.id.name_manager);
            messageManager = view.findViewById(R.id.message_manager);
            linkImageManager = view.findViewById(R.id.link_image_manager);
            dateManager = view.findViewById(R.id.date_manager);

            dateContainer = view.findViewById(R.id.date_container);
            newDateLabel = view.findViewById(R.id.new_date_label);


            Log.d("TAG", "стр.207");
        }

    }
    private ChatView chatView;
    /**
     * The constructor stores the caller's list itself, so updateMessages clearing and refilling it
     * also changes the caller's list.
     */
    private List<Message> messages;
    /**
     * Both formatters are shared by all rows; their time zone is set in onCreateViewHolder, which
     * runs before any bind.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("ru"));
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("ru"));
    TextViewClickMovement.OnTextViewClickMovementListener movementListener;
    private Context context;

    ChatAdapter(Context context, List<Message> messages, ChatView chatView, TextViewClickMovement.OnTextViewClickMovementListener movementListener) {
        this.context = context;
        this.messages = messages;
        this.chatView = chatView;
        this.movementListener = movementListener;
        Log.d("TAG", "Новый класс - ChatAdapter стр.43");
    }
    /**
     * Clears first and then copies, so if newMessages is the same list object as messages, the
     * adapter ends up empty. notifyDataSetChanged then rebinds every row.
     */
    void updateMessages(List<Message> newMessages) {
        messages.clear();
        messages.addAll(newMessages);
        notifyDataSetChanged();
        Log.d("ChatAdapter", "update message");
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d("ChatAdapter", "onBindViewHolder");
        final Message message = messages.get(position);
        // A non-null manager ID is the only test for the side; a user message has a null manager
        // ID.
        final boolean isManager = message.getManagerId() != null;

        ConstraintLayout rootLayout = holder.rootLayout;
        // Picks the side-specific views once so the rest of the bind can treat both sides the same
        // way; the status icon exists only on the user side.
        TextView profileMessageTextView = isManager ? holder.messageManager : holder.messageUser;
        ImageView linkImageView = isManager ? holder.linkImageManager : holder.linkImageUser;
        TextView dateTextView = isManager ? holder.dateManager : holder.dateUser;
        ImageView statusUserView = holder.statusUser;

        TextView dateText = holder.newDateLabel;
        ConstraintLayout messageViewUser = holder.messageViewUser;
        ConstraintLayout messageViewManager = holder.messageViewManager;
        ConstraintLayout dateTextContainer = holder.dateContainer;

        messageViewUser.setVisibility(isManager ? View.GONE : View.VISIBLE);
        messageViewManager.setVisibility(isManager ? View.VISIBLE : View.GONE);

        // В этом коде в условии if (isManager) происходит изменение CardView,
        // и затем изменения применяются с помощью holder.cardView.setLayoutParams(layoutParams).
        // И тоже самое в else
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.cardView.getLayoutParams();
        // Mirrors the bubble: bias 0 with 8dp at the start and 32dp at the end for a manager, and
        // bias 1 with the margins swapped for the user. Both branches set every value so nothing
        // is left over from an earlier layout.
        if (isManager) {
            layoutParams.horizontalBias = 0f;
            layoutParams.setMarginStart(IntExtKt.dpToPx(8)); // Отступ от начала контейнера
            layoutParams.setMarginEnd(IntExtKt.dpToPx(32)); // Отступ от конца контейнера
            holder.cardView.setLayoutParams(layoutParams);
            holder.nameManager.setText(message.getUserName());
        } else {
            layoutParams.horizontalBias = 1f;
            layoutParams.setMarginEnd(IntExtKt.dpToPx(8)); // Отступ от конца контейнера
            layoutParams.setMarginStart(IntExtKt.dpToPx(32)); // Отступ от начала контейнера
            holder.cardView.setLayoutParams(layoutParams);
        }

        profileMessageTextView.setText(message.getMessage());
        // A new movement method on each bind sends link taps in the text to movementListener.
        profileMessageTextView.setMovementMethod(new TextViewClickMovement(movementListener, this.context));
        // A long press on an own message asks the screen for the edit/delete dialog.
        if (!isManager) profileMessageTextView.setOnLongClickListener(view -> {
            chatView.onMessageEditPressed(message);
            return true;
        });

        // Clears any earlier image first, so a message without an image shows an empty view
        // instead of a previous picture.
        linkImageView.setImageResource(0);
        if (message.getImage() != null) {
            Picasso.get().load(message.getImage()).into(linkImageView);

            // The message ID string is parsed on tap, so a non-numeric ID throws
            // NumberFormatException there; the image URL is sent as both the URL and the name
            // extra.
            linkImageView.setOnClickListener(view -> {
                Log.d("AdapterAdapter", "position" + Integer.toString(position));
                Intent intent = new Intent(context, GalleryActivity.class);
                intent.putExtra("is_manager", isManager ? 1 : 0);
                intent.putExtra("message_id", Long.parseLong(message.getMessageId()));
                intent.putExtra("image_url", message.getImage());
                intent.putExtra("image_name", message.getImage());
                context.startActivity(intent);
            });

            // Whenever the shared ChatUtils ID is zero or more, binding an image message
            // overwrites it with this message's ID, so the last such row bound wins.
            if (ChatUtils.getMessageID() >= 0) {
                Log.d("ChatAdapter", "НАЖАТА КНОПКА УДАЛЕНИЯ СООБЩЕНИЯ!");
                ChatUtils.setMessageID(Long.parseLong(message.getMessageId()));
            }
        }


        // Uses the read icon only when the read date is present and non-empty; otherwise it uses
        // the sent icon. It is set even for manager rows, where the user bubble is hidden.
        statusUserView.setImageDrawable(context.getResources().getDrawable((message.getReadDate() != null && !message.getReadDate().isEmpty()) ? R.drawable.status_read : R.drawable.status_send));

        ConstraintLayout.LayoutParams rootLayoutParams = (ConstraintLayout.LayoutParams) rootLayout.getLayoutParams();
        // Moves the whole row toward the start for a manager and toward the end for the user.
        rootLayoutParams.horizontalBias = isManager ? 0.f : 1.f;

        // The send date is a string of epoch seconds. When it is null, the time, the separator and
        // the name visibility keep whatever the view already showed.
        if (message.getSendDate() != null) {
            long sendDate = Long.parseLong(message.getSendDate());
            sendDate *= TimeConstants.SECOND_IN_MILLIS; // Преобразование в миллисекунды
            String formattedTime = timeFormat.format(sendDate);
            dateTextView.setText(formattedTime);

            // Проверяем, является ли текущее сообщение первым за день
            // добавляем или не добавляем разделитель с датой
            if (position + 1 < messages.size()) {
                // Newest first in a reversed list, so the row above is the next position.
                Message prevMessage = messages.get(position + 1);
                // The separator is shown above this row only when the message at position + 1 is
                // on another day. The last position never gets one. Because formatting uses GMT+3,
                // a message sent at 21:30 UTC shows 00:30 and counts toward the next calendar day.
                if (ChatUtils.isDifferentDay(message, prevMessage)) {
                    sendDate = Long.parseLong(message.getSendDate());
                    sendDate *= TimeConstants.SECOND_IN_MILLIS; // Преобразование в миллисекунды
                    Date date = new Date(sendDate);
                    String formattedDate = dateFormat.format(date);
                    dateText.setText(formattedDate);
                    dateTextContainer.setVisibility(View.VISIBLE);
                } else {
                    dateTextContainer.setVisibility(View.GONE);
                }
            } else {
                dateTextContainer.setVisibility(View.GONE);
            }

            // On the same day, a manager's name is hidden when the message at position + 1 is also
            // from a manager. For example, with manager messages at positions 3 and 4 and a user
            // message at 5, position 3 hides the name and position 4 shows it. At the last
            // position or across a day change, every manager message shows it.
            if (position + 1 < messages.size() && !ChatUtils.isDifferentDay(messages.get(position + 1), message)) {
                boolean sameSender = messages.get(position + 1).getManagerId() != null;
                TextView nameManagerTV = holder.nameManager;
                nameManagerTV.setVisibility(isManager && !sameSender ? View.VISIBLE : View.GONE);
            } else {
                TextView nameManagerTV = holder.nameManager;
                nameManagerTV.setVisibility(isManager ? View.VISIBLE : View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every item uses the same row layout, and viewType is ignored because both bubbles live
        // in it.
        View view = inflater.inflate(R.layout.row_layout_message, parent, false);
        // "UTC+3" is not a valid time zone ID and silently resolves to GMT
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+3"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+3"));

        Log.d("TAG", "стр.64");

        ViewHolder vh = new ViewHolder(view);
        // Non-recyclable holders are not put back in the shared pool, so the listeners and
        // visibility set for one message do not travel to another message's row.
        vh.setIsRecyclable(false);

        return vh;
    }
}
