/*
 * Every endpoint below is a compile-time constant built by a string template on the private host,
 * so changing host moves all of them at once. The code groups hold plain vals rather than
 * constants, reached as, for example, Constants.OrderStatus.wait_delivery. Their numbers must
 * match what the server sends and expects.
 */
package com.obleto.app.android

/**
 * App-wide constants: the server's URLs that several screens share, vendor SDK keys and the
 * integer codes the server uses. Groups are annotation classes so that a parameter can be marked
 * with them (`@AccountType`); their values live in companion objects.
 */
object Constants {

    /**
     * Private, so only the templates in this object use it. Each path is appended directly and
     * starts with its own slash.
     */
    private const val host = "https://app.example/app-api"

    // SMS codes and account
    const val captchaSmsApp = "$host/member/auth/send-sms-code"
    const val smsLoginApp = "$host/member/auth/sms-login"
    const val validateSmsCode = "$host/member/auth/validate-sms-code"
    const val userRegister = "$host/member/auth/register"
    const val resetLoginPwd = "$host/member/user/reset-password"
    const val alterLoginPwd = "$host/member/user/update-password"
    const val setPayPwd = "$host/member/user/set-pay-password"
    const val alterPayPwd = "$host/member/user/update-pay-password"
    const val logoff = "$host/member/user/logoff"

    // wallets and cards
    const val bindCardPage = "$host/pay/merchant/account/bindcard/page"
    const val unBindCard = "$host/pay/merchant/account/unbindcard"
    const val giveCard = "$host/pay/give-card/give"
    /**
     * Transfers and withdrawals each have their own send-code endpoint, separate from
     * captchaSmsApp.
     */
    const val transferSendCode = "$host/pay/wallet/transfer/send-sms-code"
    const val transfer = "$host/pay/wallet/transfer"
    const val withdrawSendCode = "$host/pay/withdrawal/shop/send-sms-code"
    const val withdrawSubmit = "$host/pay/withdrawal/shopApply"

    /** Vendor SDK keys: this build has none. */
    object SDK {
        const val share_umeng_appkey = "UMENG_APP_KEY"
        const val push_umeng_secret = "UMENG_PUSH_SECRET"
        const val weixin_app_id = "WEIXIN_APP_ID"
        const val weixin_app_key = "WEIXIN_APP_KEY"
        const val sina_app_id = "SINA_APP_ID"
        const val sina_app_key = "SINA_APP_KEY"
        const val sina_redirect_url = "SINA_REDIRECT_URL"
        const val bugly_sdk_app_id = "BUGLY_APP_ID"
        const val sjm_sdk_app_id = "SJM_APP_ID"
    }

    /** SMS code scenes sent as "scene". */
    annotation class codeScene {
        /**
         * Scenes run from 1 to 6, and the number tells the server which flow the code is for; for
         * example, updatePwd sends 4.
         */
        companion object {
            val smsLogin = 1
            val register = 2
            val resetPwd = 3
            val updatePwd = 4
            val updatePayPwd = 5
            val logoff = 6
        }
    }

    /** Membership level, in rank order. */
    annotation class UserLevel {
        /**
         * Because the numbers follow rank, "at least vip" can be tested as level >= vip, which is
         * 1.
         */
        companion object {
            val normal = 0
            val vip = 1
            val gold = 2
            val diamond = 3
        }
    }

    /**
     * This is a separate scale from UserLevel. Both give 0 and 1 to normal and vip, but here 2 and
     * 3 mean reader and mentor, so a value must be read with the right group.
     */
    annotation class UserGrade {
        companion object {
            val normal = 0
            val vip = 1
            val reader = 2
            val mentor = 3
        }
    }

    /**
     * Starts at 1, not 0, and rises from store to province.
     */
    annotation class AgentGrade {
        companion object {
            val online_store = 1
            val online_area = 2
            val online_city = 3
            val online_province = 4
        }
    }

    /**
     * Also starts at 1, from county 1 to province 3.
     */
    annotation class AllianceGrade {
        companion object {
            val county = 1
            val city = 2
            val province = 3
        }
    }

    /** Wallet kinds; the server's walletType is this value + 1. */
    annotation class AccountType {
        /**
         * Example: shop_company is 2 here and 3 as the server's walletType, while personal 0
         * becomes 1.
         */
        companion object {
            val personal = 0
            val shop_personal = 1
            val shop_company = 2
        }
    }

    /** Review state of merchant accounts, real names, withdrawals and invoices. */
    annotation class AccountStatus {
        companion object {
            val failure = 0
            val success = 1
            val reviewing = 2
        }
    }

    annotation class OrderStatus {
        /**
         * Codes go up in tens, and 40 is not listed, so an order with that status matches none of
         * these names.
         */
        companion object {
            val pending_payment = 10
            val wait_delivery = 20
            val to_be_received = 30
            val fininshed = 50
            val cancled = 60
        }
    }

    annotation class PayWay {
        /**
         * The numbering is its own and does not follow AccountType; for example, wallet is 2 while
         * AccountType.personal is 0.
         */
        companion object {
            val wx = 0
            val ali = 1
            val wallet = 2
            val shopWallet = 3
            val shopPersonWallet = 4
        }
    }

    annotation class TaskStatus {
        /**
         * The task's steps in order: pending 0, completed 1, reward received 2.
         */
        companion object {
            val pending_task = 0
            val completed_task = 1
            val received_reward = 2
        }
    }

    annotation class TaskType {
        companion object {
            val video = 1
            val ad = 2
        }
    }

    annotation class RedemptionStatus {
        companion object {
            val canGive = 1
            val sended = 2
        }
    }

    annotation class InvoiceType {
        companion object {
            val personal = 1
            val company = 2
        }
    }

    annotation class CacheType {
        companion object {
            val video = 1
            val audio = 2
            val image = 3
            val other = 4
        }
    }

    annotation class FeeCode {
        /**
         * Codes 1 to 4 are the personal withdrawal fees and limits, and 5 to 8 are the same four
         * for companies (personal code + 4, so min amount is 3 and 7). Code 9 is the transfer fee.
         */
        companion object {
            val personAppWithdrawFee = 1
            val personPlatformWithdrawFee = 2
            val personMinWithdrawAmount = 3
            val personMaxWithdrawAmount = 4
            val companyAppWithdrawFee = 5
            val companyPlatformWithdrawFee = 6
            val companyMinWithdrawAmount = 7
            val companyMaxWithdrawAmount = 8
            val transfer = 9
        }
    }

    /** Watch-time log kinds of the chapter videos. */
    annotation class UpLogType {
        /**
         * The three log kinds in session order: start 1, timing 2, stop 3.
         */
        companion object {
            val start = 1
            val timing = 2
            val stop = 3
        }
    }
}
