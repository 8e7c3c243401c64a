/*
 * Holds one user's profile, account, device and relationship fields, mostly as plain getter/setter
 * pairs, and can be stored with Java serialization. A few getters derive values instead of
 * returning the field as stored. Name and remark have line breaks stripped and the cleaned text
 * written back to the field. Avatar URLs go through ImageUtils, and the constellation is computed
 * from the birthday. Tag lists are built by matching the comma-separated interest codes against
 * interest definitions, which come either from the caller or from
 * PersonalInformationExtraFlagInfoManager. Integer flags mostly use 1 for yes and 0 for no, and
 * several start at -1 until a value is set.
 */
package com.melnetro.zenvevel.data;

import android.text.TextUtils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationExtraFlagInfoManager;
import com.melnetro.zenvevel.ui.user.CompleteActivity;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {
    /**
     * Codes for the userType field; userType itself starts at 0 until set.
     */
    public static final int USER_TYPE_NORMAL = 1;
    public static final int USER_TYPE_ANCHOR = 2;

    /**
     * Codes for the anchorType field, which starts at 0, a value outside these three, until
     * setAnchorType is called.
     */
    public static final int ANCHOR_TYPE_NOT = 1;
    public static final int ANCHOR_TYPE_NORMAL = 2;
    public static final int ANCHOR_TYPE_DELETE = 3;

    /**
     * Size handed down by the no-argument getHeadPortraitWithSize; the URL it returns currently
     * depends only on headPortrait, not on this size.
     */
    public static final int AVATAR_SIZE = 140;

    public static final String AVATAR_DEFAULT_MALE="http://avatars.example/my-image/default/male.png";
    public static final String AVATAR_DEFAULT_FEMALE="http://avatars.example/my-image/default/female.png";

    /**
     * Fixed stream identifier; changing it makes previously serialized UserInfo objects fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3120592968825093251L;

    private String talkId;
    private String phone;
    private String email;
    private String password;
    private String platform;
    /**
     * Starts at 1, and setBannedChat turns a null argument into 1, so values set through the
     * setter are never null.
     */
    private Integer bannedChat = 1;
    private String nationCode;// +1
    private String name;
    private int sex;// 1->male 0->female
    private String country;// CN-China
    private String language;// cn-Chinese
    private Long birthday;
    private String constellation;

    private String headPortrait;

    private boolean isCdn;
    public String brokerId;// invite code (if authentication is required, set 1)
    private int status;// account status 0->hasn’t played 1->inviter success 2->invitee fail
    private int isUpdate = 1;// 1->need not update 0->need update
    private int isLogin = -1;// 登录状态 1,已登录   0,未登录
    private int isCover;// 是否具有高级视频资格  1:具有  0:不具有
    private int orderPrice;//  个人信息页面的视频金额值
    private String address;
    private String introduce;
    private int medalCode;// L1, L a, L2 …… Medal order for user
    private String phoneModel;
    private String phoneSystemVersion;
    private String resolution;
    private String inviterTalkId;
    private String imei;
    private String shareTalkId;

    /**
     * shouldShowAd, isSpecialAccount and isHighFrequencyChatLimited treat only the value 1 as
     * true; 0, 2 or -1 all read as false.
     */
    private int isAd = 1;//0-this talkId cannot see an advertisement, 1-this talkId can see an advertisement
    private int isSpecial = 0;
    private int isConstraint = 0;//0-there is no requirement for packaging, 1-there is a packaging requirement
    /**
     * Default 20; setConstraintNumber replaces zero or negative input with 20, so -5 is stored as
     * 20.
     */
    private int constraintNumber = 20;

    private boolean notShowCircle;// Whether to pull up the dynamic set interface of the circle of friends

    private String headPortraitThumb;


    /**
     * Starts at 0 and stays there until setAnchorType assigns one of the ANCHOR_TYPE codes.
     */
    private int anchorType;// 1 -> isnotAnchor 2 -> isAnchor 3-> isAnchorAndDelete
    public int getAnchorType() {
        return anchorType;
    }
    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }
    public String getHeadPortraitThumb() {
        // When the stored thumbnail is the literal sentinel "NULL_key", the raw headPortrait is
        // returned, without passing through ImageUtils; any other value, including null, is
        // returned unchanged.
        return "NULL_key".equals(headPortraitThumb)? headPortrait :headPortraitThumb;
    }
    public void setHeadPortraitThumb(String headPortraitThumb) {
        this.headPortraitThumb = headPortraitThumb;
    }
    /**
     * Returns the stored avatar exactly as set, unlike getHeadPortrait, which runs it through
     * ImageUtils.getLoadUrl.
     */
    public String getHeadPortraitRead() {
        return headPortrait;
    }


    private int exposureNum;

    private String remark;


    private int concernCount;
    private int attentionCount;

    private int userStatus = 0;

    private int superLoveNum;
    private int vip;

    private String individuality;
    private String interest;
    private String education;
    private String school;
    private String corporation;
    private String profession;
    private String introduceStatus = "2";// Introduction status: 0 to wait for manual review 1 to review pass 2 to review not pass
    private String nameStatus = "2";// name Review 0 to wait for manual review 1 to review pass 2 to review fail


    /**
     * -1 means no value has been set yet; setIsFans accepts an Integer, so null can also be stored
     * here.
     */
    private Integer isFans = -1;//1 is or 0 is not
    private boolean hasWithdrawPassword;

    /**
     * Has two setters, one taking Integer and one taking int; a plain int argument picks the int
     * overload, and both overloads store the same value. The -1 start value marks it as not yet
     * known.
     */
    private Integer isConcern = -1;// 1 is or 0 is not
    private Integer isFriend = -1;// 1 is or 0 is not
    private long createTime;
    private long updateTime;
    private int identStatus;
    private String identPhoto;
    /**
     * Starts at -1, so it is distinct from both 1 and 0 until the setter is called.
     */
    private Integer isUpdateHeadPortrait = -1;
    private int userType;// 1->normal user, 2->anchor
    private int isRemind;

    public boolean isCdn() {
        return isCdn;
    }

    public void setCdn(boolean cdn) {
        isCdn = cdn;
    }

    public void setIsConcern(Integer isConcern) {
        this.isConcern = isConcern;
    }

    public void setIsFriend(Integer isFriend) {
        this.isFriend = isFriend;
    }


    public int getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(int isPassword) {
        this.isPassword = isPassword;
    }

    /**
     * Declared after its accessors, which is legal Java; it defaults to 0.
     */
    private int isPassword;

    public boolean isNotShowCircle() {
        return notShowCircle;
    }

    public void setNotShowCircle(boolean notShowCircle) {
        this.notShowCircle = notShowCircle;
    }

    /**
     * Returns true only when Integer.parseInt accepts the id. For example "12345" and "-7" give
     * true, while null, "", "ab12" and "2147483648" (one past the int range) throw, are caught,
     * and give false.
     */
    public static boolean isZenveVelUser(String talkId) {
        try {
            Integer.parseInt(talkId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public String getName() {
        // Strips every CR/LF sequence and stores the result back into name, so the field itself
        // changes on read; for example "Ann\nLee" becomes "AnnLee". Null and empty names are
        // returned unchanged.
        if (!TextUtils.isEmpty(name)) {
            name = name.replaceAll(MATCH_RULE_FILTER_ENTER, "");//Filter \n or \r nicknames
        }
        return name;
    }

    public int getMedalCode() {
        return medalCode;
    }

    public void setMedalCode(int medalCode) {
        this.medalCode = medalCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIndividuality() {
        return individuality;
    }

    public void setIndividuality(String individuality) {
        this.individuality = individuality;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getHeadPortraitWithSize(float size, boolean loadOriginalInWifi) {
        // Null is returned here before ImageUtils is called. Otherwise the result is the load URL
        // of headPortrait, and neither size nor loadOriginalInWifi changes it.
        if (headPortrait == null) {
            return null;
        } else {
            return ImageUtils.getLoadUrl(headPortrait);
        }
    }


    /**
     * 获取头像的url
     */
    public String getHeadPortrait() {
        // Passes the stored value directly to ImageUtils.getLoadUrl, even when it is null; the
        // sized variant checks for null itself first.
        return ImageUtils.getLoadUrl(headPortrait);
    }

    public String getHeadPortraitWithSize() {
        // Chains () to (AVATAR_SIZE) to (size, false).
        return getHeadPortraitWithSize(AVATAR_SIZE);
    }

    public String getHeadPortraitWithSize(float size) {
        return getHeadPortraitWithSize(size,false);
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getConstellation() {
        // Computed from birthday on every call, so the value stored by setConstellation is ignored
        // here; only flagGetHomeShowFlags reads that field.
        return CompleteActivity.getConstellation(birthday);
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getInviterTalkId() {
        return inviterTalkId;
    }

    public void setInviterTalkId(String inviterTalkId) {
        this.inviterTalkId = inviterTalkId;
    }

    public int getExposureNum() {
        return exposureNum;
    }

    public void setExposureNum(int exposureNum) {
        this.exposureNum = exposureNum;
    }

    public int getSuperLoveNum() {
        return superLoveNum;
    }

    public void setSuperLoveNum(int superLoveNum) {
        this.superLoveNum = superLoveNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIsConcern() {
        // Unboxes the Integer field into an int.
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public Integer getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getConcernCount() {
        return concernCount;
    }

    public void setConcernCount(int concernCount) {
        this.concernCount = concernCount;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

    /**
     * Public per-instance defaults: channel is read from ReleaseUtils.getChannel() each time a
     * UserInfo is constructed, and each of the three can be overwritten through its setter.
     */
    public String version = "V6.5.1";
    public String channel = ReleaseUtils.getChannel();
    public String systemType = "1";

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getIntroduceStatus() {
        return introduceStatus;
    }

    public void setIntroduceStatus(String introduceStatus) {
        this.introduceStatus = introduceStatus;
    }

    public String getNameStatus() {
        return nameStatus;
    }

    public void setNameStatus(String nameStatus) {
        this.nameStatus = nameStatus;
    }

    public static boolean isChinese(String mCountry) {
        // The comparison is exact and case-sensitive: "CN" gives true, while "cn" and null give
        // false.
        return "CN".equals(mCountry);
    }

    public boolean isChinese() {
        return isChinese(country);
    }

    public Integer getIsFans() {
        return isFans;
    }

    public void setIsFans(Integer isFans) {
        this.isFans = isFans;
    }

    public boolean isHasWithdrawPassword() {
        return hasWithdrawPassword;
    }

    public void setHasWithdrawPassword(boolean hasWithdrawPassword) {
        this.hasWithdrawPassword = hasWithdrawPassword;
    }


    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }


    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }


    public int getIdentStatus() {
        return identStatus;
    }

    public void setIdentStatus(int identStatus) {
        this.identStatus = identStatus;
    }

    public String getIdentPhoto() {
        return identPhoto;
    }

    public void setIdentPhoto(String identPhoto) {
        this.identPhoto = identPhoto;
    }

    public Integer getIsUpdateHeadPortrait() {
        return isUpdateHeadPortrait;
    }

    public void setIsUpdateHeadPortrait(Integer isUpdateHeadPortrait) {
        this.isUpdateHeadPortrait = isUpdateHeadPortrait;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public List<PersonalInformationExtraFlagInfo> flagGetInterests(boolean showDelete, List<PersonalInformationExtraFlagInfo> allDatas) {
        // Builds the list by walking the comma-separated interest codes in their stored order. For
        // each code, the first entry in allDatas with an equal code is wrapped together with
        // showDelete; codes with no match are skipped. For example, interest "a,x,b" with allDatas
        // holding a and b yields [a, b]. A repeated code adds a repeated entry, and a null or
        // empty interest yields an empty list.
        List<PersonalInformationExtraFlagInfo> interests = new ArrayList<>();
        String user = interest;
        if (user != null) {
            if (!TextUtils.isEmpty(user)) {
                String[] split = user.split(",");
                for (String s : split) {
                    for (PersonalInformationExtraFlagInfo allData : allDatas) {
                        if (s.equals(allData.code)) {
                            interests.add(new PersonalInformationExtraFlagInfo(allData, showDelete));
                            break;
                        }
                    }
                }
            }
        }
        return interests;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public boolean canBind() {
        // True when phone is null or empty.
        return TextUtils.isEmpty(getPhone());
    }

    /**
     * 首页显示的Flag，工作，学校/专业，
     */
    public List<String> flagGetHomeShowFlags() {
        // Free-text fields are collected in a fixed order: profession, school, education,
        // corporation. Three or more of them end the method at once, so four filled fields give
        // four flags.
        List<String> homeShowFlags = new ArrayList<>();
        if (!TextUtils.isEmpty(profession)) {
            homeShowFlags.add(profession);
        }
        if (!TextUtils.isEmpty(school)) {
            homeShowFlags.add(school);
        }
        if (!TextUtils.isEmpty(education)) {
            homeShowFlags.add(education);
        }

        if (!TextUtils.isEmpty(corporation)) {
            homeShowFlags.add(corporation);
        }
        if (homeShowFlags.size() >= 3) {
            return homeShowFlags;
        }
        // Appends up to three interest names. For example, with two text flags and three matching
        // interests, the list holds five entries.
        List<PersonalInformationExtraFlagInfo> flagDatas = flagGetFlagData();
        for (PersonalInformationExtraFlagInfo flagData : flagDatas) {
            homeShowFlags.add(flagData.name);
        }
        if (homeShowFlags.size() >= 3) {
            return homeShowFlags;
        }
        // Uses the stored constellation field, not the birthday-derived getConstellation; it is
        // added only when the list is still below three. For example, two text flags and no
        // matching interests give three.
        if (!TextUtils.isEmpty(constellation)) {
            homeShowFlags.add(constellation);
        }
        return homeShowFlags;
    }

    /**
     * 返回数据中Flag部分的数据
     */
    private List<PersonalInformationExtraFlagInfo> flagGetFlagData() {
        // Matches interest codes against the global interest list held by
        // PersonalInformationExtraFlagInfoManager and adds the shared definition objects
        // themselves, not wrapped copies.
        List<PersonalInformationExtraFlagInfo> personalInformationExtraFlagInfos = new ArrayList<>();
        String user = interest;
        if (!TextUtils.isEmpty(user)) {
            String[] split = user.split(",");
            // When no global data or interest list is loaded, the result is empty rather than an
            // exception.
            if (PersonalInformationExtraFlagInfoManager.getsData() != null
                    && PersonalInformationExtraFlagInfoManager.getsData().interests != null) {
                for (String s : split) {
                    for (PersonalInformationExtraFlagInfo interest : PersonalInformationExtraFlagInfoManager.getsData().interests) {
                        if (s.equals(interest.code)) {
                            personalInformationExtraFlagInfos.add(interest);
                            break;
                        }
                    }
                    // Checked after each code, so the result never exceeds three entries even when
                    // more codes match.
                    if (personalInformationExtraFlagInfos.size() == 3) {
                        return personalInformationExtraFlagInfos;
                    }
                }
            }
        }
        return personalInformationExtraFlagInfos;

    }

    public List<String> flagGetMatchShowFlags() {
        // Gives only the names of at most three matched interests, in code order; profession,
        // school and constellation are not included.
        List<PersonalInformationExtraFlagInfo> flagDatas = flagGetFlagData();
        List<String> matchShowFlags = new ArrayList<>();
        for (PersonalInformationExtraFlagInfo flagData : flagDatas) {
            matchShowFlags.add(flagData.name);
        }
        return matchShowFlags;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public static int getPlaceHolder(int sex) {
        // Returns the same drawable for every sex value.
        return R.mipmap.place_holder_home;
    }

    public int getPlaceHolder() {
        return getPlaceHolder(sex);
    }

    public String getRemark() {
        // Same cleanup as getName: line breaks are removed and the cleaned remark replaces the
        // stored one.
        if (!TextUtils.isEmpty(remark)) {
            remark = remark.replaceAll(MATCH_RULE_FILTER_ENTER, "");
        }
        return remark;
    }

    /**
     * 如果不存在备注，则返回姓名
     */
    public String getRemarkWhenEmptyReturnName() {
        // Because the remark is cleaned first, a remark made only of line breaks, such as "\n",
        // becomes empty and the name is returned instead.
        String remark = getRemark();
        if (TextUtils.isEmpty(remark)) {
            return getName();
        }
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Matches CR/LF pairs and lone CR or LF characters; replacing them with "" joins the
     * surrounding text, so "A\r\nB" becomes "AB".
     */
    public static final String MATCH_RULE_FILTER_ENTER = "(\r\n|\r|\n|\n\r)";

    /**
     * 获取备注+姓名
     */
    public String getNameWithRemark() {
        String nameWithRemark = getName();
        // Appends the cleaned remark in parentheses and writes it back to the field. For example,
        // name "Ann" with remark "Boss\n" gives "Ann(Boss)"; with no remark, only the name is
        // returned.
        if (!TextUtils.isEmpty(remark)) {
            remark = remark.replaceAll(MATCH_RULE_FILTER_ENTER, "");
            nameWithRemark = nameWithRemark + "(" + remark + ")";
        }
        return nameWithRemark;
    }


    public Integer getBannedChat() {
        return bannedChat;
    }

    public void setBannedChat(Integer bannedChat) {
        // Null becomes 1, matching the field's initial value.
        this.bannedChat = bannedChat == null ? 1 : bannedChat;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneSystemVersion() {
        return phoneSystemVersion;
    }

    public void setPhoneSystemVersion(String phoneSystemVersion) {
        this.phoneSystemVersion = phoneSystemVersion;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getShareTalkId() {
        return shareTalkId;
    }

    public void setShareTalkId(String shareTalkId) {
        this.shareTalkId = shareTalkId;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    public boolean shouldShowAd(){
        // Only isAd == 1 allows ads; the field starts at 1, so a new instance shows them.
        return isAd == 1;
    }

    public boolean isSpecialAccount(){
        return isSpecial == 1;
    }

    public int getIsConstraint() {
        return isConstraint;
    }

    public void setIsConstraint(int isConstraint) {
        this.isConstraint = isConstraint;
    }

    public int getConstraintNumber() {
        return constraintNumber;
    }

    public void setConstraintNumber(int constraintNumber) {
        // Replaces non-positive counts with the default 20; positive values are stored as given.
        this.constraintNumber = constraintNumber <= 0 ? 20 : constraintNumber;
    }

    public boolean isHighFrequencyChatLimited(){
        return isConstraint == 1;
    }

    public int getIsCover() {
        return isCover;
    }

    public void setIsCover(int isCover) {
        this.isCover = isCover;
    }
}
