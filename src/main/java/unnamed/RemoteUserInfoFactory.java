/*
 * Builds a MediaSessionManager.RemoteUserInfo from a package name, process id and user id by
 * calling its constructor directly.
 */
package unnamed;

import android.media.session.MediaSessionManager;

/**
 * 创建 RemoteUserInfo 对象
 */
public final class RemoteUserInfoFactory {

    public static MediaSessionManager.RemoteUserInfo create(
            String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

}
