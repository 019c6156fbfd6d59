/*
 * Holds one image's compression request and passes it between components as a Parcelable. The
 * parcel constructor reads the fields in the same order that writeToParcel writes them: source
 * string, width, height, then size limit. Any new field must be added at the same position in both
 * methods, or every later value is read into the wrong field.
 */
package com.hj.compress;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张图片的压缩要求：源图、最大宽高（像素）、最大文件大小（KB）
 */
public class CompressParam implements Parcelable {
	private String srcImageUri;
	private int outWidth;
	private int outHeight;
	private int maxFileSize;

	/**
	 * Used to build a request through the setters; until they are called, the string is null and
	 * every number is 0.
	 */
	public CompressParam() {
	}

	/**
	 * Read order must match writeToParcel exactly, since a Parcel stores values by position, not
	 * by name.
	 */
	protected CompressParam(Parcel in) {
		srcImageUri = in.readString();
		outWidth = in.readInt();
		outHeight = in.readInt();
		maxFileSize = in.readInt();
	}

	public static final Creator<CompressParam> CREATOR = new Creator<CompressParam>() {
		@Override
		public CompressParam createFromParcel(Parcel in) {
			return new CompressParam(in);
		}

		@Override
		public CompressParam[] newArray(int size) {
			return new CompressParam[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the string first and then the three ints, which is the order the parcel
		// constructor expects.
		dest.writeString(srcImageUri);
		dest.writeInt(outWidth);
		dest.writeInt(outHeight);
		dest.writeInt(maxFileSize);
	}

	public String getSrcImageUri() {
		return srcImageUri;
	}

	public void setSrcImageUri(String srcImageUri) {
		this.srcImageUri = srcImageUri;
	}

	public int getOutWidth() {
		return outWidth;
	}

	public void setOutWidth(int outWidth) {
		this.outWidth = outWidth;
	}

	public int getOutHeight() {
		return outHeight;
	}

	public void setOutHeight(int outHeight) {
		this.outHeight = outHeight;
	}

	public int getMaxFileSize() {
		return maxFileSize;
	}

	public void setMaxFileSize(int maxFileSize) {
		this.maxFileSize = maxFileSize;
	}
}
