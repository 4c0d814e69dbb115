package com.zalmevex.xsafesdk.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for the name suggestion list read in [AppViewModel.getNameSuggestion].
 * Keeps the generic `List<String>` type that would otherwise be lost to type erasure.
 */
class NameSuggestionType : TypeToken<List<String>>()
