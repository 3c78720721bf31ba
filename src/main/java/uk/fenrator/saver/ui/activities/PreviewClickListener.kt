/*
 * Handles a click on one of the preview screen's buttons by running one of several actions, picked
 * by the integer code given at construction. The actions are going back, sharing the media on the
 * current pager page, asking to delete, expanding or collapsing the caption, copying the caption,
 * hashtags or link to the clipboard, and opening that link. All data comes from the
 * PreviewActivity: its launchMode picks between postDetails and storyDetails, and
 * viewPager.currentItem picks the page passed to mediaPagerAdapter. Every message goes through the
 * shared ToastHolder.toast, and the previous toast is cancelled before a new one replaces it, so
 * messages never queue up.
 */
package uk.fenrator.saver.ui.activities

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import app.dialogs.AlertDialogFragment
import uk.fenrator.saver.utils.ToastHolder
import java.util.regex.Pattern
import uk.fenrator.saver.R

/**
 * The action is fixed for the life of the listener. Codes 0 to 7 have their own branches, and any
 * other value falls through to the final branch, which shares with the flag set to true.
 */
class PreviewClickListener(val activity: PreviewActivity, val action:Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
        0 -> activity.onBackPressedDispatcher.onBackPressed()

        // Nothing happens if the adapter is null or has no media at the current page. The same
        // call in the else branch differs only in passing true.
        1 -> activity.mediaPagerAdapter?.getMedia(activity.binding.viewPager.currentItem)?.let { media -> activity.shareMedia(media, false) }

        2 -> {

            var title= ""
            var message= ""

            // Any launch mode other than Post is treated as a story, both here and in the branches
            // below.
            if(activity.launchMode==PreviewActivity.LaunchMode.Post){
                title = activity.getString(R.string.delete_post)
                message = activity.getString(R.string.delete_post_confirmation)
            }else{
                title = activity.getString(R.string.delete_story)
                message = activity.getString(R.string.delete_story_confirmation)
            }

            // Only the dialog is shown here. What happens once the user answers is left to
            // DeleteDialogCallback.
            AlertDialogFragment.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIconRes(R.drawable.ic_delete)
                .setListener(DeleteDialogCallback(activity))
                .show()
        }

        3 -> {
            // The isLoading flag is read and then flipped. If it was true, the caption collapses
            // to one ellipsized line; if it was false, the caption opens to ten scrollable lines.
            // A null value leaves everything unchanged.
            activity.previewViewModel.isLoading.value?.let {
                activity.previewViewModel.isLoading.value = !it
                if(it){
                    activity.binding.tvCaptionText.maxLines = 1
                    activity.binding.tvCaptionText.ellipsize = TextUtils.TruncateAt.END
                    // The movement method is removed so that the one-line caption no longer
                    // scrolls.
                    activity.binding.tvCaptionText.movementMethod = null
                }else{
                    activity.binding.tvCaptionText.maxLines = 10
                    activity.binding.tvCaptionText.ellipsize = null
                    activity.binding.tvCaptionText.movementMethod = ScrollingMovementMethod()
                }
            }
        }

        4 -> {
            var caption: String?=null
            if(activity.launchMode==PreviewActivity.LaunchMode.Post){
                caption=activity.postDetails?.post?.caption
            }else{
                caption=activity.storyDetails?.story?.caption
            }
            // A non-null but empty caption is still copied, and the success toast is shown.
            if(caption != null){
                try{
                    // A clipboard failure is only printed, and the success toast below still
                    // appears.
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Caption",caption)
                    clipboard.setPrimaryClip(clip)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(activity.applicationContext, activity.getString(R.string.caption_copied), Toast.LENGTH_LONG)
                // The message is centred only below Android R, because from R on a plain text
                // toast no longer exposes its view.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R)(ToastHolder.toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
                ToastHolder.toast?.show()
            }else{
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(activity.applicationContext, activity.getString(R.string.no_caption_available), Toast.LENGTH_LONG)
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R)(ToastHolder.toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
                ToastHolder.toast?.show()
            }
        }

        5 -> {
            val caption: String?
            if(activity.launchMode==PreviewActivity.LaunchMode.Post){
                // A missing caption becomes an empty string, so the matcher always has input and
                // the code ends in the no-hashtags branch.
                caption=activity.postDetails?.post?.caption?:""
            }else{
                caption=activity.storyDetails?.story?.caption?:""
            }
            // The code collects each # followed by word characters, each with a space after it.
            // For example, "Sunset #beach #sun_set!" gives "#beach #sun_set " with a trailing
            // space.
            val pattern = "(#\\w+)"
            val m = Pattern.compile(pattern).matcher(caption)
            var hashTags = ""
            while (m.find()) {
                hashTags += m.group(1)+" "
            }
            // The string is non-blank only if at least one hashtag matched.
            if(hashTags.isNotBlank()){
                try{
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Hashtags",hashTags)
                    clipboard.setPrimaryClip(clip)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(activity.applicationContext, activity.getString(R.string.hashtags_copied), Toast.LENGTH_LONG)
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R)(ToastHolder.toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
                ToastHolder.toast?.show()
            }else{
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(activity.applicationContext, activity.getString(R.string.no_hashtags_found), Toast.LENGTH_LONG)
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R)(ToastHolder.toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
                ToastHolder.toast?.show()
            }
        }

        6 -> {
            var url: String?=null
            var clipName=""
            if(activity.launchMode==PreviewActivity.LaunchMode.Post){
                val post = activity.postDetails
                if(post != null){
                    clipName="Post Url"
                    // A post link is built from the post's shortcode alone.
                    url="https://www.instagram.com/p/${post.post.shortcode}/"
                }
            }else{
                val story = activity.storyDetails
                if(story != null){
                    clipName="Story Url"
                    var id = story.story.id
                    // Only the part of the story id before the first underscore is kept. For
                    // example, "3012_4455" becomes "3012".
                    id = id.substring(0, id.indexOf('_', 0, false))
                    url="https://www.instagram.com/stories/${story.story.ownerUsername}/${id}"
                }
            }
            // The url stays null only when the details for the current launch mode have not been
            // loaded.
            if(url != null){
                try{
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(clipName,url)
                    clipboard.setPrimaryClip(clip)
                }catch (e:Exception){
                    e.printStackTrace()
                }
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(activity.applicationContext, activity.getString(R.string.url_copied), Toast.LENGTH_LONG)
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R)(ToastHolder.toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
                ToastHolder.toast?.show()
            }else{
                ToastHolder.toast?.cancel()
                // The generic error is shown because there is no link to copy.
                ToastHolder.toast = Toast.makeText(activity.applicationContext, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R)(ToastHolder.toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
                ToastHolder.toast?.show()
            }
        }

        7 -> {
            var url: String?=null
            if(activity.launchMode==PreviewActivity.LaunchMode.Post){
                val post = activity.postDetails
                if(post != null){
                    // This builds the same link as the copy branch above, so both branches must
                    // change together.
                    url="https://www.instagram.com/p/${post.post.shortcode}/"
                }
            }else{
                val story = activity.storyDetails
                if(story != null){
                    var id = story.story.id
                    id = id.substring(0, id.indexOf('_', 0, false))
                    url="https://www.instagram.com/stories/${story.story.ownerUsername}/${id}"
                }
            }
            if(url != null){
                var uri= Uri.parse(url)
                var intent= Intent(Intent.ACTION_VIEW,uri)
                // Limiting the intent to the Instagram package throws ActivityNotFoundException
                // when that app is missing, and this is what triggers the fallback below.
                intent.setPackage("com.instagram.android")
                try{
                    activity.startActivity(intent)
                }catch (e:ActivityNotFoundException){
                    // Instagram app not installed: open the link in the in-app browser
                    activity.startActivity(Intent(activity, InstaBrowserActivity::class.java).apply {
                        // InstaBrowserActivity is started with OpenLink mode and receives the same
                        // url.
                        putExtras(bundleOf(
                            Pair("launchMode", InstaBrowserActivity.LaunchMode.OpenLink),
                            Pair("url", url)
                        ))
                    })
                }
            }else{
                // There is no link to open, so only the error toast is shown.
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(activity.applicationContext, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R)(ToastHolder.toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
                ToastHolder.toast?.show()
            }
        }

        else -> activity.mediaPagerAdapter?.getMedia(activity.binding.viewPager.currentItem)?.let { media -> activity.shareMedia(media, true) }

        }
    }
}
