/*
 * Shows invoice headers in two layouts, company or personal, chosen by each item's type. Both
 * layouts share the edit icon, default tag and name, and only rows whose layout has detailTxt show
 * the duty paragraph.
 */
package com.obleto.app.android.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obleto.app.android.Constants
import com.obleto.app.android.R
import com.obleto.app.android.entity.VoiceHeaderDto
import com.obleto.app.android.util.Common.parseEmpty

class CommonInvoiceHeaderAdapter : BaseMultiItemQuickAdapter<VoiceHeaderDto, BaseViewHolder>(null) {

    init {
        addItemType(Constants.InvoiceType.company, R.layout.item_company_invoice_header)
        addItemType(Constants.InvoiceType.personal, R.layout.item_person_invoice_header)

    }

    override fun convert(helper: BaseViewHolder, item: VoiceHeaderDto) {
        // The default tag is shown when defaultFlag is 0 and is gone for any other value.
        helper.addOnClickListener(R.id.editImage)
            .setGone(R.id.defaultTag, item.defaultFlag == 0)
            .setText(R.id.nameTxt, item.name.parseEmpty())

        // only the company layout has a detail line
        helper.getView<TextView>(R.id.detailTxt)?.let {
            it.text = item.dutyParagraph.parseEmpty()
        }
    }
}
