/*
 * A Parcelable with no state: writeToParcel writes nothing and the creator builds a fresh instance
 * without reading the parcel, so both sides stay in step only while the class holds no fields.
 */
package com.mivorio.dev637672.app747881;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioItem implements Parcelable {
	public static final Parcelable.Creator<AudioItem> CREATOR = new Parcelable.Creator<AudioItem>() {

		public final AudioItem[] newArray(int size) {
			return new AudioItem[size];
		}

		public final AudioItem createFromParcel(Parcel source) {
			return new AudioItem();
		}
	};

	private AudioItem() {
	}

	public final int describeContents() {
		return 0;
	}

	public final void writeToParcel(Parcel dest, int flags) {

	}

}
