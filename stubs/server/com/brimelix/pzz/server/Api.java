/*
 * Serves the app's request paths: routes() maps each path to a handler that reads request fields
 * through Req, reads and changes the shared Store, and builds the app's model objects through
 * Views. Handlers other than upload wrap their result with ok() and code 200; for paged lists,
 * totalcount is the size of the whole filtered list, while page() returns only the rows of
 * currentPage. Failures are thrown as ApiError, except in upload, which catches them into its
 * FileResponseData. Sign-in needs sendMessage first: it keeps a six-digit code per phone, and
 * login accepts that code only while it is under 600 seconds old.
 */
package com.brimelix.pzz.server;

import com.brimelix.pzz.common.FileResponseData;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.AdvModel;
import com.brimelix.pzz.models.FeedBackModel;
import com.brimelix.pzz.models.FileModel;
import com.brimelix.pzz.models.FindShopModel;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.models.MainIndexModel;
import com.brimelix.pzz.models.MyCollectModel;
import com.brimelix.pzz.models.MyPublishShopsListModel;
import com.brimelix.pzz.models.RequireBannerModel;
import com.brimelix.pzz.models.RequirementInfoModel;
import com.brimelix.pzz.models.ShopDetailsModel;
import com.brimelix.pzz.models.ShopListMapFindModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.models.ShopsListByFilterModel;
import com.brimelix.pzz.models.ShopsListModel;
import com.brimelix.pzz.models.UpdateModel;
import com.brimelix.pzz.server.Store.Area;
import com.brimelix.pzz.server.Store.Requirement;
import com.brimelix.pzz.server.Store.Shop;
import com.brimelix.pzz.server.Store.User;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The work of each endpoint of the app's RequestService and FileRequestService, on the Store.
 * Replies are the app's own model classes; errors are thrown as ApiError.
 */
final class Api {

    interface Endpoint {
        Object call(Req r);
    }

    private static final String OK = "请求成功";
    /** Radius of the map's single-shop search (range 3), in metres. */
    private static final double NEARBY = 5000;

    private final Store s;
    private final Views v;
    private final Random random = new SecureRandom();

    Api(Store s) {
        this.s = s;
        this.v = new Views(s);
    }

    Map<String, Endpoint> routes() {
        Map<String, Endpoint> m = new HashMap<>();
        m.put("sms/SendMessage", this::sendMessage);
        m.put("user/login", this::login);
        m.put("user/loginOut", this::loginOut);
        m.put("user/getAdv", this::splash);
        m.put("android/androidUpdate", this::update);
        m.put("shop/index", this::index);
        m.put("shop/getShopsSearchParams", this::searchParams);
        m.put("shop/getShopsListByFilter", this::listByFilter);
        m.put("shop/getShopsListWithLocation", this::listWithLocation);
        m.put("shop/getShopsListWithLocationFilter", this::listNearby);
        m.put("shop/getShopsInfo", this::shopInfo);
        m.put("shop/getMyPublishShopsList", this::myShops);
        m.put("shop/saveShop", this::saveShop);
        m.put("shop/updateShop", this::updateShop);
        m.put("shop/delShop", this::delShop);
        m.put("shop/shopCollect", this::collect);
        m.put("shop/getShopInfoAdvList", this::requirementBanners);
        m.put("person/myCollect", this::myCollect);
        m.put("person/myRelease", this::myRelease);
        m.put("person/getFeedbackList", this::feedbackList);
        m.put("person/saveFeedback", this::saveFeedback);
        m.put("release/initFindShop", this::initFindShop);
        m.put("release/addFindShop", this::addFindShop);
        m.put("release/getRentShopList", this::rentShops);
        m.put("release/getSaleShopList", this::saleShops);
        m.put("release/getFindShopList", this::matchingRequirements);
        m.put("release/getReleaseList", this::releaseList);
        m.put("release/getRequirementInfo", this::requirementInfo);
        m.put("release/delRequirement", this::delRequirement);
        m.put("files/upload", this::upload);
        return m;
    }

    // ---- login

