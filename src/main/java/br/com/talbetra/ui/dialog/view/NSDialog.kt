/*
 * Shows a full-width dialog fragment assembled from a Builder's options in three frame slots:
 * header, content and footer. Builder.build passes the builder and its context into view(), which
 * must run before the dialog is created, because onCreateDialog reads the builder and the setters
 * need the context. onCreateDialog inflates the shell layout, keeps the three slots and hands the
 * builder to a DialogPresenter made around this fragment. The DialogView overrides fill the slots.
 * Title, description, image and buttons are looked up in the first child of the header, content or
 * footer slot, so that child must be in place before those setters can reach it.
 */
package br.com.talbetra.ui.dialog.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import br.com.talbetra.ui.R
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.dialog.AddViewListener
import br.com.talbetra.ui.dialog.DialogContract
import br.com.talbetra.ui.dialog.DialogPresenter

import com.bumptech.glide.Glide

class NSDialog: DialogFragment(), DialogContract.DialogView{

    /**
     * Collects dialog options, and each setter returns the same builder so calls chain. Because it
     * is a data class with only context in its constructor, equals, hashCode and copy consider the
     * context alone.
     */
    data class Builder(val context: Context){

        var contentRs: Int? = null
        var content: View? = null
        var footerRs: Int? = null
        var footer: View? = null
        var headerRs: Int? = null
        var header: View? = null
        var cancelable: Boolean = true
        var title: String = ""
        var titleStyle: String? = null
        /**
         * Assigning this looks up the string at once and overwrites title, so whichever of title
         * and titleRes is set last wins. descriptionRes works the same way for description.
         */
        var titleRes: Int = 0
            set(value) {
                title = context.getString(value)
            }
        var description: String = ""
        var descriptionStyle: String? = null
        var descriptionRes: Int = 0
            set(value) {
                description = context.getString(value)
            }
        var image: String = ""
        var imageRes: Int = 0
        var buttons: MutableList<NSDialogButton>? = mutableListOf()
        var listener: AddViewListener? = null

        /**
         * Binds this builder and its context to a new fragment. Nothing is displayed until that
         * fragment is shown.
         */
        fun build(): NSDialog {
            return NSDialog().view(context, this)
        }

        fun listener(l: AddViewListener): Builder{
            listener = l
            return this
        }

        /**
         * Works like setting descriptionRes: the text is resolved now and the description style is
         * left as it was.
         */
        fun description(resId: Int) = apply { descriptionRes = resId }
        @JvmOverloads
        fun description(d: String, descriptionStyle: String? = null): Builder {
            this.description = d
            this.descriptionStyle = descriptionStyle
            return this
        }
        fun title(resId: Int) = apply { titleRes = resId }
        @JvmOverloads
        fun title(t: String, titleStyle: String? = null): Builder {
            this.title = t
            this.titleStyle = titleStyle
            return this
        }

        fun header(header: View?): Builder{
            this.header = header
            return this
        }
        fun header(resId: Int): Builder{
            this.headerRs = resId
            return this
        }
        fun footer(footer: View?): Builder{
            this.footer = footer
            return this
        }
        fun footer(resId: Int): Builder{
            this.footerRs = resId
            return this
        }
        fun content(content: View?): Builder{
            this.content = content
            return this
        }
        fun content(resId: Int): Builder {
            contentRs = resId
            return this
        }

        fun cancelable(cancelable: Boolean): Builder{
            this.cancelable = cancelable
            return this
        }
        /**
         * When setImage runs, a non-blank url takes priority over imageRes.
         */
        fun imageUrl(url: String): Builder{
            this.image = url
            return this
        }

        fun imageRes(imageRes: Int): Builder{
            this.imageRes = imageRes
            return this
        }

        fun addButton(button: NSDialogButton): Builder{
            buttons?.add(button)
            return this
        }
    }

    /**
     * Buttons go into the first child of the footer slot, which must be a ViewGroup. If there is
     * no footer child, or it is not a group, the button is skipped. Each call appends, so buttons
     * appear in call order.
     */
    override fun addButton(button: NSDialogButton){
        mFooterViewLayout?.apply{
            // get only first child
            val viewChild = getChildAt(0) ?: return
            if (viewChild !is ViewGroup) return

            // Any type other than FILL or LINK, BORDER included, gets the default button layout.
            val layout = when(button.type){
                NSDialogButtonType.FILL -> R.layout.view_ns_button_fill
                NSDialogButtonType.LINK -> R.layout.view_ns_button_link
                else -> { R.layout.view_ns_button }
            }
            // Inflated against viewChild with attach set to false, so the XML layout params are
            // kept. addView below does the attaching.
            val buttonView = mInflater.inflate(layout, viewChild, false) as NStyleButton
            var listener = when {
                // A custom action receives the clicked view and this dialog and has to dismiss it
                // itself. Without an action, a click only dismisses.
                button.action != null ->{
                    View.OnClickListener {
                        (button.action as NSDialogButton.ClickListener).onClick(it, this@NSDialog)
                    }
                }
                else -> {
                    View.OnClickListener {
                        dialog?.dismiss()
                    }
                }
            }
            buttonView.apply {
                text = button.title
                setOnClickListener(listener)

                // The empty default style keeps the layout's own styling.
                if (button.style.isNotEmpty())
                    setStyle(button.style)
            }
            viewChild.addView(buttonView)
        }
    }

