/*
 * Defines the fixed set of grid sizes and builds a playable puzzle from a picture plus any saved
 * progress. loadJigsaw picks a grid and decodes the picture from the path resolveJigsawFile
 * returns. It slices the picture with cutPicture, then mergeProgress lays the saved groups and
 * placements from readProgress over the fresh pieces. Files live in per-picture folders under
 * PathUtils.configKey, and when the local picture is absent the image cache is looked up by URL.
 */
package jigsaw.model.timer

import app.cache4.JourneyLocalCache
import app.dimen.DrawableRes
import app.remoteconfig.RemoteConfigApplier
import app.util2.FileUtils
import app.util4.PathUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import java.io.File
import java.util.ArrayList

object JigsawLevels {

    /**
     * Ordered from the smallest grid to the largest, and each entry pairs its dimensions with a
     * required level, mask drawable and difficulty. Lookups return the first match, so list order
     * decides ties.
     */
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
        // Returns null when no level's size equals pieceCount, and callers then fall back to
        // getCurrentLevel.
        return levels.firstOrNull { it.size == pieceCount }
    }

    fun hasLevel(row: Int, col: Int): Boolean {
        // Both dimensions must match, so 6x8 gives false even though 6x6 and 8x8 exist.
        return levels.any { it.row == row && it.col == col }
    }

    fun getCurrentLevel(): GridPosition {
        val currentSize = RemoteConfigApplier.currentLevelSize
        // A configured size that matches no level falls back to levels[1], the 8x8 entry.
        return findLevelBySize(currentSize) ?: levels[1]
    }

    fun getJigsawPath(picId: String): String = "${PathUtils.configKey.value}jigsaw/$picId/"
    fun getDownloadPath(picId: String): String = "${getJigsawPath(picId)}download/"
    fun getJourneyPath(picId: String): String = "${PathUtils.configKey.value}journey/$picId/"

    /** ProgressSaveTask writes the board's pieces and groups here as JSON, one file per size. */
    fun progressPath(cols: Int, rows: Int, picId: String): String =
        "${getJigsawPath(picId)}progress_${cols}x${rows}.json"

    /**
     * Cuts the picture into grid.row x grid.col cells, row by row; the last row and column also
     * take the pixels the division leaves over. Each piece gets its bounds (its centre relative to
     * its own top-left, as the drag code adds it to sLeft), image, row, col and join neighbours,
     * and starts in the tray.
     */
    internal fun cutPicture(picture: Bitmap, grid: GridPosition): ArrayList<PieceItem> {
        // Integer division drops the remainder. A 1001-pixel-wide picture with 6 columns gives
        // cellWidth 166, so column 5 starts at 830 and is 171 wide.
        val cellWidth = picture.width / grid.col
        val cellHeight = picture.height / grid.row
        val pieces = ArrayList<PieceItem>()
        for (row in 0 until grid.row) {
            for (col in 0 until grid.col) {
                val left = col * cellWidth
                val top = row * cellHeight
                val width = if (col == grid.col - 1) picture.width - left else cellWidth
                val height = if (row == grid.row - 1) picture.height - top else cellHeight
                pieces.add(PieceItem().apply {
                    setSourceBounds(width, height, left, top, width / 2, height / 2)
                    setRowCol(grid, row, col)
                    setPieceImage(Bitmap.createBitmap(picture, left, top, width, height).asImageBitmap())
                })
            }
        }
        return pieces
    }

    /**
     * Saved progress: groups are the entries holding a pieceList, the rest single pieces. A
     * missing or unreadable file gives an empty list.
     */
    private fun readProgress(path: String): List<PieceItem> {
        val text = FileUtils.readText(path) ?: return emptyList()
        return runCatching {
            val gson = Gson()
            gson.fromJson(text, JsonArray::class.java).map {
                // Each array element is checked for a pieceList key so that Gson builds the
                // matching class and a group keeps its members.
                val type = if (it.asJsonObject.has("pieceList")) PieceGroup::class.java else PieceItem::class.java
                gson.fromJson(it, type)
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Cuts the level's picture at the size its screen chose (attr.piece) and lays the saved
     * progress over the new pieces.
     */
    fun loadJigsaw(detail: JigsawDetail): JigsawInfo {
        // Progress is keyed by the grid picked here, so an unmatched piece count reads the save
        // file for the current level's size instead.
        val grid = findLevelBySize(detail.attr.piece) ?: getCurrentLevel()
        val picture = FileUtils.openInputStream(resolveJigsawFile(detail.uuid, detail.bean.srcUrl)).use {
            BitmapFactory.decodeStream(it)
        }
        val pieces = cutPicture(picture, grid)
        // Every level has at least 6 rows and columns, so pieces is never empty and maxOf cannot
        // throw. The maxima come from the last column and row, which hold the leftover pixels.
        val pieceMaxWidth = pieces.maxOf { it.sWidth }.toFloat()
        val pieceMaxHeight = pieces.maxOf { it.sHeight }.toFloat()
        val pieceList = mergeProgress(readProgress(progressPath(grid.col, grid.row, detail.uuid)), pieces)
        return JigsawInfo(
            row = grid.row,
            col = grid.col,
            width = picture.width,
            height = picture.height,
            aspectRatio = picture.width / picture.height.toFloat(),
            pieceMaxWidth = pieceMaxWidth,
            pieceMaxHeight = pieceMaxHeight,
            pieceList = pieceList,
            // No caller reads maxScale yet; 1 keeps the pieces at their cut size.
            maxScale = 1f,
        )
    }

    fun resolveJigsawFile(picId: String, url: String?): String {
        val filePath = "${getJigsawPath(picId)}$picId.rsc"
        val fileExists = !filePath.isNullOrEmpty() && runCatching { File(filePath).exists() }.getOrDefault(false)
        // When the local file is missing, the cache entry for url is used. If the cache has none,
        // or url is null, the local path is returned even though the file does not exist.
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
        // True when the resolved path exists or the cache holds an asset for url.
        return fileExists || JourneyLocalCache.getImageAssetPath(url) != null
    }

    /**
     * 合并存档进度：将存档中的分组结构与新增的碎片合并
     */
    fun mergeProgress(savedGroups: List<PieceItem>, newPieces: ArrayList<PieceItem>): List<PieceItem> {
        // With no saved progress, the freshly cut list is returned unchanged, in cut order.
        if (savedGroups.isEmpty()) return newPieces
        val result = ArrayList<PieceItem>()
        for (rawItem in savedGroups) {
            if (rawItem is PieceGroup) {
                val newGroup = PieceGroup()
                newGroup.copyProgressParams(rawItem)
                for (rawPiece in rawItem.pieceList) {
                    // Pieces are matched by index, and each match is removed from newPieces in
                    // place. A saved index that appears twice finds nothing the second time and is
                    // skipped.
                    val matchedPiece = newPieces.find { it.index == rawPiece.index }
                    if (matchedPiece != null) {
                        newPieces.remove(matchedPiece)
                        newGroup.addPiece(matchedPiece)
                    }
                }
                // A group whose saved members all failed to match is dropped, so no empty group is
                // kept.
                if (!newGroup.isEmpty()) {
                    result.add(newGroup)
                }
            } else {
                val matchedPiece = newPieces.find { it.index == rawItem.index }
                if (matchedPiece != null) {
                    newPieces.remove(matchedPiece)
                    // A loose piece keeps its fresh bounds and image and takes only the progress
                    // parameters from the save. A saved piece with no fresh match is dropped.
                    matchedPiece.copyProgressParams(rawItem)
                    result.add(matchedPiece)
                }
            }
        }
        // Pieces missing from the save come after every restored entry. For example, 3 restored
        // groups plus 10 unmatched pieces give 13 entries.
        result.addAll(newPieces)
        return result
    }
}
