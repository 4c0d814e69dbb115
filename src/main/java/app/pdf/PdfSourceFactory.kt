package app.pdf

import decoder.DecoderFactory
import decoder.TileDecoder

import com.pdfview.PDFView

class PdfSourceFactory(private val view: PDFView) : DecoderFactory {
    override fun create(): TileDecoder {
        // Every call opens a fresh PdfPageSource. view.file must already be set, or !! throws.
        return PdfPageSource(view, view.file!!, view.scale)
    }
}
