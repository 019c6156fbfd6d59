/*
 * Builds a list of cities to pick from and returns the chosen one to the caller as the "cityName"
 * extra with RESULT_OK. initData fills two lists in step: labels, which the adapter shows, and
 * cityNames, which holds the value returned for each row, so one row position indexes both. The
 * rows are, in order: the nationwide entry, an optional location city taken from the
 * "locationCity" extra, then every city in the bundled area_data1.json in province order.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.utils.JsonFileReader;
import com.lanvinor.zhyg.utils.StringUtils;
import com.lanvinor.zhyg.view.weidget.city.BaseRegion;
import com.lanvinor.zhyg.view.weidget.city.City;
import com.lanvinor.zhyg.view.weidget.city.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: 全国、定位城市和 area_data1.json 里的城市, 以 "cityName" 返回
 */
public class Ac_CitySelecter extends Ac_Base {
    private LinearLayout ll_back;
    private ListView city_list;
    /**
     * Returned value for each row, kept at the same index as the matching label built in initData.
     */
    private List<String> cityNames = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_city_selecter);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("选择城市");
        city_list = (ListView) findViewById(R.id.city_list);
    }

    @Override
    public void initData() {
        List<String> labels = new ArrayList<>();
        cityNames.add("全国");
        labels.add("全国");
        String locationCity = getIntent().getStringExtra("locationCity");
        if (StringUtils.isNotBlank(locationCity)) {
            cityNames.add(locationCity);
            // The label carries a prefix while the stored value is the bare city name, so the
            // click handler returns just the name. The prefix also means the duplicate check below
            // never matches this row.
            labels.add("定位城市  " + locationCity);
        }
        BaseRegion baseRegion = JSON.parseObject(JsonFileReader.toJsonString(this, "area_data1.json"), BaseRegion.class);
        for (Province province : baseRegion.getProvinces()) {
            for (City city : province.getCitys()) {
                // The check is against labels, so a city name listed under two provinces is added
                // only the first time it appears.
                if (!labels.contains(city.getName())) {
                    cityNames.add(city.getName());
                    labels.add(city.getName());
                }
            }
        }
        city_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid for cityNames because each row was added to labels and
                // cityNames together.
                setResult(RESULT_OK, new Intent().putExtra("cityName", cityNames.get(position)));
                finish();
            }
        });
    }
}
