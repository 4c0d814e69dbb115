package threading

import android.os.Handler
import android.os.Looper

class MainThreadHandler(kind: Int) {
	/**
	 * Every kind, 1 or any other, yields a handler on the main looper.
	 */
	@JvmField
	val handler: Handler = when (kind) {
		1 -> Handler(Looper.getMainLooper())
		else -> Handler(Looper.getMainLooper())
	}

	companion object {
		/** The main-looper handler, for callers that name no kind. */
		@JvmStatic
		fun getHandler(): Handler = MainThreadHandler(0).handler
	}
}
