/*
 * Declares one top-level mutable String, preText, which starts empty.
 */
package com.zalmevex.xsafesdk.utils

var preText: String = ""
