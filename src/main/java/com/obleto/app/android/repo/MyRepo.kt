/*
 * Singleton for classmate listing and friend-remark requests, each sent with OkGo and reported
 * through an IRepoCallBack. Every request is tagged with the caller's Context. The base
 * SimpleHttpCallback handles an error before the caller's error runs. The listing passes the whole
 * LzyResponse back, while the remark calls report only a Boolean.
 */
package com.obleto.app.android.repo

import android.content.Context
import com.lzy.okgo.OkGo
import com.obleto.app.android.entity.LzyResponse
import com.obleto.app.android.entity.PageDto
import com.obleto.app.android.entity.StudentDto
import com.obleto.app.android.entity.UserFriendRemarkDto
import com.obleto.app.android.net.IRepoCallBack
import com.obleto.app.android.net.SimpleHttpCallback
import com.obleto.app.android.net.toMap
import com.obleto.app.android.util.paramEx

object MyRepo {

    fun getClassmateList(
        context: Context,
        map: Map<String, String>,
        repo: IRepoCallBack<LzyResponse<PageDto<StudentDto>>>
    ) {
        // Map entries are added through OkGo params. The constructor flag is false here, while
        // both remark calls pass true.
        OkGo.get<LzyResponse<PageDto<StudentDto>>>("https://app.reader.example/app-api/member/user/page")
            .params(map)
            .tag(context)
            .execute(object : SimpleHttpCallback<LzyResponse<PageDto<StudentDto>>>(false) {
                override fun onCallSuccess(response: LzyResponse<PageDto<StudentDto>>) {
                    repo.success(response)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    repo.error(error)
                }
            })
    }

    fun updateFriendRemark(
        context: Context,
        userFriendRemarkDto: UserFriendRemarkDto,
        callBack: IRepoCallBack<Boolean>
    ) {
        // Update uses PUT and create uses POST on sibling endpoints; both send the DTO converted
        // by toMap through paramEx.
        OkGo.put<LzyResponse<Any?>>("https://app.reader.example/app-api/member/user/friendRemark/update")
            .paramEx(userFriendRemarkDto.toMap())
            .tag(context)
            .execute(object : SimpleHttpCallback<LzyResponse<Any?>>(true) {
                override fun onCallSuccess(response: LzyResponse<Any?>) {
                    // The response body is ignored and every success reports true, so callers get
                    // false from neither remark call.
                    callBack.success(true)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    callBack.error(error)
                }
            })
    }

    fun createFriendRemark(
        context: Context,
        userFriendRemarkDto: UserFriendRemarkDto,
        callBack: IRepoCallBack<Boolean>
    ) {
        OkGo.post<LzyResponse<Any?>>("https://app.reader.example/app-api/member/user/friendRemark/create")
            .paramEx(userFriendRemarkDto.toMap())
            .tag(context)
            .execute(object : SimpleHttpCallback<LzyResponse<Any?>>(true) {
                override fun onCallSuccess(response: LzyResponse<Any?>) {
                    // Same as the update: success always yields true.
                    callBack.success(true)
                }

                override fun onCallError(error: String?) {
                    super.onCallError(error)
                    callBack.error(error)
                }
            })
    }
}
