/*
 * Shows the signed-in user's avatar, nickname and signature, and lets the user replace the avatar.
 * Tapping the avatar opens an album picker, the first picked file is uploaded as multipart, and
 * the returned URL is sent in a user update. On success an avatar change event is posted and the
 * page reloads. fetchPageInfo draws from UserManager's current data right away, then draws again
 * when saveAndGet calls back. onResume calls it, so edits made in the nickname and brief screens
 * show on return.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.toast.Toaster
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.UserAvatarChangeEvent
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.messenger.ActivityMessenger
import com.obleto.app.android.util.paramEx
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.CommonKt
import com.obleto.app.android.view.onClick

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * 描述：个人信息
 */
class MyInfoActivity : BaseActivity() {
    private val layoutId = R.layout.activity_my_info

    override fun getLayoutId() = layoutId
    private val briefBtn by lazy {
        findViewById<LinearLayout>(R.id.briefBtn)
    }

    private val briefTxt by lazy {
        findViewById<TextView>(R.id.briefTxt)
    }

    private val nickNameBtn by lazy {
        findViewById<LinearLayout>(R.id.nickNameBtn)
    }

    private val nickNameTxt by lazy {
        findViewById<TextView>(R.id.nickNameTxt)
    }

    private val userAvatarView by lazy {
        findViewById<ImageView>(R.id.userAvatarView)
    }
    private val avatarView by lazy {
        findViewById<View>(R.id.avatarView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("个人信息")
        briefBtn.onClick {
            ActivityMessenger.startActivity(this, EditBriefIntroActivity::class)
        }
        nickNameBtn.onClick {
            ActivityMessenger.startActivity(this, EditNicknameActivity::class)
        }
        // Only the first picked item is used. An empty pick returns before the loading dialog
        // opens, so nothing is left showing.
        avatarView.onClick {
            CommonKt.albumPick(this) {
                if (it.isEmpty()) {
                    return@albumPick
                }
                val file = File(it[0].path)
                showLoadingDialog()
                OkGo.post<LzyResponse<String>>("https://app.reader.example/app-api/infra/file/upload")
                    .isMultipart(true)
                    .params("file", file)
                    .params("path", file.name)
                    .tag(this@MyInfoActivity)
                    .execute(object : SimpleHttpCallback<LzyResponse<String>>(false) {
                        // A null or empty URL counts as a failed upload and closes the dialog
                        // here. Otherwise the dialog stays open until updateUser's callback closes
                        // it.
                        override fun onCallSuccess(response: LzyResponse<String>) {
                            if (response.data.isNullOrEmpty()) {
                                hideLoadingDialog()
                                Toaster.show("上传图片失败")
                            } else {
                                updateUser(response.data)
                            }
                        }

                        override fun uploadProgress(progress: Progress?) {
                            super.uploadProgress(progress)
                        }

                        // Calls super before hiding the dialog and toasting, so the error text is
                        // shown after the base class's own handling.
                        override fun onCallError(error: String?) {
                            super.onCallError(error)
                            hideLoadingDialog()
                            Toaster.show("上传图片失败：$error")
                        }
                    })

            }
        }
    }

    /**
     * Expects the loading dialog opened by the upload to still be showing, since both outcomes
     * here hide it. A failed update only hides the dialog and shows no toast from this code.
     */
    fun updateUser(avatar: String) {
        OkGo.put<LzyResponse<Any?>>("https://app.reader.example/app-api/member/user/update")
            .paramEx(mapOf("avatar" to avatar))
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<Any?>>() {
                override fun onCallSuccess(response: LzyResponse<Any?>) {
                    hideLoadingDialog()
                    Toaster.show("修改成功")
                    // Lets other screens refresh their avatar. It is posted before fetchPageInfo,
                    // so listeners may read user data that saveAndGet has not refreshed yet.
                    EventBus.getDefault().post(UserAvatarChangeEvent())
                    fetchPageInfo()
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    hideLoadingDialog()
                }
            })
    }

    /**
     * Empty fields fall back through Common.parseEmpty. The signature gets a prompt text, and the
     * avatar gets the default image resource.
     */
    private fun loadUserInfo() {
        val userInfo = UserManager.userInfo()
        userAvatarView.showImage(userInfo.avatar, R.mipmap.ic_user_default_icon)
        nickNameTxt.text = Common.parseEmpty(userInfo.nickname)
        briefTxt.text = Common.parseEmpty(userInfo.mark, "在这里留下你的个性签名吧~")
    }


    override fun fetchPageInfo() {
        loadUserInfo()
        // The callback redraws once saveAndGet finishes, so the screen first shows the data held
        // locally and then the refreshed result.
        UserManager.saveAndGet(this, UserManager.userInfo()) {
            loadUserInfo()
        }
    }

    /**
     * Runs on every return to this screen, including the one after the upload flow's own
     * fetchPageInfo.
     */
    override fun onResume() {
        super.onResume()
        fetchPageInfo()
    }

}
