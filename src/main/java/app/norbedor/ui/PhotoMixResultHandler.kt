/*
 * Handles PhotoMixActivity's gallery-pick and crop results, and the action set at construction
 * picks the branch. Action 0 copies the picked image to temp.jpg in the cache directory and starts
 * CropActivity through photoResultLauncher. Any other value decodes the cropped photo.png, passes
 * it through PhotoMixActivity.fadeEdges, shows the faded copy and resets the static
 * StickerTouchListener matrices. Exceptions in either branch are caught and reported through
 * sendErrorReport on GlobalScope.
 */
package app.norbedor.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixritro.kids.girl.saree.photo.suit.CropActivity
import com.ixritro.kids.girl.saree.photo.suit.PhotoMixActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class PhotoMixResultHandler(
    val activity: PhotoMixActivity,
    val action: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                // Gallery pick: copy the image into the cache and open the cropper
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val path = activity.cacheDir.absolutePath + "/temp.jpg"
                        val myfile = File(path)
                        if (!myfile.exists()) {
                            myfile.createNewFile()
                        }
                        // A result without a Uri leaves result.data?.data null, and the cast to
                        // Uri then throws into the catch.
                        val inputStream = activity.getContentResolver()
                            .openInputStream(result.data?.data as Uri) as InputStream
                        // FileOutputStream truncates an existing temp.jpg, and the two use blocks
                        // close both streams even if the copy fails.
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
                        // This activity passes height 1.5f, where NorbeDorActivity and
                        // PhotoFrameActivity pass 1f. The output name is the photo.png read back
                        // in the crop branch.
                        cropIntent.putExtra("height", 1.5f)
                        cropIntent.putExtra("final_photo_name", "photo.png")
                        activity.photoResultLauncher.launch(cropIntent)
                    } catch (e: Exception) {
                        val errorString = e.stackTraceToString()
                        // Report the error in the background
                        try {
                            val report = GlobalScope.async {
                                sendErrorReport("PhotoMixActivity-getGalleryImage", activity, errorString)
                            }
                            GlobalScope.launch(Dispatchers.Main) {
                                report.await()
                            }
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
            else -> {
                // Crop result: show the cropped photo and reset its position
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        val secondBitmap = BitmapFactory.decodeFile(activity.cacheDir.absolutePath + "/photo.png")
                        // Only the bitmap returned by fadeEdges is shown, and secondBitmap is not
                        // kept on the activity.
                        val finalBitmap = PhotoMixActivity.fadeEdges(secondBitmap)
                        
                        activity.photoView.setImageBitmap(finalBitmap)
                        // Resetting these shared static matrices to identity puts the new photo
                        // back to its untransformed position.
                        StickerTouchListener.currentMatrix = Matrix()
                        StickerTouchListener.savedMatrix = Matrix()
                    } catch (e: Exception) {
                        GlobalScope.launch { sendErrorReport("PhotoMixActivity-getCroppedImage", activity, e.stackTraceToString()) }
                    }
                }
            }
        }
    }
}
