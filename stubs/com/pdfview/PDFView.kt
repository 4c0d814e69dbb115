// Stand-in for com.pdfview.PDFView of the PDF view library (not served by any registry): shows a
// PDF file's pages one under the other, rendered by Android's PdfRenderer through app.pdf's
// PdfPageSource, in a vertically scrolling view as wide as the view.
package com.pdfview

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.view.doOnLayout
import app.pdf.PdfSourceFactory
import java.io.File

class PDFView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    /** The file shown, set by fromFile. */
    var file: File? = null
        private set

    /** Pixels per PDF point at which pages are rendered. */
    var scale: Float = 2f

    var hasBaseLayerTiles = true
        private set
    var minimumScaleType = 0
        private set

    private val pageImage = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    init {
        addView(pageImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun fromFile(path: String): PDFView {
        file = File(path)
        return this
    }

    fun setHasBaseLayerTiles(hasBaseLayerTiles: Boolean) {
        this.hasBaseLayerTiles = hasBaseLayerTiles
    }

    fun setMinimumScaleType(scaleType: Int) {
        minimumScaleType = scaleType
    }

    /** Renders the file's pages once the view knows its width; a file that can't be read shows nothing. */
    fun show() {
        if (!isLaidOut) {
            doOnLayout { show() }
            return
        }
        val source = file ?: return
        val decoder = PdfSourceFactory(this).create()
        try {
            val size = decoder.loadSize(context, Uri.fromFile(source))
            // The smallest sample size whose bitmap is still at least as wide as the view.
            val sampleSize = maxOf(1, size.x / maxOf(width, 1))
            pageImage.setImageBitmap(decoder.renderRegion(Rect(0, 0, size.x, size.y), sampleSize))
        } catch (e: Exception) {
            Log.e("PDFView", "cannot show $source", e)
        } finally {
            if (decoder.isReady()) decoder.recycle()
        }
    }
}
