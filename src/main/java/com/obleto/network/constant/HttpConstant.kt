/*
 * Shared network constants: timeouts, hosts, header names and values, and member API paths.
 */
package com.obleto.network.constant

const val TIME_OUT = 10000L
const val HOST_DEBUG = "http://203.0.113.10:48080"
const val HOST_RELEASE = "https://app.example"
/**
 * Evaluates to 6,000,000 ms, which is 100 minutes.
 */
const val DEFAULT_MILLISECONDS = 60 * 100000L
const val HEADER_TENANT_NAME = "tenant-id"
const val HEADER_TENANT_VALUE = "1"
const val HEADER_TOKEN_NAME = "Authorization"
const val BASE_MEMBER_URL = "/app-api/member/"
const val REFRESH_TOKEN = "${BASE_MEMBER_URL}auth/refresh-token"
const val HEADER_DEVICE_ID = "Device-Id"
