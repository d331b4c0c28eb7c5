package com.syrolor.goodzip;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int slide_in_left = 2130772000;
        public static final int slide_in_right = 2130772001;
        public static final int slide_out_left = 2130772002;
        public static final int slide_out_right = 2130772003;

        private anim() {
        }
    }

    public static final class attr {
        public static final int cdbt_countDown = 2130903181;
        public static final int cdbt_countDownFormat = 2130903182;
        public static final int cdbt_countDownInterval = 2130903183;
        public static final int cdbt_enableCountDown = 2130903184;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorAccent = 2131034159;
        public static final int colorPrimary = 2131034160;
        public static final int colorPrimaryDark = 2131034161;
        public static final int color_33 = 2131034162;
        public static final int color_99 = 2131034163;
        public static final int color_DFDFDF = 2131034164;
        public static final int color_gray = 2131034165;
        public static final int color_main_page_light = 2131034166;
        public static final int color_transparent = 2131034167;
        public static final int main_color = 2131034216;
        public static final int purple_200 = 2131034313;
        public static final int purple_500 = 2131034314;
        public static final int purple_700 = 2131034315;
        public static final int red = 2131034317;
        public static final int select_text_color = 2131034324;
        public static final int select_text_red_color = 2131034325;
        public static final int teal_200 = 2131034332;
        public static final int teal_700 = 2131034333;
        public static final int vip_hint = 2131034338;
        public static final int white = 2131034339;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_bottom_r10_white = 2131165272;
        public static final int bg_pay_sel = 2131165273;
        public static final int bg_r10_white = 2131165274;
        public static final int bg_r5_white = 2131165275;
        public static final int bg_r7_f4f4f6 = 2131165276;
        public static final int bg_round_5b61f7 = 2131165277;
        public static final int bg_round_e8e9ff = 2131165278;
        public static final int bg_round_white = 2131165279;
        public static final int bg_select_file_back = 2131165280;
        public static final int bg_stok_grau = 2131165281;
        public static final int bg_top_r10_white = 2131165282;
        public static final int bg_vip_grid_bottom = 2131165283;
        public static final int bg_vip_grid_title = 2131165284;
        public static final int compress_title_bg = 2131165293;
        public static final int empty_photo = 2131165299;
        public static final int home_title_bg = 2131165300;
        public static final int ic_launcher_background = 2131165303;
        public static final int ic_launcher_foreground = 2131165304;
        public static final int mine_title_bg = 2131165319;
        public static final int pay_radio_bg = 2131165343;
        public static final int pop_bg = 2131165344;
        public static final int pop_login_title_bg = 2131165345;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add = 2131230807;
        public static final int back = 2131230821;
        public static final int cancel = 2131230832;
        public static final int cb = 2131230835;
        public static final int cb_ali = 2131230836;
        public static final int cb_rule = 2131230837;
        public static final int cb_rule2 = 2131230838;
        public static final int cb_weixin = 2131230839;
        public static final int cl_bottom = 2131230855;
        public static final int cl_code = 2131230856;
        public static final int close = 2131230861;
        public static final int code = 2131230862;
        public static final int compress = 2131230867;
        public static final int compress2 = 2131230868;
        public static final int content = 2131230871;
        public static final int content_view = 2131230873;
        public static final int create = 2131230878;
        public static final int desc = 2131230890;
        public static final int edit = 2131230913;
        public static final int empty_retry_view = 2131230916;
        public static final int empty_view = 2131230917;
        public static final int et_content = 2131230927;
        public static final int et_name = 2131230928;
        public static final int et_pwd = 2131230929;
        public static final int get_code = 2131230946;
        public static final int hint = 2131230959;
        public static final int iv = 2131230982;
        public static final int iv_1 = 2131230983;
        public static final int iv_2 = 2131230984;
        public static final int line = 2131230992;
        public static final int ll = 2131230998;
        public static final int ll_ali = 2131230999;
        public static final int ll_compress = 2131231000;
        public static final int ll_edit = 2131231001;
        public static final int ll_empty = 2131231002;
        public static final int ll_empty2 = 2131231003;
        public static final int ll_empty3 = 2131231004;
        public static final int ll_pay = 2131231005;
        public static final int ll_pwd = 2131231006;
        public static final int ll_select_all = 2131231007;
        public static final int ll_version = 2131231009;
        public static final int ll_weixin = 2131231010;
        public static final int login = 2131231018;
        public static final int logoff = 2131231019;
        public static final int nsv = 2131231091;
        public static final int ok = 2131231093;
        public static final int old_price = 2131231094;
        public static final int path = 2131231107;
        public static final int pay = 2131231109;
        public static final int pay2 = 2131231110;
        public static final int pay3 = 2131231111;
        public static final int phone = 2131231114;
        public static final int photo = 2131231115;
        public static final int price = 2131231119;
        public static final int privacy = 2131231120;
        public static final int progress = 2131231121;
        public static final int rv = 2131231137;
        public static final int rv_content = 2131231138;
        public static final int rv_empty_menu = 2131231139;
        public static final int rv_empty_menu2 = 2131231140;
        public static final int rv_list = 2131231141;
        public static final int rvlist = 2131231142;
        public static final int select_all = 2131231163;
        public static final int service = 2131231167;
        public static final int setting = 2131231168;
        public static final int status_view = 2131231208;
        public static final int sure = 2131231213;
        public static final int switch_button = 2131231214;
        public static final int table_layout = 2131231217;
        public static final int time = 2131231252;
        public static final int title = 2131231253;
        public static final int title_bg = 2131231255;
        public static final int total_price = 2131231260;
        public static final int tv = 2131231270;
        public static final int tv_compress = 2131231271;
        public static final int tv_del = 2131231272;
        public static final int tv_empty = 2131231273;
        public static final int tv_recent = 2131231275;
        public static final int tv_rename = 2131231276;
        public static final int tv_rule = 2131231277;
        public static final int tv_rule2 = 2131231278;
        public static final int tv_rule_desc = 2131231279;
        public static final int tv_share = 2131231280;
        public static final int type = 2131231282;
        public static final int unzip = 2131231286;
        public static final int user = 2131231289;
        public static final int user_rule = 2131231290;
        public static final int v = 2131231291;
        public static final int v_1 = 2131231292;
        public static final int v_2 = 2131231293;
        public static final int v_3 = 2131231294;
        public static final int v_4 = 2131231295;
        public static final int vip = 2131231300;
        public static final int vp = 2131231303;
        public static final int vp_fragment = 2131231304;
        public static final int web = 2131231306;
        public static final int wx_login = 2131231312;

        private id() {
        }
    }

    public static final class layout {
        public static final int act_compress = 2131427356;
        public static final int act_folder = 2131427357;
        public static final int act_main = 2131427358;
        public static final int act_preview = 2131427359;
        public static final int act_select_file = 2131427360;
        public static final int act_setting = 2131427361;
        public static final int act_splash = 2131427362;
        public static final int act_web = 2131427363;
        public static final int act_zip_details = 2131427364;
        public static final int custom_empty_view = 2131427367;
        public static final int folder_empty_view = 2131427385;
        public static final int frag_home = 2131427386;
        public static final int frag_mine = 2131427387;
        public static final int frag_no_tab = 2131427388;
        public static final int frag_tab = 2131427389;
        public static final int frag_tab_item = 2131427390;
        public static final int frag_vip = 2131427391;
        public static final int frag_zip_list = 2131427392;
        public static final int item_file_audio = 2131427393;
        public static final int item_file_img = 2131427394;
        public static final int item_folder_menus = 2131427395;
        public static final int item_vip_menu = 2131427396;
        public static final int item_vip_menu2 = 2131427397;
        public static final int item_vip_pay = 2131427398;
        public static final int item_vip_pay2 = 2131427399;
        public static final int itme_home_menu = 2131427400;
        public static final int pop_compress = 2131427467;
        public static final int pop_hint = 2131427468;
        public static final int pop_login = 2131427469;
        public static final int pop_login2 = 2131427470;
        public static final int pop_new_folder = 2131427471;
        public static final int pop_splash = 2131427472;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_button = 2131558400;
        public static final int bg_vip_pay_2 = 2131558401;
        public static final int empty_data = 2131558402;
        public static final int empty_photo = 2131558403;
        public static final int ic_launcher = 2131558404;
        public static final int ic_launcher_round = 2131558405;
        public static final int icon_add = 2131558406;
        public static final int icon_compress_encryption = 2131558407;
        public static final int icon_compress_name = 2131558408;
        public static final int icon_compress_path = 2131558409;
        public static final int icon_compress_type = 2131558410;
        public static final int icon_et_clear = 2131558411;
        public static final int icon_folder_menu_01 = 2131558412;
        public static final int icon_folder_menu_02 = 2131558413;
        public static final int icon_folder_menu_03 = 2131558414;
        public static final int icon_folder_menu_04 = 2131558415;
        public static final int icon_folder_menu_05 = 2131558416;
        public static final int icon_folder_menu_06 = 2131558417;
        public static final int icon_folder_menu_07 = 2131558418;
        public static final int icon_home_edit = 2131558419;
        public static final int icon_home_menu01 = 2131558420;
        public static final int icon_home_menu02 = 2131558421;
        public static final int icon_home_menu03 = 2131558422;
        public static final int icon_home_menu04 = 2131558423;
        public static final int icon_home_menu05 = 2131558424;
        public static final int icon_home_menu06 = 2131558425;
        public static final int icon_home_menu07 = 2131558426;
        public static final int icon_item_apk = 2131558427;
        public static final int icon_item_audio = 2131558428;
        public static final int icon_item_excel = 2131558429;
        public static final int icon_item_folder = 2131558430;
        public static final int icon_item_html = 2131558431;
        public static final int icon_item_pdf = 2131558432;
        public static final int icon_item_picture = 2131558433;
        public static final int icon_item_ppt = 2131558434;
        public static final int icon_item_rar = 2131558435;
        public static final int icon_item_txt = 2131558436;
        public static final int icon_item_video = 2131558437;
        public static final int icon_item_word = 2131558438;
        public static final int icon_item_zip = 2131558439;
        public static final int icon_main_menu1 = 2131558440;
        public static final int icon_main_menu1_sel = 2131558441;
        public static final int icon_main_menu2 = 2131558442;
        public static final int icon_main_menu2_sel = 2131558443;
        public static final int icon_main_menu3 = 2131558444;
        public static final int icon_main_menu3_sel = 2131558445;
        public static final int icon_main_menu4 = 2131558446;
        public static final int icon_main_menu4_sel = 2131558447;
        public static final int icon_pop_close = 2131558448;
        public static final int icon_radio = 2131558449;
        public static final int icon_radio_selector = 2131558450;
        public static final int icon_service = 2131558451;
        public static final int icon_set_up = 2131558452;
        public static final int icon_vip = 2131558453;
        public static final int icon_vip_cuohao = 2131558454;
        public static final int icon_vip_duihao = 2131558455;
        public static final int icon_vip_menu_01 = 2131558456;
        public static final int icon_vip_menu_02 = 2131558457;
        public static final int icon_vip_menu_03 = 2131558458;
        public static final int icon_vip_menu_04 = 2131558459;
        public static final int icon_vip_menu_05 = 2131558460;
        public static final int icon_vip_menu_06 = 2131558461;
        public static final int icon_vip_menu_07 = 2131558462;
        public static final int icon_vip_menu_08 = 2131558463;
        public static final int icon_vip_menu_09 = 2131558464;
        public static final int icon_weichat_login = 2131558465;
        public static final int logo = 2131558466;
        public static final int seemore = 2131558467;
        public static final int unknown_file = 2131558468;
        public static final int weixin = 2131558469;
        public static final int zhifubao = 2131558470;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int rule_desc = 2131689593;

        private string() {
        }
    }

    public static final class style {
        public static final int AnimationActivity = 2131755016;
        public static final int BaseAppTheme = 2131755237;
        public static final int SplashTheme = 2131755307;
        public static final int Theme_ZxyCommon = 2131755485;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CountDownButton_cdbt_countDown = 0;
        public static final int CountDownButton_cdbt_countDownFormat = 1;
        public static final int CountDownButton_cdbt_countDownInterval = 2;
        public static final int CountDownButton_cdbt_enableCountDown = 3;
        public static final int[] CountDownButton = new int[]{R.attr.cdbt_countDown, R.attr.cdbt_countDownFormat, R.attr.cdbt_countDownInterval, R.attr.cdbt_enableCountDown};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int filepaths = 2131886080;

        private xml() {
        }
    }
}
