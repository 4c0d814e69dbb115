package com.zalmevex.coachmarkview

/**
 * What a coach mark reports: back or the close button on the paged and GIF coach marks, back
 * (dismiss) or the close badge on the anchored one, and its end once its closing animation is
 * done and it has been removed.
 */
interface CoachMarkListener {
    fun onBackPressedInCouch()
    fun onCloseButtonClickInCouch()
    fun onDismiss()
    fun onBadgeClick()
    fun onClosed()
}
