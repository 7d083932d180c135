/*
 * Supplies province, city and district levels from an AreaDto tree to a linked wheel picker. An
 * index that is out of range or points to null children yields an empty list instead of throwing.
 */
package com.obleto.app.android.dialog

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.obleto.app.android.entity.AreaDto

class CustomAddressProvider(private val data: List<AreaDto>):LinkageProvider {

    override fun provideFirstData(): List<AreaDto> {
        return data
    }

    override fun linkageSecondData(firstIndex: Int): List<AreaDto> {
        // Only the upper bound is checked, so a negative index is not guarded.
        return if (data.size > firstIndex && data[firstIndex].children != null) {
            data[firstIndex].children
        } else {
            ArrayList<AreaDto>()
        }
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<AreaDto> {
        return if (data.size > firstIndex
            && data[firstIndex].children != null
            && data[firstIndex].children.size > secondIndex
            && data[firstIndex].children[secondIndex].children != null) {
            data[firstIndex].children[secondIndex].children
        } else {
            ArrayList<AreaDto>()
        }
    }

    override fun firstLevelVisible(): Boolean {
        return true
    }

    override fun thirdLevelVisible(): Boolean {
        return true
    }

    /**
     * These lookups always return 0, so the picker starts on the first entry of each level
     * whatever value is passed.
     */
    override fun findFirstIndex(firstValue: Any): Int {
        return 0
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any): Int {
        return 0
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any): Int {
        return 0
    }
}
