/*
 * A ViewGroup that flows tag views into wrapped rows, aligned to the start, centre or end
 * according to the container_gravity attribute. Tags are added ready-made or built from strings;
 * when built, an NSTagLayoutListener gets the first chance to create each view, and
 * NSTagDefaultView is the fallback. onMeasure counts rows and records the smallest child height in
 * mChildHeight. onLayout then uses that height as the row pitch and as every child's laid-out
 * height, so layout depends on a measure pass having run first.
 */
package br.com.talbetra.ui.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import br.com.talbetra.ui.R;

import java.util.ArrayList;
import java.util.List;

public class NSTagLayout extends ViewGroup {

    private List<View> mChildViews;
    private NSTagLayoutListener mListener;
    /**
     * Gaps between tags in a row and between rows, read from dimension resources in init and
     * truncated to whole pixels.
     */
    private int mHorizontalInterval;
    private int mVerticalInterval;
    /**
     * Smallest measured height among visible children, set by getChildLines and used by onLayout
     * for every row.
     */
    private int mChildHeight;
    private int mTagTextColor;
    private int mTagCountColor;
    /**
     * Any value other than END or CENTER falls through to start alignment in onLayout.
     */
    private int mGravity = Gravity.CENTER;

    public NSTagLayout(Context context) {
        this(context, null);
    }

    public NSTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NSTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * A non-null listener result wins; otherwise a default view is bound with the count as text
     * and both configured colours, so the colour setters only affect tags created after they are
     * called.
     */
    private NSTagView createNSTag(String text, int count) {

        NSTagView childAt = null;
        if (mListener != null) {
            childAt = mListener.buildTagView(text, count);
        }
        if (childAt == null) {
            NSTagDefaultView tagDefaultView = new NSTagDefaultView(getContext())
                    .bind(text, String.valueOf(count));
            tagDefaultView.setTextColor(mTagTextColor);
            tagDefaultView.setCountColor(mTagCountColor);
            childAt = tagDefaultView;
        }
        return childAt;
    }

