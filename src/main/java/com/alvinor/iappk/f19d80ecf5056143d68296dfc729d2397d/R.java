package com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d;

public final class R {
    public static final class array {
        public static final int color_array = 0x7f0a0002;
        public static final int order_cancle_reason = 0x7f0a0001;
        public static final int order_state = 0x7f0a0000;
    }

    public static final class anim {
        public static final int enteralpha = 0x7f040000;
        public static final int exitalpha = 0x7f040001;
        public static final int pophidden_anim = 0x7f040002;
        public static final int popshow_anim = 0x7f040003;
        public static final int rotate_360 = 0x7f040004;
        public static final int translate_down_up = 0x7f040005;
        public static final int translate_left_to_right = 0x7f040006;
        public static final int translate_right_to_left = 0x7f040007;
        public static final int translate_up_down = 0x7f040008;
        public static final int zoom_left_in = 0x7f040009;
        public static final int zoom_left_out = 0x7f04000a;
        public static final int zoom_right_in = 0x7f04000b;
        public static final int zoom_right_out = 0x7f04000c;
    }

    public static final class attr {
        public static final int border_inside_color = 0x7f010003;
        public static final int border_outside_color = 0x7f010004;
        public static final int border_thickness = 0x7f010002;
        public static final int cacheColorHint = 0x7f01000d;
        public static final int columnWidth = 0x7f010015;
        public static final int drawSelectorOnTop = 0x7f010009;
        public static final int gravity = 0x7f010011;
        public static final int horizontalSpacing = 0x7f010012;
        public static final int item_h_space = 0x7f010006;
        public static final int item_v_space = 0x7f010007;
        public static final int listSelector = 0x7f010008;
        public static final int numColumns = 0x7f010017;
        public static final int numRows = 0x7f010018;
        public static final int orientation = 0x7f010000;
        public static final int overFlipMode = 0x7f010001;
        public static final int rowHeight = 0x7f010016;
        public static final int scrollDirectionLandscape = 0x7f010010;
        public static final int scrollDirectionPortrait = 0x7f01000f;
        public static final int scrollingCache = 0x7f01000b;
        public static final int smoothScrollbar = 0x7f01000e;
        public static final int stackFromBottom = 0x7f01000a;
        public static final int stretchMode = 0x7f010014;
        public static final int textSize = 0x7f010005;
        public static final int transcriptMode = 0x7f01000c;
        public static final int verticalSpacing = 0x7f010013;
    }

    public static final class color {
        public static final int BgColor = 0x7f060024;
        public static final int TextColorBlack = 0x7f060022;
        public static final int TextColorGray = 0x7f06004a;
        public static final int TextColorWhite = 0x7f060023;
        public static final int ToastBgColor = 0x7f06004b;
        public static final int action_color = 0x7f060033;
        public static final int action_desc = 0x7f060036;
        public static final int action_info = 0x7f060035;
        public static final int action_time = 0x7f060034;
        public static final int attr_color_selector = 0x7f060057;
        public static final int bgColor = 0x7f060050;
        public static final int bg_color = 0x7f060028;
        public static final int black = 0x7f060005;
        public static final int black_light = 0x7f060006;
        public static final int black_light_l = 0x7f060007;
        public static final int blue_black = 0x7f06002a;
        public static final int btnColor = 0x7f06004c;
        public static final int btn_color_selector = 0x7f060058;
        public static final int capacity_g = 0x7f060040;
        public static final int capacity_y = 0x7f06003f;
        public static final int choose_eara_item_press_color = 0x7f060026;
        public static final int clic_gray = 0x7f060004;
        public static final int content_color = 0x7f06002d;
        public static final int dark_grey = 0x7f060037;
        public static final int deep_grey = 0x7f06003b;
        public static final int desc_color = 0x7f060031;
        public static final int dialog_green = 0x7f060039;
        public static final int dialog_red = 0x7f060038;
        public static final int dialog_tiltle_blue = 0x7f060056;
        public static final int downLoadBackFocus = 0x7f060054;
        public static final int downLoadBackNomal = 0x7f060053;
        public static final int downLoadBackPressed = 0x7f060055;
        public static final int downLoadTextNomal = 0x7f060051;
        public static final int downLoadTextPressed = 0x7f060052;
        public static final int goods_num = 0x7f06003a;
        public static final int gray = 0x7f060008;
        public static final int green = 0x7f06003c;
        public static final int green_black = 0x7f060029;
        public static final int keyword_0 = 0x7f060017;
        public static final int keyword_1 = 0x7f060018;
        public static final int keyword_10 = 0x7f060021;
        public static final int keyword_2 = 0x7f060019;
        public static final int keyword_3 = 0x7f06001a;
        public static final int keyword_4 = 0x7f06001b;
        public static final int keyword_5 = 0x7f06001c;
        public static final int keyword_6 = 0x7f06001d;
        public static final int keyword_7 = 0x7f06001e;
        public static final int keyword_8 = 0x7f06001f;
        public static final int keyword_9 = 0x7f060020;
        public static final int middle_grey = 0x7f06003d;
        public static final int msg_time_color = 0x7f06003e;
        public static final int no_color = 0x7f060027;
        public static final int none = 0x7f060002;
        public static final int now_price = 0x7f06002f;
        public static final int now_price_1 = 0x7f060030;
        public static final int orange = 0x7f060001;
        public static final int page_background = 0x7f060009;
        public static final int pink = 0x7f060013;
        public static final int popup_main_background = 0x7f060025;
        public static final int price_a = 0x7f060012;
        public static final int radom_color_01 = 0x7f060041;
        public static final int radom_color_02 = 0x7f060042;
        public static final int radom_color_03 = 0x7f060043;
        public static final int radom_color_04 = 0x7f060044;
        public static final int radom_color_05 = 0x7f060045;
        public static final int radom_color_06 = 0x7f060046;
        public static final int radom_color_07 = 0x7f060047;
        public static final int radom_color_08 = 0x7f060048;
        public static final int radom_color_09 = 0x7f060049;
        public static final int rbtn_color_selector = 0x7f060059;
        public static final int rbtn_coupon_selector = 0x7f06005a;
        public static final int red_black = 0x7f06002b;
        public static final int secondbtntextColor = 0x7f06004e;
        public static final int simple_grey = 0x7f060032;
        public static final int smallyello = 0x7f060003;
        public static final int textColorforCheckBox = 0x7f06004f;
        public static final int textColorforItemTitle = 0x7f06004d;
        public static final int theme_bg = 0x7f060016;
        public static final int title_color = 0x7f06002e;
        public static final int translucent_background = 0x7f060014;
        public static final int tv_bg = 0x7f060015;
        public static final int white = 0x7f060000;
        public static final int writing_2 = 0x7f06000d;
        public static final int writing_3 = 0x7f06000e;
        public static final int writing_4 = 0x7f06000f;
        public static final int writing_5 = 0x7f060010;
        public static final int writing_6 = 0x7f060011;
        public static final int writing_a = 0x7f06000a;
        public static final int writing_b = 0x7f06000b;
        public static final int writing_c = 0x7f06000c;
        public static final int yellow_black = 0x7f06002c;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
        public static final int f0dp = 0x7f07000b;
        public static final int f10dp = 0x7f07003e;
        public static final int f18dp = 0x7f070042;
        public static final int f22dp = 0x7f070077;
        public static final int f28dp = 0x7f070057;
        public static final int f30dp = 0x7f07004f;
        public static final int f35dp = 0x7f070059;
        public static final int f3dp = 0x7f070027;
        public static final int f40dp = 0x7f07005a;
        public static final int f4dp = 0x7f070049;
        public static final int f5dp = 0x7f070028;
        public static final int f93dp = 0x7f07006d;
        public static final int j0_5dp = 0x7f070067;
        public static final int j0_66dp = 0x7f07004c;
        public static final int j1000dp = 0x7f07003f;
        public static final int j100dp = 0x7f070029;
        public static final int j104dp = 0x7f070061;
        public static final int j106dp = 0x7f07006a;
        public static final int j109dp = 0x7f07005e;
        public static final int j10dp = 0x7f070009;
        public static final int j110dp = 0x7f070041;
        public static final int j113dp = 0x7f07007a;
        public static final int j114dp = 0x7f070046;
        public static final int j115dp = 0x7f070015;
        public static final int j11dp = 0x7f070060;
        public static final int j120dp = 0x7f070005;
        public static final int j12dp = 0x7f07002e;
        public static final int j130dp = 0x7f070055;
        public static final int j132dp = 0x7f070066;
        public static final int j138dp = 0x7f070050;
        public static final int j13_3dp = 0x7f070078;
        public static final int j13dp = 0x7f07003a;
        public static final int j14_67dp = 0x7f07007d;
        public static final int j14dp = 0x7f07002d;
        public static final int j150dp = 0x7f070004;
        public static final int j15dp = 0x7f070007;
        public static final int j165dp = 0x7f070054;
        public static final int j16dp = 0x7f07002f;
        public static final int j170dp = 0x7f070043;
        public static final int j17_3dp = 0x7f070079;
        public static final int j17dp = 0x7f070031;
        public static final int j180dp = 0x7f070003;
        public static final int j185dp = 0x7f070020;
        public static final int j18dp = 0x7f070038;
        public static final int j19dp = 0x7f070074;
        public static final int j1_66dp = 0x7f070024;
        public static final int j1dp = 0x7f07001d;
        public static final int j200dp = 0x7f070017;
        public static final int j207dp = 0x7f07007b;
        public static final int j20dp = 0x7f070006;
        public static final int j210dp = 0x7f07000c;
        public static final int j21dp = 0x7f070044;
        public static final int j220dp = 0x7f070018;
        public static final int j225dp = 0x7f070076;
        public static final int j226dp = 0x7f07005c;
        public static final int j228dp = 0x7f070022;
        public static final int j22dp = 0x7f070030;
        public static final int j230dp = 0x7f070062;
        public static final int j23dp = 0x7f07006f;
        public static final int j240dp = 0x7f07001e;
        public static final int j244dp = 0x7f070071;
        public static final int j24dp = 0x7f070065;
        public static final int j250dp = 0x7f07002a;
        public static final int j25dp = 0x7f070008;
        public static final int j260dp = 0x7f070012;
        public static final int j26_67dp = 0x7f070068;
        public static final int j26dp = 0x7f070056;
        public static final int j270dp = 0x7f070053;
        public static final int j273dp = 0x7f07004e;
        public static final int j27dp = 0x7f07006e;
        public static final int j280dp = 0x7f07001a;
        public static final int j287dp = 0x7f07005d;
        public static final int j28dp = 0x7f070040;
        public static final int j29dp = 0x7f070010;
        public static final int j2dp = 0x7f070014;
        public static final int j300dp = 0x7f07003c;
        public static final int j30dp = 0x7f070011;
        public static final int j321dp = 0x7f070073;
        public static final int j32dp = 0x7f070064;
        public static final int j33dp = 0x7f070013;
        public static final int j35dp = 0x7f07000d;
        public static final int j37dp = 0x7f07005f;
        public static final int j3dp = 0x7f070021;
        public static final int j400dp = 0x7f07007f;
        public static final int j40dp = 0x7f07001c;
        public static final int j43dp = 0x7f070034;
        public static final int j44dp = 0x7f070002;
        public static final int j45dp = 0x7f070019;
        public static final int j46dp = 0x7f07004a;
        public static final int j47dp = 0x7f070048;
        public static final int j48dp = 0x7f070052;
        public static final int j49dp = 0x7f07003d;
        public static final int j4dp = 0x7f07001f;
        public static final int j500dp = 0x7f070051;
        public static final int j50dp = 0x7f07000e;
        public static final int j52dp = 0x7f070047;
        public static final int j53dp = 0x7f070072;
        public static final int j55dp = 0x7f07001b;
        public static final int j58dp = 0x7f070036;
        public static final int j59dp = 0x7f07005b;
        public static final int j5_66dp = 0x7f070026;
        public static final int j5dp = 0x7f07000a;
        public static final int j60dp = 0x7f07003b;
        public static final int j62dp = 0x7f070033;
        public static final int j63dp = 0x7f070058;
        public static final int j64dp = 0x7f07004d;
        public static final int j65dp = 0x7f07007c;
        public static final int j6dp = 0x7f070016;
        public static final int j70dp = 0x7f070025;
        public static final int j75dp = 0x7f07002b;
        public static final int j76dp = 0x7f070039;
        public static final int j77dp = 0x7f070070;
        public static final int j78dp = 0x7f07004b;
        public static final int j7dp = 0x7f07002c;
        public static final int j80dp = 0x7f070037;
        public static final int j81dp = 0x7f07007e;
        public static final int j83dp = 0x7f07000f;
        public static final int j85dp = 0x7f070045;
        public static final int j89dp = 0x7f07006b;
        public static final int j8dp = 0x7f070023;
        public static final int j90dp = 0x7f070032;
        public static final int j92dp = 0x7f070069;
        public static final int j93dp = 0x7f07006c;
        public static final int j95dp = 0x7f070063;
        public static final int j97dp = 0x7f070035;
        public static final int j9dp = 0x7f070075;
    }

