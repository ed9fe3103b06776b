package unnamed;

/**
 * A request for permissions that a screen asks its fragment to show: the permission types, the
 * request code, the message of the explanation or error dialog, and who gets the result.
 */
public final class PermissionRequest {
    public int requestCode;
    public PermissionType[] permissions;
    public String message;
    public PermissionResultHandler handler;
    public IntArrayVisitor callback;
}
