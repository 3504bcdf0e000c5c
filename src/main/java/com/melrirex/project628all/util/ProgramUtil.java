/*
 * Translates between the different ways the app identifies a massage program: a fixed Chinese name
 * constant, a position 0 to 8 in the nine-entry 8602 list, and a drawable resource id. It turns
 * these into display names, icons, localized strings, description text and command codes.
 * getProgramIcon turns a name into a drawable id held as a decimal string. getProgramName(Context,
 * int) and getProgramRemark work the other way, turning a drawable id into a localized name or
 * description, and use the device type code from AppUtil to choose when one drawable serves two
 * programs. Every member is static and nothing changes after class load, and inputs that match no
 * case fall through to "", 0 or null.
 */
package com.melrirex.project628all.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.melrirex.project628all.R;
import com.melrirex.project628all.bean.ProgramListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds only constants and static lookups with no instance state, so no call depends on
 * an earlier one. The one outside input is AppUtil.getTypeCode(), which is read again on every
 * call that needs it.
 */
public class ProgramUtil {
    /**
     * Log tag used by getProgramIcon; getProgramName(Context, String) logs under its own literal
     * tag instead.
     */
    private static final String TAG = ProgramUtil.class.getSimpleName();

    /**
     * Category ids 1 to 5, declared in the same order as the five PROGRAM_TYPE_NAME_* strings
     * below.
     */
    public static final int PROGRAM_TYPE_ID_EXCLUSIVE   = 1;
    public static final int PROGRAM_TYPE_ID_THEME       = 2;
    public static final int PROGRAM_TYPE_ID_AREA        = 3;
    public static final int PROGRAM_TYPE_ID_EFFECT      = 4;
    public static final int PROGRAM_TYPE_ID_SCENES      = 5;

    /**
     * Category names that getProgramTypeIcon matches exactly, so changing one of these strings
     * changes which category gets its icon.
     */
    public static final String PROGRAM_TYPE_NAME_EXCLUSIVE  = "专属";
    public static final String PROGRAM_TYPE_NAME_THEME      = "主题";
    public static final String PROGRAM_TYPE_NAME_AREA       = "区域";
    public static final String PROGRAM_TYPE_NAME_EFFECT     = "功效";
    public static final String PROGRAM_TYPE_NAME_SCENES     = "场景";

    /**
     * These two are public because callers use them as keys into getProgramName(Context, String);
     * PROGRAM_ZHINENG is also a key in getProgramIcon.
     */
    public static final String PROGRAM_CHENGXU      = "智能程序";
    public static final String PROGRAM_ZHINENG      = "智能按摩";
    private static final String PROGRAM_GAOJI       = "高级按摩";
    private static final String PROGRAM_GENGDUO     = "更多按摩";

    /**
     * Every constant from here to the 8602 block is a switch key in getProgramIcon,
     * getProgramName(Context, String) or both. A program is only resolved if the incoming string
     * is exactly equal to one of them.
     */
    private static final String PROGRAM_DASHI       ="大师精选";
    private static final String PROGRAM_QUANSHEN    ="全身舒缓";
    private static final String PROGRAM_YUSHOU      ="御手温揉";
    private static final String PROGRAM_SHENXIN     ="平衡身心";
    private static final String PROGRAM_ZHONGYI     ="中医理疗";

    /**
     * Both spine constants map to the same drawable, ic_home_jizhu, in getProgramIcon, so the
     * reverse lookups cannot tell them apart and use the 628 flag to pick one.
     */
    private static final String PROGRAM_JIZHU_SHIYA     ="脊柱释压";
    private static final String PROGRAM_JIZHU_ZHICHI    ="脊柱支持";
    private static final String PROGRAM_JIZHU_WUJIAN    ="午间小憩";
    private static final String PROGRAM_JINGJIAN        ="肩颈放松";
    private static final String PROGRAM_YAOTUN          ="腰臀舒缓";
    private static final String PROGRAM_TAISHI          ="泰式";
    private static final String PROGRAM_ZHONGSHI        ="中式";
    private static final String PROGRAM_XIGAI           ="膝盖呵护";

