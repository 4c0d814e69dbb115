package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutCustomTilBinding
import com.zalmevex.xsafesdk.utils.ViewUtils

/**
 * Custom layout wrapping a TextInputLayout
 * @property mBinding Custom layout data binding
 * @property isChecked Boolean flag indicating if end icon is checked or not
 * @property setText Last value set into TextInputEditText
 * @property setTextAppend Last value appended into TextInputEditText
 * @property checkedDrawable Drawable for checked state
 * @property defaultDrawable Drawable for un-checked state
 * @property tilHint Hint for TextInputLayout
 * @property tilExpHint Hint for TextInputLayout while focused or filled
 * @property tieHint Hint for TextInputEditText
 * @property textChangedListener Listener callback for text changed
 */
class TilLayout : ConstraintLayout {

    private var mBinding: LayoutCustomTilBinding? = null
    var tilHint: String? = null
    private var tilExpHint: String? = null
    var tieHint: String? = null
    private var isChecked: Boolean = false

    var setText: String = ""
        set(value) {
            field = value
            mBinding?.tie?.setText(field)
            // The end icon shows only while the new value is non-empty, whatever the clear
            // attribute says.
            mBinding?.til?.setEndIconVisible(field.isNotEmpty())
            // The cursor is moved after a 10 ms delay. It only moves if the field still holds
            // exactly this many characters, so a filter that shortened the text or an edit made
            // meanwhile never gets a selection past the end.
            mBinding?.tie?.postDelayed({
                // Move cursor to the end once the text is set
                if (value.length == mBinding?.tie?.length()) {
                    mBinding?.tie?.setSelection(value.length)
                }
            }, 10)
        }

    /**
     * Clears the entered value and appends the new one through the Editable
     */
    var setTextAppend = ""
        set(value) {
            field = value
            // Clearing and then appending fires the text watcher twice when the field was not
            // empty, so listeners first see an empty value and then the new one.
            mBinding?.tie?.text?.clear()
            mBinding?.tie?.text?.append(field)
            mBinding?.til?.setEndIconVisible(field.isNotEmpty())
            // The same length check as in setText keeps setSelection inside the current text.
            mBinding?.tie?.postDelayed({
                // Move cursor to the end once the text is appended
                if (value.length == mBinding?.tie?.length()) {
                    mBinding?.tie?.setSelection(value.length)
                }
            }, 10)
        }

    private var checkedDrawable: Drawable? = null
    private var defaultDrawable: Drawable? = null
    private var isTextClear: Boolean = false

    var textChangedListener: OnTilTextListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Fetch extra attributes for TilLayout from layout xml
     * @param typedArray Custom Attributes
     */
    private fun fetchFromAttr(typedArray: TypedArray?) {
        tilHint = typedArray?.getString(R.styleable.TilLayout_tilHint)
        // When no expanded hint is given, the collapsed hint is used for both states.
        tilExpHint = typedArray?.getString(R.styleable.TilLayout_tilInLoadHint) ?: tilHint
        tieHint = typedArray?.getString(R.styleable.TilLayout_tieHint)
        defaultDrawable = typedArray?.getDrawable(R.styleable.TilLayout_drawableEnd)
        checkedDrawable = typedArray?.getDrawable(R.styleable.TilLayout_drawableEndChecked)
        isTextClear = typedArray?.getBoolean(R.styleable.TilLayout_clear, false) ?: false
    }

    /**
     * Initialize TilLayout with provided attributes and inflate its hierarchy
     * @param context Context passed from the parent view
     * @param attrs Custom attributes for TilLayout parent view
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.also {
            try {
                val typedArray = context.obtainStyledAttributes(it, R.styleable.TilLayout)
                fetchFromAttr(typedArray)
                typedArray?.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Inflation runs after the attributes are read, because initViews applies the hints and
        // drawables from those fields.
        mBinding =
            LayoutCustomTilBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    /**
     * Initialize views
     */
    private fun initViews() {

        mBinding?.til?.hint = tilHint
        // The inner hint is skipped when it equals the layout hint, so the same text is not shown
        // twice. A null tilHint always lets tieHint through.
        if (tilHint?.equals(tieHint) != true)
        mBinding?.tie?.hint = tieHint
        mBinding?.tie?.onFocusChangeListener = View.OnFocusChangeListener { _, has ->
            if (has) {
                mBinding?.til?.hint = tilExpHint
                mBinding?.tie?.hint = tieHint
                mBinding?.tie?.requestFocus()
                // This is called only on gaining focus, always with true. Losing focus sends no
                // callback.
                textChangedListener?.onKeyboardDisplayed(has)
            } else {
                // On blur, the expanded hint stays while text is present. Otherwise the collapsed
                // hint returns.
                if (mBinding?.tie?.text?.isNotEmpty() == true) mBinding?.til?.hint = tilExpHint else mBinding?.til?.hint = tilHint
                if (tilHint?.equals(tieHint) == true) mBinding?.tie?.hint = null else mBinding?.tie?.hint = tieHint
            }

        }
        // In clear mode the icon starts hidden and the text watcher shows it once text exists.
        // Otherwise it is visible only when a default drawable was supplied.
        mBinding?.til?.isEndIconVisible = !isTextClear && defaultDrawable != null
        mBinding?.til?.endIconDrawable = defaultDrawable

        mBinding?.til?.setEndIconOnClickListener {
            // The toggle happens only when a checked drawable is configured. The listener is still
            // called, with the unchanged state.
            if (checkedDrawable != null) {
                isChecked = !isChecked
                mBinding?.til?.endIconDrawable = if (isChecked) checkedDrawable else defaultDrawable
            }
            textChangedListener?.onDrawableEndClicked(isChecked)
        }

        mBinding?.tie?.addTextChangedListener(textWatcher)
        mBinding?.tie?.setOnEditorActionListener(actionListener)
    }

