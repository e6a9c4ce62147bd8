/*
 * Adds, edits or deletes one delivery address and sends the change to the server. If the intent
 * carries an editAddress, the screen works in edit mode and prefills its fields from it; if not,
 * it works in add mode. The province, city and district spinners form a cascade fed from the
 * shared F.ADDRESSBUILD tree, and picking in one spinner refills the next through onItemSelected.
 * Each button fills the shared info builder, then passes an index into METHODS to dataLoad, which
 * posts info with the user id. A successful reply messages the two address list screens and closes
 * this one.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.czxc.top.zgjyzs.jsonclass.Address;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.AdaAddressList;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加、修改、删除收货地址
 */
public class ActAddressManager extends MActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	/**
	 * Indexed by the first int given to dataLoad: 0 adds, 1 updates, 2 removes. save passes 0 or
	 * 1, and the delete click passes 2.
	 */
	private static final String[] METHODS = { "MEOrderAddressAdd", "MEOrderAddressUpdate", "MEOrderAddressRemove" };
	private EditText edit_name, edit_phone, edit_address, edit_code;
	private Spinner spinner_shen, spinner_shi, spinner_qu;
	// 修改的地址，添加时为null
	private MEOrderAddress.MsgOrderAddressInfo editAddress;
	/**
	 * Request body shared by the click handlers and dataLoad. It must be filled before dataLoad
	 * runs, because dataLoad sends it as it stands.
	 */
	private MEOrderAddress.MsgOrderAddressInfo.Builder info;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_addressmanage);
		editAddress = (MEOrderAddress.MsgOrderAddressInfo) getIntent().getSerializableExtra("editAddress");
		HeaderCommonLayout head = (HeaderCommonLayout) findViewById(R.mgraddr.head);
		head.setBackAndTitle(editAddress == null ? "添加地址" : "修改地址", this);
		edit_name = (EditText) findViewById(R.addressmanage.edit_name);
		edit_phone = (EditText) findViewById(R.addressmanage.edit_phone);
		edit_address = (EditText) findViewById(R.addressmanage.edit_address);
		edit_code = (EditText) findViewById(R.addressmanage.edit_code);
		spinner_shen = (Spinner) findViewById(R.mgraddr.spinner_shen);
		spinner_shi = (Spinner) findViewById(R.mgraddr.spinner_shi);
		spinner_qu = (Spinner) findViewById(R.mgraddr.spinner_qu);
		spinner_shen.setOnItemSelectedListener(this);
		spinner_shi.setOnItemSelectedListener(this);
		findViewById(R.mgraddr.btnAdd).setOnClickListener(this);
		findViewById(R.mgraddr.btnSetDefault).setOnClickListener(this);
		findViewById(R.mgraddr.btnSave).setOnClickListener(this);
		findViewById(R.mgraddr.delet).setOnClickListener(this);
		// Add mode hides the rlModify group. Edit mode hides btnAdd instead and prefills the text
		// fields, while the spinners are prefilled through show.
		if (editAddress == null) {
			findViewById(R.mgraddr.rlModify).setVisibility(View.GONE);
		} else {
			findViewById(R.mgraddr.btnAdd).setVisibility(View.GONE);
			edit_name.setText(editAddress.getAcountName());
			edit_phone.setText(editAddress.getMobile());
			edit_address.setText(editAddress.getAddress());
			edit_code.setText(editAddress.getAddressCode());
		}
		// The province spinner is filled only when the address tree is loaded, with the children
		// of its first entry. Android reports the spinner's first selection through
		// onItemSelected, which then fills the city list, and the city selection fills the
		// district list.
		if (F.ADDRESSBUILD != null) {
			show(spinner_shen, F.ADDRESSBUILD.getAddresses(0).getChildrenList(), editAddress == null ? "" : editAddress.getProvince());
		}
	}

	/** 设置下拉列表并选中名字相同的一项；列表里没有地址自己的地区时，加上它，保存时不换成第一项 */
	private void show(Spinner spinner, List<Address.Msg_Address> list, String name) {
		// at ends as the index of the last entry whose name equals name, or -1 if there is none.
		int at = -1;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getName().equals(name)) at = i;
		}
		// If an edited address names a region missing from the list, a copy of the list gets that
		// name inserted at index 0 and it is selected, so save sends the region back unchanged
		// instead of the first real entry. The copy keeps the tree's own list untouched. An empty
		// name, as in add mode, skips this step.
		if (at < 0 && name.length() > 0) {
			list = new ArrayList<Address.Msg_Address>(list);
			list.add(0, Address.Msg_Address.newBuilder().setName(name).build());
			at = 0;
		}
		spinner.setAdapter(new AdaAddressList(this, list));
		// With no match and an empty name, no selection is made, so the spinner stays on its
		// default first entry, if it has one.
		if (at >= 0) spinner.setSelection(at);
	}

	/**
	 * Returns "" when the spinner has no selected item, for example when a province has no
	 * children. That "" is then sent as the city or district.
	 */
	private String selected(Spinner spinner) {
		Address.Msg_Address item = (Address.Msg_Address) spinner.getSelectedItem();
		return item == null ? "" : item.getName();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Address.Msg_Address item = (Address.Msg_Address) parent.getItemAtPosition(position);
		// The stored city is passed only while the chosen province is the stored one. Once the
		// user picks another province, "" is passed, so the old city is not added to the new list.
		// The district is handled the same way against the stored city.
		if (parent == spinner_shen) {
			show(spinner_shi, item.getChildrenList(), editAddress == null || !item.getName().equals(editAddress.getProvince()) ? "" : editAddress.getCity());
		} else if (parent == spinner_shi) {
			show(spinner_qu, item.getChildrenList(), editAddress == null || !item.getName().equals(editAddress.getCity()) ? "" : editAddress.getArea());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// btnAdd adds a non-default address. btnSave updates and keeps the stored default flag.
		// btnSetDefault adds or updates, depending on the mode, with isDefault 1.
		case R.mgraddr.btnAdd:
			save(0, 0);
			break;
		case R.mgraddr.btnSave:
			save(1, editAddress.getIsDefault());
			break;
		case R.mgraddr.btnSetDefault:
			save(editAddress == null ? 0 : 1, 1);
			break;
		case R.mgraddr.delet:
			// Delete sends a body holding only the id, and it skips the field checks in save.
			info = MEOrderAddress.MsgOrderAddressInfo.newBuilder().setId(editAddress.getId());
			dataLoad(new int[] { 2 });
			break;
		}
	}

	/** method: 0 添加 1 修改 */
	private void save(int method, int isDefault) {
		// Name, phone and detail address must be non-blank after trimming, but the postcode may be
		// empty. If a check fails, a toast is shown and no request is made.
		if (edit_name.getText().toString().trim().length() == 0 || edit_phone.getText().toString().trim().length() == 0
				|| edit_address.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "请填写收货人、电话和详细地址", Toast.LENGTH_SHORT).show();
			return;
		}
		info = MEOrderAddress.MsgOrderAddressInfo.newBuilder();
		// The id is set only when editing, so an update names the stored address and an add
		// carries no id.
		if (editAddress != null) info.setId(editAddress.getId());
		info.setAcountName(edit_name.getText().toString().trim());
		info.setMobile(edit_phone.getText().toString().trim());
		info.setProvince(selected(spinner_shen));
		info.setCity(selected(spinner_shi));
		info.setArea(selected(spinner_qu));
		info.setAddress(edit_address.getText().toString().trim());
		info.setAddressCode(edit_code.getText().toString().trim());
		info.setIsDefault(isDefault);
		// method is 0 or 1 here, which picks add or update from METHODS.
		dataLoad(new int[] { method });
	}

	@Override
	public void dataLoad(int[] types) {
		// Only types[0] is read, and accountId comes from F.USER_ID.
		loadData(new Updateone(METHODS[types[0]], new String[][] { { "accountId", F.USER_ID } }, info));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// On an error the screen stays open with its input. On success, message 0 goes to
		// ActDeliveryAddress and ActSelectAddress before the screen finishes.
		if (son.getError() == 0) {
			Frame.HANDLES.sentAll("ActDeliveryAddress", 0, null);
			Frame.HANDLES.sentAll("ActSelectAddress", 0, null);
			finish();
		}
	}
}
