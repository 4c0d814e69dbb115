/*
 * Pairs an optional monthly PlanModel with an optional yearly PlanModel.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class EstimateData {
    var monthlyPlan: PlanModel? = null
    var yearlyPlan: PlanModel? = null
}