    /**
     * Several of these share a drawable with another name in getProgramIcon, such as
     * PROGRAM_GUANGJIE with PROGRAM_GOUWU, which again leaves the reverse lookups to choose by the
     * 628 flag.
     */
    private static final String PROGRAM_YUNDONGPAI  ="运动派";
    private static final String PROGRAM_JIACHE      ="驾车族";
    private static final String PROGRAM_SHANGBAN    ="上班族";
    private static final String PROGRAM_MEILI       ="绽放魅力";
    private static final String PROGRAM_JIUZUO      ="久坐族";
    private static final String PROGRAM_GOUWU       ="购物达人";
    private static final String PROGRAM_DITOU       ="低头族";
    private static final String PROGRAM_YUZHAI      ="御宅派";
    private static final String PROGRAM_GUANGJIE    ="逛街族";
    private static final String PROGRAM_QINGCHEN  ="清晨唤醒";
    private static final String PROGRAM_BUMIAN  ="瞬间补眠";

    /**
     * PROGRAM_YUNDONG has the same text as PROGRAM8602_YDHF, and PROGRAM_MEITUN the same as
     * PROGRAM8602_MTSX. Java rejects two case labels with equal values, so only one of each pair
     * can appear in a switch.
     */
    private static final String PROGRAM_SHUIMIAN    ="睡眠模式";
    private static final String PROGRAM_YEWAN    ="夜晚助眠";
    private static final String PROGRAM_YUNDONG    ="运动恢复";
    private static final String PROGRAM_YUANQI    ="元气复苏";
    private static final String PROGRAM_HUOXUE    ="活血循环";
    private static final String PROGRAM_HUOLI    ="活力唤醒";
    private static final String PROGRAM_GUANJIE    ="关节呵护";
    private static final String PROGRAM_BALI    ="巴厘式";
    private static final String PROGRAM_MEITUN    ="美臀塑形";
    private static final String PROGRAM_SHENCEN    ="深层按摩";

    //8602程序名称
    private static final String PROGRAM8602_JJZD    ="肩颈重点";
    /**
     * Of these 8602 names, getProgramName(Context, String) uses five as case labels. YDHF and MTSX
     * are left out because their text equals PROGRAM_YUNDONG and PROGRAM_MEITUN, which already
     * cover it.
     */
    private static final String PROGRAM8602_YBSH    ="腰部舒缓";
    private static final String PROGRAM8602_SCSY    ="深层释压";
    private static final String PROGRAM8602_YJZM    ="夜间助眠";
    private static final String PROGRAM8602_TSLS    ="泰式拉伸";
    private static final String PROGRAM8602_YDHF    ="运动恢复";
    private static final String PROGRAM8602_MTSX    ="美臀塑形";

    /**
     * Returns the raw Chinese name for a position in the 8602 list; position 0 through 8 each give
     * a name and anything else gives "". Each of the nine names equals a case in
     * getProgramName(Context, String), so getAll8602Program's names can be localized later through
     * that method.
     */
    public static String get8602ProgramName2(int pos){
        switch (pos){
            case 0:
                return "元气复苏";
            case 1:
                return "深层释压";
            case 2:
                return "肩颈重点";
            case 3:
                return "腰部舒缓";
            case 4:
                return "美臀塑形";
            case 5:
                return "夜间助眠";
            case 6:
                return "泰式拉伸";
            case 7:
                return "运动恢复";
            case 8:
                return "高级按摩";
            default:
                return "";
        }
    }

    /**
     * Localized version of get8602ProgramName2, using the same positions. It reads strings
     * straight from resources, so at position 4 it returns program8602_mtsx, while that name
     * passed through getProgramName(Context, String) resolves to beautiful_arm_shaping.
     */
    public static String get8602ProgramName(Context context, int pos){
        Resources resources = context.getResources();
        switch (pos){
            case 0:
                return resources.getString(R.string.vitality_recovery);
            case 1:
                return resources.getString(R.string.program8602_scsy);
            case 2:
                return resources.getString(R.string.program8602_jjzd);
            case 3:
                return resources.getString(R.string.program8602_ybsh);
            case 4:
                return resources.getString(R.string.program8602_mtsx);
            case 5:
                return resources.getString(R.string.program8602_yjzm);
            case 6:
                return resources.getString(R.string.program8602_tsls);
            case 7:
                return resources.getString(R.string.exercise_recovery);
            case 8:
                return resources.getString(R.string.advanced_massage);
            default:
                return "";
        }
    }

    /**
     * Drawable id for each 8602 position, matching the ids getProgramName(Context, int)
     * recognises; for example position 7 gives ic_home_huoli, which that method reads as
     * exercise_recovery on 628 type codes. It returns 0 when pos is outside 0 to 8.
     */
    public static int get8602icon(int pos){
        switch (pos){
            case 0:
                return R.drawable.ic_home_yuanqi;
            case 1:
                return R.drawable.ic_home_shencen;
            case 2:
                return R.drawable.ic_home_jingjian;
            case 3:
                return R.drawable.ic_home_yaotun;
            case 4:
                return R.drawable.ic_home_meitun;
            case 5:
                return R.drawable.ic_home_yewan;
            case 6:
                return R.drawable.ic_home_taishi;
            case 7:
                return R.drawable.ic_home_huoli;
            case 8:
                return R.drawable.ic_home_gaoji;
            default:
                return 0;
        }
    }

