package app.storage

import app.coroutines.AppInitTask
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.tencent.mmkv.MMKV
import GiftFontSizes.FontSizeConverter

open class KeyValueStore {

	private val mmkv: MMKV

	constructor(name: String) : this(FontSizeConverter.defaultDirectory(), name)

	constructor(dirPath: String, name: String) {

		val context = IIILLlIi1IilI_2.appContext

		// The flag lives in the companion and is shared by every store, so initialization runs
		// once unless MMKV.iilLiILi is null again.
		if (!initialized || MMKV.iilLiILi == null) {

			initialized = true
			MMKV.initialize(context)
		}

		// MMKV has to be initialized before any instance can be opened.
		mmkv = MMKV.mmkvWithID(name, dirPath)
	}

	fun putBoolean(key: String, value: Boolean) {

		mmkv.IIiLLLI1IIi11(key, value)
	}

	fun getInt(key: String, defaultValue: Int): Int {

		return mmkv.IlLL11iiiIlLL(defaultValue, key)
	}

	fun putInt(key: String, value: Int) {

		app.util3.ILill1111LIIi(value, key)
	}

	fun getLong(key: String, defaultValue: Long): Long {

		return mmkv.iilLiILi(defaultValue, key)
	}

	fun getBoolean(key: String, defaultValue: Boolean): Boolean {

		return mmkv.i1iL1ILlll1lL(key, defaultValue)
	}

	fun containsKey(key: String?): Boolean {

		// A null key reports absent without touching storage.
		if (key == null) return false

		return mmkv.i1lLLiILI(key)
	}

	fun putString(key: String, value: String?) {

		mmkv.iLIIL1IiL1i(key, value)
	}

	fun putLong(key: String, value: Long) {

		mmkv.iLlll1lIIL(value, key)
	}

	fun getString(key: String, defaultValue: String?): String? {

		return mmkv.II1IlLi1iL(key, defaultValue)
	}

	companion object {


		private val initializer = lazy(AppInitTask(15))

		private var initialized = false
	}
}
