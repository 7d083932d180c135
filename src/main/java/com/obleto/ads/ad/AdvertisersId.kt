/*
 * Lists the registered ad providers in the order invokeAll visits them, each with a string id and
 * its implementing class.
 */
package com.obleto.ads.ad

import com.obleto.ads.ad.csj.CSJAdvertisersAd
import com.obleto.ads.ad.zj.ZjAdvertisersAd

import kotlin.reflect.KClass

enum class AdvertisersId(val id: String, val advertisersClass: KClass<out AdvertisersAd>) {
    ZJ("1", ZjAdvertisersAd::class),
    CSJ("2", CSJAdvertisersAd::class),
    ;
}
