package com.melvatec.jinrong;

public final class R {
    public static final class anim {
        /** <code>0x7f040000</code> */
        public static final int base_slide_remain = 0x7f040000;
        /** <code>0x7f040001</code> */
        public static final int base_slide_right_in = 0x7f040001;
        /** <code>0x7f040002</code> */
        public static final int base_slide_right_out = 0x7f040002;
        /** <code>0x7f040003</code> */
        public static final int cpay_push_left_in = 0x7f040003;
        /** <code>0x7f040004</code> */
        public static final int cpay_push_left_out = 0x7f040004;
        /** <code>0x7f040005</code> */
        public static final int cpay_slide_down_out = 0x7f040005;
        /** <code>0x7f040006</code> */
        public static final int cpay_slide_up_in = 0x7f040006;
        /** <code>0x7f040007</code> */
        public static final int interpolator_cycle = 0x7f040007;
        /** <code>0x7f040008</code> */
        public static final int push_bottom_in = 0x7f040008;
        /** <code>0x7f040009</code> */
        public static final int push_bottom_in2 = 0x7f040009;
        /** <code>0x7f04000a</code> */
        public static final int push_bottom_out = 0x7f04000a;
        /** <code>0x7f04000b</code> */
        public static final int push_left_in = 0x7f04000b;
        /** <code>0x7f04000c</code> */
        public static final int push_left_out = 0x7f04000c;
        /** <code>0x7f04000d</code> */
        public static final int rotate = 0x7f04000d;
        /** <code>0x7f04000e</code> */
        public static final int shake = 0x7f04000e;
        /** <code>0x7f04000f</code> */
        public static final int shake_x = 0x7f04000f;
        /** <code>0x7f040010</code> */
        public static final int shake_y = 0x7f040010;
        /** <code>0x7f040011</code> */
        public static final int slide_bottom_in = 0x7f040011;
        /** <code>0x7f040012</code> */
        public static final int slide_left_in = 0x7f040012;
        /** <code>0x7f040013</code> */
        public static final int slide_left_out = 0x7f040013;
        /** <code>0x7f040014</code> */
        public static final int slide_right_in = 0x7f040014;
        /** <code>0x7f040015</code> */
        public static final int slide_right_out = 0x7f040015;
        /** <code>0x7f040016</code> */
        public static final int slide_top_out = 0x7f040016;
    }
    public static final class array {
        /** <code>0x7f050000</code> */
        public static final int cp_idtype = 0x7f050000;
    }
    public static final class attr {
        /** <code>0x7f010008</code> */
        public static final int arrowGreenUp = 0x7f010008;
        /** <code>0x7f010009</code> */
        public static final int arrowRedUp = 0x7f010009;
        /** <code>0x7f010001</code> */
        public static final int aspect = 0x7f010001;
        /** <code>0x7f010003</code> */
        public static final int btnNormal = 0x7f010003;
        /** <code>0x7f010004</code> */
        public static final int btnTouched = 0x7f010004;
        /** <code>0x7f010006</code> */
        public static final int circleGreen = 0x7f010006;
        /** <code>0x7f010005</code> */
        public static final int circleNormal = 0x7f010005;
        /** <code>0x7f010007</code> */
        public static final int circleRed = 0x7f010007;
        /** <code>0x7f010002</code> */
        public static final int line = 0x7f010002;
        /** <code>0x7f01000f</code> */
        public static final int max = 0x7f01000f;
        /** <code>0x7f01000a</code> */
        public static final int roundColor = 0x7f01000a;
        /** <code>0x7f01000b</code> */
        public static final int roundProgressColor = 0x7f01000b;
        /** <code>0x7f01000c</code> */
        public static final int roundWidth = 0x7f01000c;
        /** <code>0x7f01000d</code> */
        public static final int textColor = 0x7f01000d;
        /** <code>0x7f01000e</code> */
        public static final int textSize = 0x7f01000e;
        /** <code>0x7f010000</code> */
        public static final int textSize3d = 0x7f010000;
        /** <code>0x7f010010</code> */
        public static final int textIsDisplayable = 0x7f010010;
        /** <code>0x7f010011</code> */
        public static final int style = 0x7f010011;
    }
    public static final class color {
        /** <code>0x7f07002d</code> */
        public static final int ay = 0x7f07002d;
        /** <code>0x7f07001e</code> */
        public static final int big_menu_color = 0x7f07001e;
        /** <code>0x7f070021</code> */
        public static final int black = 0x7f070021;
        /** <code>0x7f07001f</code> */
        public static final int buttom_menu_color = 0x7f07001f;
        /** <code>0x7f070009</code> */
        public static final int camera_pop_normal = 0x7f070009;
        /** <code>0x7f070025</code> */
        public static final int color_007aff = 0x7f070025;
        /** <code>0x7f070023</code> */
        public static final int color_646464 = 0x7f070023;
        /** <code>0x7f07002f</code> */
        public static final int color_c2c2c2 = 0x7f07002f;
        /** <code>0x7f070024</code> */
        public static final int color_c5c5c5 = 0x7f070024;
        /** <code>0x7f070026</code> */
        public static final int color_fff = 0x7f070026;
        /** <code>0x7f07000b</code> */
        public static final int color_hei_8 = 0x7f07000b;
        /** <code>0x7f070004</code> */
        public static final int color_text_normal = 0x7f070004;
        /** <code>0x7f070003</code> */
        public static final int color_text_selected = 0x7f070003;
        /** <code>0x7f070000</code> */
        public static final int cp_light_white = 0x7f070000;
        /** <code>0x7f070001</code> */
        public static final int cp_red = 0x7f070001;
        /** <code>0x7f070007</code> */
        public static final int financing_color1 = 0x7f070007;
        /** <code>0x7f070008</code> */
        public static final int financing_color2 = 0x7f070008;
        /** <code>0x7f07000a</code> */
        public static final int gesture_background = 0x7f07000a;
        /** <code>0x7f070028</code> */
        public static final int green = 0x7f070028;
        /** <code>0x7f070029</code> */
        public static final int greenone = 0x7f070029;
        /** <code>0x7f070017</code> */
        public static final int hei_text = 0x7f070017;
        /** <code>0x7f070013</code> */
        public static final int home_text = 0x7f070013;
        /** <code>0x7f07001d</code> */
        public static final int juzi = 0x7f07001d;
        /** <code>0x7f070005</code> */
        public static final int listview_devide = 0x7f070005;
        /** <code>0x7f070006</code> */
        public static final int mine_touzi_tb_tv = 0x7f070006;
        /** <code>0x7f07000c</code> */
        public static final int numalbackground = 0x7f07000c;
        /** <code>0x7f07000e</code> */
        public static final int onclik = 0x7f07000e;
        /** <code>0x7f07000d</code> */
        public static final int province_line_border = 0x7f07000d;
        /** <code>0x7f07001c</code> */
        public static final int red = 0x7f07001c;
        /** <code>0x7f070010</code> */
        public static final int shape1 = 0x7f070010;
        /** <code>0x7f070011</code> */
        public static final int shape2 = 0x7f070011;
        /** <code>0x7f070012</code> */
        public static final int shape3 = 0x7f070012;
        /** <code>0x7f070002</code> */
        public static final int tab_selected_bg = 0x7f070002;
        /** <code>0x7f070014</code> */
        public static final int text_blue = 0x7f070014;
        /** <code>0x7f07001b</code> */
        public static final int text_color_blue = 0x7f07001b;
        /** <code>0x7f070016</code> */
        public static final int text_small = 0x7f070016;
        /** <code>0x7f070015</code> */
        public static final int text_xian = 0x7f070015;
        /** <code>0x7f070018</code> */
        public static final int titile_text = 0x7f070018;
        /** <code>0x7f070019</code> */
        public static final int touzi_color = 0x7f070019;
        /** <code>0x7f07001a</code> */
        public static final int touzi_colorone = 0x7f07001a;
        /** <code>0x7f070020</code> */
        public static final int touzi_text_color = 0x7f070020;
        /** <code>0x7f070022</code> */
        public static final int transparent2 = 0x7f070022;
        /** <code>0x7f070027</code> */
        public static final int transparent3 = 0x7f070027;
        /** <code>0x7f07002a</code> */
        public static final int whilte = 0x7f07002a;
        /** <code>0x7f07000f</code> */
        public static final int white = 0x7f07000f;
        /** <code>0x7f07002b</code> */
        public static final int wy = 0x7f07002b;
        /** <code>0x7f07002c</code> */
        public static final int yx = 0x7f07002c;
        /** <code>0x7f07002e</code> */
        public static final int zq = 0x7f07002e;
    }
    public static final class dimen {
        /** <code>0x7f080000</code> */
        public static final int activity_horizontal_margin = 0x7f080000;
        /** <code>0x7f080001</code> */
        public static final int activity_vertical_margin = 0x7f080001;
        /** <code>0x7f080003</code> */
        public static final int text_size_big = 0x7f080003;
        /** <code>0x7f080002</code> */
        public static final int text_size_biggest = 0x7f080002;
        /** <code>0x7f080004</code> */
        public static final int text_size_normal = 0x7f080004;
        /** <code>0x7f080006</code> */
        public static final int text_size_smalls = 0x7f080006;
        /** <code>0x7f080005</code> */
        public static final int text_size_small = 0x7f080005;
        /** <code>0x7f080007</code> */
        public static final int text_size_smallest = 0x7f080007;
    }
    public static final class drawable {
        /** <code>0x7f020000</code> */
        public static final int account_icon = 0x7f020000;
        /** <code>0x7f020001</code> */
        public static final int application_bg_welcome = 0x7f020001;
        /** <code>0x7f020002</code> */
        public static final int arrow = 0x7f020002;
        /** <code>0x7f020003</code> */
        public static final int back_icon = 0x7f020003;
        /** <code>0x7f020004</code> */
        public static final int back_m = 0x7f020004;
        /** <code>0x7f020005</code> */
        public static final int bankcommbank = 0x7f020005;
        /** <code>0x7f020006</code> */
        public static final int bankofchina = 0x7f020006;
        /** <code>0x7f020007</code> */
        public static final int banner1 = 0x7f020007;
        /** <code>0x7f020008</code> */
        public static final int banner2 = 0x7f020008;
        /** <code>0x7f020009</code> */
        public static final int beijingbank = 0x7f020009;
        /** <code>0x7f02000a</code> */
        public static final int bg_6 = 0x7f02000a;
        /** <code>0x7f02000b</code> */
        public static final int bg_btn_friends = 0x7f02000b;
        /** <code>0x7f02000c</code> */
        public static final int bg_btn_xq = 0x7f02000c;
        /** <code>0x7f02000d</code> */
        public static final int bg_dialog_public = 0x7f02000d;
        /** <code>0x7f02000e</code> */
        public static final int bg_welcome = 0x7f02000e;
        /** <code>0x7f02000f</code> */
        public static final int bg_yuan = 0x7f02000f;
        /** <code>0x7f020010</code> */
        public static final int black_bottom = 0x7f020010;
        /** <code>0x7f020011</code> */
        public static final int black_right = 0x7f020011;
        /** <code>0x7f020012</code> */
        public static final int black_top = 0x7f020012;
        /** <code>0x7f020013</code> */
        public static final int blackdown = 0x7f020013;
        /** <code>0x7f020014</code> */
        public static final int bohaibank = 0x7f020014;
        /** <code>0x7f020015</code> */
        public static final int border_top_02 = 0x7f020015;
        /** <code>0x7f020016</code> */
        public static final int bundle = 0x7f020016;
        /** <code>0x7f020017</code> */
        public static final int button_shape = 0x7f020017;
        /** <code>0x7f020018</code> */
        public static final int button_shape1 = 0x7f020018;
        /** <code>0x7f020019</code> */
        public static final int button_shape2 = 0x7f020019;
        /** <code>0x7f02001a</code> */
        public static final int button_shape3 = 0x7f02001a;
        /** <code>0x7f02001b</code> */
        public static final int button_shape4 = 0x7f02001b;
        /** <code>0x7f02001c</code> */
        public static final int button_shape5 = 0x7f02001c;
        /** <code>0x7f02001d</code> */
        public static final int ca_card = 0x7f02001d;
        /** <code>0x7f02001e</code> */
        public static final int card_avatar = 0x7f02001e;
        /** <code>0x7f02001f</code> */
        public static final int ccbbank = 0x7f02001f;
        /** <code>0x7f020020</code> */
        public static final int cebbank = 0x7f020020;
        /** <code>0x7f020021</code> */
        public static final int cgbbank = 0x7f020021;
        /** <code>0x7f020022</code> */
        public static final int chat_icon = 0x7f020022;
        /** <code>0x7f020023</code> */
        public static final int check_off = 0x7f020023;
        /** <code>0x7f020024</code> */
        public static final int check_on = 0x7f020024;
        /** <code>0x7f020025</code> */
        public static final int check_sussce = 0x7f020025;
        /** <code>0x7f020026</code> */
        public static final int chinapay__help_botitem_click = 0x7f020026;
        /** <code>0x7f020027</code> */
        public static final int chinapay__help_miditem_click = 0x7f020027;
        /** <code>0x7f020028</code> */
        public static final int chinapay__help_telitem_click = 0x7f020028;
        /** <code>0x7f020029</code> */
        public static final int chinapay__help_topitem_click = 0x7f020029;
        /** <code>0x7f02002a</code> */
        public static final int chinapay_btn_letter = 0x7f02002a;
        /** <code>0x7f02002b</code> */
        public static final int chinapay_btn_number = 0x7f02002b;
        /** <code>0x7f02002c</code> */
        public static final int chinapay_btn_password = 0x7f02002c;
        /** <code>0x7f02002d</code> */
        public static final int chinapay_btn_symbol = 0x7f02002d;
        /** <code>0x7f02002e</code> */
        public static final int chinapay_enter_click = 0x7f02002e;
        /** <code>0x7f02002f</code> */
        public static final int chinapay_help_bank_list_icon1 = 0x7f02002f;
        /** <code>0x7f020030</code> */
        public static final int chinapay_help_bank_list_icon2 = 0x7f020030;
        /** <code>0x7f020031</code> */
        public static final int chinapay_help_click = 0x7f020031;
        /** <code>0x7f020032</code> */
        public static final int chinapay_input_spinner_bg = 0x7f020032;
        /** <code>0x7f020033</code> */
        public static final int chinapay_keyboard_btn_clear = 0x7f020033;
        /** <code>0x7f020034</code> */
        public static final int chinapay_keyboard_btn_enter = 0x7f020034;
        /** <code>0x7f020035</code> */
        public static final int chinapay_keyboard_btn_l_clear = 0x7f020035;
        /** <code>0x7f020036</code> */
        public static final int chinapay_return_click = 0x7f020036;
        /** <code>0x7f020037</code> */
        public static final int clock = 0x7f020037;
        /** <code>0x7f020038</code> */
        public static final int cmbchinabank = 0x7f020038;
        /** <code>0x7f020039</code> */
        public static final int color_radiobutton = 0x7f020039;
        /** <code>0x7f02003a</code> */
        public static final int common_btn_green = 0x7f02003a;
        /** <code>0x7f02003b</code> */
        public static final int common_btn_red = 0x7f02003b;
        /** <code>0x7f02003c</code> */
        public static final int common_listview_headview_red_arrow = 0x7f02003c;
        /** <code>0x7f02003d</code> */
        public static final int cpay_btn_enter = 0x7f02003d;
        /** <code>0x7f02003e</code> */
        public static final int cpay_btn_enter_on = 0x7f02003e;
        /** <code>0x7f02003f</code> */
        public static final int cpay_frame_bg = 0x7f02003f;
        /** <code>0x7f020040</code> */
        public static final int cpay_frame_bot = 0x7f020040;
        /** <code>0x7f020041</code> */
        public static final int cpay_frame_icon1 = 0x7f020041;
        /** <code>0x7f020042</code> */
        public static final int cpay_frame_icon2 = 0x7f020042;
        /** <code>0x7f020043</code> */
        public static final int cpay_frame_title = 0x7f020043;
        /** <code>0x7f020044</code> */
        public static final int cpay_frame_top = 0x7f020044;
        /** <code>0x7f020045</code> */
        public static final int cpay_help_bank_list_icon1 = 0x7f020045;
        /** <code>0x7f020046</code> */
        public static final int cpay_help_bank_list_icon2 = 0x7f020046;
        /** <code>0x7f020047</code> */
        public static final int cpay_help_input = 0x7f020047;
        /** <code>0x7f020048</code> */
        public static final int cpay_help_item_bot = 0x7f020048;
        /** <code>0x7f020049</code> */
        public static final int cpay_help_item_bot_on = 0x7f020049;
        /** <code>0x7f02004a</code> */
        public static final int cpay_help_item_mid = 0x7f02004a;
        /** <code>0x7f02004b</code> */
        public static final int cpay_help_item_mid_on = 0x7f02004b;
        /** <code>0x7f02004c</code> */
        public static final int cpay_help_item_top = 0x7f02004c;
        /** <code>0x7f02004d</code> */
        public static final int cpay_help_item_top_on = 0x7f02004d;
        /** <code>0x7f02004e</code> */
        public static final int cpay_help_list_jt = 0x7f02004e;
        /** <code>0x7f02004f</code> */
        public static final int cpay_help_tel_bg = 0x7f02004f;
        /** <code>0x7f020050</code> */
        public static final int cpay_help_tel_bg_on = 0x7f020050;
        /** <code>0x7f020051</code> */
        public static final int cpay_ic_launcher = 0x7f020051;
        /** <code>0x7f020052</code> */
        public static final int cpay_info_bot = 0x7f020052;
        /** <code>0x7f020053</code> */
        public static final int cpay_info_bot_down = 0x7f020053;
        /** <code>0x7f020054</code> */
        public static final int cpay_info_bot_up = 0x7f020054;
        /** <code>0x7f020055</code> */
        public static final int cpay_input = 0x7f020055;
        /** <code>0x7f020056</code> */
        public static final int cpay_input_btn_current = 0x7f020056;
        /** <code>0x7f020057</code> */
        public static final int cpay_input_btn_init = 0x7f020057;
        /** <code>0x7f020058</code> */
        public static final int cpay_input_spinner_bg_current = 0x7f020058;
        /** <code>0x7f020059</code> */
        public static final int cpay_input_spinner_bg_init = 0x7f020059;
        /** <code>0x7f02005a</code> */
        public static final int cpay_jy_icon1 = 0x7f02005a;
        /** <code>0x7f02005b</code> */
        public static final int cpay_jy_icon2 = 0x7f02005b;
        /** <code>0x7f02005c</code> */
        public static final int cpay_keyboard_bg = 0x7f02005c;
        /** <code>0x7f02005d</code> */
        public static final int cpay_keyboard_btn1_default = 0x7f02005d;
        /** <code>0x7f02005e</code> */
        public static final int cpay_keyboard_btn1_on = 0x7f02005e;
        /** <code>0x7f02005f</code> */
        public static final int cpay_keyboard_btn_clear_default = 0x7f02005f;
        /** <code>0x7f020060</code> */
        public static final int cpay_keyboard_btn_clear_on = 0x7f020060;
        /** <code>0x7f020061</code> */
        public static final int cpay_keyboard_btn_enter_default = 0x7f020061;
        /** <code>0x7f020062</code> */
        public static final int cpay_keyboard_btn_enter_on = 0x7f020062;
        /** <code>0x7f020063</code> */
        public static final int cpay_keyboard_fh_bg = 0x7f020063;
        /** <code>0x7f020064</code> */
        public static final int cpay_keyboard_fh_bg_on = 0x7f020064;
        /** <code>0x7f020065</code> */
        public static final int cpay_keyboard_input_bg = 0x7f020065;
        /** <code>0x7f020066</code> */
        public static final int cpay_keyboard_letter_a1 = 0x7f020066;
        /** <code>0x7f020067</code> */
        public static final int cpay_keyboard_letter_a2 = 0x7f020067;
        /** <code>0x7f020068</code> */
        public static final int cpay_keyboard_letter_bg = 0x7f020068;
        /** <code>0x7f020069</code> */
        public static final int cpay_keyboard_letter_bg_on = 0x7f020069;
        /** <code>0x7f02006a</code> */
        public static final int cpay_keyboard_letter_clear_bg = 0x7f02006a;
        /** <code>0x7f02006b</code> */
        public static final int cpay_keyboard_letter_clear_bg_on = 0x7f02006b;
        /** <code>0x7f02006c</code> */
        public static final int cpay_keyboard_nav_bg = 0x7f02006c;
        /** <code>0x7f02006d</code> */
        public static final int cpay_keyboard_number_bg = 0x7f02006d;
        /** <code>0x7f02006e</code> */
        public static final int cpay_keyboard_number_bg_on = 0x7f02006e;
        /** <code>0x7f02006f</code> */
        public static final int cpay_keyboard_pw_bg = 0x7f02006f;
        /** <code>0x7f020070</code> */
        public static final int cpay_loading_bg = 0x7f020070;
        /** <code>0x7f020071</code> */
        public static final int cpay_loading_logo = 0x7f020071;
        /** <code>0x7f020072</code> */
        public static final int cpay_logo = 0x7f020072;
        /** <code>0x7f020073</code> */
        public static final int cpay_title_bg = 0x7f020073;
        /** <code>0x7f020074</code> */
        public static final int cpay_title_btn1 = 0x7f020074;
        /** <code>0x7f020075</code> */
        public static final int cpay_title_btn1_on = 0x7f020075;
        /** <code>0x7f020076</code> */
        public static final int cpay_title_btn2 = 0x7f020076;
        /** <code>0x7f020077</code> */
        public static final int cpay_title_btn2_on = 0x7f020077;
        /** <code>0x7f020078</code> */
        public static final int cpay_toast_bg = 0x7f020078;
        /** <code>0x7f020079</code> */
        public static final int cpay_xx = 0x7f020079;
        /** <code>0x7f02007a</code> */
        public static final int custom_progressbar = 0x7f02007a;
        /** <code>0x7f02007b</code> */
        public static final int custom_progressbar2 = 0x7f02007b;
        /** <code>0x7f02007c</code> */
        public static final int delete_selector = 0x7f02007c;
        /** <code>0x7f02007d</code> */
        public static final int dot_focused = 0x7f02007d;
        /** <code>0x7f02007e</code> */
        public static final int dot_normal = 0x7f02007e;
        /** <code>0x7f02007f</code> */
        public static final int down_icon = 0x7f02007f;
        /** <code>0x7f020080</code> */
        public static final int edit_indicator = 0x7f020080;
        /** <code>0x7f020081</code> */
        public static final int eqd = 0x7f020081;
        /** <code>0x7f020082</code> */
        public static final int eqe = 0x7f020082;
        /** <code>0x7f020083</code> */
        public static final int financing_selecter = 0x7f020083;
        /** <code>0x7f020084</code> */
        public static final int gesture_create_grid_bg = 0x7f020084;
        /** <code>0x7f020085</code> */
        public static final int gesture_create_grid_selected = 0x7f020085;
        /** <code>0x7f020086</code> */
        public static final int gesture_guide_pic = 0x7f020086;
        /** <code>0x7f020087</code> */
        public static final int gesture_pattern_item_bg = 0x7f020087;
        /** <code>0x7f020088</code> */
        public static final int gesture_pattern_selected = 0x7f020088;
        /** <code>0x7f020089</code> */
        public static final int gesture_pattern_selected_wrong = 0x7f020089;
        /** <code>0x7f02008a</code> */
        public static final int gift_icon = 0x7f02008a;
        /** <code>0x7f02008b</code> */
        public static final int gray_left = 0x7f02008b;
        /** <code>0x7f02008c</code> */
        public static final int gray_right = 0x7f02008c;
        /** <code>0x7f02008d</code> */
        public static final int hand_icon = 0x7f02008d;
        /** <code>0x7f02008e</code> */
        public static final int hide_password = 0x7f02008e;
        /** <code>0x7f02008f</code> */
        public static final int home_icon_1 = 0x7f02008f;
        /** <code>0x7f020090</code> */
        public static final int home_icon_2 = 0x7f020090;
        /** <code>0x7f020091</code> */
        public static final int home_icon_3 = 0x7f020091;
        /** <code>0x7f020092</code> */
        public static final int home_selector = 0x7f020092;
        /** <code>0x7f020093</code> */
        public static final int home_text_color = 0x7f020093;
        /** <code>0x7f020094</code> */
        public static final int huaxiabank = 0x7f020094;
        /** <code>0x7f020095</code> */
        public static final int ic_launcher = 0x7f020095;
        /** <code>0x7f020096</code> */
        public static final int ic_richpush_actionbar_back = 0x7f020096;
        /** <code>0x7f020097</code> */
        public static final int ic_richpush_actionbar_divider = 0x7f020097;
        /** <code>0x7f020098</code> */
        public static final int icbc = 0x7f020098;
        /** <code>0x7f020099</code> */
        public static final int icon_user = 0x7f020099;
        /** <code>0x7f02009a</code> */
        public static final int index_an = 0x7f02009a;
        /** <code>0x7f02009b</code> */
        public static final int index_banner_01 = 0x7f02009b;
        /** <code>0x7f02009c</code> */
        public static final int index_foot_home_c = 0x7f02009c;
        /** <code>0x7f02009d</code> */
        public static final int index_foot_home_n = 0x7f02009d;
        /** <code>0x7f02009e</code> */
        public static final int index_foot_man_c = 0x7f02009e;
        /** <code>0x7f02009f</code> */
        public static final int index_foot_man_n = 0x7f02009f;
        /** <code>0x7f0200a0</code> */
        public static final int index_foot_monney_c = 0x7f0200a0;
        /** <code>0x7f0200a1</code> */
        public static final int index_foot_monney_n = 0x7f0200a1;
        /** <code>0x7f0200a2</code> */
        public static final int index_weng = 0x7f0200a2;
        /** <code>0x7f0200a3</code> */
        public static final int index_xin = 0x7f0200a3;
        /** <code>0x7f0200a4</code> */
        public static final int index_zai = 0x7f0200a4;
        /** <code>0x7f0200a5</code> */
        public static final int licai_sanjiao = 0x7f0200a5;
        /** <code>0x7f0200a6</code> */
        public static final int lock_icon = 0x7f0200a6;
        /** <code>0x7f0200a7</code> */
        public static final int login_default_avatar = 0x7f0200a7;
        /** <code>0x7f0200a8</code> */
        public static final int logo = 0x7f0200a8;
        /** <code>0x7f0200a9</code> */
        public static final int mbank_icon = 0x7f0200a9;
        /** <code>0x7f0200aa</code> */
        public static final int message = 0x7f0200aa;
        /** <code>0x7f0200ab</code> */
        public static final int messages_icon = 0x7f0200ab;
        /** <code>0x7f0200ac</code> */
        public static final int mine_selector = 0x7f0200ac;
        /** <code>0x7f0200ad</code> */
        public static final int mine_zijin_item_selector = 0x7f0200ad;
        /** <code>0x7f0200ae</code> */
        public static final int minshenbank = 0x7f0200ae;
        /** <code>0x7f0200af</code> */
        public static final int money_his = 0x7f0200af;
        /** <code>0x7f0200b0</code> */
        public static final int money_icon = 0x7f0200b0;
        /** <code>0x7f0200b1</code> */
        public static final int monney_icon = 0x7f0200b1;
        /** <code>0x7f0200b2</code> */
        public static final int msg_new = 0x7f0200b2;
        /** <code>0x7f0200b3</code> */
        public static final int msg_old = 0x7f0200b3;
        /** <code>0x7f0200b4</code> */
        public static final int my_send_m = 0x7f0200b4;
        /** <code>0x7f0200b5</code> */
        public static final int my_touzi = 0x7f0200b5;
        /** <code>0x7f0200b6</code> */
        public static final int mywy = 0x7f0200b6;
        /** <code>0x7f0200b7</code> */
        public static final int name_sussce = 0x7f0200b7;
        /** <code>0x7f0200b8</code> */
        public static final int new_bg = 0x7f0200b8;
        /** <code>0x7f0200b9</code> */
        public static final int new_blue = 0x7f0200b9;
        /** <code>0x7f0200ba</code> */
        public static final int new_green = 0x7f0200ba;
        /** <code>0x7f0200bb</code> */
        public static final int new_red = 0x7f0200bb;
        /** <code>0x7f0200bc</code> */
        public static final int new_yellow = 0x7f0200bc;
        /** <code>0x7f0200bd</code> */
        public static final int nibobank = 0x7f0200bd;
        /** <code>0x7f0200be</code> */
        public static final int no_wifi = 0x7f0200be;
        /** <code>0x7f0200bf</code> */
        public static final int nongyebank = 0x7f0200bf;
        /** <code>0x7f0200c0</code> */
        public static final int off = 0x7f0200c0;
        /** <code>0x7f0200c1</code> */
        public static final int open = 0x7f0200c1;
        /** <code>0x7f0200c2</code> */
        public static final int pass = 0x7f0200c2;
        /** <code>0x7f0200c3</code> */
        public static final int phone_icon = 0x7f0200c3;
        /** <code>0x7f0200c4</code> */
        public static final int pinganbank = 0x7f0200c4;
        /** <code>0x7f0200c5</code> */
        public static final int pop_first_normal = 0x7f0200c5;
        /** <code>0x7f0200c6</code> */
        public static final int pop_first_pressed = 0x7f0200c6;
        /** <code>0x7f0200c7</code> */
        public static final int pop_first_selector = 0x7f0200c7;
        /** <code>0x7f0200c8</code> */
        public static final int pop_last_normal = 0x7f0200c8;
        /** <code>0x7f0200c9</code> */
        public static final int pop_last_pressed = 0x7f0200c9;
        /** <code>0x7f0200ca</code> */
        public static final int pop_last_selector = 0x7f0200ca;
        /** <code>0x7f0200cb</code> */
        public static final int pop_single_normal = 0x7f0200cb;
        /** <code>0x7f0200cc</code> */
        public static final int pop_single_pressed = 0x7f0200cc;
        /** <code>0x7f0200cd</code> */
        public static final int pop_single_selector = 0x7f0200cd;
        /** <code>0x7f0200ce</code> */
        public static final int postalbank = 0x7f0200ce;
        /** <code>0x7f0200cf</code> */
        public static final int progressbar_mini = 0x7f0200cf;
        /** <code>0x7f0200d0</code> */
        public static final int qingdaobank = 0x7f0200d0;
        /** <code>0x7f0200d1</code> */
        public static final int qqchat = 0x7f0200d1;
        /** <code>0x7f0200d2</code> */
        public static final int quan = 0x7f0200d2;
        /** <code>0x7f0200d3</code> */
        public static final int quan_c = 0x7f0200d3;
        /** <code>0x7f0200d4</code> */
        public static final int quan_c_error = 0x7f0200d4;
        /** <code>0x7f0200d5</code> */
        public static final int quan_dian_green = 0x7f0200d5;
        /** <code>0x7f0200d6</code> */
        public static final int quan_dian_red = 0x7f0200d6;
        /** <code>0x7f0200d7</code> */
        public static final int quan_error = 0x7f0200d7;
        /** <code>0x7f0200d8</code> */
        public static final int quan_red = 0x7f0200d8;
        /** <code>0x7f0200d9</code> */
        public static final int red1 = 0x7f0200d9;
        /** <code>0x7f0200da</code> */
        public static final int red2 = 0x7f0200da;
        /** <code>0x7f0200db</code> */
        public static final int return_icon = 0x7f0200db;
        /** <code>0x7f0200dc</code> */
        public static final int richpush_btn_selector = 0x7f0200dc;
        /** <code>0x7f0200dd</code> */
        public static final int right_icon = 0x7f0200dd;
        /** <code>0x7f0200de</code> */
        public static final int sanjiao_icon = 0x7f0200de;
        /** <code>0x7f0200df</code> */
        public static final int scrollbar_handle_vertical = 0x7f0200df;
        /** <code>0x7f0200e0</code> */
        public static final int sdfs5g4e35_02 = 0x7f0200e0;
        /** <code>0x7f0200e1</code> */
        public static final int search_clear_normal = 0x7f0200e1;
        /** <code>0x7f0200e2</code> */
        public static final int search_clear_pressed = 0x7f0200e2;
        /** <code>0x7f0200e3</code> */
        public static final int securities_left = 0x7f0200e3;
        /** <code>0x7f0200e4</code> */
        public static final int securities_no_01 = 0x7f0200e4;
        /** <code>0x7f0200e5</code> */
        public static final int securities_no_03 = 0x7f0200e5;
        /** <code>0x7f0200e6</code> */
        public static final int securities_right = 0x7f0200e6;
        /** <code>0x7f0200e7</code> */
        public static final int selector_tab = 0x7f0200e7;
        /** <code>0x7f0200e8</code> */
        public static final int set_icon = 0x7f0200e8;
        /** <code>0x7f0200e9</code> */
        public static final int shanghaibank = 0x7f0200e9;
        /** <code>0x7f0200ea</code> */
        public static final int shanghaivillagebank = 0x7f0200ea;
        /** <code>0x7f0200eb</code> */
        public static final int sina = 0x7f0200eb;
        /** <code>0x7f0200ec</code> */
        public static final int skin_color_button = 0x7f0200ec;
        /** <code>0x7f0200ed</code> */
        public static final int skin_common_btn_green_disable = 0x7f0200ed;
        /** <code>0x7f0200ee</code> */
        public static final int skin_common_btn_green_normal = 0x7f0200ee;
        /** <code>0x7f0200ef</code> */
        public static final int skin_common_btn_green_pressed = 0x7f0200ef;
        /** <code>0x7f0200f0</code> */
        public static final int skin_common_btn_red_disabled = 0x7f0200f0;
        /** <code>0x7f0200f1</code> */
        public static final int skin_common_btn_red_pressed = 0x7f0200f1;
        /** <code>0x7f0200f2</code> */
        public static final int skin_common_btn_red_unpressed = 0x7f0200f2;
        /** <code>0x7f0200f3</code> */
        public static final int ssdk_auth_title_back = 0x7f0200f3;
        /** <code>0x7f0200f4</code> */
        public static final int ssdk_back_arr = 0x7f0200f4;
        /** <code>0x7f0200f5</code> */
        public static final int ssdk_logo = 0x7f0200f5;
        /** <code>0x7f0200f6</code> */
        public static final int ssdk_oks_auth_follow_cb_chd = 0x7f0200f6;
        /** <code>0x7f0200f7</code> */
        public static final int ssdk_oks_auth_follow_cb_unc = 0x7f0200f7;
        /** <code>0x7f0200f8</code> */
        public static final int ssdk_oks_auth_title_back = 0x7f0200f8;
        /** <code>0x7f0200f9</code> */
        public static final int ssdk_oks_blue_point = 0x7f0200f9;
        /** <code>0x7f0200fa</code> */
        public static final int ssdk_oks_btn_back_nor = 0x7f0200fa;
        /** <code>0x7f0200fb</code> */
        public static final int ssdk_oks_classic_platform_corners_bg = 0x7f0200fb;
        /** <code>0x7f0200fc</code> */
        public static final int ssdk_oks_edittext_back = 0x7f0200fc;
        /** <code>0x7f0200fd</code> */
        public static final int ssdk_oks_img_cancel = 0x7f0200fd;
        /** <code>0x7f0200fe</code> */
        public static final int ssdk_oks_light_blue_point = 0x7f0200fe;
        /** <code>0x7f0200ff</code> */
        public static final int ssdk_oks_logo_alipay = 0x7f0200ff;
        /** <code>0x7f020100</code> */
        public static final int ssdk_oks_logo_bluetooth = 0x7f020100;
        /** <code>0x7f020101</code> */
        public static final int ssdk_oks_logo_douban = 0x7f020101;
        /** <code>0x7f020102</code> */
        public static final int ssdk_oks_logo_dropbox = 0x7f020102;
        /** <code>0x7f020103</code> */
        public static final int ssdk_oks_logo_email = 0x7f020103;
        /** <code>0x7f020104</code> */
        public static final int ssdk_oks_logo_evernote = 0x7f020104;
        /** <code>0x7f020105</code> */
        public static final int ssdk_oks_logo_facebook = 0x7f020105;
        /** <code>0x7f020106</code> */
        public static final int ssdk_oks_logo_facebookmessenger = 0x7f020106;
        /** <code>0x7f020107</code> */
        public static final int ssdk_oks_logo_flickr = 0x7f020107;
        /** <code>0x7f020108</code> */
        public static final int ssdk_oks_logo_foursquare = 0x7f020108;
        /** <code>0x7f020109</code> */
        public static final int ssdk_oks_logo_googleplus = 0x7f020109;
        /** <code>0x7f02010a</code> */
        public static final int ssdk_oks_logo_instagram = 0x7f02010a;
        /** <code>0x7f02010b</code> */
        public static final int ssdk_oks_logo_instapaper = 0x7f02010b;
        /** <code>0x7f02010c</code> */
        public static final int ssdk_oks_logo_kaixin = 0x7f02010c;
        /** <code>0x7f02010d</code> */
        public static final int ssdk_oks_logo_kakaostory = 0x7f02010d;
        /** <code>0x7f02010e</code> */
        public static final int ssdk_oks_logo_kakaotalk = 0x7f02010e;
        /** <code>0x7f02010f</code> */
        public static final int ssdk_oks_logo_laiwang = 0x7f02010f;
        /** <code>0x7f020110</code> */
        public static final int ssdk_oks_logo_laiwangmoments = 0x7f020110;
        /** <code>0x7f020111</code> */
        public static final int ssdk_oks_logo_line = 0x7f020111;
        /** <code>0x7f020112</code> */
        public static final int ssdk_oks_logo_linkedin = 0x7f020112;
        /** <code>0x7f020113</code> */
        public static final int ssdk_oks_logo_mingdao = 0x7f020113;
        /** <code>0x7f020114</code> */
        public static final int ssdk_oks_logo_pinterest = 0x7f020114;
        /** <code>0x7f020115</code> */
        public static final int ssdk_oks_logo_pocket = 0x7f020115;
        /** <code>0x7f020116</code> */
        public static final int ssdk_oks_logo_qq = 0x7f020116;
        /** <code>0x7f020117</code> */
        public static final int ssdk_oks_logo_qzone = 0x7f020117;
        /** <code>0x7f020118</code> */
        public static final int ssdk_oks_logo_renren = 0x7f020118;
        /** <code>0x7f020119</code> */
        public static final int ssdk_oks_logo_shortmessage = 0x7f020119;
        /** <code>0x7f02011a</code> */
        public static final int ssdk_oks_logo_sinaweibo = 0x7f02011a;
        /** <code>0x7f02011b</code> */
        public static final int ssdk_oks_logo_sohusuishenkan = 0x7f02011b;
        /** <code>0x7f02011c</code> */
        public static final int ssdk_oks_logo_tencentweibo = 0x7f02011c;
        /** <code>0x7f02011d</code> */
        public static final int ssdk_oks_logo_tumblr = 0x7f02011d;
        /** <code>0x7f02011e</code> */
        public static final int ssdk_oks_logo_twitter = 0x7f02011e;
        /** <code>0x7f02011f</code> */
        public static final int ssdk_oks_logo_vkontakte = 0x7f02011f;
        /** <code>0x7f020120</code> */
        public static final int ssdk_oks_logo_wechat = 0x7f020120;
        /** <code>0x7f020121</code> */
        public static final int ssdk_oks_logo_wechatfavorite = 0x7f020121;
        /** <code>0x7f020122</code> */
        public static final int ssdk_oks_logo_wechatmoments = 0x7f020122;
        /** <code>0x7f020123</code> */
        public static final int ssdk_oks_logo_whatsapp = 0x7f020123;
        /** <code>0x7f020124</code> */
        public static final int ssdk_oks_logo_yixin = 0x7f020124;
        /** <code>0x7f020125</code> */
        public static final int ssdk_oks_logo_yixinmoments = 0x7f020125;
        /** <code>0x7f020126</code> */
        public static final int ssdk_oks_logo_youdao = 0x7f020126;
        /** <code>0x7f020127</code> */
        public static final int ssdk_oks_pin = 0x7f020127;
        /** <code>0x7f020128</code> */
        public static final int ssdk_oks_ptr_ptr = 0x7f020128;
        /** <code>0x7f020129</code> */
        public static final int ssdk_oks_shake_to_share_back = 0x7f020129;
        /** <code>0x7f02012a</code> */
        public static final int ssdk_oks_skyblue_actionbar_back_btn = 0x7f02012a;
        /** <code>0x7f02012b</code> */
        public static final int ssdk_oks_skyblue_actionbar_ok_btn = 0x7f02012b;
        /** <code>0x7f02012c</code> */
        public static final int ssdk_oks_skyblue_editpage_bg = 0x7f02012c;
        /** <code>0x7f02012d</code> */
        public static final int ssdk_oks_skyblue_editpage_close = 0x7f02012d;
        /** <code>0x7f02012e</code> */
        public static final int ssdk_oks_skyblue_editpage_divider = 0x7f02012e;
        /** <code>0x7f02012f</code> */
        public static final int ssdk_oks_skyblue_editpage_image_bg = 0x7f02012f;
        /** <code>0x7f020130</code> */
        public static final int ssdk_oks_skyblue_editpage_image_remove = 0x7f020130;
        /** <code>0x7f020131</code> */
        public static final int ssdk_oks_skyblue_logo_alipayshare = 0x7f020131;
        /** <code>0x7f020132</code> */
        public static final int ssdk_oks_skyblue_logo_alipayshare_checked = 0x7f020132;
        /** <code>0x7f020133</code> */
        public static final int ssdk_oks_skyblue_logo_baidutieba = 0x7f020133;
        /** <code>0x7f020134</code> */
        public static final int ssdk_oks_skyblue_logo_baidutieba_checked = 0x7f020134;
        /** <code>0x7f020135</code> */
        public static final int ssdk_oks_skyblue_logo_bluetooth = 0x7f020135;
        /** <code>0x7f020136</code> */
        public static final int ssdk_oks_skyblue_logo_bluetooth_checked = 0x7f020136;
        /** <code>0x7f020137</code> */
        public static final int ssdk_oks_skyblue_logo_douban = 0x7f020137;
        /** <code>0x7f020138</code> */
        public static final int ssdk_oks_skyblue_logo_douban_checked = 0x7f020138;
        /** <code>0x7f020139</code> */
        public static final int ssdk_oks_skyblue_logo_dropbox = 0x7f020139;
        /** <code>0x7f02013a</code> */
        public static final int ssdk_oks_skyblue_logo_dropbox_checked = 0x7f02013a;
        /** <code>0x7f02013b</code> */
        public static final int ssdk_oks_skyblue_logo_email = 0x7f02013b;
        /** <code>0x7f02013c</code> */
        public static final int ssdk_oks_skyblue_logo_email_checked = 0x7f02013c;
        /** <code>0x7f02013d</code> */
        public static final int ssdk_oks_skyblue_logo_evernote = 0x7f02013d;
        /** <code>0x7f02013e</code> */
        public static final int ssdk_oks_skyblue_logo_evernote_checked = 0x7f02013e;
        /** <code>0x7f02013f</code> */
        public static final int ssdk_oks_skyblue_logo_facebook = 0x7f02013f;
        /** <code>0x7f020140</code> */
        public static final int ssdk_oks_skyblue_logo_facebook_checked = 0x7f020140;
        /** <code>0x7f020141</code> */
        public static final int ssdk_oks_skyblue_logo_facebookmessenger = 0x7f020141;
        /** <code>0x7f020142</code> */
        public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked = 0x7f020142;
        /** <code>0x7f020143</code> */
        public static final int ssdk_oks_skyblue_logo_flickr = 0x7f020143;
        /** <code>0x7f020144</code> */
        public static final int ssdk_oks_skyblue_logo_flickr_checked = 0x7f020144;
        /** <code>0x7f020145</code> */
        public static final int ssdk_oks_skyblue_logo_foursquare = 0x7f020145;
        /** <code>0x7f020146</code> */
        public static final int ssdk_oks_skyblue_logo_foursquare_checked = 0x7f020146;
        /** <code>0x7f020147</code> */
        public static final int ssdk_oks_skyblue_logo_googleplus = 0x7f020147;
        /** <code>0x7f020148</code> */
        public static final int ssdk_oks_skyblue_logo_googleplus_checked = 0x7f020148;
        /** <code>0x7f020149</code> */
        public static final int ssdk_oks_skyblue_logo_instagram = 0x7f020149;
        /** <code>0x7f02014a</code> */
        public static final int ssdk_oks_skyblue_logo_instagram_checked = 0x7f02014a;
        /** <code>0x7f02014b</code> */
        public static final int ssdk_oks_skyblue_logo_instapaper = 0x7f02014b;
        /** <code>0x7f02014c</code> */
        public static final int ssdk_oks_skyblue_logo_instapaper_checked = 0x7f02014c;
        /** <code>0x7f02014d</code> */
        public static final int ssdk_oks_skyblue_logo_kaixin = 0x7f02014d;
        /** <code>0x7f02014e</code> */
        public static final int ssdk_oks_skyblue_logo_kaixin_checked = 0x7f02014e;
        /** <code>0x7f02014f</code> */
        public static final int ssdk_oks_skyblue_logo_kakaostory = 0x7f02014f;
        /** <code>0x7f020150</code> */
        public static final int ssdk_oks_skyblue_logo_kakaostory_checked = 0x7f020150;
        /** <code>0x7f020151</code> */
        public static final int ssdk_oks_skyblue_logo_kakaotalk = 0x7f020151;
        /** <code>0x7f020152</code> */
        public static final int ssdk_oks_skyblue_logo_kakaotalk_checked = 0x7f020152;
        /** <code>0x7f020153</code> */
        public static final int ssdk_oks_skyblue_logo_laiwangmoments = 0x7f020153;
        /** <code>0x7f020154</code> */
        public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked = 0x7f020154;
        /** <code>0x7f020155</code> */
        public static final int ssdk_oks_skyblue_logo_line = 0x7f020155;
        /** <code>0x7f020156</code> */
        public static final int ssdk_oks_skyblue_logo_line_checked = 0x7f020156;
        /** <code>0x7f020157</code> */
        public static final int ssdk_oks_skyblue_logo_linkedin = 0x7f020157;
        /** <code>0x7f020158</code> */
        public static final int ssdk_oks_skyblue_logo_linkedin_checked = 0x7f020158;
        /** <code>0x7f020159</code> */
        public static final int ssdk_oks_skyblue_logo_mingdao = 0x7f020159;
        /** <code>0x7f02015a</code> */
        public static final int ssdk_oks_skyblue_logo_mingdao_checked = 0x7f02015a;
        /** <code>0x7f02015b</code> */
        public static final int ssdk_oks_skyblue_logo_neteasemicroblog = 0x7f02015b;
        /** <code>0x7f02015c</code> */
        public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked = 0x7f02015c;
        /** <code>0x7f02015d</code> */
        public static final int ssdk_oks_skyblue_logo_pinterest = 0x7f02015d;
        /** <code>0x7f02015e</code> */
        public static final int ssdk_oks_skyblue_logo_pinterest_checked = 0x7f02015e;
        /** <code>0x7f02015f</code> */
        public static final int ssdk_oks_skyblue_logo_pocket = 0x7f02015f;
        /** <code>0x7f020160</code> */
        public static final int ssdk_oks_skyblue_logo_pocket_checked = 0x7f020160;
        /** <code>0x7f020161</code> */
        public static final int ssdk_oks_skyblue_logo_qq = 0x7f020161;
        /** <code>0x7f020162</code> */
        public static final int ssdk_oks_skyblue_logo_qq_checked = 0x7f020162;
        /** <code>0x7f020163</code> */
        public static final int ssdk_oks_skyblue_logo_qzone = 0x7f020163;
        /** <code>0x7f020164</code> */
        public static final int ssdk_oks_skyblue_logo_qzone_checked = 0x7f020164;
        /** <code>0x7f020165</code> */
        public static final int ssdk_oks_skyblue_logo_renren = 0x7f020165;
        /** <code>0x7f020166</code> */
        public static final int ssdk_oks_skyblue_logo_renren_checked = 0x7f020166;
        /** <code>0x7f020167</code> */
        public static final int ssdk_oks_skyblue_logo_shortmessage = 0x7f020167;
        /** <code>0x7f020168</code> */
        public static final int ssdk_oks_skyblue_logo_shortmessage_checked = 0x7f020168;
        /** <code>0x7f020169</code> */
        public static final int ssdk_oks_skyblue_logo_sinaweibo = 0x7f020169;
        /** <code>0x7f02016a</code> */
        public static final int ssdk_oks_skyblue_logo_sinaweibo_checked = 0x7f02016a;
        /** <code>0x7f02016b</code> */
        public static final int ssdk_oks_skyblue_logo_sohumicroblog = 0x7f02016b;
        /** <code>0x7f02016c</code> */
        public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked = 0x7f02016c;
        /** <code>0x7f02016d</code> */
        public static final int ssdk_oks_skyblue_logo_sohusuishenkan = 0x7f02016d;
        /** <code>0x7f02016e</code> */
        public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked = 0x7f02016e;
        /** <code>0x7f02016f</code> */
        public static final int ssdk_oks_skyblue_logo_tencentweibo = 0x7f02016f;
        /** <code>0x7f020170</code> */
        public static final int ssdk_oks_skyblue_logo_tencentweibo_checked = 0x7f020170;
        /** <code>0x7f020171</code> */
        public static final int ssdk_oks_skyblue_logo_tumblr = 0x7f020171;
        /** <code>0x7f020172</code> */
        public static final int ssdk_oks_skyblue_logo_tumblr_checked = 0x7f020172;
        /** <code>0x7f020173</code> */
        public static final int ssdk_oks_skyblue_logo_twitter = 0x7f020173;
        /** <code>0x7f020174</code> */
        public static final int ssdk_oks_skyblue_logo_twitter_checked = 0x7f020174;
        /** <code>0x7f020175</code> */
        public static final int ssdk_oks_skyblue_logo_vkontakte = 0x7f020175;
        /** <code>0x7f020176</code> */
        public static final int ssdk_oks_skyblue_logo_vkontakte_checked = 0x7f020176;
        /** <code>0x7f020177</code> */
        public static final int ssdk_oks_skyblue_logo_wechat = 0x7f020177;
        /** <code>0x7f020178</code> */
        public static final int ssdk_oks_skyblue_logo_wechat_checked = 0x7f020178;
        /** <code>0x7f020179</code> */
        public static final int ssdk_oks_skyblue_logo_wechatfavorite = 0x7f020179;
        /** <code>0x7f02017a</code> */
        public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked = 0x7f02017a;
        /** <code>0x7f02017b</code> */
        public static final int ssdk_oks_skyblue_logo_wechatmoments = 0x7f02017b;
        /** <code>0x7f02017c</code> */
        public static final int ssdk_oks_skyblue_logo_wechatmoments_checked = 0x7f02017c;
        /** <code>0x7f02017d</code> */
        public static final int ssdk_oks_skyblue_logo_whatsapp = 0x7f02017d;
        /** <code>0x7f02017e</code> */
        public static final int ssdk_oks_skyblue_logo_whatsapp_checked = 0x7f02017e;
        /** <code>0x7f02017f</code> */
        public static final int ssdk_oks_skyblue_logo_yixin = 0x7f02017f;
        /** <code>0x7f020180</code> */
        public static final int ssdk_oks_skyblue_logo_yixin_checked = 0x7f020180;
        /** <code>0x7f020181</code> */
        public static final int ssdk_oks_skyblue_logo_yixinmoments = 0x7f020181;
        /** <code>0x7f020182</code> */
        public static final int ssdk_oks_skyblue_logo_yixinmoments_checked = 0x7f020182;
        /** <code>0x7f020183</code> */
        public static final int ssdk_oks_skyblue_logo_youdao = 0x7f020183;
        /** <code>0x7f020184</code> */
        public static final int ssdk_oks_skyblue_logo_youdao_checked = 0x7f020184;
        /** <code>0x7f020185</code> */
        public static final int ssdk_oks_skyblue_platform_checked = 0x7f020185;
        /** <code>0x7f020186</code> */
        public static final int ssdk_oks_skyblue_platform_checked_disabled = 0x7f020186;
        /** <code>0x7f020187</code> */
        public static final int ssdk_oks_skyblue_platform_list_item = 0x7f020187;
        /** <code>0x7f020188</code> */
        public static final int ssdk_oks_skyblue_platform_list_item_selected = 0x7f020188;
        /** <code>0x7f020189</code> */
        public static final int ssdk_oks_skyblue_platform_list_selector = 0x7f020189;
        /** <code>0x7f02018a</code> */
        public static final int ssdk_oks_title_back = 0x7f02018a;
        /** <code>0x7f02018b</code> */
        public static final int ssdk_oks_title_shadow = 0x7f02018b;
        /** <code>0x7f02018c</code> */
        public static final int ssdk_oks_yaoyiyao = 0x7f02018c;
        /** <code>0x7f02018d</code> */
        public static final int ssdk_title_div = 0x7f02018d;
        /** <code>0x7f02018e</code> */
        public static final int tempfenlei = 0x7f02018e;
        /** <code>0x7f02018f</code> */
        public static final int title_logo = 0x7f02018f;
        /** <code>0x7f020190</code> */
        public static final int top_icon = 0x7f020190;
        /** <code>0x7f020191</code> */
        public static final int touch_off = 0x7f020191;
        /** <code>0x7f020192</code> */
        public static final int touch_on = 0x7f020192;
        /** <code>0x7f020193</code> */
        public static final int u22 = 0x7f020193;
        /** <code>0x7f020194</code> */
        public static final int u33 = 0x7f020194;
        /** <code>0x7f020195</code> */
        public static final int u5 = 0x7f020195;
        /** <code>0x7f020196</code> */
        public static final int u7 = 0x7f020196;
        /** <code>0x7f020197</code> */
        public static final int u8 = 0x7f020197;
        /** <code>0x7f020198</code> */
        public static final int user_bg = 0x7f020198;
        /** <code>0x7f020199</code> */
        public static final int user_icon = 0x7f020199;
        /** <code>0x7f02019a</code> */
        public static final int view_imageindicator_arrow_left = 0x7f02019a;
        /** <code>0x7f02019b</code> */
        public static final int view_imageindicator_arrow_left_focus = 0x7f02019b;
        /** <code>0x7f02019c</code> */
        public static final int view_imageindicator_arrow_left_selector = 0x7f02019c;
        /** <code>0x7f02019d</code> */
        public static final int view_imageindicator_arrow_right = 0x7f02019d;
        /** <code>0x7f02019e</code> */
        public static final int view_imageindicator_arrow_right_focus = 0x7f02019e;
        /** <code>0x7f02019f</code> */
        public static final int view_imageindicator_arrow_right_selector = 0x7f02019f;
        /** <code>0x7f0201a0</code> */
        public static final int view_imageindicator_image_indicator = 0x7f0201a0;
        /** <code>0x7f0201a1</code> */
        public static final int view_imageindicator_image_indicator_focus = 0x7f0201a1;
        /** <code>0x7f0201a2</code> */
        public static final int view_progress_dialog_bg = 0x7f0201a2;
        /** <code>0x7f0201a3</code> */
        public static final int view_progress_loading = 0x7f0201a3;
        /** <code>0x7f0201a4</code> */
        public static final int view_progress_rotate = 0x7f0201a4;
        /** <code>0x7f0201a5</code> */
        public static final int view_progressbar_mini = 0x7f0201a5;
        /** <code>0x7f0201a6</code> */
        public static final int view_pull_refresh_default_ptr_rotate = 0x7f0201a6;
        /** <code>0x7f0201a7</code> */
        public static final int view_pull_refresh_indicator_arrow = 0x7f0201a7;
        /** <code>0x7f0201a8</code> */
        public static final int wanyin_logo = 0x7f0201a8;
        /** <code>0x7f0201a9</code> */
        public static final int wanyin_logo_final = 0x7f0201a9;
        /** <code>0x7f0201aa</code> */
        public static final int weichat = 0x7f0201aa;
        /** <code>0x7f0201ab</code> */
        public static final int weichat_bbs = 0x7f0201ab;
        /** <code>0x7f0201ac</code> */
        public static final int welcome1 = 0x7f0201ac;
        /** <code>0x7f0201ad</code> */
        public static final int welcome2 = 0x7f0201ad;
        /** <code>0x7f0201ae</code> */
        public static final int welcome3 = 0x7f0201ae;
        /** <code>0x7f0201af</code> */
        public static final int welcome_bg = 0x7f0201af;
        /** <code>0x7f0201b0</code> */
        public static final int wheel_bg = 0x7f0201b0;
        /** <code>0x7f0201b1</code> */
        public static final int wheel_val = 0x7f0201b1;
        /** <code>0x7f0201b2</code> */
        public static final int wyjr = 0x7f0201b2;
        /** <code>0x7f0201b3</code> */
        public static final int wytitle = 0x7f0201b3;
        /** <code>0x7f0201b4</code> */
        public static final int xinyebank = 0x7f0201b4;
        /** <code>0x7f0201b5</code> */
        public static final int yb_icon = 0x7f0201b5;
        /** <code>0x7f0201b6</code> */
        public static final int ybs_icon = 0x7f0201b6;
        /** <code>0x7f0201b7</code> */
        public static final int youhui_bg = 0x7f0201b7;
        /** <code>0x7f0201b8</code> */
        public static final int youhui_nbg = 0x7f0201b8;
        /** <code>0x7f0201b9</code> */
        public static final int yuan_dian_green = 0x7f0201b9;
        /** <code>0x7f0201ba</code> */
        public static final int yuan_dian_red = 0x7f0201ba;
        /** <code>0x7f0201bb</code> */
        public static final int yuangreen = 0x7f0201bb;
        /** <code>0x7f0201bc</code> */
        public static final int zhongxinbank = 0x7f0201bc;
        /** <code>0x7f0201bd</code> */
        public static final int trans = 0x7f0201bd;
    }
    public static final class id {
        /** <code>0x7f06014f</code> */
        public static final int Account_number = 0x7f06014f;
        /** <code>0x7f0601f8</code> */
        public static final int Cash_withdrawal = 0x7f0601f8;
        /** <code>0x7f060004</code> */
        public static final int FILL = 0x7f060004;
        /** <code>0x7f0601fb</code> */
        public static final int FeeMoneyPool = 0x7f0601fb;
        /** <code>0x7f060194</code> */
        public static final int IdentifyingCode = 0x7f060194;
        /** <code>0x7f060003</code> */
        public static final int STROKE = 0x7f060003;
        /** <code>0x7f0601fd</code> */
        public static final int SecondRepayPool = 0x7f0601fd;
        /** <code>0x7f0601bb</code> */
        public static final int TextView1 = 0x7f0601bb;
        /** <code>0x7f0601bc</code> */
        public static final int TextView2 = 0x7f0601bc;
        /** <code>0x7f0601be</code> */
        public static final int TextView3 = 0x7f0601be;
        /** <code>0x7f0601bf</code> */
        public static final int TextView4 = 0x7f0601bf;
        /** <code>0x7f060116</code> */
        public static final int TextView6 = 0x7f060116;
        /** <code>0x7f06022e</code> */
        public static final int action_settings = 0x7f06022e;
        /** <code>0x7f0601dc</code> */
        public static final int actionbarLayout = 0x7f0601dc;
        /** <code>0x7f060145</code> */
        public static final int actionbarLayoutId = 0x7f060145;
        /** <code>0x7f06002b</code> */
        public static final int agree_no = 0x7f06002b;
        /** <code>0x7f06021c</code> */
        public static final int amount = 0x7f06021c;
        /** <code>0x7f0601e8</code> */
        public static final int atDescTextView = 0x7f0601e8;
        /** <code>0x7f0601e3</code> */
        public static final int atLayout = 0x7f0601e3;
        /** <code>0x7f0601e7</code> */
        public static final int atTextView = 0x7f0601e7;
        /** <code>0x7f0601eb</code> */
        public static final int backImageView = 0x7f0601eb;
        /** <code>0x7f06017f</code> */
        public static final int bank_contian1 = 0x7f06017f;
        /** <code>0x7f060183</code> */
        public static final int bank_contian2 = 0x7f060183;
        /** <code>0x7f060188</code> */
        public static final int bank_contian3 = 0x7f060188;
        /** <code>0x7f060190</code> */
        public static final int bank_contian4 = 0x7f060190;
        /** <code>0x7f06019c</code> */
        public static final int bank_id = 0x7f06019c;
        /** <code>0x7f06019a</code> */
        public static final int bank_img = 0x7f06019a;
        /** <code>0x7f060199</code> */
        public static final int bank_layout = 0x7f060199;
        /** <code>0x7f06019b</code> */
        public static final int bank_name = 0x7f06019b;
        /** <code>0x7f06017d</code> */
        public static final int bank_tv1 = 0x7f06017d;
        /** <code>0x7f060180</code> */
        public static final int bank_tv2 = 0x7f060180;
        /** <code>0x7f060184</code> */
        public static final int bank_tv3 = 0x7f060184;
        /** <code>0x7f060189</code> */
        public static final int bank_tv4 = 0x7f060189;
        /** <code>0x7f06018d</code> */
        public static final int bank_tv5 = 0x7f06018d;
        /** <code>0x7f060191</code> */
        public static final int bank_tv6 = 0x7f060191;
        /** <code>0x7f06018c</code> */
        public static final int bank_tv7 = 0x7f06018c;
        /** <code>0x7f060196</code> */
        public static final int bank_type = 0x7f060196;
        /** <code>0x7f060032</code> */
        public static final int bankname = 0x7f060032;
        /** <code>0x7f06002a</code> */
        public static final int bankno = 0x7f06002a;
        /** <code>0x7f060036</code> */
        public static final int btn_back = 0x7f060036;
        /** <code>0x7f0600b1</code> */
        public static final int btn_backspace = 0x7f0600b1;
        /** <code>0x7f06002f</code> */
        public static final int btn_camera_pop_album = 0x7f06002f;
        /** <code>0x7f06002e</code> */
        public static final int btn_camera_pop_camera = 0x7f06002e;
        /** <code>0x7f060030</code> */
        public static final int btn_camera_pop_cancel = 0x7f060030;
        /** <code>0x7f060025</code> */
        public static final int btn_cancel = 0x7f060025;
        /** <code>0x7f06020f</code> */
        public static final int btn_confirm = 0x7f06020f;
        /** <code>0x7f060084</code> */
        public static final int btn_enter = 0x7f060084;
        /** <code>0x7f060103</code> */
        public static final int btn_financing_lv_item_invest = 0x7f060103;
        /** <code>0x7f060053</code> */
        public static final int btn_get_dynamic_sms = 0x7f060053;
        /** <code>0x7f060037</code> */
        public static final int btn_help = 0x7f060037;
        /** <code>0x7f060176</code> */
        public static final int btn_jy_getcode = 0x7f060176;
        /** <code>0x7f060177</code> */
        public static final int btn_jy_next = 0x7f060177;
        /** <code>0x7f0600b0</code> */
        public static final int btn_key0 = 0x7f0600b0;
        /** <code>0x7f0600a5</code> */
        public static final int btn_key1 = 0x7f0600a5;
        /** <code>0x7f0600a6</code> */
        public static final int btn_key2 = 0x7f0600a6;
        /** <code>0x7f0600a7</code> */
        public static final int btn_key3 = 0x7f0600a7;
        /** <code>0x7f0600a8</code> */
        public static final int btn_key4 = 0x7f0600a8;
        /** <code>0x7f0600aa</code> */
        public static final int btn_key5 = 0x7f0600aa;
        /** <code>0x7f0600ab</code> */
        public static final int btn_key6 = 0x7f0600ab;
        /** <code>0x7f0600ac</code> */
        public static final int btn_key7 = 0x7f0600ac;
        /** <code>0x7f0600ad</code> */
        public static final int btn_key8 = 0x7f0600ad;
        /** <code>0x7f0600af</code> */
        public static final int btn_key9 = 0x7f0600af;
        /** <code>0x7f060091</code> */
        public static final int btn_keyA = 0x7f060091;
        /** <code>0x7f0600a0</code> */
        public static final int btn_keyB = 0x7f0600a0;
        /** <code>0x7f06009e</code> */
        public static final int btn_keyC = 0x7f06009e;
        /** <code>0x7f060093</code> */
        public static final int btn_keyD = 0x7f060093;
        /** <code>0x7f060088</code> */
        public static final int btn_keyE = 0x7f060088;
        /** <code>0x7f060094</code> */
        public static final int btn_keyF = 0x7f060094;
        /** <code>0x7f060095</code> */
        public static final int btn_keyG = 0x7f060095;
        /** <code>0x7f060096</code> */
        public static final int btn_keyH = 0x7f060096;
        /** <code>0x7f06008d</code> */
        public static final int btn_keyI = 0x7f06008d;
        /** <code>0x7f060097</code> */
        public static final int btn_keyJ = 0x7f060097;
        /** <code>0x7f060098</code> */
        public static final int btn_keyK = 0x7f060098;
        /** <code>0x7f060099</code> */
        public static final int btn_keyL = 0x7f060099;
        /** <code>0x7f0600a2</code> */
        public static final int btn_keyM = 0x7f0600a2;
        /** <code>0x7f0600a1</code> */
        public static final int btn_keyN = 0x7f0600a1;
        /** <code>0x7f06008e</code> */
        public static final int btn_keyO = 0x7f06008e;
        /** <code>0x7f06008f</code> */
        public static final int btn_keyP = 0x7f06008f;
        /** <code>0x7f060086</code> */
        public static final int btn_keyQ = 0x7f060086;
        /** <code>0x7f060089</code> */
        public static final int btn_keyR = 0x7f060089;
        /** <code>0x7f060092</code> */
        public static final int btn_keyS = 0x7f060092;
        /** <code>0x7f06008a</code> */
        public static final int btn_keyT = 0x7f06008a;
        /** <code>0x7f06008c</code> */
        public static final int btn_keyU = 0x7f06008c;
        /** <code>0x7f06009f</code> */
        public static final int btn_keyV = 0x7f06009f;
        /** <code>0x7f060087</code> */
        public static final int btn_keyW = 0x7f060087;
        /** <code>0x7f06009d</code> */
        public static final int btn_keyX = 0x7f06009d;
        /** <code>0x7f06008b</code> */
        public static final int btn_keyY = 0x7f06008b;
        /** <code>0x7f06009c</code> */
        public static final int btn_keyZ = 0x7f06009c;
        /** <code>0x7f060082</code> */
        public static final int btn_letter = 0x7f060082;
        /** <code>0x7f0600a3</code> */
        public static final int btn_letter_backspace = 0x7f0600a3;
        /** <code>0x7f06009b</code> */
        public static final int btn_letter_size = 0x7f06009b;
        /** <code>0x7f060078</code> */
        public static final int btn_next = 0x7f060078;
        /** <code>0x7f060081</code> */
        public static final int btn_num = 0x7f060081;
        /** <code>0x7f060056</code> */
        public static final int btn_ok = 0x7f060056;
        /** <code>0x7f060024</code> */
        public static final int btn_pick_photo = 0x7f060024;
        /** <code>0x7f06015d</code> */
        public static final int btn_recharge = 0x7f06015d;
        /** <code>0x7f0600d2</code> */
        public static final int btn_return = 0x7f0600d2;
        /** <code>0x7f060083</code> */
        public static final int btn_symbol = 0x7f060083;
        /** <code>0x7f0600b3</code> */
        public static final int btn_symbol_0 = 0x7f0600b3;
        /** <code>0x7f0600b4</code> */
        public static final int btn_symbol_1 = 0x7f0600b4;
        /** <code>0x7f0600be</code> */
        public static final int btn_symbol_10 = 0x7f0600be;
        /** <code>0x7f0600bf</code> */
        public static final int btn_symbol_11 = 0x7f0600bf;
        /** <code>0x7f0600c2</code> */
        public static final int btn_symbol_12 = 0x7f0600c2;
        /** <code>0x7f0600c3</code> */
        public static final int btn_symbol_13 = 0x7f0600c3;
        /** <code>0x7f0600c4</code> */
        public static final int btn_symbol_14 = 0x7f0600c4;
        /** <code>0x7f0600c5</code> */
        public static final int btn_symbol_15 = 0x7f0600c5;
        /** <code>0x7f0600b5</code> */
        public static final int btn_symbol_2 = 0x7f0600b5;
        /** <code>0x7f0600b6</code> */
        public static final int btn_symbol_3 = 0x7f0600b6;
        /** <code>0x7f0600b7</code> */
        public static final int btn_symbol_4 = 0x7f0600b7;
        /** <code>0x7f0600b8</code> */
        public static final int btn_symbol_5 = 0x7f0600b8;
        /** <code>0x7f0600ba</code> */
        public static final int btn_symbol_6 = 0x7f0600ba;
        /** <code>0x7f0600bb</code> */
        public static final int btn_symbol_7 = 0x7f0600bb;
        /** <code>0x7f0600bc</code> */
        public static final int btn_symbol_8 = 0x7f0600bc;
        /** <code>0x7f0600bd</code> */
        public static final int btn_symbol_9 = 0x7f0600bd;
        /** <code>0x7f0600c6</code> */
        public static final int btn_symbol_backspace = 0x7f0600c6;
        /** <code>0x7f0600c1</code> */
        public static final int btn_symbol_change = 0x7f0600c1;
        /** <code>0x7f060023</code> */
        public static final int btn_take_photo = 0x7f060023;
        /** <code>0x7f060109</code> */
        public static final int but = 0x7f060109;
        /** <code>0x7f0600e4</code> */
        public static final int but_left = 0x7f0600e4;
        /** <code>0x7f0600f2</code> */
        public static final int but_right = 0x7f0600f2;
        /** <code>0x7f06022b</code> */
        public static final int but_zq = 0x7f06022b;
        /** <code>0x7f060119</code> */
        public static final int button1 = 0x7f060119;
        /** <code>0x7f060197</code> */
        public static final int button2 = 0x7f060197;
        /** <code>0x7f0601d1</code> */
        public static final int cancel = 0x7f0601d1;
        /** <code>0x7f060221</code> */
        public static final int canmoney = 0x7f060221;
        /** <code>0x7f06003a</code> */
        public static final int card_icon = 0x7f06003a;
        /** <code>0x7f060039</code> */
        public static final int card_info = 0x7f060039;
        /** <code>0x7f060054</code> */
        public static final int card_info_2 = 0x7f060054;
        /** <code>0x7f0601f0</code> */
        public static final int checkedImageView = 0x7f0601f0;
        /** <code>0x7f06015b</code> */
        public static final int chongzhi_account = 0x7f06015b;
        /** <code>0x7f06015a</code> */
        public static final int chongzhi_bank_img = 0x7f06015a;
        /** <code>0x7f06015c</code> */
        public static final int chongzhi_money = 0x7f06015c;
        /** <code>0x7f0601f2</code> */
        public static final int clickme = 0x7f0601f2;
        /** <code>0x7f0601e0</code> */
        public static final int closeImageView = 0x7f0601e0;
        /** <code>0x7f060058</code> */
        public static final int company_info = 0x7f060058;
        /** <code>0x7f060057</code> */
        public static final int company_info_web = 0x7f060057;
        /** <code>0x7f0600db</code> */
        public static final int dels_msg = 0x7f0600db;
        /** <code>0x7f0600e2</code> */
        public static final int detail_page = 0x7f0600e2;
        /** <code>0x7f0600f5</code> */
        public static final int dialog = 0x7f0600f5;
        /** <code>0x7f060200</code> */
        public static final int dialog_ed_messge = 0x7f060200;
        /** <code>0x7f060204</code> */
        public static final int dialog_rl_cancel = 0x7f060204;
        /** <code>0x7f060201</code> */
        public static final int dialog_rl_ok = 0x7f060201;
        /** <code>0x7f060202</code> */
        public static final int dialog_tv_cancel = 0x7f060202;
        /** <code>0x7f0601ff</code> */
        public static final int dialog_tv_messge = 0x7f0601ff;
        /** <code>0x7f060205</code> */
        public static final int dialog_tv_ok = 0x7f060205;
        /** <code>0x7f060206</code> */
        public static final int dialog_tv_update_messge = 0x7f060206;
        /** <code>0x7f06006b</code> */
        public static final int dingdan_number = 0x7f06006b;
        /** <code>0x7f06006c</code> */
        public static final int dingdan_time = 0x7f06006c;
        /** <code>0x7f0601e1</code> */
        public static final int divider = 0x7f0601e1;
        /** <code>0x7f060211</code> */
        public static final int drawals_money = 0x7f060211;
        /** <code>0x7f060051</code> */
        public static final int dynamic_sms_zone = 0x7f060051;
        /** <code>0x7f0601f1</code> */
        public static final int edit = 0x7f0601f1;
        /** <code>0x7f060224</code> */
        public static final int editText = 0x7f060224;
        /** <code>0x7f060156</code> */
        public static final int editText1 = 0x7f060156;
        /** <code>0x7f060157</code> */
        public static final int editText2 = 0x7f060157;
        /** <code>0x7f060178</code> */
        public static final int editText3 = 0x7f060178;
        /** <code>0x7f0601d9</code> */
        public static final int editText4 = 0x7f0601d9;
        /** <code>0x7f0601da</code> */
        public static final int editText5 = 0x7f0601da;
        /** <code>0x7f060151</code> */
        public static final int edit_clear = 0x7f060151;
        /** <code>0x7f0601f7</code> */
        public static final int edt_CanWithdrawAmt = 0x7f0601f7;
        /** <code>0x7f060070</code> */
        public static final int email_zone = 0x7f060070;
        /** <code>0x7f060076</code> */
        public static final int et_bankcard = 0x7f060076;
        /** <code>0x7f060040</code> */
        public static final int et_card_num = 0x7f060040;
        /** <code>0x7f060075</code> */
        public static final int et_cvn2 = 0x7f060075;
        /** <code>0x7f060052</code> */
        public static final int et_dynamic_sms = 0x7f060052;
        /** <code>0x7f060073</code> */
        public static final int et_email = 0x7f060073;
        /** <code>0x7f06004c</code> */
        public static final int et_idno = 0x7f06004c;
        /** <code>0x7f060048</code> */
        public static final int et_idtype = 0x7f060048;
        /** <code>0x7f060193</code> */
        public static final int et_mobile = 0x7f060193;
        /** <code>0x7f060044</code> */
        public static final int et_name = 0x7f060044;
        /** <code>0x7f060055</code> */
        public static final int et_password = 0x7f060055;
        /** <code>0x7f0600d4</code> */
        public static final int et_phone = 0x7f0600d4;
        /** <code>0x7f060050</code> */
        public static final int et_phone_num = 0x7f060050;
        /** <code>0x7f06007b</code> */
        public static final int et_psw_window = 0x7f06007b;
        /** <code>0x7f0600d3</code> */
        public static final int et_sujestion = 0x7f0600d3;
        /** <code>0x7f060074</code> */
        public static final int et_youxiaoqi = 0x7f060074;
        /** <code>0x7f060175</code> */
        public static final int etjy_code = 0x7f060175;
        /** <code>0x7f060174</code> */
        public static final int etjy_mobile = 0x7f060174;
        /** <code>0x7f0600f7</code> */
        public static final int etname = 0x7f0600f7;
        /** <code>0x7f0601a9</code> */
        public static final int exit_btn = 0x7f0601a9;
        /** <code>0x7f0600ff</code> */
        public static final int financing_changping_gs = 0x7f0600ff;
        /** <code>0x7f0600fe</code> */
        public static final int financing_chanping_biao_lv = 0x7f0600fe;
        /** <code>0x7f060106</code> */
        public static final int financing_wengying_list = 0x7f060106;
        /** <code>0x7f060229</code> */
        public static final int finish_money = 0x7f060229;
        /** <code>0x7f0600df</code> */
        public static final int found_tv1 = 0x7f0600df;
        /** <code>0x7f0600e0</code> */
        public static final int found_tv2 = 0x7f0600e0;
        /** <code>0x7f0600f4</code> */
        public static final int found_tv3 = 0x7f0600f4;
        /** <code>0x7f060149</code> */
        public static final int fullWebView = 0x7f060149;
        /** <code>0x7f060006</code> */
        public static final int gestureLockView = 0x7f060006;
        /** <code>0x7f06011a</code> */
        public static final int gesturepwd_creat_gap1 = 0x7f06011a;
        /** <code>0x7f060125</code> */
        public static final int gesturepwd_creat_gap2 = 0x7f060125;
        /** <code>0x7f060127</code> */
        public static final int gesturepwd_creat_gap3 = 0x7f060127;
        /** <code>0x7f060129</code> */
        public static final int gesturepwd_creat_gap4 = 0x7f060129;
        /** <code>0x7f060128</code> */
        public static final int gesturepwd_create_lockview = 0x7f060128;
        /** <code>0x7f060126</code> */
        public static final int gesturepwd_create_text = 0x7f060126;
        /** <code>0x7f06012d</code> */
        public static final int gesturepwd_guide_btn = 0x7f06012d;
        /** <code>0x7f06012c</code> */
        public static final int gesturepwd_guide_text = 0x7f06012c;
        /** <code>0x7f06012e</code> */
        public static final int gesturepwd_root = 0x7f06012e;
        /** <code>0x7f06011b</code> */
        public static final int gesturepwd_setting_preview = 0x7f06011b;
        /** <code>0x7f06011c</code> */
        public static final int gesturepwd_setting_preview_0 = 0x7f06011c;
        /** <code>0x7f06011d</code> */
        public static final int gesturepwd_setting_preview_1 = 0x7f06011d;
        /** <code>0x7f06011e</code> */
        public static final int gesturepwd_setting_preview_2 = 0x7f06011e;
        /** <code>0x7f06011f</code> */
        public static final int gesturepwd_setting_preview_3 = 0x7f06011f;
        /** <code>0x7f060120</code> */
        public static final int gesturepwd_setting_preview_4 = 0x7f060120;
        /** <code>0x7f060121</code> */
        public static final int gesturepwd_setting_preview_5 = 0x7f060121;
        /** <code>0x7f060122</code> */
        public static final int gesturepwd_setting_preview_6 = 0x7f060122;
        /** <code>0x7f060123</code> */
        public static final int gesturepwd_setting_preview_7 = 0x7f060123;
        /** <code>0x7f060124</code> */
        public static final int gesturepwd_setting_preview_8 = 0x7f060124;
        /** <code>0x7f06012f</code> */
        public static final int gesturepwd_unlock_face = 0x7f06012f;
        /** <code>0x7f060131</code> */
        public static final int gesturepwd_unlock_failtip = 0x7f060131;
        /** <code>0x7f060007</code> */
        public static final int gesturepwd_unlock_forget = 0x7f060007;
        /** <code>0x7f060132</code> */
        public static final int gesturepwd_unlock_lockview = 0x7f060132;
        /** <code>0x7f060130</code> */
        public static final int gesturepwd_unlock_text = 0x7f060130;
        /** <code>0x7f0601ed</code> */
        public static final int gridView = 0x7f0601ed;
        /** <code>0x7f06022f</code> */
        public static final int grout_main = 0x7f06022f;
        /** <code>0x7f060008</code> */
        public static final int guide_indicate_view = 0x7f060008;
        /** <code>0x7f060009</code> */
        public static final int guides_but = 0x7f060009;
        /** <code>0x7f060020</code> */
        public static final int gv_lock = 0x7f060020;
        /** <code>0x7f060021</code> */
        public static final int gv_textview = 0x7f060021;
        /** <code>0x7f0601e5</code> */
        public static final int hScrollView = 0x7f0601e5;
        /** <code>0x7f06014a</code> */
        public static final int head_contentLayout = 0x7f06014a;
        /** <code>0x7f06006a</code> */
        public static final int hide_info = 0x7f06006a;
        /** <code>0x7f06013a</code> */
        public static final int home_g = 0x7f06013a;
        /** <code>0x7f060139</code> */
        public static final int home_gengduo = 0x7f060139;
        /** <code>0x7f06013e</code> */
        public static final int home_listview = 0x7f06013e;
        /** <code>0x7f060137</code> */
        public static final int home_ms = 0x7f060137;
        /** <code>0x7f060133</code> */
        public static final int home_page = 0x7f060133;
        /** <code>0x7f06017b</code> */
        public static final int id_card = 0x7f06017b;
        /** <code>0x7f06020e</code> */
        public static final int id_province = 0x7f06020e;
        /** <code>0x7f060049</code> */
        public static final int id_zone = 0x7f060049;
        /** <code>0x7f060027</code> */
        public static final int idcard = 0x7f060027;
        /** <code>0x7f060045</code> */
        public static final int idtype_zone = 0x7f060045;
        /** <code>0x7f060033</code> */
        public static final int ig_jie = 0x7f060033;
        /** <code>0x7f0600d7</code> */
        public static final int ig_main_log1 = 0x7f0600d7;
        /** <code>0x7f060034</code> */
        public static final int ig_xin = 0x7f060034;
        /** <code>0x7f060108</code> */
        public static final int image = 0x7f060108;
        /** <code>0x7f0601ea</code> */
        public static final int imageRemoveBtn = 0x7f0601ea;
        /** <code>0x7f0601e9</code> */
        public static final int imageView = 0x7f0601e9;
        /** <code>0x7f0600c8</code> */
        public static final int imageView1 = 0x7f0600c8;
        /** <code>0x7f06016b</code> */
        public static final int imageView2 = 0x7f06016b;
        /** <code>0x7f06016c</code> */
        public static final int imageView3 = 0x7f06016c;
        /** <code>0x7f0601e6</code> */
        public static final int imagesLinearLayout = 0x7f0601e6;
        /** <code>0x7f060146</code> */
        public static final int imgRichpushBtnBack = 0x7f060146;
        /** <code>0x7f060147</code> */
        public static final int imgView = 0x7f060147;
        /** <code>0x7f060185</code> */
        public static final int img_Province_down = 0x7f060185;
        /** <code>0x7f060192</code> */
        public static final int img_bank_branch_down = 0x7f060192;
        /** <code>0x7f06018a</code> */
        public static final int img_city_down = 0x7f06018a;
        /** <code>0x7f0600c7</code> */
        public static final int img_log = 0x7f0600c7;
        /** <code>0x7f06006d</code> */
        public static final int img_xiala = 0x7f06006d;
        /** <code>0x7f06020a</code> */
        public static final int indicater_layout = 0x7f06020a;
        /** <code>0x7f0600c9</code> */
        public static final int init_info = 0x7f0600c9;
        /** <code>0x7f0601ca</code> */
        public static final int item1 = 0x7f0601ca;
        /** <code>0x7f0601cb</code> */
        public static final int item2 = 0x7f0601cb;
        /** <code>0x7f0601cc</code> */
        public static final int item3 = 0x7f0601cc;
        /** <code>0x7f0601cd</code> */
        public static final int item4 = 0x7f0601cd;
        /** <code>0x7f0601ce</code> */
        public static final int item5 = 0x7f0601ce;
        /** <code>0x7f0601cf</code> */
        public static final int item6 = 0x7f0601cf;
        /** <code>0x7f0601d0</code> */
        public static final int item7 = 0x7f0601d0;
        /** <code>0x7f06022c</code> */
        public static final int item8 = 0x7f06022c;
        /** <code>0x7f060015</code> */
        public static final int iv_activity = 0x7f060015;
        /** <code>0x7f06014b</code> */
        public static final int iv_arrow = 0x7f06014b;
        /** <code>0x7f06000a</code> */
        public static final int iv_listview_header_down_arrow = 0x7f06000a;
        /** <code>0x7f06001b</code> */
        public static final int iv_me = 0x7f06001b;
        /** <code>0x7f060018</code> */
        public static final int iv_message = 0x7f060018;
        /** <code>0x7f06005f</code> */
        public static final int jiantou = 0x7f06005f;
        /** <code>0x7f060112</code> */
        public static final int jine = 0x7f060112;
        /** <code>0x7f06002d</code> */
        public static final int jump_btn = 0x7f06002d;
        /** <code>0x7f060165</code> */
        public static final int ke_yong_yue = 0x7f060165;
        /** <code>0x7f060079</code> */
        public static final int keyborad_view = 0x7f060079;
        /** <code>0x7f0601d5</code> */
        public static final int label_view_password = 0x7f0601d5;
        /** <code>0x7f060159</code> */
        public static final int laout = 0x7f060159;
        /** <code>0x7f060029</code> */
        public static final int layout_precard = 0x7f060029;
        /** <code>0x7f060208</code> */
        public static final int left_button = 0x7f060208;
        /** <code>0x7f060216</code> */
        public static final int lendleast = 0x7f060216;
        /** <code>0x7f0600e9</code> */
        public static final int linear_get = 0x7f0600e9;
        /** <code>0x7f0600ed</code> */
        public static final int linear_sell = 0x7f0600ed;
        /** <code>0x7f06007e</code> */
        public static final int ll_keyboard = 0x7f06007e;
        /** <code>0x7f0600dd</code> */
        public static final int ll_title_text = 0x7f0600dd;
        /** <code>0x7f060002</code> */
        public static final int lockHeight = 0x7f060002;
        /** <code>0x7f060001</code> */
        public static final int lockWidth = 0x7f060001;
        /** <code>0x7f060011</code> */
        public static final int login_btn = 0x7f060011;
        /** <code>0x7f060155</code> */
        public static final int login_forget = 0x7f060155;
        /** <code>0x7f060154</code> */
        public static final int login_hide = 0x7f060154;
        /** <code>0x7f060143</code> */
        public static final int login_regist = 0x7f060143;
        /** <code>0x7f0601ee</code> */
        public static final int logoImageView = 0x7f0601ee;
        /** <code>0x7f0600da</code> */
        public static final int lv_search = 0x7f0600da;
        /** <code>0x7f0601dd</code> */
        public static final int mainRelLayout = 0x7f0601dd;
        /** <code>0x7f060012</code> */
        public static final int main_layout = 0x7f060012;
        /** <code>0x7f060230</code> */
        public static final int menu_1 = 0x7f060230;
        /** <code>0x7f060231</code> */
        public static final int menu_2 = 0x7f060231;
        /** <code>0x7f06022d</code> */
        public static final int menu_settings = 0x7f06022d;
        /** <code>0x7f060161</code> */
        public static final int mine = 0x7f060161;
        /** <code>0x7f060167</code> */
        public static final int mine_chongzhi = 0x7f060167;
        /** <code>0x7f060104</code> */
        public static final int mine_financing_scroll_view_pointer = 0x7f060104;
        /** <code>0x7f060105</code> */
        public static final int mine_financing_vp = 0x7f060105;
        /** <code>0x7f06015f</code> */
        public static final int mine_head = 0x7f06015f;
        /** <code>0x7f060169</code> */
        public static final int mine_huikuan_daishou_lv = 0x7f060169;
        /** <code>0x7f0600f8</code> */
        public static final int mine_huikuan_scroll = 0x7f0600f8;
        /** <code>0x7f0600fc</code> */
        public static final int mine_huikuan_scroll_view_pointer = 0x7f0600fc;
        /** <code>0x7f0600f9</code> */
        public static final int mine_huikuan_tv_container = 0x7f0600f9;
        /** <code>0x7f0600fd</code> */
        public static final int mine_huikuan_vp = 0x7f0600fd;
        /** <code>0x7f060160</code> */
        public static final int mine_layout = 0x7f060160;
        /** <code>0x7f06015e</code> */
        public static final int mine_listview = 0x7f06015e;
        /** <code>0x7f060215</code> */
        public static final int mine_message = 0x7f060215;
        /** <code>0x7f06001e</code> */
        public static final int mine_message_back = 0x7f06001e;
        /** <code>0x7f06016d</code> */
        public static final int mine_message_listview = 0x7f06016d;
        /** <code>0x7f060164</code> */
        public static final int mine_money = 0x7f060164;
        /** <code>0x7f060162</code> */
        public static final int mine_nickname = 0x7f060162;
        /** <code>0x7f060181</code> */
        public static final int mine_shezhi_Province_body = 0x7f060181;
        /** <code>0x7f06017e</code> */
        public static final int mine_shezhi_bank_body = 0x7f06017e;
        /** <code>0x7f06017c</code> */
        public static final int mine_shezhi_bank_head = 0x7f06017c;
        /** <code>0x7f060195</code> */
        public static final int mine_shezhi_bank_last = 0x7f060195;
        /** <code>0x7f06018e</code> */
        public static final int mine_shezhi_branch_body = 0x7f06018e;
        /** <code>0x7f060186</code> */
        public static final int mine_shezhi_city_body = 0x7f060186;
        /** <code>0x7f06017a</code> */
        public static final int mine_shezi_anquan_kong = 0x7f06017a;
        /** <code>0x7f060173</code> */
        public static final int mine_shezi_anquan_listview = 0x7f060173;
        /** <code>0x7f060198</code> */
        public static final int mine_shezi_bank_filter = 0x7f060198;
        /** <code>0x7f0601a5</code> */
        public static final int mine_shezi_guanfang_gg_contents = 0x7f0601a5;
        /** <code>0x7f0601a2</code> */
        public static final int mine_shezi_guanfang_gg_lv = 0x7f0601a2;
        /** <code>0x7f0601a3</code> */
        public static final int mine_shezi_guanfang_gg_title = 0x7f0601a3;
        /** <code>0x7f0601a4</code> */
        public static final int mine_shezi_guanfang_gg_txt = 0x7f0601a4;
        /** <code>0x7f06019d</code> */
        public static final int mine_shezi_guanfang_scroll = 0x7f06019d;
        /** <code>0x7f0601a0</code> */
        public static final int mine_shezi_guanfang_scroll_view_pointer = 0x7f0601a0;
        /** <code>0x7f06019e</code> */
        public static final int mine_shezi_guanfang_tv_container = 0x7f06019e;
        /** <code>0x7f0601a1</code> */
        public static final int mine_shezi_guanfang_vp = 0x7f0601a1;
        /** <code>0x7f0601a8</code> */
        public static final int mine_shezi_itembutton = 0x7f0601a8;
        /** <code>0x7f0601a7</code> */
        public static final int mine_shezi_itemtop = 0x7f0601a7;
        /** <code>0x7f060170</code> */
        public static final int mine_shezi_lv = 0x7f060170;
        /** <code>0x7f0601a6</code> */
        public static final int mine_shezi_type = 0x7f0601a6;
        /** <code>0x7f060163</code> */
        public static final int mine_sy_money = 0x7f060163;
        /** <code>0x7f060168</code> */
        public static final int mine_tixian = 0x7f060168;
        /** <code>0x7f0601ab</code> */
        public static final int mine_touzi_vp = 0x7f0601ab;
        /** <code>0x7f0601ae</code> */
        public static final int mine_yaoqing_body = 0x7f0601ae;
        /** <code>0x7f0601b4</code> */
        public static final int mine_yaoqing_frends = 0x7f0601b4;
        /** <code>0x7f0601ad</code> */
        public static final int mine_yaoqing_head = 0x7f0601ad;
        /** <code>0x7f0601b0</code> */
        public static final int mine_yaoqing_layout = 0x7f0601b0;
        /** <code>0x7f0601af</code> */
        public static final int mine_yaoqing_lv = 0x7f0601af;
        /** <code>0x7f0601b5</code> */
        public static final int mine_yaoqing_qq = 0x7f0601b5;
        /** <code>0x7f0601b2</code> */
        public static final int mine_yaoqing_sinna = 0x7f0601b2;
        /** <code>0x7f0601b3</code> */
        public static final int mine_yaoqing_weixin = 0x7f0601b3;
        /** <code>0x7f0601b6</code> */
        public static final int mine_yaoqing_yongjin_lv = 0x7f0601b6;
        /** <code>0x7f0601b7</code> */
        public static final int mine_yaoqing_yonngjin_body = 0x7f0601b7;
        /** <code>0x7f0601b8</code> */
        public static final int mine_youhui_lv = 0x7f0601b8;
        /** <code>0x7f0601c5</code> */
        public static final int mine_zijin_body = 0x7f0601c5;
        /** <code>0x7f0601c1</code> */
        public static final int mine_zijin_head = 0x7f0601c1;
        /** <code>0x7f0601c4</code> */
        public static final int mine_zijin_item_contain = 0x7f0601c4;
        /** <code>0x7f0601c7</code> */
        public static final int mine_zijin_last = 0x7f0601c7;
        /** <code>0x7f0601c3</code> */
        public static final int mine_zijin_lv = 0x7f0601c3;
        /** <code>0x7f0601c9</code> */
        public static final int minetouzi_tb_lv = 0x7f0601c9;
        /** <code>0x7f0600f1</code> */
        public static final int mlist = 0x7f0600f1;
        /** <code>0x7f060028</code> */
        public static final int money = 0x7f060028;
        /** <code>0x7f0600f3</code> */
        public static final int msg = 0x7f0600f3;
        /** <code>0x7f0600e3</code> */
        public static final int msg_listview = 0x7f0600e3;
        /** <code>0x7f0600e8</code> */
        public static final int msg_text = 0x7f0600e8;
        /** <code>0x7f0600e5</code> */
        public static final int msg_text1 = 0x7f0600e5;
        /** <code>0x7f0600e6</code> */
        public static final int msg_text2 = 0x7f0600e6;
        /** <code>0x7f0600e7</code> */
        public static final int msg_text3 = 0x7f0600e7;
        /** <code>0x7f060166</code> */
        public static final int msg_tv = 0x7f060166;
        /** <code>0x7f0600ec</code> */
        public static final int myzq_page = 0x7f0600ec;
        /** <code>0x7f06000f</code> */
        public static final int name = 0x7f06000f;
        /** <code>0x7f0601ef</code> */
        public static final int nameTextView = 0x7f0601ef;
        /** <code>0x7f060041</code> */
        public static final int name_zone = 0x7f060041;
        /** <code>0x7f060141</code> */
        public static final int new_msg = 0x7f060141;
        /** <code>0x7f06016a</code> */
        public static final int no_msg = 0x7f06016a;
        /** <code>0x7f06013f</code> */
        public static final int nuview = 0x7f06013f;
        /** <code>0x7f060142</code> */
        public static final int off = 0x7f060142;
        /** <code>0x7f0601ec</code> */
        public static final int okImageView = 0x7f0601ec;
        /** <code>0x7f06003d</code> */
        public static final int pan_zone = 0x7f06003d;
        /** <code>0x7f06010c</code> */
        public static final int pass = 0x7f06010c;
        /** <code>0x7f060010</code> */
        public static final int password = 0x7f060010;
        /** <code>0x7f06000b</code> */
        public static final int pb_listview_header_progress = 0x7f06000b;
        /** <code>0x7f06020b</code> */
        public static final int pb_loading = 0x7f06020b;
        /** <code>0x7f06010a</code> */
        public static final int pb_progress = 0x7f06010a;
        /** <code>0x7f060220</code> */
        public static final int periodName = 0x7f060220;
        /** <code>0x7f06004d</code> */
        public static final int phone_zone = 0x7f06004d;
        /** <code>0x7f060223</code> */
        public static final int plusmoney = 0x7f060223;
        /** <code>0x7f060022</code> */
        public static final int pop_layout = 0x7f060022;
        /** <code>0x7f0601d4</code> */
        public static final int progress = 0x7f0601d4;
        /** <code>0x7f06014c</code> */
        public static final int progressBar = 0x7f06014c;
        /** <code>0x7f060117</code> */
        public static final int progressBar1 = 0x7f060117;
        /** <code>0x7f06021e</code> */
        public static final int rate = 0x7f06021e;
        /** <code>0x7f060107</code> */
        public static final int reLayout = 0x7f060107;
        /** <code>0x7f0600d9</code> */
        public static final int re_haha = 0x7f0600d9;
        /** <code>0x7f060031</code> */
        public static final int re_list = 0x7f060031;
        /** <code>0x7f0600d6</code> */
        public static final int re_main_log = 0x7f0600d6;
        /** <code>0x7f0601d7</code> */
        public static final int referee = 0x7f0601d7;
        /** <code>0x7f06000e</code> */
        public static final int refresh_listview = 0x7f06000e;
        /** <code>0x7f0601d6</code> */
        public static final int regist_tui = 0x7f0601d6;
        /** <code>0x7f0601d8</code> */
        public static final int regist_tuijian = 0x7f0601d8;
        /** <code>0x7f0601db</code> */
        public static final int registbtn = 0x7f0601db;
        /** <code>0x7f060063</code> */
        public static final int relativeLayout1 = 0x7f060063;
        /** <code>0x7f06021a</code> */
        public static final int repayMode = 0x7f06021a;
        /** <code>0x7f06012a</code> */
        public static final int reset_btn = 0x7f06012a;
        /** <code>0x7f0600ca</code> */
        public static final int result_fail_info = 0x7f0600ca;
        /** <code>0x7f0600cb</code> */
        public static final int result_icon = 0x7f0600cb;
        /** <code>0x7f0600ce</code> */
        public static final int result_reason = 0x7f0600ce;
        /** <code>0x7f0600cd</code> */
        public static final int result_reason_text = 0x7f0600cd;
        /** <code>0x7f0600d0</code> */
        public static final int result_success_icon = 0x7f0600d0;
        /** <code>0x7f0600cf</code> */
        public static final int result_success_info = 0x7f0600cf;
        /** <code>0x7f0600d1</code> */
        public static final int result_success_text = 0x7f0600d1;
        /** <code>0x7f0600cc</code> */
        public static final int result_text = 0x7f0600cc;
        /** <code>0x7f06012b</code> */
        public static final int right_btn = 0x7f06012b;
        /** <code>0x7f060209</code> */
        public static final int right_button = 0x7f060209;
        /** <code>0x7f060014</code> */
        public static final int rl_activity = 0x7f060014;
        /** <code>0x7f06007d</code> */
        public static final int rl_bg_keyboard = 0x7f06007d;
        /** <code>0x7f06013b</code> */
        public static final int rl_item1 = 0x7f06013b;
        /** <code>0x7f06013c</code> */
        public static final int rl_item2 = 0x7f06013c;
        /** <code>0x7f06013d</code> */
        public static final int rl_item3 = 0x7f06013d;
        /** <code>0x7f06007f</code> */
        public static final int rl_key_menu = 0x7f06007f;
        /** <code>0x7f060085</code> */
        public static final int rl_letter_line1 = 0x7f060085;
        /** <code>0x7f060090</code> */
        public static final int rl_letter_line2 = 0x7f060090;
        /** <code>0x7f06009a</code> */
        public static final int rl_letter_line3 = 0x7f06009a;
        /** <code>0x7f0600a4</code> */
        public static final int rl_line1 = 0x7f0600a4;
        /** <code>0x7f060080</code> */
        public static final int rl_line1_menu = 0x7f060080;
        /** <code>0x7f0600a9</code> */
        public static final int rl_line2 = 0x7f0600a9;
        /** <code>0x7f0600ae</code> */
        public static final int rl_line3 = 0x7f0600ae;
        /** <code>0x7f06001a</code> */
        public static final int rl_me = 0x7f06001a;
        /** <code>0x7f060017</code> */
        public static final int rl_message = 0x7f060017;
        /** <code>0x7f06007a</code> */
        public static final int rl_psw_window = 0x7f06007a;
        /** <code>0x7f0600b2</code> */
        public static final int rl_symbol_line1 = 0x7f0600b2;
        /** <code>0x7f0600b9</code> */
        public static final int rl_symbol_line2 = 0x7f0600b9;
        /** <code>0x7f0600c0</code> */
        public static final int rl_symbol_line3 = 0x7f0600c0;
        /** <code>0x7f060140</code> */
        public static final int roundProgressBar1 = 0x7f060140;
        /** <code>0x7f060038</code> */
        public static final int scroll_view = 0x7f060038;
        /** <code>0x7f06016e</code> */
        public static final int send = 0x7f06016e;
        /** <code>0x7f060065</code> */
        public static final int shanghu_name = 0x7f060065;
        /** <code>0x7f060066</code> */
        public static final int shangpin_money = 0x7f060066;
        /** <code>0x7f060069</code> */
        public static final int shangpin_name = 0x7f060069;
        /** <code>0x7f060068</code> */
        public static final int shangpin_zone = 0x7f060068;
        /** <code>0x7f06006e</code> */
        public static final int shenf_icon = 0x7f06006e;
        /** <code>0x7f06003c</code> */
        public static final int shenf_info = 0x7f06003c;
        /** <code>0x7f06006f</code> */
        public static final int shenf_info_2 = 0x7f06006f;
        /** <code>0x7f060158</code> */
        public static final int shouji_huoqu = 0x7f060158;
        /** <code>0x7f060000</code> */
        public static final int square = 0x7f060000;
        /** <code>0x7f06005a</code> */
        public static final int sujestion = 0x7f06005a;
        /** <code>0x7f0600d5</code> */
        public static final int sujestion_submit = 0x7f0600d5;
        /** <code>0x7f060059</code> */
        public static final int support_bank = 0x7f060059;
        /** <code>0x7f0600dc</code> */
        public static final int sure = 0x7f0600dc;
        /** <code>0x7f06021d</code> */
        public static final int surplusmoney = 0x7f06021d;
        /** <code>0x7f060013</code> */
        public static final int tab_content = 0x7f060013;
        /** <code>0x7f0600e1</code> */
        public static final int tab_indicator = 0x7f0600e1;
        /** <code>0x7f06005d</code> */
        public static final int tel = 0x7f06005d;
        /** <code>0x7f060060</code> */
        public static final int tel_3 = 0x7f060060;
        /** <code>0x7f060062</code> */
        public static final int tel_number = 0x7f060062;
        /** <code>0x7f060061</code> */
        public static final int tel_number_1 = 0x7f060061;
        /** <code>0x7f06005e</code> */
        public static final int tel_text_1 = 0x7f06005e;
        /** <code>0x7f060225</code> */
        public static final int text = 0x7f060225;
        /** <code>0x7f0601e4</code> */
        public static final int textCounterTextView = 0x7f0601e4;
        /** <code>0x7f0601e2</code> */
        public static final int textEditText = 0x7f0601e2;
        /** <code>0x7f060222</code> */
        public static final int textView = 0x7f060222;
        /** <code>0x7f06010b</code> */
        public static final int textView1 = 0x7f06010b;
        /** <code>0x7f06010e</code> */
        public static final int textView2 = 0x7f06010e;
        /** <code>0x7f06010d</code> */
        public static final int textView3 = 0x7f06010d;
        /** <code>0x7f06010f</code> */
        public static final int textView4 = 0x7f06010f;
        /** <code>0x7f060113</code> */
        public static final int textView5 = 0x7f060113;
        /** <code>0x7f06001f</code> */
        public static final int textView6 = 0x7f06001f;
        /** <code>0x7f060118</code> */
        public static final int textView7 = 0x7f060118;
        /** <code>0x7f0601c6</code> */
        public static final int textView8 = 0x7f0601c6;
        /** <code>0x7f060005</code> */
        public static final int textview = 0x7f060005;
        /** <code>0x7f06022a</code> */
        public static final int the_title = 0x7f06022a;
        /** <code>0x7f06016f</code> */
        public static final int time = 0x7f06016f;
        /** <code>0x7f060035</code> */
        public static final int title = 0x7f060035;
        /** <code>0x7f0601df</code> */
        public static final int titleEditText = 0x7f0601df;
        /** <code>0x7f0601de</code> */
        public static final int titleLayout = 0x7f0601de;
        /** <code>0x7f0600de</code> */
        public static final int title_tv = 0x7f0600de;
        /** <code>0x7f0601f5</code> */
        public static final int tixian_card = 0x7f0601f5;
        /** <code>0x7f060136</code> */
        public static final int totalEarnings = 0x7f060136;
        /** <code>0x7f060135</code> */
        public static final int totalInvestment = 0x7f060135;
        /** <code>0x7f06001d</code> */
        public static final int turn_back = 0x7f06001d;
        /** <code>0x7f060172</code> */
        public static final int tv = 0x7f060172;
        /** <code>0x7f0600fa</code> */
        public static final int tv1 = 0x7f0600fa;
        /** <code>0x7f0600fb</code> */
        public static final int tv2 = 0x7f0600fb;
        /** <code>0x7f06019f</code> */
        public static final int tv3 = 0x7f06019f;
        /** <code>0x7f0601aa</code> */
        public static final int tv4 = 0x7f0601aa;
        /** <code>0x7f060148</code> */
        public static final int tvRichpushTitle = 0x7f060148;
        /** <code>0x7f0601f6</code> */
        public static final int tv_CanWithdrawAmt = 0x7f0601f6;
        /** <code>0x7f060182</code> */
        public static final int tv_Province = 0x7f060182;
        /** <code>0x7f0601fc</code> */
        public static final int tv_SecondRepayPool = 0x7f0601fc;
        /** <code>0x7f06018b</code> */
        public static final int tv_account = 0x7f06018b;
        /** <code>0x7f060016</code> */
        public static final int tv_activity = 0x7f060016;
        /** <code>0x7f06002c</code> */
        public static final int tv_agree_no = 0x7f06002c;
        /** <code>0x7f06018f</code> */
        public static final int tv_branch = 0x7f06018f;
        /** <code>0x7f06003f</code> */
        public static final int tv_card_num = 0x7f06003f;
        /** <code>0x7f06003b</code> */
        public static final int tv_card_type = 0x7f06003b;
        /** <code>0x7f060187</code> */
        public static final int tv_city = 0x7f060187;
        /** <code>0x7f060072</code> */
        public static final int tv_email = 0x7f060072;
        /** <code>0x7f060101</code> */
        public static final int tv_financing_listview_item_percent = 0x7f060101;
        /** <code>0x7f060100</code> */
        public static final int tv_financing_listview_item_year = 0x7f060100;
        /** <code>0x7f0601c2</code> */
        public static final int tv_jin_e = 0x7f0601c2;
        /** <code>0x7f0601b1</code> */
        public static final int tv_lines = 0x7f0601b1;
        /** <code>0x7f06000d</code> */
        public static final int tv_listview_header_last_update_time = 0x7f06000d;
        /** <code>0x7f06000c</code> */
        public static final int tv_listview_header_state = 0x7f06000c;
        /** <code>0x7f06001c</code> */
        public static final int tv_me = 0x7f06001c;
        /** <code>0x7f060019</code> */
        public static final int tv_message = 0x7f060019;
        /** <code>0x7f060067</code> */
        public static final int tv_money = 0x7f060067;
        /** <code>0x7f06020c</code> */
        public static final int tv_msg = 0x7f06020c;
        /** <code>0x7f060043</code> */
        public static final int tv_name = 0x7f060043;
        /** <code>0x7f060152</code> */
        public static final int tv_password = 0x7f060152;
        /** <code>0x7f06004f</code> */
        public static final int tv_phone_num = 0x7f06004f;
        /** <code>0x7f0601d3</code> */
        public static final int tv_progress = 0x7f0601d3;
        /** <code>0x7f0601fe</code> */
        public static final int tv_show = 0x7f0601fe;
        /** <code>0x7f06014d</code> */
        public static final int tv_state = 0x7f06014d;
        /** <code>0x7f0601d2</code> */
        public static final int tv_text = 0x7f0601d2;
        /** <code>0x7f060102</code> */
        public static final int tv_time = 0x7f060102;
        /** <code>0x7f060138</code> */
        public static final int tv_title = 0x7f060138;
        /** <code>0x7f06014e</code> */
        public static final int tv_updateTime = 0x7f06014e;
        /** <code>0x7f060212</code> */
        public static final int tv_withdrawals = 0x7f060212;
        /** <code>0x7f060047</code> */
        public static final int tv_zhengjian = 0x7f060047;
        /** <code>0x7f06004b</code> */
        public static final int tv_zhengjian_num = 0x7f06004b;
        /** <code>0x7f0601c8</code> */
        public static final int tv_zj_desc = 0x7f0601c8;
        /** <code>0x7f0600f6</code> */
        public static final int tvname = 0x7f0600f6;
        /** <code>0x7f060153</code> */
        public static final int tx_password = 0x7f060153;
        /** <code>0x7f060150</code> */
        public static final int tx_username = 0x7f060150;
        /** <code>0x7f06003e</code> */
        public static final int txt_card = 0x7f06003e;
        /** <code>0x7f060071</code> */
        public static final int txt_email = 0x7f060071;
        /** <code>0x7f060077</code> */
        public static final int txt_getSupportBankList = 0x7f060077;
        /** <code>0x7f06004a</code> */
        public static final int txt_idno = 0x7f06004a;
        /** <code>0x7f060042</code> */
        public static final int txt_name = 0x7f060042;
        /** <code>0x7f06004e</code> */
        public static final int txt_phone = 0x7f06004e;
        /** <code>0x7f060064</code> */
        public static final int txt_shanghu = 0x7f060064;
        /** <code>0x7f0600d8</code> */
        public static final int user = 0x7f0600d8;
        /** <code>0x7f060026</code> */
        public static final int userid = 0x7f060026;
        /** <code>0x7f060218</code> */
        public static final int v1 = 0x7f060218;
        /** <code>0x7f060219</code> */
        public static final int v2 = 0x7f060219;
        /** <code>0x7f060217</code> */
        public static final int v3 = 0x7f060217;
        /** <code>0x7f06021b</code> */
        public static final int v4 = 0x7f06021b;
        /** <code>0x7f06005b</code> */
        public static final int version = 0x7f06005b;
        /** <code>0x7f06005c</code> */
        public static final int version_number = 0x7f06005c;
        /** <code>0x7f060203</code> */
        public static final int view = 0x7f060203;
        /** <code>0x7f06021f</code> */
        public static final int view2 = 0x7f06021f;
        /** <code>0x7f060134</code> */
        public static final int viewGroup = 0x7f060134;
        /** <code>0x7f060207</code> */
        public static final int view_pager = 0x7f060207;
        /** <code>0x7f0601f3</code> */
        public static final int web = 0x7f0601f3;
        /** <code>0x7f060144</code> */
        public static final int webView = 0x7f060144;
        /** <code>0x7f060171</code> */
        public static final int webview = 0x7f060171;
        /** <code>0x7f06020d</code> */
        public static final int wheel_view_wv = 0x7f06020d;
        /** <code>0x7f060179</code> */
        public static final int wiperswitch = 0x7f060179;
        /** <code>0x7f0601f4</code> */
        public static final int with_history = 0x7f0601f4;
        /** <code>0x7f0601f9</code> */
        public static final int withdraw_money = 0x7f0601f9;
        /** <code>0x7f0601fa</code> */
        public static final int withdraw_operate_pass = 0x7f0601fa;
        /** <code>0x7f060213</code> */
        public static final int withdrawals_btn = 0x7f060213;
        /** <code>0x7f060210</code> */
        public static final int withdrawals_date = 0x7f060210;
        /** <code>0x7f060214</code> */
        public static final int withdrawals_history_lv = 0x7f060214;
        /** <code>0x7f06007c</code> */
        public static final int xx = 0x7f06007c;
        /** <code>0x7f0601ac</code> */
        public static final int yaoqing_detail = 0x7f0601ac;
        /** <code>0x7f060228</code> */
        public static final int yb_text = 0x7f060228;
        /** <code>0x7f060114</code> */
        public static final int ybicon = 0x7f060114;
        /** <code>0x7f060227</code> */
        public static final int yblayout = 0x7f060227;
        /** <code>0x7f060115</code> */
        public static final int ybtext = 0x7f060115;
        /** <code>0x7f060110</code> */
        public static final int yearlili = 0x7f060110;
        /** <code>0x7f060111</code> */
        public static final int yearlili2 = 0x7f060111;
        /** <code>0x7f0601ba</code> */
        public static final int youhui_contain = 0x7f0601ba;
        /** <code>0x7f0601b9</code> */
        public static final int youhui_contain_left = 0x7f0601b9;
        /** <code>0x7f0601bd</code> */
        public static final int youhui_contain_right = 0x7f0601bd;
        /** <code>0x7f060226</code> */
        public static final int yuq_rate = 0x7f060226;
        /** <code>0x7f060046</code> */
        public static final int zhengjian_type = 0x7f060046;
        /** <code>0x7f0601c0</code> */
        public static final int zijin_select = 0x7f0601c0;
        /** <code>0x7f0600ea</code> */
        public static final int zq_item1 = 0x7f0600ea;
        /** <code>0x7f0600eb</code> */
        public static final int zq_item2 = 0x7f0600eb;
        /** <code>0x7f0600ee</code> */
        public static final int zq_item3 = 0x7f0600ee;
        /** <code>0x7f0600ef</code> */
        public static final int zq_item4 = 0x7f0600ef;
        /** <code>0x7f0600f0</code> */
        public static final int zq_item5 = 0x7f0600f0;
    }
    public static final class layout {
        /** <code>0x7f030000</code> */
        public static final int activity_checkout_gesturelock = 0x7f030000;
        /** <code>0x7f030001</code> */
        public static final int activity_guide = 0x7f030001;
        /** <code>0x7f030002</code> */
        public static final int activity_guides = 0x7f030002;
        /** <code>0x7f030003</code> */
        public static final int activity_launcher = 0x7f030003;
        /** <code>0x7f030004</code> */
        public static final int activity_listview_refresh_footer = 0x7f030004;
        /** <code>0x7f030005</code> */
        public static final int activity_listview_refresh_header = 0x7f030005;
        /** <code>0x7f030006</code> */
        public static final int activity_listview_refresh_mani = 0x7f030006;
        /** <code>0x7f030007</code> */
        public static final int activity_login = 0x7f030007;
        /** <code>0x7f030008</code> */
        public static final int activity_main = 0x7f030008;
        /** <code>0x7f030009</code> */
        public static final int activity_set_gesturelock = 0x7f030009;
        /** <code>0x7f03000a</code> */
        public static final int alert_dialog = 0x7f03000a;
        /** <code>0x7f03000b</code> */
        public static final int authpay = 0x7f03000b;
        /** <code>0x7f03000c</code> */
        public static final int camera_pop_menu = 0x7f03000c;
        /** <code>0x7f03000d</code> */
        public static final int chinapay_bank_item = 0x7f03000d;
        /** <code>0x7f03000e</code> */
        public static final int chinapay_debitcard_auth = 0x7f03000e;
        /** <code>0x7f03000f</code> */
        public static final int chinapay_help_main = 0x7f03000f;
        /** <code>0x7f030010</code> */
        public static final int chinapay_info_main = 0x7f030010;
        /** <code>0x7f030011</code> */
        public static final int chinapay_input_bankcard = 0x7f030011;
        /** <code>0x7f030012</code> */
        public static final int chinapay_keyboard_dialog = 0x7f030012;
        /** <code>0x7f030013</code> */
        public static final int chinapay_keyboard_letter = 0x7f030013;
        /** <code>0x7f030014</code> */
        public static final int chinapay_keyboard_num = 0x7f030014;
        /** <code>0x7f030015</code> */
        public static final int chinapay_keyboard_symbol = 0x7f030015;
        /** <code>0x7f030016</code> */
        public static final int chinapay_main = 0x7f030016;
        /** <code>0x7f030017</code> */
        public static final int chinapay_result_info = 0x7f030017;
        /** <code>0x7f030018</code> */
        public static final int chinapay_sujestion_info = 0x7f030018;
        /** <code>0x7f030019</code> */
        public static final int chinapay_sustainbanklist = 0x7f030019;
        /** <code>0x7f03001a</code> */
        public static final int delsdialog = 0x7f03001a;
        /** <code>0x7f03001b</code> */
        public static final int demo_comm_title = 0x7f03001b;
        /** <code>0x7f03001c</code> */
        public static final int detail_lend_activity = 0x7f03001c;
        /** <code>0x7f03001d</code> */
        public static final int detail_lend_cro = 0x7f03001d;
        /** <code>0x7f03001e</code> */
        public static final int detail_lend_item = 0x7f03001e;
        /** <code>0x7f03001f</code> */
        public static final int detail_lend_item2 = 0x7f03001f;
        /** <code>0x7f030020</code> */
        public static final int detail_lend_left = 0x7f030020;
        /** <code>0x7f030021</code> */
        public static final int detail_lend_myzaget_activity = 0x7f030021;
        /** <code>0x7f030022</code> */
        public static final int detail_lend_myzasell_activity = 0x7f030022;
        /** <code>0x7f030023</code> */
        public static final int detail_lend_myzq = 0x7f030023;
        /** <code>0x7f030024</code> */
        public static final int detail_lend_myzq_activity = 0x7f030024;
        /** <code>0x7f030025</code> */
        public static final int detail_lend_right = 0x7f030025;
        /** <code>0x7f030026</code> */
        public static final int detail_lend_zq_right = 0x7f030026;
        /** <code>0x7f030027</code> */
        public static final int detail_zq_lend_activity = 0x7f030027;
        /** <code>0x7f030028</code> */
        public static final int dialog = 0x7f030028;
        /** <code>0x7f030029</code> */
        public static final int financing_chanping = 0x7f030029;
        /** <code>0x7f03002a</code> */
        public static final int financing_chanping_biao = 0x7f03002a;
        /** <code>0x7f03002b</code> */
        public static final int financing_chanping_lv_item = 0x7f03002b;
        /** <code>0x7f03002c</code> */
        public static final int financing_listview_item = 0x7f03002c;
        /** <code>0x7f03002d</code> */
        public static final int financing_main = 0x7f03002d;
        /** <code>0x7f03002e</code> */
        public static final int financing_wengying_lv = 0x7f03002e;
        /** <code>0x7f03002f</code> */
        public static final int financing_wengying_lv_item = 0x7f03002f;
        /** <code>0x7f030030</code> */
        public static final int financing_wengying_zq_lv_item = 0x7f030030;
        /** <code>0x7f030031</code> */
        public static final int gesturepassword_create = 0x7f030031;
        /** <code>0x7f030032</code> */
        public static final int gesturepassword_guide = 0x7f030032;
        /** <code>0x7f030033</code> */
        public static final int gesturepassword_unlock = 0x7f030033;
        /** <code>0x7f030034</code> */
        public static final int head_test = 0x7f030034;
        /** <code>0x7f030035</code> */
        public static final int home_fragment = 0x7f030035;
        /** <code>0x7f030036</code> */
        public static final int home_fragments = 0x7f030036;
        /** <code>0x7f030037</code> */
        public static final int home_item = 0x7f030037;
        /** <code>0x7f030038</code> */
        public static final int home_vp_webview = 0x7f030038;
        /** <code>0x7f030039</code> */
        public static final int jpush_webview_layout = 0x7f030039;
        /** <code>0x7f03003a</code> */
        public static final int listview_header = 0x7f03003a;
        /** <code>0x7f03003b</code> */
        public static final int login = 0x7f03003b;
        /** <code>0x7f03003c</code> */
        public static final int login_findpassword = 0x7f03003c;
        /** <code>0x7f03003d</code> */
        public static final int login_reset_password = 0x7f03003d;
        /** <code>0x7f03003e</code> */
        public static final int mine_chongzhi_lv_item = 0x7f03003e;
        /** <code>0x7f03003f</code> */
        public static final int mine_fragment = 0x7f03003f;
        /** <code>0x7f030040</code> */
        public static final int mine_fragment_head = 0x7f030040;
        /** <code>0x7f030041</code> */
        public static final int mine_huikuan = 0x7f030041;
        /** <code>0x7f030042</code> */
        public static final int mine_huikuan_daishou = 0x7f030042;
        /** <code>0x7f030043</code> */
        public static final int mine_huikuan_lv_item = 0x7f030043;
        /** <code>0x7f030044</code> */
        public static final int mine_listview_item = 0x7f030044;
        /** <code>0x7f030045</code> */
        public static final int mine_message = 0x7f030045;
        /** <code>0x7f030046</code> */
        public static final int mine_message_detail = 0x7f030046;
        /** <code>0x7f030047</code> */
        public static final int mine_message_list_item = 0x7f030047;
        /** <code>0x7f030048</code> */
        public static final int mine_shezi = 0x7f030048;
        /** <code>0x7f030049</code> */
        public static final int mine_shezi_about = 0x7f030049;
        /** <code>0x7f03004a</code> */
        public static final int mine_shezi_anquan = 0x7f03004a;
        /** <code>0x7f03004b</code> */
        public static final int mine_shezi_anquan_jiaoyi = 0x7f03004b;
        /** <code>0x7f03004c</code> */
        public static final int mine_shezi_anquan_jiaoyi1 = 0x7f03004c;
        /** <code>0x7f03004d</code> */
        public static final int mine_shezi_anquan_lv_item = 0x7f03004d;
        /** <code>0x7f03004e</code> */
        public static final int mine_shezi_anquan_shiming = 0x7f03004e;
        /** <code>0x7f03004f</code> */
        public static final int mine_shezi_anquan_shiming1 = 0x7f03004f;
        /** <code>0x7f030050</code> */
        public static final int mine_shezi_anquan_shouji = 0x7f030050;
        /** <code>0x7f030051</code> */
        public static final int mine_shezi_anquan_shouji_bd = 0x7f030051;
        /** <code>0x7f030052</code> */
        public static final int mine_shezi_anquan_shouji_one = 0x7f030052;
        /** <code>0x7f030053</code> */
        public static final int mine_shezi_anquan_xiugai = 0x7f030053;
        /** <code>0x7f030054</code> */
        public static final int mine_shezi_bank = 0x7f030054;
        /** <code>0x7f030055</code> */
        public static final int mine_shezi_bank_getcode = 0x7f030055;
        /** <code>0x7f030056</code> */
        public static final int mine_shezi_bank_lv_item = 0x7f030056;
        /** <code>0x7f030057</code> */
        public static final int mine_shezi_bank_name = 0x7f030057;
        /** <code>0x7f030058</code> */
        public static final int mine_shezi_bank_one = 0x7f030058;
        /** <code>0x7f030059</code> */
        public static final int mine_shezi_guanfang = 0x7f030059;
        /** <code>0x7f03005a</code> */
        public static final int mine_shezi_guanfang_gg = 0x7f03005a;
        /** <code>0x7f03005b</code> */
        public static final int mine_shezi_guanfang_gg_detail = 0x7f03005b;
        /** <code>0x7f03005c</code> */
        public static final int mine_shezi_guanfang_lv_item = 0x7f03005c;
        /** <code>0x7f03005d</code> */
        public static final int mine_shezi_lv_item1 = 0x7f03005d;
        /** <code>0x7f03005e</code> */
        public static final int mine_shezi_lv_item2 = 0x7f03005e;
        /** <code>0x7f03005f</code> */
        public static final int mine_shezi_lv_item3 = 0x7f03005f;
        /** <code>0x7f030060</code> */
        public static final int mine_touzi = 0x7f030060;
        /** <code>0x7f030061</code> */
        public static final int mine_yaoqing = 0x7f030061;
        /** <code>0x7f030062</code> */
        public static final int mine_yaoqing_lv_item1 = 0x7f030062;
        /** <code>0x7f030063</code> */
        public static final int mine_yaoqing_lv_item2 = 0x7f030063;
        /** <code>0x7f030064</code> */
        public static final int mine_yaoqing_share = 0x7f030064;
        /** <code>0x7f030065</code> */
        public static final int mine_yaoqing_yongjin = 0x7f030065;
        /** <code>0x7f030066</code> */
        public static final int mine_yaoqing_yongjin_lv_item = 0x7f030066;
        /** <code>0x7f030067</code> */
        public static final int mine_youhui = 0x7f030067;
        /** <code>0x7f030068</code> */
        public static final int mine_youhui_lv_item = 0x7f030068;
        /** <code>0x7f030069</code> */
        public static final int mine_zijin = 0x7f030069;
        /** <code>0x7f03006a</code> */
        public static final int mine_zijin_lv_item = 0x7f03006a;
        /** <code>0x7f03006b</code> */
        public static final int minetouzi_huaikuan_lvitem = 0x7f03006b;
        /** <code>0x7f03006c</code> */
        public static final int minetouzi_toubiao = 0x7f03006c;
        /** <code>0x7f03006d</code> */
        public static final int minetouzi_toubiao_lvitem = 0x7f03006d;
        /** <code>0x7f03006e</code> */
        public static final int minetouzi_toubiao_one = 0x7f03006e;
        /** <code>0x7f03006f</code> */
        public static final int my_detail_activity = 0x7f03006f;
        /** <code>0x7f030070</code> */
        public static final int mydialog = 0x7f030070;
        /** <code>0x7f030071</code> */
        public static final int mydialog_bank = 0x7f030071;
        /** <code>0x7f030072</code> */
        public static final int mydialog_bank_one = 0x7f030072;
        /** <code>0x7f030073</code> */
        public static final int mydialogs = 0x7f030073;
        /** <code>0x7f030074</code> */
        public static final int no_msg = 0x7f030074;
        /** <code>0x7f030075</code> */
        public static final int nomessage = 0x7f030075;
        /** <code>0x7f030076</code> */
        public static final int notification_item = 0x7f030076;
        /** <code>0x7f030077</code> */
        public static final int protocol = 0x7f030077;
        /** <code>0x7f030078</code> */
        public static final int regist = 0x7f030078;
        /** <code>0x7f030079</code> */
        public static final int ssdk_oks_skyblue_editpage = 0x7f030079;
        /** <code>0x7f03007a</code> */
        public static final int ssdk_oks_skyblue_editpage_at_layout = 0x7f03007a;
        /** <code>0x7f03007b</code> */
        public static final int ssdk_oks_skyblue_editpage_inc_image_layout = 0x7f03007b;
        /** <code>0x7f03007c</code> */
        public static final int ssdk_oks_skyblue_share_actionbar = 0x7f03007c;
        /** <code>0x7f03007d</code> */
        public static final int ssdk_oks_skyblue_share_platform_list = 0x7f03007d;
        /** <code>0x7f03007e</code> */
        public static final int ssdk_oks_skyblue_share_platform_list_item = 0x7f03007e;
        /** <code>0x7f03007f</code> */
        public static final int tab_a = 0x7f03007f;
        /** <code>0x7f030080</code> */
        public static final int tab_b = 0x7f030080;
        /** <code>0x7f030081</code> */
        public static final int tab_c = 0x7f030081;
        /** <code>0x7f030082</code> */
        public static final int tab_d = 0x7f030082;
        /** <code>0x7f030083</code> */
        public static final int tab_e = 0x7f030083;
        /** <code>0x7f030084</code> */
        public static final int this_layout1 = 0x7f030084;
        /** <code>0x7f030085</code> */
        public static final int this_layout2 = 0x7f030085;
        /** <code>0x7f030086</code> */
        public static final int tixian = 0x7f030086;
        /** <code>0x7f030087</code> */
        public static final int view_dialog_edit_name = 0x7f030087;
        /** <code>0x7f030088</code> */
        public static final int view_dialog_jg = 0x7f030088;
        /** <code>0x7f030089</code> */
        public static final int view_dialog_myedit = 0x7f030089;
        /** <code>0x7f03008a</code> */
        public static final int view_dialog_myupdate = 0x7f03008a;
        /** <code>0x7f03008b</code> */
        public static final int view_imageindicator = 0x7f03008b;
        /** <code>0x7f03008c</code> */
        public static final int view_progress_dialog = 0x7f03008c;
        /** <code>0x7f03008d</code> */
        public static final int wheel_view = 0x7f03008d;
        /** <code>0x7f03008e</code> */
        public static final int wheelview = 0x7f03008e;
        /** <code>0x7f03008f</code> */
        public static final int withdrawals_history = 0x7f03008f;
        /** <code>0x7f030090</code> */
        public static final int withdrawals_history_item = 0x7f030090;
        /** <code>0x7f030091</code> */
        public static final int yueyinbao_item = 0x7f030091;
        /** <code>0x7f030092</code> */
        public static final int yueyinbao_item1 = 0x7f030092;
        /** <code>0x7f030093</code> */
        public static final int yueyinbao_item2 = 0x7f030093;
        /** <code>0x7f030094</code> */
        public static final int yueyinbao_item3 = 0x7f030094;
        /** <code>0x7f030095</code> */
        public static final int yueyinbao_zq_item = 0x7f030095;
        /** <code>0x7f030096</code> */
        public static final int zq_detail_lend1_activity = 0x7f030096;
        /** <code>0x7f030097</code> */
        public static final int zq_detail_lend2_activity = 0x7f030097;
        /** <code>0x7f030098</code> */
        public static final int zq_detail_lend3_activity = 0x7f030098;
        /** <code>0x7f030099</code> */
        public static final int zq_detail_lend4_activity = 0x7f030099;
        /** <code>0x7f03009a</code> */
        public static final int zq_detail_lend5_activity = 0x7f03009a;
        /** <code>0x7f03009b</code> */
        public static final int zq_detail_zr_activity = 0x7f03009b;
        /** <code>0x7f03009c</code> */
        public static final int zq_lv_getitem = 0x7f03009c;
        /** <code>0x7f03009d</code> */
        public static final int zq_lv_item = 0x7f03009d;
    }
    public static final class menu {
        /** <code>0x7f0b0000</code> */
        public static final int activity_cricle_progress = 0x7f0b0000;
        /** <code>0x7f0b0001</code> */
        public static final int main = 0x7f0b0001;
        /** <code>0x7f0b0002</code> */
        public static final int menu_xml_file = 0x7f0b0002;
    }
    public static final class string {
        /** <code>0x7f09009e</code> */
        public static final int Loan_amount = 0x7f09009e;
        /** <code>0x7f0900aa</code> */
        public static final int Login_title = 0x7f0900aa;
        /** <code>0x7f090091</code> */
        public static final int action_settings = 0x7f090091;
        /** <code>0x7f0900bc</code> */
        public static final int already_collet = 0x7f0900bc;
        /** <code>0x7f09009c</code> */
        public static final int annual_interest_rate = 0x7f09009c;
        /** <code>0x7f0900a2</code> */
        public static final int anyingbao = 0x7f0900a2;
        /** <code>0x7f090090</code> */
        public static final int app_name = 0x7f090090;
        /** <code>0x7f0900ea</code> */
        public static final int app_name_stand = 0x7f0900ea;
        /** <code>0x7f0900b1</code> */
        public static final int available_balance = 0x7f0900b1;
        /** <code>0x7f0900af</code> */
        public static final int bank = 0x7f0900af;
        /** <code>0x7f09009f</code> */
        public static final int bid_progress = 0x7f09009f;
        /** <code>0x7f09009a</code> */
        public static final int bidrecord = 0x7f09009a;
        /** <code>0x7f0900c0</code> */
        public static final int camera_pop_album = 0x7f0900c0;
        /** <code>0x7f0900bf</code> */
        public static final int camera_pop_camera = 0x7f0900bf;
        /** <code>0x7f0900c2</code> */
        public static final int camera_pop_cancel = 0x7f0900c2;
        /** <code>0x7f0900c1</code> */
        public static final int camera_pop_normal = 0x7f0900c1;
        /** <code>0x7f0900b0</code> */
        public static final int cardbumber = 0x7f0900b0;
        /** <code>0x7f0900b4</code> */
        public static final int collect_interest = 0x7f0900b4;
        /** <code>0x7f0900b6</code> */
        public static final int collect_money = 0x7f0900b6;
        /** <code>0x7f0900b7</code> */
        public static final int collect_money_one = 0x7f0900b7;
        /** <code>0x7f0900b2</code> */
        public static final int collect_total = 0x7f0900b2;
        /** <code>0x7f090069</code> */
        public static final int cp_back2shanghu = 0x7f090069;
        /** <code>0x7f09008f</code> */
        public static final int cp_btn_nextstep = 0x7f09008f;
        /** <code>0x7f090081</code> */
        public static final int cp_btn_submit = 0x7f090081;
        /** <code>0x7f090068</code> */
        public static final int cp_cancel = 0x7f090068;
        /** <code>0x7f090064</code> */
        public static final int cp_card_info = 0x7f090064;
        /** <code>0x7f090065</code> */
        public static final int cp_card_number = 0x7f090065;
        /** <code>0x7f09007f</code> */
        public static final int cp_card_type_0 = 0x7f09007f;
        /** <code>0x7f090080</code> */
        public static final int cp_card_type_1 = 0x7f090080;
        /** <code>0x7f090072</code> */
        public static final int cp_company_info = 0x7f090072;
        /** <code>0x7f090084</code> */
        public static final int cp_cvn2_hint = 0x7f090084;
        /** <code>0x7f09005a</code> */
        public static final int cp_dingdan_money = 0x7f09005a;
        /** <code>0x7f090070</code> */
        public static final int cp_dingdan_number = 0x7f090070;
        /** <code>0x7f090071</code> */
        public static final int cp_dingdan_time = 0x7f090071;
        /** <code>0x7f090063</code> */
        public static final int cp_email = 0x7f090063;
        /** <code>0x7f090062</code> */
        public static final int cp_email_hint = 0x7f090062;
        /** <code>0x7f090087</code> */
        public static final int cp_et_idNo_hint = 0x7f090087;
        /** <code>0x7f090086</code> */
        public static final int cp_et_idtype_hint = 0x7f090086;
        /** <code>0x7f090085</code> */
        public static final int cp_et_name_hint = 0x7f090085;
        /** <code>0x7f090088</code> */
        public static final int cp_et_pan_hint = 0x7f090088;
        /** <code>0x7f09006a</code> */
        public static final int cp_faile_reason = 0x7f09006a;
        /** <code>0x7f09008d</code> */
        public static final int cp_hint_bankcard = 0x7f09008d;
        /** <code>0x7f09006f</code> */
        public static final int cp_loading = 0x7f09006f;
        /** <code>0x7f09005b</code> */
        public static final int cp_money_unit = 0x7f09005b;
        /** <code>0x7f09005c</code> */
        public static final int cp_name = 0x7f09005c;
        /** <code>0x7f09006b</code> */
        public static final int cp_oauth_failed = 0x7f09006b;
        /** <code>0x7f09006c</code> */
        public static final int cp_oauth_sucess = 0x7f09006c;
        /** <code>0x7f090067</code> */
        public static final int cp_ok = 0x7f090067;
        /** <code>0x7f090066</code> */
        public static final int cp_password_hint = 0x7f090066;
        /** <code>0x7f09006d</code> */
        public static final int cp_pay_failed = 0x7f09006d;
        /** <code>0x7f09006e</code> */
        public static final int cp_pay_sucess = 0x7f09006e;
        /** <code>0x7f090061</code> */
        public static final int cp_phone = 0x7f090061;
        /** <code>0x7f090060</code> */
        public static final int cp_phone_hint = 0x7f090060;
        /** <code>0x7f090082</code> */
        public static final int cp_reason_unknow = 0x7f090082;
        /** <code>0x7f090058</code> */
        public static final int cp_shanghu_name = 0x7f090058;
        /** <code>0x7f090059</code> */
        public static final int cp_shangpin_name = 0x7f090059;
        /** <code>0x7f09005e</code> */
        public static final int cp_shenfen_info = 0x7f09005e;
        /** <code>0x7f09005d</code> */
        public static final int cp_shenfen_type = 0x7f09005d;
        /** <code>0x7f090074</code> */
        public static final int cp_sujestion = 0x7f090074;
        /** <code>0x7f09007c</code> */
        public static final int cp_sujestion_hint = 0x7f09007c;
        /** <code>0x7f09007e</code> */
        public static final int cp_sujestion_hint_phone = 0x7f09007e;
        /** <code>0x7f09007a</code> */
        public static final int cp_sujestion_info_1 = 0x7f09007a;
        /** <code>0x7f09007b</code> */
        public static final int cp_sujestion_info_2 = 0x7f09007b;
        /** <code>0x7f090073</code> */
        public static final int cp_support_bank = 0x7f090073;
        /** <code>0x7f09007d</code> */
        public static final int cp_support_bank_info = 0x7f09007d;
        /** <code>0x7f090076</code> */
        public static final int cp_tel_1 = 0x7f090076;
        /** <code>0x7f090077</code> */
        public static final int cp_tel_2 = 0x7f090077;
        /** <code>0x7f090078</code> */
        public static final int cp_tel_2_1 = 0x7f090078;
        /** <code>0x7f090079</code> */
        public static final int cp_tel_3 = 0x7f090079;
        /** <code>0x7f09008e</code> */
        public static final int cp_txt_getSupportBank = 0x7f09008e;
        /** <code>0x7f090075</code> */
        public static final int cp_version_2 = 0x7f090075;
        /** <code>0x7f090083</code> */
        public static final int cp_youxiaoqi_hint = 0x7f090083;
        /** <code>0x7f09005f</code> */
        public static final int cp_zhengjian_number = 0x7f09005f;
        /** <code>0x7f090089</code> */
        public static final int cpay_keyboard_clear = 0x7f090089;
        /** <code>0x7f09008b</code> */
        public static final int cpay_keyboard_letter = 0x7f09008b;
        /** <code>0x7f09008a</code> */
        public static final int cpay_keyboard_number = 0x7f09008a;
        /** <code>0x7f09008c</code> */
        public static final int cpay_keyboard_symbol = 0x7f09008c;
        /** <code>0x7f0900a3</code> */
        public static final int creditor_rights = 0x7f0900a3;
        /** <code>0x7f0900b3</code> */
        public static final int cumulative_staic_income = 0x7f0900b3;
        /** <code>0x7f0900e6</code> */
        public static final int exit_prompt_title = 0x7f0900e6;
        /** <code>0x7f090096</code> */
        public static final int financing = 0x7f090096;
        /** <code>0x7f0900a7</code> */
        public static final int findpass = 0x7f0900a7;
        /** <code>0x7f0900db</code> */
        public static final int finish_money = 0x7f0900db;
        /** <code>0x7f0900dc</code> */
        public static final int finish_ok_money = 0x7f0900dc;
        /** <code>0x7f0900ad</code> */
        public static final int forgetpass = 0x7f0900ad;
        /** <code>0x7f0900d3</code> */
        public static final int gesture_password_guide_creat_btn = 0x7f0900d3;
        /** <code>0x7f0900d2</code> */
        public static final int gesture_password_guide_text = 0x7f0900d2;
        /** <code>0x7f0900ee</code> */
        public static final int get_auth_code = 0x7f0900ee;
        /** <code>0x7f0900ef</code> */
        public static final int get_back_pwd = 0x7f0900ef;
        /** <code>0x7f0900a5</code> */
        public static final int getcode = 0x7f0900a5;
        /** <code>0x7f090092</code> */
        public static final int hello_world = 0x7f090092;
        /** <code>0x7f090095</code> */
        public static final int home = 0x7f090095;
        /** <code>0x7f0900df</code> */
        public static final int home_an_msg = 0x7f0900df;
        /** <code>0x7f0900e0</code> */
        public static final int home_wei_msg = 0x7f0900e0;
        /** <code>0x7f0900e1</code> */
        public static final int home_ying_msg = 0x7f0900e1;
        /** <code>0x7f0900de</code> */
        public static final int home_zai_msg = 0x7f0900de;
        /** <code>0x7f0900ed</code> */
        public static final int input_auth_code = 0x7f0900ed;
        /** <code>0x7f0900d5</code> */
        public static final int loading_waiting = 0x7f0900d5;
        /** <code>0x7f0900c9</code> */
        public static final int lockpattern_confirm_button_text = 0x7f0900c9;
        /** <code>0x7f0900c8</code> */
        public static final int lockpattern_continue_button_text = 0x7f0900c8;
        /** <code>0x7f0900ce</code> */
        public static final int lockpattern_need_to_confirm = 0x7f0900ce;
        /** <code>0x7f0900cf</code> */
        public static final int lockpattern_need_to_unlock_wrong = 0x7f0900cf;
        /** <code>0x7f0900d0</code> */
        public static final int lockpattern_pattern_confirmed_header = 0x7f0900d0;
        /** <code>0x7f0900cd</code> */
        public static final int lockpattern_pattern_entered_header = 0x7f0900cd;
        /** <code>0x7f0900cc</code> */
        public static final int lockpattern_recording_incorrect_too_short = 0x7f0900cc;
        /** <code>0x7f0900d1</code> */
        public static final int lockpattern_recording_inprogress = 0x7f0900d1;
        /** <code>0x7f0900ca</code> */
        public static final int lockpattern_recording_intro_header = 0x7f0900ca;
        /** <code>0x7f0900c7</code> */
        public static final int lockpattern_retry_button_text = 0x7f0900c7;
        /** <code>0x7f0900cb</code> */
        public static final int lockpattern_settings_help_how_to_record = 0x7f0900cb;
        /** <code>0x7f0900c5</code> */
        public static final int lockscreen_access_pattern_cell_added = 0x7f0900c5;
        /** <code>0x7f0900c4</code> */
        public static final int lockscreen_access_pattern_cleared = 0x7f0900c4;
        /** <code>0x7f0900c6</code> */
        public static final int lockscreen_access_pattern_detected = 0x7f0900c6;
        /** <code>0x7f0900c3</code> */
        public static final int lockscreen_access_pattern_start = 0x7f0900c3;
        /** <code>0x7f0900e5</code> */
        public static final int log_out = 0x7f0900e5;
        /** <code>0x7f0900d6</code> */
        public static final int me_canmoney = 0x7f0900d6;
        /** <code>0x7f0900d7</code> */
        public static final int me_money = 0x7f0900d7;
        /** <code>0x7f090093</code> */
        public static final int menu_settings = 0x7f090093;
        /** <code>0x7f0900bd</code> */
        public static final int message_detail = 0x7f0900bd;
        /** <code>0x7f090097</code> */
        public static final int mine = 0x7f090097;
        /** <code>0x7f0900a4</code> */
        public static final int mobile_phone = 0x7f0900a4;
        /** <code>0x7f0900a6</code> */
        public static final int next_step = 0x7f0900a6;
        /** <code>0x7f0900e2</code> */
        public static final int no = 0x7f0900e2;
        /** <code>0x7f0900e3</code> */
        public static final int ok = 0x7f0900e3;
        /** <code>0x7f0900ac</code> */
        public static final int password = 0x7f0900ac;
        /** <code>0x7f0900ba</code> */
        public static final int payment_plan = 0x7f0900ba;
        /** <code>0x7f0900d9</code> */
        public static final int pless_plusmoney = 0x7f0900d9;
        /** <code>0x7f0900d8</code> */
        public static final int plusmoney = 0x7f0900d8;
        /** <code>0x7f090098</code> */
        public static final int product_detail = 0x7f090098;
        /** <code>0x7f0900ec</code> */
        public static final int real_name_detail = 0x7f0900ec;
        /** <code>0x7f0900b8</code> */
        public static final int receive_day = 0x7f0900b8;
        /** <code>0x7f0900b9</code> */
        public static final int receive_day_one = 0x7f0900b9;
        /** <code>0x7f0900ae</code> */
        public static final int recharge = 0x7f0900ae;
        /** <code>0x7f0900ab</code> */
        public static final int regist_title = 0x7f0900ab;
        /** <code>0x7f0900d4</code> */
        public static final int regist_xieyi = 0x7f0900d4;
        /** <code>0x7f0900a8</code> */
        public static final int resetpass = 0x7f0900a8;
        /** <code>0x7f0900eb</code> */
        public static final int sdk_introduction = 0x7f0900eb;
        /** <code>0x7f0900f0</code> */
        public static final int share_content = 0x7f0900f0;
        /** <code>0x7f090050</code> */
        public static final int ssdk_alipay = 0x7f090050;
        /** <code>0x7f090020</code> */
        public static final int ssdk_alipay_client_inavailable = 0x7f090020;
        /** <code>0x7f09004d</code> */
        public static final int ssdk_baidutieba = 0x7f09004d;
        /** <code>0x7f09001e</code> */
        public static final int ssdk_baidutieba_client_inavailable = 0x7f09001e;
        /** <code>0x7f090043</code> */
        public static final int ssdk_bluetooth = 0x7f090043;
        /** <code>0x7f090030</code> */
        public static final int ssdk_douban = 0x7f090030;
        /** <code>0x7f09003a</code> */
        public static final int ssdk_dropbox = 0x7f09003a;
        /** <code>0x7f09002b</code> */
        public static final int ssdk_email = 0x7f09002b;
        /** <code>0x7f090032</code> */
        public static final int ssdk_evernote = 0x7f090032;
        /** <code>0x7f090027</code> */
        public static final int ssdk_facebook = 0x7f090027;
        /** <code>0x7f09004c</code> */
        public static final int ssdk_facebookmessenger = 0x7f09004c;
        /** <code>0x7f090038</code> */
        public static final int ssdk_flickr = 0x7f090038;
        /** <code>0x7f090035</code> */
        public static final int ssdk_foursquare = 0x7f090035;
        /** <code>0x7f090015</code> */
        public static final int ssdk_google_plus_client_inavailable = 0x7f090015;
        /** <code>0x7f090034</code> */
        public static final int ssdk_googleplus = 0x7f090034;
        /** <code>0x7f09003c</code> */
        public static final int ssdk_instagram = 0x7f09003c;
        /** <code>0x7f090018</code> */
        public static final int ssdk_instagram_client_inavailable = 0x7f090018;
        /** <code>0x7f09004b</code> */
        public static final int ssdk_instapager_email_or_password_incorrect = 0x7f09004b;
        /** <code>0x7f090000</code> */
        public static final int ssdk_instapager_login_html = 0x7f090000;
        /** <code>0x7f090046</code> */
        public static final int ssdk_instapaper = 0x7f090046;
        /** <code>0x7f090047</code> */
        public static final int ssdk_instapaper_email = 0x7f090047;
        /** <code>0x7f090049</code> */
        public static final int ssdk_instapaper_login = 0x7f090049;
        /** <code>0x7f09004a</code> */
        public static final int ssdk_instapaper_logining = 0x7f09004a;
        /** <code>0x7f090048</code> */
        public static final int ssdk_instapaper_pwd = 0x7f090048;
        /** <code>0x7f09002a</code> */
        public static final int ssdk_kaixin = 0x7f09002a;
        /** <code>0x7f090041</code> */
        public static final int ssdk_kakaostory = 0x7f090041;
        /** <code>0x7f09001c</code> */
        public static final int ssdk_kakaostory_client_inavailable = 0x7f09001c;
        /** <code>0x7f090040</code> */
        public static final int ssdk_kakaotalk = 0x7f090040;
        /** <code>0x7f09001b</code> */
        public static final int ssdk_kakaotalk_client_inavailable = 0x7f09001b;
        /** <code>0x7f09004e</code> */
        public static final int ssdk_laiwang = 0x7f09004e;
        /** <code>0x7f09001f</code> */
        public static final int ssdk_laiwang_client_inavailable = 0x7f09001f;
        /** <code>0x7f09004f</code> */
        public static final int ssdk_laiwangmoments = 0x7f09004f;
        /** <code>0x7f090042</code> */
        public static final int ssdk_line = 0x7f090042;
        /** <code>0x7f09001a</code> */
        public static final int ssdk_line_client_inavailable = 0x7f09001a;
        /** <code>0x7f090033</code> */
        public static final int ssdk_linkedin = 0x7f090033;
        /** <code>0x7f09003f</code> */
        public static final int ssdk_mingdao = 0x7f09003f;
        /** <code>0x7f090054</code> */
        public static final int ssdk_mingdao_share_content = 0x7f090054;
        /** <code>0x7f09002f</code> */
        public static final int ssdk_neteasemicroblog = 0x7f09002f;
        /** <code>0x7f090001</code> */
        public static final int ssdk_oks_cancel = 0x7f090001;
        /** <code>0x7f090002</code> */
        public static final int ssdk_oks_finish = 0x7f090002;
        /** <code>0x7f09000a</code> */
        public static final int ssdk_oks_list_friends = 0x7f09000a;
        /** <code>0x7f090006</code> */
        public static final int ssdk_oks_multi_share = 0x7f090006;
        /** <code>0x7f09000c</code> */
        public static final int ssdk_oks_pull_to_refresh = 0x7f09000c;
        /** <code>0x7f09000e</code> */
        public static final int ssdk_oks_refreshing = 0x7f09000e;
        /** <code>0x7f09000d</code> */
        public static final int ssdk_oks_release_to_refresh = 0x7f09000d;
        /** <code>0x7f090010</code> */
        public static final int ssdk_oks_select_a_friend = 0x7f090010;
        /** <code>0x7f090009</code> */
        public static final int ssdk_oks_select_one_plat_at_least = 0x7f090009;
        /** <code>0x7f09000f</code> */
        public static final int ssdk_oks_shake2share = 0x7f09000f;
        /** <code>0x7f090005</code> */
        public static final int ssdk_oks_share = 0x7f090005;
        /** <code>0x7f090008</code> */
        public static final int ssdk_oks_share_canceled = 0x7f090008;
        /** <code>0x7f090007</code> */
        public static final int ssdk_oks_share_completed = 0x7f090007;
        /** <code>0x7f09000b</code> */
        public static final int ssdk_oks_share_failed = 0x7f09000b;
        /** <code>0x7f090004</code> */
        public static final int ssdk_oks_share_to = 0x7f090004;
        /** <code>0x7f090003</code> */
        public static final int ssdk_oks_sharing = 0x7f090003;
        /** <code>0x7f090037</code> */
        public static final int ssdk_pinterest = 0x7f090037;
        /** <code>0x7f090017</code> */
        public static final int ssdk_pinterest_client_inavailable = 0x7f090017;
        /** <code>0x7f090045</code> */
        public static final int ssdk_pocket = 0x7f090045;
        /** <code>0x7f090036</code> */
        public static final int ssdk_qq = 0x7f090036;
        /** <code>0x7f090016</code> */
        public static final int ssdk_qq_client_inavailable = 0x7f090016;
        /** <code>0x7f090023</code> */
        public static final int ssdk_qzone = 0x7f090023;
        /** <code>0x7f090029</code> */
        public static final int ssdk_renren = 0x7f090029;
        /** <code>0x7f090051</code> */
        public static final int ssdk_share_to_baidutieba = 0x7f090051;
        /** <code>0x7f090055</code> */
        public static final int ssdk_share_to_mingdao = 0x7f090055;
        /** <code>0x7f090053</code> */
        public static final int ssdk_share_to_qq = 0x7f090053;
        /** <code>0x7f090052</code> */
        public static final int ssdk_share_to_qzone = 0x7f090052;
        /** <code>0x7f090056</code> */
        public static final int ssdk_share_to_qzone_default = 0x7f090056;
        /** <code>0x7f09002c</code> */
        public static final int ssdk_shortmessage = 0x7f09002c;
        /** <code>0x7f090021</code> */
        public static final int ssdk_sinaweibo = 0x7f090021;
        /** <code>0x7f09002d</code> */
        public static final int ssdk_sohumicroblog = 0x7f09002d;
        /** <code>0x7f09002e</code> */
        public static final int ssdk_sohusuishenkan = 0x7f09002e;
        /** <code>0x7f090022</code> */
        public static final int ssdk_tencentweibo = 0x7f090022;
        /** <code>0x7f090039</code> */
        public static final int ssdk_tumblr = 0x7f090039;
        /** <code>0x7f090028</code> */
        public static final int ssdk_twitter = 0x7f090028;
        /** <code>0x7f090057</code> */
        public static final int ssdk_use_login_button = 0x7f090057;
        /** <code>0x7f09003b</code> */
        public static final int ssdk_vkontakte = 0x7f09003b;
        /** <code>0x7f090012</code> */
        public static final int ssdk_website = 0x7f090012;
        /** <code>0x7f090024</code> */
        public static final int ssdk_wechat = 0x7f090024;
        /** <code>0x7f090014</code> */
        public static final int ssdk_wechat_client_inavailable = 0x7f090014;
        /** <code>0x7f090026</code> */
        public static final int ssdk_wechatfavorite = 0x7f090026;
        /** <code>0x7f090025</code> */
        public static final int ssdk_wechatmoments = 0x7f090025;
        /** <code>0x7f090011</code> */
        public static final int ssdk_weibo_oauth_regiseter = 0x7f090011;
        /** <code>0x7f090013</code> */
        public static final int ssdk_weibo_upload_content = 0x7f090013;
        /** <code>0x7f090044</code> */
        public static final int ssdk_whatsapp = 0x7f090044;
        /** <code>0x7f09001d</code> */
        public static final int ssdk_whatsapp_client_inavailable = 0x7f09001d;
        /** <code>0x7f09003d</code> */
        public static final int ssdk_yixin = 0x7f09003d;
        /** <code>0x7f090019</code> */
        public static final int ssdk_yixin_client_inavailable = 0x7f090019;
        /** <code>0x7f09003e</code> */
        public static final int ssdk_yixinmoments = 0x7f09003e;
        /** <code>0x7f090031</code> */
        public static final int ssdk_youdao = 0x7f090031;
        /** <code>0x7f090099</code> */
        public static final int standard = 0x7f090099;
        /** <code>0x7f0900a9</code> */
        public static final int sure = 0x7f0900a9;
        /** <code>0x7f0900be</code> */
        public static final int system_message = 0x7f0900be;
        /** <code>0x7f09009d</code> */
        public static final int time_limit = 0x7f09009d;
        /** <code>0x7f090094</code> */
        public static final int title_activity_main = 0x7f090094;
        /** <code>0x7f0900e4</code> */
        public static final int txt_found_new_version = 0x7f0900e4;
        /** <code>0x7f0900e9</code> */
        public static final int txt_message = 0x7f0900e9;
        /** <code>0x7f0900e8</code> */
        public static final int txt_message_isnull = 0x7f0900e8;
        /** <code>0x7f0900bb</code> */
        public static final int wait_collet = 0x7f0900bb;
        /** <code>0x7f0900a1</code> */
        public static final int wengyingbao = 0x7f0900a1;
        /** <code>0x7f0900b5</code> */
        public static final int withdraw = 0x7f0900b5;
        /** <code>0x7f0900e7</code> */
        public static final int xlistview_header_hint_loading = 0x7f0900e7;
        /** <code>0x7f0900dd</code> */
        public static final int xq_msg = 0x7f0900dd;
        /** <code>0x7f0900a0</code> */
        public static final int yingxinbao = 0x7f0900a0;
        /** <code>0x7f09009b</code> */
        public static final int yingxinbao_title = 0x7f09009b;
        /** <code>0x7f0900da</code> */
        public static final int yuq_rate = 0x7f0900da;
    }
    public static final class style {
        /** <code>0x7f0a0000</code> */
        public static final int AppBaseTheme = 0x7f0a0000;
        /** <code>0x7f0a0001</code> */
        public static final int AppTheme = 0x7f0a0001;
        /** <code>0x7f0a0004</code> */
        public static final int AnimBottom = 0x7f0a0004;
        /** <code>0x7f0a000d</code> */
        public static final int CustomDialog = 0x7f0a000d;
        /** <code>0x7f0a0007</code> */
        public static final int ButtonGreen = 0x7f0a0007;
        /** <code>0x7f0a000e</code> */
        public static final int CustomProgressDialog = 0x7f0a000e;
        /** <code>0x7f0a0006</code> */
        public static final int txt_camera_pop_menu = 0x7f0a0006;
        /** <code>0x7f0a0002</code> */
        public static final int ProgressBar_Mini = 0x7f0a0002;
        /** <code>0x7f0a0003</code> */
        public static final int dot_style = 0x7f0a0003;
        /** <code>0x7f0a0005</code> */
        public static final int PopupAnimation = 0x7f0a0005;
        /** <code>0x7f0a0008</code> */
        public static final int ButtonRed = 0x7f0a0008;
        /** <code>0x7f0a0009</code> */
        public static final int signin_dialog_style = 0x7f0a0009;
        /** <code>0x7f0a000c</code> */
        public static final int cpay_MyDialog = 0x7f0a000c;
        /** <code>0x7f0a000b</code> */
        public static final int cp_AnimationActivity = 0x7f0a000b;
        /** <code>0x7f0a000a</code> */
        public static final int cp_Animation = 0x7f0a000a;
    }
    public static final class styleable {
        public static final int[] AutoTextView = {
            0x7f010000
        };
        /** <code>0x00000000</code> */
        public static final int AutoTextView_textSize3d = 0;

