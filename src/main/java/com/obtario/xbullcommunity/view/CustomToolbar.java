/*
 * A Toolbar that adds three child views of its own: a centered white title, a borderless text
 * button at the end edge, and a small describe label at the start edge beside the navigation icon.
 * The two attribute-taking constructors also fill the title, the button text and the navigation
 * icon from XML attributes, while the one-argument constructor leaves them empty. Callers reach
 * the added views through the getters to set text and listeners. The navigation click listener is
 * shared with the describe label.
 */
package com.obtario.xbullcommunity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;

/**
 * 自定义的Toolbar
 */

public class CustomToolbar extends Toolbar{

    private Button mCustomButton;
    private TextView mCustomTitle;
    private TextView mNavDescribe;
    /**
     * Field initializers run after the Toolbar constructor returns but before the body calls the
     * init methods, so each added view gets this white.
     */
    private int mCustomColor = Color.parseColor("#ffffffff");


    /*
     * -----------------------------------------------------------------------------------------------------------
     * 构造函数
     * -----------------------------------------------------------------------------------------------------------
     */
    public CustomToolbar(Context context) {
        super(context);
        initTitle(context);
        initButton(context);
        initDescribe(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTitle(context);
        initButton(context);
        // Must come after initTitle and initButton, because it sets text on the views they create.
        initStyle(context, attrs);
        initDescribe(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTitle(context);
        initButton(context);
        initStyle(context, attrs);
        initDescribe(context);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        // Tapping the describe label then does the same as tapping the navigation icon.
        mNavDescribe.setOnClickListener(listener);
        super.setNavigationOnClickListener(listener);
    }

    /*
     * -----------------------------------------------------------------------------------------------------------
     * 初始化
     * -----------------------------------------------------------------------------------------------------------
     */
    /** 初始化导航栏提示文字 */
    private void initDescribe(Context context) {
        mNavDescribe = new TextView(context);
        mNavDescribe.setTextColor(mCustomColor);
        mNavDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        addView(mNavDescribe, params);
        // Shifts the label 12 dp toward the icon. With density 2, -24 + 0.5 = -23.5, which
        // truncates to -23 px.
        mNavDescribe.setTranslationX((int)(-12*getResources().getDisplayMetrics().density+0.5f));
    }

    /** 初始化标题 */
    private void initTitle(Context context) {
        mCustomTitle = new TextView(context);
        mCustomTitle.setTextColor(mCustomColor);
        mCustomTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Converts 5 dp to pixels: density 3 gives 15.5, which is cast to 15.
        int padding = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
        mCustomTitle.setPadding(padding, padding, padding, padding);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        addView(mCustomTitle, titleParams);
    }

    /** 初始化按钮 */
    private void initButton(Context context) {
        mCustomButton = new Button(context);
        mCustomButton.setTextColor(mCustomColor);
        mCustomButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mCustomButton.setAllCaps(false);
        // With no background, the button shows only its text over the toolbar.
        mCustomButton.setBackground(null);
        // Full toolbar height makes the whole end area of the bar tappable.
        LayoutParams buttonParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        buttonParams.gravity=Gravity.END;
        addView(mCustomButton, buttonParams);
    }

    /** 初始化标题，按钮的文字以及导航图标 */
    private void initStyle(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0);
        // Attributes are read by position, so indices 0, 1 and 2 must match the order of title
        // text, button text and navigation icon in the CustomToolbar styleable. A missing
        // attribute gives null text or no icon.
        mCustomTitle.setText(typedArray.getString(0));
        mCustomButton.setText(typedArray.getString(1));
        setNavigationIcon(typedArray.getDrawable(2));
        // Hands the TypedArray back for reuse; it must not be read after this.
        typedArray.recycle();
    }

    /*
     * -----------------------------------------------------------------------------------------------------------
     * get method
     * -----------------------------------------------------------------------------------------------------------
     */
    /**
     * 获取标题控件
     */
    public TextView getCustomTitle() {
        return mCustomTitle;
    }

    /** 获取导航栏提示的textView */
    public TextView getCustomDescribe(){
        return mNavDescribe;
    }

    /**
     * 获取右边按钮控件
     */
    public Button getCustomButton() {
        return mCustomButton;
    }
}
