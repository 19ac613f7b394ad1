/*
 * Handles PhotoFrameActivity's gallery-pick and crop results, and the action given at construction
 * chooses between them. Action 0 copies the picked image to temp.jpg in the cache directory and
 * starts CropActivity through pickBgLauncher. Any other value builds the framed picture from the
 * cropped photo.png and both bitmaps of the selected PhotoEffects.shapes entry, combined by
 * PhotoFrameActivity.multiplyLayers. The result is shown in photoImage and the static
 * PhotoTouchListener matrices are reset. Exceptions in either branch are caught and sent to
 * sendErrorReport on GlobalScope.
 */
package app.norbedor.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixritro.kids.girl.saree.photo.suit.CropActivity
import com.ixritro.kids.girl.saree.photo.suit.PhotoFrameActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class PhotoFrameResultHandler(
    val activity: PhotoFrameActivity,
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
                        // Open your selected file as input stream
                        val inputStream = activity.getContentResolver()
                            .openInputStream(result.data?.data as Uri) as InputStream
                        // Open the destination file for writing
                        inputStream.use { FileOutputStream(myfile).use { fileOutputStream ->
                            // Call this method to copy bytes from the InputStream to the OutputStream
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                inputStream.copyTo(fileOutputStream)
                            } else {
                                PhotoEffects.copyStream(inputStream, fileOutputStream)
                            }
                        } }
                        
                        // The crop extras here match NorbeDorActivity's: height 1f and the output
                        // name photo.png, which the crop branch reads from the cache directory.
                        val cropIntent = Intent(activity, CropActivity::class.java)
                        cropIntent.putExtra("height", 1f)
                        cropIntent.putExtra("final_photo_name", "photo.png")
                        activity.pickBgLauncher.launch(cropIntent)
                    } catch (e: Exception) {
                        // The trace is turned into text before the coroutines start, so they carry
                        // only the String.
                        val errorString = e.stackTraceToString()
                        // Report the error in the background
                        try {
                            val report = GlobalScope.async {
                                sendErrorReport("PhotoFrameActivity-getGalleryImage", activity, errorString)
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
                // Crop result: put the cropped photo into the selected frame
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        // decodeFile returns null for a missing or unreadable photo.png, and that
                        // value is passed on as it is.
                        val bgBitmap = BitmapFactory.decodeFile(activity.cacheDir.absolutePath + "/photo.png")
                        // selectedIndex must be a valid index into shapes, and that entry must be
                        // a BitmapPair. An index out of range or another type throws, and the
                        // catch reports it.
                        val resizedBitmap = (PhotoEffects.shapes[PhotoEffects.selectedIndex] as BitmapPair).first
                        // Both layers are scaled to a square whose side is maxHeight, whatever
                        // their own shape: with maxHeight 800, a 400x600 layer becomes 800x800.
                        val imageframebitmap = Bitmap.createScaledBitmap(
                            resizedBitmap, PhotoEffects.maxHeight, PhotoEffects.maxHeight, true
                        )
                        
                        val finalBitmap = PhotoFrameActivity.multiplyLayers(
                            bgBitmap,
                            imageframebitmap,
                            Bitmap.createScaledBitmap(
                                (PhotoEffects.shapes[PhotoEffects.selectedIndex] as BitmapPair).second,
                                PhotoEffects.maxHeight,
                                PhotoEffects.maxHeight,
                                true
                            )
                        )
                        
                        activity.photoImage.setImageBitmap(finalBitmap)
                        // New identity matrices clear the transform PhotoTouchListener keeps in
                        // static fields, so the framed picture starts unmoved.
                        PhotoTouchListener.currentMatrix = Matrix()
                        PhotoTouchListener.savedMatrix = Matrix()
                    } catch (e: Exception) {
                        GlobalScope.launch { sendErrorReport("PhotoFrameActivity-getCroppedImage", activity, e.stackTraceToString()) }
                    }
                }
            }
        }
    }
}
