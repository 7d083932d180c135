/*
 * Opens through start(), which puts url, title and content as extras. setupArguments reads them
 * back before initView builds the WebView in code, adds it to webLayout and loads either an
 * address or HTML. The back button first walks the page history, and the WebView is destroyed
 * along with the activity.
 */
package com.obleto.app.android.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.view.CommonKt

/** Shows a web page: a url, or an HTML text (agreements, notices) given as content or url. */
class BrowserActivity : BaseActivity() {

    companion object {
        fun start(context: Context, url: String? = null, title: String? = null, content: String? = null) {
            context.startActivity(Intent(context, BrowserActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                putExtra("content", content)
            })
        }
    }

    private var url: String? = null
    private var pageTitle: String? = null
    private var content: String? = null
    lateinit var webView: WebView

    override fun getLayoutId() = R.layout.activity_browser

    override fun setupArguments(args: Bundle?) {
        url = args?.getString("url")
        pageTitle = args?.getString("title")
        content = args?.getString("content")
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle(pageTitle ?: "")
        webView = WebView(this)
        // JavaScript is on so pages can run scripts. The plain WebViewClient keeps link navigation
        // inside this WebView instead of handing it to another app.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        findViewById<FrameLayout>(R.id.webLayout).addView(webView)
        // Agreement links pass the protocol's value as url or as content: an address opens as a page,
        // other text shows as HTML.
        val page = content ?: url
        // content takes precedence over url, and isValidUrl is false for null. Text that is not an
        // address goes through getHtmlData and loads as HTML. An empty content string still wins
        // over url and loads nothing.
        if (URLUtil.isValidUrl(page)) {
            webView.loadUrl(page!!)
        } else if (!page.isNullOrEmpty()) {
            // With no base URL the HTML loads as about:blank, so relative links inside it do not
            // resolve.
            webView.loadDataWithBaseURL(null, CommonKt.getHtmlData(page), "text/html", "utf-8", null)
        }
    }

    override fun onBackBtnClick() {
        if (webView.canGoBack()) webView.goBack() else super.onBackBtnClick()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
