/*
 * Checks whether the running app holds a permission, first through the Context permission check
 * and then, for permissions that map to an app op, through AppOpsManager. A single static method
 * does all the work and returns 0, -1 or -2, keeping no state between calls.
 */
package compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class PermissionCheckUtils {

    /**
     * Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
     */
    public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        // The result starts as -1 (denied) and becomes 0 only after the permission check passes
        // and any app-op check allows it.
        int i = -1;
        if (checkPermission != -1) {
            String permissionToOp = AppOpsManager.permissionToOp(permission);
            if (permissionToOp != null) {
                // When the context reports no package name, the first package listed for this uid
                // is used instead; a null or empty list counts as denied.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                int opResult;
                // The uid comparison always holds, so the else branch is taken only when the
                // package came from getPackagesForUid because the context reported none.
                if (android.os.Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName)) {
                    // On Android Q and later the op is checked for the Binder calling uid and,
                    // only if allowed, again for this uid with the op package name; a missing
                    // AppOpsManager yields 1, which counts as not allowed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                        int callingUid = Binder.getCallingUid();
                        opResult = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                        if (opResult == 0) {
                            String opPackageName = context.getOpPackageName();
                            opResult = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(permissionToOp, myUid, opPackageName);
                        }
                    } else {
                        // Before Q the op is noted as a proxy op for the package.
                        opResult = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
                    }
                } else {
                    opResult = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
                }
                // Any op mode other than 0 maps to -2, so callers can tell an app-op denial apart
                // from a permission denial.
                if (opResult != 0) {
                    return -2;
                }
            }
            i = 0;
        }
        return i;
    }
}