    /**
     * Same positions as get8602icon but returns mipmap ids instead of drawables; position 4 uses
     * ic_home_meibi here rather than meitun. Out-of-range positions return 0.
     */
    public static int get8602Running(int pos){
        switch (pos){
            case 0:
                return R.mipmap.ic_home_yuanqi;
            case 1:
                return R.mipmap.ic_home_shencen;
            case 2:
                return R.mipmap.ic_home_jingjian;
            case 3:
                return R.mipmap.ic_home_yaotun;
            case 4:
                return R.mipmap.ic_home_meibi;
            case 5:
                return R.mipmap.ic_home_yewan;
            case 6:
                return R.mipmap.ic_home_taishi;
            case 7:
                return R.mipmap.ic_home_huoli;
            case 8:
                return R.mipmap.ic_home_gaoji;
            default:
                return 0;
        }
    }

    /**
     * Returns null for positions past the end of the list. Only the upper bound is checked, so pos
     * must not be negative: a negative value reaches List.get and throws
     * IndexOutOfBoundsException.
     */
    public static ProgramListBean get8602Program(Context context, int pos){
        // getAll8602Program builds a new list on each call, once for this size check and once more
        // for the get.
        if(pos < getAll8602Program(context).size()){
            return getAll8602Program(context).get(pos);
        }
        return null;
    }

    /**
     * Builds a new nine-entry list on every call, with ids 0 to 8 set from the loop index. The
     * name, command and icon for each entry come from the positional lookups above, so those
     * methods must stay in step with this fixed count.
     */
    public static List<ProgramListBean> getAll8602Program(Context context){
        List<ProgramListBean> programList = new ArrayList<>();
        // The bound of 9 matches the nine cases in get8602ProgramName2 and get8602icon; raising it
        // would add entries with an empty name and an icon of 0.
        for(int i = 0; i < 9; i++){
            ProgramListBean programListBean = new ProgramListBean();
            programListBean.setId(i);
            programListBean.setName(get8602ProgramName2(i));
            // get8602Command has no case 8, so the last entry's command is "".
            programListBean.setCommand(get8602Command(i));
            programListBean.setProgramIcon(get8602icon(i));
            // Index 8 gets type 4 and indexes 0 to 7 get type 1; for example i = 3 sets type 1 and
            // i = 8 sets type 4.
            programListBean.setType(i == 8 ? 4 : 1);
            programList.add(programListBean);
        }
        return programList;
    }

    /**
     * Fixed command strings for positions 0 to 7, kept private and reached only through
     * getAll8602Program; any other index gives "".
     */
    private static String get8602Command(int index){
        switch (index){
            case 0:
                return "18";
            case 1:
                return "14";
            case 2:
                return "0C";
            case 3:
                return "0D";
            case 4:
                return "17";
            case 5:
                return "1C";
            case 6:
                return "13";
            case 7:
                return "0E";
            default:
                return "";
        }
    }

    /**
     * Builds the list item for advanced massage. The caller supplies the id, which is boxed to a
     * Long, and the name is read from resources. The icon is stored as the decimal string of
     * ic_home_gaoji, which getProgramName(Context, int) maps back to advanced_massage. The last
     * argument reads AppUtil.getIsNewCommand() at the time of the call.
     */
    public static ProgramListBean getProgramAdvancedBean(Context context, int id){
        ProgramListBean bean = new ProgramListBean(Long.valueOf(id), 999, context.getResources().getString(R.string.advanced_massage),  "-1","-1","-1", -1, -1, 4, String.valueOf(R.drawable.ic_home_gaoji) ,AppUtil.getIsNewCommand());

        return bean;
    }

    /**
     * Same pattern for the more-massage item: a resource name, ic_home_gengduo as the icon string,
     * and -1 or "-1" in the remaining numeric and string slots.
     */
    public static ProgramListBean getProgramMoreBean(Context context, int id){
        ProgramListBean bean = new ProgramListBean(Long.valueOf(id), -1, context.getResources().getString(R.string.more_massage),  "-1","-1","-1", -1, -1, -1, String.valueOf(R.drawable.ic_home_gengduo) ,AppUtil.getIsNewCommand());

        return bean;
    }

