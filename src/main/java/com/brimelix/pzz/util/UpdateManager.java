/*
 * checkUpdate sends the installed version code to the server and compares it, in the callback,
 * with the version code in the reply; only a higher one leads to showUpdateDialog. The context
 * given to the constructor is used to read the package's version, to build the dialog and to start
 * the download. Replies come back on the main thread through RequestApi's callback executor, so
 * the dialog is built there.
 */
package com.brimelix.pzz.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.UpdateModel;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.net.RequestApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the latest version and, when it is newer than the installed one, offers it
 * in a dialog whose confirm button opens the download address.
 */
public class UpdateManager {

    private Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * Runs in the background; shows nothing when there is no newer version or the request fails.
     */
    public void checkUpdate() {
        // Read once and kept final, so the callback compares against the same value that was sent.
        final int versionCode = getVersionCode();
        RequestService service = RequestApi.create(RequestService.class);
        Call<ResponseData<UpdateModel>> call = service.update(String.valueOf(versionCode));
        call.enqueue(new Callback<ResponseData<UpdateModel>>() {
            @Override
            public void onResponse(Call<ResponseData<UpdateModel>> call, Response<ResponseData<UpdateModel>> response) {
                ResponseData<UpdateModel> body = response.body();
                // A missing body, a result code other than 200, or no data all end the check
                // quietly.
                if (body == null || body.getResultCode() != 200 || body.getData() == null) {
                    return;
                }
                UpdateModel updateModel = body.getData();
                int latestCode;
                try {
                    // The server sends the version code as text; anything that is not a whole
                    // number ends the check without a dialog.
                    latestCode = Integer.parseInt(updateModel.getVersionCode());
                } catch (NumberFormatException e) {
                    return;
                }
                // For example, installed 5 and server 6 shows the dialog, while server 5 or 4
                // shows nothing.
                if (latestCode > versionCode) {
                    showUpdateDialog(updateModel);
                }
            }

            @Override
            public void onFailure(Call<ResponseData<UpdateModel>> call, Throwable t) {
            }
        });
    }

    private void showUpdateDialog(final UpdateModel updateModel) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + updateModel.getVersionName())
                .setMessage(updateModel.getUpdateContent())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the download address to whatever app handles ACTION_VIEW for it,
                        // instead of downloading inside this app.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateModel.getUpdateUrl()));
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    @SuppressWarnings("deprecation")
    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }
}
