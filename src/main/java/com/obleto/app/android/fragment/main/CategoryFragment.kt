/*
 * Shows a two-pane category browser: a vertical list of top-level categories and a three-column
 * grid of the selected category's children. initView creates both adapters, shows a loading view
 * and requests the whole category list. A successful, non-empty reply fills the primary list and
 * sets currentIndex to 0. Every currentIndex assignment, from that reply or from a tap, runs one
 * observer that highlights the item, sets the header and loads its children.
 */
package com.obleto.app.android.fragment.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.obleto.app.android.R
import com.obleto.app.android.adapter.BookCategoryPrimaryAdapter
import com.obleto.app.android.adapter.BookCategorySecondaryAdapter
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.CategoryDto
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.util.Common
import com.obleto.app.android.util.UIStatusBarHelper
import com.obleto.app.android.view.bindAdapter
import kotlin.properties.Delegates

class CategoryFragment : BaseLazyLoadFragment() {
    private val primaryRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_primary)
    }
    private val secondaryRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_secondary)
    }
    private val headerTitleTxt by lazy {
        findViewById<TextView>(R.id.headerTitleTxt)
    }
    private val iv_bar_back by lazy {
        findViewById<View>(R.id.iv_bar_back)
    }
    private val tv_bar_title by lazy {
        findViewById<TextView>(R.id.tv_bar_title)
    }
    private val categoryLayout by lazy {
        findViewById<View>(R.id.categoryLayout)
    }
    private val toolbar by lazy {
        findViewById<View>(R.id.toolbar)
    }

    private lateinit var primaryAdapter: BookCategoryPrimaryAdapter
    private lateinit var secondaryAdapter: BookCategorySecondaryAdapter

    /**
     * Delegates.observable runs this after every assignment, even one that repeats the old value.
     * It reads both adapters, so it must not fire before initView creates them. A null item gives
     * a null name and null children.
     */
    private var currentIndex by Delegates.observable(0) { _, _, new ->
        val item = primaryAdapter.getItem(new)
        primaryAdapter.putCurrent(new)
        headerTitleTxt.text = Common.parseEmpty(item?.name)
        secondaryAdapter.setNewData(item?.children)
    }

    companion object {
        fun newInstance(): CategoryFragment {
            return CategoryFragment().apply { setInflateLazy(true) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_category
    }

    override fun initView(view: View) {
        super.initView(view)
        UIStatusBarHelper.setStatusBarPaddingAndHeight(toolbar)
        iv_bar_back.visibility = View.GONE
        tv_bar_title.setText("书籍分类")
        headerTitleTxt.text = ""
        primaryAdapter = BookCategoryPrimaryAdapter()
        secondaryAdapter = BookCategorySecondaryAdapter()
        // A tap only reassigns currentIndex, so the observer handles highlighting, the header and
        // the grid.
        primaryAdapter.setOnItemClickListener { adapter, view, position ->
            currentIndex = position
        }
        primaryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        primaryRecyclerView.adapter = primaryAdapter
        secondaryRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        secondaryRecyclerView.bindAdapter(secondaryAdapter)
        // The loading view covers categoryLayout until fetchPageInfo's callback either hides it or
        // swaps in an empty or error view.
        showLoadingView(categoryLayout)
        fetchPageInfo()
    }

    override fun fetchPageInfo() {
        // Tagging the request with this fragment groups it under the fragment in OkGo, which can
        // cancel requests by tag.
        OkGo.get<LzyResponse<List<CategoryDto>>>("https://api.sample.example/app-api/product/category/list-all")
            .tag(this)
            .execute(object : SimpleHttpCallback<LzyResponse<List<CategoryDto>>>(false) {

                override fun onCallSuccess(response: LzyResponse<List<CategoryDto>>) {
                    // A null or empty list shows the empty view and leaves both adapters unfilled.
                    if (response.data.isNullOrEmpty()) {
                        showEmptyView()
                    } else {
                        primaryAdapter.setNewData(response.data)
                        // This is assigned after setNewData so the observer reads the new list. It
                        // fires even when the index was already 0.
                        currentIndex = 0
                        hideLoadingView()
                    }
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    showErrorView(error)
                }
            })
    }

    /**
     * The lazy view fields above resolve through this. They throw NullPointerException if read
     * while rootView is null.
     */
    private fun <T : View> findViewById(id: Int): T {
        return rootView!!.findViewById(id)
    }
}
