/*
 * Holds one alarm record (id, title, message, type and time) as a value with no setters that can
 * be passed between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order. equals and hashCode both cover all five
 * fields, so equal records hash alike.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AlarmDataEntity implements Parcelable {
    public static final int ALARM_SUBWAY_ARRIVE = 1;
    public static final Companion Companion = new Companion();

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AlarmDataEntity> CREATOR = new Creator();

    private String alarmMessage;

    private Date alarmTime;

    private String alarmTitle;

    private int alarmType;

    private long id;

    public static final class Companion {
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads long, string, string, int and Serializable in exactly the order writeToParcel
            // writes them; a null time comes back as null, which the Date cast accepts.
            return new AlarmDataEntity(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), (Date) parcel.readSerializable());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new AlarmDataEntity[size];
        }
    }

    public AlarmDataEntity() {
        // No-argument form: id 0, type 0, and no title, message or time.
        this(0L, null, null, 0, null);
    }

    public final String getAlarmMessage() {
        return this.alarmMessage;
    }

    public final Date getAlarmTime() {
        return this.alarmTime;
    }

    public final String getAlarmTitle() {
        return this.alarmTitle;
    }

    public final int getAlarmType() {
        return this.alarmType;
    }

    public final long getId() {
        return this.id;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlarmDataEntity)) {
            return false;
        }
        AlarmDataEntity alarmDataEntity = (AlarmDataEntity) obj;
        // Compares all five fields; Intrinsics.areEqual treats two nulls as equal.
        if (this.id != alarmDataEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alarmTitle, alarmDataEntity.alarmTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alarmMessage, alarmDataEntity.alarmMessage)) {
            return false;
        }
        if (this.alarmType != alarmDataEntity.alarmType) {
            return false;
        }
        return Intrinsics.areEqual(this.alarmTime, alarmDataEntity.alarmTime);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into 32 bits by XORing its halves, then mixes in each field with
        // factor 31. For example, id 1 with null texts, type 1 and null time gives 31, then 961,
        // then (961*31+1)*31 = 923552, and the null time adds 0.
        int result = ((int) (id ^ (id >>> 32))) * 31;
        String title = this.alarmTitle;
        int titleHash = (result + (title != null ? title.hashCode() : 0)) * 31;
        String message = this.alarmMessage;
        int messageHash = (((titleHash + (message != null ? message.hashCode() : 0)) * 31) + this.alarmType) * 31;
        Date time = this.alarmTime;
        return messageHash + (time != null ? time.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AlarmDataEntity(id=");
        builder.append(this.id);
        builder.append(", alarmTitle=");
        builder.append(this.alarmTitle);
        builder.append(", alarmMessage=");
        builder.append(this.alarmMessage);
        builder.append(", alarmType=");
        builder.append(this.alarmType);
        builder.append(", alarmTime=");
        builder.append(this.alarmTime);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.alarmTitle);
        out.writeString(this.alarmMessage);
        out.writeInt(this.alarmType);
        // The Date is written as a Serializable, which is why Creator casts it back.
        out.writeSerializable(this.alarmTime);
    }

    public AlarmDataEntity(long id, String alarmTitle, String alarmMessage, int alarmType, Date alarmTime) {
        this.id = id;
        this.alarmTitle = alarmTitle;
        this.alarmMessage = alarmMessage;
        this.alarmType = alarmType;
        this.alarmTime = alarmTime;
    }
}
