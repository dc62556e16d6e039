/*
 * Lets the user pick at most one shop type, one sale type and one run industry from three filter
 * grids. It then writes those picks into the app-wide AppStatus list and returns RESULT_OK.
 * initData turns the ShopsSearchModel passed in the intent into three SearchTypeModel lists, each
 * tagged with a type string and shown through its own ScreenAdapter grid. initView wires the
 * clicks: a grid tap keeps one selected item per list, reset clears the flags, and commit hands
 * each selected item to AddOrChangeData, which keeps one global entry per type tag.
 */
package com.brimelix.pzz.modules.shop.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.AppStatus;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.models.RunIndustryListModel;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.models.ShopSaleTypeListModel;
import com.brimelix.pzz.models.ShopTypeListModel;
import com.brimelix.pzz.models.ShopsSearchModel;
import com.brimelix.pzz.modules.shop.adapter.ScreenAdapter;
import com.brimelix.pzz.widget.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ScreenActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.sg_shop_type)
    ScrollGridView sg_shop_type;

    @BindView(R.id.sg_shop_sales_type)
    ScrollGridView sg_shop_sales_type;


    @BindView(R.id.sg_runIndustry)
    ScrollGridView sg_runIndustry;

    /**
     * Filled from the "shopsSearchModel" intent extra in initData. The caller must supply it,
     * because every loop in initData dereferences it and its three lists without a null check.
     */
    ShopsSearchModel shopsSearchModel;
    ScreenAdapter shopTypeAdapter;
    ScreenAdapter shopSalesTypeAdapter;
    ScreenAdapter runIndustryAdapter;
    /**
     * The three option lists are shared by initData, the grid click handlers and onClick. Handlers
     * flip the select flag on these same objects, then call notifyDataSetChanged on the adapter
     * built from that list.
     */
    private List<SearchTypeModel> shopType_list = new ArrayList<>();
    private List<SearchTypeModel> shopSalesType_list = new ArrayList<>();
    private List<SearchTypeModel> runIndustry_list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public void initData() {
        shopsSearchModel = (ShopsSearchModel) getIntent().getSerializableExtra("shopsSearchModel");

        for (int i = 0; i < shopsSearchModel.getShopTypeList().size(); i++) {
            ShopTypeListModel shopTypeListModel = shopsSearchModel.getShopTypeList().get(i);
            // Each option here gets the tag "shopType". AddOrChangeData matches global entries by
            // this tag, so the tag, not the id, decides which global entry a selection replaces.
            SearchTypeModel searchTypeModel = new SearchTypeModel(shopTypeListModel.getLabName(), shopTypeListModel.getLabId(), "shopType", false);
            shopType_list.add(searchTypeModel);
        }
        shopTypeAdapter = new ScreenAdapter(shopType_list,this);
        sg_shop_type.setAdapter(shopTypeAdapter);

        for (int i = 0; i < shopsSearchModel.getShopSaleTypeList().size(); i++) {
            ShopSaleTypeListModel shopSaleTypeListModel = shopsSearchModel.getShopSaleTypeList().get(i);
            SearchTypeModel searchTypeModel = new SearchTypeModel(shopSaleTypeListModel.getLabName(), shopSaleTypeListModel.getLabId(), "shopSaleType", false);
            shopSalesType_list.add(searchTypeModel);
        }
        shopSalesTypeAdapter = new ScreenAdapter(shopSalesType_list,this);
        sg_shop_sales_type.setAdapter(shopSalesTypeAdapter);

        for (int i = 0; i < shopsSearchModel.getRunIndustryList().size(); i++) {
            RunIndustryListModel runIndustryListModel = shopsSearchModel.getRunIndustryList().get(i);
            // Industries have no separate id here, so the industry name is passed as both the name
            // and the id.
            SearchTypeModel searchTypeModel = new SearchTypeModel(runIndustryListModel.getIndustryName(), runIndustryListModel.getIndustryName(), "shopRunIndustry", false);
            runIndustry_list.add(searchTypeModel);
        }
        runIndustryAdapter = new ScreenAdapter(runIndustry_list,this);
        sg_runIndustry.setAdapter(runIndustryAdapter);

    }

    @Override
    public void initView() {
        setStatusWhite(true);
        tv_commit.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        rel_left.setOnClickListener(this);
        sg_shop_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: clear every flag in this list, then set only the tapped position,
                // so the list never holds more than one selected item.
                for (int i = 0; i < shopType_list.size(); i++) {
                    shopType_list.get(i).setSelect(false);

                }
                shopType_list.get(position).setSelect(true);
                shopTypeAdapter.notifyDataSetChanged();
            }
        });
        sg_shop_sales_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice rule for the sale-type grid: clear all, then mark only the
                // tapped item.
                for (int i = 0; i < shopSalesType_list.size(); i++) {
                    shopSalesType_list.get(i).setSelect(false);

                }
                shopSalesType_list.get(position).setSelect(true);
                shopSalesTypeAdapter.notifyDataSetChanged();
            }
        });
        sg_runIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice rule for the run-industry grid.
                for (int i = 0; i < runIndustry_list.size(); i++) {
                    runIndustry_list.get(i).setSelect(false);

                }
                runIndustry_list.get(position).setSelect(true);
                runIndustryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Upserts by type tag: every global entry whose type equals the new item's type is replaced,
     * and the item is appended only when nothing matched. For example, a global list of [shopType
     * A, shopSaleType C] becomes [shopType B, shopSaleType C] after committing shopType B.
     * Committing shopRunIndustry D instead appends D as a third entry. The changed list is written
     * back through setList.
     */
    private void AddOrChangeData(SearchTypeModel searchTypeModel){
        //默认不存在
        boolean is_add = true;
        //获取全局的list
        List<SearchTypeModel> list = AppStatus.getInstance().getList();
        for (int j = 0; j < list.size(); j++) {
            if (searchTypeModel.getType().equals(list.get(j).getType())) {
                //如果全局的list中有一样的 则改变其值不添加
                is_add = false;
                list.set(j,searchTypeModel);
            }
        }
        if (is_add) {
            //如果全局的list中不存在则添加
            list.add(searchTypeModel);
        }
        //改变全局的list
        AppStatus.getInstance().setList(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                finish();
                break;
            // Reset only clears the select flags in this screen's three lists and refreshes the
            // grids. Entries already stored in the AppStatus list stay unchanged until the next
            // commit replaces them.
            case R.id.tv_reset:
                //重置：将三种类型集合中的数据 循环遍历将选中状态置为false
                for (int i = 0; i < shopType_list.size(); i++) {
                    SearchTypeModel searchTypeModel = shopType_list.get(i);
                    searchTypeModel.setSelect(false);
                    shopTypeAdapter.notifyDataSetChanged();
                }

                for (int i = 0; i < shopSalesType_list.size(); i++) {
                    SearchTypeModel searchTypeModel = shopSalesType_list.get(i);
                    searchTypeModel.setSelect(false);
                    shopSalesTypeAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < runIndustry_list.size(); i++) {
                    SearchTypeModel searchTypeModel = runIndustry_list.get(i);
                    searchTypeModel.setSelect(false);
                    runIndustryAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_commit: //提交 将选中的数据放入全局list集合中
                // Each grid allows one selection, so each loop calls AddOrChangeData at most once.
                // A grid with nothing selected adds nothing, and the global entry for its tag
                // keeps its earlier value.
                for (int i = 0; i < shopType_list.size(); i++) {
                    SearchTypeModel searchTypeModel = shopType_list.get(i);
                    if (searchTypeModel.isSelect()) { //如果是选中的，放入全局的list
                        AddOrChangeData(searchTypeModel);
                    }
                }
                for (int i = 0; i < shopSalesType_list.size(); i++) {
                    SearchTypeModel searchTypeModel = shopSalesType_list.get(i);
                    if (searchTypeModel.isSelect()) { //如果是选中的，放入全局的list
                        AddOrChangeData(searchTypeModel);
                    }
                }
                for (int i = 0; i < runIndustry_list.size(); i++) {
                    SearchTypeModel searchTypeModel = runIndustry_list.get(i);
                    if (searchTypeModel.isSelect()) { //如果是选中的，放入全局的list
                        AddOrChangeData(searchTypeModel);
                    }
                }
                // The result intent carries no extras. The caller sees the choices only through
                // AppStatus, which is why the global list is updated before setResult and finish.
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK,intent);
                finish();

                break;
        }
    }
}
