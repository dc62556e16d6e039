package com.brimelix.pzz.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a multipart/form-data body into its parts. A part's body is kept as raw bytes whatever
 * its own Content-Type says (the app labels its image part "multipart/form-data").
 */
final class Multipart {

    static final class Part {
        String name;
        String filename;
        byte[] body;

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    static List<Part> parse(byte[] body, String contentType) {
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!m.find()) {
            throw ApiError.bad("请使用multipart/form-data上传");
        }
        String boundary = m.group(1) != null ? m.group(1) : m.group(2);
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            throw ApiError.bad("上传内容格式错误");
        }
        pos += first.length;
        // after each delimiter: "--" ends the body, otherwise CRLF, headers, blank line, content
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headersStart = pos + 2;
            int headersStop = indexOf(body, headerEnd, headersStart);
            int end = headersStop < 0 ? -1 : indexOf(body, next, headersStop + 4);
            if (end < 0) {
                throw ApiError.bad("上传内容格式错误");
            }
            Part part = new Part();
            String headers = new String(body, headersStart, headersStop - headersStart, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line.substring(line.indexOf(':') + 1));
                    part.name = n.find() ? n.group(1) : null;
                    Matcher f = FILENAME.matcher(line);
                    part.filename = f.find() ? f.group(1) : null;
                }
            }
            part.body = Arrays.copyOfRange(body, headersStop + 4, end);
            parts.add(part);
            pos = end + next.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
