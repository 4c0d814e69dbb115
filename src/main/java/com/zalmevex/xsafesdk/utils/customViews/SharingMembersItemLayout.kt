/*
 * A reusable row view for a sharing-members list that inflates its own binding into itself and
 * fills it from two sources: attributes read once when it is built, then property setters that
 * write straight into the bound views. Clicks on the row and on the more icon both go to one
 * callback. The setters change the views only after the binding exists, which happens in every
 * constructor before anything else runs.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutItemSharingMembersBinding

class SharingMembersItemLayout : ConstraintLayout {

    /**
     * Set once in init. The setters use safe calls, so they do nothing to the views until the
     * binding is inflated.
     */
    private var mBinding : LayoutItemSharingMembersBinding? =null
    /**
     * Receives this whole layout as its argument, not the child view that was tapped. If it is
     * null, clicks are ignored.
     */
    var onItemClicked : ((View) -> Unit)? =null


    var title : String =""
        set(value) {
            field = value
            mBinding?.tvTitleTxt?.text = title
        }

    var subTitle : String =""
        set(value) {
            field = value
            // Any assignment, even an empty string, shows the subtitle view again and undoes the
            // GONE that init applies when no subtitle attribute is given.
            mBinding?.tvSubTitleTxt?.visibility = View.VISIBLE
            mBinding?.tvSubTitleTxt?.text = value
        }

    var moreIcon : Drawable? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the image that is already shown.
            value?.let {
                mBinding?.ivMemMore?.setImageDrawable(it)
            }
        }

    var ivProfileInfo : ImageInfo? = null
        set(value) {
            field = value
            // Null leaves the earlier profile image and its visibility unchanged. Only a non-null
            // value makes the view visible.
            value?.let {
                mBinding?.ivProf?.visibility = View.VISIBLE
                mBinding?.ivProf?.setImageInfo(it)

            }
        }

    // Any assigned value clears the profile image's start margin and the more icon's end margin
    var setMargin : Int = 0
        set(value) {
            field = value
            mBinding?.ivProf?.apply {
               val lp = layoutParams as? ConstraintLayout.LayoutParams
               lp?.marginStart = 0
                // Assigning the layout params again is what makes the view lay itself out with the
                // cleared margin.
                layoutParams = lp
            }

            mBinding?.ivMemMore?.apply {
                val lp = layoutParams as? ConstraintLayout.LayoutParams
                lp?.marginEnd = 0
                layoutParams = lp
            }

        }


    constructor(context : Context) : super(context) {
        init(context, null)
    }

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(
        context : Context,
        attrs : AttributeSet?,
        defStyleAttr : Int,
        defStyleRes : Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context : Context, attrs : AttributeSet?) {
        // Attaches to this layout. It must run before the attributes are read, because the title
        // and subtitle setters write through mBinding.
        mBinding = LayoutItemSharingMembersBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let { attr ->
            try{
                // Reads from the SettingItemLayout styleable. A missing title becomes an empty
                // string.
                context.obtainStyledAttributes(attr, R.styleable.SettingItemLayout).run {
                    title = getString(R.styleable.SettingItemLayout_setting_title)?:""
                    getString(R.styleable.SettingItemLayout_setting_sub_title)?.let {
                        subTitle = it
                    } ?:run {
                        // With no subtitle attribute, the subtitle view takes no space at all.
                        mBinding?.tvSubTitleTxt?.visibility = View.GONE
                    }
                    recycle()
                }
            }catch (expt : Exception){
                // On failure the views keep their inflated defaults, and click wiring in initView
                // still runs.
                expt.printStackTrace()
            }
        }
        initView()
    }

    private fun initView() {
        mBinding?.apply {
            root?.setOnClickListener {
                onItemClicked?.invoke(this@SharingMembersItemLayout)
            }

            ivMemMore.setOnClickListener {
                onItemClicked?.invoke(this@SharingMembersItemLayout)
            }
        }
    }

}
