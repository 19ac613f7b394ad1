/*
 * Handles the two activity results in NorbeDorActivity's photo flow, and the action fixed at
 * construction picks the branch: 0 takes a gallery pick and any other value takes a crop result. A
 * picked image is copied to temp.jpg in the cache directory, then CropActivity is started through
 * bgPickerLauncher. The crop branch decodes photo.png from the cache directory, shows it with a
 * border stretched to match, and resets the NorbeDorTouchListener matrices. Failures in either
 * branch go to sendErrorReport on GlobalScope and are not shown to the user.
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
import com.ixritro.kids.girl.saree.photo.suit.NorbeDorActivity
import com.ixritro.kids.girl.saree.photo.suit.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class NorbeDorResultHandler(
    val activity: NorbeDorActivity,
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
                        // result.data?.data is null when the result carries no Uri, and the cast
                        // to Uri then throws into the catch below.
                        val inputStream = activity.getContentResolver()
                            .openInputStream(result.data?.data as Uri) as InputStream
                        // The outer use closes the input stream and the inner one closes the file
                        // stream, even when the copy throws. FileOutputStream truncates an
                        // existing temp.jpg, so no bytes from an earlier pick remain.
                        inputStream.use { FileOutputStream(myfile).use { fileOutputStream ->
                            // API 30 and up use copyTo, and API 29 and below use
                            // PhotoEffects.copyStream.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                inputStream.copyTo(fileOutputStream)
                            } else {
                                PhotoEffects.copyStream(inputStream, fileOutputStream)
                            }
                        } }
                        
                        // The name passed as final_photo_name is the same photo.png that the crop
                        // branch of this class reads back from the cache directory.
                        val cropIntent = Intent(activity, CropActivity::class.java)
                        cropIntent.putExtra("height", 1f)
                        cropIntent.putExtra("final_photo_name", "photo.png")
                        activity.bgPickerLauncher.launch(cropIntent)
                    } catch (e1: Exception) {
                        val errorString = e1.stackTraceToString()
                        // Report the error in the background
                        try {
                            val report = GlobalScope.async {
                                sendErrorReport("NorbeDorActivity-getGalleryImage", activity, errorString)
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
                // Crop result: show the cropped photo with a border scaled to its size
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        // A missing or undecodable photo.png yields null from decodeFile. Whatever
                        // then throws is reported in the background.
                        activity.photoBitmap = BitmapFactory.decodeFile(activity.cacheDir.absolutePath + "/photo.png")
                        // The photo is set before the border is built, so if building the border
                        // throws, the photo stays on screen and only the border is missing.
                        activity.photoView.setImageBitmap(activity.photoBitmap)
                        
                        // The border resource is stretched to the photo's exact size whatever its
                        // own shape: a 600x900 photo gets a 600x900 border, and a 900x600 photo
                        // gets a 900x600 one.
                        val borderbitmap = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(activity.resources, R.drawable.border_300x450),
                            activity.photoBitmap.width,
                            activity.photoBitmap.height,
                            true
                        )
                        activity.photoBorderView.setImageBitmap(borderbitmap)
                        
                        // New identity matrices replace the static state the touch listener
                        // shares, so the new photo starts without the last pan or zoom.
                        NorbeDorTouchListener.currentMatrix = Matrix()
                        NorbeDorTouchListener.savedMatrix = Matrix()
                    } catch (e: Exception) {
                        GlobalScope.launch { sendErrorReport("NorbeDorActivity-getCroppedImage", activity, e.stackTraceToString()) }
                    }
                }
            }
        }
    }
}
