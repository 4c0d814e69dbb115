/*
 * Whether slideAnimation brings a view into sight or hides it.
 */
package com.zalmevex.xsafesdk.utils

enum class SlideType { SHOW, HIDE }
