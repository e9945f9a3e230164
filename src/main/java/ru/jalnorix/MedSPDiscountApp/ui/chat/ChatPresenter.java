/*
 * Drives the chat screen. Each operation reads the stored login credentials, sends one request
 * through the shared API and reports back through ChatView, wrapping user-visible actions in
 * startLoading and endLoading. The server's message list is kept whole in a field, while the view
 * gets only entries that have no delete date. Catalogue links from chat are resolved through
 * RxJava singles that run the MainActivity loader, while message calls use Retrofit callbacks. A
 * deletion chosen in GalleryActivity is passed over through ChatUtils and issued at the next
 * refresh, and the edit dialog leads to the private edit and delete calls.
 */
package ru.jalnorix.MedSPDiscountApp.ui.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.ChatRes;
import ru.jalnorix.MedSPDiscountApp.dto.ItemRes;
import ru.jalnorix.MedSPDiscountApp.dto.Message;
import ru.jalnorix.MedSPDiscountApp.dto.Result;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.Thesaurus;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

/**
 * Keeps the view and activity given at construction. The activity must be a MainActivity, because
 * the catalogue lookups cast it.
 */
class ChatPresenter {
    private ChatView chatView;
    /**
     * Holds the last full list from a successful load or refresh, deleted messages included. Each
     * time it is replaced, not merged.
     */
    private List<Message> messages = new ArrayList<>();

    ChatPresenter(Activity activity, ChatView chatView) {
        this.activity = activity;
        this.chatView = chatView;
    }

    private Activity activity;

    /**
     * Fetches the whole showcase and takes the first item whose article equals art. When clothId
     * and colorIndex are both empty, the article alone decides; otherwise the cloth ID and color
     * index must match too. For example, art "A1" with empty clothId and colorIndex opens the
     * first "A1" item of any variant. Both strings are dereferenced, so they must be non-null, and
     * if nothing matches no screen opens.
     */
    public void getItem(String art, String clothId, String colorIndex) {
        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);
        String hash = LoginKV.getHash(activity);
        String userId = LoginKV.getUserID(activity);

