// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.ExecuteCallback (not served by any
// registry): told the execution id and return code when a command ends.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
