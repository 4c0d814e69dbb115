package com.zalmevex.xsafesdk.utils

import U0.b
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.dynamiclinks.internal.f
import com.google.firebase.dynamiclinks.internal.g

class DynamicLinkWrapper {
    fun subscribeDynamicLinks(
        intent: Intent,
        onSuccess: (referralCode: String) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Obtain the dynamic links instance registered with the default app
        val dynamicLinks = synchronized(U0.a_2::class.java) {
            val app = FirebaseApp.getInstance()
            synchronized(U0.a_2::class.java) {
                app.get(U0.a_2::class.java)
            }
        } as g
        // The lookup task is built even when an intent extra later replaces it.
        var dynamicLinksTask: Task<b> = dynamicLinks.a.doWrite(f(dynamicLinks.b, intent.dataString))
        val pendingDynamicLinkData: b? = SafeParcelableSerializer.deserializeFromIntentExtra(
            intent,
            "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA",
            DynamicLinkData.CREATOR
        )?.let { b(it) }

        // Link data carried in the intent replaces the lookup task
        if (pendingDynamicLinkData != null) {
            // Data from the extra arrives as an already completed task, so no lookup result is
            // awaited.
            dynamicLinksTask = Tasks.forResult(pendingDynamicLinkData)
        }

        dynamicLinksTask.addOnSuccessListener { linkData ->
            val deepLink: Uri? = linkData?.a?.b?.let { Uri.parse(it) }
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
