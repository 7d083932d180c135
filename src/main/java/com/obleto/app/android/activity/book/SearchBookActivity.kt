/*
 * Shows a book search screen with four category tabs, each a SearchBookFragment built from its tab
 * index and the optional category id. The search button hands the typed text to
 * searchTextLiveData, which the activity exposes through OnSearchListListener.getSearchLiveData.
 * The id must be set in setupArguments before initView runs, because each fragment receives its
 * value only at creation.
 */
package com.obleto.app.android.activity.book

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.allen.library.SuperButton
import com.xw.repo.XEditText
import com.obleto.app.android.R
import com.obleto.app.android.adapter.SimpleFragmentPagerAdapter
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.entity.OnSearchListListener
import com.obleto.app.android.fragment.main.SearchBookFragment
import com.obleto.app.android.util.RxLiveData
import com.obleto.app.android.util.createAndBind
import net.lucode.hackware.magicindicator.MagicIndicator

class SearchBookActivity : BaseActivity(),
    OnSearchListListener {

    companion object {
        /**
         * The "id" extra is left out when categoryId is null, so setupArguments then reads the
         * default 0 if a bundle exists.
         */
        fun start(context: Context, categoryId: Long? = null) {
            val intent = Intent(context, SearchBookActivity::class.java)
            if (categoryId != null) {
                intent.putExtra("id", categoryId)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_search_book

    private val viewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }
    private val magicIndicator by lazy { findViewById<MagicIndicator>(R.id.magicIndicator) }
    private val searchBtn by lazy { findViewById<SuperButton>(R.id.searchBtn) }
    private val editText by lazy { findViewById<XEditText>(R.id.editText) }

    private var id: Long? = null

    override fun initView(savedInstanceState: Bundle?) {
        val titles = listOf(
            "全部",
            "免费",
            "限免书籍",
            "VIP"
        )
        // Builds one fragment per title, passing the index 0 to 3 as its tab position. The title
        // text itself is not used here.
        val fs = titles.foldIndexed(arrayListOf<Fragment>()) { index: Int, l: ArrayList<Fragment>, _: String ->
            l.apply {
                add(SearchBookFragment.newInstance(index, id))
            }
        }

        val adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fs)
        viewPager.adapter = adapter
        // With four titles the limit is 4, so every tab page stays alive instead of being
        // recreated when swiped away.
        viewPager.offscreenPageLimit = titles.size
        magicIndicator.createAndBind(
            viewPager,
            titles,
            R.color.c_666666,
            R.color.c_666666,
            16f
        )

        searchBtn.setOnClickListener {
            searchTextLiveData.postData(editText.textEx)
        }
    }

    override fun setupArguments(bundle: Bundle?) {
        id = bundle?.getLong("id", 0)
    }

    /**
     * Initialized at construction, so it exists before any click can post to it.
     */
    private val searchTextLiveData = RxLiveData<String>()

    override fun getSearchLiveData(): RxLiveData<String> = searchTextLiveData
}
