/*
 * Gathers app-wide helpers in one singleton object. It converts integer amounts in hundredths to
 * decimal strings with BigDecimal, and checks runtime permissions through XXPermissions before it
 * opens an Album picker or starts an OkGo file download. It also writes bitmaps into the shared
 * Pictures collection, with one path below Android 10 and another from Android 10 on, and then
 * shows the result in a viewer. Downloads pass through permission stages in order: downloadFile,
 * then downloadFile2, then innerDownloadFile. The object's only mutable state is the per-view
 * click-time map used by isFastClick and the cached androidId.
 */
package com.obleto.app.android.view

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.obleto.app.android.base.BaseActivity
import com.obleto.app.android.dialog.LoadingDialog
import com.obleto.app.android.util.Common

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object CommonKt {

    // 合并多个List<T>
    fun <T> groupListOf(vararg elements: List<T>): List<T> {
        // Concatenates the lists in argument order and keeps duplicates, so [1,2] and [3,1] give
        // [1,2,3,1]; with no arguments the result is an empty list.
        return if (elements.isNotEmpty()) {
            elements.asList().flatten()
        } else {
            listOf()
        }
    }

    @JvmName("parseMoneyOf")
    fun parseMoney(value: Int?, isForceZero: Boolean = false): String = value.parseMoney(isForceZero)

    /**
     * Treats the Int as hundredths. Null and 0 both return "0", even when isForceZero is set. For
     * example, 1234 becomes 12.34, and 1200 becomes "12", or "12.00" when forced. toPlainString
     * keeps 1000 as "10" rather than the "1E+1" that stripTrailingZeros produces.
     */
    fun Int?.parseMoney(isForceZero: Boolean = false): String {
        return if (this == null || this == 0) {
            "0"
        } else {
            // Division by 100 always terminates, so divide needs no MathContext. Negative input
            // keeps its sign: -150 gives "-1.5".
            val t = BigDecimal(this.toString()).divide(yuanBigDecimal)
            val result = t.setScale(2, RoundingMode.HALF_UP)
            if (isForceZero) {
                twoDecimalFormat.format(result)
            } else {
                result.stripTrailingZeros().toPlainString()
            }
        }

    }

    /**
     * Returns zero for null or "". Any other text goes straight to the BigDecimal constructor,
     * which throws NumberFormatException for non-numeric input such as " ".
     */
    fun String?.parseBigDecimal(): BigDecimal {
        if (this == null || this.isEmpty()) {
            return BigDecimal("0")
        }
        return BigDecimal(this)
    }

    /**
     * Rounds half-up and then drops trailing zeros: 2.345 with scale 2 gives "2.35", and 2.50
     * gives "2.5". A null receiver passes null on to Common.parseEmpty.
     */
    fun BigDecimal?.scaleFormat(scale: Int): String {
        val r = this?.setScale(scale, RoundingMode.HALF_UP)?.stripTrailingZeros()?.toPlainString()
        return Common.parseEmpty(r)
    }

    private fun BigDecimal.scaleFormatB(scale: Int): BigDecimal {
        return this.stripTrailingZeros()
    }

    /**
     * Removing focusability keeps the cursor and the soft keyboard away from the field, but the
     * code can still set its text.
     */
    fun setEditTextNonInput(editText: EditText) {
        editText.isCursorVisible = false
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
    }

    fun convertViewToBitmap(view: View): Bitmap {
        // Measures with UNSPECIFIED in both dimensions, so the view takes its natural content size
        // whatever its parent would allow.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // Lays the view out at the origin so that width and height equal the measured size. If
        // either is 0, Bitmap.createBitmap throws.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun albumPick(
        context: Context,
        albumType: Int = 0,
        multipleCount: Int = 1,
        action: Action<List<AlbumFile>>
    ) {
        // Opens the picker at once when storage access is already granted. Otherwise it requests
        // both storage permissions, and the request callback opens the picker.
        if (XXPermissions.isGranted(
                context,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            realAlbumPick(context, albumType, multipleCount, action)
        } else {
            XXPermissions.with(context)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request { permissions, all ->
                    realAlbumPick(context, albumType, multipleCount, action)
                }
        }

    }

    private fun realAlbumPick(
        context: Context,
        type: Int,
        multipleCount: Int = 1,
        action: Action<List<AlbumFile>>
    ) {
        // albumType 1 selects videos, 2 selects the mixed album, and any other value selects
        // images. In each branch, a multipleCount above 1 gives multiple choice capped at that
        // count; any other value gives single choice. Cancelling is a no-op, so the action never
        // receives an empty result.
        when (type) {
            1 -> {
                val select = Album.video(context)
                if (multipleCount > 1) {
                    select.multipleChoice()
                        .columnCount(3)
                        .selectCount(multipleCount) //设置限制选择数量
                        .camera(true) //支持使用摄像头拍摄
                        .onResult { files -> action.onAction(files) }
                        .onCancel {
                        }
                        .start()
                } else {
                    select.singleChoice()
                        .columnCount(3)
                        .camera(true) //支持使用摄像头拍摄
                        .onResult { files -> action.onAction(files) }
                        .onCancel {
                        }
                        .start()
                }

            }
            2 -> {
                val select = Album.album(context)
                if (multipleCount > 1) {
                    select.multipleChoice()
                        .columnCount(3)
                        .selectCount(multipleCount) //设置限制选择数量
                        .camera(true) //支持使用摄像头拍摄
                        .onResult { files -> action.onAction(files) }
                        .onCancel {
                        }
                        .start()
                } else {
                    select.singleChoice()
                        .columnCount(3)
                        .camera(true) //支持使用摄像头拍摄
                        .onResult { files -> action.onAction(files) }
                        .onCancel {
                        }
                        .start()
                }
            }
            else -> {
                val select = Album.image(context)
                if (multipleCount > 1) {
                    select.multipleChoice()
                        .columnCount(3)
                        .selectCount(multipleCount) //设置限制选择数量
                        .camera(true) //支持使用摄像头拍摄
                        .onResult { files -> action.onAction(files) }
                        .onCancel {
                        }
                        .start()
                } else {
                    select.singleChoice()
                        .columnCount(3)
                        .camera(true) //支持使用摄像头拍摄
                        .onResult { files -> action.onAction(files) }
                        .onCancel {
                        }
                        .start()
                }
            }
        }
    }

    fun downloadFile(
        context: BaseActivity,
        fileUrl: String?,
        showLoading: Boolean = true,
        errorAction: (msg: String) -> Unit,
        action: (file: File) -> Unit
    ) {
        // Stage one of the download chain. Once all-files access is held or granted, downloadFile2
        // still checks read/write storage access. A denial at either stage reports "申请权限失败"
        // through errorAction, and the download is not attempted.
        if (XXPermissions.isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE)) {
            downloadFile2(context, fileUrl, showLoading, errorAction, action)
        } else {
            XXPermissions.with(context)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        downloadFile2(context, fileUrl, showLoading, errorAction, action)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        errorAction.invoke("申请权限失败")
                    }

                })
        }

    }

    fun downloadFile2(
        context: BaseActivity,
        fileUrl: String?,
        showLoading: Boolean = true,
        errorAction: (msg: String) -> Unit,
        action: (file: File) -> Unit
    ) {
        // Stage two, which can also be called directly to skip the all-files check. Once storage
        // access is granted, it hands over to innerDownloadFile.
        if (XXPermissions.isGranted(
                context,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            innerDownloadFile(context, fileUrl, showLoading, errorAction, action)
        } else {
            XXPermissions.with(context)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        innerDownloadFile(context, fileUrl, showLoading, errorAction, action)
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        errorAction.invoke("申请权限失败")
                    }

                })
        }

    }


    private fun innerDownloadFile(
        context: BaseActivity,
        fileUrl: String?,
        showLoading: Boolean = true,
        errorAction: (msg: String) -> Unit,
        action: (file: File) -> Unit
    ) {
        // A null or empty URL returns silently, so neither errorAction nor action is called.
        if (fileUrl.isNullOrEmpty()) return
        // Tags the request with the activity, so OkGo can find or cancel it by that tag.
        OkGo.get<File>(fileUrl)
            .tag(context)
            .execute(object : FileCallback() {
                // The dialog exists only when showLoading is true. The null-safe calls below make
                // dismiss and setMessage no-ops otherwise.
                private var progressDialog: LoadingDialog? = null

                override fun onStart(request: Request<File, out Request<Any, Request<*, *>>>) {
                    if (showLoading) {
                        progressDialog = LoadingDialog(context, "下载文件..")
                        progressDialog?.show()
                    }
                }

                // A successful response without a file body is reported as an error, so exactly
                // one of action or errorAction runs per finished download.
                override fun onSuccess(response: Response<File>?) {
                    progressDialog?.dismiss()
                    val file = response?.body()
                    if (file != null) {
                        action.invoke(file)
                    } else {
                        errorAction.invoke("下载出错")
                    }
                }


                override fun onError(response: Response<File>) {
                    progressDialog?.dismiss()
                    errorAction.invoke("下载出错")
                }

                // Updates the dialog with the downloaded size over the total size, then the speed
                // per second on a second line, each formatted by Android's Formatter.
                override fun downloadProgress(progress: Progress?) {
                    if (progress == null) return
                    val currentSize = Formatter.formatFileSize(context, progress.currentSize)
                    val totalSize = Formatter.formatFileSize(context, progress.totalSize)
                    val speed = Formatter.formatFileSize(context, progress.speed)
                    progressDialog?.setMessage(String.format("%s/%s\n%s/s", currentSize, totalSize, speed))
                }
            })
    }

    /**
     * Divisor for turning hundredths into whole units in parseMoney.
     */
    private val yuanBigDecimal = BigDecimal("100")

    /**
     * Always prints two fraction digits, so 0.5 prints as "0.50". This is used only when
     * isForceZero is set.
     */
    val twoDecimalFormat = DecimalFormat("0.00")


    @JvmStatic
    fun isPasswordValid(password: String?): Boolean {
        // A password is accepted when it is non-null and non-empty; its content is not examined.
        return password != null && password.isNotEmpty()
    }

    // 手机号非空且长度为11位返回true
    @JvmStatic
    fun isPhoneValid(phone: String?): Boolean {
        // Only the length is checked, so any 11 characters pass.
        return phone != null && phone.isNotEmpty() && phone.length == 11
    }

    // html字符串包裹body
    fun getHtmlData(bodyHTML: String?): String {
        // Scales images to the viewport width, removes default margins, pads the body by 14px and
        // wraps long words. A null bodyHTML is concatenated as the text "null".
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                    "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;} body{\n" +
                    "     padding: 14px;\n" +
                    "word-wrap:break-word;\n" +
                    "\n" +
                    "font-family:Arial;\n" +
                    "\n" +
                    "}</style></head><body>"
        val foot = "</body></html>"
        return head + bodyHTML + foot
    }

    // 短信验证码非空且长度为6位返回true
    @JvmStatic
    fun isSmsCodeValid(code: String?): Boolean {
        return code != null && code.isNotEmpty() && code.length == 6
    }

    // 将seprator分割的字符转换为list
    @JvmStatic
    fun parserStringToList(value: String?, seprator: String = ","): List<String>? {
        // Null or empty input gives null, not an empty list. Empty fields are kept, so "a,,b"
        // gives ["a","","b"].
        if (value == null || value.isEmpty()) return null
        return value.split(seprator).toList()
    }


    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first because showSoftInput works on the focused view.
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard through the view's window token, so the view must be attached to a
        // window for this to work.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun toggleSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view is used only to reach the input method service; the toggle is not tied to it.
        imm.toggleSoftInput(0, 0)
    }


    // 计算连续坐标组成的区域中的中心点
    fun calculateCenter(list: List<DoubleArray>?): DoubleArray {
        val center: DoubleArray = doubleArrayOf(0.0, 0.0)
        // Each point is read at indices 0 and 1, so every array needs at least two entries.
        if (list == null || list.size < 3) return center  // 最少三个点组成区域
        list.forEachIndexed { index, value ->
            center[0] += value[0]
            center[1] += value[1]
        }
        // The result is the plain average of the vertices, not the area centroid. For example,
        // (0,0), (2,0), (2,2) and (0,2) give (1,1).
        center[0] = center[0] / list.size
        center[1] = center[1] / list.size
        return center
    }


    fun removeViewFormParent(v: View?) {
        if (v == null) return
        val parent = v.parent
        // Detaches the view only when its parent is a FrameLayout; views under any other parent
        // stay where they are.
        if (parent is FrameLayout) {
            parent.removeView(v)
        }
    }


    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Uri? {
        // The title is the current epoch milliseconds, so the file name is that number followed by
        // ".png".
        val title = System.currentTimeMillis().toString()
        // Below Android 10 the bitmap is written directly into the public Pictures directory. From
        // Android 10 on, it goes through MediaStore.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveBitmapToGallery(context, bitmap, title)
        } else {
            saveBitmapToGalleryToQ(context, bitmap, title)
        }
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, title: String): Uri? {
        val fileName = "$title.png"
        var fos: OutputStream? = null
        try {
            // 获取系统标准 Pictures 目录
            val directory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            //不存在创建
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, fileName)
            fos = FileOutputStream(file)
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            // The viewer is opened from the scan callback with the content Uri the scan reports.
            // The method returns the file Uri without waiting for the scan. A file with the same
            // title is overwritten.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                null
            ) { path, uri -> openImageWithGallery(context, uri) }
            return Uri.fromFile(file)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }


    fun saveBitmapToGalleryToQ(context: Context, image: Bitmap, title: String): Uri? {
        val now = System.currentTimeMillis()
        val fileName = String.format("%s.png", title)

        // Add to the media store
        val values = ContentValues()
        // Stores the image under Pictures/winetalk in shared storage.
        values.put(
            MediaStore.Images.Media.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES + File.separator + "winetalk"
        )
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
        // MediaStore date columns are in seconds, so the milliseconds are divided by 1000.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, now / 1000)
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, now / 1000)
        // The entry expires one day ahead while it is pending, so an entry abandoned mid-write can
        // be cleaned up.
        values.put(MediaStore.Images.ImageColumns.DATE_EXPIRES, (now + DateUtils.DAY_IN_MILLIS) / 1000)
        // While IS_PENDING is 1, other apps do not see the entry until the write below completes.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            // First, write the actual data for our image
            resolver.openOutputStream(uri).use { os ->
                if (!image.compress(
                        Bitmap.CompressFormat.PNG,
                        100, os!!
                    )
                ) {
                    throw IOException("Failed to compress bitmap")
                }
            }

            // Everything went well above, publish it!
            values.clear()
            // Publishes the finished image by clearing the pending flag and the expiry in a single
            // update.
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
            values.putNull(MediaStore.Images.ImageColumns.DATE_EXPIRES)

            resolver.update(uri, values, null, null)
            openImageWithGallery(context, uri)
        } catch (e: IOException) {
            // Don't leave an orphan entry in the MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The delete overload with a Bundle argument exists only from Android 11. On
                // Android 10 the pending entry stays until its expiry.
                resolver.delete(uri, null)
            }
            return null
        }
        return uri
    }

    // 用系统相册打开图片
    fun openImageWithGallery(context: Context, imageUri: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(imageUri, "image/*")
        // Lets the receiving viewer read a content Uri that this app owns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    // 将毫秒时长格式化为“x天x小时x分x秒x毫秒”
    fun formatTime(ms: Long): String {

        val ss = 1000L
        val mi = ss * 60
        val hh = mi * 60

        val dd = hh * 24

        // Splits the duration by successive subtraction. For example, 90061001 ms gives 1 day, 1
        // hour, 1 minute, 1 second and 1 millisecond, printed as "1天1小时1分1秒1毫秒".
        val day = ms / dd
        val hour = (ms - day * dd) / hh
        val minute = (ms - day * dd - hour * hh) / mi
        val second = (ms - day * dd - hour * hh - minute * mi) / ss
        val milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss

        val strDay = day.toString()
        val strHour = hour.toString()
        val strMinute = minute.toString()
        val strSecond = second.toString()
        val strMilliSecond = milliSecond.toString()


        val sb = StringBuffer()
        // Zero units are skipped, so 60000 ms prints as "1分". Zero or negative input has no
        // positive unit and falls through to "0分钟".
        if (day > 0) {
            sb.append(strDay + "天")
        }
        if (hour > 0) {
            sb.append(strHour + "小时")
        }
        if (minute > 0) {
            sb.append(strMinute + "分")
        }
        if (second > 0) {
            sb.append(strSecond + "秒")
        }
        if (milliSecond > 0) {
            sb.append(strMilliSecond + "毫秒")
        }

        val r = sb.toString()
        return r.ifEmpty {
            "0分钟"
        }

    }

    /**
     * Default throttle window in milliseconds.
     */
    private const val MIN_CLICK_DELAY_TIME = 800
    /**
     * Maps view id to a Triple; only the third element, the last allowed click time, is read.
     * Entries are never removed.
     */
    private val clickMap: HashMap<Int, Triple<Int, Int, Long>> by lazy { HashMap<Int, Triple<Int, Int, Long>>() }

    @JvmStatic
    fun isFastClick(view: View?): Boolean {
        return isFastClick(view, MIN_CLICK_DELAY_TIME)
    }

    /**
     * A null view counts as not fast. A fast click returns true without storing its time, so the
     * window runs from the last allowed click. With 800 ms, clicks at 0, 500 and 900 give false,
     * true and false.
     */
    fun isFastClick(view: View?, delayTime: Int): Boolean {
        val isFastClick = false
        if (view == null) {
            return isFastClick
        }
        // 将 View 的 viewId、点击次数、上次点击时间 存入 Map 中，
        // 下次再点击时从 Map 中取出来判断
        val viewId = view.getViewId()
        val clickInfo = clickMap[viewId]
        val currentTime = System.currentTimeMillis()
        if (clickInfo != null) {
            val lastClickTime = clickInfo.third
            // 本次点击和上次点击的间隔（毫秒）
            val timeInterval = currentTime - lastClickTime
            // 判断是否是快速点击
            if (timeInterval < delayTime) {
                return true
            }
        }
        // 将 viewId、点击次数、点击时间 存入 Map 中
        clickMap[viewId] = Triple(1, 1, currentTime)
        return isFastClick
    }

    // 如果不存在就为空
    private var androidId: String? = null
    fun getAndroidId(): String {
        // Fetches again while the cached value is null or empty, and returns "" if it stays null.
        if (androidId.isNullOrEmpty()) androidId = Common.getAndroidId()
        return androidId ?: ""
    }

    fun checkGPSIsOpen(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Checks only the GPS provider, so network-based location alone makes this return false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
