package com.obleto.app.android.entity;

/** A classmate's member level as StudentDto carries it; the app reads none of its fields. */
public class Level {
}
