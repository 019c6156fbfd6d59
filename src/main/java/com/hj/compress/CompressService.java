/*
 * Compresses batches of images on a thread pool and reports progress through package-local
 * broadcasts. onCreate sends the start broadcast. Each onStartCommand adds its parameter list to
 * the pending count and queues one CompressRunable per item. Each runnable records a
 * CompressResult and decrements the count under lock. When the count reaches zero it calls
 * stopSelf(lastStartId), and onDestroy then broadcasts the collected results, clears them and
 * stops the pool.
 */
package com.hj.compress;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 压缩图片Service--一次性压缩多张图片的时候使用
 */
public class CompressService extends Service {

	private ExecutorService executorService;
	private int taskNumber;//需要处理任务的数量
	private int lastStartId;//最近一次启动的id
	/**
	 * Appended by pool threads under lock and sent as a whole in onDestroy.
	 */
	private ArrayList<Compressor.CompressResult> compressResults=new ArrayList<>();
	private final Object lock=new Object();
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Runs at most 10 compressions at once. Further items wait in the pool's queue.
		executorService=Executors.newFixedThreadPool(10);
		Intent intent=new Intent(CompressReciver.ACTION_COMPRESS_BROADCAST);
		intent.setPackage(getPackageName());
		intent.putExtra(CompressReciver.KEY_COMPRESS_FLAG, CompressReciver.FLAG_BEGAIIN);
		sendBroadcast(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Intent intent=new Intent(CompressReciver.ACTION_COMPRESS_BROADCAST);
		intent.setPackage(getPackageName());
		intent.putExtra(CompressReciver.KEY_COMPRESS_FLAG, CompressReciver.FLAG_END);
		intent.putParcelableArrayListExtra(CompressReciver.KEY_COMPRESS_RESULT, compressResults);
		sendBroadcast(intent);
		compressResults.clear();
		// shutdownNow interrupts running tasks and discards queued ones, so their results never
		// reach the list.
		executorService.shutdownNow();
	}
	
	@Override
	public int onStartCommand(final Intent intent, int flags, final int startId) {
		doCompress(intent, startId);
		// Not sticky: if the process is killed, the service is not restarted to redo unfinished
		// batches.
		return Service.START_NOT_STICKY;
	}
	
	private void doCompress(final Intent intent,final int startId){
		final ArrayList<CompressParam> paramArrayList=intent.getParcelableArrayListExtra(CompressReciver.COMPRESS_PARAM);
		synchronized (lock) {
			// The count grows before any task of this batch is queued, so finished tasks cannot
			// drive it to zero while this batch's items are still pending.
			this.taskNumber+=paramArrayList.size();
			// stopSelf(int) stops the service only if this is still the latest start id. A start
			// that arrives later therefore keeps it alive.
			this.lastStartId=startId;
		}
		// A separate thread queues the items, so onStartCommand returns to the main thread without
		// waiting.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				for (int i = 0; i < paramArrayList.size(); i++) {
					executorService.execute(new CompressRunable(paramArrayList.get(i),startId));
				}
			}
		}).start();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		throw null;
	}
	
	private class CompressRunable implements Runnable{
		private CompressParam param;
		private int taskId;
		
		private CompressRunable(CompressParam param, int taskId) {
			super();
			this.param = param;
			this.taskId = taskId;
		}

		@Override
		public void run() {
			int outwidth=param.getOutWidth();
			int outHieight=param.getOutHeight();
			int maxFileSize=param.getMaxFileSize();
			String srcUri=param.getSrcImageUri();
			Compressor.CompressResult compressResult=new Compressor.CompressResult();
			String outPutUrl = null;
			try {
				// Any exception during compression is swallowed and leaves the output path null.
				outPutUrl = Compressor.getInstance(CompressService.this).compressImage(srcUri,outwidth,outHieight,maxFileSize);
			} catch (Exception e) {
			}
			compressResult.setSrcPath(srcUri);
			compressResult.setOutPath(outPutUrl);
			// Status 1 marks a failed item whose output path is null. Successful items keep
			// CompressResult's default status.
			if(outPutUrl==null){
				compressResult.setStatus(1);
			}
			synchronized (lock) {
				compressResults.add(compressResult);
				taskNumber--;
				// Only the task that brings the count to zero or below requests the stop, and it
				// does so with the latest start id.
				if(taskNumber<=0){
					stopSelf(lastStartId);
				}
			}
		}
	}
}
