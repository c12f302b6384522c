package backend;

/** A business error: answered as {"code":code,"msg":msg,"data":null}. */
public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** The error the app handles for a missing or stale token. */
    public static ApiError tokenExpired() {
        return new ApiError(401, "登录已过期，请重新登录");
    }
}