    public static final class drawable {
        public static final int aboutus_btn_click = 0x7f020000;
        public static final int accounting_addr_icon = 0x7f020001;
        public static final int accounting_address_icon = 0x7f020002;
        public static final int accounting_card_icon = 0x7f020003;
        public static final int accounting_detail_icon = 0x7f020004;
        public static final int accounting_freight_icon = 0x7f020005;
        public static final int accounting_payment_icon = 0x7f020006;
        public static final int accounting_ticket_icon = 0x7f020007;
        public static final int accounting_transtime_icon = 0x7f020008;
        public static final int affirm_normal = 0x7f020009;
        public static final int alipay_icon = 0x7f02000a;
        public static final int alter_icon = 0x7f02000b;
        public static final int alter_icon_click = 0x7f02000c;
        public static final int amount_icon = 0x7f02000d;
        public static final int arr_turn_selector = 0x7f02000e;
        public static final int arrow_down = 0x7f02000f;
        public static final int atlas_pic = 0x7f020010;
        public static final int attr_selector = 0x7f020011;
        public static final int autoadjust_filter = 0x7f020012;
        public static final int back_bar_selector = 0x7f020013;
        public static final int back_payment_selector = 0x7f020014;
        public static final int back_payment_selector2 = 0x7f020015;
        public static final int back_payment_selector3 = 0x7f020016;
        public static final int backhome_btn = 0x7f020017;
        public static final int backhome_btn_click = 0x7f020018;
        public static final int banner_spo = 0x7f020019;
        public static final int banner_spo_click = 0x7f02001a;
        public static final int bar_back_selector = 0x7f02001b;
        public static final int bg_0 = 0x7f02001c;
        public static final int bg_01 = 0x7f02001d;
        public static final int bg_02 = 0x7f02001e;
        public static final int bg_03 = 0x7f02001f;
        public static final int bg_04 = 0x7f020020;
        public static final int bg_1 = 0x7f020021;
        public static final int bg_2 = 0x7f020022;
        public static final int bg_3 = 0x7f020023;
        public static final int bg_4 = 0x7f020024;
        public static final int bg_5 = 0x7f020025;
        public static final int bg_6 = 0x7f020026;
        public static final int bg_7 = 0x7f020027;
        public static final int bg_8 = 0x7f020028;
        public static final int bg_9 = 0x7f020029;
        public static final int bg_add_photo = 0x7f02002a;
        public static final int bg_adress_input_frame = 0x7f02002b;
        public static final int bg_appraise_01 = 0x7f02002c;
        public static final int bg_b_frame = 0x7f02002d;
        public static final int bg_big = 0x7f02002e;
        public static final int bg_c = 0x7f02002f;
        public static final int bg_cash = 0x7f020030;
        public static final int bg_code = 0x7f020031;
        public static final int bg_content = 0x7f020032;
        public static final int bg_degree = 0x7f020033;
        public static final int bg_details_01 = 0x7f020034;
        public static final int bg_discount = 0x7f020035;
        public static final int bg_discount_01 = 0x7f020036;
        public static final int bg_discount_02 = 0x7f020037;
        public static final int bg_discount_col_01 = 0x7f020038;
        public static final int bg_discount_col_02 = 0x7f020039;
        public static final int bg_discount_col_03 = 0x7f02003a;
        public static final int bg_discount_col_04 = 0x7f02003b;
        public static final int bg_down = 0x7f02003c;
        public static final int bg_eject = 0x7f02003d;
        public static final int bg_explain_down = 0x7f02003e;
        public static final int bg_explain_mt = 0x7f02003f;
        public static final int bg_favourable = 0x7f020040;
        public static final int bg_field = 0x7f020041;
        public static final int bg_frame = 0x7f020042;
        public static final int bg_gray_h = 0x7f020043;
        public static final int bg_gray_n = 0x7f020044;
        public static final int bg_gray_s = 0x7f020045;
        public static final int bg_head_def_01 = 0x7f020046;
        public static final int bg_hyaline_w = 0x7f020047;
        public static final int bg_img_loading = 0x7f020048;
        public static final int bg_img_n = 0x7f020049;
        public static final int bg_img_s = 0x7f02004a;
        public static final int bg_impor = 0x7f02004b;
        public static final int bg_integration = 0x7f02004c;
        public static final int bg_introduce = 0x7f02004d;
        public static final int bg_list_s = 0x7f02004e;
        public static final int bg_loading = 0x7f02004f;
        public static final int bg_loading_01 = 0x7f020050;
        public static final int bg_loading_02 = 0x7f020051;
        public static final int bg_login_frame = 0x7f020052;
        public static final int bg_m = 0x7f020053;
        public static final int bg_map_mes = 0x7f020054;
        public static final int bg_menu = 0x7f020055;
        public static final int bg_menu2 = 0x7f020056;
        public static final int bg_mor_line = 0x7f020057;
        public static final int bg_ms = 0x7f020058;
        public static final int bg_navb_grey = 0x7f020059;
        public static final int bg_navb_search_framepng = 0x7f02005a;
        public static final int bg_nothing = 0x7f02005b;
        public static final int bg_online_dialog_b = 0x7f02005c;
        public static final int bg_online_dialog_w = 0x7f02005d;
        public static final int bg_online_input_frame = 0x7f02005e;
        public static final int bg_online_service_head = 0x7f02005f;
        public static final int bg_other_data_d = 0x7f020060;
        public static final int bg_other_data_n = 0x7f020061;
        public static final int bg_other_data_s = 0x7f020062;
        public static final int bg_pitch_01_s = 0x7f020063;
        public static final int bg_pop = 0x7f020064;
        public static final int bg_price_01_n = 0x7f020065;
        public static final int bg_price_01_s = 0x7f020066;
        public static final int bg_price_02_n = 0x7f020067;
        public static final int bg_price_02_s = 0x7f020068;
        public static final int bg_price_03_n = 0x7f020069;
        public static final int bg_price_03_s = 0x7f02006a;
        public static final int bg_price_b = 0x7f02006b;
        public static final int bg_pulldown = 0x7f02006c;
        public static final int bg_r_blue_drawer = 0x7f02006d;
        public static final int bg_search = 0x7f02006e;
        public static final int bg_shop_check_m = 0x7f02006f;
        public static final int bg_sort_frame = 0x7f020070;
        public static final int bg_sort_pull_down = 0x7f020071;
        public static final int bg_t = 0x7f020072;
        public static final int bg_tab_bar = 0x7f020073;
        public static final int bg_tab_bar_btn = 0x7f020074;
        public static final int bg_tab_bar_btn_p = 0x7f020075;
        public static final int bg_time_seckill = 0x7f020076;
        public static final int bg_top_01 = 0x7f020077;
        public static final int bg_transparent = 0x7f020078;
        public static final int bg_w_01 = 0x7f020079;
        public static final int bg_white_n = 0x7f02007a;
        public static final int bg_y_n = 0x7f02007b;
        public static final int black_bar = 0x7f02007c;
        public static final int black_btn = 0x7f02007d;
        public static final int black_btn_click = 0x7f02007e;
        public static final int blackwhite_filter = 0x7f02007f;
        public static final int blue_btn = 0x7f020080;
        public static final int blue_btn_click = 0x7f020081;
        public static final int blue_check = 0x7f020082;
        public static final int brightcontrast_filter = 0x7f020083;
        public static final int bt_01_n = 0x7f020084;
        public static final int bt_01_s = 0x7f020085;
        public static final int bt_02_n = 0x7f020086;
        public static final int bt_02_s = 0x7f020087;
        public static final int bt_already_s = 0x7f020088;
        public static final int bt_append_n = 0x7f020089;
        public static final int bt_append_s = 0x7f02008a;
        public static final int bt_attribute_n = 0x7f02008b;
        public static final int bt_attribute_s = 0x7f02008c;
        public static final int bt_back_01_n = 0x7f02008d;
        public static final int bt_back_01_s = 0x7f02008e;
        public static final int bt_back_02_n = 0x7f02008f;
        public static final int bt_back_02_s = 0x7f020090;
        public static final int bt_bad_n = 0x7f020091;
        public static final int bt_bad_s = 0x7f020092;
        public static final int bt_buy_n = 0x7f020093;
        public static final int bt_buy_s = 0x7f020094;
        public static final int bt_cancel_n = 0x7f020095;
        public static final int bt_cancel_s = 0x7f020096;
        public static final int bt_close_n = 0x7f020097;
        public static final int bt_close_s = 0x7f020098;
        public static final int bt_comment_n = 0x7f020099;
        public static final int bt_comment_s = 0x7f02009a;
        public static final int bt_enroll_n = 0x7f02009b;
        public static final int bt_enroll_s = 0x7f02009c;
        public static final int bt_exchange_n = 0x7f02009d;
        public static final int bt_exchange_s = 0x7f02009e;
        public static final int bt_fankui_n = 0x7f02009f;
        public static final int bt_fankui_s = 0x7f0200a0;
        public static final int bt_fl_h = 0x7f0200a1;
        public static final int bt_fl_n = 0x7f0200a2;
        public static final int bt_forget_n = 0x7f0200a3;
        public static final int bt_forget_s = 0x7f0200a4;
        public static final int bt_gong_n = 0x7f0200a5;
        public static final int bt_gong_s = 0x7f0200a6;
        public static final int bt_guanyu_n = 0x7f0200a7;
        public static final int bt_guanyu_s = 0x7f0200a8;
        public static final int bt_hook_n = 0x7f0200a9;
        public static final int bt_hook_s = 0x7f0200aa;
        public static final int bt_jiang_n = 0x7f0200ab;
        public static final int bt_jiang_s = 0x7f0200ac;
        public static final int bt_keep_n = 0x7f0200ad;
        public static final int bt_keep_s = 0x7f0200ae;
        public static final int bt_kefu_n = 0x7f0200af;
        public static final int bt_kefu_s = 0x7f0200b0;
        public static final int bt_man_n = 0x7f0200b1;
        public static final int bt_man_s = 0x7f0200b2;
        public static final int bt_miao_n = 0x7f0200b3;
        public static final int bt_miao_s = 0x7f0200b4;
        public static final int bt_mine_n = 0x7f0200b5;
        public static final int bt_mine_s = 0x7f0200b6;
        public static final int bt_most_n = 0x7f0200b7;
        public static final int bt_most_s = 0x7f0200b8;
        public static final int bt_n = 0x7f0200b9;
        public static final int bt_refund_n = 0x7f0200ba;
        public static final int bt_refund_s = 0x7f0200bb;
        public static final int bt_remove_01_n = 0x7f0200bc;
        public static final int bt_remove_01_s = 0x7f0200bd;
        public static final int bt_rt_n = 0x7f0200be;
        public static final int bt_rt_s = 0x7f0200bf;
        public static final int bt_search_n = 0x7f0200c0;
        public static final int bt_see_n = 0x7f0200c1;
        public static final int bt_see_s = 0x7f0200c2;
        public static final int bt_selected_01_s = 0x7f0200c3;
        public static final int bt_shop_n = 0x7f0200c4;
        public static final int bt_shop_s = 0x7f0200c5;
        public static final int bt_store_n = 0x7f0200c6;
        public static final int bt_store_s = 0x7f0200c7;
        public static final int bt_sure_01_n = 0x7f0200c8;
        public static final int bt_sure_01_s = 0x7f0200c9;
        public static final int bt_sure_02_n = 0x7f0200ca;
        public static final int bt_sure_02_s = 0x7f0200cb;
        public static final int bt_sure_n = 0x7f0200cc;
        public static final int bt_sure_s = 0x7f0200cd;
        public static final int bt_talk_n = 0x7f0200ce;
        public static final int bt_talk_s = 0x7f0200cf;
        public static final int bt_taste_n = 0x7f0200d0;
        public static final int bt_taste_s = 0x7f0200d1;
        public static final int bt_tuan_n = 0x7f0200d2;
        public static final int bt_tuan_s = 0x7f0200d3;
        public static final int bt_turn_01_n = 0x7f0200d4;
        public static final int bt_turn_01_s = 0x7f0200d5;
        public static final int bt_woman_n = 0x7f0200d6;
        public static final int bt_woman_s = 0x7f0200d7;
        public static final int btn_addcart_selector = 0x7f0200d8;
        public static final int btn_adress_manage_blue1 = 0x7f0200d9;
        public static final int btn_adress_manage_blue2 = 0x7f0200da;
        public static final int btn_append_selector = 0x7f0200db;
        public static final int btn_arrow1_selector = 0x7f0200dc;
        public static final int btn_attr_buy_selector = 0x7f0200dd;
        public static final int btn_b_collection_n = 0x7f0200de;
        public static final int btn_b_collection_s = 0x7f0200df;
        public static final int btn_b_img_n = 0x7f0200e0;
        public static final int btn_b_img_s = 0x7f0200e1;
        public static final int btn_b_send_n = 0x7f0200e2;
        public static final int btn_b_setting_n = 0x7f0200e3;
        public static final int btn_b_setting_s = 0x7f0200e4;
        public static final int btn_b_shop_n = 0x7f0200e5;
        public static final int btn_b_shop_s = 0x7f0200e6;
        public static final int btn_back_01_selector = 0x7f0200e7;
        public static final int btn_back_02_selector = 0x7f0200e8;
        public static final int btn_back_selector = 0x7f0200e9;
        public static final int btn_backhome_submit = 0x7f0200ea;
        public static final int btn_bar_aboutus = 0x7f0200eb;
        public static final int btn_bar_act = 0x7f0200ec;
        public static final int btn_bar_act_click = 0x7f0200ed;
        public static final int btn_bar_act_n = 0x7f0200ee;
        public static final int btn_bar_btn_tc = 0x7f0200ef;
        public static final int btn_bar_cal = 0x7f0200f0;
        public static final int btn_bar_cal_n = 0x7f0200f1;
        public static final int btn_bar_cal_p = 0x7f0200f2;
        public static final int btn_bar_car = 0x7f0200f3;
        public static final int btn_bar_car_n = 0x7f0200f4;
        public static final int btn_bar_car_p = 0x7f0200f5;
        public static final int btn_bar_customer = 0x7f0200f6;
        public static final int btn_bar_feedback = 0x7f0200f7;
        public static final int btn_bar_group = 0x7f0200f8;
        public static final int btn_bar_index = 0x7f0200f9;
        public static final int btn_bar_index_n = 0x7f0200fa;
        public static final int btn_bar_index_p = 0x7f0200fb;
        public static final int btn_bar_mine = 0x7f0200fc;
        public static final int btn_bar_mor = 0x7f0200fd;
        public static final int btn_bar_mor_n = 0x7f0200fe;
        public static final int btn_bar_mor_p = 0x7f0200ff;
        public static final int btn_bar_my = 0x7f020100;
        public static final int btn_bar_my_n = 0x7f020101;
        public static final int btn_bar_my_p = 0x7f020102;
        public static final int btn_bar_notice = 0x7f020103;
        public static final int btn_bar_opt = 0x7f020104;
        public static final int btn_bar_outlet = 0x7f020105;
        public static final int btn_bar_seckill = 0x7f020106;
        public static final int btn_bar_setting = 0x7f020107;
        public static final int btn_bar_sto = 0x7f020108;
        public static final int btn_bar_sto_n = 0x7f020109;
        public static final int btn_bar_sto_p = 0x7f02010a;
        public static final int btn_bar_store = 0x7f02010b;
        public static final int btn_bar_usercenter = 0x7f02010c;
        public static final int btn_black_pop = 0x7f02010d;
        public static final int btn_cancel_selector = 0x7f02010e;
        public static final int btn_capacity_black = 0x7f02010f;
        public static final int btn_capacity_blue1 = 0x7f020110;
        public static final int btn_capacity_blue2 = 0x7f020111;
        public static final int btn_capacity_g = 0x7f020112;
        public static final int btn_capacity_y = 0x7f020113;
        public static final int btn_close_dg_selector = 0x7f020114;
        public static final int btn_close_dialog = 0x7f020115;
        public static final int btn_close_selector = 0x7f020116;
        public static final int btn_collection_selector = 0x7f020117;
        public static final int btn_del_selector = 0x7f020118;
        public static final int btn_deliverytime_click = 0x7f020119;
        public static final int btn_discount_l_n = 0x7f02011a;
        public static final int btn_discount_l_s = 0x7f02011b;
        public static final int btn_discount_r_n = 0x7f02011c;
        public static final int btn_discount_r_s = 0x7f02011d;
        public static final int btn_edit_selector = 0x7f02011e;
        public static final int btn_enter_n = 0x7f02011f;
        public static final int btn_enter_s = 0x7f020120;
        public static final int btn_enterapp = 0x7f020121;
        public static final int btn_evaluate_act = 0x7f020122;
        public static final int btn_evaluate_selector = 0x7f020123;
        public static final int btn_evaluation_l_n = 0x7f020124;
        public static final int btn_evaluation_l_s = 0x7f020125;
        public static final int btn_evaluation_r_n = 0x7f020126;
        public static final int btn_evaluation_r_s = 0x7f020127;
        public static final int btn_exchange_selector = 0x7f020128;
        public static final int btn_filter = 0x7f020129;
        public static final int btn_filter_nor = 0x7f02012a;
        public static final int btn_filter_ped = 0x7f02012b;
        public static final int btn_forget_selector = 0x7f02012c;
        public static final int btn_goods_delete = 0x7f02012d;
        public static final int btn_goods_delete2 = 0x7f02012e;
        public static final int btn_goods_fav = 0x7f02012f;
        public static final int btn_goods_fav_s = 0x7f020130;
        public static final int btn_goods_fav_selector = 0x7f020131;
        public static final int btn_goshop_selector = 0x7f020132;
        public static final int btn_green_submit = 0x7f020133;
        public static final int btn_greenclick_a = 0x7f020134;
        public static final int btn_grey_refresh = 0x7f020135;
        public static final int btn_grey_selector = 0x7f020136;
        public static final int btn_grey_submit = 0x7f020137;
        public static final int btn_head_act = 0x7f020138;
        public static final int btn_home_apps_n = 0x7f020139;
        public static final int btn_home_apps_s = 0x7f02013a;
        public static final int btn_icon_check = 0x7f02013b;
        public static final int btn_icon_check_woman = 0x7f02013c;
        public static final int btn_icon_collection = 0x7f02013d;
        public static final int btn_icon_delete = 0x7f02013e;
        public static final int btn_icon_modify = 0x7f02013f;
        public static final int btn_icon_shopping = 0x7f020140;
        public static final int btn_img_selector = 0x7f020141;
        public static final int btn_index_introduce_selector = 0x7f020142;
        public static final int btn_lay_bg = 0x7f020143;
        public static final int btn_layout_act = 0x7f020144;
        public static final int btn_login = 0x7f020145;
        public static final int btn_login_blue = 0x7f020146;
        public static final int btn_login_qq = 0x7f020147;
        public static final int btn_login_refresh = 0x7f020148;
        public static final int btn_login_refush = 0x7f020149;
        public static final int btn_login_xinlang = 0x7f02014a;
        public static final int btn_menu_04_n = 0x7f02014b;
        public static final int btn_menu_04_s = 0x7f02014c;
        public static final int btn_myorder_submit = 0x7f02014d;
        public static final int btn_myscore1_selector = 0x7f02014e;
        public static final int btn_myscore2_selector = 0x7f02014f;
        public static final int btn_navb_back = 0x7f020150;
        public static final int btn_navb_back_menu = 0x7f020151;
        public static final int btn_navb_fav_n = 0x7f020152;
        public static final int btn_navb_fav_s = 0x7f020153;
        public static final int btn_navb_map = 0x7f020154;
        public static final int btn_navb_search = 0x7f020155;
        public static final int btn_navb_share = 0x7f020156;
        public static final int btn_navb_t_r_03_n = 0x7f020157;
        public static final int btn_navb_t_r_03_s = 0x7f020158;
        public static final int btn_no_selector = 0x7f020159;
        public static final int btn_online_image = 0x7f02015a;
        public static final int btn_online_n = 0x7f02015b;
        public static final int btn_online_s = 0x7f02015c;
        public static final int btn_online_selector = 0x7f02015d;
        public static final int btn_onoff_n = 0x7f02015e;
        public static final int btn_onoff_s = 0x7f02015f;
        public static final int btn_orange_submit = 0x7f020160;
        public static final int btn_plus_selector = 0x7f020161;
        public static final int btn_r_check_n = 0x7f020162;
        public static final int btn_r_check_s = 0x7f020163;
        public static final int btn_r_drawer_menu_01 = 0x7f020164;
        public static final int btn_r_drawer_menu_02 = 0x7f020165;
        public static final int btn_r_drawer_menu_03 = 0x7f020166;
        public static final int btn_r_drawer_menu_04 = 0x7f020167;
        public static final int btn_r_drawer_menu_05 = 0x7f020168;
        public static final int btn_red_submit = 0x7f020169;
        public static final int btn_refund_check = 0x7f02016a;
        public static final int btn_register = 0x7f02016b;
        public static final int btn_register_selector = 0x7f02016c;
        public static final int btn_rt_selector = 0x7f02016d;
        public static final int btn_search_act = 0x7f02016e;
        public static final int btn_search_selector = 0x7f02016f;
        public static final int btn_search_white = 0x7f020170;
        public static final int btn_see_selector = 0x7f020171;
        public static final int btn_send_pic = 0x7f020172;
        public static final int btn_send_pic_n = 0x7f020173;
        public static final int btn_send_pic_s = 0x7f020174;
        public static final int btn_set_selector = 0x7f020175;
        public static final int btn_shop = 0x7f020176;
        public static final int btn_shop_plus_n = 0x7f020177;
        public static final int btn_shop_plus_s = 0x7f020178;
        public static final int btn_shop_selector = 0x7f020179;
        public static final int btn_shop_subtract_n = 0x7f02017a;
        public static final int btn_shop_subtract_s = 0x7f02017b;
        public static final int btn_shopcart_checked = 0x7f02017c;
        public static final int btn_shopping_check_n = 0x7f02017d;
        public static final int btn_shopping_check_s = 0x7f02017e;
        public static final int btn_shopping_suspension = 0x7f02017f;
        public static final int btn_sort2_check_01_n = 0x7f020180;
        public static final int btn_sort2_check_01_s = 0x7f020181;
        public static final int btn_sort2_check_03_n = 0x7f020182;
        public static final int btn_sort2_check_03_s = 0x7f020183;
        public static final int btn_sort2_check_03_s2 = 0x7f020184;
        public static final int btn_sort2_check_04_n = 0x7f020185;
        public static final int btn_sort2_check_04_s = 0x7f020186;
        public static final int btn_sort2_check_04_s2 = 0x7f020187;
        public static final int btn_sort_blue = 0x7f020188;
        public static final int btn_sort_check_01_n = 0x7f020189;
        public static final int btn_sort_check_01_s = 0x7f02018a;
        public static final int btn_sort_check_02_n = 0x7f02018b;
        public static final int btn_sort_check_02_s = 0x7f02018c;
        public static final int btn_sort_check_03_n = 0x7f02018d;
        public static final int btn_sort_check_03_s = 0x7f02018e;
        public static final int btn_sort_check_03_s2 = 0x7f02018f;
        public static final int btn_sort_check_04_n = 0x7f020190;
        public static final int btn_sort_check_04_s = 0x7f020191;
        public static final int btn_store_mapbtn_selector = 0x7f020192;
        public static final int btn_subtract_selector = 0x7f020193;
        public static final int btn_sure_02_selector = 0x7f020194;
        public static final int btn_sure_dg_selector = 0x7f020195;
        public static final int btn_sure_selector = 0x7f020196;
        public static final int btn_takephoto = 0x7f020197;
        public static final int btn_takephoto_nor = 0x7f020198;
        public static final int btn_takephoto_ped = 0x7f020199;
        public static final int btn_talk = 0x7f02019a;
        public static final int btn_text_pop = 0x7f02019b;
        public static final int btn_yes_selector = 0x7f02019c;
        public static final int camera_filter_review_bg = 0x7f02019d;
        public static final int cancel_normal = 0x7f02019e;
        public static final int cancle_btn_selector = 0x7f02019f;
        public static final int car_message = 0x7f0201a0;
        public static final int cate_list_selector = 0x7f0201a1;
        public static final int cb_hook_selector = 0x7f0201a2;
        public static final int cb_options_selector = 0x7f0201a3;
        public static final int cb_refund_selector = 0x7f0201a4;
        public static final int cb_shopcart_selector = 0x7f0201a5;
        public static final int checkbox = 0x7f0201a6;
        public static final int checkbox_click = 0x7f0201a7;
        public static final int chk_blue = 0x7f0201a8;
        public static final int choose_eara_item_selector = 0x7f0201a9;
        public static final int choose_item_right = 0x7f0201aa;
        public static final int choose_plate_item_selector = 0x7f0201ab;
        public static final int choosearea_bg_left = 0x7f0201ac;
        public static final int choosearea_bg_mid = 0x7f0201ad;
        public static final int choosearea_bg_right = 0x7f0201ae;
        public static final int choosebar_line = 0x7f0201af;
        public static final int chose_no_btn = 0x7f0201b0;
        public static final int chose_no_btn_press = 0x7f0201b1;
        public static final int chose_top_bg = 0x7f0201b2;
        public static final int chose_yes_btn = 0x7f0201b3;
        public static final int chose_yes_btn_press = 0x7f0201b4;
        public static final int collection_icon = 0x7f0201b5;
        public static final int collection_icon_click = 0x7f0201b6;
        public static final int collective_drawing = 0x7f0201b7;
        public static final int comment_icon = 0x7f0201b8;
        public static final int comment_starlevel = 0x7f0201b9;
        public static final int comment_starlevel_click = 0x7f0201ba;
        public static final int commodity_left = 0x7f0201bb;
        public static final int commodity_right = 0x7f0201bc;
        public static final int delete_icon = 0x7f0201bd;
        public static final int delete_icon_click = 0x7f0201be;
        public static final int detail_arrow_icon = 0x7f0201bf;
        public static final int di_all = 0x7f0201c0;
        public static final int di_apacity = 0x7f0201c1;
        public static final int di_login = 0x7f0201c2;
        public static final int di_shop_line = 0x7f0201c3;
        public static final int dialog_bg_click = 0x7f0201c4;
        public static final int dialog_bg_normal = 0x7f0201c5;
        public static final int dialog_button_colorlist = 0x7f0201c6;
        public static final int dialog_button_submit = 0x7f0201c7;
        public static final int dialog_cut_line = 0x7f0201c8;
        public static final int dialog_down = 0x7f0201c9;
        public static final int dialog_down_unselete = 0x7f0201ca;
        public static final int dialog_down_unseleted = 0x7f0201cb;
        public static final int dialog_icon = 0x7f0201cc;
        public static final int dialog_split_h = 0x7f0201cd;
        public static final int dialog_split_v = 0x7f0201ce;
        public static final int dialog_up = 0x7f0201cf;
        public static final int dialog_up_unselete = 0x7f0201d0;
        public static final int dialog_up_unseleted = 0x7f0201d1;
        public static final int drawing_bg = 0x7f0201d2;
        public static final int edit_cake_bg = 0x7f0201d3;
        public static final int edit_focus_act = 0x7f0201d4;
        public static final int edittext_click = 0x7f0201d5;
        public static final int evaluation_ratingbar_full = 0x7f0201d6;
        public static final int exitbackground = 0x7f0201d7;
        public static final int expand_tab_selector = 0x7f0201d8;
        public static final int feather_filter = 0x7f0201d9;
        public static final int frame = 0x7f0201da;
        public static final int frame_click = 0x7f0201db;
        public static final int gallery_select = 0x7f0201dc;
        public static final int gamma_filter = 0x7f0201dd;
        public static final int green_btn = 0x7f0201de;
        public static final int green_btn2 = 0x7f0201df;
        public static final int green_btn2_click = 0x7f0201e0;
        public static final int green_btn_click = 0x7f0201e1;
        public static final int grey_bar = 0x7f0201e2;
        public static final int grey_btn = 0x7f0201e3;
        public static final int grey_btn_click = 0x7f0201e4;
        public static final int gridview_line = 0x7f0201e5;
        public static final int hotsearch_bg = 0x7f0201e6;
        public static final int hslmodify_filter2 = 0x7f0201e7;
        public static final int hslmodify_filter7 = 0x7f0201e8;
        public static final int ic_01_n = 0x7f0201e9;
        public static final int ic_01_s = 0x7f0201ea;
        public static final int ic_02_n = 0x7f0201eb;
        public static final int ic_02_s = 0x7f0201ec;
        public static final int ic_03_n = 0x7f0201ed;
        public static final int ic_03_s = 0x7f0201ee;
        public static final int ic_04_n = 0x7f0201ef;
        public static final int ic_04_s = 0x7f0201f0;
        public static final int ic_05_n = 0x7f0201f1;
        public static final int ic_05_s = 0x7f0201f2;
        public static final int ic_06_n = 0x7f0201f3;
        public static final int ic_06_s = 0x7f0201f4;
        public static final int ic_07_n = 0x7f0201f5;
        public static final int ic_07_s = 0x7f0201f6;
        public static final int ic_abolish_n = 0x7f0201f7;
        public static final int ic_abolish_s = 0x7f0201f8;
        public static final int ic_account = 0x7f0201f9;
        public static final int ic_appraise_01 = 0x7f0201fa;
        public static final int ic_arrow_01_n = 0x7f0201fb;
        public static final int ic_arrow_01_s = 0x7f0201fc;
        public static final int ic_arrow_n = 0x7f0201fd;
        public static final int ic_arrow_s = 0x7f0201fe;
        public static final int ic_arrow_selector = 0x7f0201ff;
        public static final int ic_assess_n = 0x7f020200;
        public static final int ic_assess_s = 0x7f020201;
        public static final int ic_attribute_n = 0x7f020202;
        public static final int ic_attribute_s = 0x7f020203;
        public static final int ic_back_n = 0x7f020204;
        public static final int ic_back_s = 0x7f020205;
        public static final int ic_convert_01 = 0x7f020206;
        public static final int ic_cut = 0x7f020207;
        public static final int ic_delete_n = 0x7f020208;
        public static final int ic_delete_s = 0x7f020209;
        public static final int ic_edit_n = 0x7f02020a;
        public static final int ic_edit_s = 0x7f02020b;
        public static final int ic_exp_h = 0x7f02020c;
        public static final int ic_exp_n = 0x7f02020d;
        public static final int ic_hot = 0x7f02020e;
        public static final int ic_launcher = 0x7f02020f;
        public static final int ic_line = 0x7f020210;
        public static final int ic_location_n = 0x7f020211;
        public static final int ic_location_s = 0x7f020212;
        public static final int ic_lose = 0x7f020213;
        public static final int ic_mailbox = 0x7f020214;
        public static final int ic_new = 0x7f020215;
        public static final int ic_overdue = 0x7f020216;
        public static final int ic_password = 0x7f020217;
        public static final int ic_phone = 0x7f020218;
        public static final int ic_pulltorefresh_arrow = 0x7f020219;
        public static final int ic_pulltorefresh_arrow_up = 0x7f02021a;
        public static final int ic_qq = 0x7f02021b;
        public static final int ic_record = 0x7f02021c;
        public static final int ic_refurbish_n = 0x7f02021d;
        public static final int ic_refurbish_s = 0x7f02021e;
        public static final int ic_required = 0x7f02021f;
        public static final int ic_search_n = 0x7f020220;
        public static final int ic_search_s = 0x7f020221;
        public static final int ic_send_failed = 0x7f020222;
        public static final int ic_sign_01 = 0x7f020223;
        public static final int ic_sign_02_n = 0x7f020224;
        public static final int ic_sign_02_s = 0x7f020225;
        public static final int ic_sign_03_n = 0x7f020226;
        public static final int ic_sign_03_s = 0x7f020227;
        public static final int ic_sina = 0x7f020228;
        public static final int ic_star = 0x7f020229;
        public static final int ic_star_01 = 0x7f02022a;
        public static final int ic_success = 0x7f02022b;
        public static final int ic_superinduce = 0x7f02022c;
        public static final int ic_tick_01 = 0x7f02022d;
        public static final int ic_wechat = 0x7f02022e;
        public static final int ico_adress = 0x7f02022f;
        public static final int ico_adress_def_check = 0x7f020230;
        public static final int ico_call = 0x7f020231;
        public static final int ico_dot_off = 0x7f020232;
        public static final int ico_dot_on = 0x7f020233;
        public static final int ico_groupon = 0x7f020234;
        public static final int ico_integral = 0x7f020235;
        public static final int ico_integral_ok = 0x7f020236;
        public static final int ico_login_code = 0x7f020237;
        public static final int ico_login_password = 0x7f020238;
        public static final int ico_login_user = 0x7f020239;
        public static final int ico_navb_search = 0x7f02023a;
        public static final int ico_noadress_tip = 0x7f02023b;
        public static final int ico_online_talk = 0x7f02023c;
        public static final int ico_right = 0x7f02023d;
        public static final int ico_seckill = 0x7f02023e;
        public static final int ico_user_head = 0x7f02023f;
        public static final int ico_user_head2 = 0x7f020240;
        public static final int icon_address_selector = 0x7f020241;
        public static final int icon_baseinfo_selector = 0x7f020242;
        public static final int icon_call_brown = 0x7f020243;
        public static final int icon_changepassword_selector = 0x7f020244;
        public static final int icon_collect_selector = 0x7f020245;
        public static final int icon_comment = 0x7f020246;
        public static final int icon_coupon_selector = 0x7f020247;
        public static final int icon_geo = 0x7f020248;
        public static final int icon_gps_brown = 0x7f020249;
        public static final int icon_img = 0x7f02024a;
        public static final int icon_linkman_brown = 0x7f02024b;
        public static final int icon_location_selector = 0x7f02024c;
        public static final int icon_myorder_selector = 0x7f02024d;
        public static final int icon_online = 0x7f02024e;
        public static final int icon_score_selector = 0x7f02024f;
        public static final int im_arrow_selector = 0x7f020250;
        public static final int img_watch_bar = 0x7f020251;
        public static final int index_imgtitle_background = 0x7f020252;
        public static final int info = 0x7f020253;
        public static final int infoicon = 0x7f020254;
        public static final int item_attr_image_selector = 0x7f020255;
        public static final int l_btn_bad_selector = 0x7f020256;
        public static final int layout_bg = 0x7f020257;
        public static final int light_filter = 0x7f020258;
        public static final int line = 0x7f020259;
        public static final int line_01 = 0x7f02025a;
        public static final int line_02 = 0x7f02025b;
        public static final int line_03 = 0x7f02025c;
        public static final int line_first = 0x7f02025d;
        public static final int line_five_two = 0x7f02025e;
        public static final int line_four = 0x7f02025f;
        public static final int line_indoor = 0x7f020260;
        public static final int line_little_01 = 0x7f020261;
        public static final int line_login = 0x7f020262;
        public static final int line_one = 0x7f020263;
        public static final int line_one_two = 0x7f020264;
        public static final int line_seven_two = 0x7f020265;
        public static final int line_short = 0x7f020266;
        public static final int line_three = 0x7f020267;
        public static final int line_two = 0x7f020268;
        public static final int list_box = 0x7f020269;
        public static final int list_box_tj = 0x7f02026a;
        public static final int loading = 0x7f02026b;
        public static final int loading_image = 0x7f02026c;
        public static final int loadingbg = 0x7f02026d;
        public static final int login_click = 0x7f02026e;
        public static final int logo48 = 0x7f02026f;
        public static final int logo72 = 0x7f020270;
        public static final int map_marker1_biz = 0x7f020271;
        public static final int me_view_btn_textcolor = 0x7f020272;
        public static final int menu_bar = 0x7f020273;
        public static final int menu_morebg_line = 0x7f020274;
        public static final int modification_icon = 0x7f020275;
        public static final int modification_icon_click = 0x7f020276;
        public static final int my_basic_information_icon = 0x7f020277;
        public static final int my_collection_icon = 0x7f020278;
        public static final int my_order_icon = 0x7f020279;
        public static final int my_password_icon = 0x7f02027a;
        public static final int myorder_btn = 0x7f02027b;
        public static final int myorder_btn_click = 0x7f02027c;
        public static final int navigation_bar = 0x7f02027d;
        public static final int navigation_bar_line = 0x7f02027e;
        public static final int navigation_bar_line2x = 0x7f02027f;
        public static final int neworder_bg = 0x7f020280;
        public static final int nightvision_filter = 0x7f020281;
        public static final int number_frame = 0x7f020282;
        public static final int orange_btn = 0x7f020283;
        public static final int orange_btn_click = 0x7f020284;
        public static final int password = 0x7f020285;
        public static final int peach_btn = 0x7f020286;
        public static final int peach_btn_click = 0x7f020287;
        public static final int pop_background_selector = 0x7f020288;
        public static final int pop_upbox_bg = 0x7f020289;
        public static final int pop_upbox_top = 0x7f02028a;
        public static final int popup_bg = 0x7f02028b;
        public static final int preloader_3_00000 = 0x7f02028c;
        public static final int preloader_3_00001 = 0x7f02028d;
        public static final int preloader_3_00002 = 0x7f02028e;
        public static final int preloader_3_00003 = 0x7f02028f;
        public static final int preloader_3_00004 = 0x7f020290;
        public static final int preloader_3_00005 = 0x7f020291;
        public static final int preloader_3_00006 = 0x7f020292;
        public static final int preloader_3_00007 = 0x7f020293;
        public static final int preloader_3_00008 = 0x7f020294;
        public static final int preloader_3_00009 = 0x7f020295;
        public static final int preloader_3_00010 = 0x7f020296;
        public static final int preloader_3_00011 = 0x7f020297;
        public static final int preloader_3_00012 = 0x7f020298;
        public static final int preloader_3_00013 = 0x7f020299;
        public static final int preloader_3_00014 = 0x7f02029a;
        public static final int preloader_3_00015 = 0x7f02029b;
        public static final int preloader_3_00016 = 0x7f02029c;
        public static final int preloader_3_00017 = 0x7f02029d;
        public static final int preloader_3_00018 = 0x7f02029e;
        public static final int preloader_3_00019 = 0x7f02029f;
        public static final int preloader_3_00020 = 0x7f0202a0;
        public static final int preloader_3_00021 = 0x7f0202a1;
        public static final int preloader_3_00022 = 0x7f0202a2;
        public static final int preloader_3_00023 = 0x7f0202a3;
        public static final int preloader_3_00024 = 0x7f0202a4;
        public static final int preloader_3_00025 = 0x7f0202a5;
        public static final int preloader_3_00026 = 0x7f0202a6;
        public static final int preloader_3_00027 = 0x7f0202a7;
        public static final int preloader_3_00028 = 0x7f0202a8;
        public static final int preloader_3_00029 = 0x7f0202a9;
        public static final int preloader_3_00030 = 0x7f0202aa;
        public static final int preloader_3_00031 = 0x7f0202ab;
        public static final int preloader_3_00032 = 0x7f0202ac;
        public static final int preloader_3_00033 = 0x7f0202ad;
        public static final int preloader_3_00034 = 0x7f0202ae;
        public static final int preloader_3_00035 = 0x7f0202af;
        public static final int preloader_3_00036 = 0x7f0202b0;
        public static final int preloader_3_00037 = 0x7f0202b1;
        public static final int preloader_3_00038 = 0x7f0202b2;
        public static final int preloader_3_00039 = 0x7f0202b3;
        public static final int preloader_3_00040 = 0x7f0202b4;
        public static final int preloader_3_00041 = 0x7f0202b5;
        public static final int preloader_3_00042 = 0x7f0202b6;
        public static final int preloader_3_00043 = 0x7f0202b7;
        public static final int preloader_3_00044 = 0x7f0202b8;
        public static final int preloader_3_00045 = 0x7f0202b9;
        public static final int preloader_3_00046 = 0x7f0202ba;
        public static final int preloader_3_00047 = 0x7f0202bb;
        public static final int preloader_3_00048 = 0x7f0202bc;
        public static final int preloader_3_00049 = 0x7f0202bd;
        public static final int preview_back = 0x7f0202be;
        public static final int preview_back_nor = 0x7f0202bf;
        public static final int preview_back_ped = 0x7f0202c0;
        public static final int preview_next = 0x7f0202c1;
        public static final int preview_next_nor = 0x7f0202c2;
        public static final int preview_next_ped = 0x7f0202c3;
        public static final int price_bg = 0x7f0202c4;
        public static final int prompt_box = 0x7f0202c5;
        public static final int prompt_box_tj = 0x7f0202c6;
        public static final int r_btn_bad_selector = 0x7f0202c7;
        public static final int radiobutton_payment_selector = 0x7f0202c8;
        public static final int rainbow_filter = 0x7f0202c9;
        public static final int ratingbar_indicator = 0x7f0202ca;
        public static final int rbtn_bad_selector = 0x7f0202cb;
        public static final int rbtn_comment_left_selector = 0x7f0202cc;
        public static final int rbtn_comment_right_selector = 0x7f0202cd;
        public static final int rbtn_comment_selector = 0x7f0202ce;
        public static final int rbtn_default_selector = 0x7f0202cf;
        public static final int rbtn_discount_selector = 0x7f0202d0;
        public static final int rbtn_group_default_selector = 0x7f0202d1;
        public static final int rbtn_price_selector = 0x7f0202d2;
        public static final int rbtn_screen_selector = 0x7f0202d3;
        public static final int rbtn_volume_selector = 0x7f0202d4;
        public static final int red_btn = 0x7f0202d5;
        public static final int red_btn_click = 0x7f0202d6;
        public static final int refresh = 0x7f0202d7;
        public static final int refresh_button = 0x7f0202d8;
        public static final int refresh_push = 0x7f0202d9;
        public static final int retroaction_btn = 0x7f0202da;
        public static final int retroaction_btn_click = 0x7f0202db;
        public static final int sale_btn = 0x7f0202dc;
        public static final int sale_btn_click = 0x7f0202dd;
        public static final int salearrow_btn_d = 0x7f0202de;
        public static final int salearrow_btn_u = 0x7f0202df;
        public static final int salearrow_icon_d = 0x7f0202e0;
        public static final int salearrow_icon_u = 0x7f0202e1;
        public static final int saturationmodity_filter = 0x7f0202e2;
        public static final int search_btn_bagroun = 0x7f0202e3;
        public static final int search_edit_bagroun = 0x7f0202e4;
        public static final int search_frame = 0x7f0202e5;
        public static final int sepia_filter = 0x7f0202e6;
        public static final int setting = 0x7f0202e7;
        public static final int setting_click = 0x7f0202e8;
        public static final int shape = 0x7f0202e9;
        public static final int shopping_icon = 0x7f0202ea;
        public static final int shopping_icon_click = 0x7f0202eb;
        public static final int star_small_gray = 0x7f0202ec;
        public static final int star_small_red = 0x7f0202ed;
        public static final int success_smile = 0x7f0202ee;
        public static final int talk = 0x7f0202ef;
        public static final int talkself = 0x7f0202f0;
        public static final int textframe = 0x7f0202f1;
        public static final int textframe_click = 0x7f0202f2;
        public static final int timeicon = 0x7f0202f3;
        public static final int title = 0x7f0202f4;
        public static final int title_background = 0x7f0202f5;
        public static final int title_bg = 0x7f0202f6;
        public static final int title_logo = 0x7f0202f7;
        public static final int transparentbg = 0x7f0202f8;
        public static final int user = 0x7f0202f9;
        public static final int usercenter = 0x7f0202fa;
        public static final int usercenter_click = 0x7f0202fb;
        public static final int username_camera = 0x7f0202fc;
        public static final int username_photo = 0x7f0202fd;
        public static final int view_icon = 0x7f0202fe;
        public static final int vintage_filter = 0x7f0202ff;
        public static final int wheel_bg = 0x7f020300;
        public static final int wheel_val = 0x7f020301;
        public static final int xlistview_arrow = 0x7f020302;
        public static final int yellow_bg = 0x7f020303;
        public static final int yuantu = 0x7f020304;
    }

