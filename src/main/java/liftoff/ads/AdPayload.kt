/*
 * Holds the fields of one ad response and makes them Parcelable so they can pass between Android
 * components. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order. Enums travel as their names, and proto messages travel as
 * Serializable objects.
 */
package liftoff.ads

import android.os.Parcel
import android.os.Parcelable
import proto.AdProto.Creative
import proto.AdProto.CreativeType
import proto.AdProto.Native
import proto.AdProto.Vast
import proto.SizeProto.LogicalSize

class AdPayload(private val id: String,
                private val bundle: String,
                val html: String,
                val vast: Vast,
                private val native: Native,
                private val creativeType: CreativeType,
                private val logicalSize: LogicalSize,
                private val impressionURL: String,
                private val bidPrice: Double,
                val placement: Creative.Asset?,
                private val adResponse: Creative
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<AdPayload> {
        override fun createFromParcel(parcel: Parcel): AdPayload {
            // Reads must mirror the order in writeToParcel one for one, because reordering either
            // side shifts every later field. A null string fails at its !! assertion.
            return AdPayload(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Vast,
                parcel.readSerializable() as Native,
                CreativeType.valueOf(parcel.readString()!!),
                LogicalSize.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readSerializable() as Creative.Asset?,
                parcel.readSerializable() as Creative
            )
        }

        override fun newArray(size: Int): Array<AdPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bundle)
        parcel.writeString(html)
        parcel.writeSerializable(vast)
        parcel.writeSerializable(native)
        parcel.writeString(creativeType.name)
        parcel.writeString(logicalSize.name)
        parcel.writeString(impressionURL)
        parcel.writeDouble(bidPrice)
        parcel.writeSerializable(placement)
        parcel.writeSerializable(adResponse)
    }
}
