package app.templatedetail;

import android.content.Intent;
import android.net.Uri;

import com.lorneto.photoframes.activities.SelectPhotoActivity;

import app.ads.BaseActivity;
import app.ui.AppConfig;

/**
 * Base of the template editors: the ad screen base plus the photo picking their subclasses
 * receive through onImagePicked and onImageCaptured.
 */
public abstract class PhotoPickingActivity extends BaseActivity {

    /** A photo from SelectPhotoActivity ("isResult"); its path comes back in TemplateDetailActivity.pendingFilePath. */
    protected static final int REQUEST_PICK_PHOTO = 9980;

    /** Opens the app's photo picker; the picked photo arrives through handleCameraImage. */
    protected void choosePhoto() {
        startActivityForResult(new Intent(this, SelectPhotoActivity.class).putExtra("isResult", true), REQUEST_PICK_PHOTO);
    }

    /** Opens the system gallery; the picked photo arrives in onImagePicked. */
    protected void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Only images can be picked.
        intent.setType("image/*");
        startActivityForResult(intent, AppConfig.requestCodeGallery);
    }

    protected void handleCameraImage(Uri uri) {
        // Photos from the app's picker reach onImageCaptured too, so subclasses handle them in one
        // place.
        onImageCaptured(uri);
    }

    /**
     * Empty by default; subclasses override only the hooks they use.
     */
    protected void onImagePicked(Uri uri) {
    }

    protected void onImageCaptured(Uri uri) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery picks are handled here; a cancelled pick or one without data is dropped.
        if (requestCode == AppConfig.requestCodeGallery && resultCode == RESULT_OK && data != null && data.getData() != null) {
            onImagePicked(data.getData());
        }
    }
}
