/*
 * Runs the real-name identity verification screen, where the user picks front and back ID photos
 * from the album, enters a name and ID number, accepts the service agreement and submits. On start
 * it loads the agreement link and any existing verification record, and that record fills the form
 * and sets the submit button by audit status. Submitting uploads each photo that is not yet on the
 * server, then posts the returned URLs with the form text. The topFile and bottomFile pairs hold
 * each photo's path or URL, so a retry can skip a photo that already uploaded.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.allen.library.SuperButton
import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.xw.repo.XEditText
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.BrowserActivity
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.RealnameDto
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.ComplexSpannableStringUtils
import com.obleto.app.android.util.NoRefCopySpan
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.Common.parseEmpty
import com.obleto.app.android.util.safeGet
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.onClick
import java.io.File

class RealNameActivity : BaseActivity() {

    private val okBtn by lazy { findViewById<SuperButton>(R.id.okBtn) }
    private val agreementCheckBox by lazy { findViewById<CheckBox>(R.id.agreementCheckBox) }
    internal val codeEt by lazy { findViewById<XEditText>(R.id.codeEt) }
    internal val nameEt by lazy { findViewById<XEditText>(R.id.nameEt) }
    private val bottomImage by lazy { findViewById<ImageView>(R.id.bottomImage) }
    private val topImage by lazy { findViewById<ImageView>(R.id.topImage) }

    /**
     * First is a local path or a server URL, and second is true once it is a server URL. These
     * stay null until a photo is picked, and images shown by loadPageInfo are not stored here.
     */
    var topFile: Pair<String, Boolean>? = null
    var bottomFile: Pair<String, Boolean>? = null
    /**
     * Agreement URL from templateShow, which the agreement link opens in BrowserActivity. It stays
     * null until that request succeeds.
     */
    private var protocol: String? = null
    private var realNameInfo: RealnameDto? = null

    override fun getLayoutId(): Int =
        R.layout.activity_real_name

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("实名认证")

        topImage.onClick {
            CommonKt.albumPick(this) {
                val file = it.safeGet(0)
                if (file != null) {
                    // A newly picked image replaces any uploaded URL and resets the flag to false,
                    // so the next submit uploads it again.
                    topFile = file.path to false
                    topImage.showImage(topFile?.first)
                }
            }
        }

        bottomImage.onClick {
            CommonKt.albumPick(this) {
                val file = it.safeGet(0)
                if (file != null) {
                    bottomFile = file.path to false
                    bottomImage.showImage(bottomFile?.first)
                }
            }
        }

        agreementCheckBox.apply {
            // Without a movement method the click span on the checkbox text would not react to
            // taps.
            movementMethod = LinkMovementMethod()
            text = ComplexSpannableStringUtils.getBuilder("我已阅读并同意")
                .append("《服务协议及隐私条款》")
                .setClickSpan(
                    NoRefCopySpan(
                        false,
                        //span的颜色
                        ContextCompat.getColor(this@RealNameActivity, R.color.c_666666),
                    ) {
                        //span的点击事件
                        val url = protocol.parseEmpty()
                        BrowserActivity.start(
                            this@RealNameActivity,
                            title = "服务协议及隐私条款",
                            url = url
                        )
                    }
                )
                .create()
        }

        okBtn.onClick {
            // Checks run in this order: agreement, front photo, back photo, name, ID number. The
            // first that fails shows a toast and stops the submit.
            if (!agreementCheckBox.isChecked) {
                Toaster.show("请阅读并同意《服务协议及隐私条款》")
                return@onClick
            }

            // The local copy shadows the field, and the upload callbacks below write the field
            // through this.
            val topFile = topFile ?: run {
                Toaster.show("请上传身份证正面照")
                return@onClick
            }

            val bottomFile = bottomFile ?: run {
                Toaster.show("请上传身份证反面照")
                return@onClick
            }

            val name = nameEt.textEx
            if (name.isNullOrEmpty()) {
                Toaster.show("请输入真实姓名")
                return@onClick
            }

            val code = codeEt.textEx
            if (code.isNullOrEmpty()) {
                Toaster.show("请输入身份证号码")
                return@onClick
            }

            // The dialog is shown once here and hidden on final success, on the submit error, or
            // on any upload failure inside uploadFile.
            showLoadingDialog()
            // The uploads are chained, so the back photo uploads only after the front URL comes
            // back. Each URL is saved with the flag true, so if the back upload fails the next tap
            // passes the front URL straight through.
            uploadFile(topFile) { topUrl ->
                this.topFile = topUrl to true
                uploadFile(bottomFile) { bottomUrl ->
                    this.bottomFile = bottomUrl to true
                    // The text fields are read again here, after both uploads have finished,
                    // rather than reusing name and code.
                    OkGo.post<LzyResponse<String>>("https://api.example/app-api/member/realNameAuth/submit")
                        .paramEx(
                            mapOf(
                                "realName" to nameEt.textEx,
                                "idCardNo" to codeEt.textEx,
                                "idCardFrontImg" to topUrl,
                                "idCardBackImg" to bottomUrl
                            )
                        )
                        .tag(this)
                        .execute(object : SimpleHttpCallback<LzyResponse<String>>() {
                            override fun onCallSuccess(response: LzyResponse<String>) {
                                hideLoadingDialog()
                                Toaster.show("提交成功")
                                // The activity closes only after the submit request succeeds.
                                finish()
                            }

                            override fun onCallError(error: String?) {
                                super.onCallError(error)
                                hideLoadingDialog()
                            }

                        })
                }
            }
        }

        fetchPageInfo()
    }

    /**
     * When the flag is true, action runs at once on this thread with the stored URL. Otherwise the
     * file is sent as a multipart POST with its file name as path, and action runs only if the
     * response carries a non-empty URL.
     */
    fun uploadFile(file: Pair<String, Boolean>, action: (String) -> Unit) {
        if (file.second) {
            action.invoke(file.first)
        } else {
            val file1 = File(file.first)
            OkGo.post<LzyResponse<String>>("https://api.example/app-api/infra/file/upload")
                .isMultipart(true)
                .params("file", file1)
                .params("path", file1.name)
                .tag(this)
                .execute(object : SimpleHttpCallback<LzyResponse<String>>(false) {
                    override fun onCallSuccess(response: LzyResponse<String>) {
                        val data = response.data
                        // A null or empty URL counts as a failure: the dialog is hidden and action
                        // is never called, which ends the submit chain.
                        if (data.isNullOrEmpty()) {
                            hideLoadingDialog()
                            Toaster.show("上传图片失败")
                        } else {
                            action.invoke(response.data)
                        }
                    }

                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        hideLoadingDialog()
                        Toaster.show("上传图片失败：" + error)
                    }
                })
        }
    }

    /**
     * Both requests start at once with no ordering between them, so the agreement URL may arrive
     * before or after the record.
     */
    override fun fetchPageInfo() {
        loadConfigInfo()
        OkGo.get<LzyResponse<RealnameDto>>("https://api.example/app-api/member/realNameAuth/getInfo")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<RealnameDto>>() {
                override fun onCallSuccess(response: LzyResponse<RealnameDto>) {
                    realNameInfo = response.data
                    // A response with null data leaves the form and the button as they are.
                    realNameInfo?.let { loadPageInfo(it) }
                }
            })
    }

    private fun loadPageInfo(info: RealnameDto) {
        topImage.showImage(info.idCardFrontImg)
        bottomImage.showImage(info.idCardBackImg)
        nameEt.setText(info.realName)
        codeEt.setText(info.idCardNo)
        // Any other status leaves the button enabled with its layout text. Only reviewing and
        // success disable it.
        when (info.auditStatus) {
            Constants.AccountStatus.reviewing -> {
                okBtn.apply {
                    isEnabled = false
                    text = "审核中"
                }
            }
            Constants.AccountStatus.failure -> {
                okBtn.apply {
                    isEnabled = true
                    text = "审核失败 重新提交"
                }
            }
            Constants.AccountStatus.success -> {
                okBtn.apply {
                    isEnabled = false
                    text = "提交审核通过"
                }
            }
        }
    }

    private fun loadConfigInfo() {
        // In this cache mode OkGo can deliver a cached response before the network one, so
        // protocol may be set twice, and the later value wins.
        OkGo.get<LzyResponse<String>>("https://api.example/app-api/member/realNameAuth/templateShow")
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<String>>() {
                override fun onCallSuccess(response: LzyResponse<String>) {
                    protocol = response.data
                }
            })
    }

}
