package com.brimelix.pzz.server;

import com.brimelix.pzz.models.CityModel;
import com.brimelix.pzz.models.MeasureAreaListModel;
import com.brimelix.pzz.models.PriceAreaListModel;
import com.brimelix.pzz.models.UpdateModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend's data, all in memory: the reference data and seeds read from data.json, and
 * whatever users post (users, SMS codes, shops, requirements, collections, feedback, uploads).
 * Image and page fields hold paths relative to the server root ("img/shop1.png"); replies turn
 * them into absolute URLs.
 */
final class Store {

    // ---- reference data, shaped as in data.json

    static final class Area {
        String code;
        String name;
        double lat;
        double lng;
    }

    static final class BusinessArea {
        String id;
        String name;
        String areaId;
    }

    /** A display label, shop type, sale type or facility. */
    static final class Label {
        String labId;
        String labName;
        String labType;
        String labOrder;
        String labImgAbledPath;
        String labImgDisabledPath;
    }

    static final class Industry {
        String industryId;
        String industryName;
    }

    static final class Advert {
        String advId;
        String advImgPath;
        String advLink;
        String advTitle;
    }

    static final class Splash {
        int closeTime;
        String advLink;
    }

    static final class Data {
        List<CityModel> cities;
        List<Area> areas;
        List<BusinessArea> businessAreas;
        List<MeasureAreaListModel> measureRanges;
        List<PriceAreaListModel> priceRanges;
        List<Label> labels;
        List<Label> shopTypes;
        List<Label> saleTypes;
        List<Industry> industries;
        List<Label> facilities;
        Splash splash;
        List<Advert> advPlates;
        List<Advert> homeBanners;
        List<Advert> requirementBanners;
        UpdateModel latestVersion;
        String newUserHeadImg;
        List<User> users;
        List<Shop> shops;
        List<Map<String, String>> requirements;
    }

    // ---- what users own and post

    static final class User {
        String userId;
        String phoneNum;
        String userHeadImg;
    }

    static final class SmsCode {
        final String code;
        final LocalDateTime sentAt;

        SmsCode(String code, LocalDateTime sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** A shop listing; seeds come from data.json with the same field names. */
    static final class Shop {
        String shopId;
        String shopNo;
        String owner;
        String saleType;          // "0" 转让/出租, "1" 出售
        String state;             // "1" public, "0" 审核中
        String auditingState;     // "1" shows the badge on list cards
        int daysAgo;              // seeds only: age when the server starts
        transient LocalDateTime createdAt;
        String title;
        String rent;              // number; 月租金 in 元/月, 年租金 in 万元/年; "0" = 面议
        String rentType;          // "月租金" or "年租金"
        String price;             // sale price in 万元 (sale type 1); "0" = 面议
        String measure;           // ㎡
        String address;
        String location;          // "lat,lng"
        String intro;
        String areaId;
        String businessAreaId;
        String shopTypeId;
        String industryId;
        String ownerPhone;
        String[] images = {"", "", ""};   // left, front, right
        List<String> labelIds = new ArrayList<>();
        List<String> facilityIds = new ArrayList<>();
        Map<String, String> details = new HashMap<>();

        double measureValue() {
            Double d = number(measure);
            return d == null ? 0 : d;
        }

        /** The rent in 元/月, whatever unit it was given in. */
        double monthlyRent() {
            Double d = number(rent);
            double r = d == null ? 0 : d;
            return "年租金".equals(rentType) ? r * 10000 / 12 : r;
        }

        double lat() {
            return Double.parseDouble(location.split(",")[0]);
        }

        double lng() {
            return Double.parseDouble(location.split(",")[1]);
        }
    }

    static final class Requirement {
        String reqId;
        String reqNo;
        String owner;
        String reqType;           // "2" 求租, "3" 求购
        String rentType;          // "1" 月租金 (元/月), "0" 年租金 (万元/年); 求购: budget in 万元
        int rentStart;
        int rentEnd;
        int measureStart;
        Integer measureEnd;       // null for 求购 (a lower bound only)
        String areaId;
        String industry;          // industry id (求租) or free text (求购)
        String contactName;
        String contactPhone;
        String introduce;
        String lift;
        String certificates;
        String transferfee;
        String floor;
        String intentionShop;
        List<String> facilityIds = new ArrayList<>();
        String title;
        LocalDateTime createdAt;

        boolean measureContains(double m) {
            return m >= measureStart && (measureEnd == null || m <= measureEnd);
        }
    }

    static final class Feedback {
        String userId;
        String content;
        LocalDateTime createdAt;
    }

    static final class Upload {
        String fileId;
        String path;              // "upload/<folder>/<fileId>.<ext>"
        byte[] bytes;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    final Data data;
    final List<User> users = new ArrayList<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final List<Shop> shops = new ArrayList<>();
    final List<Requirement> requirements = new ArrayList<>();
    /** userId → collected shop ids, in the order collected. */
    final Map<String, LinkedHashSet<String>> collections = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    private int userSeq;
    private int shopSeq;
    private int reqSeq;
    private int fileSeq;

    Store(Gson gson) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("data.json not readable", e);
        }
        LocalDateTime now = LocalDateTime.now();
        for (User u : data.users) {
            users.add(u);
            userSeq = Math.max(userSeq, Integer.parseInt(u.userId.substring(1)));
        }
        for (Shop s : data.shops) {
            s.createdAt = now.minusDays(s.daysAgo);
            shopSeq = Math.max(shopSeq, Integer.parseInt(s.shopId.substring(1)));
            s.shopNo = shopNo(s);
            shops.add(s);
        }
        for (Map<String, String> f : data.requirements) {
            addRequirement(f, f.get("owner"), now.minusDays(Integer.parseInt(f.get("daysAgo"))));
        }
    }