    private val actionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Returning true consumes Done. Other actions return false and keep their default
                // handling.
                EditorInfo.IME_ACTION_DONE -> {
                    textChangedListener?.onDone()
                    hideKeyboard()
                    true
                }
                else -> false
            }
        }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // The watcher detaches itself while it runs, so a listener that edits the text here
            // does not re-enter afterTextChanged. It is re-attached at the end of this call.
            mBinding?.tie?.removeTextChangedListener(this)
            if (isTextClear) {
                val text: String = mBinding?.tie?.text?.toString() ?: ""
                mBinding?.til?.setEndIconVisible(text.isNotEmpty())
            }
            textChangedListener?.onTextChanged(s)
            mBinding?.tie?.addTextChangedListener(this)
        }
    }

    /**
     * Get TIE hint for keyboard display
     * @return CharSequence hint of TextInputEditText
     */
    fun getTieHint(): CharSequence? = mBinding?.tie?.hint

    /**
     * Get TIL hint for both none and keyboard display
     * @return CharSequence hint of TextInputLayout
     */
    fun getTilHint(): CharSequence? = mBinding?.til?.hint

    /**
     * To display soft keyboard
     */
    fun showKeyboard() {
        mBinding?.tie?.requestFocus()
        mBinding?.tie?.let { with(ViewUtils) { it.handleKeyboard(true) } }
    }

    /**
     * To hide Soft keyboard after action from the user
     */
    fun hideKeyboard() {
        mBinding?.tie?.let { with(ViewUtils) { it.handleKeyboard(false) } }
    }

    /**
     * To get entered value from the user
     * @return Entered string from the user
     */
    fun getText(): String = mBinding?.tie?.text?.toString() ?: ""

    /**
     * To set drawable to TextInputEditText start
     * @param drawable Drawable to be set
     */
    fun setTextDrawable(drawable: Drawable?) {
        this.mBinding?.tie?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * For setting entered value as None or Dots
     * @param transformationMethod {PasswordTransformationMethod} for setting as dots and
     * for {None} as entered values
     */
    fun setTransformationMethod(transformationMethod: TransformationMethod?) {
        this.mBinding?.tie?.transformationMethod = transformationMethod
        // The background is replaced every time the transformation method changes.
        mBinding?.til?.background = ContextCompat.getDrawable(context, R.drawable.spinner_background)
    }

    /**
     * Set input type for TextInputEditText, acts like layout attribute (android:inputType)
     * @param inputType Input types to TextInputEditText
     */
    fun setInputType(inputType: Int) {
        mBinding?.tie?.inputType = inputType
    }

    /**
     * Set error to TextInputLayout
     * @param errorText Error message to be displayed
     */
    fun setError(errorText: String?) {
        mBinding?.til?.error = errorText
        // When til holds exactly two children, the second is hidden. The message is then shown
        // through tilError and the binding's error flag.
        if (mBinding?.til?.childCount == 2)
            mBinding?.til?.getChildAt(1)?.visibility = View.GONE
        mBinding?.tilError?.text = errorText
        // A null message passes null to the binding, and an empty one passes false.
        mBinding?.setError(errorText?.isNotEmpty())
    }

    /**
     * Set end icon visibility for TextInputEditText
     * @isVisible Flag indicating to set icon visible or gone
     */
    fun setEndIconVisibility(isVisible: Boolean) {
        mBinding?.til?.isEndIconVisible = isVisible
    }

    /**
     * Reset TIL layout to default
     */
    fun resetTil() {
        setEndIconVisibility(false)
        // Assigning through the setter also hides the end icon and moves the cursor after the
        // delay.
        setText = ""
        setError(null)
    }

    /**
     * Need of input filters to ensure valid values
     * @param filters Filters to be added to TextInputEditText
     */
    fun setFilters(filters: Array<InputFilter>) {
        mBinding?.tie?.filters = filters
    }

    /**
     * Set action keys for Soft keyboard action
     * @param imeOptions Any actions based on provided IME actions
     */
    fun setImeOption(imeOptions: Int) {
        mBinding?.tie?.imeOptions = imeOptions
    }

    /**
     * Set raw input type to TextInputEditText
     * @param inputType Input types to TextInputEditText
     */
    fun setRawInputType(inputType: Int) {
        mBinding?.tie?.setRawInputType(inputType)
    }

    /**
     * To check the End Drawable is selected or not
     * @return Boolean flag indicating Drawable state visited or not
     */
    fun isChecked(): Boolean = isChecked

    /**
     * Setting End Drawable checked state
     * @property isChecked Boolean flag to set the End Drawable checked state
     */
    fun setChecked(checked: Boolean) {
        this.isChecked = checked
        // When no checked drawable was configured, checking clears the end icon.
        mBinding?.til?.endIconDrawable = if (isChecked) checkedDrawable else defaultDrawable
    }
    /**
     * Callbacks for TilLayout
     */
    interface OnTilTextListener {
        /**
         * Respond to Done action from Soft keyboard and
         * hide keyboard after action
         */
        fun onDone() {}

        /**
         * Respond to text change from the user
         * @param s Entered string value from the user
         */
        fun onTextChanged(s: Editable?) {}

        /**
         * If End Icon Drawable is provided
         * respond to click action based on provided logic
         */
        fun onDrawableEndClicked(isChecked: Boolean?) {}

        /**
         * Notify keyboard display when the input gains focus
         */
        fun onKeyboardDisplayed(hasKeyboard: Boolean) {}
    }
}
