/*
 * Implements IAdService with init and initCSJ bodies that perform no work.
 */
package com.obleto.ads.service

import android.content.Context

import com.obleto.common.service.IAdService

class AdService : IAdService {
    override fun init(context: Context?) {
    }

    override fun initCSJ(context: Context) {
    }

}