    /**
     * The add item needs no Context because its name is "". Its display name instead comes from
     * the ic_home_tianjia icon, which getProgramName(Context, int) maps to title_add_program.
     */
    public static ProgramListBean getProgramAddBean(int id){
        ProgramListBean bean = new ProgramListBean(Long.valueOf(id), -1, "",  "-1","-1","-1", -1, -1, -1, String.valueOf(R.drawable.ic_home_tianjia) ,AppUtil.getIsNewCommand());

        return bean;
    }

    /**
     * Returns the matching category drawable id as a decimal string, or "" for a name outside the
     * five PROGRAM_TYPE_NAME_* values.
     */
    public static String getProgramTypeIcon(String programName){
        String icon = "";
        // A switch on a String calls hashCode on it, so a null programName throws
        // NullPointerException here rather than returning "".
        switch (programName){
            case PROGRAM_TYPE_NAME_EXCLUSIVE://专属
                icon = String.valueOf(R.drawable.ic_home_exclusive);
                break;
            case PROGRAM_TYPE_NAME_THEME://主题
                icon = String.valueOf(R.drawable.ic_home_theme);
                break;
            case PROGRAM_TYPE_NAME_AREA://区域
                icon = String.valueOf(R.drawable.ic_home_area);
                break;
            case PROGRAM_TYPE_NAME_EFFECT://功效
                icon = String.valueOf(R.drawable.ic_home_effect);
                break;
            case PROGRAM_TYPE_NAME_SCENES://场景
                icon = String.valueOf(R.drawable.ic_home_scenes);
                break;
        }
        return icon;
    }

