package com.obleto.app.android.dialog

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.obleto.app.android.activity.my.PdfViewActivity

/**
 * Opens an order receipt URL. PDF links go to PdfViewActivity; anything else opens in an XPopup
 * image viewer that is destroyed when dismissed.
 */
class OrderReceiptImageDialog {
    companion object {
        fun show(context: Context, url: String) {
            // The check ignores case, so "r.PDF" matches, but a URL with a query string after
            // ".pdf" falls through to the image viewer.
            if (url.endsWith(".pdf", true)) {
                PdfViewActivity.start(context, url, "发票")
                return
            }
            XPopup.Builder(context).isDestroyOnDismiss(true)
                    .asImageViewer(null, url, SmartGlideImageLoader())
                    .apply {
                        setBgColor(Color.parseColor("#33000000"))
                    }
                    .show()
        }
    }
}
