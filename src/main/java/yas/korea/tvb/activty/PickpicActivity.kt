/*
 * Lets the user pick one image from a three-column grid and hands its path to PicStickersActivity.
 * initViews builds the screen and then asks for the all-files storage permission. If the
 * permission is granted, loadMedia fills the adapter. If it is denied, an empty view offers a
 * button that opens this app's settings page, and onResume retries after the user returns. The
 * adapter reports taps through onMediaSelected, which stores the choice in selectedMedia and shows
 * or hides the confirm button.
 */
package yas.korea.tvb.activty

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import yas.korea.tvb.R
import yas.korea.tvb.ViewIds
import yas.korea.tvb.ad.AdActivity
import yas.korea.tvb.adapter.PickpicAdapter
import yas.korea.tvb.entity.MediaModel
import yas.korea.tvb.util.MediaUtils

class PickpicActivity : AdActivity(), PickpicAdapter.Listener {

    private lateinit var adapter: PickpicAdapter
    /**
     * Only onMediaSelected assigns this; while it is null the confirm button stays hidden.
     */
    private var selectedMedia: MediaModel? = null
    /**
     * True only between launching the settings screen and the next onResume, so the permission is
     * re-checked once, on that return.
     */
    private var pendingSettingsReturn = false

    override fun getLayoutId() = R.layout.activity_picker_video

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar)
            .setTitle("所有图片")
        findViewById<QMUITopBarLayout>(ViewIds.topBar)
            .addLeftBackImageButton()
            .setOnClickListener { finish() }

        adapter = PickpicAdapter(arrayListOf()).also { it.setListener(this) }
        findViewById<RecyclerView>(ViewIds.recycler).apply {
            layoutManager = GridLayoutManager(this@PickpicActivity, 3)
            adapter = this@PickpicActivity.adapter
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.pickerVideoButton)
            .setOnClickListener { confirmSelection() }

        requestStoragePermission()
        showAds(findViewById<FrameLayout>(ViewIds.adContainer))
    }

    private fun requestStoragePermission() {
        XXPermissions.with(this)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    showPermissionEmptyView()
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant is treated the same as a denial, so the empty view is shown.
                    if (allGranted) loadMedia()
                    else showPermissionEmptyView()
                }
            })
    }

    private fun loadMedia() {
        MediaUtils.queryImages(this, object : MediaUtils.MediaCallback {
            override fun onMediaLoaded(media: ArrayList<MediaModel>) {
                // Hides the empty view's message or loading state before the grid is filled.
                findViewById<QMUIEmptyView>(ViewIds.emptyView).hide()
                adapter.setItems(media)
                // If the query returns an empty list, itemCount is 0 and the empty image is shown
                // in place of the grid.
                findViewById<ImageView>(ViewIds.emptyImage).visibility =
                    if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            }
        })
    }

    private fun showPermissionEmptyView() {
        findViewById<QMUIEmptyView>(ViewIds.emptyView)
            .show(
                false,
                "未授予权限，无法访问媒体库！",
                null,
                "打开权限",
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = Intent().apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                        // Set after launching settings so that onResume can tell this return apart
                        // from ordinary resumes.
                        pendingSettingsReturn = true
                    }
                }
            )
    }

    override fun onMediaSelected(media: MediaModel?) {
        selectedMedia = media
        findViewById<ImageButton>(ViewIds.pickerVideoButton).visibility =
            if (media != null) View.VISIBLE else View.GONE
    }

    private fun confirmSelection() {
        // Forwards the path as it is, which may be null; the confirm button only becomes visible
        // after a non-null selection.
        PicStickersActivity.start(this, selectedMedia?.path)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the app settings screen opened by the empty view's button
        if (pendingSettingsReturn) {
            // Cleared before checking, so a second resume does not query the media again.
            pendingSettingsReturn = false
            if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // Shows the loading state while the query runs; loadMedia hides it when results
                // arrive.
                findViewById<QMUIEmptyView>(ViewIds.emptyView).show(true)
                loadMedia()
            }
        }
    }
}
