/*
 * Wraps a content area (text and an optional icon) and a loader image in one relative layout and
 * swaps between them: startProgress hides the content, plays the loader's frame animation and
 * disables clicks, and stopProgress reverses that. startSuccessAnimation fades the loader out,
 * replaces it with a check icon tinted in the style color, fades it back in and, 300 ms after
 * starting, notifies the listener and calls stopProgress. The style methods apply a text style and
 * pass it to setProgressColor, which reads that style's textColor into mImgColor and rebuilds the
 * loader background in that color. frameAnimation and mImgColor are the state these paths share.
 */
package br.com.talbetra.uicomponents.progressbutton;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager;
import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.model.ui.Property;
import java.util.List;
import br.com.talbetra.uicomponents.R;
import br.com.talbetra.uicomponents.animation.AnimationUtils;

public class ProgressButton extends NStyleRelativeLayout {
    public NStyleRelativeLayout mContainerProgress;
    public NStyleRelativeLayout mContentProgress;
    public NStyleImageView mImageButton;
    public NStyleImageView mLoading;
    public NStyleTextView mTextButton;

    /**
     * Text color read from the last style given to setProgressColor; the success animation
     * rechecks it with validateColor before tinting the check icon.
     */
    public String mImgColor;
    public String buttonText;
    public ColorStateList textColor;
    /**
     * Loader animation remembered by startProgress, so stopProgress can stop it and a later
     * startProgress can put it back after the check icon replaced it.
     */
    public AnimationDrawable frameAnimation;

