/*
 * Form for adding a delivery address or editing one passed in the intent as "bean". initView fills
 * the form in edit mode and then initData loads the province/city/area tree from a local SQLite
 * database into a three-level picker. Tapping the zone field hides the keyboard and opens that
 * picker; a confirmed choice writes the zone text and the provinceP/cityP/districtP strings.
 * Submitting validates the form and sends an add or an update request through NetUserControl. The
 * reply arrives on the main thread through an EventBus subscriber, which closes the screen when
 * its code is "0".
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.widget.CommonTitleView;
import com.brilaria.rrenji.module.internet.user.UserAddressCurd;
import com.brilaria.rrenji.module.internet.user.UserAddressList;
import com.brilaria.rrenji.toolsbox.baseutils.GsonUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.checkutils.JudgeUtils;
import com.brilaria.rrenji.toolsbox.ioutils.PreferencesUtils;
import com.brilaria.rrenji.zother.db.AreaBean;
import com.brilaria.rrenji.zother.db.CityBean;
import com.brilaria.rrenji.zother.db.DBManager;
import com.brilaria.rrenji.zother.db.ProvinceBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAddressAddModActivity extends BaseActivity {
    @Bind(R.id.user_address_add_name)
    EditText user_address_add_name;
    @Bind(R.id.user_address_add_phone)
    EditText user_address_add_phone;
    @Bind(R.id.user_address_add_zone)
    EditText user_address_add_zone;
    @Bind(R.id.user_address_add_detail)
    EditText user_address_add_detail;
    @Bind(R.id.user_address_add_name_title)
    CommonTitleView user_address_add_name_title;
    /**
     * Stays null until initData runs, and chooseArea calls show() on it.
     */
    private OptionsPickerView pvOptions;
    /**
     * The bean lists are indexed in parallel: options2Items.get(i) holds the cities of province i,
     * and options3Items.get(i).get(j) holds the areas of city j in that province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<ProvinceBean>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<ArrayList<CityBean>>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<ArrayList<ArrayList<AreaBean>>>();

    /**
     * String copies with the same shape as the bean lists; the picker shows these, while the
     * selection handler reads names from the beans.
     */
    private ArrayList<String> Provincestr = new ArrayList<>();
    private ArrayList<ArrayList<String>> Citystr = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> Areastr = new ArrayList<>();

    /**
     * The request sends these region names, not the zone field's text. They come from the edited
     * bean or from the last picker confirmation.
     */
    String provinceP = "";
    String cityP = "";
    String districtP = "";

    /**
     * Null means add mode. When it is set, its values prefill the form and its addressId goes into
     * the update request.
     */
    UserAddressList.AddressListBean person;


    /**
     * Passing a null bean opens the screen in add mode.
     */
    public static void navToMainActivity(Context context, UserAddressList.AddressListBean person) {
        Intent intent = new Intent(context, UserAddressAddModActivity.class);
        intent.putExtra("bean", person);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        person = (UserAddressList.AddressListBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_address_add_mod;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
    }

    /**
     * In edit mode the zone text becomes "province-city-district", for example "P-C-D", which is
     * the same format the picker writes. initData runs in both modes.
     */
    private void initView() {
        if (person != null) {
            user_address_add_name.setText(person.consigneeName);
            user_address_add_phone.setText(person.consigneeTel);
            user_address_add_zone.setText(person.province + "-" + person.city + "-" + person.district);
            provinceP = person.province;
            districtP = person.district;
            cityP = person.city;
            user_address_add_detail.setText(person.location);
            user_address_add_name_title.setTitleStr("修改地址");
        } else {
            user_address_add_name_title.setTitleStr("新增地址");
        }
        initData();
    }

    @OnClick(R.id.user_address_add_zone)
    public void user_address_add_zone() {
        chooseArea(user_address_add_zone);
    }

    @OnClick(R.id.user_address_add_commit)
    public void user_address_add_commit() {
        if (check()) {
            if (person == null) {
                UserAddressCurd.Request requestss = new UserAddressCurd.Request();
                requestss.city = cityP;
                requestss.consigneeName = user_address_add_name.getText().toString();
                requestss.consigneeTel = user_address_add_phone.getText().toString();
                requestss.district = districtP;
                requestss.province = provinceP;

                // The short form of this one province name is swapped for its longer form before
                // the request is sent. The update branch below does the same.
                if ("内蒙古".equals(requestss.province)) {
                    requestss.province = "内蒙古自治区";
                }
                requestss.location = user_address_add_detail.getText().toString();
                NetUserControl.PUT_ADD_ADDRESS_CURD(requestss);
            } else {
                UserAddressCurd.Request request = new UserAddressCurd.Request();
                request.city = cityP;
                request.consigneeName = user_address_add_name.getText().toString();
                request.consigneeTel = user_address_add_phone.getText().toString();
                request.district = districtP;
                request.addressId = person.addressId;
                request.province = provinceP;

                if ("内蒙古".equals(request.province)) {
                    request.province = "内蒙古自治区";
                }
                request.location = user_address_add_detail.getText().toString();
                NetUserControl.POST_UPDATE_ADDRESS_CURD(request);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultUser_address_add_commit(UserAddressCurd.Response result) {
        LogUtils.I("royss", GsonUtils.toJson(result));
        PreferencesUtils.put("isresfreh", true);
        if ("0".equals(result.code)) {
            finish();
        }
    }


    public void chooseArea(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden while the input method is active; the picker opens either way.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        pvOptions.show();
    }

    /**
     * Checks run in order: name, phone, phone format, zone, detail. The first failure shows a
     * toast and stops. In add mode the zone text can only come from the picker.
     */
    boolean check() {
        String name = user_address_add_name.getText().toString();
        if (name == null || "".equals(name)) {
            showShortToast("请填写收件人！");
            return false;
        }
        String phone = user_address_add_phone.getText().toString();
        if (phone == null || "".equals(phone)) {
            showShortToast("请填写联系方式！");
            return false;
        }
        // A phone must be non-empty and must also pass JudgeUtils.isMobile.
        if (!JudgeUtils.isMobile(phone)) {
            showShortToast("请填写正确联系方式！");
            return false;
        }
        String zone = user_address_add_zone.getText().toString();
        if (zone == null || "".equals(zone)) {
            showShortToast("请填写您所在的区域！");
            return false;
        }
        String detail = user_address_add_detail.getText().toString();
        if (detail == null || "".equals(detail)) {
            showShortToast("请填写您的详细地址！");
            return false;
        }
        return true;
    }

    /**
     * Uses nested queries: each province row leads to a city query on province_id, and each city
     * leads to an area query on city_id. Lists are appended in cursor order and each inner cursor
     * is closed before the next row, so index i lines up across all six lists.
     */
    private void initData() {
        pvOptions = new OptionsPickerView<>(this);
        SQLiteDatabase db = DBManager.getdb(getApplication());
        Cursor cursor1 = db.query("province", null, null, null, null, null, null);
        while (cursor1.moveToNext()) {
            // Columns are read by position, so the order of the province table's columns has to
            // match these indexes.
            int pro_id = cursor1.getInt(0);
            String pro_code = cursor1.getString(1);
            String pro_name = cursor1.getString(2);
            String pro_name2 = cursor1.getString(3);
            ProvinceBean mProvinceBean = new ProvinceBean(pro_id, pro_code, pro_name, pro_name2);
            options1Items.add(mProvinceBean);
            Provincestr.add(cursor1.getString(2));
            Cursor cursor2 = db.query("city", null, "province_id=?", new String[]{pro_id + ""}, null, null, null);
            ArrayList<CityBean> cityBeanList = new ArrayList<>();
            ArrayList<String> cityStr = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> options3Items_03 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_str = new ArrayList<>();
            while (cursor2.moveToNext()) {
                int cityid = cursor2.getInt(0);
                int province_id = cursor2.getInt(1);
                String code = cursor2.getString(2);
                String name = cursor2.getString(3);
                String provincecode = cursor2.getString(4);
                CityBean cityBean = new CityBean(cityid, province_id, code, name, provincecode);
                /**添加城市数据*/
                cityBeanList.add(cityBean);
                cityStr.add(cursor2.getString(3));
                Cursor cursor3 = db.query("area", null, "city_id=?", new String[]{cityid + ""}, null, null, null);
                ArrayList<AreaBean> areaBeanList = new ArrayList<>();
                ArrayList<String> areaBeanstr = new ArrayList<>();
                while (cursor3.moveToNext()) {
                    // Column 2 of the area table is skipped; the name is read from column 3.
                    int areaid = cursor3.getInt(0);
                    int city_id = cursor3.getInt(1);
                    String areaname = cursor3.getString(3);
                    String citycode = cursor3.getString(4);
                    AreaBean areaBean = new AreaBean(areaid, city_id, areaname, citycode);
                    areaBeanList.add(areaBean);
                    areaBeanstr.add(cursor3.getString(3));
                }
                cursor3.close();
                // A city with no areas still adds an empty list, which keeps the city indexes in
                // line with the area indexes.
                options3Items_str.add(areaBeanstr);
                options3Items_03.add(areaBeanList);
            }
            cursor2.close();
            options2Items.add(cityBeanList);
            Citystr.add(cityStr);
            options3Items.add(options3Items_03);
            Areastr.add(options3Items_str);
        }
        cursor1.close();
        //三级选择器
        pvOptions.setPicker(Provincestr, Citystr, Areastr, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // Options (2, 0, 1) give province 2's name, then city 0 of that province, then
                // area 1 of that city, joined with "-".
                String tx = options1Items.get(options1).getPro_name()
                        + "-" + options2Items.get(options1).get(option2).getName()
                        + "-" + options3Items.get(options1).get(option2).get(options3).getName();
                user_address_add_zone.setText(tx);
                // These three strings, not the text shown in the field, are what the commit
                // request sends.
                provinceP = options1Items.get(options1).getPro_name();
                cityP = options2Items.get(options1).get(option2).getName();
                districtP = options3Items.get(options1).get(option2).get(options3).getName();
            }
        });
    }


}
