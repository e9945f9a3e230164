/*
 * Tests the chat tab against the backend. The first test covers sending, editing and deleting
 * through the long-press dialog, attaching pictures from the media store that MediaStoreProvider
 * plays, and opening a sent picture in GalleryActivity. It also follows a link to a showcase. The
 * second test checks that empty text and a long-press on an older message do nothing, and the
 * third that the tab is refused offline. message and ownImage search the rows now attached to the
 * list, and serverChat reads what reached the server.
 */
package ru.jalnorix.MedSPDiscountApp.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Message;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ChatTest extends BackendTest {

    @Test
    public void chatSendsEditsDeletesAndAttachesPicture() throws Exception {
        MainActivity activity = openChat();
        RecyclerView list = activity.findViewById(R.id.messages_history_view);
        // The demo history includes the manager's reply, whose appearance shows the history has
        // loaded.
        waitFor(() -> message(list, "Здравствуйте, Анна! Да, размер есть в магазинах Москвы.") != null);
        // Every manager message must get a read date on the server, so opening the chat has marked
        // them read before the test goes on.
        waitFor(() -> serverChat().stream().allMatch(m -> m.getManagerId() == null || !m.getReadDate().isEmpty()));

        EditText field = activity.findViewById(R.id.new_message_field);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field); // the user typing in the field gives it the window's focus
        field.setText("Где мой заказ?");
        activity.findViewById(R.id.send_message_button).performClick();
        // The field is emptied at once on send, before the message shows in the list.
        assertEquals("", field.getText().toString());
        waitFor(() -> message(list, "Где мой заказ?") != null);

        // A long press on one's own message opens the dialog used to edit or delete it.
        message(list, "Где мой заказ?").performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message_text)).setText("Где мой заказ №5003?");
        dialog.findViewById(R.id.edit_button).performClick();
        waitFor(() -> message(list, "Где мой заказ №5003?") != null);

        message(list, "Где мой заказ №5003?").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        // The deleted message must leave the list, so the wait ends when no shown view holds its
        // text.
        waitFor(() -> message(list, "Где мой заказ №5003?") == null);

        // The user picks a picture in the gallery app, which hands back its media-store Uri.
        File picture = new File(context().getCacheDir(), "photo.jpg");
        // A real 8 by 6 JPEG is written so the app can decode and send it.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // The static fields are set before the provider is created, and both picture rounds read
        // them.
        MediaStoreProvider.picture = picture;
        MediaStoreProvider.withPath = true;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        activity.findViewById(R.id.chat_choose_file_button).performClick();
        // Item 1 of the chooser dialog leads to the pick from the gallery that the loop below
        // waits for.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = nextStartedActivity(activity);
        while (!Intent.ACTION_PICK.equals(pick.getAction())) pick = nextStartedActivity(activity);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ImageView[] image = new ImageView[1];
        // The picture counts as sent once the user's own row shows it with a loaded drawable.
        waitFor(() -> (image[0] = ownImage(list)) != null && image[0].getDrawable() != null);

        image[0].performClick();
        // Tapping the picture starts the gallery, which is then built from that intent to check
        // its view.
        Intent gallery = nextStartedActivity(activity);
        GalleryActivity galleryActivity = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        waitFor(() -> ((ImageView) galleryActivity.findViewById(R.id.photoView)).getDrawable() != null);
        // The delete button is shown for a picture from the user's own message.
        assertEquals(View.VISIBLE, galleryActivity.findViewById(R.id.deleteMessageButton).getVisibility());
        // The picture is opened by a URL under the backend's files path, so the app shows the
        // server's copy.
        assertTrue(gallery.getStringExtra("image_url").startsWith(backend.url() + "/files/"));

        // A picture whose provider gives no file path is sent as it was loaded.
        int sent = serverChat().size();
        // With the flag off, the query returns the DATA column with no rows, so no file path is
        // found.
        MediaStoreProvider.withPath = false;
        activity.findViewById(R.id.chat_choose_file_button).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        pick = nextStartedActivity(activity);
        while (!Intent.ACTION_PICK.equals(pick.getAction())) pick = nextStartedActivity(activity);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        waitFor(() -> serverChat().size() == sent + 1);

        // A tap on a link in a message opens what it names: here the showcase of a subcategory.
        String withLink = "И сабо посмотрите: https://www.store.example/shop/shoes/sabo/";
        field.setText(withLink);
        activity.findViewById(R.id.send_message_button).performClick();
        waitFor(() -> message(list, withLink) != null);
        TextView text = (TextView) message(list, withLink);
        Layout layout = text.getLayout();
        // Offset 4 lands inside the URL's https, so the touch hits the link and not the words
        // before it.
        int at = withLink.indexOf("https") + 4, line = layout.getLineForOffset(at);
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        // x adds the left padding to the character's position, and y takes the middle of its line
        // plus the top padding.
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point and time make a tap on the link.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shown(activity, R.id.showcaseRecycler);
        // The showcase label names the linked subcategory.
        assertEquals("Сабо", textOf(activity.getWindow().getDecorView(), R.id.current_label));
    }

    @Test
    public void emptyTextAndLateEditAreRefused() {
        MainActivity activity = openChat();
        RecyclerView list = activity.findViewById(R.id.messages_history_view);
        waitFor(() -> message(list, "Здравствуйте! Есть ли халат 46 размера?") != null);
        // The server count is kept to prove nothing was sent.
        int before = serverChat().size();

        activity.findViewById(R.id.send_message_button).performClick(); // with the field empty

        // The dialog shown before the long press, possibly none, is kept for comparison.
        Dialog shown = ShadowDialog.getLatestDialog();
        message(list, "Здравствуйте! Есть ли халат 46 размера?").performLongClick();
        // A long press on this older message opens no new dialog, so editing it is refused.
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertEquals(before, serverChat().size());
    }

    @Test
    public void chatTabRefusedOffline() {
        signIn(State.DEMO_PHONE);
        MainActivity activity = startApp();
        // The home's first load ends before the internet goes (offline its cached-only calls would fail).
        waitFor(() -> activity.findViewById(R.id.discountMainView).getVisibility() == View.VISIBLE);
        // setOnline false takes the internet away.
        setOnline(false);
        waitFor(() -> true); // Android tells the app's connectivity listener that the internet is gone
        BottomNavigationView menu = activity.findViewById(R.id.bottom_navigation_view);
        // Choosing the chat tab while offline shows the no-internet dialog and keeps the previous
        // tab selected.
        menu.setSelectedItemId(R.id.bottom_menu_item_chat);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Нет подключения к интернету",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        assertNotEquals(R.id.bottom_menu_item_chat, menu.getSelectedItemId());
        // The chat view is never created.
        assertNull(activity.findViewById(R.id.messages_history_view));
    }

    private static MainActivity openChat() {
        signIn(State.DEMO_PHONE);
        // Camera and storage permissions are granted before the app starts, for the picture steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = startApp();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view))
                .setSelectedItemId(R.id.bottom_menu_item_chat);
        // The chat view appears only after the tab switch, so the test waits for it before
        // returning.
        waitFor(() -> activity.findViewById(R.id.messages_history_view) != null);
        return activity;
    }

    /** The shown text view of the message with this text, or null. */
    private static View message(RecyclerView list, String text) {
        // Only rows attached to the list are searched, so a message scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.message_user, R.id.message_manager}) {
                TextView v = list.getChildAt(i).findViewById(id);
                // Both the user's and the manager's text views are checked. A match must be
                // visible with a shown parent, so a hidden bubble of the other side does not
                // count.
                if (v.getVisibility() == View.VISIBLE && ((View) v.getParent()).isShown()
                        && text.equals(v.getText().toString())) return v;
            }
        }
        return null;
    }

    private static ImageView ownImage(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A picture is one's own when the user's bubble is visible and its image has loaded.
            if (row.findViewById(R.id.message_view_user).getVisibility() == View.VISIBLE
                    && ((ImageView) row.findViewById(R.id.link_image_user)).getDrawable() != null) {
                return row.findViewById(R.id.link_image_user);
            }
        }
        return null;
    }

    /** The chat as the server now holds it, read with the app's own API call. */
    private static List<Message> serverChat() {
        Context c = context();
        try {
            // The stored phone, key, user id and hash sign the call. An IOException becomes an
            // AssertionError so the test fails with the cause.
            return App.getApi().loadMessages(LoginKV.getPhone(c), LoginKV.getKey(c), LoginKV.getUserID(c),
                    LoginKV.getHash(c)).execute().body().getRes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Plays the device's media store for the one picture the test wrote: its DATA row (unless withPath is off) and its bytes. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so the test can set it before Robolectric builds the provider.
         */
        static File picture;
        /**
         * When false, the DATA query gives no row, and the app must read the bytes through
         * openFile instead.
         */
        static boolean withPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // The cursor always has the DATA column. Only its row depends on withPath.
            if (withPath) cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every URI opens the same picture, read-only.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
