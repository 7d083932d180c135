package com.obleto.network.api

/** The "mine" module's Retrofit calls: none are made through it yet. */
interface IMyApi
