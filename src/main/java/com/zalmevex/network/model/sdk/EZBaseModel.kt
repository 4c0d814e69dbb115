/*
 * Open base type giving subclasses an optional EZMeta field.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

open @Keep
class EZBaseModel {
    var meta: EZMeta? = null
}
