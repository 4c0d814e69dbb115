/*
 * The four directions that slideAnimation can move a view.
 */
package com.zalmevex.xsafesdk.utils

enum class SlideDirection { UP, DOWN, LEFT, RIGHT }
