package com.brimelix.pzz.server;

import com.brimelix.pzz.models.AdvPlateModel;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.models.AreaListModel;
import com.brimelix.pzz.models.BusinessAreaListModel;
import com.brimelix.pzz.models.FeedBackModel;
import com.brimelix.pzz.models.FindShopModel;
import com.brimelix.pzz.models.InitFindShopModel;
import com.brimelix.pzz.models.LabelList1Model;
import com.brimelix.pzz.models.LabelListModel;
import com.brimelix.pzz.models.MyCollectModel;
import com.brimelix.pzz.models.MyPublishShopsListModel;
import com.brimelix.pzz.models.RequirementInfoModel;
import com.brimelix.pzz.models.RunIndustryListModel;
import com.brimelix.pzz.models.ShopInfoModel;
import com.brimelix.pzz.models.ShopListMapFindModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.models.ShopSaleTypeListModel;
import com.brimelix.pzz.models.ShopTypeListModel;
import com.brimelix.pzz.models.ShopkeeperInfoModel;
import com.brimelix.pzz.models.ShopsSearchModel;
import com.brimelix.pzz.models.UserModel;
import com.brimelix.pzz.server.Store.Advert;
import com.brimelix.pzz.server.Store.Area;
import com.brimelix.pzz.server.Store.Label;
import com.brimelix.pzz.server.Store.Requirement;
import com.brimelix.pzz.server.Store.Shop;
import com.brimelix.pzz.server.Store.User;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * How the stored things look in replies: each as the app's model class, with display texts
 * built and stored paths turned into absolute URLs on the Host of the request.
 */
final class Views {

    private final Store s;

    Views(Store s) {
        this.s = s;
    }

    // ---- shops

    List<ShopListModel> cards(List<Shop> shops, Req r) {
        List<ShopListModel> list = new ArrayList<>();
        for (Shop sh : shops) {
            ShopListModel m = new ShopListModel();
            m.setShopId(sh.shopId);
            m.setShopTitle(sh.title);
            m.setShopRent(rentText(sh));
            m.setShopIntroduce(sh.intro);
            m.setShopLables(labelNames(sh));
            m.setShopThumbnailImgPath(r.url(thumbnail(sh)));
            m.setShopImgPath(r.url(sh.images[1]));
            m.setShopAuditingState(sh.auditingState);
            m.setIsShop("1");
            list.add(m);
        }
        return list;
    }

    ShopListMapFindModel mapCard(Shop sh, Req r) {
        ShopListMapFindModel m = new ShopListMapFindModel();
        m.setShopId(sh.shopId);
        m.setShopTitle(sh.title);
        m.setShopRent(rentText(sh));
        m.setShopLables(labelNames(sh));
        m.setShopIntroduce(sh.intro);
        m.setShopThumbnailImgPath(r.url(thumbnail(sh)));
        m.setShopImgPath(r.url(sh.images[1]));
        m.setShopAuditingState(sh.auditingState);
        m.setShopMeasureArea(sh.measure);
        m.setShopRunIndustry(s.industryName(sh.industryId));
        m.setShopBusinessArea(s.businessAreaName(sh.businessAreaId));
        m.setShopSreet(sh.details.getOrDefault("shopStreet", ""));
        m.setShopLocation(sh.location);
        m.setLatitude(String.valueOf(sh.lat()));
        m.setLongitude(String.valueOf(sh.lng()));
        m.setCode(sh.areaId);
        return m;
    }

    /** A map cluster: the area's name, code and centre, and how many shops it has. */
    static ShopListMapFindModel areaCount(Area a, int count) {
        ShopListMapFindModel m = new ShopListMapFindModel();
        m.setName(a.name);
        m.setCode(a.code);
        m.setCount(String.valueOf(count));
        m.setLatitude(String.valueOf(a.lat));
        m.setLongitude(String.valueOf(a.lng));
        return m;
    }

