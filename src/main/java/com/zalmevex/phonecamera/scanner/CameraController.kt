/*
 * Sets up CameraX preview, capture and QR analysis use cases and binds them to a lifecycle once
 * the camera provider is ready. startCamera builds every use case, stores each in a field, and
 * then calls bindAnalysis. The actual binding happens later, inside the provider future's listener
 * on the main executor. Exceptions are printed, not rethrown.
 */
package com.zalmevex.phonecamera.scanner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Size

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.Executor

/**
 * Holds CameraX state shared by startCamera and bindAnalysis. qrResult is lateinit and is written
 * by QrCodeResultHandler, so it must be assigned before any frame is analysed.
 */
class CameraController {
    var cameraSelector: CameraSelector? = null
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    var analyzer: BarcodeAnalyzer? = null
    /**
     * Assigned only inside the provider listener. On a first startCamera call it is still null, so
     * neither hasCamera branch matches and the selector carries no lens requirement. Later calls
     * reuse the provider from the previous bind.
     */
    var cameraProvider: ProcessCameraProvider? = null
    lateinit var qrResult: MutableLiveData<String?>
    var camera: Camera? = null
    /**
     * Wall-clock milliseconds of the last posted result; 0 lets the next barcode through.
     */
    var lastScanTime: Long = 0L
    var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    var executor: Executor? = null

    /**
     * Returns null when the executor or analyzer is unset or there is no provider future.
     * Otherwise, and also after a caught exception, it returns Unit.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun bindAnalysis(
        previewView: PreviewView?,
        lifecycleOwner: LifecycleOwner?,
    ): Unit? {
        return try {
            // Both fields are set by startCamera, so calling this method first returns null.
            val exe = executor ?: return null
            val barcodeAnalyzer = analyzer ?: return null

            val analysis = ImageAnalysis.Builder().build()
            analysis.setAnalyzer(exe, barcodeAnalyzer)

            if (previewView != null) {
                previewView.viewTreeObserver.addOnGlobalLayoutListener(
                    ScannerLayoutListener(
                        previewView,
                        this,
                        previewView
                    )
                )
            }

            cameraProviderFuture?.addListener({
                // preview, capture and analysis are bound to the lifecycle once the provider is ready
                val provider = cameraProviderFuture?.get() ?: return@addListener
                cameraProvider = provider
                val owner = lifecycleOwner ?: return@addListener
                val selector = cameraSelector ?: return@addListener
                preview?.setSurfaceProvider(previewView?.surfaceProvider)
                // Unbinding first means a repeated startCamera replaces the earlier use cases
                // instead of adding to them.
                provider.unbindAll()
                // The Camera kept here is what TapToFocusListener drives for focus.
                camera = provider.bindToLifecycle(owner, selector, preview, imageCapture, analysis)
            }, exe)
        } catch (e: Exception) {
            e.printStackTrace()
            Unit
        }
    }


    fun startCamera(context: Context, previewView: PreviewView?, lifecycleOwner: LifecycleOwner?) {
        try {
            // Reset so the first barcode after a restart is not held back by the 5-second window.
            lastScanTime = 0

            // A fresh future is requested on every call; the binding listener is attached to this
            // one.
            cameraProviderFuture = ProcessCameraProvider.getInstance(context)

            val cameraSelectorBuilder = CameraSelector.Builder()
            when {
                cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true -> {
                    cameraSelectorBuilder.requireLensFacing(CameraSelector.LENS_FACING_BACK)
                }

                cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true -> {
                    cameraSelectorBuilder.requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                }
            }

            // let's choose camera
            cameraSelector = cameraSelectorBuilder.build()

            // The same target size is used for both preview and capture.
            val resolution = Size(600, 600)

            val resolutionSelector = ResolutionSelector.Builder()
                .setResolutionStrategy(
                    ResolutionStrategy(
                        resolution,
                        2
                    )
                )
                .build()


            val previewBuilder = Preview.Builder()
            // The resolution selector is used only on API 33+. Older versions use the deprecated
            // target resolution with the same size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                previewBuilder.setResolutionSelector(resolutionSelector)
            } else {
                @Suppress("DEPRECATION")
                previewBuilder.setTargetResolution(resolution)
            }

            preview = previewBuilder.build()
            previewView?.implementationMode =
                PreviewView.ImplementationMode.PERFORMANCE

            // The main executor runs both the analyzer and the provider listener, so frame
            // analysis is started on the UI thread.
            executor = ContextCompat.getMainExecutor(context)


            val imageCaptureBuilder = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                imageCaptureBuilder.setResolutionSelector(resolutionSelector)
            } else {
                @Suppress("DEPRECATION")
                imageCaptureBuilder.setTargetResolution(resolution)
            }

            imageCapture = imageCaptureBuilder.build()

            analyzer = BarcodeAnalyzer(
                QrCodeResultHandler(this)
            )

            // Must run after the executor and analyzer are assigned above, or it returns null
            // without binding.
            bindAnalysis(previewView, lifecycleOwner)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