    // ---- users

    User user(String userId) {
        for (User u : users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phoneNum.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User addUser(String phone) {
        User u = new User();
        u.userId = "u" + (++userSeq);
        u.phoneNum = phone;
        u.userHeadImg = data.newUserHeadImg;
        users.add(u);
        return u;
    }

    // ---- shops

    Shop shop(String shopId) {
        for (Shop s : shops) {
            if (s.shopId.equals(shopId)) {
                return s;
            }
        }
        return null;
    }

    /** Public shops (state "1"), newest first. */
    List<Shop> publicShops() {
        List<Shop> list = new ArrayList<>();
        for (Shop s : newestFirst(shops)) {
            if ("1".equals(s.state)) {
                list.add(s);
            }
        }
        return list;
    }

    List<Shop> shopsOf(String userId) {
        List<Shop> list = new ArrayList<>();
        for (Shop s : newestFirst(shops)) {
            if (userId.equals(s.owner)) {
                list.add(s);
            }
        }
        return list;
    }

    Shop addShop(Shop s) {
        s.shopId = "s" + (++shopSeq);
        s.shopNo = shopNo(s);
        shops.add(s);
        return s;
    }

    void removeShop(Shop s) {
        shops.remove(s);
        for (Set<String> ids : collections.values()) {
            ids.remove(s.shopId);
        }
    }

    private static String shopNo(Shop s) {
        int n = Integer.parseInt(s.shopId.substring(1));
        return "SP" + s.createdAt.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", n);
    }

    private static List<Shop> newestFirst(List<Shop> list) {
        List<Shop> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing((Shop s) -> s.createdAt).reversed());
        return sorted;
    }

    // ---- requirements

    Requirement requirement(String reqId) {
        for (Requirement q : requirements) {
            if (q.reqId.equals(reqId)) {
                return q;
            }
        }
        return null;
    }

    /** Requirements matching the filter, newest first. */
    List<Requirement> requirements(Predicate<Requirement> filter) {
        List<Requirement> list = new ArrayList<>();
        for (Requirement q : requirements) {
            if (filter.test(q)) {
                list.add(q);
            }
        }
        list.sort(Comparator.comparing((Requirement q) -> q.createdAt).reversed());
        return list;
    }

    /**
     * Stores a requirement from the fields of release/addFindShop (both of the app's variants,
     * told apart by reqType); seeds use the same fields.
     */
    Requirement addRequirement(Map<String, String> f, String owner, LocalDateTime at) {
        Requirement q = new Requirement();
        q.reqType = text(f.get("reqType"));
        if (!"2".equals(q.reqType) && !"3".equals(q.reqType)) {
            throw ApiError.bad("需求类型错误");
        }
        Area area = area(text(f.get("reqAddressArea")));
        if (area == null) {
            throw ApiError.bad("请选择期望区域");
        }
        q.areaId = area.code;
        q.rentStart = integer(f.get("reqRentStart"), "请输入租金或预算");
        q.measureStart = integer(f.get("reqMeasureAreaStart"), "请输入面积需求");
        if ("2".equals(q.reqType)) {
            q.rentType = "0".equals(f.get("reqRentType")) ? "0" : "1";
            q.rentEnd = integer(f.get("reqRentEnd"), "请输入最大租金");
            q.measureEnd = integer(f.get("reqMeasureAreaEnd"), "请输入最大面积需求");
            if (q.rentStart > q.rentEnd) {
                throw ApiError.bad("最小租金不能大于最大租金");
            }
            if (q.measureStart > q.measureEnd) {
                throw ApiError.bad("最小面积不能大于最大面积");
            }
            q.title = "求租" + area.name + q.measureStart + "-" + q.measureEnd + "㎡";
        } else {
            q.title = "求购" + area.name + "商铺";
        }
        q.industry = text(f.get("reqRunBusiness"));
        q.contactName = text(f.get("reqContactName"));
        q.contactPhone = text(f.get("reqContactPhone"));
        q.introduce = text(f.get("reqIntroduce"));
        q.lift = text(f.get("reqRentLift"));
        q.certificates = text(f.get("reqIscertificates"));
        q.transferfee = text(f.get("reqIstransferfee"));
        q.floor = text(f.get("reqIntentionFloor"));
        q.intentionShop = text(f.get("reqIntentionShop"));
        q.facilityIds = facilityIds(f.get("reqInstallationIds"));
        q.owner = owner;
        q.createdAt = at;
        q.reqId = "r" + (++reqSeq);
        q.reqNo = "XQ" + at.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", reqSeq);
        requirements.add(q);
        return q;
    }

    // ---- uploads

    Upload addUpload(String folder, String ext, byte[] bytes) {
        Upload u = new Upload();
        u.fileId = "f" + (++fileSeq);
        u.path = "upload/" + folder + "/" + u.fileId + "." + ext;
        u.bytes = bytes;
        uploads.put(u.fileId, u);
        return u;
    }

    Upload uploadAt(String path) {
        for (Upload u : uploads.values()) {
            if (u.path.equals(path)) {
                return u;
            }
        }
        return null;
    }

    // ---- reference look-ups

    Area area(String code) {
        for (Area a : data.areas) {
            if (a.code.equals(code)) {
                return a;
            }
        }
        return null;
    }

    String areaName(String code) {
        Area a = area(code);
        return a == null ? "" : a.name;
    }

    /** The area whose name the address mentions, else the one whose centre is nearest. */
    Area areaFor(String address, double lat, double lng) {
        Area nearest = null;
        for (Area a : data.areas) {
            if (address.contains(a.name)) {
                return a;
            }
            if (nearest == null || distance(lat, lng, a.lat, a.lng) < distance(lat, lng, nearest.lat, nearest.lng)) {
                nearest = a;
            }
        }
        return nearest;
    }

    String businessAreaName(String id) {
        for (BusinessArea b : data.businessAreas) {
            if (b.id.equals(id)) {
                return b.name;
            }
        }
        return "";
    }

    String industryName(String id) {
        for (Industry i : data.industries) {
            if (i.industryId.equals(id)) {
                return i.industryName;
            }
        }
        return "";
    }

    static String labelName(List<Label> labels, String labId) {
        for (Label l : labels) {
            if (l.labId.equals(labId)) {
                return l.labName;
            }
        }
        return "";
    }

    /** The known facility ids in a comma-separated list ("9,12"), in the data's order. */
    List<String> facilityIds(String csv) {
        List<String> given = Arrays.asList(text(csv).split("\\s*,\\s*"));
        List<String> ids = new ArrayList<>();
        for (Label l : data.facilities) {
            if (given.contains(l.labId)) {
                ids.add(l.labId);
            }
        }
        return ids;
    }

    // ---- small helpers

    static String text(String s) {
        return s == null ? "" : s.trim();
    }

    /** The first number in the text ("80㎡" → 80), or null. */
    static Double number(String s) {
        Matcher m = NUMBER.matcher(text(s));
        return m.find() ? Double.valueOf(m.group()) : null;
    }

    static int integer(String s, String message) {
        try {
            return Integer.parseInt(text(s));
        } catch (NumberFormatException e) {
            throw ApiError.bad(message);
        }
    }

    /** "80.0" → "80", "80.5" stays. */
    static String plain(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** "lat,lng" → {lat, lng}, or null when it is not two numbers. */
    static double[] latLng(String s) {
        String[] p = text(s).split("\\s*,\\s*");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
