/*
 * Sends puzzle gameplay, picture-load timing and billing results to analytics, and implements many
 * callback interfaces from the Facebook SDK, Media3, ZXing and Google Tasks, most with fixed or
 * stub bodies. The picture-load timing callbacks share state in PictureLoadTimer.
 * onPictureLoadStart, onImagesLoadStart/End and onAnalysisStart/End record timestamps and pause
 * time, and onPictureLoadEnd reads them, logs the durations and zeroes them, so it has to come
 * last in each load. The gameplay callbacks use flags in PicProgressStats to log some events only
 * once. encode builds a Data Matrix symbol through ZXing's encoders, Reed-Solomon blocks and
 * diagonal module placement, then scales it to at least 200x200, while the Facebook helpers create
 * shared singletons lazily under a lock on this instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.puzzle.analytics

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import barcode.CodeWriter
import com.google.zxing.EncodeHintType
import billing.ProductCatalog
import com.google.zxing.common.BitMatrix
import androidx.media3.decoder.DecoderInputBuffer
import com.facebook.FacebookException
import com.facebook.FacebookSdk as IiLlLiL_2
import com.facebook.LoggingBehavior as IlILI1li_2
import com.facebook.Profile
import com.facebook.internal.FacebookRequestErrorClassification
import com.facebook.internal.FetchedAppSettings as Il1LL1lLLIl_2
import com.facebook.internal.Utility.GraphMeRequestWithCacheCallback as i1l1I1ili1li_2
import com.facebook.internal.DialogFeature as iILLIILii
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideoContent
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import com.renleria.puzzle.data.model.JigsawDetail
import app.util2.ThreadLocalDateFormats
import config.ConfigValue
import events.EventHandler
import crashshield.CrashShield
import com.google.zxing.datamatrix.encoder.TextEncoder
import com.google.zxing.datamatrix.encoder.EncoderContext
import com.google.zxing.datamatrix.encoder.Encoder
import com.google.zxing.datamatrix.encoder.ErrorCorrection
import com.google.zxing.datamatrix.encoder.SymbolShapeHint
import com.google.zxing.datamatrix.encoder.SymbolInfo
import androidx.media3.exoplayer.FormatHolder
import com.google.zxing.qrcode.encoder.ByteMatrix
import jigsaw.JigsawEventListener
import loading.PictureLoadListener
import loadtiming.PictureLoadTimer
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import media.StreamSeeker
import androidx.media3.extractor.TrackOutput
import com.google.zxing.datamatrix.encoder.DefaultPlacement
import androidx.media3.exoplayer.source.SampleStream
import jigsaw.res.PicProgressStats
import app.dimen.StringRes
import app.helpers.AppHelpers
import sharing.EffectFeature
import sharing.ShareFeature
import sharing.StoryFeature
import store.StoreStats
import timesource.TimeSource
import androidx.media3.extractor.BinarySearchSeeker
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import app.hints.HintManager
import java.util.Date
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import org.json.JSONObject

/**
 * One object serves every interface listed here, so a caller holding any one of them reaches the
 * same shared PicProgressStats, PictureLoadTimer and Facebook singletons.
 */
