// Stand-in for MMKV-KTX (not served): property delegates kept in the application's SharedPreferences file
// named after the owner's id, keyed by property name. Parcelables are stored as Base64 of their Parcel bytes.
package com.dylanc.mmkv

import android.app.ActivityThread
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import java.util.Base64
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MMKVOwner(mmapID: String? = null, id: String? = null) {
    val kv = MMKVStore(id ?: mmapID ?: "mmkv.default")
}

class MMKVStore(private val name: String) {
    // Looked up on each use, so a new Application (e.g. the next Robolectric test) gets its own file; between
    // two Applications (no current one) the last one still answers.
    val prefs: SharedPreferences
        get() {
            val app = runCatching { ActivityThread.currentApplication() }.getOrNull()?.also { last = it } ?: last!!
            return app.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

    private companion object {
        var last: Application? = null
    }

    fun removeValueForKey(key: String) = prefs.edit().remove(key).apply()
}

class MMKVProperty<V>(
    private val read: (SharedPreferences, String) -> V,
    private val write: (SharedPreferences.Editor, String, V) -> Unit
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = read(thisRef.kv.prefs, property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        val editor = thisRef.kv.prefs.edit()
        write(editor, property.name, value)
        editor.apply()
    }
}

fun MMKVOwner.mmkvBool(default: Boolean = false) =
    MMKVProperty({ p, k -> p.getBoolean(k, default) }, { e, k, v -> e.putBoolean(k, v) })

fun MMKVOwner.mmkvInt(default: Int = 0) =
    MMKVProperty({ p, k -> p.getInt(k, default) }, { e, k, v -> e.putInt(k, v) })

fun MMKVOwner.mmkvString(default: String) =
    MMKVProperty({ p, k -> p.getString(k, null) ?: default }, { e, k, v -> e.putString(k, v) })

fun <T : Parcelable> MMKVOwner.mmkvParcelable(default: T) = MMKVProperty<T>(
    { p, k ->
        val stored = p.getString(k, null)
        if (stored == null) default else {
            val bytes = Base64.getDecoder().decode(stored)
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                (parcel.readParcelable<T>(default.javaClass.classLoader) ?: default)
            } finally {
                parcel.recycle()
            }
        }
    },
    { e, k, v ->
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(v, 0)
            e.putString(k, Base64.getEncoder().encodeToString(parcel.marshall()))
        } finally {
            parcel.recycle()
        }
    })