    /**
     * Maps a program name to its drawable id as a decimal string, and returns "" for names with no
     * case. Several names share one drawable, so converting a name to an icon and back with
     * getProgramName(Context, int) may return a different program's string. For example,
     * PROGRAM_JIZHU_SHIYA gives ic_home_jizhu, which comes back as spinal_support unless the type
     * code is one of the 628 values.
     */
    public static String getProgramIcon(String programName){
        // The log call runs before the switch, and string concatenation accepts null, so a null
        // name is logged and then throws in the switch.
        LogUtil.i(TAG, "getProgramIcon --- programName = " + programName);
        String icon = "";
        switch (programName){
            case PROGRAM_ZHINENG://智能按摩
                icon = String.valueOf(R.drawable.ic_home_zhineng);
                break;
            case PROGRAM_GAOJI://高级按摩
                icon = String.valueOf(R.drawable.ic_home_gaoji);
                break;
            case PROGRAM_GENGDUO://更多按摩
                icon = String.valueOf(R.drawable.ic_home_gengduo);
                break;


            case PROGRAM_BALI://巴厘式
                icon = String.valueOf(R.drawable.ic_home_bali);
                break;
            case PROGRAM_BUMIAN://瞬间补眠
                icon = String.valueOf(R.drawable.ic_home_bumian);
                break;
            case PROGRAM_DASHI://大师精选
                icon = String.valueOf(R.drawable.ic_home_dashi);
                break;
            case PROGRAM_DITOU://低头族
                icon = String.valueOf(R.drawable.ic_home_ditou);
                break;
            case PROGRAM_GOUWU://购物达人
                icon = String.valueOf(R.drawable.ic_home_gouwu);
                break;
            case PROGRAM_GUANJIE://关节呵护
                icon = String.valueOf(R.drawable.ic_home_guanjie);
                break;
            // Shares ic_home_gouwu with PROGRAM_GOUWU; getProgramName(Context, int) picks shopping
            // on 628 type codes and shopping_expert otherwise.
            case PROGRAM_GUANGJIE://逛街族
                icon = String.valueOf(R.drawable.ic_home_gouwu);
                break;
            case PROGRAM_HUOLI://活力唤醒
                icon = String.valueOf(R.drawable.ic_home_huoli);
                break;
            case PROGRAM_HUOXUE://活血循环
                icon = String.valueOf(R.drawable.ic_home_huoxue);
                break;
            case PROGRAM_JIACHE://驾车族
                icon = String.valueOf(R.drawable.ic_home_jiache);
                break;
            case PROGRAM_JINGJIAN://肩颈放松
                icon = String.valueOf(R.drawable.ic_home_jingjian);
                break;
            case PROGRAM_JIUZUO://久坐族
                icon = String.valueOf(R.drawable.ic_home_jiuzuo);
                break;
            case PROGRAM_JIZHU_SHIYA://脊柱释压
                icon = String.valueOf(R.drawable.ic_home_jizhu);
                break;
            // Shares ic_home_jizhu with PROGRAM_JIZHU_SHIYA above.
            case PROGRAM_JIZHU_ZHICHI://脊柱支持
                icon = String.valueOf(R.drawable.ic_home_jizhu);
                break;
            // Shares ic_home_bumian with PROGRAM_BUMIAN; the reverse lookups give noon_rest on 628
            // type codes and instant_sleep otherwise.
            case PROGRAM_JIZHU_WUJIAN://午间小憩
                icon = String.valueOf(R.drawable.ic_home_bumian);
                break;
            case PROGRAM_MEILI://绽放魅力
                icon = String.valueOf(R.drawable.ic_home_meili);
                break;
            case PROGRAM_MEITUN://美臀塑形
                icon = String.valueOf(R.drawable.ic_home_meitun);
                break;
            case PROGRAM_QINGCHEN://清晨唤醒
                icon = String.valueOf(R.drawable.ic_home_qingchen);
                break;
            case PROGRAM_QUANSHEN://全身舒缓
                icon = String.valueOf(R.drawable.ic_home_quanshen);
                break;
            case PROGRAM_SHANGBAN://上班族
                icon = String.valueOf(R.drawable.ic_home_shangban);
                break;
            case PROGRAM_SHENCEN://深层按摩
                icon = String.valueOf(R.drawable.ic_home_shencen);
                break;
            // Shares ic_home_yushou with PROGRAM_YUSHOU; on 628 type codes the reverse lookups
            // return balance_body instead of gentle_hand.
            case PROGRAM_SHENXIN://平衡身心
                icon = String.valueOf(R.drawable.ic_home_yushou);
                break;
            // Shares ic_home_yewan with PROGRAM_YEWAN. Both names also localize to sleep_mode in
            // getProgramName(Context, String), so the pair stays together in both directions.
            case PROGRAM_SHUIMIAN://睡眠模式
                icon = String.valueOf(R.drawable.ic_home_yewan);
                break;
            case PROGRAM_TAISHI://泰式
                icon = String.valueOf(R.drawable.ic_home_taishi);
                break;
            case PROGRAM_YEWAN://夜晚助眠
                icon = String.valueOf(R.drawable.ic_home_yewan);
                break;
            case PROGRAM_YUNDONGPAI://运动派
                icon = String.valueOf(R.drawable.ic_home_yundong);
                break;
            case PROGRAM_YUZHAI://御宅派
                icon = String.valueOf(R.drawable.ic_home_yuzhai);
                break;
            case PROGRAM_ZHONGSHI://中式
                icon = String.valueOf(R.drawable.ic_home_zhongshi);
                break;
            case PROGRAM_ZHONGYI://中医理疗
                icon = String.valueOf(R.drawable.ic_home_zhongyi);
                break;
            case PROGRAM_XIGAI://膝盖呵护
                icon = String.valueOf(R.drawable.ic_home_xigai);
                break;
            case PROGRAM_YAOTUN://腰臀舒缓
                icon = String.valueOf(R.drawable.ic_home_yaotun);
                break;
            case PROGRAM_YUANQI://元气复苏
                icon = String.valueOf(R.drawable.ic_home_yuanqi);
                break;
            // Shares ic_home_huoli with PROGRAM_HUOLI; this is the same drawable get8602icon uses
            // for position 7.
            case PROGRAM_YUNDONG://运动恢复
                icon = String.valueOf(R.drawable.ic_home_huoli);
                break;
            case PROGRAM_YUSHOU://御手温揉
                icon = String.valueOf(R.drawable.ic_home_yushou);
                break;
        }

        return icon;
    }

