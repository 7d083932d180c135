/*
 * Lists search results for one product type. The horizontal filter row picks the sort field, and
 * the host activity's search stream supplies the keyword. Every change calls fetchPageInfo, which
 * goes through a SearchBookRefreshListener that reads position, searchText, filterId and
 * categoryId from this fragment when it builds each request. EventBus BookLookCountChange events
 * update a matching row's view count in place without reloading.
 */
package com.obleto.app.android.fragment.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obleto.app.android.R
import com.obleto.app.android.activity.book.BookDetailActivity
import com.obleto.app.android.adapter.SearchBookAdapter
import com.obleto.app.android.adapter.SearchFilterAdapter
import com.obleto.app.android.base.BaseLazyLoadFragment
import com.obleto.app.android.entity.BookDto
import com.obleto.app.android.entity.BookLookCountChange
import com.obleto.app.android.entity.OnSearchListListener
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索结果目录列表页
 */
class SearchBookFragment : BaseLazyLoadFragment() {

    private lateinit var filterRecyclerView: RecyclerView
    private lateinit var recyclerView: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var searchFilterAdapter: SearchFilterAdapter
    private lateinit var mAdapter: SearchBookAdapter
    /**
     * Holds the "type" argument; the refresh listener sends position+1 as spuType, so 0 becomes
     * "1".
     */
    var position:Int = 0
    var searchText:String? = null
    /**
     * Starts as "all", which matches the first filter entry, and is sent as the sortField
     * parameter.
     */
    var filterId:String? = "all"
    /**
     * Stays null when no "id" argument was given; the listener sends it only while the search text
     * is empty.
     */
    var categoryId:Long? = null
    /**
     * Kept so a repeated initView or onDestroyView can drop the previous subscription.
     */
    private var searchDisposable: Disposable? = null

    private fun initViews(view: View){
        filterRecyclerView = view.findViewById(R.id.filterRecyclerView)
        recyclerView = view.findViewById(R.id.recyclerView)
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
    }


    override fun initView(view: View) {
        super.initView(view)
        initViews(view)
        filterRecyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        searchFilterAdapter = SearchFilterAdapter()
        filterRecyclerView.adapter = searchFilterAdapter
        // Marks the tapped entry as chosen first, then stores its key as filterId and reloads; a
        // null item returns without a reload.
        searchFilterAdapter.setOnItemClickListener { adapter, view, position ->
            searchFilterAdapter.putChoosePostion(position)
            val item = searchFilterAdapter.getItem(position) ?: return@setOnItemClickListener
            filterId = item.first
            fetchPageInfo()
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = SearchBookAdapter()
        recyclerView.adapter = mAdapter
        // Seeds the keyword with the current value, so a load before any emission still uses it.
        searchText = (activity as? OnSearchListListener)?.getSearchLiveData()?.value
        (activity as? OnSearchListListener)?.getSearchLiveData()?.observable?.subscribe(object :Observer<String> {
            override fun onSubscribe(d: Disposable) {
                // Disposes any earlier subscription before keeping the new one, so only one
                // observer drives reloads.
                searchDisposable?.dispose()
                searchDisposable = d
            }

            override fun onNext(t: String) {
                // Each new keyword replaces the old one and reloads from scratch.
                searchText = t
                fetchPageInfo()

            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)?: return@setOnItemClickListener
            BookDetailActivity.start(requireContext(),item)
        }
        // Each pair is (sortField value, label); "all" comes first to match the default filterId.
        searchFilterAdapter.setNewData(listOf(Pair("all","综合推荐"),Pair("createTime","新书排序"),Pair("browseCount","高阅读排序")))
        // The first access here creates the lazy delegate, which receives the refresh layout and
        // list.
        refreshLayoutDelegate.init(smartRefreshLayout,recyclerView)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_book
    }

    override fun onDestroyView() {
        // Stops search emissions from calling fetchPageInfo once the view is gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }


    /**
     * Created once per fragment instance and reused when the view is rebuilt.
     */
    private val refreshLayoutDelegate by lazy {
        SearchBookRefreshListener(this@SearchBookFragment)
    }


    override fun fetchPageInfo() {
        refreshLayoutDelegate.requestRefresh()
    }



    override fun isHaveEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookLookCountChange) {
        // Events without a book id or a count are ignored.
        if (event.bookId.isNullOrEmpty()){
            return
        }
        if (event.lookCount.isNullOrEmpty()){
            return
        }
        val list = mAdapter?.data
        if (!list.isNullOrEmpty()){
            // Updates only the first row whose id matches and notifies just that row, so the rest
            // of the list is not rebound.
            for (i in list.indices){
                if (list[i].id == event.bookId){
                    list[i].hotCount = event.lookCount
                    mAdapter?.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    override fun setupArguments(args: Bundle?) {
        position = args?.getInt("type",0)?:0
        // The default -1 maps back to null, so a missing "id" (which newInstance omits when
        // categoryId is null) means no category.
        categoryId = args?.getLong("id",-1)?.takeIf { it != -1L }
    }

    companion object {
        fun newInstance(position: Int,categoryId:Long?): SearchBookFragment {
            val args = Bundle()
            args.putInt("type",position)
            if (categoryId != null){
                // The key is omitted rather than stored as null, because a Bundle long cannot hold
                // null.
                args.putLong("id",categoryId)
            }
            val fragment = SearchBookFragment()
            fragment.arguments = args
            fragment.setInflateLazy(true)
            return fragment
        }
    }
}
