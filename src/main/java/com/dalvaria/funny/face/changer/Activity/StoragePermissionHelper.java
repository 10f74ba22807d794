package com.dalvaria.funny.face.changer.Activity;

import android.app.Activity;
import android.content.Context;

public class StoragePermissionHelper
        extends Activity
{
    // Returns true when both storage permissions are granted, otherwise asks for them
    public static boolean checkStoragePermission(Context context)
    {
        // A result of 0 is taken as granted; both permissions must pass before true is returned.
        if ((androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) && (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
            return true;
        }
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        androidx.core.app.ActivityCompat.requestPermissions((Activity) context, permissions, 100);
        return false;
    }
}
