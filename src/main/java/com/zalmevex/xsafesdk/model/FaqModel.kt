package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Handle Faq information here.
 *
 */
@Keep
class FaqModel : Serializable {
    /**
     * typeTitle-faq title
     */
    var typeTitle: String? = null

    /**
     * faqList-list of faqs
     */
    var faqList: MutableList<FaqInfoModel>? = null
}
