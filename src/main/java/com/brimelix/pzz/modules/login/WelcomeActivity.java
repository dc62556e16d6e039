/*
 * Shows a startup advert, then moves on to MainActivity. It asks the server for the advert when
 * data is set up. On a 200 result it loads the advert image and starts a timer for the advert's
 * close time, and the end of that timer opens MainActivity. Any other result, an empty body or a
 * failure shows a toast and opens MainActivity at once. Tapping the counter area cancels any timer
 * and leaves early, and the timer is paused and resumed with the screen's visibility.
 */
package com.brimelix.pzz.modules.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.AdvModel;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.JCountDownTimer;
import com.brimelix.pzz.util.net.RequestApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.img_wel)
    ImageView img_wel;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rel_count)
    RelativeLayout rel_count;
    /**
     * Stays null unless the advert request succeeds, which is why every use checks it first.
     */
    private MyCountDown countDown;
    private RequestService service;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcom;
    }

    @Override
    public void initData() {
        service = RequestApi.create(RequestService.class);
        showDialog("loading");
        Call<ResponseData<AdvModel>> adv = service.getAdv();
        adv.enqueue(new Callback<ResponseData<AdvModel>>() {
            @Override
            public void onResponse(Call<ResponseData<AdvModel>> call, Response<ResponseData<AdvModel>> response) {
                disMiss();
                // A counter tapped before the reply has already left for MainActivity.
                if (isFinishing()) {
                    return;
                }
                // No timer is created on a non-200 result, an empty body or a failure. The screen
                // then goes on to MainActivity at once.
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        AdvModel data = response.body().getData();
                        // Close time is taken in seconds: a value of 5 gives 5000 ms, counted in
                        // 1000 ms steps and shown as whole seconds by onTick.
                        countDown = new MyCountDown(data.getCloseTime() * 1000, 1000);
                        countDown.start();
                        // If the advert image fails to load, the bundled welcome drawable is shown
                        // instead; the timer runs either way.
                        Glide.with(WelcomeActivity.this)
                                .load(data.getAdvLink())
                                .error(R.drawable.welcome)
                                .into(img_wel);

                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        startActivity(MainActivity.class);
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    startActivity(MainActivity.class);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<AdvModel>> call, Throwable t) {
                disMiss();
                // Same guard as in onResponse, so a screen already left through the counter tap
                // does not open MainActivity twice.
                if (isFinishing()) {
                    return;
                }
                Toast.makeText(getApplicationContext(), RequestApi.detailError(t), Toast.LENGTH_SHORT).show();
                startActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A running timer is paused in onStop and resumed here, so the advert time does not run
        // out while the screen is hidden.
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
        // Cancelling on destroy stops onFinish from opening MainActivity after the screen is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        rel_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelled before leaving, so the timer's onFinish cannot open MainActivity a
                // second time.
                if (countDown != null) {
                    countDown.cancel();
                }
                startActivity(MainActivity.class);
                finish();
            }
        });
    }

    public class MyCountDown extends JCountDownTimer {

        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_count.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {

            startActivity(MainActivity.class);
            finish();

        }
    }
}
