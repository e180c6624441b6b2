// Stand-in for the services' wake-lock event: a Parcelable holding k's twelve values, in k's
// order; written to a Parcel and read back through CREATOR.
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class WakeLockEvent implements Parcelable {
    public final long timeMillis;
    public final int eventType;
    public final String wakeLockName;
    public final int wakeLockType;
    public final List<String> packages;
    public final String key;
    public final long elapsedRealtime;
    public final int deviceState;
    public final String secondaryName;
    public final String packageName;
    public final float batteryLevel;
    public final long timeout;

    public WakeLockEvent(long timeMillis, int eventType, String wakeLockName, int wakeLockType,
            List<String> packages, String key, long elapsedRealtime, int deviceState,
            String secondaryName, String packageName, float batteryLevel, long timeout) {
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.wakeLockName = wakeLockName;
        this.wakeLockType = wakeLockType;
        this.packages = packages;
        this.key = key;
        this.elapsedRealtime = elapsedRealtime;
        this.deviceState = deviceState;
        this.secondaryName = secondaryName;
        this.packageName = packageName;
        this.batteryLevel = batteryLevel;
        this.timeout = timeout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(timeMillis);
        out.writeInt(eventType);
        out.writeString(wakeLockName);
        out.writeInt(wakeLockType);
        out.writeStringList(packages);
        out.writeString(key);
        out.writeLong(elapsedRealtime);
        out.writeInt(deviceState);
        out.writeString(secondaryName);
        out.writeString(packageName);
        out.writeFloat(batteryLevel);
        out.writeLong(timeout);
    }

    public static final Parcelable.Creator<WakeLockEvent> CREATOR =
            new Parcelable.Creator<WakeLockEvent>() {
        @Override
        public WakeLockEvent createFromParcel(Parcel in) {
            return new WakeLockEvent(in.readLong(), in.readInt(), in.readString(), in.readInt(),
                    in.createStringArrayList(), in.readString(), in.readLong(), in.readInt(),
                    in.readString(), in.readString(), in.readFloat(), in.readLong());
        }

        @Override
        public WakeLockEvent[] newArray(int size) {
            return new WakeLockEvent[size];
        }
    };
}