    public static final class id {
        public static final int AlipayTitle = 0x7f050081;
        public static final int DetailInfoItemCanvas = 0x7f050104;
        public static final int DragChangeView = 0x7f050069;
        public static final int TextView02 = 0x7f050056;
        public static final int alwaysScroll = 0x7f050006;
        public static final int attr_grid_view = 0x7f050094;
        public static final int attr_name = 0x7f050093;
        public static final int attrs_rela = 0x7f050100;
        public static final int auto_fit = 0x7f050017;
        public static final int bmapView = 0x7f0500e8;
        public static final int body = 0x7f050108;
        public static final int bottom = 0x7f050008;
        public static final int btn = 0x7f050110;
        public static final int btnAdd = 0x7f05001b;
        public static final int btnCancel = 0x7f050020;
        public static final int btnCart = 0x7f050073;
        public static final int btnCheckout = 0x7f0500f1;
        public static final int btnCloseDg = 0x7f05008a;
        public static final int btnComment = 0x7f0500be;
        public static final int btnDel = 0x7f05009e;
        public static final int btnDelsel = 0x7f0500f2;
        public static final int btnEva = 0x7f0500f3;
        public static final int btnEvaluate = 0x7f050051;
        public static final int btnExchange = 0x7f0500a6;
        public static final int btnGoShop = 0x7f050072;
        public static final int btnImg = 0x7f0500eb;
        public static final int btnPay = 0x7f050050;
        public static final int btnPlus = 0x7f0500a0;
        public static final int btnReShop = 0x7f050055;
        public static final int btnRefund = 0x7f050052;
        public static final int btnRefundDetail = 0x7f050054;
        public static final int btnSend = 0x7f0500ec;
        public static final int btnShop = 0x7f05001c;
        public static final int btnSure = 0x7f050021;
        public static final int btnSureEva = 0x7f0500f4;
        public static final int btnSureGet = 0x7f050053;
        public static final int btn_refresh = 0x7f050082;
        public static final int btn_right_function = 0x7f050092;
        public static final int btn_shop = 0x7f05006d;
        public static final int cash_llBackground = 0x7f0500a1;
        public static final int cbSelect = 0x7f050097;
        public static final int center = 0x7f05000f;
        public static final int center_horizontal = 0x7f05000d;
        public static final int center_vertical = 0x7f05000b;
        public static final int click = 0x7f0500ae;
        public static final int clip_horizontal = 0x7f050012;
        public static final int clip_vertical = 0x7f050011;
        public static final int close_btn = 0x7f050103;
        public static final int columnWidth = 0x7f050015;
        public static final int content = 0x7f0500f7;
        public static final int del_img1 = 0x7f05005d;
        public static final int del_img2 = 0x7f05005f;
        public static final int dialog_button_group = 0x7f05007d;
        public static final int dialog_content_view = 0x7f05007c;
        public static final int dialog_divider = 0x7f05007a;
        public static final int dialog_message = 0x7f05007b;
        public static final int dialog_split_v = 0x7f05007f;
        public static final int dialog_title = 0x7f050079;
        public static final int disabled = 0x7f050004;
        public static final int effectDrawable = 0x7f05008f;
        public static final int effectTitle = 0x7f050090;
        public static final int etInput = 0x7f0500ed;
        public static final int etLogComp = 0x7f050060;
        public static final int etLogNum = 0x7f050061;
        public static final int etNum = 0x7f05009f;
        public static final int fav = 0x7f050037;
        public static final int fill = 0x7f050010;
        public static final int fill_horizontal = 0x7f05000e;
        public static final int fill_vertical = 0x7f05000c;
        public static final int gallery = 0x7f05008e;
        public static final int galleryScroll = 0x7f05008d;
        public static final int glow = 0x7f050002;
        public static final int head = 0x7f050025;
        public static final int head_common = 0x7f050070;
        public static final int header = 0x7f05003d;
        public static final int horizontal = 0x7f050001;
        public static final int icon = 0x7f050105;
        public static final int image = 0x7f0500ad;
        public static final int imageView1 = 0x7f050068;
        public static final int img = 0x7f05008c;
        public static final int img1 = 0x7f05005c;
        public static final int img2 = 0x7f05005e;
        public static final int img_app = 0x7f0500af;
        public static final int img_sortheat_a = 0x7f0500d6;
        public static final int item_StockCnt = 0x7f0500fe;
        public static final int item_attr_rela = 0x7f050030;
        public static final int item_attr_text = 0x7f050031;
        public static final int item_attrs = 0x7f0500ff;
        public static final int item_name = 0x7f0500fc;
        public static final int item_pic = 0x7f0500fa;
        public static final int item_price = 0x7f0500fd;
        public static final int ivAlready = 0x7f0500b5;
        public static final int ivArrow = 0x7f050075;
        public static final int ivExpire = 0x7f05002f;
        public static final int ivLine = 0x7f0500f0;
        public static final int ivPic = 0x7f050098;
        public static final int ivPic1 = 0x7f0500dc;
        public static final int ivPic2 = 0x7f0500e0;
        public static final int ivPic3 = 0x7f0500e4;
        public static final int ivRcvdHead = 0x7f0500c0;
        public static final int ivRcvdImg = 0x7f0500c2;
        public static final int ivSendHead = 0x7f0500c5;
        public static final int ivSendImg = 0x7f0500c7;
        public static final int ivStatus = 0x7f0500c9;
        public static final int lay = 0x7f05005a;
        public static final int lay_top = 0x7f0500f9;
        public static final int left = 0x7f050009;
        public static final int left_button = 0x7f05007e;
        public static final int li_01 = 0x7f050040;
        public static final int li_edits = 0x7f050038;
        public static final int li_wheel = 0x7f05001f;
        public static final int line = 0x7f05009a;
        public static final int line_de = 0x7f05003c;
        public static final int linear = 0x7f0500f8;
        public static final int linearLayout1 = 0x7f050091;
        public static final int list = 0x7f050027;
        public static final int listView = 0x7f05010e;
        public static final int listView2 = 0x7f05010f;
        public static final int llBackground = 0x7f050028;
        public static final int llClick1 = 0x7f0500db;
        public static final int llClick2 = 0x7f0500df;
        public static final int llClick3 = 0x7f0500e3;
        public static final int llEvaluate = 0x7f0500b6;
        public static final int llFail = 0x7f05001a;
        public static final int llGoods = 0x7f050067;
        public static final int llNothing = 0x7f050066;
        public static final int llSelectNum = 0x7f05009d;
        public static final int llShopCart = 0x7f050065;
        public static final int llSuccess = 0x7f050019;
        public static final int llViews = 0x7f0500da;
        public static final int llWheel = 0x7f05003f;
        public static final int lldGoods = 0x7f0500ca;
        public static final int lvGoods = 0x7f050048;
        public static final int lvItems = 0x7f05003e;
        public static final int lvMsgs = 0x7f0500ee;
        public static final int lvProducts = 0x7f050059;
        public static final int lv_content = 0x7f050035;
        public static final int lv_pagelist = 0x7f050071;
        public static final int mArea = 0x7f05001d;
        public static final int mainView = 0x7f050077;
        public static final int msg_content = 0x7f0500d3;
        public static final int msg_time = 0x7f0500d4;
        public static final int msg_title = 0x7f0500d2;
        public static final int name = 0x7f0500f6;
        public static final int none = 0x7f050013;
        public static final int normal = 0x7f050005;
        public static final int num_picker = 0x7f050102;
        public static final int pager = 0x7f050032;
        public static final int paytext = 0x7f0500e7;
        public static final int phone_tip = 0x7f0500d5;
        public static final int price = 0x7f050107;
        public static final int progressBar2 = 0x7f050109;
        public static final int progressbar = 0x7f0500cf;
        public static final int pullReloadView = 0x7f050026;
        public static final int pull_to_load_image = 0x7f05010b;
        public static final int pull_to_load_progress = 0x7f05010a;
        public static final int pull_to_load_text = 0x7f05010c;
        public static final int pull_to_refresh_header = 0x7f0500cd;
        public static final int pull_to_refresh_image = 0x7f0500ce;
        public static final int pull_to_refresh_progress = 0x7f05010d;
        public static final int pull_to_refresh_text = 0x7f0500d0;
        public static final int pull_to_refresh_updated_at = 0x7f0500d1;
        public static final int radioBtn = 0x7f050083;
        public static final int rbStar = 0x7f0500b7;
        public static final int rbtnNoGoods = 0x7f050087;
        public static final int rbtnNotBuy = 0x7f050085;
        public static final int rbtnOther = 0x7f050089;
        public static final int rbtnRebuy = 0x7f050086;
        public static final int rbtnSeebuy = 0x7f050088;
        public static final int rel_btnforget = 0x7f05003a;
        public static final int rel_check = 0x7f050039;
        public static final int rela_right = 0x7f0500fb;
        public static final int relat = 0x7f0500f5;
        public static final int relativeLayout1 = 0x7f0500ac;
        public static final int rgReason = 0x7f050084;
        public static final int right = 0x7f05000a;
        public static final int right_button = 0x7f050080;
        public static final int rlAction = 0x7f05004f;
        public static final int rlBottom = 0x7f0500ea;
        public static final int rlContent = 0x7f0500a7;
        public static final int rlItem = 0x7f050074;
        public static final int rlMain = 0x7f0500e9;
        public static final int rlRcvd = 0x7f0500bf;
        public static final int rlSend = 0x7f0500c4;
        public static final int rlState = 0x7f0500bc;
        public static final int rl_infodetail = 0x7f050096;
        public static final int rlinfo = 0x7f050095;
        public static final int rlorderdet = 0x7f0500bb;
        public static final int rlorderinfo = 0x7f0500b9;
        public static final int rlprice = 0x7f05009b;
        public static final int rootLayout = 0x7f050058;
        public static final int rubber_band = 0x7f050003;
        public static final int scrollView1 = 0x7f050018;
        public static final int spacingWidth = 0x7f050014;
        public static final int spacingWidthUniform = 0x7f050016;
        public static final int storeaddress = 0x7f05006c;
        public static final int storeinfo = 0x7f05006f;
        public static final int storeintr = 0x7f05006e;
        public static final int storename = 0x7f05006a;
        public static final int storephone = 0x7f05006b;
        public static final int subject = 0x7f050106;
        public static final int text = 0x7f0500b3;
        public static final int textView1 = 0x7f050062;
        public static final int tip = 0x7f050101;
        public static final int tip_01 = 0x7f050041;
        public static final int top = 0x7f050007;
        public static final int tv = 0x7f05008b;
        public static final int tvAct1Desc = 0x7f0500d8;
        public static final int tvAct1Name = 0x7f0500d7;
        public static final int tvAddress = 0x7f05004b;
        public static final int tvAllPrice = 0x7f05004a;
        public static final int tvCashEnMoney = 0x7f0500a3;
        public static final int tvCode = 0x7f05004c;
        public static final int tvCouCode = 0x7f0500a2;
        public static final int tvCount = 0x7f0500bd;
        public static final int tvCouponCode = 0x7f050029;
        public static final int tvDesc = 0x7f0500b8;
        public static final int tvDesc1 = 0x7f0500dd;
        public static final int tvDesc2 = 0x7f0500e1;
        public static final int tvDesc3 = 0x7f0500e5;
        public static final int tvDisMoney = 0x7f05002d;
        public static final int tvFreightPrice = 0x7f050049;
        public static final int tvGoodName = 0x7f0500b4;
        public static final int tvInfo = 0x7f05005b;
        public static final int tvKeyWord = 0x7f050034;
        public static final int tvLeft = 0x7f0500a5;
        public static final int tvLoseEft = 0x7f050047;
        public static final int tvName = 0x7f050076;
        public static final int tvNowprice = 0x7f0500a8;
        public static final int tvNum = 0x7f050033;
        public static final int tvOrderNum = 0x7f050042;
        public static final int tvOrderTime = 0x7f050044;
        public static final int tvOrderid = 0x7f0500ba;
        public static final int tvPhone = 0x7f05004e;
        public static final int tvPirce = 0x7f0500ef;
        public static final int tvPrice = 0x7f050064;
        public static final int tvPrice1 = 0x7f0500de;
        public static final int tvPrice2 = 0x7f0500e2;
        public static final int tvPrice3 = 0x7f0500e6;
        public static final int tvProperValue = 0x7f0500cb;
        public static final int tvRcvdMsg = 0x7f0500c1;
        public static final int tvRcvdTime = 0x7f0500c3;
        public static final int tvScore = 0x7f0500a4;
        public static final int tvSendMsg = 0x7f0500c6;
        public static final int tvSendTime = 0x7f0500c8;
        public static final int tvShouchu = 0x7f0500aa;
        public static final int tvSoldOut = 0x7f05009c;
        public static final int tvStatus = 0x7f050043;
        public static final int tvText = 0x7f0500d9;
        public static final int tvTime = 0x7f05002e;
        public static final int tvUserName = 0x7f05004d;
        public static final int tvYuanprice = 0x7f0500a9;
        public static final int tv_01 = 0x7f05001e;
        public static final int tv_downloadCnt = 0x7f0500b2;
        public static final int tv_fileSize = 0x7f0500b1;
        public static final int tv_flag = 0x7f0500ab;
        public static final int tv_forget = 0x7f05003b;
        public static final int tv_left_back = 0x7f050063;
        public static final int tv_name = 0x7f0500b0;
        public static final int tv_old_Price = 0x7f050036;
        public static final int tv_pushrecord = 0x7f050057;
        public static final int tvlogisticcompany = 0x7f050045;
        public static final int tvlogistics = 0x7f050046;
        public static final int tvproperty = 0x7f050099;
        public static final int tvpropertyvalue = 0x7f0500cc;
        public static final int txt_price = 0x7f05002b;
        public static final int txt_type = 0x7f05002c;
        public static final int txt_yuan = 0x7f05002a;
        public static final int vertical = 0x7f050000;
        public static final int webView = 0x7f050078;
        public static final int wvArea = 0x7f050024;
        public static final int wvCity = 0x7f050023;
        public static final int wvProv = 0x7f050022;
        public static final int xlistview_footer_content = 0x7f050111;
        public static final int xlistview_footer_hint_textview = 0x7f050113;
        public static final int xlistview_footer_progressbar = 0x7f050112;
        public static final int xlistview_header_arrow = 0x7f050118;
        public static final int xlistview_header_content = 0x7f050114;
        public static final int xlistview_header_hint_textview = 0x7f050116;
        public static final int xlistview_header_progressbar = 0x7f050119;
        public static final int xlistview_header_text = 0x7f050115;
        public static final int xlistview_header_time = 0x7f050117;
    }

