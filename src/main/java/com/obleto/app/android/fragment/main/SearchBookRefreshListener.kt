/*
 * Supplies the search loader for the shared refresh and load-more listener. Each loadPage call
 * reads the fragment's current keyword, type, filter and category, so every request reflects the
 * latest state. Results return through SearchBookLoadPageCallback with the page number attached.
 */
package com.obleto.app.android.fragment.main

import com.lzy.okgo.OkGo
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.util.SimpleOnRefreshLoadMoreListener
import com.obleto.app.android.util.Common.parseEmpty

class SearchBookRefreshListener(private val fragment:SearchBookFragment) : SimpleOnRefreshLoadMoreListener(false) {
    override fun loadPage(
        page: Int,
        actionSuccess: (Int, List<Any?>?) -> Unit,
        actionError: (Int, String?) -> Unit
    ) {
        // Pages hold 10 items. categoryId goes out only when the search text is empty, and spuType
        // is the fragment position plus one. Requests are tagged with this listener.
        OkGo.get<LzyResponse<PageDto<BookDto>>>("https://app.bookstore.example/app-api/product/spu/list-search")
            .params(mapOf(
                "pageNo" to page.toString(),
                "pageSize" to "10",
                "keyword" to parseEmpty(fragment?.searchText),
                "spuType" to (fragment.position+1).toString(),
                "categoryId" to if (fragment?.searchText.isNullOrEmpty()){
                    fragment?.categoryId?.toString()
                }else{
                    null
                },
                "sortField" to fragment?.filterId
            ))
            .tag(this)
            .execute(  SearchBookLoadPageCallback(actionSuccess, page, actionError))
    }

    /**
     * Runs the given block against the owning search fragment.
     */
    override fun invokeFragment(block: (BaseFragment) -> Unit) {
        block.invoke(fragment)
    }
}
