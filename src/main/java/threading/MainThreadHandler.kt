package threading

import android.os.Handler
import android.os.Looper

object MainThreadHandler {
	/**
	 * One handler on the main looper, shared by every caller.
	 */
	private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

	@JvmStatic
	fun getHandler(): Handler = mainHandler
}