    public static final class layout {
        public static final int act_aboutus = 0x7f030000;
        public static final int act_activity = 0x7f030001;
        public static final int act_activity_info = 0x7f030002;
        public static final int act_add_coupon = 0x7f030003;
        public static final int act_addcomment = 0x7f030004;
        public static final int act_addcoupon_dialog = 0x7f030005;
        public static final int act_addressmanage = 0x7f030006;
        public static final int act_cash_coupon = 0x7f030007;
        public static final int act_category = 0x7f030008;
        public static final int act_changepassword = 0x7f030009;
        public static final int act_clearcache = 0x7f03000a;
        public static final int act_collect_list = 0x7f03000b;
        public static final int act_comment = 0x7f03000c;
        public static final int act_coupon = 0x7f03000d;
        public static final int act_coupon_item = 0x7f03000e;
        public static final int act_deliveryaddress = 0x7f03000f;
        public static final int act_deliverytime = 0x7f030010;
        public static final int act_detailinfo = 0x7f030011;
        public static final int act_drawway = 0x7f030012;
        public static final int act_evaluate = 0x7f030013;
        public static final int act_feedback = 0x7f030014;
        public static final int act_forget_pass = 0x7f030015;
        public static final int act_gallery = 0x7f030016;
        public static final int act_group_buy = 0x7f030017;
        public static final int act_home_page = 0x7f030018;
        public static final int act_homepage_child = 0x7f030019;
        public static final int act_hot_search = 0x7f03001a;
        public static final int act_introduce_list = 0x7f03001b;
        public static final int act_item_grid = 0x7f03001c;
        public static final int act_list_activity = 0x7f03001d;
        public static final int act_listview = 0x7f03001e;
        public static final int act_login = 0x7f03001f;
        public static final int act_my_evaluate = 0x7f030020;
        public static final int act_mybaseinfo = 0x7f030021;
        public static final int act_myhomeinfo = 0x7f030022;
        public static final int act_myorder_detail = 0x7f030023;
        public static final int act_myorder_list = 0x7f030024;
        public static final int act_myscore = 0x7f030025;
        public static final int act_notice = 0x7f030026;
        public static final int act_noticedetail = 0x7f030027;
        public static final int act_options = 0x7f030028;
        public static final int act_orderdetail = 0x7f030029;
        public static final int act_ordersubmit = 0x7f03002a;
        public static final int act_payweb = 0x7f03002b;
        public static final int act_picturezoom = 0x7f03002c;
        public static final int act_preferential = 0x7f03002d;
        public static final int act_product_detail = 0x7f03002e;
        public static final int act_product_list = 0x7f03002f;
        public static final int act_productreview = 0x7f030030;
        public static final int act_refund_detail = 0x7f030031;
        public static final int act_refund_info = 0x7f030032;
        public static final int act_register = 0x7f030033;
        public static final int act_remarks = 0x7f030034;
        public static final int act_search = 0x7f030035;
        public static final int act_second_kill = 0x7f030036;
        public static final int act_selectaddress = 0x7f030037;
        public static final int act_settlement = 0x7f030038;
        public static final int act_shareapp = 0x7f030039;
        public static final int act_shopcart = 0x7f03003a;
        public static final int act_start_up = 0x7f03003b;
        public static final int act_store = 0x7f03003c;
        public static final int act_store_add = 0x7f03003d;
        public static final int act_storedetail = 0x7f03003e;
        public static final int act_storelist = 0x7f03003f;
        public static final int act_webview = 0x7f030040;
        public static final int act_welcome = 0x7f030041;
        public static final int activity_act_push_message_box = 0x7f030042;
        public static final int add_cart_success = 0x7f030043;
        public static final int address_item = 0x7f030044;
        public static final int ag_frame = 0x7f030045;
        public static final int alipay = 0x7f030046;
        public static final int alipay_dialog_alert = 0x7f030047;
        public static final int alipay_title = 0x7f030048;
        public static final int attr_item_radiobutton = 0x7f030049;
        public static final int cameradialog = 0x7f03004a;
        public static final int cancel_order_dialog = 0x7f03004b;
        public static final int choose_eara_item_selector = 0x7f03004c;
        public static final int choose_item = 0x7f03004d;
        public static final int dg_exchange_result = 0x7f03004e;
        public static final int dg_kill_explain = 0x7f03004f;
        public static final int dialog_addshopcart = 0x7f030050;
        public static final int dialog_cancleorder = 0x7f030051;
        public static final int dialog_delgoods_selected = 0x7f030052;
        public static final int dialog_editnum = 0x7f030053;
        public static final int dialog_payment = 0x7f030054;
        public static final int gallery_filter = 0x7f030055;
        public static final int gallery_item = 0x7f030056;
        public static final int head_common = 0x7f030057;
        public static final int head_shopcart = 0x7f030058;
        public static final int item_address_bottom = 0x7f030059;
        public static final int item_attr_layout = 0x7f03005a;
        public static final int item_cart_good = 0x7f03005b;
        public static final int item_cash_coupon = 0x7f03005c;
        public static final int item_category = 0x7f03005d;
        public static final int item_collect_list = 0x7f03005e;
        public static final int item_demo = 0x7f03005f;
        public static final int item_detail_btm = 0x7f030060;
        public static final int item_evaluate = 0x7f030061;
        public static final int item_flag_image = 0x7f030062;
        public static final int item_flag_image_detail = 0x7f030063;
        public static final int item_footloadingshow = 0x7f030064;
        public static final int item_gallery_img = 0x7f030065;
        public static final int item_greetingmessage = 0x7f030066;
        public static final int item_group_list = 0x7f030067;
        public static final int item_homepage = 0x7f030068;
        public static final int item_homepagebuy = 0x7f030069;
        public static final int item_index_ad_image = 0x7f03006a;
        public static final int item_introduce_list = 0x7f03006b;
        public static final int item_loading = 0x7f03006c;
        public static final int item_manageaddress = 0x7f03006d;
        public static final int item_mspinner = 0x7f03006e;
        public static final int item_my_evaluate = 0x7f03006f;
        public static final int item_mycollection = 0x7f030070;
        public static final int item_myorder = 0x7f030071;
        public static final int item_notice = 0x7f030072;
        public static final int item_online_msg = 0x7f030073;
        public static final int item_order_detail = 0x7f030074;
        public static final int item_ordercancle = 0x7f030075;
        public static final int item_orderdetail = 0x7f030076;
        public static final int item_preferential_listview = 0x7f030077;
        public static final int item_product_detail = 0x7f030078;
        public static final int item_productdetail = 0x7f030079;
        public static final int item_productreview = 0x7f03007a;
        public static final int item_products_list = 0x7f03007b;
        public static final int item_pulltorefresh_header = 0x7f03007c;
        public static final int item_pushmessagebox_list = 0x7f03007d;
        public static final int item_score_record = 0x7f03007e;
        public static final int item_seckill = 0x7f03007f;
        public static final int item_seckillgoodlist = 0x7f030080;
        public static final int item_selectaddress = 0x7f030081;
        public static final int item_storelist = 0x7f030082;
        public static final int item_time_clock = 0x7f030083;
        public static final int item_topictype = 0x7f030084;
        public static final int item_wheel_view = 0x7f030085;
        public static final int item_wishesmsg = 0x7f030086;
        public static final int list_three_goods = 0x7f030087;
        public static final int loginout_dialog = 0x7f030088;
        public static final int mapview = 0x7f030089;
        public static final int no_more = 0x7f03008a;
        public static final int no_more_shopcart = 0x7f03008b;
        public static final int number_picker = 0x7f03008c;
        public static final int online_customer = 0x7f03008d;
        public static final int online_customer_info = 0x7f03008e;
        public static final int paymentdialog = 0x7f03008f;
        public static final int pop_deliverytime = 0x7f030090;
        public static final int pop_loginerr = 0x7f030091;
        public static final int pop_product_search = 0x7f030092;
        public static final int pop_shopcart = 0x7f030093;
        public static final int pop_success_evaluate = 0x7f030094;
        public static final int pop_update_phone = 0x7f030095;
        public static final int ppview = 0x7f030096;
        public static final int product_attr = 0x7f030097;
        public static final int product_item = 0x7f030098;
        public static final int progress_dialog_layout = 0x7f030099;
        public static final int refresh_footer = 0x7f03009a;
        public static final int refresh_header = 0x7f03009b;
        public static final int rightmenuview = 0x7f03009c;
        public static final int scrollview_refresh_header = 0x7f03009d;
        public static final int streamcamera = 0x7f03009e;
        public static final int sure_get_good = 0x7f03009f;
        public static final int toggle_button = 0x7f0300a0;
        public static final int update = 0x7f0300a1;
        public static final int view_distance = 0x7f0300a2;
        public static final int view_region = 0x7f0300a3;
        public static final int welcomelastview = 0x7f0300a4;
        public static final int xlistview_footer = 0x7f0300a5;
        public static final int xlistview_header = 0x7f0300a6;
    }

