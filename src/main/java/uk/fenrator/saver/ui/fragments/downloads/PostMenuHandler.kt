/*
 * Turns a popup-menu choice on a saved post or story into an action: opening it on Instagram,
 * copying its caption, hashtags or link, reposting its media, or asking to delete it.
 * PostMenuHandler compares the fragment's title with the posts string to choose between
 * postDetails and storyDetails, so the fragment must hold that state before an item is clicked.
 * Feedback goes through the single toast in ToastHolder, which is cancelled and replaced each
 * time. Deletion opens a confirmation dialog, and its DeleteConfirmListener changes data through
 * the fragment's mainViewModel only when the positive button is pressed.
 */
package uk.fenrator.saver.ui.fragments.downloads

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialogs.AlertDialogFragment
import adapters.PopupMenuAdapter
import uk.fenrator.saver.utils.ToastHolder
import java.util.regex.Matcher
import uk.fenrator.saver.R
import uk.fenrator.saver.data.db.entities.Media
import uk.fenrator.saver.ui.activities.InstaBrowserActivity
import uk.fenrator.saver.ui.activities.MainActivity

/**
 * Handles menu item selection for posts and stories in the downloads list.
 *
 * @param fragment The DownloadsFragment instance.
 * @param activity The hosting activity.
 */
