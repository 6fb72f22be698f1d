/*
 * Holds one peer device's name, MAC and state as an immutable Parcelable value. Equality compares
 * all three fields, and the parcel form writes them in a fixed order that the CREATOR must read
 * back in.
 */
package com.zalvenor.kreplacement.p2p;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.wifi.P2pDeviceCreator;

public final class P2pDevice implements Parcelable {
    public static final P2pDeviceCreator CREATOR = new P2pDeviceCreator();
    public final String mac;
    public final String name;
    public final String state;

    public P2pDevice(String name, String mac, String state) {
        this.name = name;
        this.mac = mac;
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof P2pDevice)) {
            return false;
        }
        P2pDevice p2pDevice = (P2pDevice) obj;
        if (!Intrinsics.areEqual(this.name, p2pDevice.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mac, p2pDevice.mac)) {
            return false;
        }
        return Intrinsics.areEqual(this.state, p2pDevice.state);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences each field, so name, mac and state must be non-null to
        // hash. Example: "a", "b", "c" give (97*31+98)*31+99 = 96354.
        int hash = (this.name.hashCode() * 31 + this.mac.hashCode()) * 31;
        return this.state.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "[Name] : " + this.name + "[P2P Mac] :" + this.mac + "[State] :" + this.state;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is name, mac, state, which is also the constructor's argument order.
        parcel.writeString(this.name);
        parcel.writeString(this.mac);
        parcel.writeString(this.state);
    }
}
