/*
 * Feeds CameraX analysis frames to an ML Kit client limited to QR codes and hands each successful
 * result list to the callback. JPEG frames are decoded into a bitmap and rotated upright in
 * software. YUV frames are passed to ML Kit unchanged, together with their rotation. Scanning runs
 * asynchronously, and the frame is closed only from the task's listeners, so CameraX gets the
 * frame back after ML Kit finishes. Under the analyzer's default keep-latest strategy, frames that
 * arrive in the meantime are dropped.
 */
package com.zalmevex.phonecamera.scanner

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task

import java.nio.Buffer

class BarcodeAnalyzer(
    private val onQrCodesDetected: (List<Barcode>?) -> Unit
) : ImageAnalysis.Analyzer {

    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )

    @ExperimentalGetImage
    override fun analyze(image: ImageProxy) {

        val mediaImage = image.image ?: return

        val rotation = image.imageInfo.rotationDegrees
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // checkArgument throws for any other format before the scanner is called.
        Preconditions.checkNotNull(mediaImage, "Please provide a valid image")
        Preconditions.checkArgument(
            mediaImage.format == 256 || mediaImage.format == 35,
            "Only JPEG and YUV_420_888 are supported now"
        )
        val planes = mediaImage.planes
        val limit: Int
        val inputImage: InputImage
        if (mediaImage.format == 256) {
            // JPEG: decode the single plane into a bitmap, rotated upright
            limit = mediaImage.planes[0].buffer.limit()
            Preconditions.checkArgument(mediaImage.format == 256, "Only JPEG is supported now")
            val jpegPlanes = mediaImage.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
            val buffer = jpegPlanes[0].buffer
            (buffer as Buffer).rewind()
            val remaining = buffer.remaining()
            val bytes = ByteArray(remaining)
            buffer.get(bytes)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
            val width = bitmap.width
            val height = bitmap.height
            val rotatedBitmap = if (rotation == 0) {
                Bitmap.createBitmap(bitmap, 0, 0, width, height)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // Rotating by 90 or 270 swaps the sides, so a 640x480 frame becomes 480x640; the
                // last argument turns on bilinear filtering.
                Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            }
            // Rotation 0 here because the pixels are already upright.
            inputImage = InputImage.fromBitmap(rotatedBitmap, 0)
        } else {
            // YUV_420_888: rewind every plane and wrap the media image directly
            for (plane in planes) {
                if (plane.buffer != null) {
                    (plane.buffer as Buffer).rewind()
                }
            }
            // ML Kit applies the rotation itself, so no pixel copy is made.
            inputImage = InputImage.fromMediaImage(mediaImage, rotation)
            limit = mediaImage.planes[0].buffer.limit() * 3 / 2
        }
        // A QR-code client of ML Kit's barcode scanning; a closed client, or a side shorter than
        // 32 px, gives an already failed task.
        val task: Task<List<Barcode>> = scanner.process(inputImage)
        val width = inputImage.width
        val height = inputImage.height
        // Both listeners close the frame. The result is read only from a successful task, so a
        // failed task just releases the frame.
        task.addOnCompleteListener {
                if (it.isSuccessful) {
                    // The callback runs on the task's listener thread and gets the possibly empty
                    // result list.
                    onQrCodesDetected.invoke(it.result)
                }
                image.close()
            }.addOnFailureListener {
                image.close()
            }
    }

}