        public static final int[] ListView = {
            0x10100b2,0x1010129,0x101012a,0x101022e,0x101022f,0x10102c2,
            0x10102c3
        };
        /** <code>0x00000001</code> */
        public static final int ListView_android_divider = 1;
        /** <code>0x00000002</code> */
        public static final int ListView_android_dividerHeight = 2;
        /** <code>0x00000000</code> */
        public static final int ListView_android_entries = 0;
        /** <code>0x00000004</code> */
        public static final int ListView_android_footerDividersEnabled = 4;
        /** <code>0x00000003</code> */
        public static final int ListView_android_headerDividersEnabled = 3;
        /** <code>0x00000006</code> */
        public static final int ListView_android_overScrollFooter = 6;
        /** <code>0x00000005</code> */
        public static final int ListView_android_overScrollHeader = 5;

        public static final int[] LockPatternView = {
            0x7f010001,0x7f010002,0x7f010003,0x7f010004,0x7f010005,0x7f010006,
            0x7f010007,0x7f010008,0x7f010009
        };
        /** <code>0x00000000</code> */
        public static final int LockPatternView_aspect = 0;
        /** <code>0x00000001</code> */
        public static final int LockPatternView_line = 1;
        /** <code>0x00000002</code> */
        public static final int LockPatternView_btnNormal = 2;
        /** <code>0x00000003</code> */
        public static final int LockPatternView_btnTouched = 3;
        /** <code>0x00000004</code> */
        public static final int LockPatternView_circleNormal = 4;
        /** <code>0x00000005</code> */
        public static final int LockPatternView_circleGreen = 5;
        /** <code>0x00000006</code> */
        public static final int LockPatternView_circleRed = 6;
        /** <code>0x00000007</code> */
        public static final int LockPatternView_arrowGreenUp = 7;
        /** <code>0x00000008</code> */
        public static final int LockPatternView_arrowRedUp = 8;