class PuzzleEventReporter :
                SuccessContinuation<Void, Boolean>, 
                EventHandler, 
                CodeWriter, 
                SampleStream, 
                TimeSource, 
                BinarySearchSeeker.SeekTimestampConverter, 
                PictureLoadListener, 
                kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, 
                JigsawEventListener, 
                StreamSeeker, 
                ExtractorOutput, 
                com.facebook.AccessTokenManager.RefreshTokenInfo, 
                i1l1I1ili1li_2,
                app.billing2.BillingCallback {

    /**
     * Static helpers that need no reporter state; the instance methods
     * getDefaultErrorClassification and getFeature-style callers use them.
     */
    companion object {

        /**
         * Builds a classification in which codes 2, 4, 9, 17 and 341 go in the second constructor
         * argument and 102, 190 and 412 in the third, each with a null subcode set; the other four
         * arguments are null.
         */
        @JvmStatic
        fun createDefaultErrorClassification(): FacebookRequestErrorClassification {
            val transientErrors = hashMapOf<Int, Set<Int>?>(
                Pair(2, null),
                Pair(4, null),
                Pair(9, null),
                Pair(17, null),
                Pair(341, null)
            )
            val loginRecoverableErrors = hashMapOf<Int, Set<Int>?>(
                Pair(102, null),
                Pair(190, null),
                Pair(412, null)
            )
            return FacebookRequestErrorClassification(null, transientErrors, loginRecoverableErrors, null, null, null)
        }

        /**
         * Matches the content class in a fixed order using isAssignableFrom, so a subclass of a
         * listed content type maps to its parent's feature and the first match wins; any other
         * class yields null.
         */
        @JvmStatic
        fun getFeature(contentClass: Class<*>): iILLIILii? {
            return when {
                ShareLinkContent::class.java.isAssignableFrom(contentClass) -> ShareFeature.SHARE_DIALOG
                SharePhotoContent::class.java.isAssignableFrom(contentClass) -> ShareFeature.PHOTOS
                ShareVideoContent::class.java.isAssignableFrom(contentClass) -> ShareFeature.VIDEO
                ShareMediaContent::class.java.isAssignableFrom(contentClass) -> ShareFeature.MULTIMEDIA
                ShareCameraEffectContent::class.java.isAssignableFrom(contentClass) -> EffectFeature.SHARE_CAMERA_EFFECT
                ShareStoryContent::class.java.isAssignableFrom(contentClass) -> StoryFeature.SHARE_STORY_ASSET
                else -> null
            }
        }

        /**
         * Turns {"items":[{"code":190,"subcodes":[458,0]},{"code":0},{"code":102}]} into
         * {190:{458}, 102:null}, because optInt gives 0 for missing or non-numeric values and 0 is
         * treated as absent. A missing or empty "items" array returns null rather than an empty
         * map.
         */
        @JvmStatic
        fun parseErrorCodes(obj: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val array = obj.optJSONArray("items") ?: return null
            if (array.length() == 0) {
                return null
            }
            val errorMessages = HashMap<Int, HashSet<Int>?>()
            for (i in 0..<array.length()) {
                val error = array.optJSONObject(i) ?: continue
                val code = error.optInt("code")
                if (code == 0) {
                    continue
                }
                // Subcodes stay null when the array is missing or empty, but an array holding only
                // zeros yields an empty set, not null.
                var subcodes:HashSet<Int>? = null
                val subcodeArray = error.optJSONArray("subcodes")
                if (subcodeArray != null && subcodeArray.length() > 0) {
                    subcodes = HashSet<Int>()
                    for (j in 0..<subcodeArray.length()) {
                        val subcode = subcodeArray.optInt(j)
                        if (subcode == 0) {
                            continue
                        }
                        subcodes.add(subcode)
                    }
                }
                // put overwrites, so when a code appears twice in "items" only its last entry's
                // subcodes survive.
                errorMessages.put(code, subcodes)
            }
            return errorMessages
        }
    }

    /**
     * The bundle is never read; the only call is an isLoggable query whose result is discarded.
     */
    override fun forwardBundle(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }

    override fun seekMap(seekIndex: SeekMap) {
        throw java.lang.UnsupportedOperationException()
    }

    /**
     * Wall-clock milliseconds, so the value can jump if the device clock is changed.
     */
    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun createSeekMap(): SeekMap {
        return SeekMap.Unseekable(-9223372036854775807L)
    }

    /**
     * The stream reports itself always ready, and maybeThrowError below never raises, so a player
     * polling it never waits or fails here.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun maybeThrowError() {
    }

    /**
     * Ignores the format holder and flags; every call marks the buffer with flag 4 and returns -4.
     */
    override fun readData(formatState: FormatHolder, buffer: DecoderInputBuffer, readFlags: Int): Int {
        buffer.setFlags(4)
        return -4
    }

    override fun skipData(positionUs: Long): Int {
        return 0
    }

    override fun startSeek(timeUs: Long) {
    }

    /**
     * Identity mapping: the target time equals the requested time in microseconds.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        
        return timeUs
    }

    override fun track(id: Int, type: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    override fun endTracks() {
        
        throw UnsupportedOperationException()
    }

    /**
     * Runs only when the SDK has the given behavior enabled. Each registered replacement is
     * applied under the lock on this instance, which is the same lock registerAccessToken takes
     * while adding entries, and tag "Request" is printed as "FacebookSDK.Request" while a tag that
     * already has the prefix is kept as is.
     */
    fun log(behavior: IlILI1li_2, priority: Int, tag: String, string: String) {
        if (IiLlLiL_2.isLoggingBehaviorEnabled(behavior)) {
            var logString = string
            synchronized(this) {
                for ((key, value) in com.facebook.internal.Logger.stringsToReplace) {
                    logString = logString.replace(key, value, false)
                }
            }
            Log.println(priority, if (tag.startsWith("FacebookSDK.")) tag else "FacebookSDK." + tag, logString)
            if (behavior == IlILI1li_2.DEVELOPER_ERRORS) {
                Exception()
            }
        }
    }

    /**
     * Double-checked lazy creation: a first unlocked read skips the lock once the shared instance
     * exists, and a second read inside the lock stops two threads from both building one. The lock
     * is this reporter, so it only orders threads that go through the same reporter.
     */
    fun getProfileManager(): com.facebook.ProfileManager? {
        var result = com.facebook.ProfileManager.instance
        if (result == null) {
            synchronized(this) {
                result = com.facebook.ProfileManager.instance
                if (result == null) {
                    val broadcastManager =
                        LocalBroadcastManager.getInstance(IiLlLiL_2.getApplicationContext())
                    val profileCache = com.facebook.i1lLLiILI(0)
                    val instance = com.facebook.ProfileManager(broadcastManager, profileCache)
                    com.facebook.ProfileManager.instance = instance
                    result = instance
                }
            }
        }
        return result
    }

    /**
     * Returns early when the response is null. org.json's optString returns an empty string for a
     * missing "link", so a link Uri is always parsed, while the picture URL falls back to null and
     * its Uri is built only when the field is present.
     */
    override fun onSuccess(obj: JSONObject?) {
        val userId = obj?.optString("") ?: return
        val link = obj.optString("link")
        val userImageUrl = obj.optString("profile_picture", null)
        val userFirstName = obj.optString("first_name")
        val userMiddleName = obj.optString("middle_name")
        val userLastName  = obj.optString("last_name")
        val userFullName = obj.optString("name")
        val profile = Profile(userId, userFirstName, userMiddleName, userLastName, userFullName, link?.let { Uri.parse(it) }, userImageUrl?.let { Uri.parse(it) })
        // The new profile goes through the lazily created manager from getProfileManager, so the
        // manager exists after the first successful response.
        getProfileManager()?.setCurrentProfile(profile, true)
    }

    /**
     * Shortcut for log at DEBUG priority with no formatting step.
     */
    fun logDebug(behavior: IlILI1li_2, tag: String, string: String) {
        log(behavior, Log.DEBUG, tag, string)
    }

    /**
     * This value and the graph path below are fixed strings that describe the token refresh
     * request for the refresh-token callback.
     */
    override fun getGrantType() = "ig_refresh_token"

    override fun getGraphPath(): String = "refresh_access_token"

    /**
     * Always -1 and never reads from the input.
     */
    override fun read(input: ExtractorInput): Long = -1L

    /**
     * Ignores the Void result and returns an already completed task holding true, so a chained
     * continuation goes on at once.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Stores the default classification lazily in the library's static field; the method lock
     * keeps two threads on this reporter from both creating it, and the cast holds because the
     * field was just filled if it was empty.
     */
    @Synchronized
    fun getDefaultErrorClassification(): FacebookRequestErrorClassification {
        if (FacebookRequestErrorClassification.defaultInstance == null) {
            FacebookRequestErrorClassification.defaultInstance = createDefaultErrorClassification()
        }

        return FacebookRequestErrorClassification.defaultInstance as FacebookRequestErrorClassification
    }

    /**
     * Uses only cached app settings, without a network query; with nothing cached it falls back to
     * the default classification, but cached settings whose classification is null make this
     * return null.
     */
    @Synchronized
    fun getErrorClassification(): FacebookRequestErrorClassification? {
        val settings: Il1LL1lLLIl_2? = com.facebook.internal.FetchedAppSettingsManager.getAppSettingsWithoutQuery(IiLlLiL_2.getApplicationId())
        if (settings == null) {
            return getDefaultErrorClassification()
        }
        return settings.errorClassification
    }

    // 替换静态实例，返回之前是否已有实例
    @Synchronized
    fun replaceInstance(instance: com.facebook.internal.i1lLLiILI?): Boolean {
        // Each read and write of the static field is skipped while CrashShield flags the class as
        // crashing, and any throwable goes to CrashShield instead of the caller. The flag is
        // checked again before the write because a failed read can set it. When the read is
        // skipped, this returns false even if an instance existed.
        val crashing = CrashShield.isObjectCrashing(com.facebook.internal.i1lLLiILI::class.java)
        var previous: com.facebook.internal.i1lLLiILI? = null
        if (!crashing) {
            try {
                previous = com.facebook.internal.i1lLLiILI.iilLiILi
            } catch (ex: Throwable) {
                CrashShield.handleThrowable(com.facebook.internal.i1lLLiILI::class.java, ex)
            }
        }
        if (!CrashShield.isObjectCrashing(com.facebook.internal.i1lLLiILI::class.java)) {
            try {
                com.facebook.internal.i1lLLiILI.iilLiILi = instance
            } catch (ex: Throwable) {
                CrashShield.handleThrowable(com.facebook.internal.i1lLLiILI::class.java, ex)
            }
        }

        return previous != null
    }

    /**
     * Only subscription results log analytics, one subscription_success event per product; restore
     * results only show a toast. The hint total is published on every call, whether the query
     * succeeded or failed.
     */
    override fun onQueryResponse(isSuccess: Boolean, isRestore: Boolean, isSubscription: Boolean, productList: List<String>) {
        if (isSubscription) {
            ConfigValue.showToast(if (isSuccess) StringRes.billing_subs_successful else StringRes.billing_subs_failed)
            for (sku in productList as List<String>) {
                val bundle = Bundle()
                bundle.putString("content_information", sku)
                // -1 marks a count not yet loaded, so preferences are read once and the cached
                // value is reused for later products and later calls.
                if (StoreStats.enterStoreCount == -1) {
                    StoreStats.enterStoreCount = StoreStats.prefs().getInt("enter_store_count", 0)
                }
                bundle.putInt("quantity", StoreStats.enterStoreCount)
                AnalyticsFacade.logAnalysis("subscription_success", bundle)
            }
        }
        if (isRestore) {
            ConfigValue.showToast(if (isSuccess) StringRes.billing_restore_success else StringRes.billing_restore_failed)
        }
        HintManager.publishHintTotal()
    }

    /**
     * The toast depends only on notify, while rewards and analytics depend only on isSuccess, so a
     * silent successful purchase still grants gold.
     */
    override fun onPurchaseResponse(count: Int, notify: Boolean, productList: List<String>, isSuccess: Boolean) {
        if (notify) {
            ConfigValue.showToast(if (isSuccess) StringRes.billing_purchase_successful else StringRes.billing_purchase_failed)
        }
        if (isSuccess) {
            // Each product adds count times the tier value of the first branch it matches; for
            // example count 2 in the 100 tier adds 200. A product that matches no branch adds
            // nothing but is still logged.
            var gold = 0
            for (sku in productList as List<String>) {
                ProductCatalog.getInstance()
                if (sku == "") {
                    gold += count * 10
                } else {
                    ProductCatalog.getInstance()
                    if (sku == "") {
                        gold += count * 25
                    } else {
                        ProductCatalog.getInstance()
                        if (sku == "") {
                            gold += count * 100
                        } else {
                            ProductCatalog.getInstance()
                            if (sku == "") {
                                gold += count * 250
                            }
                        }
                    }
                }
                AnalyticsFacade.logAnalysis("store_purchase_completion", Bundle().apply {
                    putString("content_information", sku)
                })
            }
            // Gold from every product in the list is granted in a single call, and property_reward
            // is logged once per successful purchase, not once per product.
            HintManager.addPayedHints(gold)
            AnalyticsFacade.logAnalysis("property_reward", Bundle().apply {
                putString("content_information", "buy")
            })
        }
    }

    /**
     * Once registered, the token is replaced by the text ACCESS_TOKEN_REMOVED in all later output
     * from log, unless the SDK includes access tokens in logs. The inner lock is on the same
     * monitor as the outer one and is reentrant.
     */
    fun registerAccessToken(accessToken: String) {
        synchronized(this) {
            if (!IiLlLiL_2.isLoggingBehaviorEnabled(IlILI1li_2.INCLUDE_ACCESS_TOKENS)) {
                synchronized(this) {
                    com.facebook.internal.Logger.stringsToReplace.put(accessToken, "ACCESS_TOKEN_REMOVED")
                }
            }
        }
    }

    /**
     * Checks the behavior before String.format, so a disabled behavior costs no formatting; log
     * checks it again.
     */
    fun logFormatted(behavior: IlILI1li_2, tag: String, format: String, vararg args: Any) {
        if (IiLlLiL_2.isLoggingBehaviorEnabled(behavior)) {
            val string = String.format(format, *args)
            log(behavior, Log.DEBUG, tag, string)
        }
    }

    override fun onFailure(error: FacebookException?) {
        Objects.toString(error)
    }

    /**
     * The network type code is taken at the moment of failure and sent with the cause text.
     */
    override fun onPictureEntryFailure(detail: JigsawDetail, cause: String) {
        val networkState = AppHelpers.getNetworkTypeCode()
        AnalyticsFacade.logAnalysis("picture_entry_failure", Bundle().apply {
            putString("", detail.uuid)
            putString("cause", cause)
            putInt("internet_access", networkState)
        })
    }

    /**
     * onlineDate is in seconds and is multiplied by 1000 for Date; a null date becomes 0, the
     * epoch. The shared thread-local formatter is used because it is not safe to share one
     * formatter across threads.
     */
    override fun onPictureCompleted(detail: JigsawDetail) {
        AnalyticsFacade.logAnalysis("picture_completion_success", Bundle().apply {
            putString("", detail.uuid)
            putInt("numeric_value", PicProgressStats.finishedPicCount())
            putString("content_information", detail.source.analyticsName)
            putInt("geographic_location", detail.location)
            putString("all_categories_sort", detail.bean.categoryNames)
            putString("sorting_operation", detail.category)
            putString("online_duration", ThreadLocalDateFormats.shared.get()!!.format(Date((detail.bean.onlineDate ?: 0L) * 1000)))
            putInt("piece_number", detail.attr.piece)
        })
        val lifeBundle = Bundle().apply {
            putString("", detail.uuid)
            putInt("piece_number", detail.attr.piece)
        }
        // Only the first four finished pictures also log a lifecycle milestone under AppLifecycle
        // behavior; from the fifth picture on, only the general completion event is sent.
        when (PicProgressStats.finishedPicCount()) {
            1 -> AnalyticsFacade.logAnalysis("picture_life_completion_1", lifeBundle, AnalysisBehavior.AppLifecycle)
            2 -> AnalyticsFacade.logAnalysis("picture_life_completion_2", lifeBundle, AnalysisBehavior.AppLifecycle)
            3 -> AnalyticsFacade.logAnalysis("picture_life_completion_3", lifeBundle, AnalysisBehavior.AppLifecycle)
            4 -> AnalyticsFacade.logAnalysis("picture_life_completion_4", lifeBundle, AnalysisBehavior.AppLifecycle)
        }
    }

    /**
     * The flags live in PicProgressStats rather than in this object, so the "only twice" limit
     * applies to whatever scope those flags are reset in. A true left is reported as "group",
     * false as "placed".
     */
    override fun onPiecePlaced(detail: JigsawDetail, left: Boolean) {
        /* 前两次放置碎片各只上报一次 */
        if (!PicProgressStats.firstPlaceOrJoinPiece) {
            PicProgressStats.firstPlaceOrJoinPiece = true
            AnalyticsFacade.logAnalysis("picture_registration_complete_1", Bundle().apply {
                putString("", detail.uuid)
                putString("place", if (left) "group" else "placed")
                putInt("piece_number", detail.attr.piece)
            })
        } else if (!PicProgressStats.secondPlaceOrJoinPiece) {
            PicProgressStats.secondPlaceOrJoinPiece = true
            AnalyticsFacade.logAnalysis("picture_registration_complete_2", Bundle().apply {
                putString("", detail.uuid)
                putString("place", if (left) "group" else "placed")
                putInt("piece_number", detail.attr.piece)
            })
        }
    }

    /**
     * Same fields as the completion event, except numeric_value is the played-picture count
     * instead of the finished count.
     */
    override fun onPictureLoadingEnter(detail: JigsawDetail) {
        AnalyticsFacade.logAnalysis("picture_loading_enter", Bundle().apply {
            putString("", detail.uuid)
            putInt("numeric_value", PicProgressStats.playPicCount())
            putString("content_information", detail.source.analyticsName)
            putInt("geographic_location", detail.location)
            putString("all_categories_sort", detail.bean.categoryNames)
            putString("sorting_operation", detail.category)
            putString("online_duration", ThreadLocalDateFormats.shared.get()!!.format(Date((detail.bean.onlineDate ?: 0L) * 1000)))
            putInt("piece_number", detail.attr.piece)
        })
    }

    /**
     * left picks the layout-drag event and otherwise the bottom-drag event, and each kind has its
     * own once-only flag.
     */
    override fun onPieceDragged(detail: JigsawDetail, left: Boolean) {
        /* 两种拖拽各只上报一次 */
        if (left) {
            if (!PicProgressStats.firstLayoutPieceDrag) {
                PicProgressStats.firstLayoutPieceDrag = true
                AnalyticsFacade.logAnalysis("picture_piece_layout_drag", Bundle().apply {
                    putString("", detail.uuid)
                    putInt("piece_number", detail.attr.piece)
                })
            }
        } else {
            if (!PicProgressStats.firstBottomPieceDrag) {
                PicProgressStats.firstBottomPieceDrag = true
                AnalyticsFacade.logAnalysis("picture_piece_bottom_drag", Bundle().apply {
                    putString("", detail.uuid)
                    putInt("piece_number", detail.attr.piece)
                })
            }
        }
    }

    // 上报各阶段耗时后重置计时
    override fun onPictureLoadEnd() {
        // When a pause is still open at the end of the load, the time since pauseStart is added to
        // the picture's paused time; a negative gap from a clock moved back counts as 0.
        if (PictureLoadTimer.isPaused && PictureLoadTimer.pauseStart != 0L) {
            val pausedTime = PictureLoadTimer.picturePausedTime
            val spaceTime = System.currentTimeMillis() - PictureLoadTimer.pauseStart
            PictureLoadTimer.picturePausedTime = pausedTime + (if (spaceTime < 0L) 0L else spaceTime)
        }
        PictureLoadTimer.isLoadingPicture = false
        PictureLoadTimer.pictureLoadEnd = System.currentTimeMillis()
        // A zero imagesLoadStart means no multi-image load ran for this picture, so the stage
        // breakdown is skipped and only gallery_image_load is sent.
        if (PictureLoadTimer.imagesLoadStart != 0L) {
            AnalyticsFacade.logAnalysis("picture_first_start_load", Bundle().apply {
                putLong("loading_duration", maxOf(
                    PictureLoadTimer.imagesLoadEnd - PictureLoadTimer.imagesLoadStart - PictureLoadTimer.imagesPausedTime, 0L))
                putLong("analysis_duration", maxOf(
                    PictureLoadTimer.analysisEnd - PictureLoadTimer.analysisStart - PictureLoadTimer.analysisPausedTime, 0L))
                putLong("ad_duration", maxOf(
                    PictureLoadTimer.adEnd - PictureLoadTimer.adStart, 0L))
                // Each duration is end minus start minus paused time, clamped at 0; for example
                // start 1000, end 5000 and 500 paused gives 3500.
                putLong("total_duration", maxOf(
                    PictureLoadTimer.pictureLoadEnd - PictureLoadTimer.pictureLoadStart - PictureLoadTimer.picturePausedTime, 0L))
            })
        }
        AnalyticsFacade.logAnalysis("gallery_image_load", Bundle().apply {
            putString("", PictureLoadTimer.currentDetail?.uuid)
            putLong("ad_duration", maxOf(
                PictureLoadTimer.adEnd - PictureLoadTimer.adStart, 0L))
            putLong("total_duration", maxOf(
                PictureLoadTimer.pictureLoadEnd - PictureLoadTimer.pictureLoadStart - PictureLoadTimer.picturePausedTime, 0L))
        })
        // Resetting the fields lets the next load start from zero; the analysis start and end
        // times, pauseStart and isPaused are not reset here.
        PictureLoadTimer.pictureLoadStart = 0L
        PictureLoadTimer.isLoadingPicture = false
        PictureLoadTimer.imagesLoadStart = 0L
        PictureLoadTimer.imagesLoadEnd = 0L
        PictureLoadTimer.isLoadingImages = false
        PictureLoadTimer.imagesPausedTime = 0L
        PictureLoadTimer.pictureLoadEnd = 0L
        PictureLoadTimer.isAdShowing = false
        PictureLoadTimer.adStart = 0L
        PictureLoadTimer.adEnd = 0L
        PictureLoadTimer.picturePausedTime = 0L
        PictureLoadTimer.analysisPausedTime = 0L
    }

    /**
     * Accepts only format 6 and throws for empty contents; any other format throws with the name
     * of the BarcodeFormat entry at format - 1, and a format outside that enum's range throws an
     * index error instead.
     */
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>): BitMatrix {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (format != 6) {
            val message = "" + com.google.zxing.BarcodeFormat.values()[format - 1]
            throw IllegalArgumentException(message)
        }
        var shape = hints[EncodeHintType.DATA_MATRIX_SHAPE] as SymbolShapeHint?
        if (shape == null) {
            shape = SymbolShapeHint.FORCE_NONE
        }
        // Any non-null minimum or maximum size hint is rejected with ClassCastException, so only
        // the shape hint takes effect.
        if (hints[EncodeHintType.MIN_SIZE] != null) {
            throw ClassCastException()
        }
        if (hints[EncodeHintType.MAX_SIZE] != null) {
            throw ClassCastException()
        }
        // The array order matters: the encoder context's newEncoding is used directly as an index
        // into it, with 0 the ASCII encoder and 5 the Base256 encoder.
        val encoders = arrayOf<Encoder>(
            com.google.zxing.datamatrix.encoder.ASCIIEncoder(),
            com.google.zxing.datamatrix.encoder.C40Encoder(),
            TextEncoder(),
            com.google.zxing.datamatrix.encoder.X12Encoder(),
            com.google.zxing.datamatrix.encoder.EdifactEncoder(),
            com.google.zxing.datamatrix.encoder.Base256Encoder()
        )
        val state = EncoderContext(contents)
        state.setSymbolShape(shape)
        if (contents.startsWith("") && contents.endsWith("")) {
            state.writeCodeword('\u00ec')
            state.setSkipAtEnd(2)
            state.pos += 7
        } else if (contents.startsWith("") && contents.endsWith("")) {
            state.writeCodeword('\u00ed')
            state.setSkipAtEnd(2)
            state.pos += 7
        }
        var encodingMode = 0
        // Each encoder consumes characters and can signal a mode switch; the signal is cleared
        // before the next pass so one switch is not applied twice.
        while (state.hasMoreCharacters()) {
            encoders[encodingMode].encode(state)
            val newMode = state.newEncoding
            if (newMode >= 0) {
                state.resetEncoderSignal()
                encodingMode = newMode
            }
        }
        val codewords = state.codewords
        val length = codewords.length
        // updateSymbolInfo picks a symbol size for the current codeword count, and its data
        // capacity sets how much padding follows.
        state.updateSymbolInfo(codewords.length)
        val capacity = state.symbolInfo.dataCapacity
        // When the last mode is C40, Text or X12 and there is room, one extra codeword is written
        // before padding; ASCII, EDIFACT and Base256 need none.
        if (length < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
            state.writeCodeword('\u00fe')
        }
        // The first pad codeword is fixed at 129; only the later ones use the position-based
        // formula below.
        if (codewords.length < capacity) {
            codewords.append('\u0081')
        }
        // 用伪随机填充码字补足容量
        while (codewords.length < capacity) {
            // The value depends on the 1-based position: with 3 codewords the position is 4,
            // 4*149%253 = 90, and 90+130 = 220 is kept; with 5 the position is 6, 894%253 = 135,
            // 135+130 = 265 exceeds 254, so 135-124 = 11 is used.
            val pseudoRandom = (codewords.length + 1) * 149 % 253
            var padded = pseudoRandom + 130
            if (padded > 254) {
                padded = pseudoRandom - 124
            }
            codewords.append(padded.toChar())
        }
        val encoded = codewords.toString()
        val symbolInfo = SymbolInfo.lookup(encoded.length, shape)
        val matrixHeight = symbolInfo.matrixHeight
        val matrixWidth = symbolInfo.matrixWidth
        val factorSets = ErrorCorrection.FACTOR_SETS
        val codewordCount = encoded.length
        val dataCapacity = symbolInfo.dataCapacity
        val errorCodewords = symbolInfo.errorCodewords
        // The padded length must exactly fill the looked-up symbol's data capacity, or placement
        // would not fit the symbol.
        if (codewordCount != dataCapacity) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val withEcc = StringBuilder(dataCapacity + errorCodewords)
        withEcc.append(encoded)
        val blockCount = symbolInfo.interleavedBlockCount
        if (blockCount == 1) {
            withEcc.append(ErrorCorrection.createECCBlock(encoded, errorCodewords))
        } else {
            // 交错分块计算纠错码
            withEcc.setLength(withEcc.capacity())
            // Data codeword d belongs to block d % blockCount, and block b's error codewords go at
            // dataCapacity + b, + b + blockCount, and so on; with 2 blocks, block 0 takes data 0,
            // 2, 4 and its ECC fills the even slots after the data. setLength above sizes the
            // builder so setCharAt can write those slots.
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            val startPositions = IntArray(blockCount)
            for (block in 0 until blockCount) {
                dataSizes[block] = symbolInfo.getDataLengthForInterleavedBlock(block + 1)
                errorSizes[block] = symbolInfo.rsBlockError
                startPositions[block] = 0
                if (block > 0) {
                    startPositions[block] = startPositions[block - 1] + dataSizes[block]
                }
            }
            for (block in 0 until blockCount) {
                val blockData = StringBuilder(dataSizes[block])
                var d = block
                while (d < dataCapacity) {
                    blockData.append(encoded[d])
                    d += blockCount
                }
                val ecc = ErrorCorrection.createECCBlock(blockData.toString(), errorSizes[block])
                var pos = block
                var e = 0
                while (pos < errorSizes[block] * blockCount) {
                    withEcc.setCharAt(dataCapacity + pos, ecc[e])
                    pos += blockCount
                    e++
                }
            }
        }
        val fullCodewords = withEcc.toString()
        var numCols = symbolInfo.getHorizontalDataRegions() * matrixWidth
        val numRows = symbolInfo.getVerticalDataRegions() * matrixHeight
        // numCols and numRows cover only the data modules, without the finder borders that are
        // added later; in the bits array a negative entry marks a module not yet filled.
        val placement = DefaultPlacement(fullCodewords, numCols, numRows)
        val stride = placement.numcols
        val bits = placement.bits as ByteArray
        var pos = 0
        var row = 4
        var col = 0
        var rowsMinusTwo = numRows - 2
        // 按对角线顺序放置码字，并处理四种角落情况
        do {
            // Four corner patterns, each chosen by the sweep position and the column count modulo
            // 4 or 8, place whole codewords where the diagonal would run off the edge; each
            // advances pos by one codeword.
            if (row == numRows && col == 0) {
                val lastRow = numRows - 1
                placement.placeModule(lastRow, 0, pos, 1)
                placement.placeModule(lastRow, 1, pos, 2)
                placement.placeModule(lastRow, 2, pos, 3)
                placement.placeModule(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.placeModule(0, lastCol, pos, 5)
                placement.placeModule(1, lastCol, pos, 6)
                placement.placeModule(2, lastCol, pos, 7)
                placement.placeModule(3, lastCol, pos, 8)
                pos++
            }
            rowsMinusTwo = numRows - 2
            if (row == rowsMinusTwo && col == 0 && numCols % 4 != 0) {
                placement.placeModule(numRows - 3, 0, pos, 1)
                placement.placeModule(rowsMinusTwo, 0, pos, 2)
                placement.placeModule(numRows - 1, 0, pos, 3)
                placement.placeModule(0, numCols - 4, pos, 4)
                placement.placeModule(0, numCols - 3, pos, 5)
                placement.placeModule(0, numCols - 2, pos, 6)
                val lastCol = numCols - 1
                placement.placeModule(0, lastCol, pos, 7)
                placement.placeModule(1, lastCol, pos, 8)
                pos++
            }
            if (row == rowsMinusTwo && col == 0 && numCols % 8 == 4) {
                placement.placeModule(numRows - 3, 0, pos, 1)
                placement.placeModule(rowsMinusTwo, 0, pos, 2)
                placement.placeModule(numRows - 1, 0, pos, 3)
                placement.placeModule(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.placeModule(0, lastCol, pos, 5)
                placement.placeModule(1, lastCol, pos, 6)
                placement.placeModule(2, lastCol, pos, 7)
                placement.placeModule(3, lastCol, pos, 8)
                pos++
            }
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                val nextPos = pos + 1
                val lastRow = numRows - 1
                placement.placeModule(lastRow, 0, pos, 1)
                val lastCol = numCols - 1
                placement.placeModule(lastRow, lastCol, pos, 2)
                val thirdLastCol = numCols - 3
                placement.placeModule(0, thirdLastCol, pos, 3)
                val secondLastCol = numCols - 2
                placement.placeModule(0, secondLastCol, pos, 4)
                placement.placeModule(0, lastCol, pos, 5)
                placement.placeModule(1, thirdLastCol, pos, 6)
                placement.placeModule(1, secondLastCol, pos, 7)
                placement.placeModule(1, lastCol, pos, 8)
                pos = nextPos
            }
            // The sweep runs up-right in steps of two rows and two columns, filling only empty
            // modules, then moves to the next diagonal and sweeps down-left; the outer loop
            // repeats until both row and column pass the far edge.
            while (true) {
                if (row < numRows && col >= 0 && bits[row * stride + col] < 0) {
                    placement.placeUtah(row, col, pos)
                    pos++
                }
                val nextRow = row - 2
                val nextCol = col + 2
                if (nextRow < 0 || nextCol >= numCols) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            row--
            col += 5
            while (true) {
                if (row >= 0 && col < numCols && bits[row * stride + col] < 0) {
                    placement.placeUtah(row, col, pos)
                    pos++
                }
                val nextRow = row + 2
                val nextCol = col - 2
                if (nextRow >= numRows || nextCol < 0) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            row += 5
            col--
        } while (row < numRows || col < numCols)
        val lastCol = numCols - 1
        val lastRow = numRows - 1
        // If the bottom-right module is still empty after placement, it and the module two rows
        // and two columns up-left are set to 1 as a fixed fill.
        if (bits[lastRow * stride + lastCol] < 0) {
            val set = 1.toByte()
            bits[lastRow * stride + lastCol] = set
            numCols -= 2
            bits[rowsMinusTwo * stride + numCols] = set
        }
        val symbolWidth = symbolInfo.getHorizontalDataRegions() * matrixWidth
        val symbolHeight = symbolInfo.getVerticalDataRegions() * matrixHeight
        val gridWidth = symbolInfo.getHorizontalDataRegions() * matrixWidth + (symbolInfo.getHorizontalDataRegions() shl 1)
        val gridHeight = symbolInfo.getVerticalDataRegions() * matrixHeight + (symbolInfo.getVerticalDataRegions() shl 1)
        val grid = ByteMatrix(gridWidth, gridHeight)
        // 加入各数据区的定位边框
        var gridY = 0
        // Each matrixWidth x matrixHeight region gets a one-module frame: an alternating top row,
        // a solid left column, an alternating right column and a solid bottom row; one 8x8 region
        // becomes a 10x10 grid.
        for (y in 0 until symbolHeight) {
            val regionRow = y % matrixHeight
            if (regionRow == 0) {
                var gridX = 0
                var x = 0
                while (x < symbolInfo.getHorizontalDataRegions() * matrixWidth + (symbolInfo.getHorizontalDataRegions() shl 1)) {
                    grid.set(gridX, gridY, x % 2 == 0)
                    gridX++
                    x++
                }
                gridY++
            }
            var gridX = 0
            for (x in 0 until symbolWidth) {
                val regionCol = x % matrixWidth
                if (regionCol == 0) {
                    grid.set(gridX, gridY, true)
                    gridX++
                }
                grid.set(gridX, gridY, bits[y * stride + x] == 1.toByte())
                val nextX = gridX + 1
                if (regionCol == matrixWidth - 1) {
                    grid.set(nextX, gridY, y % 2 == 0)
                    gridX += 2
                } else {
                    gridX = nextX
                }
            }
            val nextY = gridY + 1
            if (regionRow == matrixHeight - 1) {
                var fillX = 0
                var x = 0
                while (x < symbolInfo.getHorizontalDataRegions() * matrixWidth + (symbolInfo.getHorizontalDataRegions() shl 1)) {
                    grid.set(fillX, nextY, true)
                    fillX++
                    x++
                }
                gridY += 2
            } else {
                gridY = nextY
            }
        }
        // 缩放到至少 200x200 并居中
        val inputWidth = grid.width
        // The scale factor is the largest whole multiple that fits 200x200; a 12x12 grid gets
        // factor 16, fills 192 pixels and is padded by 4 on each side. A grid over 200 in either
        // dimension is drawn at its own size with factor 1 and no padding.
        val outputWidth = Math.max(200, inputWidth)
        val inputHeight = grid.height
        val outputHeight = Math.max(200, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        var topPadding = (outputHeight - inputHeight * multiple) / 2
        val output: BitMatrix
        if (200 >= inputHeight && 200 >= inputWidth) {
            output = BitMatrix(200, 200)
        } else {
            output = BitMatrix(inputWidth, inputHeight)
            leftPadding = 0
            topPadding = 0
        }
        val pixels = output.bits
        val pixelCount = pixels.size
        // The output bits are cleared explicitly before drawing; each dark grid module then fills
        // a multiple x multiple square, and topPadding doubles as the running output row.
        for (index in 0 until pixelCount) {
            pixels[index] = 0
        }
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                if (grid.get(inputX, inputY).toInt() == 1) {
                    output.setRegion(outputX, topPadding, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            topPadding += multiple
        }
        return output
    }

    // ZXing's DefaultPlacement.module / utah (private there; inlined into encode above).
    private fun DefaultPlacement.placeModule(row: Int, col: Int, pos: Int, bit: Int) = module(row, col, pos, bit)

    private fun DefaultPlacement.placeUtah(row: Int, col: Int, pos: Int) = utah(row, col, pos)

    /**
     * When the load is paused at this moment, the time since pauseStart is added to the analysis
     * paused time, with a negative gap counted as 0; pauseStart itself is left unchanged.
     */
    override fun onAnalysisEnd() {
        if (PictureLoadTimer.isPaused) {
            if (PictureLoadTimer.pauseStart != 0L) {
                val spaceTime = System.currentTimeMillis() - PictureLoadTimer.pauseStart
                if (spaceTime >= 0) {
                    PictureLoadTimer.analysisPausedTime += spaceTime
                } else {
                    PictureLoadTimer.analysisPausedTime += 0L
                }
            }
        }
        PictureLoadTimer.analysisEnd = System.currentTimeMillis()
    }

    /**
     * The stored detail supplies the uuid that onPictureLoadEnd reports, and the start time is the
     * base for total_duration.
     */
    override fun onPictureLoadStart(detail: JigsawDetail) {
        PictureLoadTimer.currentDetail = detail
        PictureLoadTimer.isLoadingPicture = true
        PictureLoadTimer.pictureLoadStart = System.currentTimeMillis()
    }

    /**
     * Same pause handling as onAnalysisEnd but on the images counter; the end time pairs with
     * imagesLoadStart in onPictureLoadEnd.
     */
    override fun onImagesLoadEnd() {
        if (PictureLoadTimer.isPaused) {
            if (PictureLoadTimer.pauseStart != 0L) {
                val spaceTime = System.currentTimeMillis() - PictureLoadTimer.pauseStart
                if (spaceTime >= 0) {
                    PictureLoadTimer.imagesPausedTime += spaceTime
                } else {
                    PictureLoadTimer.imagesPausedTime += 0L
                }
            }
        }
        PictureLoadTimer.isLoadingImages = false
        PictureLoadTimer.imagesLoadEnd = System.currentTimeMillis()
    }

    /**
     * Only the start time is set; onAnalysisEnd provides the end and any paused time.
     */
    override fun onAnalysisStart() {
        PictureLoadTimer.analysisStart = System.currentTimeMillis()
    }

    override fun onImagesLoadStart() {
        //开始多图加载
        PictureLoadTimer.isLoadingImages = true
        // A non-zero start here is what makes onPictureLoadEnd send the stage breakdown event.
        PictureLoadTimer.imagesLoadStart = System.currentTimeMillis()
    }

}
