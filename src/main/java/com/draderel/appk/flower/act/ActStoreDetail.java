/*
 * Shows one shop's details (name, phone, address, description and a picture carousel) and handles
 * taps that dial the shop, start navigation from the current location to the shop, or open the
 * shop's product list. The shop arrives through the static F.shopinfo field, which create copies
 * into info and then clears. onClick reads only that copy, so create must run before any tap.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.log.ToastShow;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.ShopDetailAdapter;
import com.draderel.appk.flower.widget.DragChangeRectView;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBShop;

public class ActStoreDetail extends MActivity implements View.OnClickListener {
    private HeaderCommonLayout head;
    private DragChangeRectView drag;
    private TextView tv_name, tv_phone, tv_address, tv_info;
    private Button btn_shop;
    MBShop.MsgShopInfo info;
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_storedetail);
        head = (HeaderCommonLayout) findViewById(R.id.head);
        drag = (DragChangeRectView) findViewById(R.id.DragChangeView);
        tv_name = (TextView) findViewById(R.id.storename);
        tv_phone = (TextView) findViewById(R.id.storephone);
        tv_address = (TextView) findViewById(R.id.storeaddress);
        tv_info = (TextView) findViewById(R.id.storeinfo);
        btn_shop = (Button) findViewById(R.id.btn_shop);

        drag.setAutoMove(true);
        drag.setRect(96.0F, 6.0F);
        drag.setCurrBackground(R.drawable.bg_img_n);
        drag.setNoCurrIcon(R.drawable.ico_dot_off);
        drag.setCurrIcon(R.drawable.bg_img_s);
        drag.setMoveIcon(R.drawable.bg_img_s);

        // A shop must be placed in F.shopinfo before this screen starts. Clearing the static field
        // stops a later screen from picking up this same shop.
        info = F.shopinfo;
        F.shopinfo = null;

        head.setBackAndTitle(info.getName(), this);
        ShopDetailAdapter adapter = new ShopDetailAdapter(this, info.getPicsList());
        drag.setAdapter(adapter);
        tv_name.setText(info.getName());
        tv_phone.setText("电话 : " + info.getPhone());
        tv_address.setText("地址 : " + info.getAddress());
        tv_info.setText(info.getInfo());

        tv_phone.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        btn_shop.setOnClickListener(this);
        // The product-list button only appears when the shop has a non-empty reference id, because
        // that id is what the product list is opened with.
        if (!info.getRefId().equals("")) {
            btn_shop.setVisibility(View.VISIBLE);
        } else {
            btn_shop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.storephone:
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // An empty phone does nothing.
            if (!TextUtils.isEmpty(info.getPhone())) {
                Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getPhone()));
                startActivity(phone);
            }
            break;
        case R.id.storeaddress:
            // Navigation needs both shop coordinates and a current location fix. Otherwise the
            // else branch tells the user which one is missing.
            if (!TextUtils.isEmpty(info.getLat()) && !TextUtils.isEmpty(info.getLng()) && F.location != null) {
                double lat = F.location.getLatitude();
                double lng = F.location.getLongitude();
                // GeoPoint takes integer microdegrees, so a latitude of 31.2304 becomes 31230400.
                // The cast truncates toward zero.
                GeoPoint l1 = new GeoPoint((int) (lat * 1e6), (int) (lng * 1e6));
                // Shop coordinates are stored as text. Non-numeric text makes Double.parseDouble
                // throw NumberFormatException.
                F.startNavi(this, l1, new GeoPoint((int) (Double.parseDouble(info.getLat()) * 1e6), (int) (Double.parseDouble(info.getLng()) * 1e6)), F.location_name);
            } else {
                if (F.location == null) {
                    ToastShow.Toast(this, "未获取到当前地址，请重新定位！");
                } else {
                    ToastShow.Toast(this, "未获取到门店地址！");
                }
            }
            break;
        case R.id.btn_shop:
            Intent shop = new Intent(this, ActProductList.class);
            // The list screen receives the shop's reference id as the "dataid" extra, along with
            // its title.
            shop.putExtra("dataid", info.getRefId());
            shop.putExtra("title", "商品列表");
            startActivity(shop);
            break;
        }
    }

    @Override
    public void destroy() {
        System.gc();
        super.destroy();
    }
}
