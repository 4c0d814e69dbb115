/*
 * Maps each analytics section to the dotted key string kept in value; value is a var, so it can be
 * changed at runtime.
 */
package com.zalmevex.clickstream.utility

enum class AnalyticsOmnitureSection(var value: String) {
    APP_INDEXING("myapp.deepLink"),
    APP_AB_STATE("myapp.NewAppAB"),
    MYAPP_PREFERENCE("myapp.preference"),
    CKET("myapp.targetName"),
    WHATSAPP("myapp.whatsapp"),
    AB_BUCKET("myapp.targetName"),
    PREFERRED_LANGUAGE("myapp.LanguagePreference"),
    FRC_KEY("myapp.frc"),
    THANKS_TIER("myapp.thanksTier")

}