    public static final class string {
        public static final int Cancel = 0x7f0800a0;
        public static final int Ensure = 0x7f08009f;
        public static final int about_us = 0x7f080179;
        public static final int abouts_a = 0x7f08008e;
        public static final int abouts_b = 0x7f08008f;
        public static final int abouts_c = 0x7f080090;
        public static final int abouts_d = 0x7f080091;
        public static final int abouts_e = 0x7f080092;
        public static final int account_name = 0x7f0800df;
        public static final int action = 0x7f080187;
        public static final int action_settings = 0x7f08011c;
        public static final int activity = 0x7f08000e;
        public static final int activity_notice = 0x7f0800ca;
        public static final int add_coupon = 0x7f0800c9;
        public static final int add_coupon_notice = 0x7f0800cb;
        public static final int add_cart_success = 0x7f0800f8;
        public static final int addaddress = 0x7f080150;
        public static final int addphone = 0x7f08014f;
        public static final int address_living = 0x7f080131;
        public static final int address_manager = 0x7f08014c;
        public static final int all_category = 0x7f08013b;
        public static final int all_evaluate = 0x7f0800dc;
        public static final int all_price = 0x7f0800db;
        public static final int announcement = 0x7f080109;
        public static final int anonymity = 0x7f0800dd;
        public static final int app_introduce = 0x7f08017a;
        public static final int app_name = 0x7f08000c;
        public static final int are_you_sure_delete_this_address = 0x7f080149;
        public static final int are_you_sure_delete_this_good = 0x7f080148;
        public static final int area = 0x7f080157;
        public static final int area_ = 0x7f080189;
        public static final int attention = 0x7f080184;
        public static final int baseinfo = 0x7f080039;
        public static final int baseinfo_complete = 0x7f08003a;
        public static final int benditupian_shangshuan = 0x7f08012c;
        public static final int birthday = 0x7f080130;
        public static final int btn_show_more_list = 0x7f080129;
        public static final int btn_show_share_list = 0x7f080128;
        public static final int btn_sure = 0x7f0800be;
        public static final int buy_immediately = 0x7f080144;
        public static final int can_use_now = 0x7f0800ce;
        public static final int cancel = 0x7f08014a;
        public static final int cancel_dialog = 0x7f0800e6;
        public static final int cancel_install_alipay = 0x7f080008;
        public static final int cancel_install_msp = 0x7f080007;
        public static final int cancel_msg = 0x7f0800e9;
        public static final int cancel_order = 0x7f0800e7;
        public static final int cardmessage = 0x7f080076;
        public static final int cardmessage_text = 0x7f080077;
        public static final int cardmessage_text_a = 0x7f080078;
        public static final int cardmessage_text_b = 0x7f080079;
        public static final int cardmessage_text_c = 0x7f08007a;
        public static final int cartoonflower = 0x7f08001b;
        public static final int category = 0x7f08000f;
        public static final int chakan_tuwen_xinaqin = 0x7f08013e;
        public static final int changepassword = 0x7f080066;
        public static final int changepassword_a = 0x7f080094;
        public static final int changepassword_confirm = 0x7f08006a;
        public static final int changepassword_confirmpassword = 0x7f080069;
        public static final int changepassword_new = 0x7f080068;
        public static final int changepassword_old = 0x7f080067;
        public static final int check_collect = 0x7f0800d8;
        public static final int check_phone = 0x7f080061;
        public static final int check_sign_failed = 0x7f0800a2;
        public static final int checkout = 0x7f0800da;
        public static final int city = 0x7f08015e;
        public static final int ckect_pic = 0x7f0800ba;
        public static final int clear_cache = 0x7f080172;
        public static final int clearcache_text = 0x7f080086;
        public static final int clearcache_text_a = 0x7f080087;
        public static final int clearcache_text_b = 0x7f080088;
        public static final int clearcache_text_c = 0x7f080089;
        public static final int click_to_choose = 0x7f08018a;
        public static final int collect = 0x7f0800fd;
        public static final int commen_wishes = 0x7f08015a;
        public static final int comment_a = 0x7f08006c;
        public static final int comment_hint = 0x7f08006d;
        public static final int comment_hint_a = 0x7f08006e;
        public static final int comment_text = 0x7f08006f;
        public static final int comment_title = 0x7f08006b;
        public static final int confirm = 0x7f08014b;
        public static final int confirm_install = 0x7f0800a3;
        public static final int confirm_install_hint = 0x7f0800a1;
        public static final int confirm_title = 0x7f080000;
        public static final int connect_way = 0x7f08008b;
        public static final int content_description_icon = 0x7f080002;
        public static final int count_commont = 0x7f0800bc;
        public static final int country = 0x7f08015f;
        public static final int coupon_left = 0x7f08010d;
        public static final int coupon_sorry = 0x7f0800d1;
        public static final int deliveryaddress = 0x7f080153;
        public static final int deliverytime_text = 0x7f08007c;
        public static final int deliverytime_text_a = 0x7f08007d;
        public static final int deliverytime_time = 0x7f08007e;
        public static final int deliverytime_time_a = 0x7f08007f;
        public static final int deliverytime_time_b = 0x7f080080;
        public static final int deliverytime_time_c = 0x7f080081;
        public static final int deliverytime_time_d = 0x7f080082;
        public static final int deliverytime_title = 0x7f08007b;
        public static final int detail_addr = 0x7f08015b;
        public static final int detailaddress = 0x7f080152;
        public static final int distribution = 0x7f080183;
        public static final int download = 0x7f080005;
        public static final int download_fail = 0x7f080006;
        public static final int duihuan = 0x7f080040;
        public static final int e_code = 0x7f0800de;
        public static final int email_box = 0x7f080132;
        public static final int ensure = 0x7f080001;
        public static final int error_checkcode = 0x7f08009e;
        public static final int error_confrimpassword = 0x7f08009d;
        public static final int error_email = 0x7f080099;
        public static final int error_email_a = 0x7f08009a;
        public static final int error_name = 0x7f080097;
        public static final int error_name_a = 0x7f080098;
        public static final int error_password = 0x7f08009b;
        public static final int error_password_a = 0x7f08009c;
        public static final int exchange = 0x7f08010f;
        public static final int exchange_coupon_fail = 0x7f080113;
        public static final int exchange_coupon_result = 0x7f080111;
        public static final int exchange_coupon_success = 0x7f080110;
        public static final int exchange_fail_notice = 0x7f080114;
        public static final int exchange_success = 0x7f0800f2;
        public static final int exhange_coupon_notice = 0x7f080112;
        public static final int experience = 0x7f080064;
        public static final int express_company = 0x7f0800e4;
        public static final int express_num = 0x7f0800e5;
        public static final int feedback_text = 0x7f08008a;
        public static final int feedback_text_a = 0x7f08008c;
        public static final int feedback_text_b = 0x7f08008d;
        public static final int fengxian = 0x7f080141;
        public static final int festivalflower = 0x7f080019;
        public static final int finish = 0x7f080159;
        public static final int finish_baseinfo = 0x7f080185;
        public static final int flower_language = 0x7f08017d;
        public static final int forget_notice = 0x7f080103;
        public static final int forget_pass = 0x7f0800bf;
        public static final int freight = 0x7f080146;
        public static final int get_copupon_fail = 0x7f0800d0;
        public static final int get_coupon = 0x7f0800cc;
        public static final int get_coupon_success = 0x7f0800cd;
        public static final int go_cart = 0x7f0800fc;
        public static final int go_evaluate = 0x7f0800f3;
        public static final int go_shopping = 0x7f0800d3;
        public static final int good_address = 0x7f080041;
        public static final int good_address_manager = 0x7f080044;
        public static final int good_address_set = 0x7f080043;
        public static final int good_buy = 0x7f08011d;
        public static final int group_buy = 0x7f080105;
        public static final int has_used = 0x7f0800c8;
        public static final int hello_world = 0x7f08011b;
        public static final int homeflower = 0x7f08001a;
        public static final int homepage_flower_a = 0x7f080096;
        public static final int homepage_sendaddress = 0x7f080095;
        public static final int hot_good = 0x7f0800b3;
        public static final int huiyuanjia = 0x7f080138;
        public static final int index = 0x7f08000d;
        public static final int input_email = 0x7f080100;
        public static final int input_rule = 0x7f0800ff;
        public static final int inputchangepassword = 0x7f080065;
        public static final int install_alipay = 0x7f08000b;
        public static final int install_msp = 0x7f08000a;
        public static final int itemmyorder_pay = 0x7f08005f;
        public static final int itemmyorder_product = 0x7f08005e;
        public static final int itemmyorder_review = 0x7f080060;
        public static final int itemmyorder_state = 0x7f08005d;
        public static final int itemproductdetail_price = 0x7f080072;
        public static final int itemproductreview_text = 0x7f080070;
        public static final int itemproductreview_text_a = 0x7f080071;
        public static final int jiesuan = 0x7f080145;
        public static final int jilu = 0x7f08004e;
        public static final int jump_homepage = 0x7f0800f5;
        public static final int kanguo_zuizhong_goumaili = 0x7f080140;
        public static final int left_goods = 0x7f0800b5;
        public static final int left_string = 0x7f08010e;
        public static final int login = 0x7f080032;
        public static final int login_code = 0x7f080030;
        public static final int login_inputcode = 0x7f080033;
        public static final int login_name = 0x7f08002d;
        public static final int login_other = 0x7f0800c1;
        public static final int login_password = 0x7f08002e;
        public static final int login_password_again = 0x7f08002f;
        public static final int login_register = 0x7f080031;
        public static final int login_text = 0x7f080034;
        public static final int login_title = 0x7f080015;
        public static final int mail_code = 0x7f08015c;
        public static final int mail_hint = 0x7f0800c3;
        public static final int man = 0x7f080135;
        public static final int manaaddress = 0x7f080151;
        public static final int manageaddress = 0x7f080154;
        public static final int material = 0x7f080180;
        public static final int mh = 0x7f080116;
        public static final int mine = 0x7f080175;
        public static final int mobile = 0x7f080156;
        public static final int mobile_num = 0x7f080133;
        public static final int mode_of_payment = 0x7f08013d;
        public static final int modify = 0x7f080158;
        public static final int money = 0x7f08017b;
        public static final int more = 0x7f080011;
        public static final int more_good = 0x7f0800b2;
        public static final int my_collect = 0x7f0800d4;
        public static final int my_options = 0x7f080171;
        public static final int mycollection = 0x7f080045;
        public static final int mycollection_info = 0x7f080046;
        public static final int mycoupon = 0x7f08003e;
        public static final int mycoupon_info = 0x7f08003f;
        public static final int myhomeinfo = 0x7f080147;
        public static final int myinfo = 0x7f080012;
        public static final int myorder = 0x7f08003c;
        public static final int myorder_info = 0x7f08003d;
        public static final int myscore = 0x7f080047;
        public static final int myscore_info = 0x7f08004c;
        public static final int new_good = 0x7f0800b1;
        public static final int newlytime = 0x7f080084;
        public static final int nickname = 0x7f08012e;
        public static final int no_data = 0x7f080115;
        public static final int no_more = 0x7f0800f4;
        public static final int noaddress = 0x7f080126;
        public static final int not_goods = 0x7f0800ec;
        public static final int not_used = 0x7f0800c7;
        public static final int not_want_buy = 0x7f0800ea;
        public static final int notice = 0x7f0800f6;
        public static final int now_price = 0x7f0800b4;
        public static final int nowlevel = 0x7f080049;
        public static final int nowscore = 0x7f080048;
        public static final int one = 0x7f080119;
        public static final int online = 0x7f0800b7;
        public static final int online_customer = 0x7f080174;
        public static final int online_start = 0x7f0800b8;
        public static final int online_text_a = 0x7f0800b9;
        public static final int options = 0x7f080170;
        public static final int order_evaluate = 0x7f0800e8;
        public static final int order_info = 0x7f080042;
        public static final int order_msg = 0x7f0800e1;
        public static final int order_num = 0x7f0800e2;
        public static final int order_refund = 0x7f08011f;
        public static final int order_refund_adress = 0x7f080121;
        public static final int order_refund_detail = 0x7f080120;
        public static final int order_refund_img = 0x7f080125;
        public static final int order_refund_info = 0x7f080124;
        public static final int order_refund_pic = 0x7f080123;
        public static final int order_refund_status = 0x7f080122;
        public static final int order_time = 0x7f0800e3;
        public static final int orderdetail_diandanhao = 0x7f080167;
        public static final int orderdetail_diandanriqi = 0x7f080168;
        public static final int orderdetail_diandanxinxi = 0x7f080166;
        public static final int orderdetail_dianhua = 0x7f080165;
        public static final int orderdetail_dizi = 0x7f080162;
        public static final int orderdetail_fukuan = 0x7f080169;
        public static final int orderdetail_pinlun = 0x7f08016a;
        public static final int orderdetail_xinming = 0x7f080164;
        public static final int orderdetail_youbian = 0x7f080163;
        public static final int orderdetailinfo = 0x7f080161;
        public static final int orderprice = 0x7f08001f;
        public static final int other = 0x7f0800c0;
        public static final int other_reason = 0x7f0800ee;
        public static final int pack = 0x7f080181;
        public static final int paizhao_shangchuan = 0x7f08012b;
        public static final int pass_hint = 0x7f0800c5;
        public static final int pay_now = 0x7f0800d9;
        public static final int paymentmodel_alipay = 0x7f080074;
        public static final int paymentmodel_codpay = 0x7f080075;
        public static final int paymentmodel_unionpay = 0x7f080073;
        public static final int phone_hint = 0x7f0800c4;
        public static final int piece = 0x7f0800b6;
        public static final int price = 0x7f080085;
        public static final int processing = 0x7f080004;
        public static final int productreview_title = 0x7f080017;
        public static final int productsearch = 0x7f080013;
        public static final int province = 0x7f08015d;
        public static final int pull_to_refresh_footer_pull_label = 0x7f0800a9;
        public static final int pull_to_refresh_footer_refreshing_label = 0x7f0800aa;
        public static final int pull_to_refresh_footer_release_label = 0x7f0800a8;
        public static final int pull_to_refresh_pull_label = 0x7f0800a5;
        public static final int pull_to_refresh_refreshing_label = 0x7f0800a7;
        public static final int pull_to_refresh_release_label = 0x7f0800a6;
        public static final int push_record = 0x7f08010a;
        public static final int qiandao = 0x7f08004d;
        public static final int qq = 0x7f080134;
        public static final int qq_login = 0x7f080102;
        public static final int quanxuan = 0x7f08001e;
        public static final int realname = 0x7f08014e;
        public static final int recommend = 0x7f08001d;
        public static final int recommended = 0x7f0800bd;
        public static final int redo = 0x7f080009;
        public static final int refresh = 0x7f080003;
        public static final int register = 0x7f08002b;
        public static final int register_code = 0x7f080029;
        public static final int register_code_1 = 0x7f08002c;
        public static final int register_code_hint = 0x7f08002a;
        public static final int register_confirmpassword = 0x7f080028;
        public static final int register_email = 0x7f080024;
        public static final int register_email_hint = 0x7f080025;
        public static final int register_hint_user = 0x7f0800c2;
        public static final int register_name = 0x7f080022;
        public static final int register_name_hint = 0x7f080023;
        public static final int register_name_length = 0x7f0800cf;
        public static final int register_password = 0x7f080026;
        public static final int register_password_hint = 0x7f080027;
        public static final int register_success = 0x7f080062;
        public static final int register_sure = 0x7f0800c6;
        public static final int register_title = 0x7f080016;
        public static final int remote_call_failed = 0x7f0800a4;
        public static final int reshop = 0x7f080117;
        public static final int salecount = 0x7f080083;
        public static final int save = 0x7f080160;
        public static final int save_change = 0x7f0800d6;
        public static final int score_can_use = 0x7f08004a;
        public static final int second_kill = 0x7f080108;
        public static final int see_and_pay = 0x7f0800ed;
        public static final int selectcoupon = 0x7f080155;
        public static final int selfupdate = 0x7f080093;
        public static final int send_emial = 0x7f080104;
        public static final int send_msg = 0x7f0800ef;
        public static final int serial_number = 0x7f08017e;
        public static final int set_address = 0x7f080127;
        public static final int set_default = 0x7f0800d5;
        public static final int set_person_baseinfo = 0x7f08003b;
        public static final int settlement_title = 0x7f08013c;
        public static final int settlementcenter_address = 0x7f08004f;
        public static final int settlementcenter_beizhu = 0x7f080053;
        public static final int settlementcenter_card = 0x7f080054;
        public static final int settlementcenter_card_a = 0x7f080055;
        public static final int settlementcenter_freight = 0x7f080051;
        public static final int settlementcenter_goods = 0x7f080056;
        public static final int settlementcenter_goods_a = 0x7f080057;
        public static final int settlementcenter_integral = 0x7f080059;
        public static final int settlementcenter_pay = 0x7f080050;
        public static final int settlementcenter_payable = 0x7f08005b;
        public static final int settlementcenter_preferentail = 0x7f08005a;
        public static final int settlementcenter_submitoreder = 0x7f08005c;
        public static final int settlementcenter_time = 0x7f080052;
        public static final int settlementcenter_total = 0x7f080058;
        public static final int setyourpassword = 0x7f08016c;
        public static final int sex = 0x7f08012f;
        public static final int shangchu = 0x7f080143;
        public static final int share = 0x7f080106;
        public static final int share_btn_des = 0x7f080107;
        public static final int shop_cart = 0x7f0800f9;
        public static final int shopcart_nothing = 0x7f0800d7;
        public static final int shopping_again = 0x7f0800fa;
        public static final int shopping_cart = 0x7f080010;
        public static final int shopping_num = 0x7f0800fb;
        public static final int shouchang = 0x7f080142;
        public static final int shouchu = 0x7f08013a;
        public static final int shouhuoren = 0x7f08014d;
        public static final int shulian = 0x7f08017f;
        public static final int sina = 0x7f080101;
        public static final int sing_price = 0x7f08017c;
        public static final int sold_out = 0x7f080118;
        public static final int still_add = 0x7f0800d2;
        public static final int store = 0x7f080176;
        public static final int store_shopping = 0x7f080063;
        public static final int storefront = 0x7f080014;
        public static final int submit = 0x7f08016e;
        public static final int submit_refund = 0x7f080188;
        public static final int submit_store = 0x7f08016f;
        public static final int suit = 0x7f080182;
        public static final int sure_del = 0x7f0800fe;
        public static final int sure_get_good = 0x7f0800f1;
        public static final int sure_get_it = 0x7f0800f0;
        public static final int sure_loginout = 0x7f0800f7;
        public static final int tel_phone = 0x7f0800e0;
        public static final int themeflower = 0x7f080018;
        public static final int time_begain = 0x7f08010c;
        public static final int time_kill = 0x7f08011e;
        public static final int time_left = 0x7f08010b;
        public static final int timelimit = 0x7f08001c;
        public static final int title_activity_act_push_message_box = 0x7f08011a;
        public static final int total = 0x7f0800bb;
        public static final int unbind_auth = 0x7f080186;
        public static final int updata = 0x7f080021;
        public static final int upload_head = 0x7f08012a;
        public static final int user_cancle = 0x7f080173;
        public static final int user_feedback = 0x7f080177;
        public static final int user_push = 0x7f080178;
        public static final int usercode = 0x7f08012d;
        public static final int waitcomment = 0x7f080038;
        public static final int waitpayment = 0x7f080035;
        public static final int waitreceivegood = 0x7f080037;
        public static final int waitsendgood = 0x7f080036;
        public static final int want_repay = 0x7f0800eb;
        public static final int woman = 0x7f080136;
        public static final int xianjia = 0x7f080137;
        public static final int xianqin = 0x7f08016d;
        public static final int xianshitejia = 0x7f080139;
        public static final int xlistview_footer_hint_normal = 0x7f0800af;
        public static final int xlistview_footer_hint_ready = 0x7f0800b0;
        public static final int xlistview_header_hint_loading = 0x7f0800ad;
        public static final int xlistview_header_hint_normal = 0x7f0800ab;
        public static final int xlistview_header_hint_ready = 0x7f0800ac;
        public static final int xlistview_header_last_time = 0x7f0800ae;
        public static final int yonghu_pinglun = 0x7f08013f;
        public static final int yonghupingjia = 0x7f080020;
        public static final int youhui = 0x7f08004b;
        public static final int youhui_huodong = 0x7f08016b;
    }

