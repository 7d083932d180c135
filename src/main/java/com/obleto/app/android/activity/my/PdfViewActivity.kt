/*
 * Shows a PDF from a URL passed in by the caller: the URL is downloaded to a local file, and that
 * file is shown in a vertical page viewer. The caller starts the screen through start, which
 * stores the URL and title as extras; setupArguments reads them back under the same keys. initView
 * shows a loading view and starts the download. On success, onSuccess swaps the loading view for
 * the viewer, and on failure an error view is shown. localFilePath is shared by the first download
 * and the download button, so the button reuses a file that is already stored.
 */
package com.obleto.app.android.activity.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.onClick
import es.voghdev.pdfviewpager.library.VerticalPdfViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter

class PdfViewActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_pdf_view

    private var pdfTitle: String? = null
    private var pdfUrl: String? = null
    private var localFilePath: String? = null

    private var adapter: PDFPagerAdapter? = null

    private val downloadBtn by lazy { findViewById<SuperButton>(R.id.downloadBtn) }
    private val pdfLayout by lazy { findViewById<FrameLayout>(R.id.pdfLayout) }

    private var remotePDFViewPager: VerticalPdfViewPager? = null

    /**
     * A null bundle leaves both values null, which gives an empty title and then the empty view.
     */
    override fun setupArguments(params: Bundle?) {
        pdfUrl = params?.getString("info")
        pdfTitle = params?.getString("title")
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle(pdfTitle ?: "")
        showLoadingView(pdfLayout)
        // A null or empty URL stops here, so no viewer is created and no download starts.
        if (pdfUrl.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        remotePDFViewPager = VerticalPdfViewPager(this)
        downloadBtn.onClick {
            // Download again with notification unless the file is already stored locally
            if (localFilePath.isNullOrEmpty()) {
                CommonKt.downloadFile(this, pdfUrl, true, {
                    Toaster.show("下载失败:$it")
                }) {
                    localFilePath = it.absolutePath
                    Toaster.show("下载成功:${it.absolutePath}")
                }
            } else {
                Toaster.show("下载成功:${localFilePath}")
            }
        }
        // Success here also sets localFilePath, so a later tap on the button only reports the
        // stored path instead of downloading again.
        CommonKt.downloadFile(this, pdfUrl, false, {
            onFailure(Exception(it))
        }) {
            localFilePath = it.absolutePath
            onSuccess(localFilePath)
        }
        downloadBtn.isEnabled = true
    }

    private fun onSuccess(destination: String?) {
        adapter = PDFPagerAdapter(this, destination)

        remotePDFViewPager?.adapter = adapter
        // Clearing the layout removes the loading view before the viewer is added at full size.
        pdfLayout.removeAllViews()
        remotePDFViewPager?.let {
            pdfLayout.addView(
                it, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        hideLoadingView()
    }

    private fun onFailure(e: Exception?) {
        showErrorView(e?.message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter only exists after a successful download, so the safe call skips closing when
        // loading failed or was skipped.
        adapter?.close()
    }

    companion object {

        fun start(context: Context, url: String, title: String) {
            Intent(context, PdfViewActivity::class.java).apply {
                // These keys must match the ones read in setupArguments.
                putExtra("info", url)
                putExtra("title", title)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
