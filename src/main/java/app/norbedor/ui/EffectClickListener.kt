/*
 * One click listener drives EffectActivity's toolbar, choosing its behaviour from the action code
 * given at construction. Action 0 clears the sticker selection, and action 1 opens a text-entry
 * dialog whose submit button goes to TextConfirmListener. Actions 2 and 3 toggle the effect and
 * overlay panels. Any other code renders layoutSaving to a JPEG in Pictures, then either shows the
 * interstitial ad or opens PhotoActivity with the saved path. A Ref.ObjectRef shares that path
 * with EffectNavigationCallback. Save failures become a stack-trace string that ErrorReportTask
 * receives on GlobalScope.
 */
package app.norbedor.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.ixritro.kids.girl.saree.photo.suit.EffectActivity
import com.ixritro.kids.girl.saree.photo.suit.PhotoActivity
import com.ixritro.kids.girl.saree.photo.suit.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The action code never changes after construction, so each instance always runs the same branch
 * of onClick.
 */
class EffectClickListener(
    private val activity: EffectActivity, private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Both panels are hidden along with the selection, so action 0 leaves no panel
                // open.
                activity.stickerview.clearSelection()
                activity.effectLayout.visibility = View.GONE
                activity.overlayLayout.visibility = View.GONE
                return@onClick
            }

            1 -> {
                activity.effectLayout.visibility = View.GONE
                activity.overlayLayout.visibility = View.GONE
                try {
                    val alertDialog = AlertDialog.Builder(activity)
                    val layoutInflater = activity.layoutInflater
                    // With no parent the inflated root gets no layout params from a container; the
                    // dialog supplies its window when setView attaches it.
                    @SuppressLint("InflateParams") val inflate = layoutInflater.inflate(
                        R.layout.text_dialog, null as ViewGroup?
                    )
                    alertDialog.setView(inflate as View)
                    // The holder is filled before TextConfirmListener is built, so the listener
                    // receives the same AlertDialog instance that is shown below.
                    val dialogHolder = Ref.ObjectRef<AlertDialog>()
                    dialogHolder.element = alertDialog.create()
                    // With cancelable off, back presses and outside taps leave the dialog open;
                    // only code holding the dialog can close it.
                    dialogHolder.element.setCancelable(false)
                    // This cast is nullable, so a layout without R.id.text passes null on. The
                    // Button cast below is not nullable, and a missing submit view throws into the
                    // empty catch, so no dialog appears.
                    val editText = inflate.findViewById<View>(R.id.text) as EditText?
                    (inflate.findViewById<View>(R.id.submit) as Button).setOnClickListener(
                        TextConfirmListener(
                            editText, activity, dialogHolder
                        )
                    )
                    dialogHolder.element.show()
                } catch (e: Exception) {
                }
                return@onClick
            }

            2 -> {
                // toggle the effect panel
                if (activity.effectLayout.visibility == View.VISIBLE) {
                    // For example, tapping while the effect panel is visible hides it; the overlay
                    // panel is hidden either way, so at most one of the two stays open after this
                    // action.
                    activity.effectLayout.visibility = View.GONE
                } else {
                    activity.effectLayout.visibility = View.VISIBLE
                }
                activity.overlayLayout.visibility = View.GONE
                return@onClick
            }

            3 -> {
                // toggle the overlay panel
                if (activity.overlayLayout.visibility == View.VISIBLE) {
                    activity.overlayLayout.visibility = View.GONE
                } else {
                    activity.overlayLayout.visibility = View.VISIBLE
                }
                activity.effectLayout.visibility = View.GONE
                return@onClick
            }

            else -> {
                activity.effectLayout.visibility = View.GONE
                activity.overlayLayout.visibility = View.GONE
                try {
                    // These calls run before draw, so the bitmap captures the sticker view locked
                    // and with nothing selected; this branch never sets locked back to false.
                    activity.stickerview.locked = true
                    activity.stickerview.invalidate()
                    activity.stickerview.clearSelection()
                    // render layoutSaving into a bitmap
                    val width = activity.layoutSaving.width
                    val height = activity.layoutSaving.height
                    // ARGB_8888 uses four bytes per pixel, so 1080 by 1920 needs about 8.3 MB. A
                    // zero width or height makes createBitmap throw, which the outer catch
                    // reports.
                    val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(createBitmap)
                    activity.layoutSaving.draw(canvas)
                    // The holder lets the ad callback and showPhotos read the path set below.
                    val pathHolder = Ref.ObjectRef<String>()
                    pathHolder.element = ""
                    // Below Android 10 the JPEG is written directly to a public file path.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // The folder is the app name with spaces removed, such as "My App"
                        // becoming Pictures/MyApp. The file name is the current epoch milliseconds
                        // plus ".jpg".
                        val file = File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES + "/" + activity.resources.getString(R.string.app_name)
                                    .replace(" ", "").trim()
                            ), System.currentTimeMillis().toString() + ".jpg"
                        )
                        if (!file.exists()) {
                            file.parentFile!!.mkdirs()
                        }
                        try {
                            // use closes the stream even when compress throws; quality 100 is the
                            // maximum JPEG quality.
                            FileOutputStream(file).use { fileOutputStream ->
                                createBitmap.compress(
                                    Bitmap.CompressFormat.JPEG, 100, fileOutputStream
                                )
                                fileOutputStream.flush()
                            }
                            // The scan adds the new file to the media index so gallery apps can
                            // list it.
                            MediaScannerConnection.scanFile(
                                activity, arrayOf(file.toString()), null, null
                            )
                            pathHolder.element = file.absolutePath
                        } catch (e2: IOException) {
                            // The failure goes on to the report below; nothing opens.
                            throw e2
                        }
                    } else {
                        // Android 10 and later: save through MediaStore
                        val fileName =
                            System.currentTimeMillis().toString() + ".jpg"
                        val folder = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES + "/" + activity.resources.getString(R.string.app_name)
                                .replace(" ", "").trim()
                        )
                        if (!folder.exists()) {
                            folder.mkdirs()
                        }
                        val contentValues = ContentValues()
                        // These literal keys are the MediaStore column names for display name,
                        // MIME type and relative path, which place the image under Pictures/<app
                        // name>.
                        contentValues.put("_display_name", fileName)
                        contentValues.put("mime_type", "image/jpeg")
                        contentValues.put(
                            "relative_path",
                            Environment.DIRECTORY_PICTURES + "/" + activity.resources.getString(R.string.app_name)
                                .replace(" ", "").trim()
                        )
                        val insert = activity.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                        )
                        // A null insert skips writing, and the insert!! below then throws
                        // NullPointerException into the outer catch. A null output stream leaves
                        // the inserted entry without image data, but a path is still looked up.
                        if (insert != null) {
                            val openOutputStream = activity.contentResolver.openOutputStream(
                                insert
                            )
                            if (openOutputStream != null) {
                                openOutputStream.use { out ->
                                    createBitmap.compress(
                                        Bitmap.CompressFormat.JPEG, 100, out
                                    )
                                }
                            }
                        }
                        // If getPathFromUri returns null, the cast to String throws and the outer
                        // catch reports it.
                        pathHolder.element = activity.getPathFromUri(
                            insert!!
                        ) as String
                    }
                    // This broadcast runs after either save route, using a file URI built from the
                    // stored path.
                    activity.sendBroadcast(
                        Intent(
                            "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.parse("file://" + pathHolder.element)
                        )
                    )
                    // When an ad is loaded, opening PhotoActivity is left to
                    // EffectNavigationCallback instead of happening here.
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd!!.setFullScreenContentCallback(
                            EffectNavigationCallback(activity, pathHolder)
                        )
                        activity.interstitialAd?.show(activity)
                    } else {
                        // no ad loaded: open PhotoActivity directly
                        showPhotos(activity, pathHolder)
                    }
                } catch (e3: Exception) {
                    // The trace is turned into a string now, so the coroutine only carries text.
                    val errorStr = e3.stackTraceToString()
                    try {
                        // With no dispatcher given, async runs on Dispatchers.Default.
                        // ReportAwaiter is then launched on the main thread with the Deferred of
                        // the report's Boolean result.
                        val deferred = GlobalScope.async(
                            block = { ErrorReportTask(
                                "EffectActivity-save()", activity, errorStr, null
                            ).invokeSuspend(Unit) as Boolean }
                        )
                        GlobalScope.launch(
                            Dispatchers.Main, block = ReportAwaiter(deferred)
                        )
                    } catch (ee: Exception) {
                    }
                }
            }
        }
    }

    private fun showPhotos(
        activity: EffectActivity, pathHolder: Ref.ObjectRef<String>
    ) {
        val intent = Intent(
            activity,
            PhotoActivity::class.java
        )
        // The path is read when the intent is built, so this call sees the value stored by the
        // save code.
        intent.putExtra("path", pathHolder.element)
        activity.startActivity(intent)
    }
}
