/*
 * Shows one goods review. The review layout is inflated once in the constructor. setDefaultValue
 * then copies the account name, text, creation time and score from a discuss message into those
 * views.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsDiscuss;

public class ItemEvaluateLayout extends LinearLayout {
    private TextView mname, mcontent, mtime;
    private RatingBar mbar;


    public ItemEvaluateLayout(Context context) {
        super(context);
        initView();
    }

    public ItemEvaluateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // inflate with this as the root attaches the layout and returns this view, so the lookups
        // below search the new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_evaluate, this);
        mcontent = (TextView) view.findViewById(R.evaluate.pingjia_content);
        mname = (TextView) view.findViewById(R.evaluate.pingjia_name);
        mtime = (TextView) view.findViewById(R.evaluate.pingjia_time);
        mbar = (RatingBar) view.findViewById(R.evaluate.pingjia_ratingBar);
    }

    /**
     * info must not be null, since every field is read from it with no check. Each call overwrites
     * what the previous call showed.
     */
    public void setDefaultValue( MEGoodsDiscuss.MsgGoodsDiscussInfo info){
        mname.setText(info.getAccountName());
        mcontent.setText(info.getInfo());
        mtime.setText(info.getCreateTime());
        mbar.setRating(info.getScore());
    }
}
