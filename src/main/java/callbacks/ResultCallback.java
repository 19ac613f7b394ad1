/*
 * Turns a picker result into stickers on the collage screen. onActivityResult takes the lone data
 * Uri when no ClipData is present, otherwise every ClipData item in order. addPhoto opens, decodes
 * and closes each stream before the activity rounds the bitmap and the sticker view adds it. One
 * catch surrounds the whole loop.
 */
package callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixritro.kids.girl.saree.photo.suit.PhotoCollageActivity;

import java.io.InputStream;

/**
 * The collage picker's result: each picked image, the single data Uri or every ClipData item, is
 * decoded, rounded by the activity and added to its sticker view. action is kept as given; this
 * callback has only the one behaviour.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int action;
    public final PhotoCollageActivity activity;

    public ResultCallback(int action, PhotoCollageActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A cancelled picker adds nothing.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        try {
            Intent data = result.getData();
            ClipData clipData = data.getClipData();
            if (clipData == null) {
                addPhoto(data.getData());
                return;
            }
            // Example: if the third of five images fails, the first two stay added and the last
            // three are skipped, since the catch sits outside the loop.
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addPhoto(clipData.getItemAt(i).getUri());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addPhoto(Uri uri) throws Exception {
        InputStream inputStream = activity.getContentResolver().openInputStream(uri);
        // decodeStream yields null for data it can't decode, and that null is passed on unchanged.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        activity.stickerView.addSticker(activity.createRoundedBitmap(bitmap));
    }
}
