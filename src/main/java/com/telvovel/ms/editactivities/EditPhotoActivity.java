/*
 * Lets the user attach one photo and a caption to a journal entry, then hands the result back to
 * the calling screen. An existing photo arrives as a file-path extra or a PatientMetaResponse
 * extra. A new one comes from the camera or a gallery pick, each behind its own permission check.
 * Permission callbacks send control back into dispatchTakePictureIntent or pickPhoto, which start
 * the external activity. onActivityResult loads the chosen image and calls the private setResult.
 * That method rotates and downsamples the image into a cache JPEG, or downloads a remote URL, then
 * sets the activity result. mPhotoPath, mPhoto and mHasChanged are shared by these steps and are
 * saved and restored when the activity is recreated.
 */
package com.telvovel.ms.editactivities;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.fenvanor.api.suite.models.PatientMetaResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.application.GlideApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import timber.log.Timber;

public class EditPhotoActivity extends UserActivity {

    /**
     * Extra key for the PatientMetaResponse, read from the incoming intent and written into every
     * result intent.
     */
    public static final String PATIENT_JOURNAL_PHOTO = "PATIENT_JOURNAL_PHOTO";
    /**
     * Result extra key for the local image path; removePhoto sends it as null.
     */
    public static final String PHOTO_PATH_EXTRA = "PHOTO_PATH";
    public static final int RESULT_PHOTO_RETURNED = 69;

    /**
     * Bundle keys used only by onSaveInstanceState and onRestoreInstanceState.
     */
    private static final String CAPTION = "caption";
    private static final String PHOTO_PATH = "photo_path";
    private static final String PATIENT_META_RESPONSE = "patient_meta_response";
    private static final String HAS_CHANGED = "has_changed";

    /**
     * Codes 1 and 2 tell camera and picker results apart in onActivityResult; codes 3 and 4 route
     * permission callbacks.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_PICK = 2;
    private static final int REQUEST_EDIT_PHOTO_PERMISSIONS = 3;
    private static final int REQUEST_READ_EXTERNAL_PERMISSIONS = 4;

    private EditText mCaption;
    /**
     * Local path of the current image. It is set from the path extra, from the camera or picker
     * target file, from the resolved picked URI, or from the compressed output, and becomes null
     * after removal.
     */
    private String mPhotoPath;
    private ImageView mPhotoImgView;
    private Button mRemoveBtn;
    /**
     * Caption and remote URL sent back to the caller; onCreate replaces a missing value with an
     * empty instance.
     */
    private PatientMetaResponse mPhoto;
    /**
     * Set to true once the camera or picker activity has been started, and carried across
     * recreation.
     */
    private boolean mHasChanged = false;

    /**
     * Turns a URI into a filesystem path. For document URIs, the authority decides the route. The
     * primary external volume maps to the storage root plus the relative part. Downloads are
     * looked up by numeric id. Media documents are looked up by _id in the MediaStore table named
     * by their type prefix. Plain content URIs are queried for _data, and file URIs return their
     * path. Anything else, including non-primary volumes, returns null. Example: docId
     * "primary:DCIM/a.jpg" gives the storage root followed by "/DCIM/a.jpg".
     */
    public static String getPath(final Context context, final Uri uri) {

        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The downloads document id is parsed as a long. A non-numeric id is not mapped
                // and returns null.
                final Uri contentUri;
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }

