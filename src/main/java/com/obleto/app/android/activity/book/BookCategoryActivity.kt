/*
 * Gives the base activity its layout resource and does no view setup of its own in initView.
 */
package com.obleto.app.android.activity.book

import android.os.Bundle
import com.obleto.app.android.R
import com.obleto.app.android.base.BaseActivity

class BookCategoryActivity : BaseActivity() {

    override fun getLayoutId(): Int =
        R.layout.activity_book_category

    override fun initView(savedInstanceState: Bundle?) {

    }

}
