package com.dalvaria.funny.face.changer.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class StoragePermissionHelper
        extends Activity
{
    // Returns true when both storage permissions are granted, otherwise asks for them
    public static boolean checkStoragePermission(Context context)
    {
        // Both permissions must be granted before true is returned.
        if ((ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        ActivityCompat.requestPermissions((Activity) context, permissions, 100);
        return false;
    }
}
