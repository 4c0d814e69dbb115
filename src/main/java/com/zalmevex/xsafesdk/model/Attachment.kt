package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One attachment of a what's-new entry (WhatsNewDataModel.attachments).
 */
@Keep
class Attachment : Serializable