                return getDataColumn(context, contentUri, null, null);
            }else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A media document id has the form "image:42", so split[0] picks the table and
                // split[1] is the row id.
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The id is bound as a selection argument instead of being concatenated into the
                // query.
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * When CAMERA is missing, this shows a toast (only if a rationale is due) and requests all
     * three permissions under code 3; the answer arrives in onRequestPermissionsResult. Otherwise
     * it goes on to dispatchTakePictureIntent, which checks the storage permission as well.
     */
    private void requestToTakePhoto() {
        if (ContextCompat.checkSelfPermission(EditPhotoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(EditPhotoActivity.this,
                    Manifest.permission.CAMERA)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response!
                Toast.makeText(getApplicationContext(), getString(R.string.msg_request_read_permission), Toast.LENGTH_LONG)
                        .show();
            }
            ActivityCompat.requestPermissions(EditPhotoActivity.this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    REQUEST_EDIT_PHOTO_PERMISSIONS);
        }else {
            dispatchTakePictureIntent();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_EDIT_PHOTO_PERMISSIONS:
                // Every requested permission must be granted here.
                // dispatchTakePictureIntent checks CAMERA and WRITE_EXTERNAL_STORAGE again and
                // asks once more if either is missing.
                if (allGranted(grantResults)) {
                    dispatchTakePictureIntent();
                }
                break;
            // The picker is launched whatever the user answered.
            case REQUEST_READ_EXTERNAL_PERMISSIONS:
                pickPhoto();
                break;
        }
    }

    /**
     * Returns false as soon as any entry is denied. An empty array, as delivered when a request is
     * interrupted, returns false through the length check: {} skips the loop and yields false.
     */
    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    /**
     * Click handler that starts the camera flow.
     */
    public void takePicture(View view) {
        requestToTakePhoto();
    }

    /**
     * Produces a small, upright JPEG copy of the image at path. It prefers the external cache
     * directory and falls back to internal cache when that is null. It always writes
     * ImageCompressor/asset.jpg, so each call overwrites the previous output. It throws
     * IOException for an unreadable source or a failed write, and NullPointerException for a null
     * context or an undecodable image.
     */
    public static File getCompressed(Context context, String path) throws IOException, NullPointerException {
        Objects.requireNonNull(context, "Context must not be null.");

        File cacheDir = context.getExternalCacheDir();

        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        String rootDir = cacheDir.getAbsolutePath() + "/ImageCompressor";
        File root = new File(rootDir);

        if (!root.exists()) {
            root.mkdirs();
        }

        // BitmapFactory does not apply EXIF orientation, so the tag is read here and applied
        // through the matrix.
        ExifInterface exif = new ExifInterface(path);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        Bitmap bitmap = decodeImageFromFiles(path, 300, 300);
        Timber.d("Exif: %s", orientation);
        Matrix matrix = new Matrix();
        // Each of the three orientation codes maps to the rotation shown; any other value leaves
        // the matrix as identity, so the image is copied unrotated.
        if (orientation == 6) {
            matrix.postRotate(90);
        }
        else if (orientation == 3) {
            matrix.postRotate(180);
        }
        else if (orientation == 8) {
            matrix.postRotate(270);
        }
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap

        File file = new File(root, "asset.jpg");
        // The JPEG is encoded fully into memory at quality 80 and then written to the file in a
        // single call.
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
        final FileOutputStream fOutput = new FileOutputStream(file);
        fOutput.write(output.toByteArray());
        fOutput.flush();
        fOutput.close();
        return file;
    }

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE. mPhotoPath is set to the target file
     * before launch because the camera writes to EXTRA_OUTPUT, and onActivityResult then loads
     * from mPhotoPath. FileProvider.getUriForFile throws if the authority or file location does
     * not match a configured provider.
     */
    private void takePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // The file where the photo should go
            File photoFile = null;

            photoFile = getImageFile();


            if (photoFile != null) {
                Timber.d("file path: " + photoFile.getAbsolutePath());


                mPhotoPath = photoFile.getAbsolutePath();

                Uri photoURI = FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                mHasChanged = true;
            }
        }
    }

    /**
     * Builds the same fixed asset.jpg path each time the storage state is the same: the external
     * Pictures directory when media is mounted, otherwise a private "media" directory. The camera,
     * picker, removal and download steps all share this one file.
     */
    private File getImageFile() {

        File filesDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filesDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
            filesDir = contextWrapper.getDir("media", Context.MODE_PRIVATE);
        }

        return new File(filesDir + File.separator + "asset.jpg");
    }

    /**
     * Used synchronously by the download thread, which needs an empty target file before writing.
     * Returns null when creation throws.
     */
    private File createImageFile() {
        File image = getImageFile();

        if(image.exists()) {
            image.delete();
        }

        try {
            image.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            image = null;
        }
        return image;
    }

    /**
     * Same delete-and-recreate as createImageFile, but on a new thread that the caller does not
     * wait for; failures are only logged.
     */
    private void createImageFileInThread() {
        //update file in a background thread
        Thread createImageFileThread = new Thread(() -> {
            File image = getImageFile();

            if(image.exists()) {
                boolean deleted = image.delete();
                if(deleted == false) {
                    Timber.e("Failed to delete file");
                }
            }

            try {
                image.createNewFile();
            } catch (IOException e) {
                Timber.e(e, "Failed to create new file");
            }
        });
        createImageFileThread.start();
    }

    /**
     * Reads only the _data column of the first row. Returns null when the cursor is null or empty.
     * The finally block closes the cursor even when getColumnIndexOrThrow throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Falls through to the default; the activity result last set by onCreate, setResult or
     * removePhoto is what the caller receives.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Two extras are checked in turn: the path literal "PATIENT_JOURNAL_PHOTO_PATH" and then the
     * PatientMetaResponse. Each one that yields an image enables removal and sets a result
     * straight away, so leaving without edits still reports the current photo. When both yield an
     * image, the second Glide load and the second result replace the first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);

        mCaption = findViewById(R.id.caption_text);
        mPhotoImgView = findViewById(R.id.photo_img);
        mRemoveBtn = findViewById(R.id.remove);


        setGoogleAnalyticViewName("Journal Results Edit");

        if(getIntent().hasExtra("PATIENT_JOURNAL_PHOTO_PATH")) {
            mPhotoPath = getIntent().getStringExtra("PATIENT_JOURNAL_PHOTO_PATH");

            if(mPhotoPath != null && !mPhotoPath.isEmpty()) {
                File file = new File(mPhotoPath);

                // Initial image view with circular progress bar when loading image
                CircularProgressDrawable progressDrawable = new CircularProgressDrawable(getBaseContext());
                // The placeholder is a spinning ring of 10 px stroke and 250 px radius, shown
                // until Glide delivers the image.
                progressDrawable.setStrokeWidth(10f);
                progressDrawable.setCenterRadius(250f);
                progressDrawable.setVisible(true, true);
                progressDrawable.start();

                // Disk and memory caching are both off, so each load reads the current file; the
                // same asset.jpg paths are rewritten by later captures and picks.
                GlideApp.with(this)
                        .load(file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(progressDrawable)
                        .into(mPhotoImgView);

                mRemoveBtn.setEnabled(true);

                // The PatientMetaResponse extra is read after this branch, so mPhoto still holds
                // its initial value when it is put here.
                Intent result = new Intent();
                result.putExtra(PHOTO_PATH_EXTRA, mPhotoPath);
                result.putExtra(PATIENT_JOURNAL_PHOTO, mPhoto);
                setResult(RESULT_PHOTO_RETURNED, result);
            }
        }

        if(getIntent().hasExtra(PATIENT_JOURNAL_PHOTO)) {
            mPhoto = getIntent().getParcelableExtra(PATIENT_JOURNAL_PHOTO);

            if(mPhoto.getCaption() != null) {
                mCaption.setText(mPhoto.getCaption());
            }

            if(mPhoto != null && mPhoto.getUrl() != null && !mPhoto.getUrl().isEmpty()) {
                // Initial image view with circular progress bar when loading image
                CircularProgressDrawable progressDrawable = new CircularProgressDrawable(getBaseContext());
                progressDrawable.setStrokeWidth(10f);
                progressDrawable.setCenterRadius(250f);
                progressDrawable.setVisible(true, true);
                progressDrawable.start();

                GlideApp.with(this)
                        .load(mPhoto.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(progressDrawable)
                        .into(mPhotoImgView);

                mRemoveBtn.setEnabled(true);

                Intent result = new Intent();
                result.putExtra(PHOTO_PATH_EXTRA, mPhotoPath);
                result.putExtra(PATIENT_JOURNAL_PHOTO, mPhoto);
                setResult(RESULT_PHOTO_RETURNED, result);
            }
        }

        // From here on mPhoto is non-null for the caption watcher, removePhoto and setResult,
        // unless onRestoreInstanceState later replaces it.
        if(mPhoto == null) {
            mPhoto = new PatientMetaResponse();
        }

        // Only afterTextChanged acts: it copies the whole caption into mPhoto after every edit.
        mCaption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(mPhoto != null && s != null && s.toString() != null) {
                    mPhoto.setCaption(s.toString());
                }
            }
        });
    }

    /**
     * The first pass decodes bounds only. k doubles while halving again still leaves both sides at
     * or above the target. Example: 4000x3000 with a 300x300 target gives k=2 (2000,1500), k=4
     * (1000,750), k=8 (500,375), then stops because 4000/8/2=250 is below 300, so the result is
     * 500x375. If the bounds cannot be read, k stays 1. The second decode returns null for a file
     * it cannot decode.
     */
    public static Bitmap decodeImageFromFiles(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int k = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        while (options.outWidth / k / 2 >= width && options.outHeight / k / 2 >= height) { // 每次边长除以2
            k *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = k;
        return BitmapFactory.decodeFile(path, decodeOptions);
    }

    /**
     * Checks CAMERA first and then WRITE_EXTERNAL_STORAGE. If either is missing, all three
     * permissions are requested under code 3, and a full grant comes back here through
     * onRequestPermissionsResult. The camera starts only when both are held.
     */
    private void dispatchTakePictureIntent() {

        if (ContextCompat.checkSelfPermission(EditPhotoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(EditPhotoActivity.this,
                    Manifest.permission.CAMERA)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response!
                Toast.makeText(getApplicationContext(), getString(R.string.msg_request_read_permission), Toast.LENGTH_LONG)
                        .show();

            }

            ActivityCompat.requestPermissions(EditPhotoActivity.this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    REQUEST_EDIT_PHOTO_PERMISSIONS);
        } else if (ContextCompat.checkSelfPermission(EditPhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(EditPhotoActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response!
                Toast.makeText(getApplicationContext(), getString(R.string.msg_request_read_permission), Toast.LENGTH_LONG)
                        .show();
            }

            ActivityCompat.requestPermissions(EditPhotoActivity.this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    REQUEST_EDIT_PHOTO_PERMISSIONS);
        }else {
            takePictureIntent();
        }
    }

    /**
     * Deletes the shared asset.jpg on a background thread while the UI changes at once:
     * placeholder image, empty URL, null path, Remove disabled. The result set here tells the
     * caller there is no photo.
     */
    public void removePhoto(View view) {

        //delete the file in a background thread
        Thread removePhotoThread = new Thread(() -> {
            File image = getImageFile();

            if(image.exists()) {
                image.delete();
            }
        });
        removePhotoThread.start();

        mPhotoImgView.setImageResource(R.drawable.no_photo);
        mPhoto.setUrl("");

        mPhotoPath = null;
        mRemoveBtn.setEnabled(false);

        Intent result = new Intent();
        result.putExtra(PHOTO_PATH_EXTRA, mPhotoPath);
        result.putExtra(PATIENT_JOURNAL_PHOTO, mPhoto);
        setResult(RESULT_PHOTO_RETURNED, result);
    }

    /**
     * Click handler that starts the gallery flow.
     */
    public void pickPhoto(View view) {
        requestPhotoPicker();
    }

    /**
     * Gates only on WRITE_EXTERNAL_STORAGE. From Android Q onward, ACCESS_MEDIA_LOCATION is also
     * requested. The answer comes back under code 4.
     */
    private void requestPhotoPicker() {
        if (ContextCompat.checkSelfPermission(EditPhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(EditPhotoActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response!
                Toast.makeText(getApplicationContext(), getString(R.string.msg_request_read_permission), Toast.LENGTH_LONG)
                        .show();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.requestPermissions(EditPhotoActivity.this,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_MEDIA_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_READ_EXTERNAL_PERMISSIONS);
            } else {
                ActivityCompat.requestPermissions(EditPhotoActivity.this,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_READ_EXTERNAL_PERMISSIONS);
            }
        }else {
            pickPhoto();
        }
    }
    private void pickPhoto() {
        createImageFileInThread();
        File imageFile = getImageFile();
                if (imageFile != null) {
                    Timber.d("file path: %s", imageFile.getAbsolutePath());

                mPhotoPath = imageFile.getAbsolutePath();
                Uri photoURI = FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".fileprovider",
                        imageFile);

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGE_PICK);
                mHasChanged = true;
            }
        }

    /**
     * Keeps the caption, path, PatientMetaResponse and change flag so that a recreated activity,
     * for example one restarted while the camera was open, can still handle the result.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(CAPTION, mCaption.getText().toString());
        outState.putString(PHOTO_PATH, mPhotoPath);
        outState.putParcelable(PATIENT_META_RESPONSE, mPhoto);
        outState.putBoolean(HAS_CHANGED, mHasChanged);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        mCaption.setText(savedInstanceState.getString(CAPTION));
        mPhotoPath = savedInstanceState.getString(PHOTO_PATH);
        mPhoto = savedInstanceState.getParcelable(PATIENT_META_RESPONSE);
        mHasChanged = savedInstanceState.getBoolean(HAS_CHANGED);
    }

    /**
     * The pick branch needs returned data, while the capture branch relies on mPhotoPath set
     * before launch. Both clear the PatientMetaResponse URL, so the new local image replaces any
     * remote one and setResult reports synchronously.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_PICK && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            if(mPhoto != null) {
                mPhoto.setUrl("");
            }
            Timber.d("photo picked uri: %s", selectedImage);

            // A URI whose path is empty or equals "NOT CACHED" (in any case) is not resolved, so
            // mPhotoPath keeps the asset.jpg path set by pickPhoto; getPath can also return null
            // here.
            if(selectedImage != null && !selectedImage.getPath().isEmpty() && !selectedImage.getPath().equalsIgnoreCase("NOT CACHED")) {
                mPhotoPath = getPath(getBaseContext(), selectedImage);
                Timber.d("photo picked path: %s", mPhotoPath);
            }

            // Glide loads the URI itself, not the resolved path, so the preview still shows when
            // getPath gives null.
            GlideApp.with(this)
                    .load(selectedImage)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_poc_white)
                    .into(mPhotoImgView);

            setResult();

            mRemoveBtn.setEnabled(true);

        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && mPhotoPath != null) {
            if(mPhoto != null) {
                mPhoto.setUrl("");
            }
            GlideApp.with(this)
                    .load(mPhotoPath)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_poc_white)
                    .into(mPhotoImgView);
            setResult();

            mRemoveBtn.setEnabled(true);
        }

    }

    /**
     * Copies the caption, then replaces mPhotoPath with its compressed cache copy. Either caught
     * exception leaves the original path in place; an undecodable image shows up as
     * NullPointerException from getCompressed. With no remote URL the result is set at once.
     * Otherwise the URL is downloaded into asset.jpg on a background thread, and the result is
     * posted to the UI thread when the download ends.
     */
    private void setResult() {
        if(mPhoto != null && mCaption != null && mCaption.getText() != null) {
            mPhoto.setCaption(mCaption.getText().toString());
        }

        if(mPhotoPath != null && !mPhotoPath.isEmpty()) {
            try {
                File compressedImage = getCompressed(getBaseContext(), mPhotoPath);
                mPhotoPath = compressedImage.getPath();
                Timber.d("image getting compressed, new path: %s", mPhotoPath);
            } catch (IOException e) {
                Timber.e(e, "Failed to scale photo");
            } catch (NullPointerException e) {
                Timber.e(e, "Failed to scale photo, invalid file");
            }
        }

        if(mPhoto.getUrl() == null || mPhoto.getUrl().isEmpty()) {
            Intent result = new Intent();
            result.putExtra(PHOTO_PATH_EXTRA, mPhotoPath);
            result.putExtra(PATIENT_JOURNAL_PHOTO, mPhoto);
            setResult(RESULT_PHOTO_RETURNED, result);
        } else {
            Thread setResultThread = new Thread(() -> {
                File imageFile = createImageFile();
                InputStream in = null;
                try {
                    in = new URL(mPhoto.getUrl()).openStream();
                    OutputStream out = new FileOutputStream(imageFile);
                    try {
                        byte[] chunk = new byte[512];
                        int bytesRead;
                        // Copies 512-byte chunks until read returns -1 at end of stream.
                        while ((bytesRead = in.read(chunk, 0 , 512)) >= 0) {
                            out.write(chunk, 0, bytesRead);
                        }
                    } catch(FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        out.close();
                    }

                    // Reached only when the copy finishes without an exception; on failure
                    // mPhotoPath keeps its earlier value.
                    mPhotoPath = imageFile.getPath();
                } catch(FileNotFoundException e) {
                    Timber.e(e, "Failed to find image file");
                } catch (MalformedURLException e) {
                    Timber.e(e, "Malformed URL exception");
                } catch (IOException e) {
                    Timber.e(e, "io exception on image file");
                }
                finally {
                    //close stream
                    try {
                        if(in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // once the photo download is done, return the results to the journal screen
                runOnUiThread(() -> {
                    Intent result = new Intent();
                    result.putExtra(PHOTO_PATH_EXTRA, mPhotoPath);
                    result.putExtra(PATIENT_JOURNAL_PHOTO, mPhoto);
                    setResult(RESULT_PHOTO_RETURNED, result);
                });
            });
            setResultThread.start();
        }
    }
}
