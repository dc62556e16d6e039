/*
 * Lets a user type feedback text and send it to the server. Tapping the submit view checks that
 * the text is not empty, then loadData shows a loading dialog and enqueues saveFeedback on the
 * RequestService built in initView. A result code of 200 shows the server's message and closes the
 * screen. Any other code, a missing body or a network failure shows a message and keeps the screen
 * open with the text still in place. The back area closes the screen without sending anything.
 */
package com.brimelix.pzz.modules.my.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.net.RequestApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rel_left)
    RelativeLayout rel_left;

    @BindView(R.id.rel_right)
    RelativeLayout rel_right;

    @BindView(R.id.tv_feed_back)
    TextView tv_feed_back;


    @BindView(R.id.ed_feed_value)
    EditText ed_feed_value;

    private RequestService service;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        setStatusWhite(true);


        // The service must exist before setListener runs, because loadData uses it on the first
        // submit tap.
        service = RequestApi.create(RequestService.class);
        setListener();

    }

    public void setListener() {

        rel_left.setOnClickListener(this);
        tv_feed_back.setOnClickListener(this);

    }

    private void loadData() {
        showDialog("loading");
        // The text is read when the call is built, so edits made while the request is in flight
        // are not sent.
        Call<ResponseData> responseDataCall = service.saveFeedback(ed_feed_value.getText().toString());
        responseDataCall.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // The dialog is dismissed before any branching, so it closes on every response
                // path.
                disMiss();
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        showTextToast(response.body().getMessage());
                        // The screen closes only on code 200; on any other code the user can edit
                        // the text and submit again.
                        finish();
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    // Retrofit leaves body() null for unsuccessful HTTP responses, so those end
                    // here with a generic message.
                    showTextToast("请求失败");
                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                disMiss();
                // Network or parse errors arrive here; the toast shows whatever text
                // RequestApi.detailError builds from the throwable.
                showTextToast(RequestApi.detailError(t));
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                finish();
                break;
            case R.id.tv_feed_back:
                // TextUtils.isEmpty only rejects a zero-length string, so text made only of spaces
                // still gets sent.
                if (TextUtils.isEmpty(ed_feed_value.getText().toString())) {
                    showTextToast("请先输入反馈内容");
                } else {
                    loadData();
                }
                break;
        }

    }

}
