/*
 * Builds a list popup anchored to a view through chained setters and returns it for the caller to
 * show. build turns the items into display strings and attaches icons. A selection is mapped back
 * to the original item by its index.
 */
package com.obleto.app.android.dialog

import android.view.View
import com.github.gzuliyujiang.wheelview.contract.TextProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.obleto.app.android.R

class AttachListDialog<T> {

    /**
     * Must be set through contentList before build, since reading an unset lateinit property
     * throws.
     */
    lateinit var list: List<T>
    var imageRes: List<Int>? = null
    var imageUrls: List<String>? = null
    var offsetX = 0

    var popupPosition : PopupPosition = PopupPosition.Left
    private val attachView: View
    var onItemClick: ((Int, T) -> Unit)? = null

    fun contentList(list: List<T>): AttachListDialog<T> {
        this.list = list
        return this
    }

    fun imageRes(image: List<Int>?): AttachListDialog<T> {
        this.imageRes = image
        return this
    }

    fun imageUrls(image: List<String>?): AttachListDialog<T> {
        this.imageUrls = image
        return this
    }

    fun offsetX(offsetX: Int): AttachListDialog<T> {
        this.offsetX = offsetX
        return this
    }

    fun popupPosition(popupPosition: PopupPosition): AttachListDialog<T>{
        this.popupPosition = popupPosition
        return this
    }

    fun onItemClick(onItemClick: (Int, T) -> Unit): AttachListDialog<T> {
        this.onItemClick = onItemClick
        return this
    }

    constructor(attachView: View) {
        this.attachView = attachView
    }

    fun build(): CustomAttachListPopupView{
        // TextProvider items show provideText(); any other item shows its toString().
        var list1 = list.map {
            if(it is TextProvider){
                return@map it.provideText()
            }else{
                return@map it.toString()
            }
        }
        val view = CustomAttachListPopupView(attachView.context)
        view.bindLayout(R.layout.dialog_attach_pop)
        // Resource icons win; URLs are used only when imageRes is null.
        if(imageRes != null){
            view.setStringData(list1,imageRes!!)
        }else{
            view.setStringDataUrl(list1,imageUrls)
        }
        // The index is used on the original list, so the callback gets the typed item rather than
        // its label.
        view.setOnSelectListener{ index, str ->
            onItemClick?.invoke(index, list[index])
        }
        // Anchored at attachView, with no dimmed background and a height cap of 30% of the screen.
        XPopup.Builder(attachView.context)
            .maxHeight((0.3f * XPopupUtils.getScreenHeight(attachView.context)).toInt())
            .hasShadowBg(false)
            .atView(attachView)
            .isLightStatusBar(true)
            .popupPosition(popupPosition)
            .asCustom(view)
        // build does not show the popup; the caller shows the returned view.
        return view
    }


}
