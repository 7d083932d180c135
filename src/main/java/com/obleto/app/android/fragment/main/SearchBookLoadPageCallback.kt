/*
 * Turns a paged book-list response into the loader callbacks. On success it passes the request's
 * page and the response list, which is null when data is null. On error it runs the base handling,
 * then actionError with that page.
 */
package com.obleto.app.android.fragment.main

import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.net.SimpleHttpCallback

class SearchBookLoadPageCallback(private val actionSuccess: (Int, List<Any?>?) -> Unit, private val page: Int, private val actionError: (Int, String?) -> Unit) :
    SimpleHttpCallback<LzyResponse<PageDto<BookDto>>>(false) {
    override fun onCallSuccess(response: LzyResponse<PageDto<BookDto>>) {
        actionSuccess.invoke(page, response.data?.list)
    }

    override fun onCallError(error: String?) {
        super.onCallError(error)
        actionError.invoke(page, error)
    }
}