    public static final class style {
        public static final int AlertDialog = 0x7f090002;
        public static final int AnimationActivity = 0x7f090007;
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppStart = 0x7f090004;
        public static final int AppTheme = 0x7f090001;
        public static final int Dialog = 0x7f090008;
        public static final int NoAnimationActivity = 0x7f090006;
        public static final int PopupWindowAnimation = 0x7f09001a;
        public static final int RDialog = 0x7f090009;
        public static final int RatingBar_indicator = 0x7f090016;
        public static final int RatingBar_small = 0x7f090019;
        public static final int clearcache = 0x7f090017;
        public static final int edittext_click = 0x7f090012;
        public static final int no_title_bar_nozoom = 0x7f090005;
        public static final int pupopWindowDownUpAnimStyle = 0x7f09001b;
        public static final int tabbar_itembase = 0x7f09000a;
        public static final int text_dialog_btn = 0x7f09000f;
        public static final int text_heardbar_title = 0x7f09000c;
        public static final int text_one_three = 0x7f090013;
        public static final int text_one_threes = 0x7f090014;
        public static final int text_one_two = 0x7f090015;
        public static final int text_settle_info = 0x7f090010;
        public static final int text_settle_price = 0x7f090011;
        public static final int text_settle_title = 0x7f09000d;
        public static final int text_shadow = 0x7f09000b;
        public static final int text_userinfo_title = 0x7f09000e;
        public static final int userRatingBar = 0x7f090018;
        public static final int windowAnimation = 0x7f090003;
    }

    public static final class styleable {
        public static final int FlipView_orientation = 0;
        public static final int FlipView_overFlipMode = 1;
        public static final int PredicateLayout_item_h_space = 1;
        public static final int PredicateLayout_item_v_space = 2;
        public static final int PredicateLayout_textSize = 0;
        public static final int TwoWayAbsListView_cacheColorHint = 5;
        public static final int TwoWayAbsListView_drawSelectorOnTop = 1;
        public static final int TwoWayAbsListView_listSelector = 0;
        public static final int TwoWayAbsListView_scrollDirectionLandscape = 8;
        public static final int TwoWayAbsListView_scrollDirectionPortrait = 7;
        public static final int TwoWayAbsListView_scrollingCache = 3;
        public static final int TwoWayAbsListView_smoothScrollbar = 6;
        public static final int TwoWayAbsListView_stackFromBottom = 2;
        public static final int TwoWayAbsListView_transcriptMode = 4;
        public static final int TwoWayGridView_columnWidth = 4;
        public static final int TwoWayGridView_gravity = 0;
        public static final int TwoWayGridView_horizontalSpacing = 1;
        public static final int TwoWayGridView_numColumns = 6;
        public static final int TwoWayGridView_numRows = 7;
        public static final int TwoWayGridView_rowHeight = 5;
        public static final int TwoWayGridView_stretchMode = 3;
        public static final int TwoWayGridView_verticalSpacing = 2;
        public static final int roundedimageview_border_inside_color = 1;
        public static final int roundedimageview_border_outside_color = 2;
        public static final int roundedimageview_border_thickness = 0;
        public static final int[] FlipView = {0x7f010000, 0x7f010001};
        public static final int[] PredicateLayout = {0x7f010005, 0x7f010006, 0x7f010007};
        public static final int[] TwoWayAbsListView = {0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
                0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010};
        public static final int[] TwoWayGridView = {0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
                0x7f010016, 0x7f010017, 0x7f010018};
        public static final int[] roundedimageview = {0x7f010002, 0x7f010003, 0x7f010004};
    }

    public static final class wishesmsg {
        public static final int tv = 0x7f620000;
    }

    public static final class welcome {
        public static final int llayout = 0x7f420001;
        public static final int viewpager = 0x7f420000;
    }

    public static final class update {
        public static final int bt_cancel = 0x7f6f0006;
        public static final int bt_submit = 0x7f6f0005;
        public static final int progress = 0x7f6f0001;
        public static final int progressBar = 0x7f6f0003;
        public static final int showText = 0x7f6f0002;
        public static final int text = 0x7f6f0004;
        public static final int updatepress = 0x7f6f0000;
    }

    public static final class sureget {
        public static final int btnCancel = 0x7f6e0000;
        public static final int btnSure = 0x7f6e0001;
    }

    public static final class stroelist {
        public static final int head = 0x7f400000;
        public static final int list = 0x7f400002;
        public static final int pullReloadView = 0x7f400001;
    }

    public static final class store {
        public static final int MY_map = 0x7f3d0001;
        public static final int head = 0x7f3d0000;
    }

