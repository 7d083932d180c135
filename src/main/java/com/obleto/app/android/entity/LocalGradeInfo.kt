/*
 * Holds a resource id with a flag callers can change later.
 */
package com.obleto.app.android.entity

class LocalGradeInfo(val resId:Int, var comed: Boolean)
