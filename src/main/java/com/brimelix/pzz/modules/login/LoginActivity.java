/*
 * Logs a user in with a phone number and a verification code. Tapping the send area checks the
 * phone field and requests a code, signed with a token built from the current time and the phone's
 * last four digits. On success, a 60-second timer disables the send area and shows the seconds
 * left. Tapping login checks both fields and sends them; on success it saves the returned login
 * data and user id in shared preferences and closes the screen. The fields are first read into
 * members, and the request methods use those members.
 */
package com.brimelix.pzz.modules.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.DateUtil;
import com.brimelix.pzz.util.JCountDownTimer;
import com.brimelix.pzz.util.SharePreferenceUtils;
import com.brimelix.pzz.util.Util;
import com.brimelix.pzz.util.net.RequestApi;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


  @BindView(R.id.ed_phone)
  EditText ed_phone;
  @BindView(R.id.ed_idenfy)
  EditText ed_idenfy;

  @BindView(R.id.tv_login)
  TextView tv_login;
  @BindView(R.id.tv_send)
  TextView tv_send;
  @BindView(R.id.rel_back)
  RelativeLayout rel_back;
  @BindView(R.id.rel_send)
  RelativeLayout rel_send;

  private String phone;
  private String idenfy;
  private MyCountDown countDown;

  private RequestService service;


  @Override
  public int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  public void initData() {
    // Counts down 60000 ms in 1000 ms steps; onTick uses integer division, so 45300 ms left shows
    // as 45s.
    countDown = new MyCountDown(60 * 1000, 1000);
  }

  @Override
  public void initView() {
    setListener();
    service = RequestApi.create(RequestService.class);
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Together with onStop below, a timer still counting is paused while the screen is hidden and
    // resumed here when it comes back.
    if (countDown != null && countDown.isRunning()) {
      countDown.reStart();
    }
  }

  @Override
  protected void onStop() {
    if (countDown != null && countDown.isRunning()) {
      countDown.pause();
    }
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // Cancelling on destroy keeps the timer from writing to the views of an activity that is gone.
    if (countDown != null) {
      countDown.cancel();
    }
    super.onDestroy();
  }

  private void setListener() {
    tv_login.setOnClickListener(this);
    rel_send.setOnClickListener(this);
    rel_back.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_login:
        checkLogin();
        break;
      case R.id.rel_send:
        checkMobile();
        break;
      case R.id.rel_back:
        finish();
        break;
    }

  }


  private void checkMobile() {
    phone = ed_phone.getText().toString();
    // The code field is read here too, but only the phone is checked before asking for a code.
    idenfy = ed_idenfy.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      showTextToast("电话号码不能为空");
    } else {
      getIdenfy();
    }
  }

  //验证号码
  public void checkLogin() {
    phone = ed_phone.getText().toString();
    idenfy = ed_idenfy.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      showTextToast("电话号码不能为空");
    } else if (TextUtils.isEmpty(idenfy)) {
      showTextToast("验证号码不能为空");
    } else {
      doLogin();
    }

  }

  // 获取验证码请求

  public void getIdenfy() {
    showDialog("loading");
    String currentTime = DateUtil.getInstance().getCurrentDate();
    // Takes the last four characters, so 13800001234 gives 1234; Math.max keeps a shorter number
    // whole, so 12 gives 12 instead of a negative start index.
    String phone_4 = phone.substring(Math.max(0, phone.length() - 4), phone.length());
    String SecretToken = Util.getSecretToken(currentTime, phone_4);

    Call<ResponseData> call = service.sendMessage(phone, currentTime, SecretToken);

    call.enqueue(new Callback<ResponseData>() {
      @Override
      public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        disMiss();
        // Retrofit gives a null body when the HTTP status is not successful, which leads to the
        // generic failure toast; a body with any result code other than 200 shows its own message.
        if (response.body() != null) {
          if (response.body().getResultCode() == 200) {
            countDown.start();
            // The send area stays disabled until MyCountDown.onFinish re-enables it, so no new
            // code can be asked for during the 60 seconds.
            rel_send.setEnabled(false);
            showTextToast("验证码已发送，请注意查收");
          } else {
            showTextToast(response.body().getMessage());
          }
        } else {
          showTextToast("请求失败");
        }

      }

      @Override
      public void onFailure(Call<ResponseData> call, Throwable t) {
        disMiss();
        showTextToast(RequestApi.detailError(t));
      }
    });
  }

  //登录登录
  public void doLogin() {
    showDialog("loading");
    Call<ResponseData<LoginModel>> call = service.login(phone, idenfy);
    call.enqueue(new Callback<ResponseData<LoginModel>>() {
      @Override
      public void onResponse(Call<ResponseData<LoginModel>> call, Response<ResponseData<LoginModel>> response) {
        disMiss();
        if (response.body() != null) {
          if (response.body().getResultCode() == 200) {
            //统计登录的手机号码
            MobclickAgent.onProfileSignIn(phone);
            LoginModel loginModel = response.body().getData();
            // Saves the whole model and the user id separately; loginModel and its user info must
            // be non-null on a 200 result, or these lines throw.
            SharePreferenceUtils.putObject("LOGIN_MODEL", loginModel);
            SharePreferenceUtils.putString("USER_ID", loginModel.getUserInfo().getUserId());
            finish();
          } else {
            showTextToast(response.body().getMessage());
          }
        } else {
          showTextToast("请求失败");
        }

      }

      @Override
      public void onFailure(Call<ResponseData<LoginModel>> call, Throwable t) {
        disMiss();
        showTextToast(RequestApi.detailError(t));
      }
    });
  }

  /**
   * Inner, not static, so its callbacks can reach tv_send and rel_send of this activity.
   */
  public class MyCountDown extends JCountDownTimer {

    public MyCountDown(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      tv_send.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
      tv_send.setText("发送验证码");
      rel_send.setEnabled(true);
    }
  }

}
