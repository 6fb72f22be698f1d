/*
 * Rebuilds a P2pDevice from a Parcel by reading three strings in order and passing them to the
 * constructor in that same order; a null string in any position becomes an empty string.
 */
package app.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvenor.kreplacement.p2p.P2pDevice;
import kotlin.jvm.internal.Intrinsics;

public final class P2pDeviceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String name = parcel.readString();
        if (name == null) {
            name = "";
        }
        String readString = parcel.readString();
        if (readString == null) {
            readString = "";
        }
        String readString2 = parcel.readString();
        return new P2pDevice(name, readString, readString2 != null ? readString2 : "");
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new P2pDevice[size];
    }
}
