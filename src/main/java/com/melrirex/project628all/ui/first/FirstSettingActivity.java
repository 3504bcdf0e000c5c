/*
 * Shows the country and region list on first setup and records the chosen region before moving on
 * to login. initView builds the adapter with a click handler, wires up the RecyclerView and asks
 * the presenter for countries. The presenter reports back through getCountryListSuccess or
 * getCountryListFailure, and on success the adapter gets every entry except area code "0086". A
 * tap turns the area code into a language mode and an area type and stores them with the item's
 * SMS and mail template codes. It then rebuilds the RetrofitManager service URL, opens
 * LoginActivity with the country and closes this screen.
 */
package com.melrirex.project628all.ui.first;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.project628all.R;
import com.melrirex.project628all.adapter.CountryAdapter;
import com.melrirex.project628all.bean.Country;
import com.melrirex.project628all.network.RetrofitManager;
import com.melrirex.project628all.ui.account.login.LoginActivity;
import com.melrirex.project628all.ui.base.BaseActivity;
import com.melrirex.project628all.util.AppUtil;
import com.melrirex.project628all.util.LogUtil;
import com.melrirex.project628all.util.PreferenceUtil;
import com.melrirex.project628all.widget.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次登录设置界面
 */
public class FirstSettingActivity extends BaseActivity implements IFirstSettingView {

    private static final String TAG = FirstSettingActivity.class.getSimpleName();
    /**
     * Created in initView before the presenter is asked for data, so it already exists whenever
     * getCountryListSuccess fills it.
     */
    private CountryAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_first_setting;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        showTitleBar(false);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        adapter = new CountryAdapter(this);
        adapter.setListener(new CountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Country item) {
                LogUtil.i(TAG, "onItemClick --- position = " + position + " , country = " + item);
                String countryAreaCode = item.getAreaCode();
                int languageMode;
                int countryAreaType;
                // "0086" gives language mode 0 and area type 1, "852" and "00886" give mode 1 and
                // type 2, and any other code gives mode 2 and type 2, so only "0086" gets area
                // type 1.
                switch (countryAreaCode) {
                    case "0086":
                        languageMode = 0;
                        countryAreaType = 1;
                        break;
                    case "852":
                    case "00886":
                        languageMode = 1;
                        countryAreaType = 2;
                        break;
                    default:
                        languageMode = 2;
                        countryAreaType = 2;
                        break;
                }
                LogUtil.i(TAG, "onItemClick --- languageMode = " + languageMode);
                AppUtil.setCountryAreaCode(countryAreaCode);
                PreferenceUtil preference = PreferenceUtil.newInstance();
                // The area type and both template codes are set on one PreferenceUtil instance and
                // applied together in the following apply() call.
                preference.setIntValue("country_areaType", countryAreaType);
                preference.setStringValue("country_template_code_sms", item.getSmsTemplateCode());
                preference.setStringValue("country_template_code_mail", item.getMailTemplateCode());
                preference.apply();
                AppUtil.setLanguageMode(languageMode);
                // 获取到对应的国家/地区编码后，需要重新初始化RetrofitManager
                RetrofitManager.getInstance(FirstSettingActivity.this).initServiceUrl();
                Intent intent = new Intent(FirstSettingActivity.this, LoginActivity.class);
                Bundle bundle = new Bundle();
                // The whole Country is passed as a parcelable under "country", so LoginActivity
                // gets the area code and template codes without another request.
                bundle.putParcelable("country", item);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back on the login
                // screen does not return to the country list.
                finish();
            }
        });
        RecyclerView recyclerViewCountry = findViewById(R.id.recycle_view_country);
        recyclerViewCountry.setAdapter(adapter);
        recyclerViewCountry.setHasFixedSize(true);
        recyclerViewCountry.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCountry.addItemDecoration(new LinearItemDecoration(this, R.drawable.shape_line_real));
        FirstSettingPresenterImpl presenter = new FirstSettingPresenterImpl(this, this);
        // The presenter is only a local variable; its results come back through this activity's
        // IFirstSettingView methods.
        presenter.getCountry();
    }

    @Override
    public void getCountryListSuccess(List<Country> countryList) {
        LogUtil.i(TAG, "getCountryListSuccess --- 获取国家/地区列表成功");
        // 排除中国大陆（0086）
        List<Country> countryHKMOTList = new ArrayList<>();
        for (Country country : countryList) {
            if (!country.getAreaCode().equals("0086")) {
                countryHKMOTList.add(country);
            }
        }
        adapter.setData(countryHKMOTList);
    }

    @Override
    public void getCountryListFailure() {
        LogUtil.i(TAG, "getCountryListFailure --- 获取国家/地区列表失败");
    }

}
