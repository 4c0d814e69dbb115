package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Handle Faq information here.
 *
 */
@Keep
class FaqInfoModel : Serializable {
    /**
     * Faq Title
     */
    var faqTitle: String? = null

    /**
     * Faq Subtitle
     */
    var faqSub: String? = null

    /**
     * Without a fixed serialVersionUID, adding fields here breaks reading older serialized
     * objects.
     */
    var clickString: String? = null

    var url: String? = null

    var urlTitle: String? = null
}
