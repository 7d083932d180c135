/*
 * Shows one page of a guide. newInstance packs a position, an image URL and an end flag into the
 * arguments, and setupArguments reads them back under the same keys. initView then loads the image
 * and, only on the end page, shows a button that ends the tutorial through GuideActivity.
 */
package com.obleto.app.android.fragment.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.allen.library.SuperButton
import com.obleto.app.android.R
import com.obleto.app.android.activity.main.GuideActivity
import com.obleto.app.android.base.BaseFragment
import com.obleto.app.android.util.showImage
import com.obleto.app.android.view.onClick

class ScreenSlideFragment : BaseFragment(){
    private lateinit var imgview: ImageView
    private lateinit var goIn: SuperButton

    private var position:Int = 0

    private var imageUrl:String? = null

    private var isEndPosition:Boolean = false

    /**
     * Must run before imgview or goIn is touched, since both are lateinit and would throw if read
     * unassigned.
     */
    private fun initViews(view: android.view.View){
        imgview = view.findViewById(R.id.imgview)
        goIn = view.findViewById(R.id.goIn)
    }

    override fun initView(view: android.view.View) {
        super.initView(view)
        initViews(view)
        when(position){
            0->{
            }
        }
        // The URL may be null, for example when the fragment was built without a "url" argument.
        imgview.showImage(imageUrl,R.drawable.start_image)

        // The button appears only on the last page; on other pages it is set to GONE, so it takes
        // no layout space.
        if (isEndPosition){
            goIn.visibility = View.VISIBLE
            goIn.onClick {
                // When the host is not a GuideActivity, the click does nothing.
                if (activity is GuideActivity) {
                    (activity as GuideActivity).endTutorial()
                }
            }
        }else{
            goIn.visibility = View.GONE
        }
    }



    companion object  {
        /**
         * The keys "position", "url" and "isEnd" must match the ones read in setupArguments.
         */
        fun newInstance(position: Int,url:String?,isEnd:Boolean): ScreenSlideFragment {
            val fragment = ScreenSlideFragment()
            val args = Bundle()
            args.putInt("position",position)
            args.putString("url",url)
            args.putBoolean("isEnd",isEnd)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupArguments(args: Bundle?) {
        // If the arguments or keys are missing, the values fall back to 0, null and false, so the
        // page shows without the end button.
        position = args?.getInt("position",0)?:0
        imageUrl = args?.getString("url")
        isEndPosition = args?.getBoolean("isEnd",false)?: false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide
    }
}
