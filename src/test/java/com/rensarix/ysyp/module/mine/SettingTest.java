/*
 * Tests the settings screen: the version label, the update check against a server whose latest
 * version each test sets, the download through DownloadManager and the install intent after it,
 * the storage permission of a forced update, and logging out. launchWithLatestVersion starts the
 * server, signs in and opens the screen, and checkUpdate presses the check row and waits for the
 * dialog. completeDownload does DownloadManager's part: it writes the file, sets signatures, marks
 * the request successful and sends the completion broadcast with the id the app stored in MMKV.
 */
package com.rensarix.ysyp.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.module.login.LoginActivity;
import com.rensarix.ysyp.module.main.MainActivity;
import com.rensarix.ysyp.util.AppUpgradeManager;
import com.rensarix.ysyp.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** Settings: version, update check, download and install, and log out. */
public class SettingTest extends AppTestCase {

    /**
     * The one permission a download asks for, used both to grant it and as the permissions array
     * of a hand-made result.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The application, where Robolectric records system services, started activities and granted
     * permissions for the assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingActivity setting;

    /**
     * code is the server's latest version code, and forceUpdate decides whether the dialog can be
     * put off.
     */
    private void launchWithLatestVersion(int code, boolean forceUpdate) throws Exception {
        JsonObject data = data();
        data.getAsJsonObject("latestVersion").addProperty("code", code);
        data.getAsJsonObject("latestVersion").addProperty("forceUpdate", forceUpdate);
        startServer(data.toString());
        signIn();
        setting = launch(SettingActivity.class);
    }

