/*
 * Groups general helpers in one singleton object. Date text is converted between patterns using
 * the four shared SimpleDateFormat fields. Numeric text is parsed leniently, falling back to zero.
 * Fee settings become labelled display rows, and strings are masked or shortened for display. The
 * clipboard, Android ID and connectivity helpers use ObleToApplication.context, while the HTML,
 * dialer and map-navigation helpers take a caller's Context. Most helpers catch exceptions and
 * return a default such as "", 0, false, null or the input; generateFee, getBigDecimal and
 * getAge(Date) let failures propagate to the caller.
 */
package com.obleto.app.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat

import com.lxj.xpopup.XPopup
import com.obleto.app.android.ObleToApplication
import com.obleto.app.android.R
import com.obleto.app.android.entity.FeeConfigDto
import com.obleto.app.android.view.CommonKt.scaleFormat

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
* 常用方法快捷类
*/
object Common {
    /**
     * Shared, reassignable format instances. Every caller that passes one, plus compareDate's
     * default and getAge, works on the same object, and the locale is fixed when the object is
     * first loaded. sdf carries date and time; the three yymmdd variants differ only in their
     * separator.
     */
    var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault())
    var yymmdd = SimpleDateFormat("yyyy/MM/dd",Locale.getDefault())
    var yymmdd2 = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
    var yymmdd3 = SimpleDateFormat("yyyy.MM.dd",Locale.getDefault())

    //保留一位小数
    private val decimal_format_1dp = DecimalFormat("#.#")


    /**
     *  将格式化日期转换为另一种格式，转换失败时返回原文
     */
    fun parseFormat(date:String?, paramFormat:SimpleDateFormat,targetFormat:SimpleDateFormat):String?{
        // Null or empty input yields "" rather than null, so this overload never actually returns
        // null.
        if (date.isNullOrEmpty()) return ""
        var s = try {
            // DateFormat.parse reads from the start of the text and may ignore trailing
            // characters. A null parse result returns the input as is, and a parse exception ends
            // in the fallback below, so unparsable text comes back unchanged.
            targetFormat.format(paramFormat.parse(date)?:return date)
        }catch (e:Exception){
            null
        }
        return if (s.isNullOrEmpty()) date else s
    }

    /**
     *  将毫秒数转换为指定格式字符
     */
    fun parseFormat(time:Long,targetFormat:SimpleDateFormat):String?{
        // The long is epoch milliseconds, rendered in the time zone of targetFormat; a formatting
        // failure falls through to "" below.
        var s = try {
            targetFormat.format(Date(time))

        }catch (e:Exception){
            null
        }
        return if (s.isNullOrEmpty()) "" else s
    }

    /**
     * 判断开始日期是否早于结束日期，解析失败时返回false
     */
    fun compareDate(start: String?, end: String?, format: SimpleDateFormat = yymmdd3):Boolean{
        // Null or unparsable input throws inside the try and ends as false. Equal dates also give
        // false, because only a strictly earlier start counts.
        return try {
            val startTime = format.parse(start)
            val endTime = format.parse(end)
            return startTime.compareTo(endTime) < 0
        } catch (e: Throwable) {
            false
        }
    }




    /**
     *  将格式化日期转换为Calendar
     */
    public fun parseFormat(date:String?, paramFormat:SimpleDateFormat):Calendar?{
        // Null or empty text gives null instead of a Calendar.
        if (date.isNullOrEmpty()) return null
        var c = try {
            val parse = paramFormat.parse(date)
            // This return leaves the function directly with the filled Calendar, so c below is
            // only reached, as null, after an exception.
            return parse?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it
                calendar
            }
        }catch (e:Exception){
            null
        }
        return c
    }

    fun TextView.formatHtml(value:String?){
        // Empty values clear the view; anything else is rendered through formatHtml(context,
        // value).
        setText(if (value.isNullOrEmpty()) "" else formatHtml(context,value))
    }


    fun formatHtml(context: Context, value: String?): Spanned {
        return if (value.isNullOrEmpty()) {
            // Empty input still yields a Spanned, built from a single-space string, so callers
            // never receive null.
            ComplexSpannableStringUtils.getBuilder(" ").create()
        } else {
            // Compact mode uses single line breaks between block elements, no image getter is
            // supplied, and custom tags are passed to HtmlTagHandler with the name "newSpan".
            HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT, null, HtmlTagHandler("newSpan", context))
        }
    }

    /**
     * Same behaviour as formatHtml(context, value), offered as an extension on nullable strings.
     */
    fun String?.formatHtml(context: Context): Spanned {
        return if (this.isNullOrEmpty()) {
            ComplexSpannableStringUtils.getBuilder(" ").create()
        } else {
            HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT, null, HtmlTagHandler("newSpan", context))
        }
    }



    /**
     * 日期天数补足两位数字
     */
    @JvmName("parseTwoOf")
    fun parseTwo(value: Int): String = value.parseTwo()

    fun Int.parseTwo():String{
        // Pads single digits only: 7 gives "07", 12 stays "12".
        return if (this<=9) "0$this" else "$this"
    }






    /**
     * Returns the fallback for null or "", otherwise the receiver unchanged.
     */
    @JvmStatic
    fun String?.parseEmpty(empty:String = ""):String?{
        return if (this.isNullOrEmpty()) empty else this
    }

    /**
     * Adds the elvis so callers get a non-null String type even though the extension is declared
     * nullable.
     */
    @JvmName("parseEmptyOf")
    fun parseEmpty(value: String?, empty: String = ""): String = value.parseEmpty(empty) ?: empty

    fun String?.parseScale(scale: Int): String? {
        return parseEmpty("0")
    }






    /**
     * Builds display rows in a fixed order: service fee, its rate (percent only), platform fee,
     * its rate (percent only), then a total. The total appears only when at least one config is
     * non-null. numberText must be numeric, because BigDecimal throws NumberFormatException on
     * empty or invalid text and nothing here catches it.
     */
    fun generateFee(appFeeRate: FeeConfigDto?, platformFeeRate: FeeConfigDto?,numberText:String): ArrayList<Pair<String, String>> {
        var result = ArrayList<Pair<String,String>>()
        var sumFee:BigDecimal? = null
        val bigDecimal100 = BigDecimal("100")
        var serverFee:BigDecimal? = null
        //服务费
        appFeeRate?.let {
            if (appFeeRate.unit == "%") {
                // The percentage is first divided by 100 and kept to two decimals, then multiplied
                // by the amount and rounded HALF_UP to cents. For example, "250" with premium 3
                // gives 0.03 × 250 = 7.50.
                serverFee = BigDecimal(numberText).multiply(BigDecimal(appFeeRate.premium).divide(bigDecimal100,2, RoundingMode.HALF_UP)).setScale(2,RoundingMode.HALF_UP)
                serverFee?. let {
                    val str = "\uFFE5${it.scaleFormat(2)}"
                    result.add(Pair("服务费",str))
                }
                result.add(Pair("费率",String.format("%s%s",appFeeRate.premium,appFeeRate.unit)))
            } else {
                // For non-percent units the premium is a fixed amount, converted to yuan by
                // getBigDecimal and rounded to cents.
                serverFee = it.getBigDecimal().setScale(2,RoundingMode.HALF_UP)
                serverFee?. let {
                    val str = String.format("¥%s",it.scaleFormat(2))
                    result.add(Pair("服务费",str))
                }
            }
            // Seeds the running total with the service fee; it stays null when appFeeRate is null.
            sumFee = serverFee
        }
        //服务费

        //平台手续费
        var platformFee:BigDecimal? = null
        platformFeeRate?.let {
            if (platformFeeRate.unit == "%") {
                platformFee = BigDecimal(numberText).multiply(BigDecimal(platformFeeRate.premium).divide(bigDecimal100,2, RoundingMode.HALF_UP)).setScale(2,RoundingMode.HALF_UP)
                platformFee?. let {
                    val str = "\uFFE5${it.scaleFormat(2)}"
                    result.add(Pair("平台手续费",str))
                }
                result.add(Pair("平台费率",String.format("%s%s",platformFeeRate.premium,platformFeeRate.unit)))
            } else {
                platformFee = it.getBigDecimal().setScale(2,RoundingMode.HALF_UP)
                platformFee?. let {
                    val str = String.format("¥%s",it.scaleFormat(2))
                    result.add(Pair("平台手续费",str))
                }

            }
            // Adds the platform fee to any service fee, or starts the total with it when
            // appFeeRate was null.
            if (sumFee != null)
            {
                sumFee = sumFee?.add(platformFee)
            }
            else
            {
                sumFee = platformFee
            }

        }
        //平台手续费

        //合计
        sumFee?.let {
            // For example, a service fee of 7.50 plus a platform fee of 1.00 produces a total row
            // of 8.50.
            val str = String.format("\uFFE5%s",it.scaleFormat(2))
            result.add(Pair("总计",str))
        }
        //合计
        return result
    }

    /**
     * Converts the premium to yuan. "元" returns it as is, "角" multiplies by 0.1 and "分" by 0.01,
     * so 50 分 becomes 0.50. Any other unit, "%" included, returns the raw premium. A null config
     * or empty premium gives zero, while non-numeric premium text throws.
     */
    fun FeeConfigDto?.getBigDecimal(): BigDecimal {
        if (this == null) return BigDecimal("0")
        val premium: String = if (this.premium.isNullOrEmpty()) {
            return BigDecimal("0")
        } else {
            this.premium ?: return BigDecimal("0")
        }
        var bigDecimal = BigDecimal(premium)
        when (this.unit) {
            "元" -> return bigDecimal
            "角" -> {
                bigDecimal = bigDecimal.multiply(BigDecimal("0.1"))
            }
            "分" -> {
                bigDecimal = bigDecimal.multiply(BigDecimal("0.01"))
            }
        }
        return bigDecimal
    }


    @JvmName("getValueOf")
    fun getValue(value: FeeConfigDto?): String = value.getValue()

    fun FeeConfigDto?.getValue(): String {
        // A null config or empty premium still produces the scaleFormat(2) rendering of zero.
        return getBigDecimal().scaleFormat(2)

    }

    fun String?.parseInt(): Int {
        return try {
            // Goes through Float, then floors. "3.9" gives 3 and "-1.5" gives -2, null or invalid
            // text gives 0, and large values lose precision in the Float step.
            Math.floor(parseFloat().toDouble()).toInt()
        } catch (e: Exception) {
            0
        }
    }

    @JvmName("parseLongOf")
    fun parseLong(value: String?): Long = value.parseLong()

    fun String?.parseLong(): Long {
        var result = 0L
        try {
            if (this != null)
            {
                // Parses as Double and truncates toward zero. "3.9" gives 3 and "-1.5" gives -1,
                // unlike parseInt, which floors.
                result = this.toDouble().toLong()
            }
        } catch (e: Exception) {
        }
        return result
    }



    @JvmName("parseFloatOf")
    fun parseFloat(value: String?): Float = value.parseFloat()

    fun String?.parseFloat():Float{
        // Null or unparsable text leaves the 0f default in place.
        var result = 0f
        try {
            if (this != null)
            {
                result = this.toFloat()
            }

        }catch (e:Exception){
        }
        return result
    }

    @JvmName("parseDoubleOf")
    fun parseDouble(value: String?): Double = value.parseDouble()

    fun String?.parseDouble(): Double {
        // Null or unparsable text leaves the 0.0 default in place.
        var result = 0.0
        try {
            if (this != null)
            {
                result = this.toDouble()
            }
        } catch (e: Exception) {

        }
        return result
    }


    fun getAge(birthDay: String?): Int {
        try {
            // Expects yyyy-MM-dd text; null or unparsable input throws inside the try and returns
            // 0.
            return getAge(yymmdd2.parse(birthDay))
        }catch (e:Exception){
            return 0
        }
    }

    /**
     * Returns whole years: the year difference, less one when this year's birthday month and day
     * have not yet come. For example, someone born on the 15th of a month is still one year
     * younger on the 14th of that month. Calendar months are zero-based, but only their relative
     * order matters here.
     */
    fun getAge(birthDay: Date?): Int {
        val cal = Calendar.getInstance()
        if (cal.time.before(birthDay)) { //出生日期晚于当前时间，无法计算
            return 0
        }
        val yearNow = cal.get(Calendar.YEAR) //当前年份
        val monthNow = cal.get(Calendar.MONTH) //当前月份
        val dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH) //当前日期
        cal.time = birthDay
        val yearBirth = cal.get(Calendar.YEAR)
        val monthBirth = cal.get(Calendar.MONTH)
        val dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH)
        var age = yearNow - yearBirth //计算整岁数
        // The month is checked first; the day breaks the tie only within the birthday month.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) { //当前日期在生日之前，年龄减一
                    age--
                }
            } else {
                //当前月份在生日之前，年龄减一
                age--
            }
        }
        return age
    }

    @JvmStatic
    fun getExposureTimeString(exposure_time:Long):String{
        if (exposure_time > 100000000L) {
            val a = (exposure_time * 1.0) / 1e9
            return decimal_format_1dp.format(a) + "s"
        } else {
            val a = (exposure_time * 1.0) / 1e9
            // Values at or below 0.1 s become the nearest reciprocal with a leading space. For
            // example, 8,000,000 ns gives a = 0.008, and 125 + 0.5 truncates to " 1/125s". Zero
            // gives infinity, which toInt clamps to Int.MAX_VALUE.
            val b = (1.0 / a + 0.5).toInt()
            return " 1/" + b + "s"
        }
    }


    //判断是否为闰年
    private fun isLeap(year:Int):Boolean {
        // Gregorian rule: 2000 is a leap year, while 1900 is not, because it is divisible by 100
        // but not by 400.
        return year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0;
    }
    //获取某个月的天数
    fun getDays(year:Int, month:Int):Int {
        var days:Int = 0;
        // Months are 1 to 12, unlike the zero-based Calendar.MONTH; any other value returns 0.
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> days = 31;
            4, 6, 9, 11 -> days = 30;
            2 -> days = if (isLeap(year)) 29 else 28
        }
        return days;
    }



    /**
     * 隐藏手机号的中间四位
     * @param str 手机号
     * @return 比如：138****0000
     */
    fun settingphone(str:String?):String? {
        if (str.isNullOrEmpty()) return ""
        return if (!TextUtils.isEmpty(str)) {
            // Masks every run of eleven consecutive digits, keeping the first three and last four.
            // For example, "12345678901" becomes "123****8901". Text without such a run is
            // returned unchanged.
            str?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        } else str
    }


    /**
     * 复制到剪贴板
     */
    fun copy(copyUrl:String?){
        // Null or empty text leaves the clipboard untouched.
        if (TextUtils.isEmpty(copyUrl)){
            return
        }
        // 复制到剪贴板
        val clipboardManager: ClipboardManager =  ObleToApplication.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "messageContent" is only the clip's descriptive label; the copied text is copyUrl.
        val mClipData = ClipData.newPlainText("messageContent", copyUrl)
        clipboardManager.setPrimaryClip(mClipData)

    }

    /**
     * 拨打电话
     */
    fun call(context:Context,phone:String?){
        if (TextUtils.isEmpty(phone)){
            return
        }
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone
            // permission is required.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            // Required so the dialer can be started from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures, such as having no dialer app, are logged and otherwise ignored.
            e.printStackTrace()
        }
    }

    //获取手机Android ID
    fun getAndroidId() : String {
        // Reads the device's Android ID through the application's content resolver.
        return Settings.Secure.getString(ObleToApplication.context.contentResolver, Settings.Secure.ANDROID_ID)
    }



    /**
     * Accepts only digit strings; null, empty, signed or decimal input returns "0". The result is
     * truncated, not rounded: 12345 becomes "1.2万" and 10500 becomes "1万". Values of 100000000 and
     * above use 亿, and passing isChinese = false switches the units to "w" and "b".
     */
    fun formatBigNum(num:String?,isChinese:Boolean = true):String?{
        var result = num ?: return "0"
        if (result.isEmpty()) {
            return "0"
        }
        try {
            val numbertoString = StringBuffer()
            if (! TextUtils.isDigitsOnly(result)) {
                return "0"
            }
            var scaled: String? = ""
            var unitStr: String? = ""
            val oneThousand = BigDecimal("1000")
            val tenThousand = BigDecimal("10000")
            val oneHundredMillion = BigDecimal("100000000")
            val number = BigDecimal(result)
            // Taken together, this condition is just number < 10000. Such values are printed
            // unchanged.
            if (number.compareTo(oneThousand) == -1 || number.compareTo(oneThousand) == 0 || number.compareTo(tenThousand) == -1) { //<10000直接输出
                numbertoString.append(number.toString())
            } else if (number.compareTo(tenThousand) == 0 || number.compareTo(tenThousand) == 1 && number.compareTo(oneHundredMillion) == -1) {
                //<100000000 输出x.x万
                scaled = number.divide(tenThousand).toString()
                unitStr = if (isChinese) "万" else "w"
            } else if (number.compareTo(oneHundredMillion) == 0 || number
                    .compareTo(oneHundredMillion) == 1) {
                //>=100000000 输出x.x亿
                scaled = number.divide(oneHundredMillion).toString()
                unitStr = if (isChinese) "亿" else"b"
            }
            if ("" != scaled) {
                // scaled is non-empty here only when one of the scaling branches ran, so the
                // non-null assertion holds.
                val point = scaled!!.indexOf(".")
                if (point == -1) { //没有小数直接输出，加单位
                    numbertoString.append(scaled).append(unitStr)
                } else {
                    // Keeps only the first decimal digit, dropping it when that digit is 0.
                    val pointNum01 = scaled.substring(point + 1, point + 2)
                    if ("0" != pointNum01) {
                        //第一位小数不为0，输出一位小数
                        numbertoString.append(scaled.substring(0, point + 2)).append(unitStr)
                    } else {
                        //第一位小数为0，输出整数
                        numbertoString.append(scaled.substring(0, point)).append(unitStr)
                    }
                }
            }
            return if (numbertoString.length == 0) "0" else numbertoString.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // An unexpected exception returns the original text instead of "0".
            return result
        }

    }
    fun formatBigNum(num:Int,isChinese:Boolean = true):String?{
        // Negative numbers contain "-", fail the digit check and become "0".
        return formatBigNum(num.toString(),isChinese)
    }


    /**
     * Replaces the characters in [begin, end) with one asterisk each. For example, "abcdef" with 1
     * and 4 gives "a***ef". Because end must be below the length, the last character is never
     * masked, and any out-of-range or empty range returns the content unchanged.
     */
    fun getStarString(content:String,begin:Int,end:Int):String{
        var stars = ""
        var data = content
        if (begin >= content.length || begin < 0)
            return data
        if (end >= content.length || end < 0)
            return data
        if (begin >= end)
            return data
        for (i in begin until end)
            stars += "*"
        data = data.substring(0, begin)!! + stars!! + data.substring(end,data.length)
        return data
    }


    fun getStarString2(content:String,frontNum:Int,endNum:Int):String{
        // Uses one asterisk per hidden character.
        return getStarString2(content,frontNum,endNum,null)
    }

    /**
     * Keeps frontNum leading and endNum trailing characters. For example, "abcdefgh" with 2 and 3
     * gives "ab***fgh". The guards require at least one character between the two kept parts.
     */
    fun getStarString2(content:String,frontNum:Int,endNum:Int,foceStar:String?):String{
        var data = content

        if (TextUtils.isEmpty(content)) {
            return data
        }
        // 判断起始位置不能大于等于总的字符串的长度
        if (frontNum >= data.length || frontNum < 0)
            return data
        if (endNum >= data.length || endNum < 0)
            return data
        if (frontNum + endNum >= data.length)
            return data



        // A non-empty foceStar replaces the whole middle whatever its length, so "abcdefgh" with
        // 2, 3 and "****" gives "ab****fgh".
        var star:String? = foceStar
        // 需要截取的长度
        if(TextUtils.isEmpty(foceStar)){
            val stars = data.length - frontNum - endNum

            star = ""
            for (i in 0 until stars){
                star += "*"
            }
        }

        // 截取前面已*处理的字符串
        data = data.substring(0, frontNum) + star!! + data.substring(data.length - endNum, data.length)

        return data
    }

    //判断网络是否连接
    fun isNetworkConnected(): Boolean {
        val manager: ConnectivityManager =  ObleToApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var netInfo: NetworkInfo? =  manager.activeNetworkInfo
        // Returns false when there is no active network at all.
        return netInfo != null && netInfo.isConnected
    }



    /**
     * 选择地图应用进行导航
     */
    fun showMoreDaohang(context:Context,latitude:Double,longitude: Double) {
        // Shows a bottom list of three map apps from string resources; the selected position
        // indexes that array in the same order.
        val popupBuilder = XPopup.Builder(context)
        val strings = arrayOf<String>(
                context.getString(R.string.gaode_map), context.getString(R.string.tencent_map), context.getString(R.string.baidu_map))
        popupBuilder.asBottomList(null, strings
        ) { position, text ->
            when (position) {
                 // The first entry checks that its package is installed, then opens a navigation
                 // URI built from the given latitude and longitude.
                 0 -> run {
                    //高德地图导航(起点我的位置，终点指定位置)
                    if (isAvilible(context, "com.autonavi.minimap")) {

                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.addCategory("android.intent.category.DEFAULT")
                        intent.data = Uri.parse(
                                "androidamap://navi?sourceApplication=" + context.getString(R.string.app_name) + "" +
                                        "&poiname=我的目的地" + "&lat=" + latitude + "&lon=" + longitude + "&dev=1" + "&style=2")
                        context.startActivity(intent)

                    } else {
                        Toast.makeText(context, context.getString(R.string.not_installed_gaode_map), Toast.LENGTH_LONG).show()
                    }
                }
                // The second entry does not check a package name; it checks that some activity
                // resolves the URI, and shows a toast otherwise.
                1 -> run {
                    //腾讯 (起点和终点都是指定位置)
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse(
                            "qqmap://map/routeplan?type=drive&" +
                                    "to=" + "我的目的地" + "&tocoord=" + latitude + "," + longitude
                    )
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(context, context.getString(R.string.not_installed_tenxun_map), Toast.LENGTH_LONG).show()
                    }
                }
                // The third entry parses an intent: URI that names its target package; a
                // URISyntaxException is logged instead of starting anything.
                2 -> run {
                    //百度 (起点为我的位置，终点为指定位置)
                    if (isAvilible(context, "com.baidu.BaiduMap")) {
                        try {
                            val intent = Intent.getIntent(
                                    ("intent://map/direction?destination=latlng:" + latitude + ","
                                            + longitude + "|name:我的目的地" +
                                            "&mode=driving&" +
                                            "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end")
                            )
                            context.startActivity(intent)
                        } catch (e: URISyntaxException) {
                            Log.e("intent", e.message!!)
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.not_installed_baidu_map), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }.show()
    }


    /**
     * 检测地图应用是否安装
     */
    private fun isAvilible(context: Context, packagename: String): Boolean {
        // Returns true only when the package manager knows the package; NameNotFoundException
        // leaves info null. On Android 11 and later, the answer also depends on package visibility
        // granted to this app.
        var info: PackageInfo? = null
        try {
            info = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
        } catch (e:PackageManager.NameNotFoundException) {

        }
        return info != null
    }


    @JvmStatic
    fun isNewVersion(version:String?,newVersion:String?):Boolean{
        if (version.isNullOrEmpty()) return true
        if (newVersion.isNullOrEmpty()) return false
        return compareVersion(version,newVersion) < 0
    }

    /**
     * 比较版本号大小
     */
    private fun compareVersion(version1:String,version2:String): Int
    {
        // Identical strings short-cut to equal before any splitting.
        if (version1.equals(version2)) {
            return 0;
        }
        try {
            // Splits on literal dots and compares each segment as an integer, so "1.10" is higher
            // than "1.9".
            val version1Array: Array<String> = version1.split(".").toTypedArray()
            val version2Array: Array<String> = version2.split(".").toTypedArray()
            var index = 0
            // 获取最小长度值
            val minLen: Int = Math.min(version1Array.size, version2Array.size)
            var diff: Int = 0
            // 循环判断每位的大小
            while (index < minLen
                    && (version1Array[index].toInt() - version2Array[index].toInt())
                            .also { diff = it } == 0
            ) {
                index++
            }
            return if (diff != 0) {
                if (diff > 0) 1 else -1
            } else {
                // 如果位数不一致，比较多余位数
                for (i in index until version1Array.size) {
                    if (version1Array[i].toInt() > 0) {
                        return 1
                    }
                }
                for (i in index until version2Array.size) {
                    if (version2Array[i].toInt() > 0) {
                        return -1
                    }
                }
                0
            }
        } catch (e:Exception) {
        }
        // A non-numeric segment such as "2-beta" throws NumberFormatException and lands here as
        // equal, so isNewVersion returns false.
        return 0
    }
}