class PostMenuHandler(
    private val fragment: DownloadsFragment,
    private val activity: FragmentActivity
) : PopupMenuAdapter.MenuActionListener {
    override fun onMenuItemClick(position: Int, menuItem: MenuItem) {
        // The popup is closed first, so it is already gone before any app switch, toast or dialog
        // follows.
        fragment.popupWindow.dismiss()

        when (menuItem.itemId) {
            R.id.action_view_in_insta -> {
                var url: String? = null
                // Any title other than the posts string is handled as a story, so the story branch
                // is also the fallback.
                if (fragment.title == fragment.getString(R.string.posts)) {
                    fragment.postDetails?.let {
                        url = "https://www.instagram.com/p/" + it.post.shortcode + '/'
                    }
                } else {
                    fragment.storyDetails?.let {
                        // Story links use the part of the id before the underscore
                        url = ("https://www.instagram.com/stories/" + it.story.ownerUsername + '/'
                            + it.story.id.substring(0, it.story.id.indexOf('_')))
                    }
                }
                // url stays null only when the chosen details object is null, and then an error
                // toast is shown instead.
                if (url != null) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Limiting the intent to the Instagram package means startActivity throws
                    // ActivityNotFoundException when that app is absent.
                    intent.setPackage("com.instagram.android")
                    try {
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // The fallback opens the same url in the in-app browser activity, passing
                        // the OpenLink mode and the url as extras.
                        val browserIntent = Intent(activity, InstaBrowserActivity::class.java)
                        browserIntent.putExtras(bundleOf(
                            "launchMode" to InstaBrowserActivity.LaunchMode.OpenLink,
                            "url" to url
                        ))
                        fragment.startActivity(browserIntent)
                    }
                } else {
                    // Cancelling the previous shared toast lets the new message replace it rather
                    // than queue behind it.
                    ToastHolder.toast?.cancel()
                    ToastHolder.toast = Toast.makeText(activity.applicationContext, fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                    // Only below Android 11 (API R) does the code reach into the toast's default
                    // layout to centre the message text; from R onward the toast keeps its default
                    // look.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val textView = ToastHolder.toast?.view?.findViewById<View?>(android.R.id.message) as TextView
                        textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                    }
                    ToastHolder.toast?.show()
                }
            }

            R.id.action_copy_caption -> {
                // text is null when the selected details are missing or the caption itself is
                // null; both cases lead to the "no caption" message.
                val text = if (fragment.title == fragment.getString(R.string.posts)) fragment.postDetails?.post?.caption else fragment.storyDetails?.story?.caption
                val message: String
                if (text != null) {
                    // A clipboard failure is only printed, and the "caption copied" toast is still
                    // shown afterwards.
                    try {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Caption", text)
                        clipboard.setPrimaryClip(clip)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    message = fragment.getString(R.string.caption_copied)
                } else {
                    message = fragment.getString(R.string.no_caption_available)
                }

                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val textView = ToastHolder.toast?.view?.findViewById<View?>(android.R.id.message) as TextView
                    textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                }
                ToastHolder.toast?.show()
            }

            R.id.action_copy_hashtags -> {
                // Missing details or a null caption become an empty string, so the matcher always
                // gets a non-null input and simply finds nothing.
                val text = if (fragment.title == fragment.getString(R.string.posts)) fragment.postDetails?.post?.caption ?: "" else fragment.storyDetails?.story?.caption ?: ""
                var hashtags = ""
                // Group 1 is a '#' followed by word characters. For example, "Sunny #beach, #sea!"
                // yields "#beach #sea ", with a trailing space after each tag.
                val matcher: Matcher = """(#\w+)""".toPattern().matcher(text)
                while (matcher.find()) {
                    hashtags = hashtags + matcher.group(1) + ' '
                }
                val message: String
                // Only a blank result counts as "no hashtags"; the trailing space is copied along
                // with the tags.
                if (!hashtags.isBlank()) {
                    try {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Hashtags", hashtags)
                        clipboard.setPrimaryClip(clip)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    message = fragment.getString(R.string.hashtags_copied)
                } else {
                    message = fragment.getString(R.string.no_hashtags_found)
                }
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG)

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val textView = ToastHolder.toast?.view?.findViewById<View?>(android.R.id.message) as TextView
                    textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                }
                ToastHolder.toast?.show()
            }

            R.id.action_copy_post_link -> {
                // The label names the clip for the clipboard and is set together with url, so it
                // is never used while empty.
                var label = ""
                var url: String? = null
                if (fragment.title == fragment.getString(R.string.posts)) {
                    fragment.postDetails?.let {
                        url = "https://www.instagram.com/p/" + it.post.shortcode + '/'
                        label = "Post Url"
                    }
                } else {
                    val details = fragment.storyDetails
                    if (details != null) {
                        url = ("https://www.instagram.com/stories/" + details.story.ownerUsername + '/'
                                + details.story.id.substring(0, details.story.id.indexOf('_')))
                        label = "Story Url"
                    }
                }
                val message: String
                if (url != null) {
                    try {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText(label, url)
                        clipboard.setPrimaryClip(clip)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    message = fragment.getString(R.string.url_copied)
                } else {
                    // url is null only when the selected details are absent.
                    message = fragment.getString(R.string.something_went_wrong)
                }

                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val textView = ToastHolder.toast?.view?.findViewById<View?>(android.R.id.message) as TextView
                    textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                }
                ToastHolder.toast?.show()
            }

            R.id.action_repost -> {
                // If the user wants to repost
                // Get the first media item of a slide and create a uri of it

                val mediaItem: Media? = if (fragment.title == fragment.getString(R.string.posts)) {
                    // Only the first media item of a post is shared.
                    fragment.postDetails?.mediaItems?.get(0)
                } else {
                    fragment.storyDetails?.mediaItem
                }

                // When there is no media item, or the fragment is not attached to an activity, the
                // action does nothing and shows no toast.
                if (mediaItem != null) {
                    fragment.activity?.let { t ->
                        val imageUri = ContentUris.withAppendedId(
                            if (mediaItem.isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaItem.mediaId)

                        // ACTION_SEND with EXTRA_STREAM passes the MediaStore content URI, which
                        // is the media id appended to the external images or videos collection,
                        // e.g. id 42 gives ".../images/media/42".
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.setType(if (mediaItem.isVideo) "video/*" else "image/*")
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                        // Assigning flags replaces any earlier flags with only the read grant.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // Because the intent is limited to Instagram, queryIntentActivities below
                        // lists only Instagram's matching activities.
                        intent.setPackage("com.instagram.android")

                        // Grant permissions to the content url
                        val resInfoList = t.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        for (resolveInfo in resInfoList) {
                            val packageName = resolveInfo.activityInfo.packageName
                            // Read access is granted to each resolved package explicitly,
                            // alongside the flag on the intent.
                            t.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        // The chooser wraps the package-restricted intent and is titled with the
                        // repost string.
                        t.startActivity(Intent.createChooser(intent, fragment.getString(R.string.repost)))
                    }
                }
            }

            else -> {
                // Every item id not matched above is treated as delete. The pair holds the dialog
                // title (first) and the confirmation message (second), chosen by post or story.
                val t = if (fragment.title == fragment.getString(R.string.posts)) {
                    fragment.getString(R.string.delete_post) to fragment.getString(R.string.delete_post_confirmation)
                } else {
                    fragment.getString(R.string.delete_story) to fragment.getString(R.string.delete_story_confirmation)
                }
                // This local shadows the constructor property and requires the host activity to be
                // a MainActivity, which the dialog builder is given.
                val activity = (activity as MainActivity)
                AlertDialogFragment.Builder(activity).apply {
                    setTitle(t.first)
                    setMessage((t.second))
                    setIconRes(R.drawable.ic_delete)
                    setListener(DeleteConfirmListener(fragment, this@PostMenuHandler.activity))
                    show()
                }
            }
        }
    }

    /**
     * The dialog's positive (OK) callback is the only one that acts; negative and dismiss do
     * nothing.
     */
    class DeleteConfirmListener(
        private val fragment: DownloadsFragment,
        private val activity: FragmentActivity
    ) : AlertDialogFragment.Callback {
        override fun onNegative() {
        }

        override fun onPositive() {
            fragment.apply {
                // Deletion applies to the post or story currently held by the fragment, chosen the
                // same way as in the menu handler.
                if (title == getString(R.string.posts)) {
                    postDetails?.also {
                        // The post and its media list are passed to deletePost, then each media
                        // item is also passed to removeMedia.
                        mainViewModel.deletePost(it.post, it.mediaItems)
                        it.mediaItems.forEach { mediaItem -> mainViewModel.removeMedia(mediaItem) }
                    }
                } else {
                    storyDetails?.also {
                        // A story has a single media item, which is passed both to deleteStory and
                        // then to removeMedia.
                        mainViewModel.deleteStory(it.story, it.mediaItem)
                        mainViewModel.removeMedia(it.mediaItem)
                    }
                }
            }
            // The success toast is shown even when the matching details object was null and
            // nothing was deleted.
            ToastHolder.toast?.cancel()
            ToastHolder.toast = Toast.makeText(activity.applicationContext, fragment.getString(R.string.successfully_deleted), Toast.LENGTH_LONG)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val textView = ToastHolder.toast?.view?.findViewById<View?>(android.R.id.message) as TextView
                textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }
            ToastHolder.toast?.show()
        }

        override fun onDismiss() {
        }
    }
}
