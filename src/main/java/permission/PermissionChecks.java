package permission;

import android.content.Context;
import android.os.Process;

public final class PermissionChecks {
    private PermissionChecks() {
    }

    /** 0 when this process holds the permission, else -1, as the platform answers. */
    public static int checkSelfPermission(Context context, String permission) {
        // Checks this process's own pid and uid, not a caller's.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
