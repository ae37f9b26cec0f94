/*
 * Serves several unrelated roles in one class: the constructor picks the role and records it in
 * state, and target, secondary, cached and closed then hold role-specific types. As a boolean
 * property delegate, getValue and setValue go through a KeyValueStore under a string key and keep
 * the last value in cached. For messaging, isAutoInitEnabled first runs ensureInitialized, which
 * reads the saved preference or the manifest meta-data and subscribes for change events if neither
 * is set. As a cache editor, editFile flags slots as dirty and complete passes the edit to the
 * owning cache, both under that cache's lock; afterwards every call throws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.storage

import com.google.firebase.events.Subscriber as EventDispatcher
import app.cache.CacheEntry
import app.cache.DrawableResult as JournalCache
import app.diskcache.ConditionType
import app.diskcache.TriggerMode
import app.dispatch.SdkBroadcastReceiver
import androidx.media3.common.util.TimedValueQueue
import coil3.util.createFile
import okhttp3.internal.closeQuietly
import app.keys.BoundedKeyMap
import app.memory.MemoryManager
import storage.MetadataStore
import com.google.firebase.events.Subscriber as EventSubscriber
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.opengl.Matrix
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookSdk
import com.facebook.appevents.Ill1L1lILi1_2
import com.google.firebase.DataCollectionDefaultChange
import com.facebook.internal.Validate as II11I1iI_2
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ProfilePictureView
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import okio.Path

/**
 * Holder whose behaviour depends on [state]: a boolean preference delegate (0), cache editors
 * (1 and other kinds), a metadata holder (2), an image result (4), messaging auto-init (5),
 * access token (7) and profile (8) broadcast tracking, or a pair of matrices.
 */
class PreferenceDelegate : ReadWriteProperty<Any?, Boolean> {

	/**
	 * Assigned exactly once in each constructor, as a KeyValueStore, a subscriber, a cache entry,
	 * a broadcast receiver, a request, a FloatArray or an AtomicMarkableReference.
	 */
	val target: Any?

	val secondary: Any?

	var state: Int = STATE_INITIAL

	/**
	 * The type depends on state: Boolean?, a cache, a view, a button, a bitmap or a TimedValueQueue.
	 */
	var cached: Any? = null // as Boolean?

	/**
	 * Its meaning depends on the role: the delegate's default value, whether ensureInitialized has
	 * run, whether an editor is finished, whether a receiver is registered, or the flag passed to
	 * the image and metadata constructors.
	 */
	var closed: Boolean = false

	@Synchronized
	fun isAutoInitEnabled(): Boolean {
		ensureInitialized()

		// By now cached holds the preference or manifest value, or null if neither is set.
		val value = cached as Boolean?

		if (value != null) {
			return value
		}

		// With no explicit setting, the answer comes from isDataCollectionDefaultEnabled on the
		// object that also supplies the application context.
		return (secondary as FirebaseMessaging).i1lLLiILI_2.isDataCollectionDefaultEnabled()
	}