    /**
     * Attributes are read before initViews because initViews applies buttonText and textColor; the
     * context-only constructor skips them, so both stay null and the layout's own text and color
     * remain.
     */
    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttributes(context, attrs);
        initViews();
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(context, attrs);
        initViews();
    }

    public ProgressButton(Context context) {
        super(context);
        initViews();
    }

    /**
     * Define os valores dos atributos xml recebidos
     */
    private void setAttributes(Context context, AttributeSet attrs) {
        TypedArray a  = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0);
        try {
            buttonText = a.getString(R.styleable.ProgressButton_android_text);
            textColor = a.getColorStateList(R.styleable.ProgressButton_android_textColor);
        } finally {
            // The TypedArray is recycled in finally so it is returned even when reading an
            // attribute throws.
            a.recycle();
        }
    }

    /**
     * Instancia as views locais
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_progress_button, this);
        mContainerProgress = findViewById(R.id.container_progress_button);
        mContentProgress = findViewById(R.id.content_progress_button);
        mLoading = findViewById(R.id.progress_button_loading);
        mImageButton = findViewById(R.id.icon_button);
        mTextButton = findViewById(R.id.text_button);
        // Only the XML text is shown in upper case; text set later through setText or text() is
        // shown as given.
        if (buttonText != null) mTextButton.setText(buttonText.toUpperCase());
        if (textColor != null) mTextButton.setTextColor(textColor);
    }

    /**
     * Inicia animação do botão
     */
    public void startProgress() {
        // Puts back the loader that a success animation replaced with the check icon. Without any
        // loader this does nothing and leaves the button clickable.
        if (mLoading != null && !(mLoading.getBackground() instanceof AnimationDrawable) && frameAnimation != null) {
            mLoading.setBackground(frameAnimation);
        }
        if (mLoading != null && mLoading.getBackground() instanceof AnimationDrawable) {
            frameAnimation = (AnimationDrawable) mLoading.getBackground();
            mContentProgress.setVisibility(View.INVISIBLE);
            mLoading.setVisibility(View.VISIBLE);
            frameAnimation.start();
            setClickable(false);
        }
    }

    /**
     * Inicia animacao de sucesso
     */
    public void startSuccessAnimation(final OnAnimationListener listener) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The work is posted through the hosting Activity, so the view's context must be
                // an Activity or the cast throws. Over 100 ms this animator runs from 0 to 1 and
                // the loader alpha is 1 minus it, e.g. 0.25 gives alpha 0.75, fading the loader
                // out.
                ValueAnimator fadeAnim = new ValueAnimator();
                fadeAnim.setFloatValues(0, 1f);
                fadeAnim.setDuration(100);
                fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        float value = 1 - ((Float) animation.getAnimatedValue()).floatValue();
                        mLoading.setAlpha(value);
                    }
                });

                fadeAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Alpha is pinned to 0 before the background swap so the check icon does
                        // not appear at full opacity; SRC_ATOP tints only its drawn pixels, then
                        // alphaIn fades it in over 100 ms.
                        mLoading.setAlpha(0);
                        mLoading.setBackgroundResource(R.drawable.icon_check);
                        if (mImgColor != null && NStyleUtils.validateColor(mImgColor))
                            mLoading.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor(mImgColor), PorterDuff.Mode.SRC_ATOP));
                        animationAlphaIn(mLoading);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
                fadeAnim.start();

                // onStart fires as soon as the fade-out begins, not when it ends.
                if (listener != null) {
                    listener.onStart();
                }

                // The 300 ms delay covers the 100 ms fade-out plus the 100 ms fade-in; onEnd runs
                // before stopProgress, so the listener still sees the loader shown and the button
                // unclickable.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onEnd();
                        }
                        stopProgress();
                    }
                }, 300);
            }
        });
    }

    private void animationAlphaIn(View v) {
        AnimationUtils.alphaIn(v, 100);
    }

    /**
     * Para animação do botão
     */
    public void stopProgress() {
        // frameAnimation is null when startProgress never found an animated loader; visibility and
        // clickability are restored either way, so this also works without a prior start.
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
        mContentProgress.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
        setClickable(true);
    }

    /**
     * Cor do texto do botão e progress
     */
    public ProgressButton action() {
        // The style name comes from a string resource and is applied to both the text and the
        // loader color.
        String styleApply = getContext().getString(R.string.style_action_button_text_white);
        mTextButton.setStyle(styleApply);
        setProgressColor(styleApply);
        return this;
    }

    /**
     * Seta o texto para o progress button e a cor do progress button conforme textColor passado.
     */
    public void setStyleText(String textStyle) {
        mTextButton.setStyle(textStyle);
        setProgressColor(textStyle);
    }

    public void setText(int text) {
        mTextButton.setText(text);
    }

    /**
     * Seta o estilo para o progress button conforme style passado.
     */
    public ProgressButton progressButtonStyle(String style) {
        setProgressColor(style);
        return this;
    }

    /**
     * Unlike text(int), these overloads leave the loader color unchanged.
     */
    public ProgressButton text(SpannableString text, String textStyle) {
        mTextButton.setText(text);
        mTextButton.setStyle(textStyle);
        return this;
    }

    public ProgressButton text(int text, String textStyle) {
        mTextButton.setText(text);
        mTextButton.setStyle(textStyle);
        return this;
    }

    /*
     * Use only when is necessary to style button with the default style
     */
    public ProgressButton text(int text) {
        String styleApply = getContext().getString(R.string.style_text_button_action);
        mTextButton.setText(text);
        mTextButton.setStyle(styleApply);
        setProgressColor(styleApply);
        return this;
    }

    public ProgressButton icon(int resource) {
        mImageButton.setBackgroundResource(resource);
        mImageButton.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Styles the inner content container, not this outer layout.
     */
    public ProgressButton buttonStyle(String style) {
        mContentProgress.setStyle(style);
        return this;
    }

    private void setProgressColor(String textStyle) {
        // Looks the style up in the styleable configuration kept in shared preferences and takes
        // its textColor property.
        List<Property> styleName = NStyleUtils.getThemeProperty(textStyle, SharedPreferencesManager.getStyleableConfiguration(getContext()));
        mImgColor = NStyleUtils.getProperty("textColor", styleName);
        // An invalid color keeps the previous loader background, while mImgColor still holds the
        // invalid value.
        if (NStyleUtils.validateColor(mImgColor))
            mLoading.setBackground(AnimationUtils.progressButton((Activity) getContext(), Color.parseColor(mImgColor)));
    }

    public interface OnAnimationListener {
        void onStart();

        void onEnd();
    }

}
