/*
 * Hosts the signed-in home screen, where three CheckBoxes act as a tab bar over a ViewPager whose
 * fragments come from MainViewModel; taps and swipes are kept in step both ways. Without a stored
 * token the screen goes straight to LoginActivity and ends. Five seconds after start it asks the
 * view model for update and VIP checks. A new version shows a dialog whose download may first wait
 * on a storage-permission request, so the version is kept in a field until the result arrives.
 * EventBus events switch tabs, rerun the update check, or send the user back to login when the
 * token expires, using App's login-shown flag so that happens once.
 */
package com.rensarix.ysyp.module.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.data.bean.Version;
import com.rensarix.ysyp.common.event.ChangeTabEvent;
import com.rensarix.ysyp.common.event.TokenInvalidEvent;
import com.rensarix.ysyp.common.event.UpgradeEvent;
import com.rensarix.ysyp.common.fragment.LazyLoadingFragment;
import com.rensarix.ysyp.databinding.ActivityMainBinding;
import com.rensarix.ysyp.module.App;
import com.rensarix.ysyp.module.BaseActivity;
import com.rensarix.ysyp.module.login.LoginActivity;
import com.rensarix.ysyp.util.ActivityStackManager;
import com.rensarix.ysyp.util.AppUpgradeManager;
import com.rensarix.ysyp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private ActivityMainBinding binding;
    private MainViewModel viewModel;
    /**
     * Request code that ties the storage-permission result back to the pending update download.
     */
    private final int RC_WRITE_EXTERNAL_STORAGE = 2;
    /**
     * Holds the latest version shown in the dialog, read again in onPermissionsGranted once
     * storage access is given.
     */
    private Version newVersionInfo;

    /**
     * Index i is the tab for page i: home 0, product 1, mine 2.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows it.
     */
    private long firstTimeOfExit = 0L;
    private boolean isVIP = false;
    /**
     * Holds the delayed start-up checks so onDestroy can remove them.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // LoginActivity stores the token before opening this screen, so an empty token means there
        // is no session. Returning here skips all of the setup below.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Paired with the unregister in onDestroy. The @Subscribe methods below run on the main
        // thread.
        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        checkBoxes.add(binding.chbTabHome);
        checkBoxes.add(binding.chbTabProduct);
        checkBoxes.add(binding.chbTabMine);

        binding.vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes land here too, so the tab bar follows the page. Because position indexes
                // checkBoxes, pages must line up with the three tabs.
                clearCheckState();
                checkBoxes.get(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Keeps up to four pages on either side attached, which with three tabs keeps every page
        // alive after its first load.
        binding.vpHome.setOffscreenPageLimit(4);

        binding.chbTabHome.setOnClickListener(this::onClick);
        binding.chbTabProduct.setOnClickListener(this::onClick);
        binding.chbTabMine.setOnClickListener(this::onClick);

        viewModel.fragmentsLiveData.observe(this, new Observer<List<LazyLoadingFragment>>() {
            @Override
            public void onChanged(List<LazyLoadingFragment> lazyLoadingFragments) {
                // Each new fragment list gets a new adapter, and the pager goes back to the first
                // page.
                FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return lazyLoadingFragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return lazyLoadingFragments.size();
                    }
                };
                binding.vpHome.setAdapter(adapter);
                binding.vpHome.setCurrentItem(0);
            }
        });

        viewModel.versionLiveData.observe(this, new Observer<Version>() {
            @Override
            public void onChanged(Version version) {
                // A null version means there is no update to offer, so no dialog shows.
                if (version != null) {
                    newVersionInfo = version;
                    if (version != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        // Html.fromHtml strips markup so the description shows as plain text; a
                        // null description becomes an empty message.
                        builder.setTitle("发现新版本").setMessage(Html.fromHtml(version.getDesc() == null ? "" : version.getDesc()).toString()).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // With the permission already held, the download starts now.
                                // Otherwise the request result comes back through
                                // onRequestPermissionsResult to onPermissionsGranted, which reads
                                // newVersionInfo.
                                if (EasyPermissions.hasPermissions(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    new AppUpgradeManager(App.getContext(), version).startDown();
                                } else {
                                    EasyPermissions.requestPermissions(MainActivity.this, "应用更新需要手机存储权限", RC_WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            }
                        });

                        // A forced update gets no "later" button and cannot be dismissed by back
                        // or by outside taps, which leaves only the update button.
                        if (version.isForceUpdate()) {
                            builder.setCancelable(false);
                        } else {
                            builder.setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }

                        builder.create().show();
                    }
                }
            }
        });

        viewModel.loadFragment();

        // The update and VIP checks wait 5 seconds after start, and are cancelled in onDestroy if
        // the activity ends first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.checkUpdate(false);
                viewModel.getVipInfo();
            }
        }, 5000);
    }

    private void clearCheckState() {
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }
    }

    /**
     * A tab tap clears every box, checks the tapped one and moves the pager to the matching page.
     */
    public void onClick(View view) {
        clearCheckState();
        setChecked(view.getId());
        changeViewPagerItem(view.getId());
    }

    private void setChecked(int id) {
        // An id outside the three tabs checks nothing.
        if (id == R.id.chb_tab_home) {
            checkBoxes.get(0).setChecked(true);
        } else if (id == R.id.chb_tab_product) {
            checkBoxes.get(1).setChecked(true);
        } else if (id == R.id.chb_tab_mine) {
            checkBoxes.get(2).setChecked(true);
        }
    }

    private void changeViewPagerItem(int id) {
        if (id == R.id.chb_tab_home) {
            binding.vpHome.setCurrentItem(0);
        } else if (id == R.id.chb_tab_product) {
            binding.vpHome.setCurrentItem(1);
        } else if (id == R.id.chb_tab_mine) {
            binding.vpHome.setCurrentItem(2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2 seconds exits. Presses at 10000 and 11500 ms differ by 1500
            // and exit, while presses at 10000 and 12500 ms only show the hint again.
            if (System.currentTimeMillis() - firstTimeOfExit > 2000) {
                ToastUtil.showShortToast("再按一次退出应用");
                firstTimeOfExit = System.currentTimeMillis();
            } else {
                // Ends every activity on the stack and this one, then sends the task to the
                // background. Any throwable from moveTaskToBack is printed and ignored.
                ActivityStackManager.getInstnce().popAll();
                finish();
                try {
                    moveTaskToBack(true);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
            }
            // Consuming the key keeps the default back handling from also finishing the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(ChangeTabEvent changeTabEvent) {
        clearCheckState();
        if (changeTabEvent.getIndex() == 1) {
            setChecked(R.id.chb_tab_product);
            changeViewPagerItem(R.id.chb_tab_product);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // The download starts only for this request code, and only when a version was kept from
        // the dialog.
        if (requestCode == RC_WRITE_EXTERNAL_STORAGE && newVersionInfo != null) {
            ToastUtil.showShortToast("下载更新中");
            new AppUpgradeManager(App.getContext(), newVersionInfo).startDown();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // The same toast shows in both cases, and the download does not start.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,
                Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            ToastUtil.showShortToast("权限被拒绝，停止下载");
        } else {
            ToastUtil.showShortToast("权限被拒绝，停止下载");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) clears every pending runnable on this handler.
        // Unregistering stops events from reaching a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected StatusBarStyle getStatusBarStyle() {
        return StatusBarStyle.LIGHT;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeEvent(UpgradeEvent event) {
        // Runs an update check as soon as the event arrives, instead of waiting for the start-up
        // delay.
        viewModel.checkUpdate(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenExpiredEvent(TokenInvalidEvent event) {
        // A login screen is already open or being opened, so repeated expiry events do nothing.
        if (App.isLoginShowed()) {
            return;
        }
        // Raised now rather than when the login screen is created, so that replies coming back
        // before then open no second one.
        App.setLoginShowed(true);
        ToastUtil.showLongToast("登录失效，请重新登录");
        finish();
        ActivityStackManager.getInstnce().popAll();
        // Starts login with the application context after every activity is popped. show adds
        // FLAG_ACTIVITY_NEW_TASK, which a non-activity context needs.
        LoginActivity.show(App.getContext(), false, true);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
