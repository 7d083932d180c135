/*
 * Carries no data, so receivers learn only that one was posted.
 */
package com.obleto.app.android.entity

class BuyCardSuccessEvent
