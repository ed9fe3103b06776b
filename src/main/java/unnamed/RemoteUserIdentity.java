package unnamed;

/**
 * Identity of a remote media-session user (the copy of androidx.media's RemoteUserInfoImpl). Its
 * implementations (RemoteUserKey on API 28+, KeyTriple below) define equality by package name, pid
 * and uid; callers use only equals and hashCode.
 */
public interface RemoteUserIdentity {
}
