/*
 * Shows a list of cache categories with their sizes and lets the user clear one after confirming
 * in a dialog. initView fills the list from the fixed entries in cacheList and starts scanCache,
 * which writes measured sizes back into those same adapter items. cleanCache runs the deletion for
 * the chosen type, then calls scanCache again so the rows show the new sizes. Both flows register
 * their subscriptions through addDisposable.
 */
package com.obleto.app.android.activity.my

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.adapter.CacheListAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.MessageInfoDialog
import com.obleto.app.android.entity.CacheInfo
import com.obleto.app.android.util.CacheDataManager
import com.obleto.app.android.util.RxThreadUtils
import com.obleto.app.android.util.cache.ProxyVideoCacheManager
import io.reactivex.Observable

class CacheListActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_cache_list

    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.recyclerView)
    }

    private lateinit var mAdapter: CacheListAdapter

    /**
     * All four entries start at size 0. scanCache reports only the other, image and video types,
     * so the audio row keeps the 0 set here.
     */
    private val cacheList:List<CacheInfo> by lazy {
        listOf(
            CacheInfo(
                Constants.CacheType.video,
                "视频数据",
                "视频指在云籍app中播放书籍视频产生的文件",
                0
                ),
            CacheInfo(
                Constants.CacheType.audio,
                "音频数据",
                "音频指在云籍app中听书籍产生的文件",
                0
                ),
            CacheInfo(
                Constants.CacheType.image,
                "图片数据",
                "图片指在云籍app中书籍封面、用户头像、系统图片等图片文件",
                0
                ),
            CacheInfo(
                Constants.CacheType.other,
                "其他数据",
                "其他数据包括系统运行所需的离线文件、资源等，这部分数据无法清理",
                0
                )
            )
    }


    override fun initView(savedInstanceState: Bundle?) {
        setActivityTitle("清除缓存")
        recyclerView.layoutManager= LinearLayoutManager(this)
        mAdapter= CacheListAdapter(cacheList)
        recyclerView.adapter = mAdapter
        // A tap on the row and a tap on any of its child views both open the same confirmation
        // through cleanCache.
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.getItem(i)?.also {
                cleanCache(it)
            }
        }
        mAdapter.setOnItemChildClickListener { _, _, i ->
            mAdapter.getItem(i)?.also {
                cleanCache(it)
            }
        }
        scanCache()
    }

    private fun cleanCache(info: CacheInfo) {
        // The dialog's "cancel" button carries the confirm label and runs the cleanup
        MessageInfoDialog.Builder(this)
            .content("确定要清理缓存吗")
            .cancleText("确认")
            .cancleClick {
                showLoadingDialog()
                // The deletion runs only when the observable is subscribed, not while the dialog
                // is being built.
                val observable=Observable.create<Boolean> {
                    it.onNext(
                        when(info.type){
                            // For the other type, the video cache directory and the Glide photo
                            // cache directory are passed to CacheDataManager along with the
                            // activity.
                            Constants.CacheType.other->
                                CacheDataManager.cleanOtherCache(this, listOf(ProxyVideoCacheManager.getCacheFaile(ObleToApplication.getContext()),Glide.getPhotoCacheDir(ObleToApplication.getContext())))
                            Constants.CacheType.image->
                                CacheDataManager.deleteDir(Glide.getPhotoCacheDir(ObleToApplication.getContext()))
                            Constants.CacheType.video->
                                CacheDataManager.deleteDir(ProxyVideoCacheManager.getCacheFaile(ObleToApplication.getContext()))
                            else -> {
                                true
                            }
                        }
                    )
                }.compose(RxThreadUtils.observableToMain())
                val disposable=observable.subscribe({
                    hideLoadingDialog()
                    Toaster.show("清除成功")
                    // Rescanning after a cleanup replaces the sizes shown for other, image and
                    // video with freshly measured values.
                    scanCache()
                },{
                    hideLoadingDialog()
                    Toaster.show("清除失败")
                })
                addDisposable(disposable)
            }
            .okText("取消")
            .build().show()
    }

    fun scanCache() {
        // Each source emits one pair of type and byte size, then completes. merge forwards the
        // pairs in the order they finish, so rows may update in any order.
        val observable= Observable.merge(
            Observable.create<Pair<Int, Long>> {
                it.onNext(Pair(Constants.CacheType.other,
                    CacheDataManager.getOtherCacheSize(this, listOf(ProxyVideoCacheManager.getCacheFaile(ObleToApplication.getContext()),Glide.getPhotoCacheDir(ObleToApplication.getContext()))))
                )
                it.onComplete()
            },
            Observable.create<Pair<Int, Long>> {
                it.onNext(Pair(Constants.CacheType.image,
                    CacheDataManager.getFolderSize(Glide.getPhotoCacheDir(ObleToApplication.getContext())))
                )
                it.onComplete()
            },
            Observable.create<Pair<Int, Long>> {
                it.onNext(Pair(Constants.CacheType.video,
                    CacheDataManager.getFolderSize(ProxyVideoCacheManager.getCacheFaile(ObleToApplication.getContext())))
                )
                it.onComplete()
            }
        ).compose(RxThreadUtils.observableToMain())
        val disposable=observable.subscribe({
            // Rows are matched by type rather than by position. For example, the pair (image,
            // 2048) reaches the third entry at index 2, sets its size to 2048 and refreshes only
            // that row. The loop stops at the first match.
            for ((i,c) in mAdapter.data.withIndex()){
                if(it.first==c.type){
                    c.size=it.second
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        },{
            // scan errors are ignored
        })
        // The scan subscription is registered with the base activity, the same way the cleanup
        // subscription is.
        addDisposable(disposable)
    }




}
