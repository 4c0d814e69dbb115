// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.AsyncFFmpegExecuteTask (not served by any
// registry): runs an FFmpeg command off the main thread and reports its return code to the callback
// on the main thread.
package com.arthenica.mobileffmpeg;

import android.os.AsyncTask;

public class AsyncFFmpegExecuteTask extends AsyncTask<Void, Integer, Integer> {
    private final long executionId;
    private final String command;
    private final ExecuteCallback executeCallback;

    public AsyncFFmpegExecuteTask(long executionId, String command, ExecuteCallback executeCallback) {
        this.executionId = executionId;
        this.command = command;
        this.executeCallback = executeCallback;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        return FFmpeg.execute(command);
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (executeCallback != null) executeCallback.apply(executionId, returnCode);
    }
}
