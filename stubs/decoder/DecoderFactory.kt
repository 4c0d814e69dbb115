// Stand-in for the decoder factory interface of the PDF view library (com.pdfview, not served by
// any registry): makes a fresh region decoder for the view.
package decoder

interface DecoderFactory {
    fun create(): TileDecoder
}
