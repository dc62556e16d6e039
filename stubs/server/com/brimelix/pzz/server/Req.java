package com.brimelix.pzz.server;

import java.util.Map;

/**
 * One call to an endpoint: its parameters (query string and form body merged), the raw body and
 * its Content-Type (for multipart uploads), the caller named by the userId header, and the Host
 * it came in on, from which absolute URLs are built.
 */
final class Req {

    final Map<String, String> params;
    final byte[] body;
    final String contentType;
    private final String userId;
    private final String host;
    private final Store store;

    Req(Map<String, String> params, byte[] body, String contentType, String userId, String host, Store store) {
        this.params = params;
        this.body = body;
        this.contentType = contentType;
        this.userId = userId;
        this.host = host;
        this.store = store;
    }

    /** The raw value, null when the field was not sent. */
    String get(String name) {
        return params.get(name);
    }

    /** The trimmed value, "" when not sent. */
    String text(String name) {
        return Store.text(params.get(name));
    }

    int integer(String name, int dflt) {
        String v = text(name);
        return v.isEmpty() ? dflt : Store.integer(v, name + "格式错误");
    }

    /** The caller, or null when the request names no known user. */
    Store.User caller() {
        return userId == null ? null : store.user(userId);
    }

    /** The caller, for endpoints that need one. */
    Store.User user() {
        Store.User u = caller();
        if (u == null) {
            throw new ApiError(401, "请先登录");
        }
        return u;
    }

    /** An absolute URL on this server for a stored path; "" stays "", absolute URLs stay. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return "http://" + host + "/" + path;
    }
}