    public static final class settlement {
        public static final int address_right = 0x7f3b0006;
        public static final int btnDel = 0x7f3b002c;
        public static final int btnadd = 0x7f3b002f;
        public static final int contentview = 0x7f3b0000;
        public static final int coupon_line = 0x7f3b0018;
        public static final int etNum = 0x7f3b002d;
        public static final int freight_right = 0x7f3b0011;
        public static final int head = 0x7f3b0002;
        public static final int img = 0x7f3b0027;
        public static final int img_address = 0x7f3b0004;
        public static final int img_detail = 0x7f3b001f;
        public static final int img_freight = 0x7f3b000f;
        public static final int img_payment = 0x7f3b0009;
        public static final int img_ticket = 0x7f3b0014;
        public static final int img_transtime = 0x7f3b001a;
        public static final int line2 = 0x7f3b000d;
        public static final int lineDetail = 0x7f3b0023;
        public static final int mainView = 0x7f3b0001;
        public static final int menu = 0x7f3b003b;
        public static final int payment_right = 0x7f3b000b;
        public static final int product_actprice = 0x7f3b002a;
        public static final int product_name = 0x7f3b0028;
        public static final int product_price = 0x7f3b002b;
        public static final int product_property = 0x7f3b0029;
        public static final int rel_detail_info = 0x7f3b0026;
        public static final int rela_address = 0x7f3b0003;
        public static final int rela_beizhu = 0x7f3b0019;
        public static final int rela_coupon = 0x7f3b0013;
        public static final int rela_detail = 0x7f3b001e;
        public static final int rela_detail_right = 0x7f3b0021;
        public static final int rela_detail_single = 0x7f3b0024;
        public static final int rela_freight = 0x7f3b000e;
        public static final int rela_payment = 0x7f3b0008;
        public static final int str_yingfu = 0x7f3b0039;
        public static final int str_youhuiquan = 0x7f3b0035;
        public static final int str_yunfei = 0x7f3b0032;
        public static final int str_zhekou = 0x7f3b0036;
        public static final int str_zongjia = 0x7f3b0030;
        public static final int submit = 0x7f3b003a;
        public static final int ticket_right = 0x7f3b0016;
        public static final int transtime_right = 0x7f3b001c;
        public static final int tvNum = 0x7f3b002e;
        public static final int tv_address = 0x7f3b0005;
        public static final int tv_address_info = 0x7f3b0007;
        public static final int tv_detail = 0x7f3b0020;
        public static final int tv_detail_info = 0x7f3b0022;
        public static final int tv_detail_single = 0x7f3b0025;
        public static final int tv_freight = 0x7f3b0010;
        public static final int tv_freight_info = 0x7f3b0012;
        public static final int tv_payment = 0x7f3b000a;
        public static final int tv_payment_info = 0x7f3b000c;
        public static final int tv_ticket = 0x7f3b0015;
        public static final int tv_ticket_info = 0x7f3b0017;
        public static final int tv_transtime = 0x7f3b001b;
        public static final int tv_transtime_info = 0x7f3b001d;
        public static final int yingfu = 0x7f3b0038;
        public static final int youhuiquan = 0x7f3b0034;
        public static final int yunfei = 0x7f3b0033;
        public static final int zhekou = 0x7f3b0037;
        public static final int zongjia = 0x7f3b0031;
    }

    public static final class selectaddress {
        public static final int addview = 0x7f3a0001;
        public static final int btnSetAddress = 0x7f3a0005;
        public static final int clicklay = 0x7f3a0009;
        public static final int head = 0x7f3a0000;
        public static final int ivArrow = 0x7f3a0008;
        public static final int list = 0x7f3a0003;
        public static final int ll_view = 0x7f3a0004;
        public static final int manage_address = 0x7f3a0006;
        public static final int pullReloadView = 0x7f3a0002;
        public static final int rlItem = 0x7f3a0007;
        public static final int tv_address = 0x7f3a000b;
        public static final int tv_name = 0x7f3a000a;
    }

    public static final class seckill {
        public static final int list = 0x7f390000;
        public static final int rlNotice = 0x7f390001;
        public static final int timeclock = 0x7f390003;
        public static final int tvTime = 0x7f390002;
    }

    public static final class search {
        public static final int btn_search = 0x7f380001;
        public static final int edit_search = 0x7f380000;
        public static final int gvGoods = 0x7f38000a;
        public static final int gvKeyWord = 0x7f380003;
        public static final int linear_keyword = 0x7f380002;
        public static final int linear_result = 0x7f380004;
        public static final int llGridView = 0x7f380008;
        public static final int llList = 0x7f380006;
        public static final int prGrid = 0x7f380009;
        public static final int tv_search_num = 0x7f380005;
        public static final int water = 0x7f380007;
    }

    public static final class rightmenu {
        public static final int activity = 0x7f6c0002;
        public static final int agframe = 0x7f6c0000;
        public static final int category = 0x7f6c0001;
        public static final int more = 0x7f6c0004;
        public static final int shopcar = 0x7f6c0003;
    }

    public static final class remarks {
        public static final int editText = 0x7f370001;
        public static final int header = 0x7f370000;
        public static final int submit = 0x7f370002;
    }

    public static final class register {
        public static final int bt_Register = 0x7f360008;
        public static final int btnRefresh = 0x7f360007;
        public static final int etCode = 0x7f360005;
        public static final int etMail = 0x7f360002;
        public static final int etPassword = 0x7f360003;
        public static final int etPassword_check = 0x7f360004;
        public static final int etUsername = 0x7f360001;
        public static final int head = 0x7f360000;
        public static final int tv_code = 0x7f360006;
    }

    public static final class refundinfo {
        public static final int del_img1 = 0x7f350009;
        public static final int del_img2 = 0x7f35000b;
        public static final int editPic = 0x7f350003;
        public static final int editintro = 0x7f350006;
        public static final int head = 0x7f350001;
        public static final int img1 = 0x7f350008;
        public static final int img2 = 0x7f35000a;
        public static final int intro = 0x7f350005;
        public static final int lay = 0x7f350000;
        public static final int pic = 0x7f35000d;
        public static final int refund = 0x7f350004;
        public static final int refundPic = 0x7f350002;
        public static final int rl_img1 = 0x7f350007;
        public static final int submit = 0x7f35000c;
    }

    public static final class refunddetail {
        public static final int lay_wuliu = 0x7f340000;
    }

    public static final class productreview {
        public static final int addview = 0x7f330001;
        public static final int head = 0x7f330000;
    }

    public static final class productlist {
        public static final int btnSearch = 0x7f320011;
        public static final int cbSearch = 0x7f320005;
        public static final int etEndPrc = 0x7f320010;
        public static final int etStartPrc = 0x7f32000f;
        public static final int gvGoods = 0x7f32000e;
        public static final int head = 0x7f320000;
        public static final int list = 0x7f32000b;
        public static final int llGridView = 0x7f32000c;
        public static final int llListGoods = 0x7f320009;
        public static final int newly = 0x7f320003;
        public static final int prGrid = 0x7f32000d;
        public static final int price = 0x7f320004;
        public static final int pullReloadView = 0x7f32000a;
        public static final int radiogroup = 0x7f320001;
        public static final int rlSearch = 0x7f320006;
        public static final int sale = 0x7f320002;
        public static final int tvNoData = 0x7f320008;
        public static final int water = 0x7f320007;
    }

    public static final class productattr {
        public static final int bottomlay = 0x7f6b0000;
        public static final int btn_green = 0x7f6b0003;
        public static final int btn_orange = 0x7f6b0002;
        public static final int shopping = 0x7f6b0001;
    }

    public static final class product_attr {
        public static final int numlay = 0x7f6a0000;
    }

    public static final class preferential {
        public static final int all_lay = 0x7f310001;
        public static final int listview = 0x7f310000;
        public static final int mimgview = 0x7f310002;
        public static final int tvTime = 0x7f310004;
        public static final int tv_content = 0x7f310003;
    }

    public static final class popupdate {
        public static final int btn_bendi = 0x7f690001;
        public static final int btn_cancel = 0x7f690002;
        public static final int btn_paizhao = 0x7f690000;
    }

    public static final class poplogin {
        public static final int tv_info = 0x7f680000;
    }

    public static final class popdeliverytime {
        public static final int lv_time = 0x7f670000;
    }

    public static final class picdetail {
        public static final int head = 0x7f300000;
        public static final int img_item = 0x7f300001;
    }

    public static final class paymentdialog {
        public static final int listView = 0x7f660000;
    }

    public static final class payment {
        public static final int click = 0x7f4a0000;
        public static final int itemname = 0x7f4a0001;
        public static final int itemradbtn = 0x7f4a0003;
        public static final int tvPrice = 0x7f4a0002;
    }

    public static final class ordersubmit {
        public static final int address = 0x7f2e0004;
        public static final int btn_green = 0x7f2e0006;
        public static final int btn_orange = 0x7f2e0007;
        public static final int head = 0x7f2e0000;
        public static final int name = 0x7f2e0003;
        public static final int orderid = 0x7f2e0001;
        public static final int phone = 0x7f2e0005;
        public static final int totalpay = 0x7f2e0002;
    }

    public static final class orderinfo {
        public static final int tv_product = 0x7f2c0000;
    }

    public static final class orderdetail {
        public static final int contentview = 0x7f260000;
        public static final int delet = 0x7f260013;
        public static final int fukuan = 0x7f260014;
        public static final int head = 0x7f260003;
        public static final int lay_add = 0x7f260009;
        public static final int mainlay = 0x7f260001;
        public static final int menu = 0x7f260002;
        public static final int mimg = 0x7f260006;
        public static final int pinlun = 0x7f260016;
        public static final int rela = 0x7f260005;
        public static final int rela_finish = 0x7f260015;
        public static final int rela_unfinish = 0x7f260012;
        public static final int tv_address = 0x7f26000a;
        public static final int tv_code = 0x7f26000b;
        public static final int tv_name = 0x7f26000c;
        public static final int tv_num = 0x7f260007;
        public static final int tv_ordernum = 0x7f26000e;
        public static final int tv_ordertime = 0x7f26000f;
        public static final int tv_phone = 0x7f26000d;
        public static final int tv_state = 0x7f260004;
        public static final int tv_total = 0x7f260011;
        public static final int tv_transport = 0x7f260010;
        public static final int tv_zhongjia = 0x7f260008;
    }

    public static final class ordercancle {
        public static final int check = 0x7f5a0001;
        public static final int lay = 0x7f5a0000;
        public static final int title = 0x7f5a0002;
    }

    public static final class options {
        public static final int aboutus = 0x7f2b001e;
        public static final int actionLayout = 0x7f2b0037;
        public static final int activity = 0x7f2b000f;
        public static final int addview_down = 0x7f2b0026;
        public static final int addview_up = 0x7f2b0006;
        public static final int category = 0x7f2b0012;
        public static final int chk_action = 0x7f2b0038;
        public static final int chk_action1 = 0x7f2b003a;
        public static final int chk_action2 = 0x7f2b003b;
        public static final int clearcache = 0x7f2b0030;
        public static final int feedback = 0x7f2b001b;
        public static final int groupbuy = 0x7f2b0021;
        public static final int head = 0x7f2b0000;
        public static final int line01 = 0x7f2b0008;
        public static final int line02 = 0x7f2b000a;
        public static final int line03 = 0x7f2b000d;
        public static final int line04 = 0x7f2b0010;
        public static final int line05 = 0x7f2b0013;
        public static final int line06 = 0x7f2b0016;
        public static final int line1 = 0x7f2b0019;
        public static final int line10 = 0x7f2b0036;
        public static final int line13 = 0x7f2b002e;
        public static final int line14 = 0x7f2b002b;
        public static final int line3 = 0x7f2b001c;
        public static final int line4 = 0x7f2b001f;
        public static final int line5 = 0x7f2b0022;
        public static final int line6 = 0x7f2b0025;
        public static final int line8 = 0x7f2b0033;
        public static final int line9 = 0x7f2b0031;
        public static final int line_introduce = 0x7f2b0029;
        public static final int loginout = 0x7f2b0035;
        public static final int mine = 0x7f2b0003;
        public static final int notice = 0x7f2b000b;
        public static final int onlinecustomer = 0x7f2b0018;
        public static final int rela_aboutus = 0x7f2b001d;
        public static final int rela_clearcache = 0x7f2b002f;
        public static final int rela_feedback = 0x7f2b001a;
        public static final int rela_loginout = 0x7f2b0034;
        public static final int rela_mine = 0x7f2b0007;
        public static final int rela_mine1 = 0x7f2b0002;
        public static final int rela_onlinecustomer = 0x7f2b0017;
        public static final int rela_share = 0x7f2b002c;
        public static final int rela_store = 0x7f2b0009;
        public static final int rela_store1 = 0x7f2b0004;
        public static final int rlGroupBuy = 0x7f2b0020;
        public static final int rlSecondKill = 0x7f2b0023;
        public static final int rlUnbund = 0x7f2b0032;
        public static final int rl_introduce = 0x7f2b0027;
        public static final int rl_pushrecord = 0x7f2b002a;
        public static final int rlactivity = 0x7f2b000e;
        public static final int rlcategory = 0x7f2b0011;
        public static final int rlshopping = 0x7f2b0014;
        public static final int seckill = 0x7f2b0024;
        public static final int shareto = 0x7f2b002d;
        public static final int shopping = 0x7f2b0015;
        public static final int store = 0x7f2b0005;
        public static final int svViews = 0x7f2b0001;
        public static final int tv_introduce = 0x7f2b0028;
        public static final int tv_notice = 0x7f2b000c;
        public static final int version = 0x7f2b0039;
    }

    public static final class online_customer_info {
        public static final int btn_start = 0x7f650001;
        public static final int head = 0x7f650000;
        public static final int webView = 0x7f650002;
    }

    public static final class noticedetail {
        public static final int head = 0x7f2a0000;
        public static final int webView = 0x7f2a0001;
    }

    public static final class notice {
        public static final int head = 0x7f290000;
        public static final int list = 0x7f290002;
        public static final int pullReloadView = 0x7f290001;
    }

    public static final class myscore {
        public static final int btn_right_function = 0x7f280008;
        public static final int duihuanclick = 0x7f28000c;
        public static final int getscore = 0x7f28000a;
        public static final int head = 0x7f280000;
        public static final int levelsystem = 0x7f280004;
        public static final int listView1 = 0x7f28000e;
        public static final int llCanUse = 0x7f280001;
        public static final int nowlevel = 0x7f280006;
        public static final int qiandaoclick = 0x7f280009;
        public static final int qiandaojifen = 0x7f28000b;
        public static final int scorerecord = 0x7f28000d;
        public static final int tvScoreUse = 0x7f280003;
        public static final int tv_nowlevel = 0x7f280005;
        public static final int usablescore = 0x7f280002;
        public static final int youhui = 0x7f280007;
    }

    public static final class myorder {
        public static final int contentView = 0x7f270000;
        public static final int head = 0x7f270002;
        public static final int list = 0x7f270004;
        public static final int mainView = 0x7f270001;
        public static final int menu = 0x7f270005;
        public static final int pullReloadView = 0x7f270003;
    }

    public static final class myinfo {
        public static final int address_defult = 0x7f250014;
        public static final int address_right = 0x7f250013;
        public static final int head = 0x7f250000;
        public static final int image_a = 0x7f250008;
        public static final int image_b = 0x7f25000d;
        public static final int image_c = 0x7f250010;
        public static final int image_d = 0x7f25001b;
        public static final int img_head = 0x7f250006;
        public static final int jifen_right = 0x7f250021;
        public static final int myaddress = 0x7f25000f;
        public static final int mybaseinfo = 0x7f250007;
        public static final int mycollection = 0x7f25001a;
        public static final int mycoupon = 0x7f250015;
        public static final int mycoupon_line = 0x7f250019;
        public static final int myorder = 0x7f25000c;
        public static final int mypassword = 0x7f250023;
        public static final int myscore = 0x7f25001f;
        public static final int name = 0x7f250001;
        public static final int shouchang_right = 0x7f25001d;
        public static final int tv_address_score = 0x7f250012;
        public static final int tv_dingdang = 0x7f25000e;
        public static final int tv_jibenxinxi = 0x7f250009;
        public static final int tv_jibenxinxi_jifen = 0x7f25000a;
        public static final int tv_jibenxinxi_right = 0x7f25000b;
        public static final int tv_jifen = 0x7f250020;
        public static final int tv_jifencnt = 0x7f250022;
        public static final int tv_shouchang = 0x7f25001c;
        public static final int tv_shouchangcnt = 0x7f25001e;
        public static final int tv_shouhuodizi = 0x7f250011;
        public static final int tv_waitcomment = 0x7f250005;
        public static final int tv_waitpay = 0x7f250002;
        public static final int tv_waitreceivegood = 0x7f250004;
        public static final int tv_waitsendgood = 0x7f250003;
        public static final int tv_youhuiquan = 0x7f250016;
        public static final int tv_youhuiquancnt = 0x7f250018;
        public static final int yhq_right = 0x7f250017;
    }

    public static final class mgraddr {
        public static final int btnAdd = 0x7f100005;
        public static final int btnSave = 0x7f100008;
        public static final int btnSetDefault = 0x7f100004;
        public static final int delet = 0x7f100007;
        public static final int head = 0x7f100000;
        public static final int rlModify = 0x7f100006;
        public static final int spinner_qu = 0x7f100003;
        public static final int spinner_shen = 0x7f100001;
        public static final int spinner_shi = 0x7f100002;
    }

    public static final class mapview {
        public static final int head = 0x7f640001;
        public static final int linear = 0x7f640000;
        public static final int tv_address = 0x7f640002;
    }

    public static final class manageaddress {
        public static final int tv_address = 0x7f570001;
        public static final int tv_name = 0x7f570000;
        public static final int view = 0x7f570002;
    }

    public static final class mainfilter {
        public static final int btn_filter = 0x7f6d0001;
        public static final int cancel = 0x7f6d0005;
        public static final int cropimage_filter_show_iv = 0x7f6d0000;
        public static final int filter = 0x7f6d0004;
        public static final int include_gallery = 0x7f6d0003;
        public static final int pickphoto = 0x7f6d0006;
        public static final int progress_large = 0x7f6d0002;
        public static final int submit = 0x7f6d0007;
    }

    public static final class login {
        public static final int bt_login = 0x7f230006;
        public static final int btnForget = 0x7f230008;
        public static final int btnRefresh = 0x7f230005;
        public static final int btnRegister = 0x7f230007;
        public static final int etCode = 0x7f230003;
        public static final int etPassword = 0x7f230002;
        public static final int etUsername = 0x7f230001;
        public static final int head = 0x7f230000;
        public static final int img_code = 0x7f230004;
        public static final int llQQ = 0x7f230009;
        public static final int llSina = 0x7f23000a;
    }

    public static final class loading {
        public static final int progressBar1 = 0x7f510000;
        public static final int tv_loading = 0x7f510001;
    }

    public static final class listview {
        public static final int bottom = 0x7f220002;
        public static final int head = 0x7f220000;
        public static final int list = 0x7f220001;
    }