    /** Every field the detail screen shows; attributes a shop was not given read "—". */
    ShopInfoModel info(Shop sh, boolean collected, Req r) {
        ShopInfoModel i = new ShopInfoModel();
        i.setShopId(sh.shopId);
        i.setShopNo(sh.shopNo);
        i.setShopTitle(sh.title);
        i.setShopCreatetime(sh.createdAt.format(Store.TIME));
        long days = ChronoUnit.DAYS.between(sh.createdAt.toLocalDate(), LocalDate.now());
        i.setCreateTimeText(days == 0 ? "今天发布" : days == 1 ? "昨天发布" : days + "天前发布");
        i.setShopRent(sh.rent);
        i.setShopRentType(sh.rentType);
        i.setShopMeasureArea(sh.measure);
        i.setShopBuildMeasure(sh.measure);
        i.setShopAvailableMeasure(sh.measure);
        i.setArea(s.areaName(sh.areaId));
        i.setShopStreet(sh.details.getOrDefault("shopStreet", ""));
        i.setShopAddress(sh.address);
        i.setShopIntroduce(sh.intro);
        i.setShopLocation(sh.location);
        i.setShopType(orDash(Store.labelName(s.data.shopTypes, sh.shopTypeId)));
        i.setShopRunIndustry(orDash(s.industryName(sh.industryId)));
        i.setShopBusinessArea(orDash(s.businessAreaName(sh.businessAreaId)));
        i.setShopSaleState("0");
        i.setIsVip(sh.ownerPhone.isEmpty() ? "0" : "1");
        i.setShopOwnPhone(sh.ownerPhone);
        User owner = s.user(sh.owner);
        i.setShopOwnName(owner == null ? "" : userName(owner));
        i.setShopTransferFee(sh.details.getOrDefault("shopTransferFee", "0"));
        i.setShopCut(sh.details.getOrDefault("shopCut", "0"));
        i.setShopFaceWidth(detail(sh, "shopFaceWidth"));
        i.setShopDepth(detail(sh, "shopDepth"));
        i.setShopFloorHeight(detail(sh, "shopFloorHeight"));
        i.setShopFloor(detail(sh, "shopFloor"));
        i.setShopCurrentBusiness(detail(sh, "shopCurrentBusiness"));
        i.setShopPropertiyRight(detail(sh, "shopPropertiyRight"));
        i.setShopRunState(detail(sh, "shopRunState"));
        i.setShopRunYears(detail(sh, "shopRunYears"));
        i.setShopBrandState(detail(sh, "shopBrandState"));
        i.setShopDeposit(detail(sh, "shopDeposit"));
        i.setShopCurrentLeaseYears(detail(sh, "shopCurrentLeaseYears"));
        i.setShopSurplusYears(detail(sh, "shopSurplusYears"));
        i.setShopLimitYears(detail(sh, "shopLimitYears"));
        i.setShopRenew(detail(sh, "shopRenew"));
        i.setShopTransferContent(detail(sh, "shopTransferContent"));
        i.setShopProfit(detail(sh, "shopProfit"));
        i.setLeaseType(sh.details.getOrDefault("leaseType", "1".equals(sh.saleType) ? "出售" : "转让"));
        i.setShopReport(r.url("report/" + sh.shopId + ".html"));
        i.setShopCollection(collected ? "1" : "0");
        i.setShopLeftImgPath(r.url(sh.images[0]));
        i.setShopImgPath(r.url(sh.images[1]));
        i.setShopRightImgPath(r.url(sh.images[2]));
        i.setShopThumbnail(r.url(thumbnail(sh)));
        return i;
    }

    /** The shop's photos, as the detail screen's banner and photo viewer take them. */
    static List<AdvertisesmetListModel> photos(Shop sh, Req r) {
        List<AdvertisesmetListModel> list = new ArrayList<>();
        for (String img : sh.images) {
            if (!img.isEmpty()) {
                AdvertisesmetListModel p = new AdvertisesmetListModel();
                p.setAdvId(sh.shopId + "-" + (list.size() + 1));
                p.setAdvImgPath(r.url(img));
                p.setAdvLink(r.url(img));
                p.setAdvTitle(sh.title);
                list.add(p);
            }
        }
        return list;
    }

    /** The shop's display labels. */
    List<LabelListModel> labels(Shop sh, Req r) {
        List<Label> labels = new ArrayList<>();
        for (Label l : s.data.labels) {
            if (sh.labelIds.contains(l.labId)) {
                labels.add(l);
            }
        }
        return labels(labels, r);
    }

    ShopkeeperInfoModel shopkeeper(User owner, Req r) {
        ShopkeeperInfoModel k = new ShopkeeperInfoModel();
        k.setShopkeeperHeadimage(r.url(owner.userHeadImg));
        k.setShopkeeperName(userName(owner));
        k.setShopkeeperCount(String.valueOf(s.shopsOf(owner.userId).size()));
        k.setShopkeeperPhone(owner.phoneNum);
        return k;
    }

