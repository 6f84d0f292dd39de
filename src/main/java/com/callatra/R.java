package com.callatra;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int Black = 0x7f060000;

    public static int White = 0x7f060001;

    public static int black = 0x7f060024;

    public static int black1 = 0x7f060025;

    public static int black2 = 0x7f060026;

    public static int blue = 0x7f060027;

    public static int grey = 0x7f0600bd;

    public static int grey1 = 0x7f0600be;

    public static int ic_fullscreen_open_background = 0x7f0600c2;

    public static int ic_launcher_background = 0x7f0600c3;

    public static int lc_launcher_background = 0x7f0600c8;

    public static int light_black = 0x7f0600c9;

    public static int light_blue = 0x7f0600ca;

    public static int light_green = 0x7f0600cb;

    public static int logo_launcher_background = 0x7f0600cc;

    public static int orange = 0x7f060362;

    public static int purple_500 = 0x7f060398;

    public static int purple_700 = 0x7f060399;

    public static int red = 0x7f06039a;

    public static int teal_200 = 0x7f0603a7;

    public static int teal_700 = 0x7f0603a8;

    public static int white = 0x7f0603b8;

    public static int yellow = 0x7f0603b9;
  }

  public static final class drawable {
    private drawable() {}

    public static int a = 0x7f08004d;

    public static int aa_blue = 0x7f08004e;

    public static int add_btn = 0x7f08009e;

    public static int add_money_curve = 0x7f08009f;

    public static int amount = 0x7f0800a0;

    public static int app_in_logo = 0x7f0800a1;

    public static int appbar = 0x7f0800a2;

    public static int b = 0x7f0800a6;

    public static int bazaar = 0x7f0800aa;

    public static int bazaar_banner = 0x7f0800ab;

    public static int blue_logo = 0x7f0800ae;

    public static int button_grad = 0x7f0800b9;

    public static int close = 0x7f08010f;

    public static int curve = 0x7f080123;

    public static int curve_10 = 0x7f080124;

    public static int dilog_shape = 0x7f08012a;

    public static int edit_text_background = 0x7f08012b;

    public static int full = 0x7f08017e;

    public static int game_edit = 0x7f08017f;

    public static int game_number = 0x7f080180;

    public static int gradient_accent_secondary = 0x7f080183;

    public static int hand_shake = 0x7f080184;

    public static int history_tab_background = 0x7f080186;

    public static int history_tab_background_white = 0x7f080187;

    public static int home_grad = 0x7f080188;

    public static int home_top = 0x7f080189;

    public static int ic_baseline_access_time_24 = 0x7f08018d;

    public static int ic_baseline_account_balance_wallet_24 = 0x7f08018e;

    public static int ic_baseline_add_24 = 0x7f08018f;

    public static int ic_baseline_arrow_back_24 = 0x7f080190;

    public static int ic_baseline_arrow_drop_down_24 = 0x7f080191;

    public static int ic_baseline_call_24 = 0x7f080192;

    public static int ic_baseline_close_24 = 0x7f080193;

    public static int ic_baseline_edit_24 = 0x7f080194;

    public static int ic_baseline_fullscreen_24 = 0x7f080195;

    public static int ic_baseline_home_24 = 0x7f080196;

    public static int ic_baseline_horizontal_rule_24 = 0x7f080197;

    public static int ic_baseline_lock_24 = 0x7f080198;

    public static int ic_baseline_mail_outline_24 = 0x7f080199;

    public static int ic_baseline_menu_24 = 0x7f08019a;

    public static int ic_baseline_person_24 = 0x7f08019b;

    public static int ic_baseline_person_outline_24 = 0x7f08019c;

    public static int ic_baseline_play_arrow_24 = 0x7f08019d;

    public static int ic_baseline_search_24 = 0x7f08019e;

    public static int ic_baseline_videogame_asset_24 = 0x7f08019f;

    public static int ic_baseline_vpn_key_24 = 0x7f0801a0;

    public static int ic_fullscreen_close = 0x7f0801af;

    public static int ic_fullscreen_open = 0x7f0801b0;

    public static int ic_fullscreen_open_foreground = 0x7f0801b1;

    public static int ic_launcher_background = 0x7f0801b3;

    public static int ic_launcher_foreground = 0x7f0801b4;

    public static int ic_sharp_person_24 = 0x7f0801c0;

    public static int icon_app = 0x7f0801c2;

    public static int kgm = 0x7f0801c7;

    public static int king = 0x7f0801c8;

    public static int kog = 0x7f0801c9;

    public static int l_img = 0x7f0801cf;

    public static int log_l = 0x7f0801d0;

    public static int logo = 0x7f0801d1;

    public static int logo1 = 0x7f0801d2;

    public static int logo2 = 0x7f0801d3;

    public static int logo22 = 0x7f0801d4;

    public static int logo_512 = 0x7f0801d5;

    public static int logo_vip = 0x7f0801d7;

    public static int minus_money_curve = 0x7f0801ed;

    public static int pgm = 0x7f0802e4;

    public static int pgm_back_trans = 0x7f0802e5;

    public static int play_btn = 0x7f0802e6;

    public static int play_gold_master_logo = 0x7f0802e7;

    public static int pvk_logo = 0x7f0802e8;

    public static int share = 0x7f0802f8;

    public static int share1 = 0x7f0802f9;

    public static int shower = 0x7f0802fb;

    public static int state_ment_line = 0x7f080300;

    public static int strok_notice = 0x7f080301;

    public static int tel = 0x7f080303;

    public static int telegram = 0x7f080304;

    public static int terms = 0x7f080305;

    public static int time_left = 0x7f080307;

    public static int timeout = 0x7f080308;

    public static int turn_off = 0x7f08030d;

    public static int update = 0x7f08030f;

    public static int web = 0x7f080311;

    public static int whatsapp = 0x7f080312;

    public static int wp = 0x7f080313;

    public static int yourbuttonbackground = 0x7f080315;
  }

  public static final class id {
    private id() {}

    public static int Allpayment = 0x7f0a0001;

    public static int MarqueeText = 0x7f0a0007;

    public static int account_transfer = 0x7f0a0033;

    public static int add_btn = 0x7f0a004c;

    public static int add_money = 0x7f0a004d;

    public static int add_withdraw = 0x7f0a004e;

    public static int addtxt = 0x7f0a004f;

    public static int ah = 0x7f0a0052;

    public static int amnt = 0x7f0a005a;

    public static int amount = 0x7f0a005b;

    public static int amt = 0x7f0a005c;

    public static int amt_100 = 0x7f0a005d;

    public static int amt_1000 = 0x7f0a005e;

    public static int amt_200 = 0x7f0a005f;

    public static int amt_2000 = 0x7f0a0060;

    public static int amt_500 = 0x7f0a0061;

    public static int amt_5000 = 0x7f0a0062;

    public static int amt_ly = 0x7f0a0063;

    public static int amt_ly1 = 0x7f0a0064;

    public static int amt_ly2 = 0x7f0a0065;

    public static int andr_recy = 0x7f0a0066;

    public static int app_bar_lay = 0x7f0a0071;

    public static int back = 0x7f0a0083;

    public static int back_animation = 0x7f0a0084;

    public static int bh = 0x7f0a008b;

    public static int bhr_recy = 0x7f0a008c;

    public static int cancel_button = 0x7f0a00c1;

    public static int card = 0x7f0a00c2;

    public static int cardview1 = 0x7f0a00c4;

    public static int change_password = 0x7f0a00db;

    public static int city = 0x7f0a00e5;

    public static int close = 0x7f0a00f0;

    public static int com_amnt = 0x7f0a00f8;

    public static int commision = 0x7f0a00f9;

    public static int commision_recy = 0x7f0a00fa;

    public static int confirm_button = 0x7f0a00fc;

    public static int confirm_password = 0x7f0a00fd;

    public static int container = 0x7f0a00ff;

    public static int cross_rcy = 0x7f0a0108;

    public static int cross_recy_lay = 0x7f0a0109;

    public static int crossing = 0x7f0a010a;

    public static int crossing_lay = 0x7f0a010b;

    public static int date = 0x7f0a0114;

    public static int delete = 0x7f0a011a;

    public static int desc = 0x7f0a011d;

    public static int download = 0x7f0a012f;

    public static int download1 = 0x7f0a0130;

    public static int download2 = 0x7f0a0131;

    public static int drawer_layout = 0x7f0a013a;

    public static int e_account_holder_name = 0x7f0a013d;

    public static int e_account_no = 0x7f0a013e;

    public static int e_amnt = 0x7f0a013f;

    public static int e_ifsc = 0x7f0a0140;

    public static int e_mob = 0x7f0a0141;

    public static int ed = 0x7f0a0146;

    public static int edit = 0x7f0a0148;

    public static int enter_account_title = 0x7f0a015b;

    public static int enter_holder_title = 0x7f0a015c;

    public static int enter_ifsc_title = 0x7f0a015d;

    public static int enter_mobil_title = 0x7f0a015e;

    public static int error = 0x7f0a015f;

    public static int exo_fullscreen_button = 0x7f0a0185;

    public static int exo_fullscreen_icon = 0x7f0a0186;

    public static int f_name = 0x7f0a01a8;

    public static int first = 0x7f0a01ae;

    public static int first_name = 0x7f0a01af;

    public static int full_name = 0x7f0a01c2;

    public static int g_name = 0x7f0a01c3;

    public static int game = 0x7f0a01c4;

    public static int game_name = 0x7f0a01c5;

    public static int game_name_recy = 0x7f0a01c6;

    public static int game_name_title = 0x7f0a01c7;

    public static int game_recy = 0x7f0a01c8;

    public static int gateway = 0x7f0a01c9;

    public static int getway = 0x7f0a01ca;

    public static int getwaytext = 0x7f0a01cb;

    public static int gzb = 0x7f0a01e1;

    public static int help = 0x7f0a01e5;

    public static int help_btn = 0x7f0a01e6;

    public static int help_home = 0x7f0a01e7;

    public static int help_home2 = 0x7f0a01e8;

    public static int history = 0x7f0a01ec;

    public static int homepage = 0x7f0a01f1;

    public static int img = 0x7f0a01ff;

    public static int include_layout = 0x7f0a0203;

    public static int info = 0x7f0a0206;

    public static int jantri = 0x7f0a0243;

    public static int jantri_lay = 0x7f0a0244;

    public static int jodi = 0x7f0a0245;

    public static int join_tel = 0x7f0a0246;

    public static int l_name = 0x7f0a0249;

    public static int last_name = 0x7f0a024c;

    public static int linearLayout = 0x7f0a0255;

    public static int login_btn = 0x7f0a0286;

    public static int logout = 0x7f0a0288;

    public static int menu = 0x7f0a02ab;

    public static int mob = 0x7f0a02b1;

    public static int month = 0x7f0a02b3;

    public static int my_play_game = 0x7f0a02d3;

    public static int name = 0x7f0a02d4;

    public static int nameee = 0x7f0a02d5;

    public static int navigationView = 0x7f0a02d6;

    public static int navigation_add_money = 0x7f0a02d7;

    public static int navigation_albums = 0x7f0a02d8;

    public static int navigation_artists = 0x7f0a02d9;

    public static int navigation_home = 0x7f0a02e1;

    public static int new_password = 0x7f0a02e7;

    public static int no = 0x7f0a02ec;

    public static int no_add_btn = 0x7f0a02ef;

    public static int no_amt = 0x7f0a02f0;

    public static int no_fst = 0x7f0a02f1;

    public static int no_sec = 0x7f0a02f2;

    public static int no_to_no = 0x7f0a02f3;

    public static int no_to_no_lay = 0x7f0a02f4;

    public static int no_to_no_rcy = 0x7f0a02f5;

    public static int no_to_no_recy_lay = 0x7f0a02f6;

    public static int normalqr = 0x7f0a02f9;

    public static int normalqrtext = 0x7f0a02fa;

    public static int number = 0x7f0a02ff;

    public static int number_payment = 0x7f0a0300;

    public static int nv = 0x7f0a0301;

    public static int old_password = 0x7f0a0304;

    public static int open_website = 0x7f0a0316;

    public static int pager = 0x7f0a031b;

    public static int parentgrp = 0x7f0a0321;

    public static int part1 = 0x7f0a0322;

    public static int part2 = 0x7f0a0323;

    public static int part3 = 0x7f0a0324;

    public static int pass = 0x7f0a0325;

    public static int pay_option = 0x7f0a032a;

    public static int payment = 0x7f0a032c;

    public static int payment_add_notice = 0x7f0a032d;

    public static int payment_option = 0x7f0a032e;

    public static int payment_status = 0x7f0a032f;

    public static int paymenttext = 0x7f0a0330;

    public static int paymentview = 0x7f0a0331;

    public static int play = 0x7f0a033e;

    public static int player = 0x7f0a033f;

    public static int playgame = 0x7f0a0340;

    public static int profile = 0x7f0a0346;

    public static int progress = 0x7f0a0347;

    public static int progressbar1 = 0x7f0a034c;

    public static int qr = 0x7f0a034e;

    public static int qr0 = 0x7f0a034f;

    public static int qr1 = 0x7f0a0350;

    public static int qr2 = 0x7f0a0351;

    public static int qr3 = 0x7f0a0352;

    public static int qr_image = 0x7f0a0353;

    public static int qrtext = 0x7f0a0354;

    public static int qrtext0 = 0x7f0a0355;

    public static int qrtext1 = 0x7f0a0356;

    public static int qrtext2 = 0x7f0a0357;

    public static int qrtext3 = 0x7f0a0358;

    public static int re_pass = 0x7f0a0366;

    public static int recy = 0x7f0a0368;

    public static int ref_amnt = 0x7f0a0369;

    public static int referral_recycler = 0x7f0a036a;

    public static int reffer = 0x7f0a036b;

    public static int reffer_code = 0x7f0a036c;

    public static int reg_btn = 0x7f0a036d;

    public static int register = 0x7f0a036e;

    public static int register1 = 0x7f0a036f;

    public static int res = 0x7f0a0373;

    public static int result = 0x7f0a0379;

    public static int result_history = 0x7f0a037a;

    public static int result_history_recy = 0x7f0a037b;

    public static int search = 0x7f0a03e4;

    public static int sec = 0x7f0a03f0;

    public static int select = 0x7f0a03f1;

    public static int send_change_password_request = 0x7f0a03f6;

    public static int share = 0x7f0a03f7;

    public static int share_earn = 0x7f0a03f9;

    public static int sidebar = 0x7f0a0401;

    public static int slot = 0x7f0a0407;

    public static int statement_recy = 0x7f0a0423;

    public static int submit = 0x7f0a042c;

    public static int tc = 0x7f0a0446;

    public static int term = 0x7f0a0447;

    public static int text_Allpayment = 0x7f0a0454;

    public static int text_upi_direct = 0x7f0a0458;

    public static int text_upi_direct1 = 0x7f0a0459;

    public static int time = 0x7f0a047c;

    public static int total = 0x7f0a0486;

    public static int txt = 0x7f0a052e;

    public static int update_btn = 0x7f0a0533;

    public static int upi_direct = 0x7f0a0536;

    public static int upi_direct1 = 0x7f0a0537;

    public static int upiid = 0x7f0a053a;

    public static int upitext = 0x7f0a053b;

    public static int upper = 0x7f0a053c;

    public static int username = 0x7f0a053f;

    public static int view_bal = 0x7f0a0549;

    public static int wallet_bal = 0x7f0a055a;

    public static int web = 0x7f0a055b;

    public static int webView = 0x7f0a055c;

    public static int web_view = 0x7f0a055d;

    public static int winamt = 0x7f0a0563;

    public static int withdraw = 0x7f0a0566;

    public static int year = 0x7f0a056e;

    public static int youtube_player_view = 0x7f0a056f;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_money = 0x7f0d001d;

    public static int activity_direct_upi_payment = 0x7f0d0024;

    public static int activity_download_update = 0x7f0d0025;

    public static int activity_drawer_menu = 0x7f0d0026;

    public static int activity_game_ = 0x7f0d0027;

    public static int activity_home_ = 0x7f0d0028;

    public static int activity_how_to_play_ = 0x7f0d0029;

    public static int activity_login_ = 0x7f0d002a;

    public static int activity_main = 0x7f0d002b;

    public static int activity_payment = 0x7f0d002c;

    public static int activity_qr = 0x7f0d002f;

    public static int activity_register_ = 0x7f0d0030;

    public static int activity_share__earn__activty = 0x7f0d0031;

    public static int activity_term_condition_ = 0x7f0d0032;

    public static int activity_upi_add_money = 0x7f0d0033;

    public static int activity_upi_direct_add_money = 0x7f0d0034;

    public static int activity_upi_direct_addmoneys = 0x7f0d0035;

    public static int activity_wallet__history_ = 0x7f0d0037;

    public static int activity_web_payment = 0x7f0d0038;

    public static int activity_web_payment2 = 0x7f0d0039;

    public static int add_money = 0x7f0d003b;

    public static int card = 0x7f0d0045;

    public static int change_password_dialog = 0x7f0d0070;

    public static int commision = 0x7f0d007a;

    public static int cross = 0x7f0d007b;

    public static int custom_result_history = 0x7f0d007e;

    public static int exo_playback_control_view = 0x7f0d0091;

    public static int fragment_commision_fragment = 0x7f0d009b;

    public static int fragment_edit__profile_ = 0x7f0d009c;

    public static int fragment_friend = 0x7f0d009d;

    public static int fragment_home_farg = 0x7f0d009e;

    public static int fragment_my__playgame = 0x7f0d009f;

    public static int fragment_play_game = 0x7f0d00a1;

    public static int fragment_profile_fragment = 0x7f0d00a2;

    public static int fragment_result__history = 0x7f0d00a4;

    public static int fragment_wallet = 0x7f0d00a5;

    public static int game = 0x7f0d00a6;

    public static int game_list = 0x7f0d00a7;

    public static int game_name = 0x7f0d00a8;

    public static int game_name_adapter = 0x7f0d00a9;

    public static int loader = 0x7f0d00b4;

    public static int nav_header = 0x7f0d00e9;

    public static int new_version = 0x7f0d00ea;

    public static int play_popup = 0x7f0d0108;

    public static int playgame = 0x7f0d0109;

    public static int result_history = 0x7f0d010c;

    public static int statement = 0x7f0d0113;

    public static int withdraw_money = 0x7f0d0119;
  }

  public static final class menu {
    private menu() {}

    public static int navigation = 0x7f0f0002;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_fullscreen_open = 0x7f100000;

    public static int ic_fullscreen_open_round = 0x7f100001;

    public static int ic_launcher = 0x7f100002;

    public static int ic_launcher_foreground = 0x7f100003;

    public static int ic_launcher_round = 0x7f100004;

    public static int logo_launcher = 0x7f100005;

    public static int logo_launcher_foreground = 0x7f100006;

    public static int logo_launcher_round = 0x7f100007;
  }

  public static final class raw {
    private raw() {}

    public static int cong = 0x7f120002;

    public static int cong1 = 0x7f120003;

    public static int myyy = 0x7f120006;
  }

  public static final class string {
    private string() {}

    public static int Payment_Terminated = 0x7f130000;

    public static int Transaction_Declined_By_Application = 0x7f130001;

    public static int Transaction_Succesful = 0x7f130002;

    public static int Update1 = 0x7f130003;

    public static int Update2 = 0x7f130004;

    public static int Update3 = 0x7f130005;

    public static int app_name = 0x7f130026;

    public static int banner_image = 0x7f13002b;

    public static int firebase_database_url = 0x7f130157;

    public static int gcm_defaultSenderId = 0x7f130158;

    public static int google_api_key = 0x7f13015a;

    public static int google_app_id = 0x7f13015b;

    public static int google_crash_reporting_api_key = 0x7f13015c;

    public static int google_storage_bucket = 0x7f13015d;

    public static int hello_blank_fragment = 0x7f13015e;

    public static int notification_description = 0x7f1301d2;

    public static int project_id = 0x7f1302bb;

    public static int something_went_wrong = 0x7f1302c8;

    public static int transaction_cancelled = 0x7f1302cf;

    public static int update_app_url = 0x7f1302d0;
  }

  public static final class style {
    private style() {}

    public static int DialogTheme = 0x7f14014e;

    public static int MyDialog = 0x7f140187;

    public static int Theme_KingApp = 0x7f1402a7;

    public static int edittext = 0x7f1404f8;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int provider_paths = 0x7f160005;
  }
}
