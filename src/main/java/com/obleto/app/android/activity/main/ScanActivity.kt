/*
 * Runs a camera barcode and QR scanner and returns the decoded text to the caller. start either
 * launches the scanner directly or, when given a callback, adds a headless GhostFragment that
 * launches it for a result and passes the returned "info" string to the callback. When a scan
 * contains "code=", only the text after it is kept. Non-empty text is then set as the result and
 * the activity finishes.
 */
package com.obleto.app.android.activity.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.zxing.Result
import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.obleto.app.android.R
import com.obleto.app.android.util.UIStatusBarHelper
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.messenger.GhostFragment

class ScanActivity : CaptureActivity() {

    companion object {
        fun start(context: Activity, action: ((url: String) -> Unit)? = null) {
            val intent = Intent(context, ScanActivity::class.java)
            if (action != null) {
                // Each call increments the shared ActivityMessenger.sRequestCode to get a new
                // request code. When the result arrives, the callback runs only if the extra is a
                // String, and the fragment then removes itself; commitAllowingStateLoss lets both
                // transactions go through even after state has been saved.
                val fragment = GhostFragment().run {
                    init(++ActivityMessenger.sRequestCode, intent) { argIntent ->
                        argIntent?.getSerializableExtra("info").let {
                            if (it is String) action(it)
                        }
                        context.fragmentManager.beginTransaction().remove(this)
                            .commitAllowingStateLoss()
                    }
                    this
                }
                context.fragmentManager.beginTransaction()
                    .add(fragment, GhostFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
                return
            }
            context.startActivity(intent)
        }
    }

    private val codePre = "code="

    override fun getLayoutId() = R.layout.activity_scan_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View?>(R.id.toolbar)?.also {
            UIStatusBarHelper.setStatusBarHeightWithPadding(it)
        }
        UIStatusBarHelper.translucent(this)
        UIStatusBarHelper.setStatusBarDarkMode(this)
        findViewById<View?>(R.id.iv_bar_back)?.setOnClickListener {
            finish()
        }
    }

    /**
     * Recognition is limited to an area sized by ratio 0.8 instead of the full frame, accepts
     * every format in ALL_HINTS, and also tries vertical and colour-inverted codes.
     */
    override fun initCameraScan() {
        super.initCameraScan()
        // 初始化解码配置
        val decodeConfig = DecodeConfig()
        decodeConfig.setHints(DecodeFormatManager.ALL_HINTS)
            .setSupportVerticalCode(true)//是否支持识别竖直放置的条形码
            .setSupportLuminanceInvert(true)//是否支持识别反色码(黑白反色的二维码)
            .setAreaRectRatio(0.8f)//设置识别区域比例
            .setFullAreaScan(false)//设置是否全区域识别
        getCameraScan()
            .setPlayBeep(true)//设置是否开启音效
            .setVibrate(true)//设置是否开启震动
            .setNeedAutoZoom(true)//远距离二维码识别优化：适当缩放
            .setNeedTouchZoom(true)//触摸屏幕：焦距变化
            .setDarkLightLux(45f)//暗亮的lux阈值
            .setBrightLightLux(100f)//亮亮的lux阈值
            .setOnScanResultCallback(this)
            .setAnalyzer(MultiFormatAnalyzer(decodeConfig))//设置图片分析器
            .setAnalyzeImage(true)//设置是否启动图像识别
    }

    /**
     * Null or empty text is ignored, so no result is set and the scanner stays open.
     */
    private fun onScanResult(txt: String?) {
        if (!txt.isNullOrEmpty()) {
            Intent().apply {
                putExtra("info", txt)
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    /**
     * Keeps only what follows the first "code=", so "id?code=A12" becomes "A12", while text
     * without the marker passes through unchanged; the base class's return value is passed on.
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        var txt = result?.text
        if (!txt.isNullOrEmpty() && txt.contains(codePre)) {
            txt = txt.substring(txt.indexOf(codePre) + codePre.length)
        }
        onScanResult(txt)
        return super.onScanResultCallback(result)
    }

    override fun onScanResultFailure() {

    }
}
