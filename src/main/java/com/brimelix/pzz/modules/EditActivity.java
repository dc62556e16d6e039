/*
 * Lets the user edit an already published shop listing that arrives in the intent under "SHOP".
 * initData fills the form and the three image slots from that listing, and initView creates the
 * two Retrofit services and the rent-type choices. Tapping an image asks for storage and camera
 * permissions and opens a single-photo picker. onActivityResult then uploads the chosen file, and
 * the returned FileModel is kept for that slot. The locate row starts a Baidu location client
 * whose listener writes latitude,longitude into the coordinate field, and publishing sends the
 * form plus each re-uploaded image reference to the update endpoint.
 */
package com.brimelix.pzz.modules;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.FileResponseData;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.FileModel;
import com.brimelix.pzz.models.MyPublishShopsListModel;
import com.brimelix.pzz.modules.findshop.model.FindDateModel;
import com.brimelix.pzz.seervers.FileRequestService;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.AddressManager;
import com.brimelix.pzz.util.net.RequestApi;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

/**
 * Handles every click itself; the type field links an image tap to the upload that follows the
 * picker result.
 */
public class EditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rel_left)        RelativeLayout rel_left;
    @BindView(R.id.tv_title)        TextView tv_title;
    @BindView(R.id.lin_title)       RelativeLayout lin_title;
    @BindView(R.id.ll_spinner_zj)   LinearLayout ll_spinner_zj;
    @BindView(R.id.tv_find_zj)      TextView tv_find_zj;
    @BindView(R.id.tv_money)        TextView tv_money;

    /**
     * Form inputs prefilled from the listing; et_sell_zb is a TextView, filled by the location
     * listener rather than typed.
     */
    @BindView(R.id.et_sell_mj)      EditText et_sell_mj;
    @BindView(R.id.et_sell_dz)      EditText et_sell_dz;
    @BindView(R.id.et_sell_dh)      EditText et_sell_dh;
    @BindView(R.id.et_sell_zb)      TextView et_sell_zb;
    @BindView(R.id.ll_sell_dw)      LinearLayout ll_sell_dw;
    @BindView(R.id.tv_sell_publish) TextView tv_sell_publish;
    @BindView(R.id.img_sell1)       ImageView img_sell1;
    @BindView(R.id.img_sell2)       ImageView img_sell2;
    @BindView(R.id.img_sell3)       ImageView img_sell3;
    @BindView(R.id.et_sell_jg)      EditText et_sell_jg;
    @BindView(R.id.et_sell_bz)      EditText et_sell_bz;


    private int to_sell = 1;
    /**
     * Local file paths of photos picked on this screen, one per slot; each stays empty until a
     * pick for that slot returns.
     */
    private String photo_path_1 = "", photo_path_2 = "", photo_path_3 = "";
    private RequestService services;
    /**
     * Slot (1 to 3) last tapped; upImage and its callback read it to choose the path, the
     * FileModel field and the ImageView.
     */
    private int type = -1;
    private FileRequestService file_servers;

    /**
     * Upload results per slot; null means the slot was not re-uploaded here, and getUpdateShop
     * then sends an empty string for it.
     */
    private FileModel model_11, model_22, model_33;

    /**
     * Listing being edited, taken from the intent; its shop id keys the update request.
     */
    private MyPublishShopsListModel.shopPublishBean model;
    private String MiddleImg;

    /**
     * Rent-type options for the popup menu, filled by getdate.
     */
    private List<FindDateModel> findDateModels;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public void initData() {
        tv_title.setText("铺源内容修改");

        Intent intent = getIntent();
        if (intent != null) {
            // Read as a Serializable extra under key "SHOP"; if the intent itself is null the form
            // stays empty and setup continues.
            model = (MyPublishShopsListModel.shopPublishBean) intent.getSerializableExtra("SHOP");

            if (model != null) {

                MiddleImg = model.getShopMiddleImg();
                // Each slot shows the server image, with a slot-specific placeholder until it
                // loads; these URLs are not resent unless the slot is re-uploaded.
                Glide.with(mActivity).load(model.getShopLeftImg())
                        .placeholder(R.drawable.icon_left)
                        .centerCrop()
                        .into(img_sell1);


                Glide.with(mActivity).load(model.getShopMiddleImg())
                        .placeholder(R.drawable.icon_font)
                        .centerCrop()
                        .into(img_sell2);


                Glide.with(mActivity).load(model.getShopRightImg())
                        .placeholder(R.drawable.icon_right)
                        .centerCrop()
                        .into(img_sell3);

                et_sell_mj.setText(model.getShopMeasureArea());
                et_sell_dz.setText(model.getShopAddress());
                et_sell_dh.setText(model.getShopPhone());


                et_sell_zb.setText(model.getShopLocation());
                et_sell_jg.setText(model.getShopPrice());
                et_sell_bz.setText(model.getShopIntroduce());


                // With no rent type, the monthly label and unit are the default. Otherwise the
                // unit follows the stored type, and a value that matches neither label becomes the
                // label while the layout's unit text stays.
                if (TextUtils.isEmpty(model.getShopRentType())) {
                    tv_find_zj.setText("月租金");
                    tv_money.setText("元/月");


                } else {
                    if (model.getShopRentType().equals("年租金")) {
                        tv_money.setText("万元/年");
                    } else if (model.getShopRentType().equals("月租金")) {
                        tv_money.setText("元/月");
                    }
                    tv_find_zj.setText(model.getShopRentType());

                }

            } else {
                // Nothing to edit, so the screen closes; finish does not return, so the setup
                // below still runs.
                finish();
                showTextToast("信息有误");
            }
        }

        setBar();
        // Configured here but started only from the locate row: high-accuracy mode with GPS,
        // bd09ll coordinates, and a 1000 ms scan span, so fixes keep coming until the listener
        // stops the client.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.
                Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);

    }


    @Override
    public void initView() {
        // Two Retrofit services: the default host for shop data, and the file host from
        // AddressManager for image uploads.
        services = RequestApi.create(RequestService.class);

        file_servers = RequestApi.create(FileRequestService.class, AddressManager.getFileHost());

        findDateModels = new ArrayList<>();
        listener();

        // Fills the two rent choices that setdatePopupMenu later lists.
        getdate();
    }

    //监听的方法
    private void listener() {

        rel_left.setOnClickListener(this);
        ll_sell_dw.setOnClickListener(this);
        img_sell1.setOnClickListener(this);
        img_sell2.setOnClickListener(this);
        img_sell3.setOnClickListener(this);
        tv_sell_publish.setOnClickListener(this);
        ll_spinner_zj.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The three image cases share one flow. Each records the slot in type, then requests
        // storage and camera permissions together. The picker opens only if all are granted, and
        // the slot number is also the request code.
        switch (v.getId()) {
            case R.id.rel_left:
                finish();
                break;
            case R.id.img_sell1:
                type = 1;
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {

                                    takePhoto(1);
                                } else {
                                    showTextToast("请选择允许使用权限");
                                }
                            }
                        });

                break;
            case R.id.img_sell2:
                type = 2;
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {

                                    takePhoto(2);
                                } else {
                                    showTextToast("请选择允许使用权限");
                                }
                            }
                        });
                break;
            case R.id.img_sell3:
                type = 3;
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {

                                    takePhoto(3);
                                } else {
                                    showTextToast("请选择允许使用权限");
                                }
                            }
                        });
                break;
            case R.id.ll_sell_dw:
                // Starts periodic location updates; MyLocationListenner stops the client after the
                // first non-null fix.
                mLocClient.start();
                break;
            case R.id.ll_spinner_zj:
                setdatePopupMenu(ll_spinner_zj);
                break;
            case R.id.tv_sell_publish:
                getUpdateShop();
                break;
            default:
                break;
        }

    }


    /**
     * The order here sets the popup item ids: 0 for the monthly choice and 1 for the annual one;
     * state is carried as each item's condensed title.
     */
    private void getdate() {

        FindDateModel dateModel = new FindDateModel();
        dateModel.setName("月租金");
        dateModel.setState("1");
        findDateModels.add(dateModel);
        FindDateModel dateModel1 = new FindDateModel();
        dateModel1.setName("年租金");
        dateModel1.setState("0");
        findDateModels.add(dateModel1);
    }


    /**
     * Accepts only 11-character strings of ISO digits whose prefix fits the regex. For example,
     * 13812345678 gives true: 138 matches 13 plus a digit other than 4, then 8 more digits follow.
     * 13491234567 gives false because the lookahead after 134 rejects a 9, and empty or null also
     * gives false.
     */
    public static boolean isPhoneNumber(String phoneNo) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(phoneNo) && 11 == phoneNo.length()) {
            for (int i = 0; i < 11; i++) {
                if (PhoneNumberUtils.isISODigit(phoneNo.charAt(i)) == false) {
                    return false;
                }
            }
            // Commas inside the character classes are literal, but the digit loop above has
            // already rejected any non-digit.
            String expression = "^((13[^4,\\D])|(134(?=[^9,\\D]))|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$";

            //正则表达式的模式
            Pattern pattern = Pattern.compile(expression);
            //正则表达式的匹配器
            Matcher matcher = pattern.matcher(phoneNo);
            //进行正则匹配
            if (matcher.matches()) {
                isValid = true;
            }
        }

        return isValid;
    }

    /**
     * Allows a single photo, shows the camera shortcut, allows GIFs and skips preview; code
     * becomes the request code that onActivityResult switches on.
     */
    public void takePhoto(int code) {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, code);
    }


    /**
     * 标题栏下移状态栏的高度
     */
    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);
        // Stays -1 if the platform dimension is not found, and is then used as the top margin as
        // is.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Copies the current params so width and height are kept while only the top margin
        // changes.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);
        lin_title.setLayoutParams(lp);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 to 3 match the slots; the first selected path is stored and uploaded,
        // while a cancelled pick or any other code does nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                photo_path_1 = photos.get(0);

                upImage();
            }

        } else if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                photo_path_2 = photos.get(0);

                upImage();
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                photo_path_3 = photos.get(0);

                upImage();
            }
        }

    }


    /**
     * Probes the camera by opening it: any exception means it cannot be used, and on success the
     * instance is released at once so it is not held.
     */
    public static boolean isCamera() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            canUse = false;
        }
        if (canUse == true) {
            mCamera.release();
        }

        return canUse;
    }

    public static void cameraTipDialog(Context context) {
        AlertDialog.Builder builder = getAlertDialogBuilder(context);
        builder.setTitle("提示");
        builder.setMessage("请允许使用相机！设置步骤：安全中心-权限管理-按应用管理-铺找找-相机-允许");

        // Empty handler, so the button only dismisses the dialog.
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }


    public static AlertDialog.Builder getAlertDialogBuilder(Context context) {
        AlertDialog.Builder builder;
        // Uses the Material light alert theme from API 21 on, and the default theme below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        return builder;
    }


    /**
     * Shows a loading dialog that both callbacks dismiss, then posts the slot's file as a
     * multipart form with folderName "shop" and the image under the "files" field.
     */
    private void upImage() {
        showDialog("loading");
        String path = "";
        if (type == 1) {
            path = photo_path_1;
        } else if (type == 2) {
            path = photo_path_2;
        } else {
            path = photo_path_3;
        }

        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("folderName", "shop");
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<FileResponseData<List<FileModel>>> call = file_servers.uploadImage(parts);
        call.enqueue(new Callback<FileResponseData<List<FileModel>>>() {
            @Override
            public void onResponse(Call<FileResponseData<List<FileModel>>> call, Response<FileResponseData<List<FileModel>>> response) {
                // On code 200 the first result is kept for the slot, and the local file rather
                // than the server copy is shown; other codes show the server description.
                disMiss();
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (type == 1) {
                            model_11 = response.body().getResult().get(0);
                            Glide.with(mActivity).load(photo_path_1)
                                    .centerCrop()
                                    .into(img_sell1);

                        } else if (type == 2) {
                            model_22 = response.body().getResult().get(0);
                            Glide.with(mActivity).load(photo_path_2)
                                    .centerCrop()
                                    .into(img_sell2);
                        } else {
                            model_33 = response.body().getResult().get(0);
                            Glide.with(mActivity).load(photo_path_3)
                                    .centerCrop()
                                    .into(img_sell3);
                        }


                    } else {
                        showTextToast(response.body().getDesc());
                    }


                } else {
                    showTextToast("请求失败");
                }

            }

            @Override
            public void onFailure(Call<FileResponseData<List<FileModel>>> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }


    //更新铺源信息
    private void getUpdateShop() {
        String sell_mj = et_sell_mj.getText().toString();
        String sell_dz = et_sell_dz.getText().toString();
        String sell_dh = et_sell_dh.getText().toString();
        String sell_zb = et_sell_zb.getText().toString();
        String sell_jg = et_sell_jg.getText().toString();
        String sell_bz = et_sell_bz.getText().toString();
        String sell_zj = tv_find_zj.getText().toString();


        // Each re-uploaded image is encoded as fileId$filePath, so id 42 with path /shop/a.jpg
        // gives "42$/shop/a.jpg"; untouched slots send an empty string.
        String path1 = "";
        String path2 = "";
        String path3 = "";
        if (model_11 != null) {
            path1 = model_11.getFileId() + "$" + model_11.getFilePath();
        }
        if (model_22 != null) {
            path2 = model_22.getFileId() + "$" + model_22.getFilePath();
        }
        if (model_33 != null) {
            path3 = model_33.getFileId() + "$" + model_33.getFilePath();
        }


        // Slot 2's value comes before slot 1, then slot 3. The six form values follow, with
        // et_sell_bz's text placed before et_sell_jg's, and the rent label comes last. No loading
        // dialog is shown for this call.
        Call<ResponseData> responseDataCall = services.getUpdateShop(model.getShopId(),
                path2,
                path1,
                path3,
                sell_mj,
                sell_dz,
                sell_dh,
                sell_zb,
                sell_bz,
                sell_jg,
                sell_zj);
        responseDataCall.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body() != null) {
                    response.body().getTotalcount();
                    // Only result code 200 closes the screen; otherwise the server message is
                    // shown and the form stays open for another try.
                    if (response.body().getResultCode() == 200) {
                        showTextToast("更新成功");

                        finish();
                    } else {
                        showTextToast(response.body().getMessage());
                    }

                } else {
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                showTextToast(RequestApi.detailError(t));
            }
        });
    }


    /**
     * Builds the menu from findDateModels each time it opens, using the list index as each item's
     * id.
     */
    private void setdatePopupMenu(View view) {
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);

        for (int i = 0; i < findDateModels.size(); i++) {

            popupMenu.getMenu().add(0, i, 0, findDateModels.get(i).getName())
                    .setTitleCondensed(findDateModels.get(i).getState());
        }


        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The choice is matched by title text, so the unit changes only for titles equal
                // to the two labels made in getdate.
                String productName = item.getTitle().toString();
                tv_find_zj.setText(productName);
                if (productName.equals("年租金")) {
                    tv_money.setText("万元/年");
                } else if (productName.equals("月租金")) {
                    tv_money.setText("元/月");
                }
                return true;
            }
        });
        popupMenu.show();

    }


    /**
     * Created in initData, started from the locate row and stopped in onDestroy.
     */
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Stops location updates so the client does not keep calling back into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        //退出时销毁定位
        mLocClient.stop();
        super.onDestroy();
    }

    /**
     * 实现定位回调
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null) {
                // Writes the fix as latitude,longitude in bd09ll, then stops the client so the
                // 1000 ms scan does not keep overwriting the field; a null location leaves it
                // running.
                et_sell_zb.setText(location.getLatitude() + "," + location.getLongitude());
                if (mLocClient.isStarted()) {
                    mLocClient.stop();
                }
            }


        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}
