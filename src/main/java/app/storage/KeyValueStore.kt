package app.storage

import app.coroutines.AppInitTask
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.tencent.mmkv.MMKV

open class KeyValueStore {

	private val mmkv: MMKV

	constructor(name: String) : this(initializer.value as String, name)

	/** The no-argument callers' store: MMKV's default store id in the default directory. */
	constructor() : this("mmkv.default")

	constructor(dirPath: String, name: String) {

		val context = IIILLlIi1IilI_2.i1iL1ILlll1lL

		// The flag lives in the companion and is shared by every store, so initialization runs
		// once unless MMKV.getRootDir() is null again.
		if (!initialized || MMKV.getRootDir() == null) {

			initialized = true
			MMKV.initialize(context)
		}

		// MMKV has to be initialized before any instance can be opened.
		mmkv = MMKV.mmkvWithID(name, dirPath)
	}

	fun putBoolean(key: String, value: Boolean) {

		mmkv.encode(key, value)
	}

	fun getInt(key: String, defaultValue: Int): Int {

		return mmkv.decodeInt(key, defaultValue)
	}

	fun putInt(key: String, value: Int) {

		mmkv.encode(key, value)
	}

	fun getLong(key: String, defaultValue: Long): Long {

		return mmkv.decodeLong(key, defaultValue)
	}

	fun getBoolean(key: String, defaultValue: Boolean): Boolean {

		return mmkv.decodeBool(key, defaultValue)
	}

	fun containsKey(key: String?): Boolean {

		// A null key reports absent without touching storage.
		if (key == null) return false

		return mmkv.containsKey(key)
	}

	fun putString(key: String, value: String?) {

		mmkv.encode(key, value)
	}

	fun putLong(key: String, value: Long) {

		mmkv.encode(key, value)
	}

	fun getDouble(key: String, defaultValue: Double = 0.0): Double {

		return mmkv.decodeDouble(key, defaultValue)
	}

	fun putDouble(key: String, value: Double) {

		mmkv.encode(key, value)
	}

	fun getString(key: String, defaultValue: String?): String? {

		return mmkv.decodeString(key, defaultValue)
	}

	companion object {


		// UserIdTracker, a Java subclass, reads this default directory too.
		@JvmField
		val initializer = lazy(AppInitTask(15))

		private var initialized = false
	}
}
