/*
 * Turns the compression service's start and end broadcasts into CompressCallBack calls.
 * registerReceiver creates the receiver on first use and registers it for
 * ACTION_COMPRESS_BROADCAST. unregisterReceiver unregisters it and drops it. Both methods return
 * this for chaining. Because getInstance builds a new object on every call, the caller must keep
 * the same instance for register and unregister.
 */
package com.hj.compress;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;

public class CompressReciver {

	public static final String ACTION_COMPRESS_BROADCAST="com.hj.compress.message.broadcast";
	public static final String KEY_COMPRESS_FLAG="com.hj.compress.message.flag";
	public static final String KEY_COMPRESS_RESULT="com.hj.compress.message.result";
	public static final String COMPRESS_PARAM="com.hj.compress.extra.PARAM";
	/**
	 * Values carried under KEY_COMPRESS_FLAG: 0 marks the start of a batch and 1 marks its end.
	 */
	public static final int FLAG_BEGAIIN=0;
	public static final int FLAG_END=1;
	
	public interface CompressCallBack{
		void compressStart(long time);
		void compressEnd(ArrayList<Compressor.CompressResult> compressResults);
	}
	
	private Reciver mReciver;

	public static CompressReciver getInstance(){
		CompressReciver compressReciver=new CompressReciver();
		return compressReciver;
	}
	
	public CompressReciver unregisterReceiver(Activity activity){
		if(mReciver!=null){
			activity.unregisterReceiver(mReciver);
			mReciver=null;
		}
		return this;
	}
	
	public CompressReciver registerReceiver(Activity activity,CompressCallBack compressCallBack){
		// An existing receiver is reused, so a callback passed on a later call is ignored until
		// unregisterReceiver clears it.
		if(mReciver==null){
			mReciver=new Reciver(compressCallBack);
		}
		IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ACTION_COMPRESS_BROADCAST);
        // On API 33 and above the receiver is registered as not exported, so only this app and the
        // system can deliver to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(mReciver,mFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(mReciver,mFilter);
        }
        return this;
	}
	
	public static class Reciver extends BroadcastReceiver{

		private CompressCallBack mCompressCallBack;
		
		public Reciver(CompressCallBack compressCallBack) {
			this.mCompressCallBack = compressCallBack;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing flag yields -1, which matches neither branch, so the broadcast is ignored.
			int flag=intent.getIntExtra(KEY_COMPRESS_FLAG, -1);
			if(flag==FLAG_BEGAIIN){
				if(mCompressCallBack!=null)
					mCompressCallBack.compressStart(System.currentTimeMillis());
			}else if(flag==FLAG_END){
				// The list is null when the extra is absent, and it is handed to the callback
				// unchanged.
				ArrayList<Compressor.CompressResult> compressResults=(ArrayList<Compressor.CompressResult>) intent.getSerializableExtra(KEY_COMPRESS_RESULT);
				if(mCompressCallBack!=null)
					mCompressCallBack.compressEnd(compressResults);
			}
		}
		
	}
}
