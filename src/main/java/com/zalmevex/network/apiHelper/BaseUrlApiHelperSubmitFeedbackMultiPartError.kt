/*
 * Rethrows a feedback submission failure wrapped by NetworkUtils.wrapException, so the function
 * never returns normally.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils

fun BaseUrlApiHelper.submitFeedbackMultiPartError(error: Throwable): Nothing =
    throw NetworkUtils.wrapException(error, null)
