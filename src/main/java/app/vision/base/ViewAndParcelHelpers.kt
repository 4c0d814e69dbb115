/*
 * Groups static helpers that share no state, for parcels, rotations, key templates, Firebase and
 * Sentry view snapshots. The largest, writeTrie, packs a range of ByteStrings into a Buffer as a
 * trie of select nodes, which branch on one position, and scan nodes, which walk a shared run. It
 * calls itself for each child, passing a fresh Buffer and the offset at which that Buffer will sit
 * once appended after its parent.
 */
package app.vision.base

import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import crypto.KeyRegistry
import crypto.KeyTemplate
import io.sentry.SentryOptions
import io.sentry.android.replay.viewhierarchy.a_2
import io.sentry.android.replay.viewhierarchy.b
import io.sentry.android.replay.viewhierarchy.c_2
import io.sentry.android.replay.viewhierarchy.d
import java.security.GeneralSecurityException
import java.util.Collections
import okio.Buffer
import okio.ByteString

object ViewAndParcelHelpers {
    // 递归写入trie节点
    @JvmStatic
    fun writeTrie(
        offset: Long,
        trieBytes: Buffer,
        depth: Int,
        byteStrings: List<ByteString>,
        firstIndex: Int,
        lastIndex: Int,
        indexes: List<Number>
    ) {
        // 判断参数是否合法
        require(firstIndex < lastIndex)
        // Every entry from firstIndex until lastIndex must have d() of at least depth, since each
        // is read with i() at depth or beyond; a shorter one fails require with
        // IllegalArgumentException.
        for (i in firstIndex until lastIndex) {
            require(byteStrings[i].d() >= depth)
        }
        // 获取ByteString
        var from: Int = firstIndex
        var p0: ByteString = byteStrings[from]
        val to: ByteString = byteStrings[lastIndex - 1]
        var expectedIndex: Int
        // When the first entry's d() equals depth, that entry ends at this node: its index becomes
        // the node's own result and it leaves the range; otherwise -1 records that no entry ends
        // here.
        if (depth == p0.d()) {
            expectedIndex = indexes[from].toInt()
            from++
            p0 = byteStrings[from]
        } else {
            expectedIndex = -1
        }
        // Comparing the first and last entries decides the node kind: different i(depth) values
        // make a select node, equal ones a scan node.
        if (p0.i(depth) != to.i(depth)) {
            // 不同字节的个数
            var selectChoiceCount: Int = 1
            // Counts branches as one plus each change of i(depth) between neighbours, so the
            // values a a b c give 3.
            for (i in from + 1 until lastIndex) {
                if (byteStrings[i - 1].i(depth) != byteStrings[i].i(depth)) {
                    selectChoiceCount++
                }
            }
            // Children start right after this node. size / 4 turns the buffer's byte length into
            // 4-byte units, and 2 + selectChoiceCount * 2 equals the P calls this node makes:
            // count, expectedIndex, one value per branch and one result or link per branch. With
            // offset 0, an empty buffer and 3 branches this is 8.
            val childNodesOffset: Long = offset + trieBytes.size / 4 + 2 + selectChoiceCount * 2
            trieBytes.P(selectChoiceCount)
            trieBytes.P(expectedIndex)
            for (i in from until lastIndex) {
                val b: Byte = byteStrings[i].i(depth)
                // Writes each distinct i(depth) value once, at the start of its run, masked with
                // 0xff so it is written as 0 to 255.
                if (i == from || b != byteStrings[i - 1].i(depth)) {
                    trieBytes.P(b.toInt() and 0xff)
                }
            }
            // 写入子节点
            val childNodes = Buffer()
            var rangeStart: Int = from
            while (rangeStart < lastIndex) {
                val b = byteStrings[rangeStart].i(depth)
                var rangeEnd: Int = rangeStart + 1
                // Extends rangeEnd over neighbours that share the value at depth, so rangeStart
                // until rangeEnd is one branch.
                while (rangeEnd < lastIndex && b == byteStrings[rangeEnd].i(depth)) {
                    rangeEnd++
                }
                // 判断节点类型
                val isEndNode = rangeStart + 1 == rangeEnd && depth + 1 == byteStrings[rangeStart].d()
                if (isEndNode) {
                    trieBytes.P(indexes[rangeStart].toInt())
                } else {
                    // 求取子trie
                    trieBytes.P((childNodesOffset + childNodes.size / 4).toInt() * -1)
                    writeTrie(
                        childNodesOffset,
                        childNodes,
                        depth + 1,
                        byteStrings,
                        rangeStart,
                        rangeEnd,
                        indexes
                    )
                }
                rangeStart = rangeEnd
            }
            // Children are appended after the whole node body, matching the childNodesOffset
            // computed before any of them was written.
            trieBytes.w(childNodes)
        } else {
            // 获取较短ByteString的长度
            val scanByteCount = minOf(p0.d(), to.d())
            var i: Int = 0
            // Counts how many positions from depth onward p0 and to agree on, stopping at the
            // shorter d(); if they agree at depth and depth + 1 but not at depth + 2, i ends at 2.
            while (depth + i < scanByteCount) {
                if (p0.i(depth + i) != to.i(depth + i)) {
                    break
                }
                i++
            }
            // Two header values, i prefix values and one result or link come before the children.
            val childNodesOffset = (offset + trieBytes.size / 4 + 2 + i + 1)
            // -i in the first slot marks a scan node, where a select node writes its positive
            // branch count.
            trieBytes.P(-i)
            trieBytes.P(expectedIndex)
            val rangeEnd: Int = depth + i
            for (j in depth until rangeEnd) {
                val b = p0.i(j)
                trieBytes.P(b.toInt() and 0xff)
            }
            if (from + 1 == lastIndex) {
                // With one entry left, it must end exactly after the scanned run; check throws
                // IllegalStateException otherwise.
                check(rangeEnd == byteStrings[from].d())
                trieBytes.P(indexes[from].toInt())
            } else {
                val childNodes = Buffer()
                // childNodes is still empty, so the link is just childNodesOffset negated; the
                // recursion continues at depth rangeEnd over the same range.
                trieBytes.P((childNodesOffset + childNodes.size / 4).toInt() * -1)
                writeTrie(
                    childNodesOffset,
                    childNodes,
                    rangeEnd,
                    byteStrings,
                    from,
                    lastIndex,
                    indexes
                )
                trieBytes.w(childNodes)
            }
        }
    }

