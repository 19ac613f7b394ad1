/*
 * Routes clicks on PhotoActivity's buttons by the action fixed at construction. Actions 0 and 1
 * leave the screen, through the interstitial ad when one is loaded. Actions 2 to 4 share the Uri
 * from activity.getShareUri(), 5 sets the image at the "path" extra as wallpaper, and any other
 * value deletes that path. The two leave actions differ only in the canShowAd value and in their
 * fallback when no ad is loaded. Share and wallpaper failures are only printed, so the user sees
 * no error.
 */
package app.norbedor.ui

import android.app.Activity
import android.app.WallpaperManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.ixritro.kids.girl.saree.photo.suit.MainActivity
import com.ixritro.kids.girl.saree.photo.suit.PhotoActivity
import java.io.File
import java.io.IOException

class PhotoActionClickListener(
    val activity: PhotoActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Show the ad if loaded, else go back to MainActivity
                activity.canShowAd = true
                if (activity.interstitialAd != null) {
                    activity.showInterstitialAd()
                } else {
                    val intent = Intent(activity.applicationContext, MainActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing MainActivity
                    // in this task, so Back does not lead back to this screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                }
            }
            1 -> {
                // Show the ad if loaded, else close this screen
                activity.canShowAd = false
                if (activity.interstitialAd != null) {
                    activity.showInterstitialAd()
                } else {
                    activity.finish()
                }
            }
            2 -> {
                // WhatsApp share
                val isWhatsappInstalled = try {
                    activity.packageManager.getPackageInfo("com.whatsapp", 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                
                if (isWhatsappInstalled) {
                    try {
                        val whatsappIntent = Intent(Intent.ACTION_SEND)
                        // setPackage sends the intent only to that one app, so no chooser appears.
                        // If that app cannot take the send, the exception is only printed.
                        whatsappIntent.setPackage("com.whatsapp")
                        val fileUri = activity.getShareUri()
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                        whatsappIntent.type = "image/jpg"
                        whatsappIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=${activity.packageName}\n\n"
                        )
                        // The read grant lets the receiving app open the content Uri returned by
                        // getShareUri.
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(whatsappIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(activity, "Whatsapp is not installed in your mobile.", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // Facebook share
                val isFacebookInstalled = try {
                    activity.packageManager.getPackageInfo("com.facebook.katana", 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                
                if (isFacebookInstalled) {
                    try {
                        // This is posted before the share is built, so PasteHintTask runs 3500 ms
                        // after the click even if the share below throws. Handler() binds to the
                        // looper of the calling thread.
                        Handler().postDelayed(PasteHintTask(activity, 0), 3500)
                        val shareContent = "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=${activity.packageName}\n #samplestudio"
                        // The share text is put both on the clipboard and in EXTRA_TEXT, and the
                        // clipboard copy stays there after the share.
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", shareContent)
                        clipboard.setPrimaryClip(clip)
                        val fbIntent = Intent(Intent.ACTION_SEND)
                        fbIntent.putExtra(Intent.EXTRA_STREAM, activity.getShareUri())
                        fbIntent.type = "image/jpg"
                        fbIntent.setPackage("com.facebook.katana")
                        fbIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
                        fbIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(fbIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(activity, "Facebook is not installed in your mobile.", Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                // Share through the system chooser
                try {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.putExtra(Intent.EXTRA_STREAM, activity.getShareUri())
                    share.putExtra(Intent.EXTRA_TEXT, "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=${activity.packageName}\n\n")
                    share.type = "image/jpg"
                    // createChooser always shows the picker, even if a default app is set for
                    // ACTION_SEND. Any failure here is only printed, as in the other shares.
                    activity.startActivity(Intent.createChooser(share, "Send to..."))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> {
                // Wallpaper
                val wallpaperManager = WallpaperManager.getInstance(activity.applicationContext)
                try {
                    // The path comes from the Intent that started PhotoActivity. The toast shows
                    // only if setBitmap returns without throwing.
                    val path = activity.intent.getStringExtra("path")
                    val drawable = BitmapFactory.decodeFile(path)
                    wallpaperManager.setBitmap(drawable)
                    Toast.makeText(activity, "Set image as wallpaper.", Toast.LENGTH_SHORT).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Delete the photo and hand its path back to the caller
                val path = activity.intent.getStringExtra("path")
                val directory = File(path)
                if (directory.exists()) {
                    // deleteRecursively removes a plain file as well as a directory with all its
                    // contents.
                    directory.deleteRecursively()
                }
                // RESULT_OK is returned whether or not anything existed at path. The starting
                // Intent itself is the result data, with its path extra written back unchanged.
                activity.setResult(Activity.RESULT_OK, activity.intent.apply {
                    putExtra("path", activity.intent.getStringExtra("path"))
                })
                activity.finish()
            }
        }
    }
}
