/*
 * Callback contract between the chat presenter and its screen: loading start and end, message
 * lists for first load and for refresh, success and error notices for each action, and opening
 * item or showcase screens.
 */
package ru.jalnorix.MedSPDiscountApp.ui.chat;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.Message;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

public interface ChatView {
    void startLoading();
    void endLoading();

    void onMessagesLoaded(List<Message>messages);

    void onMessagesRefreshed(List<Message>messages);

    void onMessageError(String msg);

    void onMessageSendSuccess();

    void onMessageDeleteSuccess();

    void onMessageEditSuccess();

    void openItemScreen(Item item);

    void openShowcaseScreen(ShopCat category);

    void onMessageEditPressed(Message message);
}
