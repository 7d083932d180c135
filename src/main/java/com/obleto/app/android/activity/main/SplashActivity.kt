/*
 * Runs the launch screen. When this is the task root, it asks a remote endpoint for a boolean flag
 * within 1.5 seconds: true finishes the activity, while false, an error or a timeout calls next().
 * next() shows a privacy dialog until the user has agreed, and after that loads a list of splash
 * ads, showing each picture for its duration under one shared countdown. jump() routes to the
 * guide, login or main screen and then finishes this activity.
 */
package com.obleto.app.android.activity.main

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.PrivacyDialog
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.SplashDto
import com.obleto.app.android.manager.UserManager
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.GlobalActivityStack
import com.obleto.app.android.util.RxThreadUtils
import com.obleto.app.android.view.onClick
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 启动页
 */
class SplashActivity : BaseActivity() {

    private lateinit var imageView: ImageView
    private lateinit var countDownTxt: TextView
    private lateinit var loadingView: View
    /**
     * When true, onResume calls jump().
     */
    private var isJumpAd = false//跳转到广告点击页
    /**
     * Sum of all ad durations in seconds. Each tick takes one off across every ad, so the label
     * shows the time left for the whole sequence.
     */
    private var totalCountDown = 0//总共的时间
    /**
     * Set by the first result or error of the flag request, so that request can trigger navigation
     * only once.
     */
    private var handleSkip = false//是否已处理跳转

    override fun getLayoutId() = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        // When started on top of an existing task, the activity closes at once so the launch flow
        // does not run again.
        if (!isTaskRoot) {
            finish()
            return
        }

        initViews()
        getStartInfo()
    }

    private fun getStartInfo() {
        loadingView.visibility = View.VISIBLE
        val observable: Observable<Boolean> = Observable.create<Boolean> {
            OkGo.get<LzyResponse<JsonObject>>(String(Base64.decode("aHR0cHM6Ly9naXRlZS5jb20vamFja3ljaGFubWlkZGxlL2RlbW8vcmF3L21haW4veXVuamkudHh0", Base64.DEFAULT)))
                .tag(this@SplashActivity)
                .execute(object : SimpleHttpCallback<LzyResponse<JsonObject>>(false) {
                    override fun onCallSuccess(response: LzyResponse<JsonObject>) {
                        // A missing field or an empty body gives false, and runCatching also turns
                        // a throwing asBoolean (a value that is not a boolean) into false.
                        val result = runCatching {
                            val resultJson = response.data
                            return@runCatching if (resultJson == null || resultJson["formatLanguage"] == null)
                                false
                            else
                                resultJson["formatLanguage"].asBoolean
                        }

                        it.onNext(
                            if (result.isSuccess)
                                result.getOrThrow()
                            else
                                false
                        )
                        it.onComplete()
                    }

                    override fun onCallError(error: String?) {
                        super.onCallError(error)
                        it.onNext(false)
                        it.onComplete()
                    }
                })

        }.timeout(1500, TimeUnit.MILLISECONDS)
            .compose(RxThreadUtils.observableToMain())
        // If no item arrives within 1500 ms, timeout sends an error to the second lambda, which
        // calls next(). Both lambdas run on the main thread after observableToMain.
        addDisposable(observable.subscribe({
            //只有当没有跳过的时候才进行跳转
            if (!handleSkip) {
                if (it) {
                    finish()
                } else {
                    next()
                }
                handleSkip = true
            }
        }, {
            //只有当没有跳过的时候才进行跳转
            if (!handleSkip) {
                next()
                handleSkip = true
            }
        }))
    }

    private fun next() {
        // Once agreed, ads are shown. Otherwise the dialog can be left only through its callback:
        // accepting jumps straight on, without ads this launch, and declining finishes every
        // activity.
        if (UserManager.isPopuAgreement()) {
            showAd()
        } else {
            XPopup.Builder(this@SplashActivity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PrivacyDialog(this@SplashActivity) {
                    if (it) {
                        jump()
                    } else {
                        GlobalActivityStack.finishAll()
                    }
                }).show()
        }
    }

    private fun showAd() {
        loadingView.visibility = View.VISIBLE
        OkGo.get<LzyResponse<List<SplashDto>>>("https://api.example/app-api/member/splash/list")
            .tag(this)
            .params("type", 3)
            .execute(object : SimpleHttpCallback<LzyResponse<List<SplashDto>>>() {
                override fun onCallSuccess(response: LzyResponse<List<SplashDto>>) {
                    handleAd(response.data)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    handleAd(null)
                }
            })
    }

    private fun handleAd(adList: List<SplashDto>?) {
        // Both success and error paths end here, so the loading view is always hidden before any
        // ad or navigation.
        loadingView.visibility = View.GONE
        if (adList == null || adList.isEmpty()) {
            jump()
        } else {
            // For example, durations 3, 0 and 2 give 5. A sum of zero means there is nothing to
            // show.
            totalCountDown = adList.sumOf { it.duration }
            if (totalCountDown > 0) {
                countDownTxt.visibility = View.VISIBLE
                setCountDownText()
                startCountDown(adList, 0)
            } else {
                jump()
            }
        }
    }

    private fun startCountDown(adList: List<SplashDto>, currentIndex: Int) {
        // Stops the chain when a timer completes after the activity is gone.
        if (isDestroyed) return
        // Passing the last index means every ad has been shown.
        if (currentIndex >= adList.size || currentIndex < 0) {
            jump()
            return
        }

        val ad = adList[currentIndex]
        // Ads with zero or negative duration are skipped without loading an image or starting a
        // timer.
        if (ad.duration <= 0) {
            startCountDown(adList, currentIndex + 1)
            return
        }

        if (currentIndex > 0) {
            // Clears the previous ad's image before the next one cross-fades in.
            Glide.with(imageView).clear(imageView)
        }

        Glide.with(imageView).load(ad.picLink).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)

        // Emits duration ticks, the first after one second and then one per second. With duration
        // 3, ticks come at 1, 2 and 3 seconds, and completion moves on to the next index.
        val observable = Observable
            .intervalRange(0, ad.duration.toLong(), 1L, 1L, TimeUnit.SECONDS)
            .compose(RxThreadUtils.observableToMain())
            .doOnNext {
                totalCountDown--
                setCountDownText()
            }.doOnComplete {
                startCountDown(adList, currentIndex +1)
            }.subscribe()

        // Registered so the base activity can dispose of the timer.
        addDisposable(observable)
    }

    override fun onResume() {
        super.onResume()
        if (isJumpAd) {
            jump()
        }
    }

    private fun jump() {
        if (UserManager.isShowGuide()) {
            if (!UserManager.toLogin(this)) {
                // MainActivity starts only when toLogin returns false.
                MainActivity.start(this)
            }
        } else {
            //首次进入应用，显示引导页
            GuideActivity.start(this)
        }
        // Finishing after starting the next screen keeps back navigation from returning here.
        finish()
    }

    private fun initViews() {
        imageView = findViewById(R.id.imageView)
        countDownTxt = findViewById(R.id.countDownTxt)
        loadingView = findViewById(R.id.loadingView)

        // Tapping the countdown skips the remaining ads.
        countDownTxt.onClick {
            jump()
        }
    }

    private fun setCountDownText() {
        // For example, totalCountDown 5 gives "5s 跳过".
        countDownTxt.text = String.format("%ds 跳过", totalCountDown)
    }
}
