package com.zalmevex.xsafesdk.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for the stored camera list read in [AppViewModel.deleteCameraDragPos].
 * Keeps the generic `ArrayList<String>` type that would otherwise be lost to type erasure.
 */
class DeleteCameraDragPosCameraListType : TypeToken<ArrayList<String>>()
