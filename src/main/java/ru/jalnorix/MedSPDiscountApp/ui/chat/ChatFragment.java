/*
 * Runs the chat screen: a ChatPresenter loads, sends, edits and refreshes messages, and this
 * fragment, as its ChatView, renders them through a ChatAdapter and routes the user's actions back
 * to it. The presenter is rebuilt in each onResume, which then loads messages, registers a local
 * broadcast receiver and, once messages arrive, starts a 30-second refresh loop on a shared
 * main-thread Handler; onPause stops both. Images come from the camera or the gallery, are turned
 * upright from their EXIF orientation, written to a JPEG file and sent. Links tapped inside
 * messages are parsed and opened as catalog, item, showcase, search or browser screens through
 * MainActivity.
 */
package ru.jalnorix.MedSPDiscountApp.ui.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Message;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.ui.catalog.CatalogFragment;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.item.ItemFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.showcase.ShowcaseFragment;
import ru.jalnorix.MedSPDiscountApp.utils.extensions.ContextExtKt;
import ru.jalnorix.MedSPDiscountApp.utils.link.LinkParser;
import ru.jalnorix.MedSPDiscountApp.utils.link.TextViewClickMovement;
import ru.jalnorix.MedSPDiscountApp.utils.link.model.LinkParserResult;
import ru.jalnorix.MedSPDiscountApp.utils.constants.TimeConstants;

/**
 * Doubles as the presenter's view: the presenter calls back into the ChatView methods below with
 * loaded messages, results and errors, and this class reacts by refreshing, reloading or opening
 * screens.
 */
public class ChatFragment extends Fragment implements ChatView {

    private ChatPresenter chatPresenter;
    private ChatAdapter chatAdapter;
    /**
     * Static, so every instance of this fragment posts to the same main-looper Handler;
     * removeCallbacks(chatChecker) only removes this instance's runnable.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView messagesListView;
    private ImageView sendMessageButton;
    private ImageView chatChooseFileButton;
    private EditText newMessageField;
    private Drawable enabledColor;
    private Drawable disabledColor;
    /**
     * Captured in onCreate and used as the Context for dialogs, toasts, the adapter and content
     * resolver calls that follow.
     */
    private Activity activity;
    /**
     * Overlay shown while the presenter is busy; null until onCreateView has run.
     */
    private ConstraintLayout loadingView;
    private ImageView loadingSpinner;


    /**
     * Receives link taps from message text via the adapter. The catalog and sub-catalog checks are
     * separate ifs, while the web, item, showcase and search cases form one else-if chain, so at
     * most one branch of the chain runs per tap.
     */
    TextViewClickMovement.OnTextViewClickMovementListener linkClickListener = new TextViewClickMovement.OnTextViewClickMovementListener() {
        @Override
        public void onLinkClicked(@Nullable String url, @Nullable TextViewClickMovement.LinkType linkType) {
            if (url != null) {
                LinkParserResult linkParserResult = LinkParser.INSTANCE.parseLink(url);

                if (linkParserResult instanceof LinkParserResult.OpenScreenCatalog) {
                    // An empty category makes openCatalog stop at the catalog root without pushing
                    // a sub-screen.
                    openCatalog("");
                }
                if (linkParserResult instanceof LinkParserResult.OpenScreenSubCatalog) {
                    openCatalog(((LinkParserResult.OpenScreenSubCatalog) linkParserResult).getCategory());
                }
                if (linkParserResult instanceof LinkParserResult.OpenWebScreen) {
                    ContextExtKt.openBrowser(requireContext(), url);
                }
                else if(linkParserResult instanceof LinkParserResult.OpenItemScreen) {
                    // Does not open a screen directly: the presenter fetches the item and later
                    // calls openItemScreen with it.
                    chatPresenter.getItem(((LinkParserResult.OpenItemScreen) linkParserResult).getArt(),
                            ((LinkParserResult.OpenItemScreen) linkParserResult).getCloth(),
                            ((LinkParserResult.OpenItemScreen) linkParserResult).getColor());
                }
                else if (linkParserResult instanceof LinkParserResult.OpenShowcaseScreenWithCatalog) {
                    // The presenter resolves the category and subcategory and later calls
                    // openShowcaseScreen with the result.
                    chatPresenter.getSubcategoryItems(((LinkParserResult.OpenShowcaseScreenWithCatalog) linkParserResult).getCategory(),
                            ((LinkParserResult.OpenShowcaseScreenWithCatalog) linkParserResult).getSubcategory());
                }
                else if(linkParserResult instanceof LinkParserResult.OpenShowcaseScreenWithSearch) {
                    openSearchResultScreen(((LinkParserResult.OpenShowcaseScreenWithSearch) linkParserResult).getSearch());
                }

            }
        }

        @Override
        public void onLongClick(@Nullable String s) {

        }
    };

