/*
 * Scores one track of a track group against a target format so that competing tracks can be ranked
 * for decoder selection. The constructor reads the track's format (popFormat, inherited from
 * CollectionViewModel), the target's limits and preferences, and two bitmasks, and reduces them to
 * final booleans and ints that are computed once. compareCandidates orders two candidates by
 * walking those fields in a fixed priority. canReuseDecoder decides whether this candidate can
 * follow a previous selection, and getAdaptiveSupport exposes a 0/1/2 grade.
 */
package app.decoder;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;
import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.source.TrackGroup;

import com.google.android.exoplayer2.util.Util;

/**
 * 编解码器候选
 */
public final class DecoderCandidate extends CollectionViewModel {
    public final boolean hardwareAccelerated;
    public final boolean isTunneled;
    public final boolean isSecureMode;
    public final boolean meetsLowerBounds;
    public final boolean meetsUpperBounds;
    public final int maxSupportedLevel;
    public final int formatSupport;
    public final boolean isPreferred;
    public final int preferredIndex;
    public final int pixelCount;
    public final int codecRank;
    public final int adaptiveSupport;
    public final boolean seamlessAllowed;
    public final AdWrapper format;

    public DecoderCandidate(int groupIndex, TrackGroup trackGroup, int trackIndex, AdWrapper targetFormat, int decoderSupport, int formatSupport, boolean isCustomEnabled) {
        super(groupIndex, trackGroup, trackIndex);
        this.format = targetFormat;
        boolean wantsSecureHardware = targetFormat.secureRequired;
        ImmutableList preferredMimeTypes = targetFormat.preferredMimes;
        // This reads the formatSupport parameter, not the field of the same name, which is
        // assigned later from selection flags. The mask is 16, or 24 when the target requires
        // secure hardware, so either of the bits 8 and 16 is then enough.
        this.seamlessAllowed = targetFormat.adaptiveEnabled && (formatSupport & (wantsSecureHardware ? 24 : 16)) != 0;
        // Each dimension whose value is -1 (unknown) passes, and every known one must not exceed
        // the target maximum. For example, a width of 1920 against maxWidth 1280 gives false, and
        // isCustomEnabled false always gives false.
        this.meetsLowerBounds = isCustomEnabled && (popFormat.width == -1 || popFormat.width <= targetFormat.maxWidth)
                && (popFormat.height == -1 || popFormat.height <= targetFormat.maxHeight)
                && (popFormat.frameRate == -1.0F || popFormat.frameRate <= targetFormat.maxFrameRate)
                && (popFormat.codecLevel == -1 || popFormat.codecLevel <= targetFormat.maxCodecLevel);
        // This mirrors the check above against the target minimums: -1 passes, and every known
        // value must reach the minimum.
        this.meetsUpperBounds = isCustomEnabled && (popFormat.width == -1 || popFormat.width >= targetFormat.minWidth)
                && (popFormat.height == -1 || popFormat.height >= targetFormat.minHeight)
                && (popFormat.frameRate == -1.0F || popFormat.frameRate >= targetFormat.minFrameRate)
                && (popFormat.codecLevel == -1 || popFormat.codecLevel >= targetFormat.minCodecLevel);
        this.hardwareAccelerated = DecoderSelector.isCustomSupported(decoderSupport, false);
        this.maxSupportedLevel = popFormat.codecLevel;
        // The count is -1 when either side is unknown; for example, 1280 by 720 gives 921600.
        if (popFormat.width == -1 || popFormat.height == -1) {
            this.pixelCount = -1;
        } else {
            this.pixelCount = popFormat.width * popFormat.height;
        }
        int flags = popFormat.selectionFlags;
        int targetFormatFlag = targetFormat.requiredFlags;
        // A nonzero exact match with the required flags yields MAX_VALUE, so it outranks every
        // partial match. Otherwise the result is the number of shared bits: flags 0b101 with
        // required 0b110 gives bitCount(0b100) = 1, and flags 0 gives 0.
        this.formatSupport = flags == 0 || flags != targetFormatFlag ? Integer.bitCount(flags & targetFormatFlag) : Integer.MAX_VALUE;
        this.isPreferred = flags == 0 || (flags & 1) != 0;
        // Holds the position of the first preferred MIME type equal to this format's type, so 0 is
        // the best match. It stays MAX_VALUE when the type is null or not listed.
        int tempPreferredIndex = Integer.MAX_VALUE;
        for (int i = 0; i < preferredMimeTypes.size(); i++) {
            String type = popFormat.mimeType;
            if (type != null && type.equals(preferredMimeTypes.get(i))) {
                tempPreferredIndex = i;
                break;
            }
        }
        this.preferredIndex = tempPreferredIndex;
        // True only when, of the two bits in 0x180, bit 128 is set and bit 256 is clear.
        this.isSecureMode = (decoderSupport & 0x180) == 128;
        this.isTunneled = (decoderSupport & 0x40) == 64;
        // 按 MIME 类型给出编解码器排序值，未知或为空时为 0
        this.codecRank = popFormat.mimeType == null ? 0 : switch (popFormat.mimeType) {
            case "video/av01" -> 4;
            case "video/dolby-vision" -> 5;
            case "video/hevc" -> 3;
            case "video/avc" -> 1;
            case "video/x-vnd.on2.vp9" -> 2;
            default -> 0;
        };
        // Grade 0 applies when selection flag 0x4000 is set, when the allowAnyDecoder support
        // check fails, or when the maximums fail and no fallback is allowed. Grade 2 additionally
        // needs the strict support check, both bound checks, a known codec level, neither
        // no-fallback flag set, and support bit 16 (8 or 16 when secure is required). Every other
        // case gets grade 1.
        this.adaptiveSupport = (popFormat.selectionFlags & 0x4000) == 0 && DecoderSelector.isCustomSupported(decoderSupport, targetFormat.allowAnyDecoder) && (meetsLowerBounds || targetFormat.allowFallback)
                ? ((DecoderSelector.isCustomSupported(decoderSupport, false) && meetsUpperBounds && meetsLowerBounds && popFormat.codecLevel != -1
                && !targetFormat.noSecureFallback && !targetFormat.noTunnelFallback && (targetFormat.secureRequired ? (decoderSupport & 24) != 0 : (decoderSupport & 16) != 0))
                        ? 2 : 1) : 0;
    }

