// Stand-in for the region decoder interface of the PDF view library (com.pdfview, not served by
// any registry): a source that reports its full size and renders any region of it.
package decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri

interface TileDecoder {
    fun loadSize(context: Context, uri: Uri): Point

    fun renderRegion(sRect: Rect, sampleSize: Int): Bitmap

    fun isReady(): Boolean

    fun recycle()
}
