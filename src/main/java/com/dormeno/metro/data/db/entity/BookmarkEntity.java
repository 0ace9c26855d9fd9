/*
 * Represents a bookmark of source, via and destination station codes with a marked flag, a
 * timestamp and a required metro region, and carries it through a Parcel. generateId derives the
 * numeric id from the three codes, so two bookmarks with the same codes get the same id. initKey,
 * getKey and setUpdatedAt are other names for the id and timestamp operations. Parcel writing and
 * reading must follow the same order, including a presence flag for the nullable marked value.
 */
package com.dormeno.metro.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import textutil.StringUtils;

public final class BookmarkEntity implements Parcelable {
    public static final Parcelable.Creator<BookmarkEntity> CREATOR = new Creator();

    private Date createTime;

    private String desStationCode;

    private long id;

    private Boolean marked;

    private String metroRegion;

    private String srcStationCode;

    private String viaStationCode;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // marked is read as a presence int, followed by its value only when that int is
            // nonzero. For example, the pair 1,0 yields Boolean false, and a lone 0 yields null
            // with no second read.
            return new BookmarkEntity(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), (Date) parcel.readSerializable(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new BookmarkEntity[size];
        }
    }

    public BookmarkEntity() {
        // Every field defaults to 0 or null except metroRegion, which the constructor requires to
        // be non-null.
        this(0L, null, null, null, null, null, "Se");
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BookmarkEntity(id=");
        builder.append(this.id);
        builder.append(", srcStationCode=");
        builder.append(this.srcStationCode);
        builder.append(", viaStationCode=");
        builder.append(this.viaStationCode);
        builder.append(", desStationCode=");
        builder.append(this.desStationCode);
        builder.append(", marked=");
        builder.append(this.marked);
        builder.append(", createTime=");
        builder.append(this.createTime);
        builder.append(", metroRegion=");
        return StringUtils.appendAndBuild(builder, this.metroRegion, ')');
    }

    public final Date getCreateTime() {
        return this.createTime;
    }

    public final String getDesStationCode() {
        return this.desStationCode;
    }

    public final long getId() {
        return this.id;
    }

    public final Boolean getMarked() {
        return this.marked;
    }

    public final String getMetroRegion() {
        return this.metroRegion;
    }

    public final String getSrcStationCode() {
        return this.srcStationCode;
    }

    public final String getViaStationCode() {
        return this.viaStationCode;
    }

    // The names the main screen reads a bookmark's stations by.
    public final String getStartCode() {
        return this.srcStationCode;
    }

    public final String getTransitCode() {
        return this.viaStationCode;
    }

    public final String getArrivalCode() {
        return this.desStationCode;
    }

    public final void setCreateTime(Date date) {
        this.createTime = date;
    }

    public final void setMarked(Boolean marked) {
        this.marked = marked;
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
        if (!(obj instanceof BookmarkEntity)) {
            return false;
        }
        BookmarkEntity bookmarkEntity = (BookmarkEntity) obj;
        if (this.id != bookmarkEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.srcStationCode, bookmarkEntity.srcStationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viaStationCode, bookmarkEntity.viaStationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desStationCode, bookmarkEntity.desStationCode)) {
            return false;
        }
        // Two null marked values count as equal, but null and false do not.
        if (!Intrinsics.areEqual(this.marked, bookmarkEntity.marked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createTime, bookmarkEntity.createTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.metroRegion, bookmarkEntity.metroRegion);
    }

    // Derives the id from the route's station codes.
    public final void generateId() {
        // Java string concatenation turns a null code into the text null, and the int hash widens
        // to a long that stays within int range. For example, codes 12, 3, 4 and codes 1, 23, 4
        // both join to 1234 and so get the same id.
        this.id = (this.srcStationCode + this.viaStationCode + this.desStationCode).hashCode();
    }

    // The names the station info screen's visit record uses: the key is the id.
    public final void initKey() {
        // The codes are fixed at construction, so repeated calls always produce the same id,
        // replacing whatever id the constructor received.
        generateId();
    }

    public final long getKey() {
        return getId();
    }

    public final void setUpdatedAt(Date date) {
        // Writes createTime; no separate update timestamp is kept.
        setCreateTime(date);
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        int result = ((int) (id ^ (id >>> 32))) * 31;
        String src = this.srcStationCode;
        int srcHash = (result + (src != null ? src.hashCode() : 0)) * 31;
        String via = this.viaStationCode;
        int viaHash = (srcHash + (via != null ? via.hashCode() : 0)) * 31;
        String des = this.desStationCode;
        int desHash = (viaHash + (des != null ? des.hashCode() : 0)) * 31;
        Boolean isMarked = this.marked;
        int markedHash = (desHash + (isMarked != null ? isMarked.hashCode() : 0)) * 31;
        Date date = this.createTime;
        // metroRegion is hashed without a null check, relying on the constructor's non-null rule,
        // while the other reference fields add 0 when null.
        return this.metroRegion.hashCode() + ((markedHash + (date != null ? date.hashCode() : 0)) * 31);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.srcStationCode);
        out.writeString(this.viaStationCode);
        out.writeString(this.desStationCode);
        // A leading 0/1 flag tells whether marked is present.
        Boolean isMarked = this.marked;
        // The second int is written only when a value is present, which keeps the later fields
        // aligned with Creator, since Creator skips that read after a 0.
        if (isMarked == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isMarked.booleanValue() ? 1 : 0);
        }
        out.writeSerializable(this.createTime);
        out.writeString(this.metroRegion);
    }

    public BookmarkEntity(long id, String srcStationCode, String viaStationCode, String desStationCode, Boolean marked, Date createTime, String metroRegion) {
        // Only metroRegion is rejected when null; every other field may be null.
        Intrinsics.checkNotNullParameter(metroRegion, "metroRegion");
        this.id = id;
        this.srcStationCode = srcStationCode;
        this.viaStationCode = viaStationCode;
        this.desStationCode = desStationCode;
        this.marked = marked;
        this.createTime = createTime;
        this.metroRegion = metroRegion;
    }
}
