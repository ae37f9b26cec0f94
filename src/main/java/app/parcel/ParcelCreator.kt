/*
 * Rebuilds objects from a Parcel for one of twenty-one types, picked by the x passed to the
 * constructor, and creates typed arrays for the same type. createFromParcel either hands the
 * parcel to a type's own Parcel constructor or reads the fields one by one and calls the plain
 * constructor. Those reads must follow the exact order and types in which the object was written,
 * and one mismatch shifts every later read. newArray uses the same x mapping, so an instance
 * builds objects and arrays of one type only. Any x outside 0 to 19 falls through to EventMessage
 * in both methods.
 */
package app.parcel

import com.google.common.collect.ImmutableList as ValueUtil

import android.os.Parcel
import android.os.Parcelable

import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.material.badge.BadgeState
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.CountryBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.bean.JourneyBean
import com.renleria.puzzle.bean.JourneyLevelBean
import com.tencent.mmkv.ParcelableMMKV

import java.util.ArrayList
import java.util.Locale

class ParcelCreator(
    // selects which type this creator builds
    val x: Int
) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any? {
        return when (x) {
            0 -> {
                // Branches that pass the parcel straight to a constructor leave the field order to
                // that class.
                InternalFrame(parcel)
            }
            1 -> {
                MlltFrame(parcel)
            }
            2 -> {
                PrivFrame(parcel)
            }
            3 -> {
                // The first string must be present, because !! throws NullPointerException on
                // null, while the second may be null. The string array is copied into a Guava
                // ImmutableList, which rejects null elements.
                val readString = parcel.readString()!!
                val readString2 = parcel.readString()
                val firstString = parcel.createStringArray()!!
                val value = ValueUtil.copyOf(firstString)
                TextInformationFrame(readString, readString2, value)
            }
            4 -> {
                UrlLinkFrame(parcel)
            }
            5 -> {
                // Reads one long, five nullable strings and one int, in exactly the order the
                // constructor takes them.
                val readLong = parcel.readLong()
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val readString3 = parcel.readString()
                val readString4 = parcel.readString()
                val readString5 = parcel.readString()
                val readInt = parcel.readInt()

                CollectionBean(readLong, readString, readString2, readString3, readString4, readString5, readInt)
            }
            6 -> {
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val readString3 = parcel.readString()
                CountryBean(readString, readString2, readString3)
            }
            7 -> {
                val readLong = parcel.readLong()
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val readString3 = parcel.readString()
                val readInt = parcel.readInt()
                // Each nullable number is preceded by an int flag: 0 means null and nothing more
                // is read, and any other value means the number follows. For example, ints 0 then
                // 1, 12 give col = null and height = 12.
                val col = if (readInt == 0) null else parcel.readInt()
                val readInt2 = parcel.readInt()
                val height = if (readInt2 == 0) null else parcel.readInt()
                val readString4 = parcel.readString()
                val readInt3 = parcel.readInt()
                // createdDateTime uses the same flag scheme but with a long after a non-zero flag.
                val createdDateTime = if (readInt3 == 0) null else parcel.readLong()
                JigsawBean(readLong, readString, readString2, readString3, col, height, readString4, createdDateTime)
            }

            8 -> {
                val readLong = parcel.readLong()
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val readString3 = parcel.readString()
                val readString4 = parcel.readString()
                val readString5 = parcel.readString()
                val readInt = parcel.readInt()
                val readLong2 = parcel.readLong()
                val readLong3 = parcel.readLong()
                val readString6 = parcel.readString()

                var levels: ArrayList<JourneyLevelBean?>? = null
                //a non-zero int means the value that follows is present
                if (parcel.readInt() != 0) {
                    // Example: ints 1, 2, then 1 followed by a bean, then 0 yield a two-item list
                    // holding the bean and then null. An outer flag of 0 leaves levels null rather
                    // than empty.
                    val size = parcel.readInt()
                    // size is only the initial capacity, and a negative size from a corrupt parcel
                    // makes ArrayList throw IllegalArgumentException.
                    levels = ArrayList(size)
                    for (i in 0 until size) {
                        if (parcel.readInt() != 0) {
                            // Delegates to JourneyLevelBean.CREATOR, which reads this element's
                            // fields from the current position in the same parcel.
                            levels.add(JourneyLevelBean.CREATOR.createFromParcel(parcel))
                        } else {
                            levels.add(null)
                        }
                    }
                }
                JourneyBean(readLong, readString, readString2, readString3, readString4, readString5, readInt, readLong2, readLong3, readString6, levels)
            }

            9 -> {
                // Reads an int, two strings, four ints, two strings and a final int, matching the
                // constructor's parameter order.
                val readInt = parcel.readInt()
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val readInt2 = parcel.readInt()
                val readInt3 = parcel.readInt()
                val readInt4 = parcel.readInt()
                val readInt5 = parcel.readInt()
                val readString3 = parcel.readString()
                val readString4 = parcel.readString()
                val readInt6 = parcel.readInt()
                JourneyLevelBean(readInt, readString, readString2, readInt2, readInt3, readInt4, readInt5, readString3, readString4, readInt6)
            }

            10 -> {
                // Read data from the parcel
                val mmapID = parcel.readString()
                // Both descriptors are read before rootDir, and the reads must stay in this order.
                val rFD = android.os.ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val wFD = android.os.ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val rootDir = parcel.readString()

                // Process the data
                if (rFD != null && wFD != null) {
                    // detachFd hands over the raw int descriptor and stops the
                    // ParcelFileDescriptor from closing it, so ParcelableMMKV becomes responsible
                    // for both numbers.
                    val rFDInt = rFD.detachFd() // Obtain the file descriptor
                    val wFDInt = wFD.detachFd() // Obtain the file descriptor
                    ParcelableMMKV(mmapID, rFDInt, wFDInt, rootDir)
                } else {
                    // When either descriptor is missing the result is null, which is why
                    // createFromParcel returns Any? instead of Any.
                    null
                }
            }

            11 -> {
                // Starts from a State holding default values, then assigns its fields from the
                // parcel in the order they were written.
                val state = BadgeState.State(0)
                state.alpha = 255
                state.number = -2
                state.maxCharacterCount = -2
                state.maxNumber = -2
                state.isVisible = true
                state.badgeResId = parcel.readInt()
                // Nullable settings are read with readSerializable so that a null survives the
                // round trip. Each cast throws ClassCastException if the stored object has another
                // type.
                state.backgroundColor = parcel.readSerializable() as Int?
                state.badgeTextColor = parcel.readSerializable() as Int?
                state.badgeTextAppearanceResId = parcel.readSerializable() as Int?
                state.badgeShapeAppearanceResId = parcel.readSerializable() as Int?
                state.badgeShapeAppearanceOverlayResId = parcel.readSerializable() as Int?
                state.badgeWithTextShapeAppearanceResId = parcel.readSerializable() as Int?
                state.badgeWithTextShapeAppearanceOverlayResId = parcel.readSerializable() as Int?
                state.alpha = parcel.readInt()
                // The text and content-description strings may be null, while number,
                // maxCharacterCount and maxNumber are plain ints.
                state.text = parcel.readString()
                state.number = parcel.readInt()
                state.maxCharacterCount = parcel.readInt()
                state.maxNumber = parcel.readInt()
                state.contentDescriptionForText = parcel.readString()
                state.contentDescriptionNumberless = parcel.readString()
                state.contentDescriptionQuantityStrings = parcel.readInt()
                // The gravity, padding and offset values that follow are nullable boxed Integers
                // too, read in a fixed order and followed by two Booleans and a Locale read the
                // same way.
                state.badgeGravity = parcel.readSerializable() as Int?
                state.badgeHorizontalPadding = parcel.readSerializable() as Int?
                state.badgeVerticalPadding = parcel.readSerializable() as Int?
                state.horizontalOffsetWithoutText = parcel.readSerializable() as Int?
                state.verticalOffsetWithoutText = parcel.readSerializable() as Int?
                state.horizontalOffsetWithText = parcel.readSerializable() as Int?
                state.verticalOffsetWithText = parcel.readSerializable() as Int?
                state.largeFontVerticalOffsetAdjustment = parcel.readSerializable() as Int?
                state.additionalHorizontalOffset = parcel.readSerializable() as Int?
                state.additionalVerticalOffset = parcel.readSerializable() as Int?
                state.isVisible = parcel.readSerializable() as Boolean?
                state.numberLocale = parcel.readSerializable() as Locale?
                state.autoAdjustToWithinGrandparentBounds = parcel.readSerializable() as Boolean?

                state

            }

            12 -> {
                PrivateCommand(parcel)
            }

            13 -> {
                SpliceInsertCommand(parcel)
            }

            14 -> {
                // SpliceNullCommand has no fields, so this branch reads nothing and leaves the
                // parcel position unchanged.
                SpliceNullCommand()
            }

            15 -> {
                SpliceScheduleCommand(parcel)
            }

            16 -> {
                // Both values are longs, so swapping the two reads would not fail and would
                // quietly swap the two times.
                val presentationTime = parcel.readLong()
                val programStartTime = parcel.readLong()
                val timeSignal = TimeSignalCommand(presentationTime, programStartTime)
                timeSignal
            }

            17 -> {
                MdtaMetadataEntry(parcel)
            }

            18 -> {
                MotionPhotoMetadata(parcel)
            }

            19 -> {
                SmtaMetadataEntry(parcel)
            }

            else -> {
                // Fallback for every x not matched above, including negative values.
                EventMessage(parcel)
            }
        }
    }

    /**
     * Returns an array whose runtime element type is the class chosen by x. The unchecked cast
     * succeeds because JVM arrays are covariant, but storing an object of another class into the
     * array throws ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (x) {
            0 -> arrayOfNulls<InternalFrame>(size) as Array<Any?>
            1 -> arrayOfNulls<MlltFrame>(size) as Array<Any?>
            2 -> arrayOfNulls<PrivFrame>(size) as Array<Any?>
            3 -> arrayOfNulls<TextInformationFrame>(size) as Array<Any?>
            4 -> arrayOfNulls<UrlLinkFrame>(size) as Array<Any?>
            5 -> arrayOfNulls<CollectionBean>(size) as Array<Any?>
            6 -> arrayOfNulls<CountryBean>(size) as Array<Any?>
            7 -> arrayOfNulls<JigsawBean>(size) as Array<Any?>
            8 -> arrayOfNulls<JourneyBean>(size) as Array<Any?>
            9 -> arrayOfNulls<JourneyLevelBean>(size) as Array<Any?>
            10 -> arrayOfNulls<ParcelableMMKV>(size) as Array<Any?>
            11 -> arrayOfNulls<BadgeState.State>(size) as Array<Any?>
            12 -> arrayOfNulls<PrivateCommand>(size) as Array<Any?>
            13 -> arrayOfNulls<SpliceInsertCommand>(size) as Array<Any?>
            14 -> arrayOfNulls<SpliceNullCommand>(size) as Array<Any?>
            15 -> arrayOfNulls<SpliceScheduleCommand>(size) as Array<Any?>
            16 -> arrayOfNulls<TimeSignalCommand>(size) as Array<Any?>
            17 -> arrayOfNulls<MdtaMetadataEntry>(size) as Array<Any?>
            18 -> arrayOfNulls<MotionPhotoMetadata>(size) as Array<Any?>
            19 -> arrayOfNulls<SmtaMetadataEntry>(size) as Array<Any?>
            else -> arrayOfNulls<EventMessage>(size) as Array<Any?>
        }
    }

}
