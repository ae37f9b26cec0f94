/*
 * Holds one journey level as Gson reads it from JSON under the keys below, and passes it between
 * Android components as a Parcelable. The getters turn the numeric gift flag and game type into a
 * boolean, a localized type name and an analytics label.
 */
package com.renleria.puzzle.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import res.R

@Keep
@Parcelize
data class JourneyLevelBean(
    @SerializedName("sort") val sort: Int = 0,
    @SerializedName("paint_id") val uuid: String = "",
    @SerializedName("finished_url") var srcUrl: String? = null,
    @SerializedName("game_type") val gameType: Int = 0,
    @SerializedName("difficulty_p1") val difficultyTypeP1: Int = 0,
    @SerializedName("difficulty_p2") val difficultyTypeP2: Int = 0,
    @SerializedName("has_gift") val hasGift: Int = 0,
    @SerializedName("gift_img") val giftImageUrl: String? = null,
    @SerializedName("i512_url") val thumbUrl: String? = null,
    @SerializedName("award_num") val awardNum: Int = 0,
) : Parcelable {

    /**
     * 是否有礼物的关卡
     */
    val isGiftLevel: Boolean
        get() = hasGift == 1

    /**
     * 获取关卡类型名
     */
    val gameTypeNameRes: String
        get() {
            // Only game types 1 to 3 map to a string resource. Type 0 and any other value give an
            // empty name, while the analytics name maps 0 to Normal.
            val resId = when (gameType) {
                1 -> R.string.special_play_name_final_touch
                2 -> R.string.special_play_name_block_fit
                3 -> R.string.special_play_name_piece_hunter
                else -> return ""
            }
            // A missing resource or a failed lookup gives an empty name
            if (resId == 0) return ""
            // The name is looked up again on every access. It is not stored in the parcel or the
            // JSON.
            return runCatching { IIILLlIi1IilI_2.i1iL1ILlll1lL.resources.getString(resId) }.getOrNull() ?: ""
        }

    /**
     * 获取关卡类型的统计名称
     */
    val gameTypeAnalyticsName: String
        get() = when (gameType) {
            0 -> "Normal"
            1 -> "Final_Touch"
            2 -> "Block_Fit"
            3 -> "Piece_Hunter"
            else -> ""
        }
}