    /**
     * Request codes passed to startActivityForResult; onActivityResult branches on them to tell
     * gallery results from camera results.
     */
    private int GALLERY = 1;
    private int CAMERA = 2;
    /**
     * Absolute path of the file the camera app writes into; set just before launching the camera
     * and kept across recreation through onSaveInstanceState and onCreate, since onActivityResult
     * reads it back.
     */
    String cameraPhotoPath;

    /**
     * Registered in init and unregistered in onPause, so broadcasts only trigger a refresh while
     * the fragment is resumed; the null check covers a broadcast arriving before a presenter
     * exists.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (chatPresenter != null) {
                chatPresenter.refreshMessages();
            }
        }
    };


    private ErrorPresenter errorPresenter = new ErrorPresenter();

    /**
     * The permission request is started and the picture dialog is shown straight after, without
     * waiting for the permission result.
     */
    private void OnClickChooseFile() {
        requestMultiplePermissions();
        showPictureDialog();
    }

    @Override
    public void startLoading() {
        // The null checks let the presenter call this before the views have been inflated without
        // crashing.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
        if (loadingSpinner != null) {
            loadingSpinner.startAnimation(animation);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void endLoading() {
        if (loadingSpinner != null) {
            loadingSpinner.clearAnimation();
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

    }

    // Refreshes the messages and reschedules itself every 30 seconds
    private Runnable chatChecker = new Runnable() {
        @Override
        public void run() {
            // The try/finally keeps the loop alive: even if refreshMessages throws, the next run
            // is still posted 30000 ms later.
            try {
                if (chatPresenter != null) {
                    chatPresenter.refreshMessages();
                }
            } finally {
                handler.postDelayed(chatChecker, 30000);
            }
        }
    };

    /**
     * Maps EXIF orientation codes to clockwise degrees; any other value, including the normal and
     * mirrored codes, yields 0, so no rotation is applied.
     */
    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Compresses the bitmap at JPEG quality 100 into memory, then writes the bytes to a fixed file
     * name in the external storage root, so each call overwrites the previous image before it is
     * sent.
     */
    private File getImageFile(Bitmap myBitmap) throws IOException {
        File pictureFile = new File(Environment.getExternalStorageDirectory() + File.separator + "myBitmap.jpg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] bitmapdata = bytes.toByteArray();
        FileOutputStream fos = new FileOutputStream(pictureFile);
        try {
            fos.write(bitmapdata);
            fos.flush();
        } finally {
            // Closing in finally releases the stream even when write or flush throws; the
            // IOException still reaches the caller.
            fos.close();
        }
        return pictureFile;
    }

    /**
     * Needs chatPresenter to be set already; the IntentFilter action is the one the update
     * broadcast must carry for updateReceiver to fire.
     */
    private void init() {
        chatPresenter.loadMessages();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter("ru.jalnorix.MedSPDiscountApp.updateChat"));

    }

    private void onSendPressed() {
        String message = newMessageField.getText().toString();
        // An empty field sends nothing, leaves the keyboard open and keeps the field as is.
        if (!message.isEmpty()) {
            chatPresenter.sendMessage(message);

            hideKeyBoard();

            newMessageField.setText("");

        }
    }

    private void requestMultiplePermissions() {
        // Asks for camera and both external storage permissions at once; onSameThread delivers the
        // callbacks on the calling thread.
        Dexter.withActivity(activity)
                .withPermissions(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A toast is shown only when all three permissions are granted; denials
                        // produce no message here.
                        if (report.areAllPermissionsGranted()) {
                            Toast.makeText(activity, "Доступ к фото разрешен пользователем!", Toast.LENGTH_SHORT).show();
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // Continues the request without showing any explanation of why the
                        // permissions are needed.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError dexterError) {
                        Toast.makeText(activity, "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    private void showPictureDialog() {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.share_ios_50);

        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog);
        pictureDialog.setTitle("Выберите изображение");
        // Item order matters: the click handler maps index 0 to the camera and index 1 to the
        // gallery.
        String[] pictureDialogItems = {
                "                      КАМЕРА ",
                "                      ГАЛЕРЕЯ"
        };
        pictureDialog.setNegativeButton("ЗАКРЫТЬ", (dialog, which) -> dialog.cancel());
        pictureDialog.setItems(pictureDialogItems,
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            takePhotoFromCamera();
                            break;
                        case 1:
                            choosePhotoFromGallery();
                            break;
                    }
                });
        pictureDialog.show();
    }

    private void takePhotoFromCamera() {
        try {
            // The timestamp prefix plus the random part added by createTempFile gives each photo
            // its own file in the app's external pictures directory.
            File photoFile = File.createTempFile(
                    new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), /* prefix */
                    ".jpg",         /* suffix */
                    requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
            );
            cameraPhotoPath = photoFile.getAbsolutePath();

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle the capture intent, nothing is launched and the empty temp file
            // is left behind; the path is still recorded.
            if (intent.resolveActivity((requireActivity().getPackageManager())) != null) {
                // The camera app writes the full-size photo to this content Uri, so the result
                // Intent carries no image data; the authority has to match the app's declared
                // FileProvider.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(), "ru.jalnorix.MedSPDiscountApp.fileprovider", photoFile));
                startActivityForResult(intent, CAMERA);
            }

        } catch (Exception e) {
            // Any failure, such as a temp file that cannot be created, is only printed, and the
            // user sees no feedback.
            e.printStackTrace();
        }
    }


    public void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image's Uri comes back in the result Intent's data, read in the GALLERY
        // branch of onActivityResult.
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Returns the file path stored in the MediaStore DATA column for the Uri, or null when the
     * query yields no cursor or no rows; getColumnIndexOrThrow throws if the column is absent.
     */
    public String getRealPathFromURI(Uri contentUri, Activity activity) {
        Cursor cursor = activity.managedQuery(contentUri,
                new String[] { MediaStore.Images.Media.DATA }, null,
                null, null);

        if (cursor == null) {
            return null;
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (cursor.moveToFirst()) {
            return cursor.getString(column_index);
        }
        return null;
    }


    /**
     * Uses the window token of whichever view currently has focus; called after a message is sent.
     */
    public void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Switches the bottom menu to the catalog tab and clears the back stack before anything else,
     * so a sub-catalog screen is pushed onto a fresh catalog stack.
     */
    void openCatalog(String catLink){
        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.checkBottomMenuItem(R.id.bottom_menu_item_catalog);
        mainActivity.clearBackStack();
        mainActivity.showMessages(false);

        if (catLink.isEmpty()) {
            return;
        }

        Bundle b = new Bundle();
        b.putString("CAT_LINK", catLink);
        // SHOW_NEXT_SCREEN set to true is passed along with the link so the catalog fragment
        // receives both values in its arguments.
        b.putBoolean("SHOW_NEXT_SCREEN", true);
        Fragment catalogFragment = new CatalogFragment();
        catalogFragment.setArguments(b);
        mainActivity.addFragmentOnTop(catalogFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("resultCode ", Integer.toString(resultCode));
        // A cancelled pick or capture ends here, so neither branch runs and nothing is sent.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        } else if (requestCode == GALLERY) {
                // For an ACTION_PICK result the selected image's Uri is in the Intent data.
                Uri contentURI = data.getData();
                try {
                    Bitmap picked = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);
                    String pathCacheDir = activity.getCacheDir().getAbsolutePath();
                    String pathExternalCacheDir = activity.getExternalCacheDir().getAbsolutePath();

                    Log.d("TAG", "\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116\u2116");
                    Log.d("pathCacheDir", pathCacheDir);
                    Log.d("pathExternalCacheDir", pathExternalCacheDir);
                    Log.d("getExternalStorageState", Environment.getExternalStorageState());
                    Log.d("StorageDirectory", Environment.getExternalStorageDirectory().toString());

                    Log.d("contentURI", contentURI.getPath());

                    String realPath = getRealPathFromURI(contentURI, activity);
                    // This check returns before the EXIF path, which needs a real file path.
                    if (realPath == null) {
                        // No file path to read the orientation from: the picture goes as loaded.
                        chatPresenter.sendMessageWithImage("", getImageFile(picked));
                        return;
                    }

                    Log.d("PathFromURI", realPath);

                    File f = new File(realPath);
                    // The image is decoded again from the file path, so the rotated bitmap comes
                    // from this copy rather than from the earlier picked bitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(realPath);

                    Log.d("Path", f.getAbsolutePath());

                    try {
                        ExifInterface exif = new ExifInterface(f.getPath());
                        // A missing orientation tag reads as 1, the normal orientation, which
                        // exifToDegrees turns into 0 degrees.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                        int rotationAngle = exifToDegrees(orientation);
                        Log.d("orientation", Integer.toString(rotationAngle));

                        Matrix matrix = new Matrix();
                        // Example: a photo tagged ORIENTATION_ROTATE_90 gives rotationAngle 90,
                        // preRotate(90) is set, and createBitmap returns a copy with width and
                        // height swapped, e.g. 4000x3000 becomes 3000x4000.
                        if (orientation != 0) {
                            matrix.preRotate(rotationAngle);
                        }
                        // The last argument true turns on filtering when the matrix transforms the
                        // pixels.
                        Bitmap adjustedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                        chatPresenter.sendMessageWithImage("", getImageFile(adjustedBitmap));

                    } catch (IOException e) {
                        // An IOException from the EXIF read or the file write lands here and the
                        // image is not sent.
                        Log.e("FAILED!!!!!!", "Failed to get Exif data", e);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

         else if (requestCode == CAMERA) {
                // Depends on cameraPhotoPath surviving until now, which is why it is saved and
                // restored with the instance state.
                File imgFile = new File(cameraPhotoPath);
                Uri contentURI = Uri.fromFile(imgFile);
                try {
                    // Reads the orientation from the file the camera wrote to, then loads that
                    // same file as a bitmap through its file Uri.
                    ExifInterface exif = new ExifInterface(imgFile.getPath());
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                    int rotationAngle = exifToDegrees(orientation);
                    Log.d("orientation", Integer.toString(rotationAngle));

                    Matrix matrix = new Matrix();
                    if (orientation != 0) {
                        matrix.preRotate(rotationAngle);
                    }

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);
                    Bitmap adjustedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    // The image is sent with empty text, just like in the gallery branch.
                    chatPresenter.sendMessageWithImage("", getImageFile(adjustedBitmap));

                } catch (IOException e) {
                    Log.e("FAILED!!!!!!", "Failed to get Exif data", e);
                }
            }
        }

    /**
     * Inflates the ratingdialog layout as the dialog body; both buttons only close the dialog, and
     * nothing from the layout is read here.
     */
    public void showRatingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = getLayoutInflater().inflate(R.layout.ratingdialog, null);

        builder.setView(view);
        builder.setPositiveButton("Готово", (dialog, which) -> {

                    dialog.dismiss();
                })
                .setNegativeButton("Отмена", (dialog, which) -> {
                    dialog.cancel();
                });
        builder.create();
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

        if (savedInstanceState != null) {
            // Restores the camera path only when a non-empty value was saved; otherwise the field
            // stays null.
            if (!savedInstanceState.getString("photoFromCameraFileName", "").equals("")) {
                cameraPhotoPath = savedInstanceState.getString("photoFromCameraFileName", "");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)requireActivity()).disableBackButton();

        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        messagesListView = view.findViewById(R.id.messages_history_view);

        sendMessageButton = view.findViewById(R.id.send_message_button);
        chatChooseFileButton = view.findViewById(R.id.chat_choose_file_button);
        newMessageField = view.findViewById(R.id.new_message_field);
        // Single-line text input that capitalises the first letter of each sentence.
        newMessageField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        loadingView = view.findViewById(R.id.loading_view);
        loadingSpinner = view.findViewById(R.id.loading_spinner);

        // Click listeners are attached later in onResume, once the presenter they call exists.
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending refresh left on the shared Handler so it cannot run after the
        // fragment is destroyed.
        handler.removeCallbacks(chatChecker);
    }

    @Override
    public void onMessageDeleteSuccess() {
        // A deletion triggers only an incremental refresh through onMessagesRefreshed, not a full
        // reload.
        chatPresenter.refreshMessages();
    }

    @Override
    public void onMessageEditPressed(Message message) {
        String sendStringDate = message.getSendDate();
        if (sendStringDate != null) {
            // sendDate must be numeric text; anything else makes Long.parseLong throw
            // NumberFormatException.
            long date = Long.parseLong(sendStringDate);
            // Messages may be edited only within 30 minutes after sending
            if (((System.currentTimeMillis() / TimeConstants.SECOND_IN_MILLIS) - date) / 60 <= 30) {
                chatPresenter.showEditMessage(message);
            }
        }
    }

    @Override
    public void onMessageEditSuccess() {
        chatPresenter.refreshMessages();
    }

    @Override
    public void onMessageError(String error) {
        errorPresenter.showError(activity, error);
    }

    @Override
    public void onMessageSendSuccess() {
        // After a send the full list is reloaded, which rebuilds the adapter and restarts the
        // refresh loop in onMessagesLoaded.
        chatPresenter.loadMessages();
    }

    @Override
    public void onMessagesLoaded(List<Message> messages) {
        // A grid with one span lays out as a single-column list.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(activity, 1);

        // Reverse layout places the first item of the list at the bottom of the screen.
        linearLayoutManager.setReverseLayout(true);

        // A new adapter is built on every full load, so later onMessagesRefreshed calls update
        // this latest instance.
        chatAdapter = new ChatAdapter(activity, messages, this, linkClickListener);

        messagesListView.setLayoutManager(linearLayoutManager);
        messagesListView.setNestedScrollingEnabled(false);
        messagesListView.setAdapter(chatAdapter);

        // The loaded list is passed back to the presenter's readMessages as soon as it is shown.
        chatPresenter.readMessages(messages);

        // Clearing first keeps only one pending refresh; running chatChecker directly refreshes
        // now and schedules the next run in 30 seconds.
        handler.removeCallbacks(chatChecker);
        chatChecker.run();
    }

    @Override
    public void onMessagesRefreshed(List<Message> messages) {
        // Refreshes that arrive before the first full load are dropped, since there is no adapter
        // yet.
        if (chatAdapter != null) {
            chatAdapter.updateMessages(messages);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops polling and broadcast-driven refreshes while paused; onResume and the next
        // onMessagesLoaded start them again.
        handler.removeCallbacks(chatChecker);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver);

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new presenter is created on each resume, and the button listeners set below call
        // whichever presenter is current at the time.
        chatPresenter = new ChatPresenter(activity, this);

        sendMessageButton.setOnClickListener(view -> onSendPressed());
        chatChooseFileButton.setOnClickListener(view -> OnClickChooseFile());

        // The scroll listener only forwards to the default implementations and changes nothing.
        messagesListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // init() must come after the presenter is created, since it calls loadMessages on it.
        init();
    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the path even when it is null; onCreate keeps it only if it is non-empty.
        outState.putString("photoFromCameraFileName", cameraPhotoPath);
    }

    /**
     * Called by the presenter once getItem has fetched the item; the item is passed as a
     * Parcelable and pushed above the chat.
     */
    @Override
    public void openItemScreen(Item item) {
        Bundle b = new Bundle();
        b.putParcelable("ITEM", item);
        b.putString("LABEL_PREVIOUS", getString(R.string.back_text));
        Fragment itemFragment = new ItemFragment();
        itemFragment.setArguments(b);

        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.addFragmentOnTop(itemFragment);
    }

    /**
     * Opens the showcase in search mode with QUERY set, in contrast to openShowcaseScreen, which
     * passes a category ID.
     */
    void openSearchResultScreen(String query) {
        Bundle b = new Bundle();
        b.putString("QUERY", query);
        b.putString("LABEL_PREVIOUS", getString(R.string.back_text));
        b.putString("LABEL_CURRENT", getString(R.string.search_result));
        Fragment showcaseFragment = new ShowcaseFragment();
        showcaseFragment.setArguments(b);

        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.addFragmentOnTop(showcaseFragment);
    }

    /**
     * Called by the presenter after getSubcategoryItems; the category's id and name become the
     * showcase's ID and title.
     */
    @Override
    public void openShowcaseScreen(ShopCat shopCat) {
        Bundle b = new Bundle();
        b.putString("ID", shopCat.getId());
        b.putString("LABEL_CURRENT", shopCat.getName());
        b.putString("LABEL_PREVIOUS", getString(R.string.back_text));

        Fragment showcaseFragment = new ShowcaseFragment();
        showcaseFragment.setArguments(b);

        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.addFragmentOnTop(showcaseFragment);
    }
}