    private AlertDialog checkUpdate() {
        setting.findViewById(R.id.layout_check_update).performClick();
        // The check answers asynchronously, so the dialog is polled for.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The request of the download the app started, or null. */
    private DownloadManager.Request download() {
        // The id comes from the same MMKV key the app writes when it queues the download; with
        // nothing queued the default 0 is looked up, and the tests then expect null.
        DownloadManager downloadManager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        return shadowOf(downloadManager).getRequest(MMKVUtil.getLong(AppConstant.SP_KEY.DOWNLOAD_TASK_ID, 0));
    }

    /** DownloadManager reports the download complete, with the file holding apk, signed as this app or not. */
    private void completeDownload(byte[] apk, boolean signedAsThisApp) throws Exception {
        // The file sits in the public Download folder as temp.apk, which the install URI checked
        // below ends with.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "temp.apk");
        // The folder is created if missing so that Files.write can succeed.
        file.getParentFile().mkdirs();
        // on a phone the public Download folder lies in external storage, which Robolectric keeps apart
        ShadowEnvironment.setExternalStorageDirectory(file.getParentFile().getParentFile().toPath());
        // FileProvider keeps the roots it read first, which lie in an earlier test's folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the static cache makes the next content URI be built from the folder set just
        // above.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Files.write(file.toPath(), apk);
        // When signedAsThisApp is set, the installed package and the archive get the same
        // signature and the archive gets version 5, so the app can accept the file as a newer
        // build; otherwise the archive has no package info and the install is refused.
        if (signedAsThisApp) {
            Signature[] signatures = {new Signature("0a0b0c")};
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
            PackageInfo archive = new PackageInfo();
            archive.packageName = app.getPackageName();
            archive.signatures = signatures;
            archive.versionCode = 5;
            shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), archive);
        }
        // The status is set before the broadcast, so the receiver sees a successful download.
        shadowOf(download()).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, MMKVUtil.getLong(AppConstant.SP_KEY.DOWNLOAD_TASK_ID, 0)));
        // Idling delivers the broadcast and runs either the install or the refusal before the
        // caller asserts.
        idle();
    }

    @Test
    public void versionAndAlreadyLatest() throws Exception {
        // A latest code of 4, with the screen showing v1.0.4, means no update: a toast and no
        // dialog.
        launchWithLatestVersion(4, false);
        assertEquals("v1.0.4", ((TextView) setting.findViewById(R.id.tv_current_version)).getText().toString());
        setting.findViewById(R.id.layout_check_update).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        launchWithLatestVersion(5, false);
        // Granting storage before the click lets the download start at once, without a permission
        // prompt.
        shadowOf(app).grantPermissions(STORAGE);
        AlertDialog dialog = checkUpdate();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().trim());
        assertEquals("稍后", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The URL is built from the server host and version 1.0.5, and the title carries the same
        // version.
        assertEquals(AppConstant.Host.getServer() + "/download/ysyp-1.0.5.apk", shadowOf(download()).getUri().toString());
        assertEquals("下载最新版本:1.0.5", shadowOf(download()).getTitle().toString());

        completeDownload(new byte[]{1, 2, 3}, true);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install goes through the app's FileProvider authority and the download path, so the
        // installer gets a content URI.
        assertEquals("content://com.rensarix.ysyp.updateFileProvider/download/temp.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void installRunsAgainOnTheSameManager() throws Exception {
        launchWithLatestVersion(5, false);
        // The manager is built straight from the update reply, with no dialog, so one instance can
        // be used twice.
        AppUpgradeManager manager = new AppUpgradeManager(app,
                RetrofitService.getInterface().update(AppConstant.URL.UPDATE).execute().body().data);
        manager.startDown();
        completeDownload(new byte[]{1, 2, 3}, true);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // the installer was closed, and the update is asked for again
        manager.startDown();
        // The second startDown must start the installer again without another completion
        // broadcast.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void damagedDownloadIsNotInstalled() throws Exception {
        launchWithLatestVersion(5, false);
        shadowOf(app).grantPermissions(STORAGE);
        checkUpdate().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Unsigned, the archive has no package info, so the damaged-file toast shows and no
        // activity starts.
        completeDownload(new byte[]{1, 2, 3}, false);
        assertEquals("APP安装文件不存在或已损坏", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void forcedUpdateAsksForStoragePermission() throws Exception {
        launchWithLatestVersion(5, true);
        AlertDialog dialog = checkUpdate();
        // A forced update hides the later button and the dialog cannot be cancelled.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Without the permission, the download button asks for WRITE_EXTERNAL_STORAGE; its request
        // code is kept so the test can answer it by hand.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(setting).getLastRequestedPermission().requestedPermissions[0]);
        int requestCode = shadowOf(setting).getLastRequestedPermission().requestCode;

        // Robolectric does not answer permission requests, so the result is delivered by calling
        // onRequestPermissionsResult directly; a denial stops with a toast and queues nothing.
        setting.onRequestPermissionsResult(requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝，停止下载", ShadowToast.getTextOfLatestToast());
        assertNull(download());

        // The permission is granted in the application as well as in the result, so the result and
        // any later check agree.
        shadowOf(app).grantPermissions(STORAGE);
        setting.onRequestPermissionsResult(requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("下载更新中", ShadowToast.getTextOfLatestToast());
        assertEquals("下载最新版本:1.0.5", shadowOf(download()).getTitle().toString());
    }

    @Test
    public void logOutAfterConfirmation() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        setting = launch(SettingActivity.class);
        // The token is kept to show that cancelling leaves it unchanged.
        String token = UserManager.getInstance().getToken();

        setting.findViewById(R.id.btn_logout).performClick();
        // The log out confirmation is a custom dialog with its own negativeButton and
        // positiveButton ids.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        assertEquals(token, UserManager.getInstance().getToken());
        assertFalse(setting.isFinishing());

        setting.findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idle();
        // Confirming leaves the three stored values as empty strings; a removed key would read as
        // the null default and fail these checks.
        assertEquals("", MMKVUtil.getString(AppConstant.SP_KEY.USER_TOKEN, null));
        assertEquals("", MMKVUtil.getString(AppConstant.SP_KEY.USER_MOBILE, null));
        assertEquals("", MMKVUtil.getString(AppConstant.SP_KEY.USER_VIP_EXPIRE_DATE, null));
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Both open screens finish and one login screen starts, after the same toast as an expired
        // token.
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
