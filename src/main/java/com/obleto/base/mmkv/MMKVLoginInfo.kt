package com.obleto.base.mmkv

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvString

// 用户相关信息
object MMKVLoginInfo : MMKVOwner(id = "LoginInfo") {

    //是否显示引导页
    var isShowGuide by mmkvBool(false)

    //客户同意隐私协议，重启APP可以不用重复弹出了
    var isPrivacyGranted by mmkvBool(false)

    //在线客服URL
    var onlineServiceUrl by mmkvString("")
}