        public static final int[] RoundProgressBar = {
            0x7f01000a,0x7f01000b,0x7f01000c,0x7f01000d,0x7f01000e,0x7f01000f,
            0x7f010010,0x7f010011
        };
        /** <code>0x00000000</code> */
        public static final int RoundProgressBar_roundColor = 0;
        /** <code>0x00000001</code> */
        public static final int RoundProgressBar_roundProgressColor = 1;
        /** <code>0x00000002</code> */
        public static final int RoundProgressBar_roundWidth = 2;
        /** <code>0x00000003</code> */
        public static final int RoundProgressBar_textColor = 3;
        /** <code>0x00000004</code> */
        public static final int RoundProgressBar_textSize = 4;
        /** <code>0x00000005</code> */
        public static final int RoundProgressBar_max = 5;
        /** <code>0x00000006</code> */
        public static final int RoundProgressBar_textIsDisplayable = 6;
        /** <code>0x00000007</code> */
        public static final int RoundProgressBar_style = 7;

        public static final int[] ZrcAbsListView = {
            0x10100fb,0x10100fc,0x10100fd,0x10100fe,0x1010100,0x1010101,
            0x101012b,0x1010231
        };
        /** <code>0x00000000</code> */
        public static final int ZrcAbsListView_android_listSelector = 0;
        /** <code>0x00000001</code> */
        public static final int ZrcAbsListView_android_drawSelectorOnTop = 1;
        /** <code>0x00000002</code> */
        public static final int ZrcAbsListView_android_stackFromBottom = 2;
        /** <code>0x00000003</code> */
        public static final int ZrcAbsListView_android_scrollingCache = 3;
        /** <code>0x00000004</code> */
        public static final int ZrcAbsListView_android_transcriptMode = 4;
        /** <code>0x00000005</code> */
        public static final int ZrcAbsListView_android_cacheColorHint = 5;
        /** <code>0x00000006</code> */
        public static final int ZrcAbsListView_android_choiceMode = 6;
        /** <code>0x00000007</code> */
        public static final int ZrcAbsListView_android_smoothScrollbar = 7;
    }
}
