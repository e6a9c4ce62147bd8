/*
 * Shows one favourited product as a list row and lets the user open it or remove it. set fills the
 * price, name, sold count and image from a goods message and keeps its id. setEdit shows or hides
 * the delete button. The first tap on that button rotates it and arms it through isMatrix; a
 * second tap asks the hosting ActMyCollection to delete the stored id. Tapping the content opens
 * ActDetailInfo with the same id, so set must run before either tap.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.draderel.appk.flower.act.ActMyCollection;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

/**
 * 收藏夹列表
 *
 */
public class ItemCollectList extends LinearLayout implements View.OnClickListener {

    private TextView tvName, tvNowprice, tvYuanprice, tvShouchu;
    private MImageView ivPic;
    private Button btnDel;
    private RelativeLayout rlContent;
    /**
     * Set to true once a first tap has rotated the delete button, so the next tap deletes instead
     * of rotating again; setEdit(false) resets it and restores the first delete drawable.
     */
    public boolean isMatrix = false;
    private String productId;
    private ActMyCollection mact;

    public ItemCollectList(Context context) {
        super(context);
        initView(context);
        // The context must be an ActMyCollection, or this cast throws ClassCastException while the
        // view is being built.
        mact = (ActMyCollection) context;
    }

    public ItemCollectList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        mact = (ActMyCollection) context;
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_collect_list, this);
        rlContent = ((RelativeLayout) findViewById(R.id.rlContent));
        ivPic = (MImageView) findViewById(R.id.ivPic);
        tvName = (TextView) findViewById(R.id.tvName);
        tvNowprice = (TextView) findViewById(R.id.tvNowprice);
        tvYuanprice = (TextView) findViewById(R.id.tvYuanprice);
        tvShouchu = (TextView) findViewById(R.id.tvShouchu);
        btnDel = (Button) findViewById(R.id.btnDel);
        rlContent.setOnClickListener(this);
        btnDel.setOnClickListener(this);

    }

    public void set(MEGoodsList.MsgGoodsInfo info) {
        // An empty activity price shows the plain price and hides the original price. Otherwise
        // the activity price is shown with the plain price struck through, so activity "9.9" and
        // money "12" show ¥9.9 beside a crossed-out ¥12.
        if ("".equals(info.getMoneyActivity())) {
            if (!TextUtils.isEmpty(info.getMoney())) {
                tvNowprice.setText("¥"+info.getMoney());
            }
            tvYuanprice.setVisibility(GONE);
        } else {
            tvNowprice.setText("¥"+info.getMoneyActivity());
            tvYuanprice.setVisibility(VISIBLE);
            if (!info.getMoney().equals("")) {
                tvYuanprice.setText("¥"+info.getMoney());
                // setFlags replaces every existing paint flag with the strike-through flag alone.
                tvYuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间线
            }
        }

        if (!TextUtils.isEmpty(info.getName())) {
            tvName.setText(info.getName());
        }

        // A sell count of 25 with unit "件" gives "售出25件".
        tvShouchu.setText("售出" + info.getSellCnt() + info.getUnit());
        productId = info.getId();
        ivPic.setObj(info.getImgMain());
        ivPic.setType(0);
    }

    /**
     * Leaving edit mode also disarms a rotated button, so the row starts unarmed when edit mode is
     * entered again.
     */
    public void setEdit(boolean isEdit) {
        if (isEdit) {
            btnDel.setVisibility(VISIBLE);
        } else {
            btnDel.setVisibility(GONE);
            if (isMatrix) {
                isMatrix = false;
                btnDel.setBackgroundResource(R.drawable.btn_goods_delete);
            }
        }

    }

    /**
     * Rotates the view 90 degrees about its centre over 300 ms. When it ends, the view switches to
     * the second delete drawable and its animation is cleared. The pivot comes from the current
     * size, so the view must already be laid out.
     */
    public void showAnimation(final View btnview) {
        float pivotX = btnview.getWidth() / 2f;
        float pivotY = btnview.getHeight() / 2f;
        RotateAnimation anim = new RotateAnimation(0, 90, pivotX, pivotY);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                btnview.setBackgroundResource(R.drawable.btn_goods_delete2);
                btnview.clearAnimation();
            }
        });
        anim.setDuration(300);
        anim.setFillAfter(true);
        btnview.startAnimation(anim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDel:
                // Delete takes two taps: the first only animates and arms, the second passes
                // productId to the host activity's delProduct.
                if (!isMatrix) {
                    showAnimation(btnDel);
                    isMatrix = true;
                } else {
                    ((ActMyCollection) getContext()).delProduct(productId);
                }

                break;
            case R.id.rlContent:
                //跳转详情
                jumpToProductInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 跳到详情
     */
    private void jumpToProductInfo() {
        Intent intent = new Intent(getContext(), ActDetailInfo.class);
        intent.putExtra("productid", productId);
        getContext().startActivity(intent);
    }

}
