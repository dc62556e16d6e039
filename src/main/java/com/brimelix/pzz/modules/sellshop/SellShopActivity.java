/*
 * Runs a form for listing a shop: three photo slots, text fields, a location text and a publish
 * button. Each photo is uploaded as soon as it is picked, and the result is kept in model_11,
 * model_22 or model_33. The Baidu LocationClient writes the first fix it receives into et_sell_zb
 * and then stops itself. Publishing first runs getVerification, then sends the field text and the
 * stored upload results through getsaveShop. The shared field type records which slot was tapped
 * last; both upImage and its callback read it.
 */
package com.brimelix.pzz.modules.sellshop;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.brimelix.pzz.modules.completed.ReleaseCompletedActivity;
import com.brimelix.pzz.seervers.FileRequestService;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.AddressManager;
import com.brimelix.pzz.util.SharePreferenceKey;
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

public class SellShopActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(R.id.et_sell_mj)
    EditText et_sell_mj;
    @BindView(R.id.et_sell_dz)
    EditText et_sell_dz;
    @BindView(R.id.et_sell_dh)
    EditText et_sell_dh;
    @BindView(R.id.et_sell_zb)
    TextView et_sell_zb;
    @BindView(R.id.ll_sell_dw)
    LinearLayout ll_sell_dw;
    @BindView(R.id.tv_sell_publish)
    TextView tv_sell_publish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    /**
     * Replaced in initView by the "TO_SELL" extra and sent as the first argument of getsaveShop; 0
     * shows shop_to_title with the notice, 1 shows shop_sell_title without it.
     */
    private int to_sell=1;

    LocationClient mLocClient;

    @BindView(R.id.img_sell1)
    ImageView img_sell1;
    @BindView(R.id.img_sell2)
    ImageView img_sell2;
    @BindView(R.id.img_sell3)
    ImageView img_sell3;
    private RequestService services;
    private FileRequestService file_services;
    /**
     * Local path of the photo picked for each slot; stays "" until a pick succeeds.
     */
    private String photo_path_1="";
    private String photo_path_2="";
    private String photo_path_3="";
    /**
     * Slot tapped last: 1, 2 or 3, and -1 before any tap. The upload callback reads it when the
     * reply arrives, not when the request was sent.
     */
    private int type=-1;
    /**
     * Upload results per slot; null means that slot has no uploaded photo. getsaveShop turns each
     * non-null one into "id$path".
     */
    private FileModel model_11;
    private FileModel model_22;
    private FileModel model_33;

    public MyLocationListenner myListener = new MyLocationListenner();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_shop;
    }

    @Override
    public void initData() {
        // With a scan span of 1000 ms the client would keep requesting a fix every second; the
        // listener stops it after the first non-null location.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setOpenGps(true);//使用gps
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(1000);//设置发起定位请求的间隔
        mLocClient.setLocOption(option);
        mLocClient.start();

    }

    @Override
    public void initView() {
        Intent _intent = getIntent() ;
        if(_intent!=null)
        {
            // getIntExtra returns 0 when the extra is absent, so the field's initial 1 survives
            // only when there is no intent. Values other than 0 and 1 leave the title text
            // unchanged.
            to_sell = _intent.getIntExtra("TO_SELL",0);
            if(to_sell==0)
            {
                tv_title.setText(R.string.shop_to_title);
                tv_notice.setVisibility(View.VISIBLE);
            }
            else if(to_sell==1)
            {
                tv_title.setText(R.string.shop_sell_title);
                tv_notice.setVisibility(View.GONE);
            }
        }
        // Both services are created here, so they exist before any upload or publish click can use
        // them.
        services= RequestApi.create(RequestService.class);
        file_services = RequestApi.create(FileRequestService.class, AddressManager.getFileHost());
        setBar();
        setListener();
    }

    public void setListener()
    {
        rel_left.setOnClickListener(this);
        ll_sell_dw.setOnClickListener(this);
        img_sell1.setOnClickListener(this);
        img_sell2.setOnClickListener(this);
        img_sell3.setOnClickListener(this);
        tv_sell_publish.setOnClickListener(this);
    }

    /**
     * The back key never reaches super, so the activity closes only through the dialog's "狠心离开"
     * button. It returns false for that key and otherwise passes through super's result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keyDown = false ;
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(SellShopActivity.this).setTitle("铺找找温馨提示").setMessage("老板 您不想转店了吗？").setNegativeButton("狠心离开", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish() ;
                }
            }).setPositiveButton("继续留下", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        else{
            keyDown = super.onKeyDown(keyCode, event) ;
        }
        return keyDown;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left:
                // The same confirmation dialog as the back key: the negative button finishes and
                // the positive button just dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(SellShopActivity.this).setTitle("铺找找温馨提示").setMessage("老板 您不想转店了吗？").setNegativeButton("狠心离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish() ;
                    }
                }).setPositiveButton("继续留下", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.img_sell1:
                // type is set before the permission prompt so upImage knows the slot; the same
                // number goes to takePhoto as the request code that onActivityResult matches.
                type=1;
                // RxPermissions emits a single Boolean for the three permissions, true only when
                // all are granted.
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            takePhoto(1);
                        }else{
                            showTextToast("请选择允许使用权限");
                        }
                    }
                });
                break;
            case R.id.img_sell2:
                type=2;
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            takePhoto(2);
                        }else{
                            showTextToast("请选择允许使用权限");
                        }
                    }
                });
                break;
            case R.id.img_sell3:
                type=3;
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            takePhoto(3);
                        }else{
                            showTextToast("请选择允许使用权限");
                        }
                    }
                });
                break;
            case R.id.ll_sell_dw:
                // Restarts the client; the listener stops it again after the next fix and
                // overwrites the coordinate text.
                mLocClient.start();

                break;
            case R.id.tv_sell_publish:
                // Nothing is sent unless every check passes; getVerification has already shown the
                // reason.
                if(!getVerification())
                {
                    return;
                }
                getsaveShop();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast. Only slot 2
     * needs an uploaded photo. The phone field may be empty, but a non-empty value must pass
     * isPhoneNumber.
     */
    private boolean getVerification()
    {
        boolean result = false ;
        if(model_22==null)
        {
            showTextToast("至少上传一张店铺正面照");
        }
        else if(TextUtils.isEmpty(et_sell_mj.getText().toString()))
        {
            showTextToast("请输入店铺面积");
        }
        else if(TextUtils.isEmpty(et_sell_dz.getText().toString()))
        {
            showTextToast("请输入详细地址");
        }
        else if(!TextUtils.isEmpty(et_sell_dh.getText().toString())
                && !isPhoneNumber(et_sell_dh.getText().toString()))
        {
            showTextToast("请输入正确联系电话");
        }
        else if(TextUtils.isEmpty(et_sell_zb.getText().toString()))
        {
            showTextToast("请输入定位坐标");
        }
        else{
            result = true ;
        }
        return result ;
    }
    /**
     * Returns false for null or empty input, for any length other than 11 and for any non-digit
     * character. Otherwise the regex decides: the first three digits must fit one of the listed
     * prefixes, followed by exactly 8 digits. Example: "13812345678" matches 13[^4,\D] with "138",
     * then "12345678" gives true. "13491234567" fails because 134 must not be followed by 9.
     */
    public static boolean isPhoneNumber(String phoneNo)
    {
        boolean phoneFlag = false;
        if (!TextUtils.isEmpty(phoneNo)) {
            if (phoneNo.length() == 11) {
                for (int i = 0; i < 11; i++)
                {
                    if (!PhoneNumberUtils.isISODigit(phoneNo.charAt(i))) {
                        return phoneFlag;
                    }
                }
                // The commas inside the character classes never match, because the loop above has
                // already rejected non-digits.
                String expression="^((13[^4,\\D])|(134(?=[^9,\\D]))|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$";
                Pattern p = Pattern.compile(expression);
                Matcher m = p.matcher(phoneNo);
                phoneFlag = m.matches();
            }
        }
        return phoneFlag;
    }



    /***
     * 常用功能--拍照
     */
    public void takePhoto(int code) {
        //下面是一个拍照的代码
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(SellShopActivity.this,code);
    }

    /***
     * 设置标题栏
     */
    private void setBar() {
        // The top margin is set to the status bar height so the title sits below the bar. If the
        // dimen resource is not found, the margin stays -1 px.
        lin_title.setVisibility(View.VISIBLE);
        // 255 makes the background fully opaque.
        lin_title.getBackground().setAlpha(255);
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(
                lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);
        lin_title.setLayoutParams(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is the slot number given to takePhoto. Cancelled results and null data
        // are ignored, and only the first selected path is used because the picker allows one
        // photo.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

                photo_path_1=photos.get(0);//图像地址
                // upImage picks the path by type, not by requestCode, so it relies on type still
                // matching this slot.
                upImage();
            }

        }
        else if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                photo_path_2=photos.get(0);//图像地址
                upImage();
            }

        }
        else if (resultCode == RESULT_OK && requestCode == 3) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                photo_path_3=photos.get(0);//图像地址
                upImage();
            }

        }
    }

    /***
     * 尝试打开相机，判断相机是否可用
     */
    public static boolean isCamera() {
        // Opening the default camera is the test: any exception means it is unusable. A camera
        // that did open is released at once, so the check leaves no device held.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();

        } catch (Exception e) {
            canUse = false;
        }
        if (canUse) {
            mCamera.release();
        }
        return canUse;
    }

    /**
     * Shows a system AlertDialog telling the user to allow the camera; its only button closes it
     * without further action.
     */
    public static void cameraTipDialog(Context context) {
        android.app.AlertDialog.Builder builder = getAlertDialogBuilder(context);
        builder.setTitle("提示");
        builder.setMessage("请允许使用相机！" +
                "设置步骤：安全中心-权限管理-按应用管理-铺找找-相机-允许");
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    public static android.app.AlertDialog.Builder getAlertDialogBuilder(Context context) {
        android.app.AlertDialog.Builder builder;
        // From Lollipop on the builder uses the Material light alert theme; older versions get the
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new android.app.AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new android.app.AlertDialog.Builder(context);
        }
        return builder;
    }


    /**
     * 上传店铺照片
     */
    private void upImage() {
        // The loading dialog is closed by disMiss in both the response and the failure callbacks.
        showDialog("loading");
        String path;
        // Any other value, including the initial -1, selects slot 3's path.
        if (type==1){
            path=photo_path_1;
        }else if (type==2){
            path=photo_path_2;
        }else {
            path=photo_path_3;
        }
        final File file = new File(path);
        // The form has a "folderName" field set to "shop" and the file under the "files" key. Only
        // the parts list is passed to uploadImage, not the built body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("folderName","shop");
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), imageBody);//"files"为上传文件流的key
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<FileResponseData<List<FileModel>>> call = file_services.uploadImage(parts);
        call.enqueue(new Callback<FileResponseData<List<FileModel>>>() {
            @Override
            public void onResponse(Call<FileResponseData<List<FileModel>>> call, Response<FileResponseData<List<FileModel>>> response) {
                disMiss();
                if (response.body() != null) {
                    // On code 200 the first returned FileModel is stored for the slot, and the
                    // thumbnail is loaded from the local path, not from the server.
                    if (response.body().getCode() == 200) {
                        if (type==1){
                            model_11=response.body().getResult().get(0);
                            Glide.with(mActivity).load(photo_path_1).centerCrop().into(img_sell1);
                        }else if (type==2){
                            model_22=response.body().getResult().get(0);
                            Glide.with(mActivity).load(photo_path_2).centerCrop().into(img_sell2);
                        }else {
                            model_33=response.body().getResult().get(0);
                            Glide.with(mActivity).load(photo_path_3).centerCrop().into(img_sell3);
                        }

                    } else {
                        // Any non-200 code leaves the slot's model and image unchanged and shows
                        // the server's desc text.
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

    /**
     * 保存店铺信息
     */
    private void getsaveShop()
    {
        String sell_mj=et_sell_mj.getText().toString();
        String sell_dz=et_sell_dz.getText().toString();
        String sell_dh=et_sell_dh.getText().toString();
        String sell_zb=et_sell_zb.getText().toString();
        String path1="";
        String path2="";
        String path3="";
        if (model_11!=null){
            // Example: fileId 12 and filePath "/shop/a.jpg" give "12$/shop/a.jpg"; a slot without
            // an upload sends "".
            path1=model_11.getFileId()+"$"+model_11.getFilePath();
        }
        if (model_22!=null){
            path2=model_22.getFileId()+"$"+model_22.getFilePath();
        }
        if (model_33!=null){
            path3=model_33.getFileId()+"$"+model_33.getFilePath();
        }
        // Arguments go in this order: to_sell as a string, the three photo strings, then the text
        // of et_sell_mj, et_sell_dz, et_sell_dh and et_sell_zb.
        Call<ResponseData> responseDataCall = services.getsaveShop(String.valueOf(to_sell),path1,path2,path3,sell_mj,sell_dz,sell_dh,sell_zb);
        responseDataCall.enqueue(new Callback<ResponseData>() {


            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body() != null) {
                    response.body().getTotalcount();

                    // On result code 200 the completion screen opens, the et_sell_mj text is kept
                    // in a static field of SharePreferenceKey, and this screen finishes. Other
                    // codes show the server message and keep the form open.
                    if (response.body().getResultCode() == 200) {
                        startActivity(new Intent(mActivity,ReleaseCompletedActivity.class));
                        SharePreferenceKey.SHOPMEASUREAREA = et_sell_mj.getText().toString();
                        finish();

                    } else {
                        showTextToast( response.body().getMessage());
                    }
                } else {
                    showTextToast( "请求失败");
                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // Network or parsing failures show the text from RequestApi.detailError; the form
                // stays as it was.
                showTextToast(RequestApi.detailError(t));
            }
        });
    }
    /***
     * 监听函数，有新位置的时候，格式化成字符串，输出到屏幕中
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is skipped and the client keeps running, so a later fix can still fill
            // the field.
            if (location == null)
                return;
            // Written as "latitude,longitude" in the bd09ll system set in initData, e.g.
            // "31.2,121.4". Stopping afterwards keeps the one-second scan from overwriting it.
            et_sell_zb.setText(location.getLatitude()+","+location.getLongitude());
            if(mLocClient.isStarted())
            {
                mLocClient.stop();
            }

        }

        public void onReceivePoi(BDLocation poiLocation) {

        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates so the listener no longer touches this activity's views after it
        // is destroyed.
        mLocClient.stop();
        super.onDestroy();
    }
}
