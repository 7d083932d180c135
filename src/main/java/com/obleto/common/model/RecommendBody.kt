/*
 * Carries a single invite code, which is empty when none is given.
 */
package com.obleto.common.model

data class RecommendBody(var inviteCode: String = "")
