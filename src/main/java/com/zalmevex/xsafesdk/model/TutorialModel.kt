/*
 * Tutorial page content: a title, a subtitle, and nullable Int values for an illustration and an
 * icon.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
class TutorialModel {

    var title: String? = null
    var subTitle: String? = null
    var tutorialIllustration: Int? = null
    var icon: Int? = null
}
