package com.obleto.app.android.entity;

/** A classmate's level object as the member list answers it; no screen reads its fields. */
public class Level {
}
