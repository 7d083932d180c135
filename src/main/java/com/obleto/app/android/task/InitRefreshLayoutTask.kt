/*
 * Startup task that registers global creators on SmartRefreshLayout, so a refresh layout without
 * its own header or footer gets a ClassicsHeader and a ClassicsFooter.
 */
package com.obleto.app.android.task

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.obleto.task.Task

/**
 * 全局修改的刷新头和底部
 */
class InitRefreshLayoutTask : Task() {
    override fun run() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
            override fun createRefreshHeader(
                context: Context,
                layout: RefreshLayout
            ): RefreshHeader {
                // A new header is built on each call with the given context, so header views are
                // never shared between layouts.
                return ClassicsHeader(context)
            }
        })
        SmartRefreshLayout.setDefaultRefreshFooterCreator(object : DefaultRefreshFooterCreator {

            override fun createRefreshFooter(
                context: Context,
                layout: RefreshLayout
            ): RefreshFooter {
                // Likewise, a fresh ClassicsFooter is built on each call; both creators ignore the
                // layout argument.
                return ClassicsFooter(context)
            }

        })
    }
    override fun needWait(): Boolean {
        return true
    }
}
