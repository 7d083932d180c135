package com.obleto.common.model

import java.util.ArrayList

//提现记录
data class AccountWithdrawModel(
        /** 总提现次数  */
        val withdrawalNum: Int = 0,
        val withdrawalData: List<AccountWithdrawItemModel> = ArrayList()
)