    /**
     * Reads an int flag first: 0 means a null was written and nothing more is read, and any other
     * value lets creator read the object from the data that follows.
     */
    @JvmStatic
    fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? =
        if (readInt() == 0) null
        else {
            creator.createFromParcel(this)
        }

    // 将角度(0/90/180/270)转换成四分之一圈数
    @JvmStatic
    fun rotationToQuarterTurns(rotationConstant: Int): Int = when (rotationConstant) {
        // Only exactly 0, 90, 180 and 270 are accepted; 270 gives 3, while -90 or 360 throw
        // IllegalArgumentException.
        0 -> 0
        90 -> 1
        180 -> 2
        270 -> 3
        else -> throw IllegalArgumentException("Invalid rotation: $rotationConstant")
    }

    /**
     * Builds the node for one view from its size, elevation, depth and parent, choosing c_2, b or
     * a_2 by view type and the options.experimental.a flags; the result of the nested visibility
     * check feeds each node's flags and bounds.
     */
    @JvmStatic
    fun snapshotView(view: View, parent: d?, depth: Int, options: SentryOptions): d {
        fun isViewReallyVisible(view: View): Pair<Boolean, Rect?> {
            // A view that is not attached, or whose window is not VISIBLE, returns false with no
            // bounds before any parent is walked.
            if (!view.isAttachedToWindow || view.windowVisibility != View.VISIBLE) return false to null

            // Validate that the view and all of its parents are visible
            var parent: ViewParent? = view
            // Starts at the view itself and climbs through each ancestor that is a View, stopping
            // at the first parent that is not one.
            while (parent is View) {
                // transitionAlpha is available starting Android Q
                val transitionAlpha =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        parent.transitionAlpha
                    } else
                        1f

                if (parent.alpha <= 0 || transitionAlpha <= 0 ||
                    parent.visibility != View.VISIBLE
                ) {
                    return false to null
                }

                parent = parent.parent
            }

            val boundsRect = Rect()
            // getGlobalVisibleRect both fills boundsRect with the on-screen area and reports
            // whether any of it shows, so a fully clipped view gives false together with a rect.
            val isVisible = view.getGlobalVisibleRect(boundsRect, Point())

            return isVisible to boundsRect
        }

