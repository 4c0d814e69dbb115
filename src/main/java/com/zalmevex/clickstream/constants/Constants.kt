/*
 * String-valued enums for analytics labels, event actions, feed event names and user types;
 * callers send value, which can differ from the enum name.
 */
package com.zalmevex.clickstream.constants

object Constants {

    /**
     * The kind of UI element an event came from; each value here equals its entry name.
     */
    enum class CustomLabel(val value: String) {
        none("none"),
        tile("tile"),
        button("button"),
        card("card"),
        toggle("toggle"),
        options("options"),
        banner("banner"),
        list("list"),
        textbox("textbox"),
        arrow("arrow"),
        nudge("nudge"),
        toast("toast");

        /**
         * The empty companion lets extension functions be declared on CustomLabel.Companion and
         * called on the type name.
         */
        companion object
    }

    /**
     * Action names sent with events. Some values differ from the entry name: appOpen sends "app
     * open" and coldStartTime sends "coldstarttime".
     */
    enum class EventAction(val value: String) {
        empty(""),
        na("na"),
        click("click"),
        impression("impression"),
        scroll("scroll"),
        pageLoad("pageLoad"),
        pageClose("pageClose"),
        error("error"),
        success("success"),
        start("start"),
        dismiss("dismiss"),
        swipe("swipe"),
        pageLoaded("pageLoaded"),
        discoverSdkInit("discover sdk init"),
        pageOpen("pageOpen"),
        completion("completion"),
        abloaded("abloaded"),
        partialError("partialError"),
        snackbarnointernet("snackbarnointernet"),
        snackbarbackonline("snackbarbackonline"),
        applaunchtime("applaunchtime"),
        appOpen("app open"),
        coldStartTime("coldstarttime"),
        manageStartTime("managestarttime"),
        appcrash("appcrash"),
        performlogin("perform login"),
        mobilelogin("mobile login"),
        pay("pay"),
        complete("complete"),
        getsavedtoken("get saved token"),
        cachedimpression("cachedimpression"),
        googleMlNotInstalled("google Ml Not Installed"),
        googleMlInstallationStatus("google Ml Installation Status"),
        googleMlInstallationScanStatus("google Ml Installation Scan Status");

        /**
         * Same empty companion pattern as CustomLabel.
         */
        companion object
    }

    /**
     * Feed event names in capitalised form; for example, feedClick sends "Feed_Click".
     */
    enum class MoEngageFeedEvent(val value: String) {
        feedClick("Feed_Click"),
        feedEngaged("Feed_Engaged");
    }

    enum class UserType(val value: String) {
        AIRTEL("airtel"),
        NON_AIRTEL("non-airtel");
    }
}