    public static final class listthreegoods {
        public static final int stateimg1 = 0x7f630000;
        public static final int stateimg2 = 0x7f630001;
        public static final int stateimg3 = 0x7f630002;
    }

    public static final class listActview {
        public static final int head = 0x7f210000;
        public static final int list = 0x7f210002;
        public static final int pullReloadView = 0x7f210001;
    }

    public static final class itemscore {
        public static final int action = 0x7f5d0001;
        public static final int score = 0x7f5d0000;
        public static final int time = 0x7f5d0002;
    }

    public static final class itemproducts {
        public static final int click = 0x7f530000;
        public static final int img = 0x7f530002;
        public static final int llGroupbuy = 0x7f53000a;
        public static final int name = 0x7f530004;
        public static final int nowprice = 0x7f530005;
        public static final int rl_a = 0x7f530001;
        public static final int shouchu = 0x7f530009;
        public static final int statebutton = 0x7f530008;
        public static final int stateimg = 0x7f530003;
        public static final int tvBuyed = 0x7f53000b;
        public static final int tvDiscount = 0x7f530007;
        public static final int yuanprice = 0x7f530006;
    }

    public static final class itemproductreview {
        public static final int btn_review = 0x7f5c0003;
        public static final int mimg = 0x7f5c0000;
        public static final int tv_name = 0x7f5c0001;
        public static final int tv_price = 0x7f5c0002;
    }

    public static final class itemproductdetail {
        public static final int mimg = 0x7f5b0000;
        public static final int tv_material = 0x7f5b0003;
        public static final int tv_name = 0x7f5b0001;
        public static final int tv_num = 0x7f5b0002;
        public static final int tv_pack = 0x7f5b0004;
        public static final int tv_price = 0x7f5b0005;
    }

    public static final class itemnotice {
        public static final int all_lay = 0x7f590000;
        public static final int comment = 0x7f590003;
        public static final int img = 0x7f590001;
        public static final int time = 0x7f590004;
        public static final int title = 0x7f590002;
    }

    public static final class itemmyorder {
        public static final int tv_price = 0x7f2d0000;
    }

    public static final class itemmycollection {
        public static final int mimg = 0x7f580000;
        public static final int title = 0x7f580001;
        public static final int xianjia_lay = 0x7f580002;
    }

    public static final class itemloading {
        public static final int loading = 0x7f560000;
        public static final int tv_loading = 0x7f560001;
    }

    public static final class itemhomepagebuy {
        public static final int click = 0x7f550000;
        public static final int img_icon_group = 0x7f550002;
        public static final int img_sortheat_a = 0x7f550001;
        public static final int tv_remainingtime_a = 0x7f550004;
        public static final int tv_timelimit_a = 0x7f550003;
    }

    public static final class itemhomepage {
        public static final int click = 0x7f540000;
        public static final int img_sortheat_a = 0x7f540001;
        public static final int tv_remainingtime_a = 0x7f540003;
        public static final int tv_timelimit_a = 0x7f540002;
    }

    public static final class itemgrid {
        public static final int click = 0x7f200000;
        public static final int ivPic = 0x7f200001;
        public static final int stateimg = 0x7f200002;
        public static final int tvDesc = 0x7f200003;
        public static final int tvPrice = 0x7f200004;
    }

    public static final class itemgreetingmessage {
        public static final int tv = 0x7f520000;
    }

    public static final class itemdetail {
        public static final int click = 0x7f4e0000;
        public static final int img_sortheat_a = 0x7f4e0001;
    }

    public static final class itemcate {
        public static final int img = 0x7f460001;
        public static final int rlItem = 0x7f460000;
        public static final int tv = 0x7f460002;
    }

    public static final class itemaddrbtm {
        public static final int delet = 0x7f4d0000;
        public static final int finish = 0x7f4d0002;
        public static final int modify = 0x7f4d0001;
    }

    public static final class item_stroeList {
        public static final int address = 0x7f600002;
        public static final int dis = 0x7f600004;
        public static final int img = 0x7f600000;
        public static final int name = 0x7f600001;
        public static final int phone = 0x7f600003;
    }

    public static final class item_seckillgoodlist {
        public static final int click = 0x7f5f0000;
        public static final int discount = 0x7f5f0006;
        public static final int goodname = 0x7f5f0002;
        public static final int img = 0x7f5f0001;
        public static final int oldprice = 0x7f5f0005;
        public static final int price = 0x7f5f0004;
        public static final int pricerel = 0x7f5f0003;
        public static final int statebutton = 0x7f5f0007;
    }

    public static final class item_seckill {
        public static final int rlNotice = 0x7f5e0000;
        public static final int seckilllist = 0x7f5e0003;
        public static final int timeclock = 0x7f5e0002;
        public static final int tvTime = 0x7f5e0001;
    }

    public static final class itc {
        public static final int hour = 0x7f610000;
        public static final int mil = 0x7f610001;
        public static final int sec = 0x7f610002;
    }

    public static final class image_drag {
        public static final int curr = 0x7f4f0001;
        public static final int drag = 0x7f4f0000;
    }

    public static final class homepage {
        public static final int DragChangeView = 0x7f1f0003;
        public static final int ScrollView = 0x7f1f0001;
        public static final int gvGroupBuy = 0x7f1f000b;
        public static final int gvSecondKill = 0x7f1f0005;
        public static final int head = 0x7f1f0000;
        public static final int hotgood = 0x7f1f0011;
        public static final int hotproductmore = 0x7f1f0012;
        public static final int hotslay = 0x7f1f0010;
        public static final int img_icon_kill = 0x7f1f0007;
        public static final int img_sortheat_a = 0x7f1f0006;
        public static final int llHomePage = 0x7f1f0002;
        public static final int lyHotGoods = 0x7f1f0013;
        public static final int lyNewGoods = 0x7f1f000f;
        public static final int newgood = 0x7f1f000d;
        public static final int newproductmore = 0x7f1f000e;
        public static final int newslay = 0x7f1f000c;
        public static final int timeclock = 0x7f1f000a;
        public static final int topicTypes = 0x7f1f0004;
        public static final int tvTime = 0x7f1f0009;
        public static final int tv_timelimit_a = 0x7f1f0008;
    }

    public static final class headshopcart {
        public static final int cbSelect = 0x7f4c0002;
        public static final int tvNum = 0x7f4c0001;
        public static final int tvTitle = 0x7f4c0000;
    }

    public static final class headcommon {
        public static final int btnAddCoupon = 0x7f4b0004;
        public static final int btnAddStore = 0x7f4b0007;
        public static final int btnEdit = 0x7f4b0009;
        public static final int btnKill = 0x7f4b0005;
        public static final int btnList = 0x7f4b0008;
        public static final int btnShare = 0x7f4b0010;
        public static final int btnShop = 0x7f4b000d;
        public static final int btn_back = 0x7f4b0001;
        public static final int btn_collection = 0x7f4b0011;
        public static final int btn_right_address = 0x7f4b0012;
        public static final int btn_save = 0x7f4b000c;
        public static final int btn_search = 0x7f4b0003;
        public static final int btnref = 0x7f4b0006;
        public static final int cbSelect = 0x7f4b000a;
        public static final int img_logo = 0x7f4b0002;
        public static final int rl_content = 0x7f4b0000;
        public static final int savelay = 0x7f4b000b;
        public static final int tvNum = 0x7f4b000f;
        public static final int tv_title_center = 0x7f4b000e;
    }

    public static final class group {
        public static final int epTv = 0x7f1e0005;
        public static final int head = 0x7f1e0000;
        public static final int list = 0x7f1e0007;
        public static final int pullReloadView = 0x7f1e0006;
        public static final int radiogroup = 0x7f1e0001;
        public static final int rbDefault = 0x7f1e0002;
        public static final int rbDiscount = 0x7f1e0004;
        public static final int rbSale = 0x7f1e0003;
    }

    public static final class frame {
        public static final int aboutus = 0x7f43000b;
        public static final int activity = 0x7f430004;
        public static final int category = 0x7f430005;
        public static final int content = 0x7f430001;
        public static final int customer = 0x7f43000c;
        public static final int feedback = 0x7f430009;
        public static final int group = 0x7f43000e;
        public static final int index = 0x7f430003;
        public static final int layout = 0x7f430000;
        public static final int mine = 0x7f430007;
        public static final int more = 0x7f43000f;
        public static final int notice = 0x7f43000a;
        public static final int radiogroup = 0x7f430002;
        public static final int seckill = 0x7f43000d;
        public static final int shopping_cart = 0x7f430006;
        public static final int store = 0x7f430008;
    }

    public static final class forget {
        public static final int btSendEmail = 0x7f1d0005;
        public static final int btnRefresh = 0x7f1d0004;
        public static final int etAccount = 0x7f1d0001;
        public static final int etCode = 0x7f1d0002;
        public static final int head = 0x7f1d0000;
        public static final int ivCode = 0x7f1d0003;
    }

    public static final class feedback {
        public static final int btn_confrim = 0x7f1c0003;
        public static final int edit = 0x7f1c0002;
        public static final int edit_email = 0x7f1c0001;
        public static final int head = 0x7f1c0000;
    }

    public static final class explain {
        public static final int btnClose = 0x7f480002;
        public static final int tvTitle = 0x7f480000;
        public static final int wvContent = 0x7f480001;
    }

    public static final class exchange {
        public static final int btnClose = 0x7f470002;
        public static final int llFail = 0x7f470001;
        public static final int llSuccess = 0x7f470000;
    }

    public static final class evaluate {
        public static final int bad = 0x7f1b0004;
        public static final int good = 0x7f1b0002;
        public static final int head = 0x7f1b0000;
        public static final int medium = 0x7f1b0003;
        public static final int pingjia_content = 0x7f1b0007;
        public static final int pingjia_name = 0x7f1b0006;
        public static final int pingjia_ratingBar = 0x7f1b0005;
        public static final int pingjia_time = 0x7f1b0008;
        public static final int radiogroup = 0x7f1b0001;
    }

    public static final class drawway {
        public static final int MY_map = 0x7f1a0001;
        public static final int head = 0x7f1a0000;
    }

    public static final class dialog {
        public static final int cancel = 0x7f450005;
        public static final int confirm = 0x7f450006;
        public static final int icon = 0x7f450000;
        public static final int item = 0x7f450004;
        public static final int mtext = 0x7f450007;
        public static final int submit = 0x7f450008;
        public static final int title = 0x7f450001;
        public static final int toshopcart = 0x7f450002;
        public static final int toshopping = 0x7f450003;
    }

    public static final class dia_editnum {
        public static final int cancle = 0x7f490001;
        public static final int et = 0x7f490000;
        public static final int submit = 0x7f490002;
    }

    public static final class detailinfo {
        public static final int DragChangeView = 0x7f190003;
        public static final int bottomlay = 0x7f19001d;
        public static final int btnGroup = 0x7f19000a;
        public static final int btnKill = 0x7f19000b;
        public static final int btnOnline = 0x7f190010;
        public static final int btn_green = 0x7f190020;
        public static final int btn_orange = 0x7f19001f;
        public static final int container = 0x7f190000;
        public static final int head = 0x7f190001;
        public static final int img_item = 0x7f190004;
        public static final int layDesc = 0x7f19001a;
        public static final int llExtra = 0x7f19000c;
        public static final int lyRecommend = 0x7f19001c;
        public static final int rlBtn = 0x7f190009;
        public static final int rlComment = 0x7f190018;
        public static final int rlGroupBuy = 0x7f190014;
        public static final int rlKill = 0x7f190011;
        public static final int sellcnt = 0x7f19000d;
        public static final int shopping = 0x7f19001e;
        public static final int svViews = 0x7f190002;
        public static final int timeclock = 0x7f190005;
        public static final int tvBuyed = 0x7f190016;
        public static final int tvComCount = 0x7f190019;
        public static final int tvDiscount = 0x7f190015;
        public static final int tvKillDis = 0x7f190012;
        public static final int tvKillTime = 0x7f190013;
        public static final int tvLeftNum = 0x7f19000e;
        public static final int tvName = 0x7f190006;
        public static final int tvNowPrice = 0x7f190007;
        public static final int tvTimeLeft = 0x7f190017;
        public static final int tvYuanPrice = 0x7f190008;
        public static final int tv_piece = 0x7f19000f;
        public static final int wvDesc = 0x7f19001b;
    }

    public static final class deliverytime {
        public static final int btn_confrim = 0x7f180004;
        public static final int button = 0x7f180003;
        public static final int datepick = 0x7f180002;
        public static final int head = 0x7f180000;
        public static final int tv_date = 0x7f180001;
    }

    public static final class coupon {
        public static final int head = 0x7f160000;
        public static final int list = 0x7f160004;
        public static final int pullReloadView = 0x7f160003;
        public static final int rbtnNoUsed = 0x7f160001;
        public static final int rbtnUsed = 0x7f160002;
    }

    public static final class comment {
        public static final int btn_publish = 0x7f150003;
        public static final int edit_comment = 0x7f150002;
        public static final int head = 0x7f150000;
        public static final int ratingbar_comment = 0x7f150001;
    }

    public static final class collectlistgird {
        public static final int linearlayout = 0x7f500000;
    }

    public static final class clearcache {
        public static final int btn_cancel = 0x7f140000;
        public static final int btn_confrim = 0x7f140001;
    }

    public static final class changepassword {
        public static final int btn_confirm = 0x7f130004;
        public static final int edit_confirm = 0x7f130003;
        public static final int edit_new = 0x7f130002;
        public static final int edit_old = 0x7f130001;
        public static final int head = 0x7f130000;
    }

    public static final class category {
        public static final int head = 0x7f120000;
    }

    public static final class cameradialog {
        public static final int capture = 0x7f440001;
        public static final int contain = 0x7f440000;
        public static final int pick = 0x7f440002;
    }

    public static final class baseinfo {
        public static final int all_lay = 0x7f240000;
        public static final int area = 0x7f24000b;
        public static final int birthday = 0x7f24000a;
        public static final int email = 0x7f24000c;
        public static final int head = 0x7f240001;
        public static final int img_head = 0x7f240004;
        public static final int mobile = 0x7f24000d;
        public static final int nack_name = 0x7f240006;
        public static final int qq = 0x7f24000e;
        public static final int rb_man = 0x7f240008;
        public static final int rb_woman = 0x7f240009;
        public static final int rg_gender = 0x7f240007;
        public static final int sv_baseinfo = 0x7f240002;
        public static final int updata_rela = 0x7f240003;
        public static final int user_code = 0x7f240005;
    }

    public static final class addstroe {
        public static final int del_img1 = 0x7f3f0001;
        public static final int del_img2 = 0x7f3f0003;
        public static final int del_img3 = 0x7f3f0005;
        public static final int img1 = 0x7f3f0000;
        public static final int img2 = 0x7f3f0002;
        public static final int img3 = 0x7f3f0004;
    }

    public static final class addstore {
        public static final int address = 0x7f3e0006;
        public static final int biaozhu = 0x7f3e0009;
        public static final int button = 0x7f3e0008;
        public static final int editaddress = 0x7f3e0007;
        public static final int editintro = 0x7f3e000c;
        public static final int editname = 0x7f3e0003;
        public static final int editphone = 0x7f3e0005;
        public static final int head = 0x7f3e0001;
        public static final int intro = 0x7f3e000b;
        public static final int isadd = 0x7f3e000a;
        public static final int lay = 0x7f3e0000;
        public static final int name = 0x7f3e0002;
        public static final int phone = 0x7f3e0004;
        public static final int pic = 0x7f3e000d;
        public static final int submit = 0x7f3e000e;
    }

    public static final class addressmanage {
        public static final int edit_address = 0x7f110002;
        public static final int edit_code = 0x7f110003;
        public static final int edit_code1 = 0x7f110004;
        public static final int edit_name = 0x7f110000;
        public static final int edit_phone = 0x7f110001;
    }

    public static final class address {
        public static final int addview = 0x7f170001;
        public static final int btnSetAddress = 0x7f170005;
        public static final int head = 0x7f170000;
        public static final int list = 0x7f170003;
        public static final int ll_view = 0x7f170004;
        public static final int pullReloadView = 0x7f170002;
    }

    public static final class addcou {
        public static final int btnGet = 0x7f0e0002;
        public static final int etCouponNum = 0x7f0e0001;
        public static final int head = 0x7f0e0000;
    }

    public static final class addcomment {
        public static final int btnsumbit = 0x7f0f0004;
        public static final int cbNoName = 0x7f0f0003;
        public static final int edcomment = 0x7f0f0002;
        public static final int head = 0x7f0f0000;
        public static final int rbStarPop = 0x7f0f0001;
    }

    public static final class activity {
        public static final int head = 0x7f0c0000;
    }

    public static final class act_webview {
        public static final int head = 0x7f410000;
        public static final int webView = 0x7f410001;
    }

    public static final class act_shareapp {
        public static final int app_qr = 0x7f3c0002;
        public static final int container = 0x7f3c0001;
        public static final int head = 0x7f3c0000;
        public static final int share_btn = 0x7f3c0003;
    }

    public static final class act_payweb {
        public static final int header = 0x7f2f0000;
        public static final int webview = 0x7f2f0001;
    }

    public static final class actInfo {
        public static final int gvGoods = 0x7f0d0003;
        public static final int head = 0x7f0d0000;
        public static final int lvGoods = 0x7f0d0002;
        public static final int tvDesc = 0x7f0d0001;
        public static final int water = 0x7f0d0004;
    }

    public static final class aboutus {
        public static final int address = 0x7f0b0007;
        public static final int contactus = 0x7f0b0004;
        public static final int head = 0x7f0b0000;
        public static final int intro = 0x7f0b0003;
        public static final int linkman = 0x7f0b0005;
        public static final int logo = 0x7f0b0001;
        public static final int name = 0x7f0b0002;
        public static final int phone = 0x7f0b0006;
    }
}
