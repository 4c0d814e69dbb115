package com.zalmevex.xsafesdk.utils

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class DynamicLinkWrapper {
    fun subscribeDynamicLinks(
        intent: Intent,
        onSuccess: (referralCode: String) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // The dynamic links instance of the default app looks the link up; link data carried in
        // the intent arrives as an already completed task.
        val dynamicLinksTask = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)

        dynamicLinksTask.addOnSuccessListener { linkData ->
            val deepLink: Uri? = linkData?.link
            // Only the last path segment is passed on; a link ending in "/invite/ABC123" yields
            // "ABC123".
            val path = deepLink?.lastPathSegment

            if (path != null) {
                onSuccess(path)
            } else {
                // Null link data and a link without path segments both end up here.
                onFailure(Exception("Paths doesn't exist"))
            }
        }.addOnFailureListener { e ->
            onFailure(e)
        }
    }
}
