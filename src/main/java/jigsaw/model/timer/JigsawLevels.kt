package jigsaw.model.timer

import app.cache4.JourneyLocalCache
import app.dimen.DrawableRes
import app.remoteconfig.RemoteConfigApplier
import app.util4.PathUtils
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import java.io.File
import java.util.ArrayList

object JigsawLevels {

    @JvmField
    val levels = listOf(
        GridPosition(row = 6, col = 6, requiredLevel = 5, maskResId = DrawableRes.jigsaw_mask_36, difficulty = 2),
        GridPosition(row = 8, col = 8, requiredLevel = 10, maskResId = DrawableRes.jigsaw_mask_64, difficulty = 3),
        GridPosition(row = 10, col = 10, requiredLevel = 15, maskResId = DrawableRes.jigsaw_mask_100, difficulty = 4),
        GridPosition(row = 12, col = 12, requiredLevel = 25, maskResId = DrawableRes.jigsaw_mask_144, difficulty = 6),
        GridPosition(row = 15, col = 15, requiredLevel = 40, maskResId = DrawableRes.jigsaw_mask_225, difficulty = 8),
        GridPosition(row = 20, col = 20, requiredLevel = 75, maskResId = DrawableRes.jigsaw_mask_400, difficulty = 10),
    )

    fun findLevelBySize(pieceCount: Int): GridPosition? {
        return levels.firstOrNull { it.size == pieceCount }
    }

    fun hasLevel(row: Int, col: Int): Boolean {
        return levels.any { it.row == row && it.col == col }
    }

    /**
     * Falls back to the second entry, 8x8, when the configured size matches no level.
     */
    fun getCurrentLevel(): GridPosition {
        val currentSize = RemoteConfigApplier.currentLevelSize
        return findLevelBySize(currentSize) ?: levels[1]
    }

    /**
     * For picId "abc" this gives <configKey>jigsaw/abc/, and the puzzle file is
     * <configKey>jigsaw/abc/abc.rsc.
     */
    fun getJigsawPath(picId: String): String = "${PathUtils.configKey.value}jigsaw/$picId/"
    fun getDownloadPath(picId: String): String = "${getJigsawPath(picId)}download/"
    fun getJourneyPath(picId: String): String = "${PathUtils.configKey.value}journey/$picId/"

    fun resolveJigsawFile(picId: String, url: String?): String {
        val filePath = "${getJigsawPath(picId)}$picId.rsc"
        // filePath is never empty here, so the exists check decides, and an exception counts as
        // missing.
        val fileExists = !filePath.isNullOrEmpty() && runCatching { File(filePath).exists() }.getOrDefault(false)
        // With no cached asset this still returns the local path, which may not exist.
        return if (!fileExists && url != null) {
            JourneyLocalCache.getImageAssetPath(url) ?: filePath
        } else {
            filePath
        }
    }

    fun resolveJourneyFile(picId: String, url: String?): String {
        val filePath = "${getJourneyPath(picId)}$picId.rsc"
        val fileExists = !filePath.isNullOrEmpty() && runCatching { File(filePath).exists() }.getOrDefault(false)
        return if (!fileExists && url != null) {
            JourneyLocalCache.getImageAssetPath(url) ?: filePath
        } else {
            filePath
        }
    }

    fun hasJigsawFile(picId: String, url: String?): Boolean {
        val filePath = resolveJigsawFile(picId, url)
        val fileExists = filePath.isNotEmpty() && runCatching { File(filePath).exists() }.getOrDefault(false)
        // True if either the resolved path exists or a cached asset exists for url.
        return fileExists || JourneyLocalCache.getImageAssetPath(url) != null
    }

    /**
     * 合并存档进度：将存档中的分组结构与新增的碎片合并
     */
    fun mergeProgress(savedGroups: List<PieceItem>, newPieces: ArrayList<PieceItem>): List<PieceItem> {
        // Returns the caller's list itself, not a copy.
        if (savedGroups.isEmpty()) return newPieces
        val result = ArrayList<PieceItem>()
        // Saved order is kept; pieces absent from the save go at the end.
        for (rawItem in savedGroups) {
            if (rawItem is PieceGroup) {
                val newGroup = PieceGroup()
                newGroup.copyProgressParams(rawItem)
                for (rawPiece in rawItem.getPieceList()) {
                    // newPieces is mutated: each matched piece is removed, so it can join only one
                    // entry.
                    val matchedPiece = newPieces.find { it.index == rawPiece.index }
                    if (matchedPiece != null) {
                        newPieces.remove(matchedPiece)
                        newGroup.addPiece(matchedPiece)
                    }
                }
                // A saved group none of whose pieces still exist is dropped.
                if (!newGroup.isEmpty()) {
                    result.add(newGroup)
                }
            } else {
                val matchedPiece = newPieces.find { it.index == rawItem.index }
                if (matchedPiece != null) {
                    newPieces.remove(matchedPiece)
                    matchedPiece.copyProgressParams(rawItem)
                    result.add(matchedPiece)
                }
            }
        }
        result.addAll(newPieces)
        return result
    }
}