        val (isVisible, boundsRect) = isViewReallyVisible(view)
        return when {
            // Text views take this branch only when options.experimental.a.c is set, otherwise
            // they fall through. The text colour is ORed with -0x1000000, which forces the alpha
            // byte to 0xFF, so 0x80FF0000 becomes 0xFFFF0000.
            view is TextView && options.experimental.a.c -> c_2(
                view.layout,
                view.currentTextColor or -0x1000000,
                view.totalPaddingLeft,
                view.totalPaddingTop,
                view.x,
                view.y,
                view.width,
                view.height,
                (parent?.c ?: 0f) + view.elevation,
                depth,
                parent,
                isVisible,
                isVisible,
                boundsRect
            )

            view is ImageView && options.experimental.a.d -> {
                // Rejects null, inset, colour, vector and gradient drawables. A bitmap passes only
                // if it is not recycled and both sides exceed 10 pixels, so a 10 by 50 bitmap
                // fails. Any other drawable passes.
                fun isValidDrawable(drawable: Drawable?): Boolean =
                    when (drawable) {
                        null -> false
                        is InsetDrawable,
                        is ColorDrawable,
                        is VectorDrawable,
                        is GradientDrawable,
                            -> false

                        is BitmapDrawable -> {
                            !drawable.bitmap.isRecycled &&
                                    drawable.bitmap.height > 10 &&
                                    drawable.bitmap.width > 10
                        }

                        else -> true
                    }

                view.x
                view.y
                // The sixth argument is true only when the view is visible and its drawable passes
                // isValidDrawable.
                b(
                    view.width,
                    view.height,
                    (parent?.c ?: 0f) + view.elevation,
                    depth,
                    parent,
                    isVisible && isValidDrawable(view.drawable),
                    true,
                    isVisible,
                    boundsRect
                )
            }

            else -> {
                view.x
                view.y
                // The sixth argument is true only for a visible view whose canonical class name is
                // in options.experimental.a.e.
                a_2(
                    view.width,
                    view.height,
                    (parent?.c ?: 0f) + view.elevation,
                    depth,
                    parent,
                    isVisible &&
                            options.experimental.a.e.contains(view.javaClass.canonicalName),
                    false,
                    isVisible,
                    boundsRect
                )
            }
        }
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun getKeyTemplate(keyName: String): KeyTemplate {
        // Wraps KeyRegistry.keyTemplates under the KeyRegistry class lock and looks up keyName. An
        // unknown name or a null value throws GeneralSecurityException naming the key; a value of
        // another type throws ClassCastException.
        val templateMap = synchronized(KeyRegistry::class.java) {
            Collections.unmodifiableMap(KeyRegistry.keyTemplates)
        }
        return templateMap[keyName] as KeyTemplate?
            ?: throw GeneralSecurityException("cannot find key template: $keyName")
    }

    @JvmStatic
    fun getFirebaseApp(): FirebaseApp {
        // getInstance returns the default FirebaseApp and throws IllegalStateException if that app
        // has not been initialized in this process.
        return FirebaseApp.getInstance()
    }
}