    override fun setDialogCancelable(cancelable: Boolean) {
        this.isCancelable = cancelable
    }

    override fun setImage(url: String?) {
        // Looked up once in the content slot's first child and then cached. If it is not found, it
        // stays null and the lookup is retried on the next call.
        if (mImage == null){
            mImage = mContentViewLayout?.getChildAt(0)?.findViewById(R.id.content_image)
        }
        mImage?.also {

            // hide the view
            it.visibility = View.GONE

            // The view is hidden before this check, so a blank url without the builder's image
            // resource also hides an image shown by an earlier call.
            val imageRes = mBuilder?.imageRes ?: 0
            if (url.isNullOrBlank() && imageRes == 0) return

            // if there's an image, show it on the dialog; a url wins over the image resource
            if (url.isNullOrBlank()) it.setImageResource(imageRes) else Glide.with(mContext).load(url).into(it)
            it.visibility = View.VISIBLE
        }
    }

    override fun setDescription(description: String, style: String?) {
        if (mDescription == null){
            mDescription = mContentViewLayout?.getChildAt(0)?.findViewById(R.id.content_description)
        }
        mDescription?.apply {
            text = description
            // A null style keeps whatever style the view already has.
            if (style != null)
                setStyle(style)
        }
    }

    override fun setTitle(title: String, style: String?) {
        // Searched in the header slot's first child, so the header has to be added before the
        // title can be set.
        if (mTitle == null){
            mTitle = mHeaderViewLayout?.getChildAt(0)?.findViewById(R.id.header_title)
        }
        mTitle?.apply {
            text = title
            if (style != null)
                setStyle(style)
        }
    }

    override fun setContent(contentRes: Int, skipListener: Boolean) {
        // Inflated with no parent, so the root's XML layout params are dropped and the slot's
        // FrameLayout defaults apply.
        val view = View.inflate(mContext, contentRes, null)
        setContent(view, skipListener)
    }

    override fun setContent(contentView: View, skipListener: Boolean) {
        // Each call adds another view to the slot, but the setters that search the slot only look
        // at its first child.
        mContentViewLayout?.addView(contentView)
        // The listener learns the slot by number: 0 for header, 1 for content, 2 for footer.
        // skipListener suppresses the callback.
        if (!skipListener) mBuilder?.listener?.viewAdded(contentView, 1)
    }

    override fun setFooter(footerRes: Int, skipListener: Boolean) {
        val view = View.inflate(mContext, footerRes, null)
        setFooter(view, skipListener)
    }

    override fun setFooter(footerView: View, skipListener: Boolean) {
        mFooterViewLayout?.addView(footerView)
        if (!skipListener) mBuilder?.listener?.viewAdded(footerView, 2)
    }

    override fun setHeader(headerRes: Int, skipListener: Boolean) {
        val view = View.inflate(mContext, headerRes, null)
        setHeader(view, skipListener)
    }

    override fun setHeader(headerView: View, skipListener: Boolean) {
        mHeaderViewLayout?.addView(headerView)
        if (!skipListener) mBuilder?.listener?.viewAdded(headerView, 0)
    }
    
    private var mBuilder: Builder? = null
    /**
     * Set only by view(). Reading it earlier throws UninitializedPropertyAccessException, and the
     * lazy inflater below depends on it too.
     */
    private lateinit var mContext: Context
    private val mInflater by lazy { mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }
    private var mPresenter: DialogPresenter? = null

    private var mHeaderViewLayout: FrameLayout? = null
    private var mContentViewLayout: FrameLayout? = null
    private var mFooterViewLayout: FrameLayout? = null

    private var mTitle: NStyleTextView? = null
    private var mDescription: NStyleTextView? = null
    private var mImage: NStyleImageView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before setContentView, so this order cannot change.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.setContentView(R.layout.view_ns_dialog)
        // The builder's option, true without a builder; a later setDialogCancelable call overrides
        // this.
        isCancelable = mBuilder?.cancelable ?: true
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT


        // init custom views
        mHeaderViewLayout = dialog.findViewById(R.id.header_view)
        mContentViewLayout = dialog.findViewById(R.id.content_view)
        mFooterViewLayout = dialog.findViewById(R.id.footer_view)
        
        // create the NS Dialog on the presenter
        mPresenter = DialogPresenter(this)
        mPresenter?.createDialog(mBuilder)
        // A dialog the system recreates (rotation, process death) has no builder to rebuild its
        // content from, so it is dismissed instead of shown empty.
        if (mBuilder == null) dismiss()
        
        return dialog
    }

    /**
     * Keeps a reference to the builder rather than a copy, so changes made to it before the dialog
     * is created still take effect.
     */
    fun view(context: Context, builder: Builder): NSDialog {
        mBuilder = builder
        mContext = context
        return this
    }

}
