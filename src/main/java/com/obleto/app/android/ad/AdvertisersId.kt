/*
 * Registers the provider ids that AdvertisersAd resolves; only "0" is mapped, to SjmAdvertisersAd.
 */
package com.obleto.app.android.ad

import com.obleto.app.android.ad.sjm.SjmAdvertisersAd
import kotlin.reflect.KClass

enum class AdvertisersId(public val id: String, public val advertisersClass: KClass<out AdvertisersAd>) {

    sjm("0", SjmAdvertisersAd::class);

}
