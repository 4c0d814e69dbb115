/*
 * Packs a target object and an integer selector into one Runnable, so a single class can carry
 * many different deferred actions: run() casts target to the type its kind calls for and passes it
 * to the matching call. Nothing checks that kind and target fit together when the dispatcher is
 * built. A target of the wrong type fails with ClassCastException only when run() executes. Kinds
 * 0 and 19 do their work inline, and every other kind hands the cast target to the call named in
 * its branch.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.view.View

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.paging.LivePagedList
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker

import com.zalmevex.swipedragdroprecycler.view.BoardView
import com.zalmevex.xsafesdk.ui.adapter.VerifyCameraAdapter
import com.zalmevex.xsafesdk.ui.dialog.AttachmentImageDialog
import com.zalmevex.xsafesdk.ui.dialog.CameraDetailDialog
import com.zalmevex.xsafesdk.ui.dialog.MotionSensitivityDialog
import com.zalmevex.xsafesdk.ui.dialog.MotionSoundDialog
import com.zalmevex.xsafesdk.ui.dialog.MyProfileNameBottomSheet
import com.zalmevex.xsafesdk.ui.dialog.SdCardDialog
import com.zalmevex.xsafesdk.utils.invokeRunnable
import com.zalmevex.xsafesdk.utils.OnSwipeTouchListener
import com.zalmevex.xsafesdk.utils.customViews.MicViewEffect
import com.google.common.util.concurrent.t_2

import java.util.ArrayList

import com.pdfview.subsamplincscaleimageview.SubsamplingScaleImageView

/** Runs one of several posted actions on [target], chosen by [kind]. */
class TaskDispatcher(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        // The selector is matched by exact value. Any kind outside 0 to 28, negatives included,
        // reaches the final branch and is treated as a ValueAnimator.
        when (kind) {
            0 -> {
                // The image view is handled as a plain View: requestLayout schedules a new measure
                // and layout pass and invalidate schedules a redraw, so both its size and its
                // pixels are refreshed.
                val view: View = target as SubsamplingScaleImageView
                view.requestLayout()
                view.invalidate()
            }
            // From kind 1 on, each branch only casts target and makes one call, so the cast type
            // is the whole contract between the code that posts the dispatcher and this class.
            1 -> Camera2CameraControl.d(target as Camera2CameraControl)
            2 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            3 -> (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
            4 -> DeferrableSurfaces.b(target as t_2)
            5 -> Futures.g(target as CallbackToFutureAdapter.Completer<*>)
            6 -> DualSurfaceProcessor.d(target as DualSurfaceProcessor)
            7 -> DualSurfaceProcessorNode.a(target as DualSurfaceProcessorNode)
            8 -> ProcessCameraProvider.b(target as ProcessCameraProvider)
            9 -> SilentAudioStream.a(target as AudioStream.AudioStreamCallback)
            10 -> RippleHostView.a(target as RippleHostView)
            11 -> AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)
            12 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            13 -> Carousel.a(target as Carousel)
            // This cast checks only the list type; its elements stay unchecked until the callee
            // reads them.
            14 -> DefaultSpecialEffectsController.g(target as ArrayList<*>)
            15 -> Fragment.a(target as Fragment)
            16 -> LivePagedList.a(target as LivePagedList<*, *>)
            17 -> InvalidationTracker.a(target as InvalidationTracker)
            18 -> CoroutineWorker.a(target as CoroutineWorker)
            19 -> {
                // The board is scrolled to the column it already reports as current, with false as
                // the second argument, so it settles back on that same column.
                val board = target as BoardView
                board.scrollToColumn(board.currentColumn, false)
            }
            20 -> VerifyCameraAdapter.VerifyViewHolder.runPostedAction(target as VerifyCameraAdapter.VerifyViewHolder)
            21 -> AttachmentImageDialog.runPostedAction(target as AttachmentImageDialog)
            22 -> CameraDetailDialog.runPostedAction(target as CameraDetailDialog)
            23 -> MotionSensitivityDialog.runPostedAction(target as MotionSensitivityDialog)
            24 -> MotionSoundDialog.runPostedAction(target as MotionSoundDialog)
            25 -> MyProfileNameBottomSheet.runPostedAction(target as MyProfileNameBottomSheet)
            26 -> SdCardDialog.runPostedAction(target as SdCardDialog)
            // The cast checks that target is a function of no arguments; its Unit return type is
            // erased and not verified.
            27 -> invokeRunnable(target as () -> Unit)
            28 -> OnSwipeTouchListener.runPostedAction(target as OnSwipeTouchListener)
            else -> MicViewEffect.startAnimator(target as ValueAnimator)
        }
    }
}
