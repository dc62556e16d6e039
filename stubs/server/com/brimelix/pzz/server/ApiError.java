package com.brimelix.pzz.server;

/**
 * A request the backend replacement refuses: code goes into resultCode (or FileResponseData.code),
 * the message is shown to the user.
 */
final class ApiError extends RuntimeException {

    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    static ApiError bad(String message) {
        return new ApiError(400, message);
    }
}