    /**
     * Localizes a program name by exact match on the Chinese constants. Empty or unknown names
     * give "", and the name is logged on each non-empty call.
     */
    public static String getProgramName(Context context, String programName){
        // TextUtils.isEmpty is true for both null and "", so a null name returns here and never
        // reaches the String switch.
        if(TextUtils.isEmpty(programName)){
            return "";
        }
        LogUtil.e("getprogramname",""+programName);
        Resources resources = context.getResources();
        // One set of case labels covers both the general names and the 8602 names. A new constant
        // whose text equals an existing label cannot be added as another case, because Java
        // rejects duplicate labels.
        switch (programName){
            case PROGRAM_ZHINENG://智能按摩
                return resources.getString(R.string.intelligent_massage);
            case PROGRAM_CHENGXU://智能程序
                return resources.getString(R.string.intelligent_program);
            case PROGRAM_DASHI://大师精选
                return resources.getString(R.string.master_selection);
            case PROGRAM_QUANSHEN://全身舒缓
                return resources.getString(R.string.soothing);
            case PROGRAM_YUSHOU://御手温揉
                return resources.getString(R.string.gentle_hand);
            case PROGRAM_SHENXIN://平衡身心
                return resources.getString(R.string.balance_body);
            case PROGRAM_ZHONGYI://中医理疗
                return resources.getString(R.string.medicine_physiotherapy);
            case PROGRAM_JIZHU_SHIYA://脊柱释压
                return resources.getString(R.string.spinal_release);
            case PROGRAM_JIZHU_ZHICHI://脊柱支持
                return resources.getString(R.string.spinal_support);
            case PROGRAM_JINGJIAN://肩颈放松
                return resources.getString(R.string.shoulder_relax);
            case PROGRAM_YAOTUN://腰臀舒缓
                return resources.getString(R.string.waist_soothing);
            case PROGRAM_TAISHI://泰式
                return resources.getString(R.string.thai_style);
            case PROGRAM_ZHONGSHI://中式
                return resources.getString(R.string.chinese_style);
            case PROGRAM_XIGAI://膝盖呵护
                return resources.getString(R.string.knee_care1);
            case PROGRAM_YUNDONGPAI://运动派
                return resources.getString(R.string.movement);
            case PROGRAM_JIACHE://驾车族
                return resources.getString(R.string.driving_family);
            case PROGRAM_SHANGBAN://上班族
                return resources.getString(R.string.office_worker);
            case PROGRAM_MEILI://绽放魅力
                return resources.getString(R.string.blooming_charm);
            case PROGRAM_JIUZUO://久坐族
                return resources.getString(R.string.sedentary);
            case PROGRAM_GOUWU://购物达人
                return resources.getString(R.string.shopping_expert);
            case PROGRAM_DITOU://低头族
                return resources.getString(R.string.low_head);
            case PROGRAM_YUZHAI://御宅派
                return resources.getString(R.string.otaku);
            case PROGRAM_GUANGJIE://逛街族
                return resources.getString(R.string.shopping);
            case PROGRAM_QINGCHEN://清晨唤醒
                return resources.getString(R.string.wakeup_morning);
            case PROGRAM_BUMIAN://瞬间补眠
                return resources.getString(R.string.instant_sleep);
            // These five 8602 names have distinct text, so each gets its own program8602_* string.
            case PROGRAM8602_JJZD://肩颈重点
                return resources.getString(R.string.program8602_jjzd);
            case PROGRAM8602_YBSH://腰部舒缓
                return resources.getString(R.string.program8602_ybsh);
            case PROGRAM8602_SCSY://深层释压
                return resources.getString(R.string.program8602_scsy);
            case PROGRAM8602_YJZM://夜间助眠
                return resources.getString(R.string.program8602_yjzm);
            case PROGRAM8602_TSLS://泰式拉伸
                return resources.getString(R.string.program8602_tsls);
            case PROGRAM_JIZHU_WUJIAN:
                return resources.getString(R.string.noon_rest);
            // Both sleep names resolve to the same sleep_mode string, which matches their shared
            // ic_home_yewan drawable.
            case PROGRAM_SHUIMIAN:
                return resources.getString(R.string.sleep_mode);
            case PROGRAM_YEWAN:
                return resources.getString(R.string.sleep_mode);
            // This label also catches PROGRAM8602_YDHF, whose text is identical, so 8602 position
            // 7 localizes to exercise_recovery.
            case PROGRAM_YUNDONG:
                return resources.getString(R.string.exercise_recovery);
            case PROGRAM_YUANQI:
                return resources.getString(R.string.vitality_recovery);
            case PROGRAM_HUOXUE:
                return resources.getString(R.string.blood_circulation);
            case PROGRAM_HUOLI:
                return resources.getString(R.string.vitality_wake_up);
            case PROGRAM_GUANJIE:
                return resources.getString(R.string.joint_care);
            case PROGRAM_BALI:
                return resources.getString(R.string.balinese);
            // This label also catches PROGRAM8602_MTSX, whose text is identical, so 8602 position
            // 4 resolves to beautiful_arm_shaping here.
            case PROGRAM_MEITUN:
                return resources.getString(R.string.beautiful_arm_shaping);
            case PROGRAM_SHENCEN:
                return resources.getString(R.string.deep_massage);
            case PROGRAM_GAOJI:
                return resources.getString(R.string.advanced_massage);
            default:
                return "";
        }
    }

