/*
 * Shows one chat image full screen and lets the user share it, or delete it when is_manager is 0.
 * The launching intent supplies the image URL and name, the manager flag and the message ID, and
 * Picasso loads the URL into a zoomable PhotoView. Sharing writes the shown bitmap as a JPEG into
 * the cache directory and offers it to other apps through a chooser. Deleting makes no server
 * call: it stores the message ID in ChatUtils and closes, leaving ChatPresenter.refreshMessages to
 * send the request.
 */
package ru.jalnorix.MedSPDiscountApp.ui.chat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.jalnorix.MedSPDiscountApp.R;

public class GalleryActivity extends AppCompatActivity {

    private ImageButton deleteMessageButton, shareMessageButton;
    private String imageUrl, imageName;
    private int isManager;
    private PhotoView photoView;
    private Long messageId;
    private TextView textReturn;

    /**
     * Prefers the app's external cache and falls back to internal cache when the external one is
     * null.
     */
    public static File getDiskCacheDir(Context context) {
        File cacheDirectory = context.getExternalCacheDir();
        if (cacheDirectory == null)
            cacheDirectory = context.getCacheDir();

        return cacheDirectory;
    }

    /**
     * Reads the extras only when both image_url and image_name are present. is_manager defaults to
     * 1, which hides delete, and message_id defaults to -1.
     */
    private void getIncomingIntent() {
        if (getIntent().hasExtra("image_url") && getIntent().hasExtra("image_name")) {
            isManager = getIntent().getIntExtra("is_manager", 1);
            messageId = getIntent().getLongExtra("message_id", -1);
            imageUrl = getIntent().getStringExtra("image_url");
            imageName = getIntent().getStringExtra("image_name");
            setImage();
        }
    }

    private void setImage() {
        photoView = findViewById(R.id.photoView);
        Picasso.get().load(imageUrl).into(photoView);
    }

    /**
     * Returns the text after the last separator, so "img/photo.jpg" gives "photo.jpg". The shared
     * file is named this way after the image URL.
     */
    public String getFileNameFromPath(String input) {
        // создаём файл с помощью полученного пути
        File file = new File(input);
        // вытаскиваем из пути его имя
        return file.getName();
    }

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process VM policy with one that detects every violation but only logs it.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        setContentView(R.layout.activity_gallery);

        getIncomingIntent();

        textReturn = findViewById(R.id.textReturn);
        textReturn.setLinksClickable(true);
        textReturn.setOnClickListener(this::onCloseActivity);

        shareMessageButton = findViewById(R.id.shareMessageButton);
        shareMessageButton.setOnClickListener(this::onSharePressed);

        // Wires the delete button only when is_manager is 0, and onStart shows it under the same
        // test.
        if (isManager == 0) {
            deleteMessageButton = findViewById(R.id.deleteMessageButton);
            deleteMessageButton.setOnClickListener(this::onDeletePressed);
        }
    }

    /**
     * The ID is still stored after finish(), because finish only schedules the close. The chat
     * screen's next refresh sends the delete.
     */
    public void onDeletePressed(View view) {
        finish();
        ChatUtils.setMessageID(messageId);
    }

    public void onSharePressed(View view) {
        String fileName;
        try {
            fileName = getFileNameFromPath(imageUrl);
        } catch (Exception e) {
            Log.e("fileName", e.toString());
            return;
        }

        // A null drawable, or one that is not a BitmapDrawable (for instance while the image is
        // still loading), gives an error toast instead of sharing.
        if (!(photoView.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(getApplicationContext(), R.string.some_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        // Saves a full-quality JPEG into the cache directory, replacing any earlier file with the
        // same name.
        if (!saveBitmap(GalleryActivity.getDiskCacheDir(getApplicationContext()), fileName, bitmap, Bitmap.CompressFormat.JPEG, 100)) {
            Toast.makeText(getApplicationContext(), R.string.some_error, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(GalleryActivity.getDiskCacheDir(getApplicationContext()), fileName)));
        try {
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), R.string.some_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isManager == 0) {
            deleteMessageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true once the bitmap is compressed into directory/fileName and the stream is closed
     * without an IOException. On an IOException it logs, tries to close the stream and returns
     * false.
     */
    boolean saveBitmap(File directory, String fileName, Bitmap bm,
                       Bitmap.CompressFormat format, int quality) {
        File imageFile = new File(directory, fileName);
        FileOutputStream fos = null;
        boolean isSuccess = false;
        try {
            fos = new FileOutputStream(imageFile);
            bm.compress(format, quality, fos);
            fos.close();
            isSuccess = true;
        } catch (IOException e) {
            Log.e("saveBitmap", e.toString());
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

}
