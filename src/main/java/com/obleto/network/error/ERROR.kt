package com.obleto.network.error

/** Request failures with their codes: HTTP statuses where one applies, else the app's own. */
enum class ERROR(val code: Int, val errMsg: String) {
    UN_LOGIN(-1001, "未登录"),
    NETWORK_ERROR(-1002, "网络连接失败"),
    UNAUTHORIZED(401, "登录失效"),
    FORBIDDEN(403, "无权访问"),
    NOT_FOUND(404, "请求的资源不存在"),
    REQUEST_TIMEOUT(408, "请求超时"),
    INTERNAL_SERVER_ERROR(500, "服务器错误"),
    BAD_GATEWAY(502, "网关错误"),
    SERVICE_UNAVAILABLE(503, "服务不可用"),
    GATEWAY_TIMEOUT(504, "网关超时"),
    PARSE_ERROR(-1003, "数据解析错误"),
    SSL_ERROR(-1004, "证书验证失败"),
    TIMEOUT_ERROR(-1005, "连接超时"),
    UN_KNOW_HOST(-1006, "无法解析主机"),
    UNKNOWN(-1007, "未知错误")
}