    /**
     * Returns the description text for the program whose icon is iconRes, or "" when the drawable
     * has no case. The advanced, more, smart, intelligent-program and add icons have no case here,
     * so each of them returns "".
     */
    public static String getProgramRemark(Context context, int iconRes){
        boolean is628 = false;
        String typeCode = AppUtil.getTypeCode();
        // is628 is true only for these four exact type codes, compared case-sensitively.
        // getTypeCode must not return null, because equals is called on its result.
        if(typeCode.equals("628X") || typeCode.equals("OG-8598") || typeCode.equals("EC-628X-04") || typeCode.equals("EC-628X-OGJ")) {
            is628 = true;
        }

        Resources resources = context.getResources();
        int id = -1;
        // The cases switch on drawable ids, so this method pairs with the drawables getProgramIcon
        // and get8602icon hand out.
        switch (iconRes){
            // For each shared drawable, is628 chooses which of the two programs' descriptions is
            // shown; for example, ic_home_bumian gives description_noon_rest under "OG-8598" and
            // description_instant_sleep under any other code.
            case R.drawable.ic_home_yushou://御手温揉
                id = is628 ? R.string.description_balance_body : R.string.description_gentle_hand;
                break;
            case R.drawable.ic_home_zhongyi://中医理疗
                id = R.string.description_medicine_physiotherapy;
                break;
            case R.drawable.ic_home_dashi://大师精选
                id = R.string.description_master_selection;
                break;
            case R.drawable.ic_home_quanshen://全身舒缓
                id = R.string.description_soothing;
                break;
            case R.drawable.ic_home_jizhu://脊柱支持
                id = is628 ? R.string.description_spinal_release : R.string.description_spinal_support;
                break;
            case R.drawable.ic_home_zhongshi://中式
                id = R.string.description_chinese_style;
                break;
            case R.drawable.ic_home_yaotun://腰臀舒缓
                id = R.string.description_waist_soothing;
                break;
            case R.drawable.ic_home_jingjian://肩颈放松
                id = R.string.description_shoulder_relax;
                break;
            case R.drawable.ic_home_yundong://运动派
                id = R.string.description_movement;
                break;
            case R.drawable.ic_home_jiache://驾车族
                id = R.string.description_driving_family;
                break;
            case R.drawable.ic_home_shangban://上班族
                id = R.string.description_office_worker;
                break;
            case R.drawable.ic_home_meili://绽放魅力
                id = R.string.description_blooming_charm;
                break;
            case R.drawable.ic_home_jiuzuo://久坐族
                id = R.string.description_sedentary;
                break;
            case R.drawable.ic_home_gouwu://购物达人
                id = is628 ? R.string.description_shopping : R.string.description_shopping_expert;
                break;
            case R.drawable.ic_home_ditou://低头族
                id = R.string.description_low_head;
                break;
            case R.drawable.ic_home_yuzhai://御宅派
                id = R.string.description_otaku;
                break;
            case R.drawable.ic_home_qingchen://清晨唤醒
                id = R.string.description_wakeup_morning;
                break;
            case R.drawable.ic_home_bumian://瞬间补眠
                id = is628 ? R.string.description_noon_rest : R.string.description_instant_sleep;
                break;
            case R.drawable.ic_home_yewan://夜晚助眠
                id = R.string.description_sleep_night;
                break;
            case R.drawable.ic_home_yuanqi://元气复苏
                id = R.string.description_vitality_recovery;
                break;
            case R.drawable.ic_home_huoxue://活血循环
                id = R.string.description_blood_circulation;
                break;
            case R.drawable.ic_home_huoli://活力唤醒, 运动恢复 on the 628 type codes
                id = is628 ? R.string.description_exercise_recovery : R.string.description_vitality_wake_up;
                break;
            case R.drawable.ic_home_guanjie://关节呵护
                id = R.string.description_joint_care;
                break;
            case R.drawable.ic_home_bali://巴厘式
                id = R.string.description_balinese;
                break;
            case R.drawable.ic_home_meitun://美臀塑形
                id = R.string.description_beautiful_arm_shaping;
                break;
            case R.drawable.ic_home_xigai://膝盖呵护
                id = R.string.description_knee_care1;
                break;
            case R.drawable.ic_home_taishi://泰式
                id = R.string.description_thai_style;
                break;
            case R.drawable.ic_home_shencen://深层按摩
                id = R.string.description_deep_massage;
                break;
        }

        // -1 means no case matched, so no resource lookup is made and the caller gets "" instead
        // of a Resources.NotFoundException.
        return (-1 == id) ? "" : resources.getString(id);
    }