	/** Result is null if not set  */
	val providedManifestValue: Boolean?
		get() {
			val app = (secondary as FirebaseMessaging).i1lLLiILI_2
			val context = app.applicationContext

			val metadataPrefs =
				context.getSharedPreferences("com.google.firebase.messaging", 0)
			// A value saved in the messaging preferences takes priority over the manifest
			// meta-data.
			if (metadataPrefs.contains("auto_init")) {
				return metadataPrefs.getBoolean(
					"auto_init",
					false
				)
			}

			try {
				val packageManager = context.packageManager
				if (packageManager != null) {
					val applicationInfo =
						packageManager.getApplicationInfo(
							context.packageName, PackageManager.GET_META_DATA
						)
					if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey(
							"firebase_messaging_auto_init_enabled"
						)
					) {
						return applicationInfo.metaData.getBoolean(
							"firebase_messaging_auto_init_enabled"
						)
					}
				}
			} catch (e: PackageManager.NameNotFoundException) {
				// falls through to null
			}
			// Null means neither source sets the value, which makes ensureInitialized subscribe
			// for changes.
			return null
		}

	/**
	 * Reads lazily: the store is queried only while cached is null, with closed as the default, so
	 * later reads return the cached value without touching the store.
	 */
	fun getLocalAutoInitEnabled(property: KProperty<*>): Boolean? {
		val defaultValue = closed

		if (cached as Boolean? == null) {
			// For example, if the key is absent and closed is true, cached becomes true.
			cached = (target as KeyValueStore)!!.getBoolean((secondary as String)!!, defaultValue)
		}

		val value = cached as Boolean?

		if (value != null) {
			return value
		}

		return defaultValue
	}

	/** Caches [enable] and stores it under the key. */
	fun setLocalAutoInitEnabled(property: KProperty<*>, enable: Boolean) {
		// The cache is updated first, so the next getValue returns the new value without reading
		// the store.
		cached = enable
		val sp = (target as KeyValueStore)
		sp.putBoolean((secondary as String), enable)
	}

	/**
	 * Reads the stored or manifest value once; when neither is set, subscribes for later changes.
	 */
	@Synchronized
	fun ensureInitialized() {
		// Once the flag is set, later calls keep whatever value is already cached.
		if (closed) {
			return
		}

		cached = providedManifestValue

		if (cached == null) {
			// Subscribes a handler for DataCollectionDefaultChange events through target, the
			// subscriber passed to the messaging constructor.
			val handler = Ill1L1lILi1_2(25)
			val dispatcher = target as EventDispatcher
			dispatcher.subscribe(DataCollectionDefaultChange::class.java, handler)
		}

		// Set even when nothing was found, so the lookup and the subscription happen at most once
		// per instance.
		closed = true
	}

	override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
		// The assertion holds because getLocalAutoInitEnabled returns either the cached value or
		// the default.
		return getLocalAutoInitEnabled(property)!!
	}

	/** Marks the file at [index] as written and returns its path. */
	@Throws(IOException::class)
	fun editFile(index: Int): Path {
		// State 1 works with a JournalCache and CacheEntry; every other state, normally 6, works
		// with a ConditionType and TriggerMode.
		return when (state) {
			1 -> {
				val cache = cached as JournalCache
				synchronized(cache.lock) {
					if (closed) {
						throw IllegalStateException("editor is closed")
					}
					(secondary as BooleanArray)[index] = true
					val file = (target as CacheEntry).dirtyFiles[index] as Path
					cache.fileSystem.createFile(file)
					file
				}
			}
			else -> {
				val cache = cached as ConditionType
				synchronized(cache) {
					if (closed) {
						throw IllegalStateException("editor is closed")
					}
					(secondary as BooleanArray)[index] = true
					val file = (target as TriggerMode).dirtyFiles[index] as Path
					val system = cache.fileSystem
					// An empty file is created, by opening and closing a sink, only when none
					// exists, so existing content stays in place.
					if (!system.exists(file)) {
						system.sink(file).closeQuietly()
					}
					file
				}
			}
		}
	}

	/** Finishes the edit if this is still the entry's editor, then closes it. */
	@Throws(IOException::class)
	fun complete(success: Boolean) {
		when (state) {
			1 -> {
				val cache = cached as JournalCache
				synchronized(cache.lock) {
					if (closed) {
						throw IllegalStateException("editor is closed")
					}
					// Only the entry's current editor finishes the edit; a replaced editor is just
					// closed and leaves the entry untouched.
					if ((target as CacheEntry).currentEditor == this) {
						JournalCache.completeEdit(cache, this, success)
					}
					// Marks this editor as used, so a second complete or editFile throws
					// IllegalStateException.
					closed = true
				}
			}
			else -> {
				val cache = cached as ConditionType
				synchronized(cache) {
					if (closed) {
						throw IllegalStateException("editor is closed")
					}
					if ((target as TriggerMode).currentEditor == this) {
						ConditionType.completeEdit(cache, this, success)
					}
					closed = true
				}
			}
		}
	}

	/**
	 * Image result holder: target is the request, secondary the error, cached the bitmap and
	 * closed the flag b.
	 */
	constructor(request: MemoryManager, error: Exception?, b: Boolean, bitmap: Bitmap?) {
		state = 4
		target = request
		secondary = error
		closed = b
		cached = bitmap
	}

	constructor(view: ProfilePictureView?) {
		state = 8
		cached = view
		II11I1iI_2.sdkInitialized()
		target = SdkBroadcastReceiver(this, 2)
		val manager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())
		secondary = manager
		// closed is still false in a new object, so the receiver is always registered here; closed
		// then records that registration.
		if (!closed) {
			val filter = IntentFilter()
			filter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
			(secondary as LocalBroadcastManager).registerReceiver(target as BroadcastReceiver, filter)
			closed = true
		}
	}

	/**
	 * Kind 7 tracks access-token broadcasts; any other kind gets two 4x4 matrices and a
	 * time-stamped queue of matrices.
	 */
	constructor(kind: Int) {
		state = kind
		when (kind) {
			7 -> {
				II11I1iI_2.sdkInitialized()
				val receiver = SdkBroadcastReceiver(this, 1)
				target = receiver
				val manager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())
				secondary = manager
				if (!closed) {
					val filter = IntentFilter()
					filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
					manager.registerReceiver(receiver, filter)
					closed = true
				}
			}
			else -> {
				target = FloatArray(16)
				secondary = FloatArray(16)
				cached = TimedValueQueue<FloatArray>()
			}
		}
	}

	/**
	 * Metadata holder: b selects a BoundedKeyMap capacity of 8192 or 1024, which starts unmarked
	 * inside the AtomicMarkableReference, and secondary starts empty.
	 */
	constructor(store: MetadataStore?, b: Boolean) {
		state = 2
		cached = store
		secondary = AtomicReference<Any?>(null)

		closed = b

		val array = BoundedKeyMap(if (b) 8192 else 1024)
		target = AtomicMarkableReference(array, false)
	}

	/**
	 * Reuses the kind-7 access-token tracking and keeps the button in cached.
	 */
	constructor(button: LoginButton?) : this(7) {
		cached = button
	}

	constructor(cache: JournalCache?, entry: CacheEntry?) {
		state = 1
		cached = cache
		target = entry
		secondary = BooleanArray(2)
	}

	/**
	 * State 6 selects the else branches of editFile and complete; each of the two dirty flags
	 * starts false.
	 */
	constructor(cache: ConditionType?, entry: TriggerMode?) {
		state = 6
		cached = cache
		target = entry
		secondary = BooleanArray(2)
	}

	constructor(messaging: FirebaseMessaging?, subscriber: EventSubscriber?) {
		state = 5
		secondary = messaging
		target = subscriber
	}

	/**
	 * Here closed holds the default that is returned when the key is absent from the store.
	 */
	constructor(store: KeyValueStore, key: String, b: Boolean) {
		state = 0

		target = store
		secondary = key

		closed = b
	}

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {

		this.setLocalAutoInitEnabled(property, value)
	}

	companion object {

		/**
		 * Equals the boolean delegate's state, the role set by the KeyValueStore constructor.
		 */
		const val STATE_INITIAL = 0

		/** Sets [out] to a rotation about the Y axis taken from the third column of [source]. */
		@JvmStatic
		fun setYawRotation(out: FloatArray, source: FloatArray) {
			// Starting from identity leaves row and column 1 as in the identity matrix.
			Matrix.setIdentityM(out, 0)
			val z = source[10]
			val x = source[8]
			// Projects the third column onto the XZ plane: with source[8]=3 and source[10]=4,
			// length is 5, cos is 0.8, out[2] is 0.6 and out[8] is -0.6; if both are zero, every
			// division yields NaN.
			val length = Math.sqrt((x * x + z * z).toDouble()).toFloat()
			val cos = source[10] / length
			out[0] = cos
			val sin = source[8]
			out[2] = sin / length
			// In column-major order this makes row 0 (cos, 0, -sin) and row 2 (sin, 0, cos).
			out[8] = -sin / length
			out[10] = cos
		}
	}
}
