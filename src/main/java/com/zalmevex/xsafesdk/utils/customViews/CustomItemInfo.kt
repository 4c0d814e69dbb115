/*
 * A ConstraintLayout row that shows a title, an optional subtitle and an icon, and reports taps on
 * itself. Every constructor calls init, which first inflates the layout into this view and then
 * reads the item_title, item_sub_title and item_icon XML attributes through the property setters.
 * The binding must exist before those setters run, or they only store the field. initView then
 * routes clicks on the inflated root to onItemClicked, passing this view rather than the inner
 * root.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutItemInfoBinding

class CustomItemInfo : ConstraintLayout
{

    //region Variables
    var title: String = ""
        set(value) {
            field = value
            // The binding is null until init has inflated it, so an earlier assignment changes
            // only the field.
            mBinding?.tvTitle?.text = value
        }

    var subTitle: String = ""
        set(value) {
            field = value
            // Any assignment makes the subtitle visible, even an empty string; init assigns ""
            // when the attribute is absent.
            mBinding?.tvSubTitle?.visibility = View.VISIBLE
            mBinding?.tvSubTitle?.text = value
        }
        
    var icon: Drawable? = null
        set(value) {
            field = value
            // A null icon leaves whatever image is already shown.
            value?.let {
                mBinding?.imgSection?.setImageDrawable(it)
            }
        }
//endregion


    //region Init Code
    constructor(context: Context): super(context)
    {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet)
    {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, styles: Int): super(context, attributeSet, styles)
    {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, style:Int, styles:Int): super(context, attributeSet, style,styles)
    {
        init(context, attributeSet)
    }

    private var mBinding: LayoutItemInfoBinding? = null
    private fun init(context: Context, attrs: AttributeSet?)
    {
        mBinding = LayoutItemInfoBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            try {

                //Read Styleable Attributes
                context.obtainStyledAttributes(
                    attrs, R.styleable.CustomItemInfo
                ).also {
                    title = it.getString(
                        R.styleable.CustomItemInfo_item_title
                    ) ?: ""
                    subTitle = it.getString(
                        R.styleable.CustomItemInfo_item_sub_title
                    ) ?: ""
                    icon = it.getDrawable(
                        R.styleable.CustomItemInfo_item_icon
                    )
                    // Returns the typed array once all three values have been read.
                    it.recycle()
                }
            } catch (ex: java.lang.Exception)
            {
                // Attribute errors are only printed, and initView still runs with whatever values
                // were already applied.
                ex.printStackTrace()
            }
        }
        initView()
    }

    // Read at click time, so it can be set any time after construction.
    var onItemClicked: ((View) -> Unit)? = null
    private fun initView()
    {
        mBinding?.root?.setOnClickListener {
            onItemClicked?.invoke(this@CustomItemInfo)
        }
    }
//endregion

}