    /**
     * Reverse of getProgramIcon and get8602icon: maps a drawable id back to a localized name. It
     * uses the same four-code 628 test as getProgramRemark to settle the shared drawables. For
     * example, ic_home_huoli under "628X" gives exercise_recovery, and under any other code gives
     * vitality_wake_up.
     */
    public static String getProgramName(Context context, int iconRes){
        boolean is628 = false;
        String typeCode = AppUtil.getTypeCode();
        if(typeCode.equals("628X") || typeCode.equals("OG-8598") || typeCode.equals("EC-628X-04") || typeCode.equals("EC-628X-OGJ")){
            is628 = true;
        }

        Resources resources = context.getResources();
        int id = -1;
        switch (iconRes){
            // This drawable and the zhineng, gaoji, gengduo and tianjia drawables below have names
            // here but no description in getProgramRemark.
            case R.drawable.ic_home_intelligent_program:
                id = R.string.intelligent_program;
                break;
            case R.drawable.ic_home_yushou:
                id = is628 ? R.string.balance_body : R.string.gentle_hand;
                break;
            case R.drawable.ic_home_zhongyi:
                id = R.string.medicine_physiotherapy;
                break;
            case R.drawable.ic_home_dashi:
                id = R.string.master_selection;
                break;
            case R.drawable.ic_home_quanshen:
                id = R.string.soothing;
                break;
            case R.drawable.ic_home_jizhu:
                id = is628 ? R.string.spinal_release : R.string.spinal_support;
                break;
            case R.drawable.ic_home_zhongshi:
                id = R.string.chinese_style;
                break;
            case R.drawable.ic_home_yaotun:
                id = R.string.waist_soothing;
                break;
            case R.drawable.ic_home_jingjian:
                id = R.string.shoulder_relax;
                break;
            case R.drawable.ic_home_yundong:
                id = R.string.movement;
                break;
            case R.drawable.ic_home_jiache:
                id = R.string.driving_family;
                break;
            case R.drawable.ic_home_shangban:
                id = R.string.office_worker;
                break;
            case R.drawable.ic_home_meili:
                id = R.string.blooming_charm;
                break;
            case R.drawable.ic_home_jiuzuo:
                id = R.string.sedentary;
                break;
            case R.drawable.ic_home_gouwu:
                id = is628 ? R.string.shopping : R.string.shopping_expert;
                break;
            case R.drawable.ic_home_ditou:
                id = R.string.low_head;
                break;
            case R.drawable.ic_home_yuzhai:
                id = R.string.otaku;
                break;
            case R.drawable.ic_home_qingchen:
                id = R.string.wakeup_morning;
                break;
            case R.drawable.ic_home_bumian:
                id = is628 ? R.string.noon_rest : R.string.instant_sleep;
                break;
            case R.drawable.ic_home_yewan:
                id = R.string.sleep_mode;
                break;
            case R.drawable.ic_home_yuanqi:
                id = R.string.vitality_recovery;
                break;
            case R.drawable.ic_home_huoxue:
                id = R.string.blood_circulation;
                break;
            case R.drawable.ic_home_huoli:
                id = is628 ? R.string.exercise_recovery : R.string.vitality_wake_up;
                break;
            case R.drawable.ic_home_guanjie:
                id = R.string.joint_care;
                break;
            case R.drawable.ic_home_bali:
                id = R.string.balinese;
                break;
            case R.drawable.ic_home_meitun:
                id = R.string.beautiful_arm_shaping;
                break;
            case R.drawable.ic_home_xigai:
                id = R.string.knee_care1;
                break;
            case R.drawable.ic_home_taishi:
                id = R.string.thai_style;
                break;
            case R.drawable.ic_home_shencen:
                id = R.string.deep_massage;
                break;
            case R.drawable.ic_home_gaoji:
                id = R.string.advanced_massage;
                break;
            case R.drawable.ic_home_gengduo:
                id = R.string.more_massage;
                break;
            case R.drawable.ic_home_zhineng:
                id = R.string.intelligent_massage;
                break;
            // This case is what gives the item from getProgramAddBean, whose own name is empty, a
            // visible title.
            case R.drawable.ic_home_tianjia:
                id = R.string.title_add_program;
                break;
        }

        // An unmatched iconRes, including the 0 that get8602icon returns for out-of-range
        // positions, leaves id at -1 and yields "".
        return (-1 == id) ? "" : resources.getString(id);
    }

}
