package com.rensarix.ysyp;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_interpolator = 0x7f01000c;

    public static final int bottom_in = 0x7f01000d;

    public static final int bottom_out = 0x7f01000e;

    public static final int slide_down = 0x7f010027;

    public static final int slide_up = 0x7f010028;

    private anim() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int charge_quota_checked = 0x7f05002e;

    public static final int charge_quota_normal = 0x7f05002f;

    public static final int color_sub = 0x7f050033;

    public static final int gray_font_dark = 0x7f050062;

    public static final int gray_light = 0x7f050063;

    public static final int purple_200 = 0x7f050256;

    public static final int purple_500 = 0x7f050257;

    public static final int purple_700 = 0x7f050258;

    public static final int teal_200 = 0x7f050265;

    public static final int teal_700 = 0x7f050266;

    public static final int white = 0x7f050269;

    private color() {}
  }

  public static final class dimen {
    public static final int app_normal_margin = 0x7f060051;

    public static final int app_plus_margin = 0x7f060052;

    public static final int app_tiny_margin = 0x7f060053;

    public static final int bottom_dialog_left_icon = 0x7f060055;

    public static final int bottom_dialog_top_icon = 0x7f060056;

    public static final int font_larger = 0x7f060098;

    public static final int font_normal = 0x7f060099;

    public static final int font_small = 0x7f06009a;

    private dimen() {}
  }

  public static final class drawable {
    public static final int btn_cancel_bg = 0x7f070074;

    public static final int btn_charge_bg = 0x7f070075;

    public static final int btn_coupon_unuse_bg = 0x7f07007a;

    public static final int btn_coupon_used_bg = 0x7f07007b;

    public static final int btn_login_bg = 0x7f07007c;

    public static final int choose_coupon_bg = 0x7f070081;

    public static final int dotted_line = 0x7f070087;

    public static final int feedback_bg = 0x7f070088;

    public static final int fill_info_next_bg = 0x7f070089;

    public static final int fill_info_next_disabled_bg = 0x7f07008a;

    public static final int fill_info_next_enabled_bg = 0x7f07008b;

    public static final int fill_info_radio_bg = 0x7f07008c;

    public static final int home_button_group_bg = 0x7f07008d;

    public static final int home_coupon_list_bg = 0x7f07008e;

    public static final int home_title_bg = 0x7f07008f;

    public static final int ic_launcher_background = 0x7f070092;

    public static final int ic_launcher_foreground = 0x7f070093;

    public static final int ic_loading_bg = 0x7f070094;

    public static final int ic_loading_white_01 = 0x7f070095;

    public static final int ic_loading_white_03 = 0x7f070096;

    public static final int ic_loading_white_05 = 0x7f070097;

    public static final int ic_loading_white_07 = 0x7f070098;

    public static final int ic_loading_white_09 = 0x7f070099;

    public static final int ic_loading_white_11 = 0x7f07009a;

    public static final int ic_loading_white_12 = 0x7f07009b;

    public static final int icon_tab_1 = 0x7f0700a3;

    public static final int icon_tab_2 = 0x7f0700a4;

    public static final int icon_tab_3 = 0x7f0700a5;

    public static final int ios_alert_dialog_bg = 0x7f0700a6;

    public static final int login_agreement_chb = 0x7f0700a7;

    public static final int login_input_bg = 0x7f0700a8;

    public static final int mine_menu_item_bg = 0x7f0700bb;

    public static final int mobile_charge_status_failed_bg = 0x7f0700bc;

    public static final int mobile_charge_status_success_bg = 0x7f0700bd;

    public static final int product_checked_bg = 0x7f0700f0;

    public static final int product_choose_coupon_btn_bg = 0x7f0700f1;

    public static final int product_content_bg = 0x7f0700f2;

    public static final int product_normal_bg = 0x7f0700f3;

    public static final int product_top_title_bg = 0x7f0700f4;

    public static final int progress_drawable_white = 0x7f0700f5;

    public static final int splash_logo = 0x7f0700f6;

    public static final int tab_text_color = 0x7f0700f7;

    public static final int toast_shape = 0x7f0700f9;

    private drawable() {}
  }

  public static final class id {
    public static final int anchor_title_view = 0x7f08004d;

    public static final int background = 0x7f080057;

    public static final int btnChargeNow = 0x7f08005f;

    public static final int btnStatus = 0x7f080060;

    public static final int btnSubmit = 0x7f080061;

    public static final int btn_login = 0x7f080062;

    public static final int btn_logout = 0x7f080063;

    public static final int btn_sms = 0x7f080064;

    public static final int btn_sure = 0x7f080065;

    public static final int cancel = 0x7f080067;

    public static final int chbAgreement = 0x7f080070;

    public static final int chb_tab_home = 0x7f080071;

    public static final int chb_tab_mine = 0x7f080072;

    public static final int chb_tab_product = 0x7f080073;

    public static final int container = 0x7f08007f;

    public static final int divider = 0x7f08009c;

    public static final int etContent = 0x7f0800ae;

    public static final int et_code = 0x7f0800af;

    public static final int et_mobile = 0x7f0800b0;

    public static final int frameLayout = 0x7f0800c3;

    public static final int iconIV = 0x7f0800d3;

    public static final int id_tv_loadingmsg = 0x7f0800d5;

    public static final int input_mobile = 0x7f0800dc;

    public static final int ivAvatar = 0x7f0800e1;

    public static final int ivBack = 0x7f0800e2;

    public static final int ivIcon = 0x7f0800e3;

    public static final int iv_back = 0x7f0800e4;

    public static final int iv_close = 0x7f0800e5;

    public static final int iv_icon_coupon = 0x7f0800e6;

    public static final int iv_logo = 0x7f0800e7;

    public static final int iv_top_bg = 0x7f0800e8;

    public static final int iv_vip = 0x7f0800e9;

    public static final int layoutAbout = 0x7f0800ee;

    public static final int layoutChooseCoupon = 0x7f0800ef;

    public static final int layoutContent = 0x7f0800f0;

    public static final int layoutFeedback = 0x7f0800f1;

    public static final int layoutLevel1 = 0x7f0800f2;

    public static final int layoutLevel2 = 0x7f0800f3;

    public static final int layoutLevel3 = 0x7f0800f4;

    public static final int layoutMobileChargeHistory = 0x7f0800f5;

    public static final int layoutOnlineService = 0x7f0800f6;

    public static final int layoutPayHistory = 0x7f0800f7;

    public static final int layoutPrivacyAgreement = 0x7f0800f8;

    public static final int layoutSetting = 0x7f0800f9;

    public static final int layoutTips = 0x7f0800fa;

    public static final int layoutUserAgreement = 0x7f0800fb;

    public static final int layout_check_update = 0x7f0800fc;

    public static final int llCouponImg = 0x7f080104;

    public static final int message = 0x7f08011a;

    public static final int negativeButton = 0x7f080143;

    public static final int positiveButton = 0x7f08015c;

    public static final int progress = 0x7f08015f;

    public static final int progress_webview = 0x7f080162;

    public static final int rbSelect = 0x7f080165;

    public static final int rb_all = 0x7f080166;

    public static final int rb_not_used = 0x7f080167;

    public static final int recycleView = 0x7f080169;

    public static final int recyclerView = 0x7f08016a;

    public static final int refreshLayout = 0x7f08016b;

    public static final int rg_options = 0x7f08016d;

    public static final int rlTop = 0x7f080172;

    public static final int root = 0x7f080173;

    public static final int root_layout = 0x7f080174;

    public static final int rv_list = 0x7f080177;

    public static final int tips = 0x7f0801d4;

    public static final int title = 0x7f0801d5;

    public static final int titleTV = 0x7f0801d7;

    public static final int title_view_left_icon = 0x7f0801d9;

    public static final int title_view_right_icon = 0x7f0801da;

    public static final int title_view_title = 0x7f0801db;

    public static final int tvActualPay = 0x7f0801e8;

    public static final int tvAmount = 0x7f0801e9;

    public static final int tvCoupon = 0x7f0801ea;

    public static final int tvCouponAmount = 0x7f0801eb;

    public static final int tvCouponType = 0x7f0801ec;

    public static final int tvCouponUnit = 0x7f0801ed;

    public static final int tvDate = 0x7f0801ee;

    public static final int tvDiscountContent = 0x7f0801ef;

    public static final int tvDiscountName = 0x7f0801f0;

    public static final int tvDiscountQuota = 0x7f0801f1;

    public static final int tvDiscountQuotaUnit = 0x7f0801f2;

    public static final int tvDiscountRule = 0x7f0801f3;

    public static final int tvLevel1Now = 0x7f0801f4;

    public static final int tvLevel1Original = 0x7f0801f5;

    public static final int tvLevel2Now = 0x7f0801f6;

    public static final int tvLevel2Original = 0x7f0801f7;

    public static final int tvLevel3Now = 0x7f0801f8;

    public static final int tvLevel3Original = 0x7f0801f9;

    public static final int tvMobile = 0x7f0801fa;

    public static final int tvName = 0x7f0801fb;

    public static final int tvQuota = 0x7f0801fc;

    public static final int tvQuotaUnit = 0x7f0801fd;

    public static final int tvStatus = 0x7f0801fe;

    public static final int tvTips = 0x7f0801ff;

    public static final int tvTitle = 0x7f080200;

    public static final int tvVersion = 0x7f080201;

    public static final int tv_agreement = 0x7f080202;

    public static final int tv_and = 0x7f080203;

    public static final int tv_arrow = 0x7f080204;

    public static final int tv_current_version = 0x7f080205;

    public static final int tv_expire = 0x7f080206;

    public static final int tv_mobile = 0x7f080207;

    public static final int tv_privacy = 0x7f080208;

    public static final int tv_save = 0x7f080209;

    public static final int tv_select_coupon = 0x7f08020a;

    public static final int tv_slogan = 0x7f08020b;

    public static final int tv_welcome = 0x7f08020c;

    public static final int viewChooseCouponDivider = 0x7f080212;

    public static final int vp_home = 0x7f08021a;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about = 0x7f0b001c;

    public static final int activity_browser = 0x7f0b001d;

    public static final int activity_charge = 0x7f0b001e;

    public static final int activity_feedback = 0x7f0b001f;

    public static final int activity_login = 0x7f0b0020;

    public static final int activity_main = 0x7f0b0021;

    public static final int activity_pay_history = 0x7f0b0022;

    public static final int activity_setting = 0x7f0b0023;

    public static final int bottom_page_item = 0x7f0b0024;

    public static final int fragment_home = 0x7f0b0035;

    public static final int fragment_mine = 0x7f0b0036;

    public static final int fragment_product = 0x7f0b0037;

    public static final int layout__mobile_charge_order_item = 0x7f0b0038;

    public static final int layout_bottom_dialog = 0x7f0b0039;

    public static final int layout_bottom_page = 0x7f0b003a;

    public static final int layout_choose_coupon_item = 0x7f0b003b;

    public static final int layout_coupon_list_item = 0x7f0b003c;

    public static final int layout_ios_alert_dialog = 0x7f0b003d;

    public static final int layout_loading_dialog_content = 0x7f0b003e;

    public static final int layout_order_item = 0x7f0b003f;

    public static final int layout_toast = 0x7f0b0040;

    private layout() {}
  }

  public static final class mipmap {
    public static final int arrow_right = 0x7f0d0000;

    public static final int avatar = 0x7f0d0001;

    public static final int checkbox_checked = 0x7f0d0002;

    public static final int checkbox_normal = 0x7f0d0003;

    public static final int coupon_disable = 0x7f0d0004;

    public static final int coupon_enable = 0x7f0d0005;

    public static final int coupon_icon = 0x7f0d0006;

    public static final int home_bg = 0x7f0d0007;

    public static final int home_tit = 0x7f0d0008;

    public static final int ic_close = 0x7f0d0009;

    public static final int ic_launcher = 0x7f0d000a;

    public static final int listicon_coupon = 0x7f0d000b;

    public static final int listicon_recharge1 = 0x7f0d000c;

    public static final int listicon_recharge2 = 0x7f0d000d;

    public static final int login_bg = 0x7f0d000e;

    public static final int login_pic = 0x7f0d000f;

    public static final int logo = 0x7f0d0010;

    public static final int menu_icon1 = 0x7f0d0011;

    public static final int menu_icon2 = 0x7f0d0012;

    public static final int menu_icon3 = 0x7f0d0013;

    public static final int menu_icon4 = 0x7f0d0014;

    public static final int menu_icon5 = 0x7f0d0015;

    public static final int menu_icon6 = 0x7f0d0016;

    public static final int nav_icon_back = 0x7f0d0017;

    public static final int nav_icon_back_black = 0x7f0d0018;

    public static final int nav_icon_del_white = 0x7f0d0019;

    public static final int tabbar1_active = 0x7f0d001a;

    public static final int tabbar1_default = 0x7f0d001b;

    public static final int tabbar2_active = 0x7f0d001c;

    public static final int tabbar2_default = 0x7f0d001d;

    public static final int tabbar3_active = 0x7f0d001e;

    public static final int tabbar3_default = 0x7f0d001f;

    public static final int topbg_2 = 0x7f0d0020;

    public static final int topbg_3 = 0x7f0d0021;

    public static final int vip_icon = 0x7f0d0022;

    public static final int vip_pic = 0x7f0d0023;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f0f001c;

    private string() {}
  }

  public static final class style {
    public static final int BottomDialog = 0x7f10010e;

    public static final int Button = 0x7f10010f;

    public static final int DialogAnimation = 0x7f100113;

    public static final int DialogStyle = 0x7f100114;

    public static final int Theme_Coupon = 0x7f100202;

    public static final int Title = 0x7f1002bb;

    public static final int bottomPopupAnim = 0x7f100423;

    public static final int progress_dialog = 0x7f100424;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f120000;

    public static final int data_extraction_rules = 0x7f120001;

    public static final int network_config = 0x7f120002;

    public static final int provider_paths = 0x7f120003;

    private xml() {}
  }
}