        // The request runs on the IO scheduler and the callbacks run on the main thread, because
        // they touch the activity and the view.
        App.getApi().loadShowcaseItems(key, phone, hash, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ItemRes>() {
                    // Starts the loader and holds blockLoadingStateChanging true while the request
                    // is open. Both outcomes clear the flag before calling endLoading.
                    @Override
                    public void onSubscribe(Disposable d) {
                        ((MainActivity) activity).startLoading();
                        ((MainActivity) activity).blockLoadingStateChanging = true;
                    }

                    @Override
                    public void onSuccess(ItemRes showcaseRes) {
                        Item item = null;
                        for (Item i : showcaseRes.getRes()) {
                            // Без модификации совпадение по артикулу, иначе по артикулу, ткани и цвету
                            if (i.getArt() != null && i.getArt().equals(art)
                                    && clothId.isEmpty() && colorIndex.isEmpty()) {
                                item = i;
                                break;
                            } else if (i.getArt() != null && i.getArt().equals(art)
                                    && i.getClothId().equals(clothId)
                                    && i.getColorIndex().equals(colorIndex)) {
                                item = i;
                                break;
                            }
                        }
                        // A miss is silent; the loader still ends below.
                        if (item != null) {
                            chatView.openItemScreen(item);
                        }
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view gets no error callback.
                        e.printStackTrace();
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }
                });
    }

    /**
     * Resolves a two-level catalogue link. It loads the thesaurus, finds the top-level category
     * whose link equals shopCat, then finds the child of that category whose link equals category,
     * and opens the showcase for that child. With shopCat "a" and category "b", a child "b" under
     * any other parent is never found. A miss at either level opens nothing.
     */
    public void getSubcategoryItems(String shopCat, String category) {
        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);
        String hash = LoginKV.getHash(activity);

        App.getApi().loadThesaurus(key, phone, hash).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Thesaurus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ((MainActivity) activity).startLoading();
                        ((MainActivity) activity).blockLoadingStateChanging = true;
                    }

                    @Override
                    public void onSuccess(Thesaurus thesaurus) {
                        ShopCat res = null;
                        ShopCat innerRes = null;

                        // The first category with a matching link wins; later ones with the same
                        // link are ignored.
                        for (ShopCat category : thesaurus.getRes().getShopCat()) {
                            if (category.getLink().equals(shopCat)) {
                                res = category;
                                break;
                            }
                        }
                        if (res != null) {
                            for (ShopCat child : res.getChildren()) {
                                if (child.getLink().equals(category)) {
                                    innerRes = child;
                                    break;
                                }
                            }
                        }
                        if (innerRes != null) {
                            chatView.openShowcaseScreen(innerRes);
                        }

                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }
                });
    }

    /**
     * Deletes the message whose ID string parses as a long. If the server's result flag is true
     * the view gets onMessageDeleteSuccess, if it is false the view gets the server's error text,
     * and a non-2xx status or empty body gives a fixed text. A transport failure is only logged,
     * and each callback path ends the loader.
     */
    private void deleteMessage(Message message) {
        chatView.startLoading();

        String number = LoginKV.getPhone(activity);
        String key = LoginKV.getKey(activity);
        String user_id = LoginKV.getUserID(activity);
        String hash = LoginKV.getHash(activity);
        long msg_id = Long.parseLong(message.getMessageId());


        App.getApi().deleteMessage(key, user_id, hash, number, msg_id).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isResult()) {
                        chatView.onMessageDeleteSuccess();
                    } else {
                        chatView.onMessageError(response.body().getError());
                    }
                } else {
                    chatView.onMessageError("Не удалено");
                }
                chatView.endLoading();
            }

            @Override
            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                t.printStackTrace();
                chatView.endLoading();
            }
        });
    }

    // Метод для удаления сообщения по id, не используя объект Message
    void deleteMessageById(Long messageId) {
        // Uses the same request and outcome handling as deleteMessage, keyed by a raw ID such as
        // the one GalleryActivity leaves in ChatUtils.
        chatView.startLoading();

        String number = LoginKV.getPhone(activity);
        String key = LoginKV.getKey(activity);
        String user_id = LoginKV.getUserID(activity);
        String hash = LoginKV.getHash(activity);
        // messageId is unboxed here, so it must be non-null.
        long msg_id = messageId;

        App.getApi().deleteMessage(key, user_id, hash, number, msg_id).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isResult()) {
                        chatView.onMessageDeleteSuccess();
                    } else {
                        chatView.onMessageError(response.body().getError());
                    }
                } else {
                    chatView.onMessageError("Не удалено");
                }
                chatView.endLoading();
            }

            @Override
            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                t.printStackTrace();
                chatView.endLoading();
            }
        });
    }

    /**
     * Sends the message's current text under its ID. showEditMessage has already written the new
     * text into the Message, so the local object shows the edit even if the server rejects it.
     * Outcomes map as in deleteMessage, with onMessageEditSuccess and its own fixed fallback text.
     */
    private void editMessage(Message message) {
        chatView.startLoading();

        String number = LoginKV.getPhone(activity);
        String key = LoginKV.getKey(activity);
        String user_id = LoginKV.getUserID(activity);
        String hash = LoginKV.getHash(activity);
        long msg_id = Long.parseLong(message.getMessageId());
        String msg = message.getMessage();

        App.getApi().editMessage(key, user_id, hash, number, msg_id, msg).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isResult()) {
                        chatView.onMessageEditSuccess();
                    } else {
                        chatView.onMessageError(response.body().getError());
                    }
                } else {
                    chatView.onMessageError("Не сохранено");
                }
                chatView.endLoading();
            }

            @Override
            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                t.printStackTrace();
                chatView.endLoading();
            }
        });
    }

    /**
     * Marks one message read on the server without waiting on it: no loader runs, the response is
     * ignored and failures are only logged.
     */
    private void readMessage(Message message) {
        String number = LoginKV.getPhone(activity);
        String key = LoginKV.getKey(activity);
        String user_id = LoginKV.getUserID(activity);
        String hash = LoginKV.getHash(activity);
        long msg_id = Long.parseLong(message.getMessageId());

        // The arguments follow this API method's own order, which differs from the other calls
        // here.
        App.getApi().readMessage(key, msg_id, number, user_id, hash).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
            }

            @Override
            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads messages with the loader shown. On success it keeps the full list and hands the view
     * only messages whose delete date is null. A false result whose error equals "result is null"
     * counts as an empty chat and shows no error. Any other error text, or a failed HTTP response,
     * goes to onMessageError.
     */
    void loadMessages() {
        chatView.startLoading();

        String number = LoginKV.getPhone(activity);
        String key = LoginKV.getKey(activity);
        String user_id = LoginKV.getUserID(activity);
        String hash = LoginKV.getHash(activity);

        App.getApi().loadMessages(number, key, user_id, hash).enqueue(new Callback<ChatRes>() {
            @Override
            public void onResponse(@NonNull Call<ChatRes> call, @NonNull Response<ChatRes> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getResult()) {
                        ChatRes res = response.body();
                        messages = res.getRes();
                        List<Message> filteredMessages = new ArrayList<>();
                        for (Message message : messages) {
                            if (message.getDeleteDate() == null) { // Фильтрация удалённых сообщений
                                filteredMessages.add(message);
                            }
                        }
                        chatView.onMessagesLoaded(filteredMessages);
                    } else {
                        if (response.body().getError().equals("result is null")) {
                            chatView.endLoading();
                        } else {
                            chatView.onMessageError(response.body().getError());
                        }
                    }
                } else {
                    chatView.onMessageError("Ошибка");
                }
                // Runs after every branch of the response, so the loader also closes after
                // onMessagesLoaded and after errors.
                chatView.endLoading();
            }

            @Override
            public void onFailure(@NonNull Call<ChatRes> call, @NonNull Throwable t) {
                t.printStackTrace();
                chatView.endLoading();
            }

        });
    }

    /**
     * Requests a read mark for each message that has a manager ID and a read date that is present
     * but empty. Messages with a null read date are skipped. Each qualifying message sends its own
     * request, so three unread manager messages make three calls.
     */
    void readMessages(List<Message> messages) {
        for (Message message : messages) {
            if (message.getManagerId() != null && message.getReadDate() != null &&
                    message.getReadDate().isEmpty()) {
                readMessage(message);
            }
        }
    }

    /**
     * Reloads with no loader and no error reports. Only a successful response with a true result
     * reaches the view, through onMessagesRefreshed, with deleted messages filtered out.
     */
    void refreshMessages() {
        // A non-negative ID is a deletion requested from GalleryActivity. It is sent and then
        // reset to -1, so each request is issued once.
        if (ChatUtils.getMessageID() >= 0){
            deleteMessageById(ChatUtils.getMessageID());
            ChatUtils.setMessageID(-1);
        }

        String number = LoginKV.getPhone(activity);
        String key = LoginKV.getKey(activity);
        String user_id = LoginKV.getUserID(activity);
        String hash = LoginKV.getHash(activity);

        App.getApi().loadMessages(number, key, user_id, hash).enqueue(new Callback<ChatRes>() {
            @Override
            public void onResponse(@NonNull Call<ChatRes> call, @NonNull Response<ChatRes> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getResult()) {
                        ChatRes res = response.body();
                        messages = res.getRes();
                        List<Message> filteredMessages = new ArrayList<>();
                        for (Message message : messages) {
                            if (message.getDeleteDate() == null) { // Фильтрация удалённых сообщений
                                filteredMessages.add(message);
                            }
                        }
                        chatView.onMessagesRefreshed(filteredMessages);
                    }
                }
            }

            // Failures are ignored and not logged.
            @Override
            public void onFailure(@NonNull Call<ChatRes> call, @NonNull Throwable t) {
            }

        });
    }

    /**
     * Posts a text-only message. Outcomes are handled as in deleteMessage, with
     * onMessageSendSuccess and a generic fallback text.
     */
    void sendMessage(String msg) {
        chatView.startLoading();

        String number = LoginKV.getPhone(activity);
        String key = LoginKV.getKey(activity);
        String user_id = LoginKV.getUserID(activity);
        String hash = LoginKV.getHash(activity);

        App.getApi().sendMessage(number, msg, key, user_id, hash).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isResult()) {
                        chatView.onMessageSendSuccess();
                    } else {
                        chatView.onMessageError(response.body().getError());
                    }
                } else {
                    chatView.onMessageError("Ошибка");
                }
                chatView.endLoading();
            }

            @Override
            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                t.printStackTrace();
                chatView.endLoading();
            }
        });

    }

    /**
     * Posts text plus one image as multipart through the longer sendMessage overload. The file
     * goes in a part named "image" under its own file name. The name and a fixed "image/jpeg" type
     * go as separate parts, whatever the file's real format, and the response is handled as in
     * sendMessage.
     */
    void sendMessageWithImage(String msg, File file) {
        chatView.startLoading();
        String mobile = LoginKV.getPhone(activity);
        String key = LoginKV.getKey(activity);
        String user_id = LoginKV.getUserID(activity);
        String hash = LoginKV.getHash(activity);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "image/jpeg");
        RequestBody fileName = RequestBody.create(MediaType.parse("multipart/form-data"), file.getName());

        App.getApi().sendMessage(mobile, msg, key, user_id, hash, fileName, fileType, body).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isResult()) {
                        chatView.onMessageSendSuccess();
                    } else {
                        chatView.onMessageError(response.body().getError());
                    }
                } else {
                    chatView.onMessageError("Ошибка");
                }
                chatView.endLoading();
            }

            @Override
            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                t.printStackTrace();
                chatView.endLoading();
            }
        });
    }

    /**
     * Opens a dialog with no title and the message text already filled in, offering cancel, delete
     * and edit. Each button closes the dialog first, and a null message opens nothing.
     */
    void showEditMessage(Message message) {
        if (message == null) {
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        final AlertDialog alertDialog = alert.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window leaves only the inflated layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null parent, because the dialog attaches it through setView below.
        View dialogView = (ConstraintLayout) inflater.inflate(R.layout.dialog_chat, null);

        EditText editText = dialogView.findViewById(R.id.message_text);
        editText.setText(message.getMessage());

        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(view -> alertDialog.cancel());

        Button deleteButton = dialogView.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(view -> {
            alertDialog.cancel();
            deleteMessage(message);
        });

        Button editButton = dialogView.findViewById(R.id.edit_button);
        editButton.setOnClickListener(view -> {
            alertDialog.cancel();
            String editedText = editText.getText().toString();
            // Unchanged text sends no request. Editing "Hi" to "Hi!" writes "Hi!" into the
            // Message, and then editMessage sends it.
            if (!Objects.equals(editedText, message.getMessage())) {
                message.setMessage(editedText);
                editMessage(message);
            }
        });

        alertDialog.setView(dialogView);
        alertDialog.show();
    }
}
