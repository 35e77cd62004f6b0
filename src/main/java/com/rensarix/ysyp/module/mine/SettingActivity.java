/*
 * Settings screen offering back, logout and an update check, and showing the current version name.
 * The update check goes through SettingViewModel, and its versionLiveData result shows either a
 * latest-version toast or an upgrade dialog. The download needs write-external-storage permission,
 * which is requested through EasyPermissions. The EasyPermissions callbacks restart the download
 * using the version kept in newVersionInfo.
 */
package com.rensarix.ysyp.module.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.data.bean.Version;
import com.rensarix.ysyp.common.event.TokenInvalidEvent;
import com.rensarix.ysyp.databinding.ActivitySettingBinding;
import com.rensarix.ysyp.module.App;
import com.rensarix.ysyp.module.BaseActivity;
import com.rensarix.ysyp.util.AppConfigManager;
import com.rensarix.ysyp.util.AppUpgradeManager;
import com.rensarix.ysyp.util.ToastUtil;
import com.rensarix.ysyp.util.widget.iOSAlertDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private ActivitySettingBinding binding;
    private SettingViewModel settingViewModel;

    /**
     * Holds the last offered version so onPermissionsGranted, which runs later and outside the
     * dialog, can still start its download.
     */
    private Version newVersionInfo;

    /**
     * Request code that ties the storage permission request to onPermissionsGranted; other codes
     * are ignored there.
     */
    private final int RC_WRITE_EXTERNAL_STORAGE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);

        binding.ivBack.setOnClickListener(view -> finish());

        binding.btnLogout.setOnClickListener(view ->
                new iOSAlertDialog.Builder(SettingActivity.this)
                        .setMessage("确定注销吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Stored user data is cleared before TokenInvalidEvent is posted
                                // on the default EventBus, so subscribers that handle the event
                                // already see the logged-out state.
                                UserManager.getInstance().clear();
                                EventBus.getDefault().post(new TokenInvalidEvent());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create().show()
                );

        binding.layoutCheckUpdate.setOnClickListener(view -> {
            settingViewModel.checkUpdate();
        });

        // Shows the version name with a v prefix, e.g. 1.2.0 becomes v1.2.0.
        binding.tvCurrentVersion.setText("v" + AppConfigManager.getInstance().getVersionName());

        // Observed with the activity as lifecycle owner, so results that arrive after the screen
        // is destroyed are not delivered. A null value means there is no newer version; a failed
        // request is reported by SettingViewModel itself.
        settingViewModel.versionLiveData.observe(this, version -> {
            if (version == null) {
                ToastUtil.showShortToast("已是最新版本");
            } else {
                newVersionInfo = version;

                if (version != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                    builder.setTitle("发现新版本")
                            .setMessage(Html.fromHtml(version.getDesc() == null ? "" : version.getDesc()).toString())
                            .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // If the permission is already held, the download starts at
                                    // once. Otherwise the request result arrives in
                                    // onRequestPermissionsResult, and the download restarts from
                                    // onPermissionsGranted.
                                    if (EasyPermissions.hasPermissions(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        new AppUpgradeManager(App.getContext(), version).startDown();
                                    } else {
                                        // Do not have permissions, request them now
                                        EasyPermissions.requestPermissions(SettingActivity.this, "应用更新需要手机存储权限", RC_WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    }
                                }
                            });

                    // Optional updates get a Later button. A forced update has no dismiss button
                    // and cannot be cancelled with back or an outside tap.
                    if (!version.isForceUpdate()) {
                        builder.setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        builder.setCancelable(false);
                    }

                    builder.create().show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions turns the system result into the onPermissionsGranted and
        // onPermissionsDenied calls below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_WRITE_EXTERNAL_STORAGE) {
            // newVersionInfo is set before the dialog appears, so it is null only when this
            // activity instance has offered no version.
            if (newVersionInfo != null) {
                ToastUtil.showShortToast("下载更新中");
                new AppUpgradeManager(App.getContext(), newVersionInfo).startDown();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Both branches show the same stop-download toast, so a permanent denial and a one-time
        // denial end the same way, with nothing downloaded.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            ToastUtil.showShortToast("权限被拒绝，停止下载");
        } else {
            ToastUtil.showShortToast("权限被拒绝，停止下载");
        }
    }
}
