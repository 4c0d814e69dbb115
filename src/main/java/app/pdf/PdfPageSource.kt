/*
 * Renders a PDF file as one tall image for a tiling decoder: each page is scaled by scale, and the
 * pages are stacked top to bottom at the first page's size. loadSize must run first, since it
 * opens the descriptor and renderer and sets pageWidth and pageHeight, which renderRegion, isReady
 * and recycle rely on. recycle closes both and zeroes the size, so isReady turns false again.
 */
package app.pdf

import decoder.TileDecoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

import com.pdfview.PDFView

import java.io.File

import kotlin.math.ceil
import kotlin.math.floor

class PdfPageSource(private val view: PDFView, private val file: File, private val scale: Float) : TileDecoder {

    private lateinit var renderer: PdfRenderer
    private var pageWidth = 0
    private var pageHeight = 0
    private val background: Int = Color.WHITE
    private lateinit var descriptor: ParcelFileDescriptor

    override fun loadSize(context: Context, uri: Uri): Point {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        renderer = PdfRenderer(descriptor)
        val firstPage = renderer.openPage(0)
        pageWidth = (firstPage.width * scale).toInt()
        pageHeight = (firstPage.height * scale).toInt()
        if (renderer.pageCount > 15) {
            // Large documents: don't keep base layer tiles
            view.setHasBaseLayerTiles(false)
        } else if (renderer.pageCount == 1) {
            // A single-page document passes 1 to setMinimumScaleType, and documents of 2 to 15
            // pages change neither view setting.
            view.setMinimumScaleType(1)
        }
        firstPage.close()
        // The height covers every page: a 600 by 800 first page at scale 1.5 over 10 pages gives
        // Point(900, 12000).
        return Point(pageWidth, pageHeight * renderer.pageCount)
    }

    override fun renderRegion(sRect: Rect, sampleSize: Int): Bitmap {
        val firstPage = floor(sRect.top.toDouble() / pageHeight).toInt()
        // With pageHeight 1200, a region from top 1000 to bottom 2500 gives pages 0 to 2. A bottom
        // of exactly 2400 gives ceil(2) - 1 = 1, so a page that the region only touches at its top
        // edge is not drawn.
        val lastPage = ceil(sRect.bottom.toDouble() / pageHeight).toInt() - 1
        val bitmapRegion = Bitmap.createBitmap(
            sRect.width() / sampleSize, sRect.height() / sampleSize, Bitmap.Config.ARGB_8888
        )
        val regionCanvas = Canvas(bitmapRegion)
        // The white fill remains wherever page rendering leaves pixels untouched.
        regionCanvas.drawColor(background)
        regionCanvas.drawBitmap(bitmapRegion, 0F, 0F, null)
        if (firstPage <= lastPage) {
            var currentPage = firstPage
            var i = 0
            while (true) {
                // PdfRenderer permits only one open page at a time, so each page is opened and
                // closed inside the same lock.
                synchronized(renderer) {
                    // Need to synchronise on the same object when opening pages
                    val page = renderer.openPage(currentPage)
                    val matrix = Matrix()
                    matrix.setScale(
                        scale / sampleSize, scale / sampleSize
                    )
                    // The vertical shift places page i below the earlier pages and removes the
                    // part of the first page above sRect.top. With pageHeight 1200, sampleSize 2
                    // and top 1000, page 0 moves up 500 pixels and page 1 starts at 100.
                    matrix.postTranslate(
                        (-sRect.left / sampleSize).toFloat(),
                        pageHeight / sampleSize.toFloat() * i - ((sRect.top - pageHeight * firstPage) / sampleSize).toFloat()
                    )
                    page.render(bitmapRegion, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    page.close()
                }
                if (currentPage == lastPage) break

                i++
                currentPage++
            }
        }
        return bitmapRegion
    }

    override fun isReady(): Boolean {
        return pageWidth > 0 && pageHeight > 0
    }

    override fun recycle() {
        // Calling recycle before loadSize throws, since the lateinit renderer and descriptor are
        // still unset.
        renderer.close()
        descriptor.close()
        pageWidth = 0
        pageHeight = 0
    }
}
