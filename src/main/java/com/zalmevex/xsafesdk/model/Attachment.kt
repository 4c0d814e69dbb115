package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

/**
 * One attachment of a what's-new entry (WhatsNewDataModel.attachments).
 */
@Keep
class Attachment
