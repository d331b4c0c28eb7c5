/*
 * Checks and requests broad storage access by API level. From R on, it is the all-files manager
 * right, granted in a settings screen opened for this package; below R, it is the runtime read and
 * write storage permissions. Both requests carry REQUEST_STORAGE, and a showHintPop confirmation
 * comes first. oncePermission guards this with an MMKV flag so the prompt appears only on first
 * start.
 */
package com.syrolor.goodzip.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.syrolor.goodzip.app.User

/**
 * Request code of the storage access request; BaseActivity posts "first_auth" when it comes back
 * granted.
 */
const val REQUEST_STORAGE = 0x5A1

/**
 * From API level R, the write permission no longer gives broad access, so the all-files manager
 * check replaces it.
 */
fun Context.hasStorageAccess(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
    else ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED

/**
 * Runs callback when the app may manage the files of external storage. Otherwise, if isRequest,
 * explains why and sends the user to grant it.
 */
fun Activity.isHasManageExternalStorage(isRequest: Boolean = true, callback: () -> Unit) {
    if (hasStorageAccess()) {
        callback()
    } else if (isRequest) {
        showHintPop("压缩、解压和管理文件需要访问文件的权限，是否前往开启？") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                // callback is not called after the grant; the outcome only comes back to the
                // activity under REQUEST_STORAGE.
                startActivityForResult(intent, REQUEST_STORAGE)
            } else {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(this, permissions, REQUEST_STORAGE)
            }
        }
    }
}

fun Fragment.isHasManageExternalStorage(isRequest: Boolean = true, callback: () -> Unit) =
    requireActivity().isHasManageExternalStorage(isRequest, callback)

/**
 * Asks for storage access once, on the first start of the app.
 */
fun Activity.oncePermission(callback: () -> Unit) {
    // The flag is dropped before asking, so this function never repeats a refused or ignored
    // prompt. A missing key counts as first start.
    if (!openMmkv().getBoolean(User.IS_FIRST_AUTH, true)) return
    openMmkv().putBoolean(User.IS_FIRST_AUTH, false)
    isHasManageExternalStorage(true, callback)
}