    /**
     * Same fallback as the counted form, but the default view hides its count and only the text
     * colour is applied.
     */
    private NSTagView createNSTag(String text) {
        NSTagView childAt = null;
        if (mListener != null) {
            childAt = mListener.buildTagView(text);
        }
        if (childAt == null) {
            NSTagDefaultView tagDefaultView = new NSTagDefaultView(getContext())
                    .bind(text);
            tagDefaultView.setTextColor(mTagTextColor);
            childAt = tagDefaultView;
        }
        return childAt;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a measured width first, and getChildLines reads that width to know
        // how wide a row can be.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();
        int line = childCount == 0 ? 0 : getChildLines(childCount);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        if (childCount == 0) {
            setMeasuredDimension(0, 0);
        } else if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec
                .UNSPECIFIED) {

            // Rows stack at the smallest child height with an interval between them but none after
            // the last: two rows of 30 with an interval of 8 give 2 * 38 - 8 = 68. If every child
            // is GONE, line is 1 and mChildHeight is 0, so the content height comes to 0.
            int contentHeight = line * (mChildHeight + mVerticalInterval) - mVerticalInterval;

            int heightMeasure = getPaddingTop() + contentHeight + getPaddingBottom();
            setMeasuredDimension(sizeWidth, heightMeasure);
        } else {
            // In EXACTLY mode the parent's height is used as given, whatever the rows need.
            setMeasuredDimension(sizeWidth, sizeHeight);
        }
    }

    /**
     * Each width carries a trailing interval that is dropped when testing fit. With lineWidth 100,
     * children 40 and interval 10, two fit per row (90) and the third wraps. Also records the
     * smallest child height. GONE children are skipped here, as in onLayout.
     */
    private int getChildLines(int childCount) {
        int currentLineWidth = 0;
        int line = 1;
        int lineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        boolean firstVisible = true;
        mChildHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() == GONE) {
                continue;
            }
            int childWidth = childAt.getMeasuredWidth() + mHorizontalInterval;
            int childHeight = childAt.getMeasuredHeight();
            if (firstVisible) {
                mChildHeight = childHeight;
                firstVisible = false;
            }
            mChildHeight = Math.min(mChildHeight, childHeight);
            currentLineWidth += childWidth;
            if (currentLineWidth - mHorizontalInterval > lineWidth) {
                line++;
                currentLineWidth = childWidth;
            }
        }
        return line;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount <= 0) {
            return;
        }
        int currentLineWidth = 0;
        int lineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int offsetRight = getMeasuredWidth() - getPaddingRight();
        int centerViewIndex = 0;
        // The last visible child is what triggers centring of the final row, so trailing GONE
        // children are stepped over here.
        int lastVisibleIndex = childCount - 1;
        while (lastVisibleIndex > 0 && getChildAt(lastVisibleIndex).getVisibility() == GONE) {
            lastVisibleIndex--;
        }

        int currentTop = getPaddingTop();
        int currentRight = getPaddingLeft();

        // Each child's left goes at index 2 * i and its top at 2 * i + 1; GONE children keep
        // zeros.
        int[] points = new int[childCount * 2];
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != GONE) {
                int childWidth = childAt.getMeasuredWidth();
                // End alignment fills each row from the right edge leftwards and wraps when the
                // next child would cross the left padding.
                if (mGravity == Gravity.END) {
                    if (offsetRight - childWidth < getPaddingLeft()) {
                        offsetRight = getMeasuredWidth() - getPaddingRight();
                        currentTop += mChildHeight + mVerticalInterval;
                    }

                    points[2 * i] = offsetRight - childWidth;
                    points[2 * i + 1] = currentTop;
                    offsetRight -= childWidth + mHorizontalInterval;
                } else if (mGravity == Gravity.CENTER) {
                    // Centring lays a row out from the left as in the start case, then, once the
                    // row is complete, shifts it right by half its unused width. Example: measured
                    // width 120, padding 10 on each side, children 40 wide, interval 10. Children
                    // 0 and 1 sit at 10 and 60; child 2 gives 110 + 40 - 10 = 140 > 100 and wraps,
                    // and the spare 120 - 60 - 40 - 10 = 10 moves the first two by 5, to 15 and
                    // 65.
                    currentLineWidth = currentRight + childWidth - getPaddingLeft();
                    // the first child has no previous line to center, so it never wraps
                    if (i > 0 && currentLineWidth > lineWidth) {
                        currentRight = getPaddingLeft();

                        // offsetX is the space between the previous child's right edge and the
                        // right padding, found from that child's stored left and measured width.
                        int offsetX =
                                getMeasuredWidth() - points[(2 * (i - 1))] - getChildAt(i - 1).getMeasuredWidth() - getPaddingRight();
                        for (int j = centerViewIndex; j < i; j++) {
                            points[2 * j] += offsetX / 2;
                        }
                        centerViewIndex = i;

                        currentTop += mChildHeight + mVerticalInterval;
                    }

                    points[2 * i] = currentRight;
                    points[2 * i + 1] = currentTop;
                    currentRight += childWidth + mHorizontalInterval;
                    if (i == lastVisibleIndex) {
                        // The final row never reaches a wrap, so it is centred here; this loop
                        // runs to childCount rather than stopping at the last visible child.
                        int offsetX =
                                getMeasuredWidth() - points[2 * i] - childAt.getMeasuredWidth() - getPaddingRight();
                        for (int j = centerViewIndex; j < childCount; j++) {
                            points[2 * j] += offsetX / 2;
                        }
                    }
                } else {
                    // Start alignment places children left to right and wraps when the row's
                    // width, measured from the left padding, would exceed the content width.
                    currentLineWidth = currentRight + childWidth - getPaddingLeft();
                    if (currentLineWidth > lineWidth) {
                        currentRight = getPaddingLeft();
                        currentTop += mChildHeight + mVerticalInterval;
                    }
                    points[2 * i] = currentRight;
                    points[2 * i + 1] = currentTop;
                    currentRight += childWidth + mHorizontalInterval;
                }
            }
        }

        // Every child, GONE or not, is laid out at its stored point with the shared mChildHeight
        // rather than its own measured height.
        for (int i = 0; i < points.length / 2; i++) {
            View childAt = getChildAt(i);
            childAt.layout(points[2 * i], points[2 * i + 1], points[2 * i] + childAt
                    .getMeasuredWidth(), points[2 * i + 1] + mChildHeight);
        }
    }

    public void addTag(List<String> items) {
        for (String item : items) {
            NSTagView childAt = createNSTag(item);
            addTag(childAt);
        }
        // One invalidate is posted after the whole batch rather than one per tag.
        postInvalidate();
    }

    public void addTag(String labelText, int labelCount) {
        addTag(createNSTag(labelText, labelCount));
        postInvalidate();
    }

    /**
     * Each tag goes both into mChildViews and into the view hierarchy; addView itself requests a
     * new layout.
     */
    public void addTag(NSTagView nsTag) {
        mChildViews.add(nsTag);
        addView(nsTag);
    }

    public void addTags(List<NSTagView> nsTags) {
        for (NSTagView nsTagView : nsTags) {
            mChildViews.add(nsTagView);
            addView(nsTagView);
        }
    }

    public void setListener(NSTagLayoutListener listener) {
        mListener = listener;
    }

    public void setTagTextColor(int color) {
        mTagTextColor = color;
    }

    public void setTagCountColor(int color) {
        mTagCountColor = color;
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NSTagLayout,
                defStyleAttr, 0);
        // Each attribute falls back to the current value or a colour resource when the XML does
        // not set it.
        mGravity = typedArray.getInt(R.styleable.NSTagLayout_container_gravity, mGravity);
        mTagTextColor = typedArray.getColor(R.styleable.NSTagLayout_tag_text_color, context
                .getColor(R.color.tag_view_text_color));
        mTagCountColor = typedArray.getColor(R.styleable.NSTagLayout_tag_count_color, context
                .getColor(R.color.tag_view_count_color));

        mVerticalInterval = (int) getResources().getDimension(R.dimen.tag_view_vertical_margin);
        mHorizontalInterval = (int) getResources().getDimension(R.dimen.tag_view_horizontal_margin);
        mChildViews = new ArrayList<>();

        // The TypedArray is recycled only after every value has been read, since it must not be
        // used once recycled.
        typedArray.recycle();

        // ViewGroups skip drawing by default; this turns drawing back on for this view.
        setWillNotDraw(false);
    }
}
