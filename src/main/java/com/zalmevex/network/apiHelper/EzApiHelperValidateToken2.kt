package com.zalmevex.network.apiHelper

import android.support.v4.media.e
import kotlinx.coroutines.flow.FlowCollector

// The result is handed to e.B and null is emitted in its place.
suspend fun FlowCollector<Any?>.validateTokenCollect(it: Any?) {
    // e.B runs first, and if it throws, null is never emitted.
    e.B(it)
    emit(null)
}
