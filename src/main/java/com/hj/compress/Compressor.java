/*
 * Shrinks an image in three stages and writes the result as a JPEG file under the app cache.
 * compressImage decodes only the bounds first and picks a power-of-two sample size from them. It
 * then decodes at that size, scales the bitmap to fit the width and height box, and lowers JPEG
 * quality until the bytes fit the limit. Each call to decode opens a fresh stream and closes it,
 * so the two decodes never share a stream. One instance per process holds the application context,
 * and CompressResult is the parcelable outcome record.
 */
package com.hj.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩：先按 inSampleSize 粗缩，再等比缩进最大宽高，最后降 JPEG 质量直到不超过最大文件大小
 */
public class Compressor {
	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static Compressor instance;
	private final Context context;

	private Compressor(Context context) {
		// The singleton keeps only the application context, so it does not hold on to the Activity
		// that was passed in.
		this.context = context.getApplicationContext();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; any context passed on
	 * a later call is ignored.
	 */
	public static synchronized Compressor getInstance(Context context) {
		if (instance == null) {
			instance = new Compressor(context);
		}
		return instance;
	}

	/**
	 * @param srcPath 文件路径或 content:// / file:// 地址
	 * @param maxFileSize 单位 KB
	 * @return 压缩后的文件路径，失败为 null
	 */
	public String compressImage(String srcPath, int outWidth, int outHeight, int maxFileSize) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass fills outWidth and outHeight without allocating pixels. If the data can't be
		// decoded, the sizes stay non-positive and the method returns null just below.
		options.inJustDecodeBounds = true;
		decode(srcPath, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		// The size is halved only while both sides stay at or above the target, so the decoded
		// image never falls below the box. Example for 4000x3000 into 800x600: sample 2 gives
		// 2000x1500, which passes; sample 4 gives 1000x750, which passes; sample 8 would give 500,
		// which is below 800. The loop stops at sample 4.
		while (options.outWidth / (sample * 2) >= outWidth && options.outHeight / (sample * 2) >= outHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = decode(srcPath, options);
		if (bitmap == null) {
			return null;
		}
		// The scale is capped at 1, so images already inside the box are never enlarged. Example:
		// 1000x750 into 800x600 gives min(0.8, 0.8) = 0.8, which yields an 800x600 bitmap.
		float scale = Math.min(1f, Math.min((float) outWidth / bitmap.getWidth(), (float) outHeight / bitmap.getHeight()));
		if (scale < 1f) {
			// Math.max(1, …) stops a very thin image from rounding one side to 0, which
			// createScaledBitmap would reject.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
					Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
			// The unscaled bitmap is freed at once, because only the scaled copy is used from here
			// on.
			bitmap.recycle();
			bitmap = scaled;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality starts at 90 and drops by 10 each pass. The loop stops at 10 even if the output
		// is still over the limit, so the size may end up larger than asked. Example: maxFileSize
		// 200 gives a threshold of 204800 bytes.
		int quality = 90;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() > maxFileSize * 1024 && quality > 10) {
			quality -= 10;
			// Clearing the buffer means size() measures only the latest encoding, not every
			// attempt added together.
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		// The pixels are no longer needed once the encoded bytes are in memory.
		bitmap.recycle();
		File dir = new File(context.getCacheDir(), "compress");
		// The result of mkdirs is ignored. If the folder is missing, createTempFile throws an
		// IOException to the caller.
		dir.mkdirs();
		// createTempFile gives every call its own unique name, so repeated calls don't overwrite
		// earlier output.
		File file = File.createTempFile("img_", ".jpg", dir);
		FileOutputStream fos = new FileOutputStream(file);
		try {
			out.writeTo(fos);
		} finally {
			fos.close();
		}
		return file.getAbsolutePath();
	}

	/**
	 * Strings that start with content: or file: are opened through the ContentResolver, and
	 * anything else is treated as a plain file path. The stream is closed whether or not decoding
	 * succeeds.
	 */
	private Bitmap decode(String src, BitmapFactory.Options options) throws IOException {
		InputStream in = src.startsWith("content:") || src.startsWith("file:")
				? context.getContentResolver().openInputStream(Uri.parse(src)) : new FileInputStream(src);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	/**
	 * 一张图片的压缩结果，status 为 1 表示失败
	 */
	public static class CompressResult implements Parcelable {
		private String srcPath;
		private String outPath;
		private int status;

		public CompressResult() {
		}

		/**
		 * Reads in the order writeToParcel writes: source path, output path, then status.
		 */
		protected CompressResult(Parcel in) {
			srcPath = in.readString();
			outPath = in.readString();
			status = in.readInt();
		}

		public static final Creator<CompressResult> CREATOR = new Creator<CompressResult>() {
			@Override
			public CompressResult createFromParcel(Parcel in) {
				return new CompressResult(in);
			}

			@Override
			public CompressResult[] newArray(int size) {
				return new CompressResult[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(srcPath);
			dest.writeString(outPath);
			dest.writeInt(status);
		}

		public String getSrcPath() {
			return srcPath;
		}

		public void setSrcPath(String srcPath) {
			this.srcPath = srcPath;
		}

		public String getOutPath() {
			return outPath;
		}

		public void setOutPath(String outPath) {
			this.outPath = outPath;
		}

		public void setStatus(int status) {
			this.status = status;
		}
	}
}