    MyPublishShopsListModel.shopPublishBean published(Shop sh, Req r) {
        MyPublishShopsListModel.shopPublishBean b = new MyPublishShopsListModel.shopPublishBean();
        b.setShopId(sh.shopId);
        b.setShopTitle(sh.title);
        b.setShopState(sh.state);
        b.setShopStateText("1".equals(sh.state) ? "已发布" : "审核中");
        b.setShopThumbnailImgPath(r.url(thumbnail(sh)));
        b.setShopImgPath(r.url(sh.images[1]));
        b.setShopLeftImg(r.url(sh.images[0]));
        b.setShopMiddleImg(r.url(sh.images[1]));
        b.setShopRightImg(r.url(sh.images[2]));
        b.setShopPrice(sh.rent);
        b.setShopRentType(sh.rentType);
        b.setCreateTime(sh.createdAt.format(Store.DAY));
        b.setShopMeasureArea(sh.measure);
        b.setShopAddress(sh.address);
        b.setShopPhone(sh.ownerPhone);
        b.setShopLocation(sh.location);
        b.setShopIntroduce(sh.intro);
        b.setArea(s.areaName(sh.areaId));
        return b;
    }

    /** A small HTML page about the shop (ShopInfoModel.shopReport). */
    String report(Shop sh) {
        List<String> facilities = new ArrayList<>();
        for (String id : sh.facilityIds) {
            facilities.add(Store.labelName(s.data.facilities, id));
        }
        String[][] rows = {
                {"商铺编号", sh.shopNo},
                {"区域", s.areaName(sh.areaId) + " " + s.businessAreaName(sh.businessAreaId)},
                {"地址", sh.address},
                {"面积", sh.measure + "㎡"},
                {"租金", rentText(sh)},
                {"类型", orDash(Store.labelName(s.data.shopTypes, sh.shopTypeId))},
                {"经营行业", orDash(s.industryName(sh.industryId))},
                {"配套设施", facilities.isEmpty() ? "—" : String.join("、", facilities)},
                {"发布时间", sh.createdAt.format(Store.DAY)},
        };
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html lang=\"zh-CN\"><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>铺源报告</title></head>\n<body>\n");
        html.append("<h2>").append(escape(sh.title)).append("</h2>\n<table>\n");
        for (String[] row : rows) {
            html.append("<tr><th>").append(row[0]).append("</th><td>").append(escape(row[1])).append("</td></tr>\n");
        }
        html.append("</table>\n<p>").append(escape(sh.intro)).append("</p>\n</body></html>\n");
        return html.toString();
    }

    // ---- requirements

    MyCollectModel.requirementListBean requirementRow(Requirement q) {
        MyCollectModel.requirementListBean b = new MyCollectModel.requirementListBean();
        b.setReqId(q.reqId);
        b.setReqType(q.reqType);
        b.setReqTitle(q.title);
        b.setReqCreatetime(q.createdAt.format(Store.DAY));
        b.setReqMeasureArea(reqMeasure(q));
        b.setReqRent(reqRent(q));
        b.setReqAddress(s.areaName(q.areaId));
        return b;
    }

    FindShopModel.FindshopBean findRow(Requirement q) {
        FindShopModel.FindshopBean b = new FindShopModel.FindshopBean();
        b.setReqId(q.reqId);
        b.setReqTitle(q.title);
        b.setReqCreatetime(q.createdAt.format(Store.DAY));
        b.setReqMeasureArea(reqMeasure(q));
        b.setReqRent(reqRent(q));
        b.setReqAddress(s.areaName(q.areaId));
        return b;
    }

    RequirementInfoModel.shopRequirementInfoBean requirementInfo(Requirement q) {
        RequirementInfoModel.shopRequirementInfoBean b = new RequirementInfoModel.shopRequirementInfoBean();
        b.setReqId(q.reqId);
        b.setReqNo(q.reqNo);
        b.setReqType(q.reqType);
        b.setReqTitle(q.title);
        b.setReqCreatetime(q.createdAt.format(Store.DAY));
        b.setReqName(orDash(q.contactName));
        b.setReqPhone(q.contactPhone);
        b.setReqMeasureArea(reqMeasure(q));
        b.setReqRent(reqRent(q));
        b.setReqIndustryName(orAny("2".equals(q.reqType) ? s.industryName(q.industry) : q.industry));
        b.setReqAddress(s.areaName(q.areaId));
        b.setReqLift(orAny(q.lift));
        b.setReqCertificates("1".equals(q.certificates) ? "是" : "0".equals(q.certificates) ? "否" : "不限");
        b.setReqTransferfee("1".equals(q.transferfee) ? "有转让费" : "0".equals(q.transferfee) ? "无转让费" : "不限");
        b.setReqFloor(orAny(q.floor));
        b.setReqShop(orAny(q.intentionShop));
        b.setReqIntroduce(q.introduce);
        List<String> names = new ArrayList<>();
        for (String id : q.facilityIds) {
            names.add(Store.labelName(s.data.facilities, id));
        }
        b.setReqInstallation(names.isEmpty() ? "无" : String.join("、", names));
        b.setReqCollection("0");
        return b;
    }

    private static String reqRent(Requirement q) {
        if ("3".equals(q.reqType)) {
            return q.rentStart + "万元以内";
        }
        return q.rentStart + "-" + q.rentEnd + ("0".equals(q.rentType) ? "万元/年" : "元/月");
    }

    /** The app appends "㎡". */
    private static String reqMeasure(Requirement q) {
        return q.measureEnd == null ? "≥" + q.measureStart : q.measureStart + "-" + q.measureEnd;
    }

    // ---- reference data, users, feedback

    List<AreaListModel> areas() {
        List<AreaListModel> list = new ArrayList<>();
        for (Area a : s.data.areas) {
            AreaListModel m = new AreaListModel();
            m.setCode(a.code);
            m.setName(a.name);
            list.add(m);
        }
        return list;
    }

    static List<LabelListModel> labels(List<Label> labels, Req r) {
        List<LabelListModel> list = new ArrayList<>();
        for (Label l : labels) {
            LabelListModel m = new LabelListModel();
            m.setLabId(l.labId);
            m.setLabName(l.labName);
            m.setLabType(l.labType);
            m.setLabOrder(l.labOrder);
            m.setLabIsdel("0");
            m.setLabImgAbledPath(r.url(l.labImgAbledPath));
            m.setLabImgDisabledPath(r.url(l.labImgDisabledPath));
            list.add(m);
        }
        return list;
    }

    /** All facilities, flag "1" for those in ids. */
    List<LabelList1Model> facilities(List<String> ids, Req r) {
        List<LabelList1Model> list = new ArrayList<>();
        for (Label l : s.data.facilities) {
            LabelList1Model m = new LabelList1Model();
            m.setLabId(l.labId);
            m.setLabName(l.labName);
            m.setLabType(l.labType);
            m.setLabOrder(l.labOrder);
            m.setLabIsdel("0");
            m.setLabImgAbledPath(r.url(l.labImgAbledPath));
            m.setLabImgDisabledPath(r.url(l.labImgDisabledPath));
            m.setFlag(ids.contains(l.labId) ? "1" : "0");
            list.add(m);
        }
        return list;
    }

    static List<AdvertisesmetListModel> banners(List<Advert> adverts, Req r) {
        List<AdvertisesmetListModel> list = new ArrayList<>();
        for (Advert a : adverts) {
            AdvertisesmetListModel m = new AdvertisesmetListModel();
            m.setAdvId(a.advId);
            m.setAdvImgPath(r.url(a.advImgPath));
            m.setAdvLink(r.url(a.advLink));
            m.setAdvTitle(a.advTitle);
            list.add(m);
        }
        return list;
    }

    List<AdvPlateModel> plates(Req r) {
        List<AdvPlateModel> list = new ArrayList<>();
        for (Advert a : s.data.advPlates) {
            AdvPlateModel p = new AdvPlateModel();
            p.setAdvId(a.advId);
            p.setAdvImgPath(r.url(a.advImgPath));
            p.setAdvLink(r.url(a.advLink));
            p.setAdvTitle(a.advTitle);
            list.add(p);
        }
        return list;
    }

    ShopsSearchModel searchParams(Req r) {
        ShopsSearchModel m = new ShopsSearchModel();
        m.setAreaList(areas());
        m.setMeasureAreaList(s.data.measureRanges);
        m.setPriceAreaList(s.data.priceRanges);
        m.setLabelList(labels(s.data.labels, r));
        List<ShopTypeListModel> types = new ArrayList<>();
        for (Label l : s.data.shopTypes) {
            ShopTypeListModel t = new ShopTypeListModel();
            t.setLabId(l.labId);
            t.setLabName(l.labName);
            t.setLabType(l.labType);
            t.setLabOrder(l.labOrder);
            t.setLabIsdel("0");
            types.add(t);
        }
        m.setShopTypeList(types);
        List<ShopSaleTypeListModel> saleTypes = new ArrayList<>();
        for (Label l : s.data.saleTypes) {
            ShopSaleTypeListModel t = new ShopSaleTypeListModel();
            t.setLabId(l.labId);
            t.setLabName(l.labName);
            t.setLabType(l.labType);
            t.setLabOrder(l.labOrder);
            t.setLabIsdel("0");
            saleTypes.add(t);
        }
        m.setShopSaleTypeList(saleTypes);
        List<RunIndustryListModel> industries = new ArrayList<>();
        for (Store.Industry i : s.data.industries) {
            RunIndustryListModel t = new RunIndustryListModel();
            t.setIndustryName(i.industryName);
            industries.add(t);
        }
        m.setRunIndustryList(industries);
        List<BusinessAreaListModel> business = new ArrayList<>();
        for (Store.BusinessArea b : s.data.businessAreas) {
            BusinessAreaListModel t = new BusinessAreaListModel();
            t.setId(b.id);
            t.setName(b.name);
            business.add(t);
        }
        m.setBusinessAreaList(business);
        return m;
    }

    InitFindShopModel initFindShop() {
        List<InitFindShopModel.areaListBean> areas = new ArrayList<>();
        for (Area a : s.data.areas) {
            InitFindShopModel.areaListBean b = new InitFindShopModel.areaListBean();
            b.setId(a.code);
            b.setName(a.name);
            areas.add(b);
        }
        List<InitFindShopModel.ShopModelBean> industries = new ArrayList<>();
        for (Store.Industry i : s.data.industries) {
            InitFindShopModel.ShopModelBean b = new InitFindShopModel.ShopModelBean();
            b.setIndustryId(i.industryId);
            b.setIndustryName(i.industryName);
            industries.add(b);
        }
        InitFindShopModel m = new InitFindShopModel();
        m.setAreaList(areas);
        m.setRunIndustryList(industries);
        return m;
    }

    static UserModel user(User u, Req r) {
        UserModel m = new UserModel();
        m.setUserId(u.userId);
        m.setPhoneNum(u.phoneNum);
        m.setUserHeadImg(r.url(u.userHeadImg));
        return m;
    }

    /** Collapsed entry: the first 12 characters and the date as the title. */
    static FeedBackModel feedback(Store.Feedback f) {
        FeedBackModel m = new FeedBackModel();
        String head = f.content.length() > 12 ? f.content.substring(0, 12) : f.content;
        m.setTitle(head + " " + f.createdAt.format(Store.DAY));
        m.setContent(f.content);
        m.setIsdisplay("1");
        return m;
    }

    // ---- texts

    /** The card text of the rent (or, for a shop for sale, its price). */
    static String rentText(Shop sh) {
        if ("1".equals(sh.saleType)) {
            return "0".equals(sh.price) ? "售价面议" : "售价" + sh.price + "万元";
        }
        if ("0".equals(sh.rent)) {
            return "面议";
        }
        return sh.rent + ("年租金".equals(sh.rentType) ? "万元/年" : "元/月");
    }

    private String labelNames(Shop sh) {
        List<String> names = new ArrayList<>();
        for (String id : sh.labelIds) {
            names.add(Store.labelName(s.data.labels, id));
        }
        return String.join(",", names);
    }

    /** The front photo, else any other. */
    private static String thumbnail(Shop sh) {
        for (String img : new String[]{sh.images[1], sh.images[0], sh.images[2]}) {
            if (!img.isEmpty()) {
                return img;
            }
        }
        return "";
    }

    /** Users have no name: "用户" and the last 4 digits of the phone. */
    private static String userName(User u) {
        return "用户" + u.phoneNum.substring(Math.max(0, u.phoneNum.length() - 4));
    }

    private static String detail(Shop sh, String key) {
        return orDash(sh.details.get(key));
    }

    private static String orDash(String s) {
        return s == null || s.isEmpty() ? "—" : s;
    }

    private static String orAny(String s) {
        return s == null || s.isEmpty() ? "不限" : s;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
