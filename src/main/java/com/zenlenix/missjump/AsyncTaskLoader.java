package com.zenlenix.missjump;

import android.os.AsyncTask;

/**
 * Runs each callback's workToDo in the background, then its onComplete on the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallBack, Integer, Boolean> {

	private IAsyncCallBack[] callBacks;

	@Override
	protected Boolean doInBackground(IAsyncCallBack... params) {
		callBacks = params;
		for (IAsyncCallBack callBack : params) {
			callBack.workToDo();
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		for (IAsyncCallBack callBack : callBacks) {
			callBack.onComplete();
		}
	}
}
