/*
 * Handles PhotoOnPhotoActivity's gallery-pick and crop results, and the action given at
 * construction picks the branch. Action 0 copies the picked image to temp.jpg in the cache
 * directory and starts CropActivity through secondPickLauncher. Any other value uses the cropped
 * photo.png twice: blurred, as the background of bgView, and with rounded corners through
 * PhotoEffects.roundCornerPhoto in the photo view. Unlike the other result handlers, a failed
 * gallery pick is reported with one GlobalScope.launch and no separate async step.
 */
package app.norbedor.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixritro.kids.girl.saree.photo.suit.CropActivity
import com.ixritro.kids.girl.saree.photo.suit.PhotoOnPhotoActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class PhotoOnPhotoResultHandler(
    val activity: PhotoOnPhotoActivity,
    val action: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                // Gallery pick: copy the image into the cache and open the cropper
                if (result.resultCode == Activity.RESULT_OK) {
                    // Any failure here, including a missing Uri or stream, is reported in the
                    // background and nothing is shown to the user.
                    try {
                        val path = activity.cacheDir.absolutePath + "/temp.jpg"
                        val myfile = File(path)
                        if (!myfile.exists()) {
                            myfile.createNewFile()
                        }
                        // result.data?.data is null when no Uri came back, and the cast to Uri
                        // then throws.
                        val inputStream = activity.getContentResolver()
                            .openInputStream(result.data?.data as Uri) as InputStream
                        // FileOutputStream truncates an existing temp.jpg, so each pick fully
                        // replaces the earlier copy.
                        inputStream.use { FileOutputStream(myfile).use { fileOutputStream ->
                        
                            // API 30 and up use copyTo, and API 29 and below use
                            // PhotoEffects.copyStream.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                inputStream.copyTo(fileOutputStream)
                            } else {
                                PhotoEffects.copyStream(inputStream, fileOutputStream)
                            }
                        } }
                        
                        val cropIntent = Intent(activity, CropActivity::class.java)
                        // This activity passes height 1.5f, and the output name is the photo.png
                        // read back in the crop branch below.
                        cropIntent.putExtra("height", 1.5f)
                        cropIntent.putExtra("final_photo_name", "photo.png")
                        activity.secondPickLauncher.launch(cropIntent)
                    } catch (e: Exception) {
                        GlobalScope.launch { sendErrorReport("PhotoOnPhotoActivity-getGalleryImage", activity, e.stackTraceToString()) }
                    }
                }
            }
            else -> {
                // Crop result: blurred background plus the rounded photo on top
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        // The cropped photo is stored on the activity as bgBitmap, not in a local,
                        // and it is the source of the blurred background.
                        activity.bgBitmap = BitmapFactory.decodeFile(activity.cacheDir.absolutePath + "/photo.png")
                        // The seekbar is set first and its progress is then read back, so the
                        // first blur uses 25f and the bar shows the value actually used.
                        activity.blurSeekbar.progress = 25
                        
                        // The blurred bitmap becomes bgView's background drawable, so it fills the
                        // view's bounds.
                        activity.bgView.background = BitmapDrawable(
                            activity.resources,
                            PhotoEffects.blurBitmap(
                                activity,
                                activity.bgBitmap,
                                activity.blurSeekbar.progress.toFloat()
                            )
                        )
                        
                        // photo.png is decoded a second time, so roundCornerPhoto gets its own
                        // Bitmap and not the one held in bgBitmap.
                        val secondPhotoBitmap = BitmapFactory.decodeFile(activity.cacheDir.absolutePath + "/photo.png")
                        val rotated = PhotoEffects.roundCornerPhoto(secondPhotoBitmap)
                        activity.photo.setImageBitmap(rotated)
                    } catch (e: Exception) {
                        GlobalScope.launch { sendErrorReport("PhotoOnPhotoActivity-getCroppedImage", activity, e.stackTraceToString()) }
                    }
                }
            }
        }
    }
}
