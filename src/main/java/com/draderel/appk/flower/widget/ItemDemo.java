/*
 * Inflates a one-text layout into this LinearLayout. setTv shows an int as its decimal string, so
 * 42 becomes "42".
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ItemDemo extends LinearLayout {
    TextView tv;
    public ItemDemo(Context context) {
        super(context);
        initView();
    }
    public ItemDemo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors run this, so tv is bound before setTv can be called.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_demo, this);
        tv = (TextView) findViewById(R.id.tv_flag);
    }
    public void setTv(int value) {
        tv.setText(String.valueOf(value));
    }
}
