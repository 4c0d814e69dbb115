/*
 * Turns a tap on the preview into an autofocus request on the controller's bound camera. The press
 * is consumed so the release is delivered, and focusing happens on release. If the camera is not
 * yet bound, the tap is consumed but does nothing.
 */
package com.zalmevex.phonecamera.scanner

import android.view.MotionEvent
import android.view.View

import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.view.PreviewView

class TapToFocusListener(
    private val previewView: PreviewView,
    private val cameraController: CameraController
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Consume the press so that the release reaches this listener
        if (event.action == MotionEvent.ACTION_DOWN) {
            return true
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // Points are given in view pixels. A tap at (540, 960) on a 1080x1920 view maps to the
            // centre of the surface.
            val factory = SurfaceOrientedMeteringPointFactory(
                previewView.width.toFloat(),
                previewView.height.toFloat()
            )

            val point = factory.createPoint(event.x, event.y)

            try {
                cameraController.camera?.cameraControl?.let { cameraControl ->
                    val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                        .disableAutoCancel()
                        .build()

                    cameraControl.startFocusAndMetering(action)
                }
            } catch (e: CameraInfoUnavailableException) {
                e.printStackTrace()
            }

            return true
        }
        // Moves, cancels and other actions are left unhandled.
        return false
    }
}
