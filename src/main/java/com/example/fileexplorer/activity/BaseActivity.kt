/*
 * Runs a screen's storage-dependent loading. After creation, onStorageChanged runs at once if
 * storage permission is held; otherwise access is requested. It runs again when a
 * runtime-permission result or the all-files request grants access. onStorageChanged calls the
 * view-pager, files and media hooks in that order, and all three are empty here for subclasses to
 * override.
 */
package com.example.fileexplorer.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.StoragePermissions
import permissions.PermissionHelper

/**
 * Base of the file manager's screens: once storage access is granted it calls the screen's load
 * hooks through onStorageChanged.
 */
open class BaseActivity : AppCompatActivity() {
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (StoragePermissions.hasStoragePermission(this)) onStorageChanged()
        else PermissionHelper.requestStorageAccess(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array counts as not granted, so the hooks run only when at least one
        // permission came back and every one was granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) onStorageChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the all-files request code is handled, and access is checked again rather than
        // judged from resultCode.
        if (requestCode == PermissionHelper.ALL_FILES_REQUEST && StoragePermissions.hasStoragePermission(this)) onStorageChanged()
    }

    open fun setupViewPager() {}
    open fun loadFiles() {}
    open fun loadMedia() {}

    open fun onStorageChanged() {
        setupViewPager()
        loadFiles()
        loadMedia()
    }
}