    /**
     * The first differing field decides. The reversed natural ordering makes the smaller preferredIndex compare
     * greater. codecRank breaks ties only when a is both secure and tunneled.
     */
    public static int compareCandidates(DecoderCandidate a, DecoderCandidate b) {
        // In each compareFalseFirst step true sorts after false, so the candidate with more of
        // these flags set compares greater. A reversed order puts preferredIndex 0 above 3.
        ComparisonChain orderingStartRes = ComparisonChain.start()
                .compareFalseFirst(a.hardwareAccelerated, b.hardwareAccelerated)
                .compare(a.formatSupport, b.formatSupport)
                .compareFalseFirst(a.isPreferred, b.isPreferred)
                .compareFalseFirst(a.meetsLowerBounds, b.meetsLowerBounds)
                .compareFalseFirst(a.meetsUpperBounds, b.meetsUpperBounds)
                .compare(a.preferredIndex, b.preferredIndex, Ordering.natural().reverse());
        orderingStartRes = orderingStartRes.compareFalseFirst(a.isSecureMode, b.isSecureMode)
                .compareFalseFirst(a.isTunneled, b.isTunneled);

        // The chain ignores later steps once a difference is found, so codecRank only matters when
        // b also matched a on both of these flags.
        if (a.isSecureMode && a.isTunneled) {
            return orderingStartRes.compare(a.codecRank, b.codecRank).result();
        } else {
            return orderingStartRes.result();
        }
    }

    @Override
    public final boolean canReuseDecoder(CollectionViewModel previousSelection) {
        // The cast throws ClassCastException if the previous selection is any other
        // CollectionViewModel subtype.
        DecoderCandidate previousDecoderSelection = (DecoderCandidate) previousSelection;
        // Reuse needs seamlessAllowed or an equal MIME type (areEqual treats two nulls as equal),
        // and it needs allowSeamless or matching secure and tunneled flags.
        return (seamlessAllowed || Util.areEqual(popFormat.mimeType, previousDecoderSelection.popFormat.mimeType))
                && (format.allowSeamless || (isSecureMode == previousDecoderSelection.isSecureMode
                && isTunneled == previousDecoderSelection.isTunneled));
    }

    @Override
    public final int getAdaptiveSupport() {
        return adaptiveSupport;
    }

}
