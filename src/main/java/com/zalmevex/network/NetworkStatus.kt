/*
 * Declares the four bandwidth tiers, lowest first, whose ordinals getBandwidthTier returns.
 */
package com.zalmevex.network

class NetworkStatus {
    enum class Network {
        POOR, MODERATE, GOOD, EXCELLENT
    }
}
