/*
 * Shows a PDF file whose path comes in the "ORDER_DATA" argument. onCreateView inflates the
 * binding, then onViewCreated lifts the toolbar, sends the back arrow to the activity's back
 * dispatcher, titles the screen with the file name and hands the path to the PDF view.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.databinding.FragmentPdfViewerBinding

class PdfViewerFragment: FragmentBaseStructure() {

    private var mBinding: FragmentPdfViewerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPdfViewerBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.clToolbar?.let {
            it.elevation = 20F
        }
        mBinding?.ivBack?.setOnClickListener{
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Without the argument the path is empty. For example, "/docs/order.pdf" gives the title
        // "order.pdf", and a path with no "/" is shown whole.
        val filePath = arguments?.getString("ORDER_DATA").orEmpty()

        mBinding?.tvTitle?.let {
            it.text = filePath.substringAfterLast("/")
        }

        mBinding?.pdfView?.let {
            // Loads the file into the view and renders its pages
            it.fromFile(filePath).show()
        }
    }

}
