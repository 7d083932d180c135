/*
 * Shows an about screen with the installed version name and four text buttons, each of which opens
 * a web page. Each button asks its Protocol entry for a URL through a callback and passes that
 * URL, with a fixed title, to BrowserActivity. The view fields are lazy, so each lookup runs on
 * first use in initView and relies on the layout from getLayoutId already being set.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.statistic.Protocol
import com.obleto.app.android.view.onClick

class AboutUsActivity : BaseActivity() {
    override fun getLayoutId(): Int =
        R.layout.activity_about_us
    private val privateBtn by lazy { findViewById<TextView>(R.id.privateBtn) }
    private val userAgBtn by lazy { findViewById<TextView>(R.id.userAgBtn) }
    private val zhizhaoBtn by lazy { findViewById<TextView>(R.id.zhizhaoBtn) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val versionNameTxt by lazy { findViewById<TextView>(R.id.versionNameTxt) }
    private val aboutUsBtn by lazy { findViewById<TextView>(R.id.aboutUsBtn) }

    override fun initView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.c_f8f8f8))
        // The version is read from the installed package, so it matches whatever build is installed.
        versionNameTxt.text = "当前版本 V%s".format(packageManager.getPackageInfo(packageName, 0).versionName)
        privateBtn.onClick {
            // The browser opens only when getProtocol calls back, and the callback's argument
            // becomes the URL; the other three buttons repeat this pattern.
            Protocol.privacyPolicy.getProtocol {
                BrowserActivity.start(this, title = "隐私政策", url = it)
            }
        }
        userAgBtn.onClick {
            Protocol.userAgreement.getProtocol {
                BrowserActivity.start(this, title = "用户手册", url = it)
            }
        }
        zhizhaoBtn.onClick {
            Protocol.zhiZhao.getProtocol {
                BrowserActivity.start(this, title = "执照信息", url = it)
            }
        }
        aboutUsBtn.onClick {
            Protocol.aboutUs.getProtocol {
                BrowserActivity.start(this, title = "关于云籍", url = it)
            }
        }
    }

}