    private Object sendMessage(Req r) {
        String phone = r.text("phoneNumber");
        String time = r.text("currentTime");
        if (phone.isEmpty()) {
            throw ApiError.bad("电话号码不能为空");
        }
        LocalDateTime sent;
        try {
            sent = LocalDateTime.parse(time, Store.TIME);
        } catch (DateTimeParseException e) {
            throw ApiError.bad("时间格式错误");
        }
        if (Math.abs(Duration.between(sent, LocalDateTime.now()).getSeconds()) > 600) {
            throw ApiError.bad("请求已过期，请检查手机时间");
        }
        // the app signs the fields as it sends them
        String sentPhone = r.get("phoneNumber");
        String last4 = sentPhone.length() > 4 ? sentPhone.substring(sentPhone.length() - 4) : sentPhone;
        if (!md5(r.get("currentTime") + last4).equals(r.text("secretToken"))) {
            throw ApiError.bad("签名校验失败");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        s.smsCodes.put(phone, new Store.SmsCode(code, LocalDateTime.now()));
        // no SMS can be sent from here: the console stands in for the phone
        System.out.println("[sms] " + phone + " code " + code);
        return ok("验证码已发送", null);
    }

    private Object login(Req r) {
        String phone = r.text("phoneNumber");
        Store.SmsCode code = s.smsCodes.get(phone);
        if (code == null || !code.code.equals(r.text("identifyCode"))) {
            throw ApiError.bad("验证码错误");
        }
        if (Duration.between(code.sentAt, LocalDateTime.now()).getSeconds() > 600) {
            throw ApiError.bad("验证码已过期，请重新获取");
        }
        User u = s.userByPhone(phone);
        if (u == null) {
            u = s.addUser(phone);
        }
        LoginModel m = new LoginModel();
        m.setUserInfo(Views.user(u, r));
        return ok("登录成功", m);
    }

    private Object loginOut(Req r) {
        r.user();
        return ok("退出成功", null);
    }

    // ---- adverts, version

    private Object splash(Req r) {
        AdvModel m = new AdvModel();
        m.setCloseTime(s.data.splash.closeTime);
        m.setAdvLink(r.url(s.data.splash.advLink));
        return ok(OK, m);
    }

    private Object requirementBanners(Req r) {
        RequireBannerModel m = new RequireBannerModel();
        m.setAdvertisesmetList(Views.banners(s.data.requirementBanners, r));
        return ok(OK, m);
    }

    /** Always the latest version; the app compares it with its own. */
    private Object update(Req r) {
        UpdateModel latest = s.data.latestVersion;
        UpdateModel m = new UpdateModel();
        m.setVersionCode(latest.getVersionCode());
        m.setVersionName(latest.getVersionName());
        m.setUpdateUrl(r.url(latest.getUpdateUrl()));
        m.setUpdateContent(latest.getUpdateContent());
        return ok(OK, m);
    }

    // ---- shops: index, search, map, details

    private Object index(Req r) {
        List<Shop> shops = s.publicShops();
        int today = 0;
        for (Shop sh : shops) {
            if (sh.createdAt.toLocalDate().equals(LocalDate.now())) {
                today++;
            }
        }
        MainIndexModel m = new MainIndexModel();
        m.setShopsCountToday(String.valueOf(today));
        m.setShopsCountTotal(String.valueOf(shops.size()));
        m.setSearchShopsPeopleCount(String.valueOf(s.requirements.size()));
        m.setCityList(s.data.cities);
        m.setAdvPlateList(v.plates(r));
        m.setAdvertisesmetList(Views.banners(s.data.homeBanners, r));
        m.setAreaList(v.areas());
        m.setMeasureAreaList(s.data.measureRanges);
        m.setPriceAreaList(s.data.priceRanges);
        m.setLabelList(Views.labels(s.data.labels, r));
        m.setShopList(v.cards(shops.subList(0, Math.min(10, shops.size())), r));
        return ok(OK, m);
    }

    private Object searchParams(Req r) {
        return ok(OK, v.searchParams(r));
    }

    private Object listByFilter(Req r) {
        String text = r.text("searchParam");
        String areaId = r.text("areaId");
        double[] measure = range(r.text("measureArea"));
        double[] price = range(r.text("priceArea"));
        String shopType = r.text("shopType");
        String saleType = r.text("shopSaleType");
        String industry = r.text("shopRunIndustry");
        String label = r.text("shopLabelId");
        String business = r.text("businessArea");
        String type = r.text("type");
        List<Shop> found = new ArrayList<>();
        for (Shop sh : s.publicShops()) {
            if ((text.isEmpty() || sh.title.contains(text) || sh.address.contains(text) || sh.intro.contains(text))
                    && (areaId.isEmpty() || areaId.equals(sh.areaId))
                    && (measure == null || in(sh.measureValue(), measure))
                    && (price == null || in(sh.monthlyRent(), price))
                    && (shopType.isEmpty() || shopType.equals(sh.shopTypeId))
                    && (saleType.isEmpty() || saleType.equals(sh.saleType))
                    && (industry.isEmpty() || industry.equals(s.industryName(sh.industryId)))
                    && (label.isEmpty() || sh.labelIds.contains(label))
                    && (business.isEmpty() || business.equals(sh.businessAreaId)
                        || business.equals(s.businessAreaName(sh.businessAreaId)))
                    && (!("0".equals(type) || "1".equals(type)) || type.equals(sh.saleType))) {
                found.add(sh);
            }
        }
        return ok(OK, shopsList(v.cards(page(found, r), r)), found.size());
    }

    private Object listWithLocation(Req r) {
        List<ShopListMapFindModel> list = new ArrayList<>();
        for (Shop sh : s.publicShops()) {
            list.add(v.mapCard(sh, r));
        }
        ShopsListModel m = new ShopsListModel();
        m.setShopsList(list);
        return ok(OK, m, list.size());
    }

    /** range 1: one entry per area that has shops (count, area centre); range 3: the shops nearby. */
    private Object listNearby(Req r) {
        int range = r.integer("range", 0);
        List<ShopListMapFindModel> list = new ArrayList<>();
        List<Shop> shops = s.publicShops();
        if (range == 1) {
            for (Area a : s.data.areas) {
                int count = 0;
                for (Shop sh : shops) {
                    if (a.code.equals(sh.areaId)) {
                        count++;
                    }
                }
                if (count > 0) {
                    list.add(Views.areaCount(a, count));
                }
            }
        } else if (range == 3) {
            double[] at = Store.latLng(r.text("latitude") + "," + r.text("longitude"));
            if (at == null) {
                throw ApiError.bad("缺少定位坐标");
            }
            List<Shop> near = new ArrayList<>();
            for (Shop sh : shops) {
                if (Store.distance(at[0], at[1], sh.lat(), sh.lng()) <= NEARBY) {
                    near.add(sh);
                }
            }
            near.sort((a, b) -> Double.compare(Store.distance(at[0], at[1], a.lat(), a.lng()),
                    Store.distance(at[0], at[1], b.lat(), b.lng())));
            for (Shop sh : near) {
                list.add(v.mapCard(sh, r));
            }
        } else {
            throw ApiError.bad("range参数错误");
        }
        ShopsListModel m = new ShopsListModel();
        m.setShopsList(list);
        return ok(OK, m, list.size());
    }

    private Object shopInfo(Req r) {
        User caller = r.caller();
        Shop sh = s.shop(r.text("shopId"));
        if (sh == null || !"1".equals(sh.state) && (caller == null || !caller.userId.equals(sh.owner))) {
            throw new ApiError(404, "商铺不存在");
        }
        ShopDetailsModel m = new ShopDetailsModel();
        m.setShopInfo(v.info(sh, caller != null && collected(caller).contains(sh.shopId), r));
        m.setAdvertisesmetList(Views.photos(sh, r));
        m.setLabelList(v.labels(sh, r));
        m.setLabelList1(v.facilities(sh.facilityIds, r));
        User owner = s.user(sh.owner);
        if (owner != null) {
            m.setShopkeeperInfo(v.shopkeeper(owner, r));
        }
        // up to 4 other shops of the same sale type, those in the same area first
        List<Shop> same = new ArrayList<>();
        for (Shop o : s.publicShops()) {
            if (o != sh && o.saleType.equals(sh.saleType)) {
                same.add(o);
            }
        }
        same.sort((a, b) -> Boolean.compare(!a.areaId.equals(sh.areaId), !b.areaId.equals(sh.areaId)));
        m.setShopRecommendedList(v.cards(same.subList(0, Math.min(4, same.size())), r));
        return ok(OK, m);
    }

    // ---- shops: my listings, save, update, delete, collect

    private Object myShops(Req r) {
        List<Shop> mine = s.shopsOf(r.user().userId);
        List<MyPublishShopsListModel.shopPublishBean> rows = new ArrayList<>();
        for (Shop sh : page(mine, r)) {
            rows.add(v.published(sh, r));
        }
        MyPublishShopsListModel m = new MyPublishShopsListModel();
        m.setShopsList(rows);
        return ok(OK, m, mine.size());
    }

    private Object saveShop(Req r) {
        User u = r.user();
        String saleType = r.text("shopSaleType");
        if (!"0".equals(saleType) && !"1".equals(saleType)) {
            throw ApiError.bad("请选择转铺或卖铺");
        }
        Shop sh = new Shop();
        sh.owner = u.userId;
        sh.saleType = saleType;
        sh.state = "1";
        sh.auditingState = "0";
        sh.createdAt = LocalDateTime.now();
        sh.images = new String[]{orEmpty(image(r.get("shopLeftImgPath"))), orEmpty(image(r.get("shopImgPath"))),
                orEmpty(image(r.get("shopRightImgPath")))};
        sh.measure = measure(r.text("shopMeasureArea"));
        sh.address = address(r.text("shopAddress"));
        sh.location = location(r.text("shopLocation"));
        sh.ownerPhone = r.text("shopOwnerPhone");
        sh.intro = "";
        sh.rent = "0";
        sh.rentType = "月租金";
        sh.price = "0";
        sh.businessAreaId = "";
        sh.shopTypeId = "";
        sh.industryId = "";
        placeInArea(sh);
        sh.title = s.areaName(sh.areaId) + sh.measure + "㎡商铺" + ("1".equals(saleType) ? "出售" : "转让");
        s.addShop(sh);
        return ok("发布成功", null);
    }

    /** A field left out keeps its value; an image field sent as "" keeps the photo; rent "" is 面议. */
    private Object updateShop(Req r) {
        Shop sh = ownShop(r);
        String[] images = {image(r.get("shopLeftImgPath")), image(r.get("shopImgPath")), image(r.get("shopRightImgPath"))};
        String measure = r.get("shopMeasureArea") == null ? sh.measure : measure(r.text("shopMeasureArea"));
        String address = r.get("shopAddress") == null ? sh.address : address(r.text("shopAddress"));
        String location = r.get("shopLocation") == null ? sh.location : location(r.text("shopLocation"));
        String rent = sh.rent;
        if (r.get("shopRent") != null) {
            Double d = Store.number(r.text("shopRent"));
            if (d == null && !r.text("shopRent").isEmpty()) {
                throw ApiError.bad("租金格式错误");
            }
            rent = d == null ? "0" : Store.plain(d);
        }
        String rentType = r.text("shopRentType").isEmpty() ? sh.rentType : r.text("shopRentType");
        if (!"月租金".equals(rentType) && !"年租金".equals(rentType)) {
            throw ApiError.bad("租金类型错误");
        }
        for (int i = 0; i < 3; i++) {
            if (images[i] != null) {
                sh.images[i] = images[i];
            }
        }
        sh.measure = measure;
        sh.address = address;
        sh.location = location;
        if (r.get("shopOwnerPhone") != null) {
            sh.ownerPhone = r.text("shopOwnerPhone");
        }
        if (r.get("shopIntroduce") != null) {
            sh.intro = r.text("shopIntroduce");
        }
        sh.rent = rent;
        sh.rentType = rentType;
        placeInArea(sh);
        return ok("更新成功", null);
    }

    private Object delShop(Req r) {
        s.removeShop(ownShop(r));
        return ok("删除成功", null);
    }

    /** type "0": the app shows the shop as not collected, so collect it; else uncollect. */
    private Object collect(Req r) {
        User u = r.user();
        Shop sh = s.shop(r.text("shopId"));
        if (sh == null || !"1".equals(sh.state)) {
            throw new ApiError(404, "商铺不存在");
        }
        if ("0".equals(r.text("type"))) {
            collected(u).add(sh.shopId);
            return ok("收藏成功", null);
        }
        collected(u).remove(sh.shopId);
        return ok("取消收藏成功", null);
    }

    private Object myCollect(Req r) {
        List<String> ids = new ArrayList<>(collected(r.user()));
        Collections.reverse(ids);
        List<Shop> shops = new ArrayList<>();
        for (String id : ids) {
            Shop sh = s.shop(id);
            if (sh != null && "1".equals(sh.state)) {
                shops.add(sh);
            }
        }
        return ok(OK, shopsList(v.cards(page(shops, r), r)), shops.size());
    }

    // ---- requirements

    private Object initFindShop(Req r) {
        return ok(OK, v.initFindShop());
    }

    /** Both of the app's variants: 求租 (reqType "2", with upper bounds) and 求购 (reqType "3"). */
    private Object addFindShop(Req r) {
        s.addRequirement(r.params, r.user().userId, LocalDateTime.now());
        return ok("发布成功", null);
    }

    /** Shops to rent in the area whose measure and monthly rent lie in the requirement's bounds. */
    private Object rentShops(Req r) {
        String area = r.text("reqAddressArea");
        int rentStart = Store.integer(r.get("reqRentStart"), "请输入最小租金");
        int rentEnd = Store.integer(r.get("reqRentEnd"), "请输入最大租金");
        int measureStart = Store.integer(r.get("reqMeasureAreaStart"), "请输入最小面积需求");
        int measureEnd = Store.integer(r.get("reqMeasureAreaEnd"), "请输入最大面积需求");
        // 年租金 bounds are in 万元/年, 月租金 in 元/月
        double unit = "0".equals(r.text("reqRentType")) ? 10000.0 / 12 : 1;
        double[] rent = {rentStart * unit - 0.01, rentEnd * unit + 0.01};
        List<String> facilities = s.facilityIds(r.get("reqInstallationIds"));
        List<Shop> found = new ArrayList<>();
        for (Shop sh : s.publicShops()) {
            if ("0".equals(sh.saleType) && area.equals(sh.areaId)
                    && sh.measureValue() >= measureStart && sh.measureValue() <= measureEnd
                    && sh.monthlyRent() >= rent[0] && sh.monthlyRent() <= rent[1]
                    && sh.facilityIds.containsAll(facilities)) {
                found.add(sh);
            }
        }
        return ok(OK, shopsList(v.cards(found, r)), found.size());
    }

    /** Shops for sale in the area at least as large as asked, priced within the budget (万元) or 面议. */
    private Object saleShops(Req r) {
        String area = r.text("reqAddressArea");
        int budget = Store.integer(r.get("reqRentStart"), "请输入预算价格");
        int measureStart = Store.integer(r.get("reqMeasureAreaStart"), "请输入面积需求");
        List<String> facilities = s.facilityIds(r.get("reqInstallationIds"));
        List<Shop> found = new ArrayList<>();
        for (Shop sh : s.publicShops()) {
            Double price = Store.number(sh.price);
            if ("1".equals(sh.saleType) && area.equals(sh.areaId) && sh.measureValue() >= measureStart
                    && (price == null || price == 0 || price <= budget)
                    && sh.facilityIds.containsAll(facilities)) {
                found.add(sh);
            }
        }
        return ok(OK, shopsList(v.cards(found, r)), found.size());
    }

    /** Requirements a just-published shop answers: 求租 for a shop to let, 求购 for one for sale. */
    private Object matchingRequirements(Req r) {
        Double measure = Store.number(r.text("shopMeasureArea"));
        if (measure == null) {
            throw ApiError.bad("请输入店铺面积");
        }
        String saleType = r.text("shopSaleType");
        if (!"0".equals(saleType) && !"1".equals(saleType)) {
            throw ApiError.bad("shopSaleType参数错误");
        }
        String reqType = "0".equals(saleType) ? "2" : "3";
        List<Requirement> found = s.requirements(q -> q.reqType.equals(reqType) && q.measureContains(measure));
        List<FindShopModel.FindshopBean> rows = new ArrayList<>();
        for (Requirement q : page(found, r)) {
            rows.add(v.findRow(q));
        }
        FindShopModel m = new FindShopModel();
        m.setFindShopsList(rows);
        return ok(OK, m, found.size());
    }

    private Object releaseList(Req r) {
        String reqType = r.text("reqType");
        return requirementList(s.requirements(q -> q.reqType.equals(reqType)), r);
    }

    private Object myRelease(Req r) {
        String userId = r.user().userId;
        return requirementList(s.requirements(q -> userId.equals(q.owner)), r);
    }

    private Object requirementInfo(Req r) {
        Requirement q = s.requirement(r.text("reqId"));
        if (q == null) {
            throw new ApiError(404, "需求不存在");
        }
        RequirementInfoModel m = new RequirementInfoModel();
        m.setShopRequirementInfo(v.requirementInfo(q));
        m.setLabelList(v.facilities(q.facilityIds, r));
        return ok(OK, m);
    }

    private Object delRequirement(Req r) {
        User u = r.user();
        Requirement q = s.requirement(r.text("reqId"));
        if (q == null) {
            throw new ApiError(404, "需求不存在");
        }
        if (!u.userId.equals(q.owner)) {
            throw new ApiError(403, "只能删除自己发布的需求");
        }
        s.requirements.remove(q);
        return ok("删除成功", null);
    }

    private Object requirementList(List<Requirement> all, Req r) {
        List<MyCollectModel.requirementListBean> rows = new ArrayList<>();
        for (Requirement q : page(all, r)) {
            rows.add(v.requirementRow(q));
        }
        MyCollectModel m = new MyCollectModel();
        m.setRequirementList(rows);
        return ok(OK, m, all.size());
    }

    // ---- feedback

    private Object feedbackList(Req r) {
        User u = r.caller();
        List<FeedBackModel> list = new ArrayList<>();
        for (int i = s.feedback.size() - 1; i >= 0; i--) {
            Store.Feedback f = s.feedback.get(i);
            if (u == null || u.userId.equals(f.userId)) {
                list.add(Views.feedback(f));
            }
        }
        return ok(OK, list, list.size());
    }

    private Object saveFeedback(Req r) {
        String content = r.text("content");
        if (content.isEmpty()) {
            throw ApiError.bad("反馈内容不能为空");
        }
        Store.Feedback f = new Store.Feedback();
        User u = r.caller();
        f.userId = u == null ? null : u.userId;
        f.content = content;
        f.createdAt = LocalDateTime.now();
        s.feedback.add(f);
        return ok("提交成功", null);
    }

    // ---- upload

    /** Parts folderName and files (one or more); each file is kept and served back at filePath. */
    private Object upload(Req r) {
        FileResponseData<List<FileModel>> reply = new FileResponseData<>();
        try {
            String folder = "files";
            List<Multipart.Part> files = new ArrayList<>();
            for (Multipart.Part p : Multipart.parse(r.body, r.contentType)) {
                if ("folderName".equals(p.name)) {
                    folder = p.text().trim();
                } else if ("files".equals(p.name)) {
                    files.add(p);
                }
            }
            if (!folder.matches("[A-Za-z0-9_-]+")) {
                throw ApiError.bad("folderName无效");
            }
            if (files.isEmpty()) {
                throw ApiError.bad("请选择要上传的文件");
            }
            List<FileModel> result = new ArrayList<>();
            for (Multipart.Part p : files) {
                if (p.body.length == 0) {
                    throw ApiError.bad("文件内容为空");
                }
                String name = p.filename == null ? "" : p.filename.toLowerCase();
                String ext = name.matches(".*\\.[a-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.') + 1) : "bin";
                Store.Upload u = s.addUpload(folder, ext, p.body);
                FileModel f = new FileModel();
                f.setFileId(u.fileId);
                f.setFilePath(r.url(u.path));
                result.add(f);
            }
            reply.setCode(200);
            reply.setDesc("上传成功");
            reply.setResult(result);
        } catch (ApiError e) {
            reply.setCode(e.code);
            reply.setDesc(e.getMessage());
        }
        return reply;
    }

    /** The page ShopInfoModel.shopReport links to, or null when there is no such shop. */
    String report(String shopId) {
        Shop sh = s.shop(shopId);
        return sh == null ? null : v.report(sh);
    }

    // ---- helpers

    private static <T> ResponseData<T> ok(String message, T data) {
        return ok(message, data, 0);
    }

    private static <T> ResponseData<T> ok(String message, T data, int totalcount) {
        ResponseData<T> d = new ResponseData<>();
        d.setResultCode(200);
        d.setMessage(message);
        d.setData(data);
        d.setTotalcount(totalcount);
        return d;
    }

    /** One page (currentPage from 1, pageSize default 10) of the list. */
    private static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.integer("currentPage", 1));
        int size = r.integer("pageSize", 10);
        if (size <= 0) {
            size = 10;
        }
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    /** "50-100" → {50, 100}, "200-" → {200, ∞}; "" → null (no filter). */
    private static double[] range(String value) {
        if (value.isEmpty()) {
            return null;
        }
        int dash = value.indexOf('-');
        try {
            if (dash < 0) {
                throw new NumberFormatException();
            }
            String lo = value.substring(0, dash).trim();
            String hi = value.substring(dash + 1).trim();
            return new double[]{lo.isEmpty() ? 0 : Double.parseDouble(lo),
                    hi.isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(hi)};
        } catch (NumberFormatException e) {
            throw ApiError.bad("范围格式错误：" + value);
        }
    }

    /** Half-open, so a value on a boundary falls in one range only. */
    private static boolean in(double v, double[] range) {
        return v >= range[0] && v < range[1];
    }

    private Shop ownShop(Req r) {
        User u = r.user();
        Shop sh = s.shop(r.text("shopId"));
        if (sh == null) {
            throw new ApiError(404, "商铺不存在");
        }
        if (!u.userId.equals(sh.owner)) {
            throw new ApiError(403, "只能操作自己发布的商铺");
        }
        return sh;
    }

    private Set<String> collected(User u) {
        return s.collections.computeIfAbsent(u.userId, k -> new LinkedHashSet<>());
    }

    /** "fileId$filePath" → the stored upload's path; null when none was sent. */
    private String image(String value) {
        String text = Store.text(value);
        if (text.isEmpty()) {
            return null;
        }
        Store.Upload u = s.uploads.get(text.contains("$") ? text.substring(0, text.indexOf('$')) : text);
        if (u == null) {
            throw ApiError.bad("图片不存在，请重新上传");
        }
        return u.path;
    }

    private static String measure(String text) {
        Double m = Store.number(text);
        if (m == null || m <= 0) {
            throw ApiError.bad("请输入店铺面积");
        }
        return Store.plain(m);
    }

    private static String address(String text) {
        if (text.isEmpty()) {
            throw ApiError.bad("请输入详细地址");
        }
        return text;
    }

    private static String location(String text) {
        double[] at = Store.latLng(text);
        if (at == null) {
            throw ApiError.bad("请输入定位坐标");
        }
        return at[0] + "," + at[1];
    }

    private void placeInArea(Shop sh) {
        sh.areaId = s.areaFor(sh.address, sh.lat(), sh.lng()).code;
    }

    private static ShopsListByFilterModel shopsList(List<ShopListModel> cards) {
        ShopsListByFilterModel m = new ShopsListByFilterModel();
        m.setShopList(cards);
        return m;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
