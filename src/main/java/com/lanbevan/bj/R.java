package com.lanbevan.bj;

public final class R {
    private R() {}
    public static final class anim {
        
        public static final int fade_in=0x7f01004c;
        
        public static final int fade_out=0x7f01004d;
        
        public static final int loading_animation=0x7f010050;

        private anim() {}
    }
    public static final class array {
        
        public static final int band_info=0x7f030000;
        
        public static final int service_category=0x7f030002;
        public static final int service_category_code=0x7f030003;
        public static final int service_content=0x7f030004;
        public static final int service_kd=0x7f030005;
        public static final int service_kd_id=0x7f030006;
        public static final int service_title=0x7f030007;
        public static final int shop_category=0x7f030008;
        public static final int shop_category_id=0x7f030009;

        private array() {}
    }
    public static final class attr {
        
        public static final int code_number=0x7f0400f8;
        
        public static final int code_text_color=0x7f0400f9;
        
        public static final int code_text_size=0x7f0400fa;
        
        public static final int horizontal_diver=0x7f040219;
        
        public static final int line_color_default=0x7f0402b9;
        
        public static final int line_color_focus=0x7f0402ba;
        
        public static final int segmentHeight=0x7f0403b1;
        
        public static final int vertical_diver=0x7f04052b;

        private attr() {}
    }
    public static final class color {
        
        public static final int bg_color_grey=0x7f060027;
        
        public static final int bg_main=0x7f060028;
        
        public static final int bg_viv_blue=0x7f060029;
        
        public static final int bg_viv_grey=0x7f06002a;
        
        public static final int bg_viv_orange=0x7f06002b;
        
        public static final int black=0x7f06002c;
        
        public static final int blue=0x7f06002d;
        
        public static final int colorAccent=0x7f06003b;
        
        public static final int colorPrimary=0x7f06003c;
        
        public static final int colorPrimaryDark=0x7f06003d;
        
        public static final int colorRed=0x7f06003e;
        
        public static final int color_bg=0x7f06003f;
        
        public static final int color_desc=0x7f060040;
        
        public static final int color_e4=0x7f060041;
        
        public static final int color_f6f7f8=0x7f060042;
        
        public static final int color_f8=0x7f060043;
        
        public static final int color_ff4d4d4d=0x7f060044;
        
        public static final int color_fffa6400=0x7f060045;
        
        public static final int color_gold=0x7f060046;
        
        public static final int color_item_bg=0x7f060047;
        
        public static final int color_result=0x7f060048;
        
        public static final int color_text_unselected=0x7f060049;
        
        public static final int color_unit=0x7f06004a;
        
        public static final int dark_blue=0x7f06004b;
        
        public static final int gray_d8=0x7f060083;
        
        public static final int grey_bg=0x7f060084;
        
        public static final int grey_bg_c0=0x7f060085;
        
        public static final int grey_bg_d8=0x7f060086;
        
        public static final int grey_bg_ea=0x7f060087;
        
        public static final int order_text_bg=0x7f060264;
        
        public static final int progress_bg=0x7f060279;
        
        public static final int progress_bg1=0x7f06027a;
        
        public static final int purple_200=0x7f0602a6;
        
        public static final int purple_500=0x7f0602a7;
        
        public static final int purple_700=0x7f0602a8;
        
        public static final int radio_text_color=0x7f0602a9;
        
        public static final int task_color=0x7f0602bd;
        
        public static final int teal_200=0x7f0602be;
        
        public static final int teal_700=0x7f0602bf;
        
        public static final int text_333=0x7f0602c3;
        
        public static final int text_666=0x7f0602c4;
        
        public static final int text_999=0x7f0602c5;
        
        public static final int text_color_162641=0x7f0602c6;
        
        public static final int text_color_cccccc=0x7f0602c7;
        
        public static final int text_gray=0x7f0602c8;
        
        public static final int text_green=0x7f0602c9;
        
        public static final int transparent1=0x7f0602cc;
        
        public static final int transparent2=0x7f0602cd;
        
        public static final int white=0x7f0602f2;

        private color() {}
    }
    public static final class dimen {
        
        public static final int switch_height=0x7f07025f;
        
        public static final int switch_width=0x7f070260;
        
        public static final int thumb_margin=0x7f07026e;
        
        public static final int thumb_radius=0x7f07026f;

        private dimen() {}
    }
    public static final class drawable {
        
        public static final int android_spinner_ic=0x7f080057;
        
        public static final int app_dialog_bg=0x7f080058;
        
        public static final int bg_check_text_white=0x7f08005b;
        
        public static final int bg_circle_ring=0x7f08005c;
        
        public static final int bg_goods_normal=0x7f08005d;
        
        public static final int bg_goods_press=0x7f08005e;
        
        public static final int bg_password_text_complete=0x7f08005f;
        
        public static final int bg_password_text_focus=0x7f080060;
        
        public static final int btn_close_bg=0x7f080068;
        
        public static final int btn_error_bg_sel=0x7f080069;
        
        public static final int btn_orange_5=0x7f08006a;
        
        public static final int btn_orange_50=0x7f08006b;
        
        public static final int btn_orange_rect=0x7f08006c;
        
        public static final int btn_orange_white_15=0x7f08006d;
        
        public static final int btn_orange_white_50=0x7f08006e;
        
        public static final int btn_order_notice=0x7f08006f;
        
        public static final int check_text_bg=0x7f080074;
        
        public static final int cursor_drawable=0x7f080075;
        
        public static final int custom_radio_selector=0x7f080076;
        
        public static final int defult_image_pic=0x7f080077;
        
        public static final int dialog_loading=0x7f08007e;
        
        public static final int edittext_bg=0x7f080080;
        
        public static final int edittext_bg_white=0x7f080081;
        
        public static final int edittext_line=0x7f080082;
        
        public static final int ic_add_orange=0x7f0800d5;
        
        public static final int ic_add_white=0x7f0800d6;
        
        public static final int ic_arrow_down=0x7f0800d7;
        
        public static final int ic_double_arrow_down=0x7f0800d9;
        
        public static final int ic_index_dashboard=0x7f0800da;
        
        public static final int ic_launcher_background=0x7f0800dc;
        
        public static final int ic_launcher_foreground=0x7f0800dd;
        
        public static final int ic_progress_puzzle=0x7f0800e5;
        
        public static final int ic_remove=0x7f0800e6;
        
        public static final int ic_remove_orange=0x7f0800e7;
        
        public static final int ic_video_placeholder=0x7f0800e8;
        
        public static final int indicator_dot=0x7f0800e9;
        
        public static final int indicator_dot_selected=0x7f0800ea;
        
        public static final int radio_button_selector=0x7f0801a7;
        
        public static final int radio_cart=0x7f0801a8;
        
        public static final int radio_daiyan=0x7f0801a9;
        
        public static final int radio_hi=0x7f0801aa;
        
        public static final int radio_home=0x7f0801ab;
        
        public static final int radio_mall=0x7f0801ac;
        
        public static final int radio_my=0x7f0801ad;
        
        public static final int radio_shop=0x7f0801ae;
        
        public static final int refresh_progress=0x7f0801af;
        
        public static final int rounded_dialog_bg=0x7f0801b0;
        
        public static final int rounded_edittext=0x7f0801b1;
        
        public static final int seekbar_bg=0x7f0801b8;
        
        public static final int seekbar_shape=0x7f0801b9;
        
        public static final int selector_home_button_text=0x7f0801ba;
        
        public static final int selector_pass_can_see=0x7f0801bb;
        
        public static final int selector_viv_color_text=0x7f0801bc;
        
        public static final int shape_border_rect=0x7f0801bd;
        
        public static final int shape_border_rect_0=0x7f0801be;
        
        public static final int shape_circle_grey_5=0x7f0801bf;
        
        public static final int shape_circle_orange_5=0x7f0801c0;
        
        public static final int shape_circle_orange_stroke_5=0x7f0801c1;
        
        public static final int shape_circle_white_grey_5=0x7f0801c2;
        
        public static final int shape_gray_a3_10=0x7f0801c4;
        
        public static final int shape_grey_5=0x7f0801c5;
        
        public static final int shape_grey_66_50=0x7f0801c6;
        
        public static final int shape_grey_99_10=0x7f0801c7;
        
        public static final int shape_grey_99_5=0x7f0801c8;
        
        public static final int shape_grey_c0_50=0x7f0801c9;
        
        public static final int shape_grey_cc_5=0x7f0801ca;
        
        public static final int shape_grey_rect=0x7f0801cb;
        
        public static final int shape_line_dash=0x7f0801cc;
        
        public static final int shape_message_normal=0x7f0801cd;
        
        public static final int shape_orange_10=0x7f0801ce;
        
        public static final int shape_orange_15=0x7f0801cf;
        
        public static final int shape_orange_2=0x7f0801d0;
        
        public static final int shape_orange_5=0x7f0801d1;
        
        public static final int shape_orange_50=0x7f0801d2;
        
        public static final int shape_orange_5_left=0x7f0801d3;
        
        public static final int shape_orange_5_right=0x7f0801d4;
        
        public static final int shape_orange_deep_5=0x7f0801d5;
        
        public static final int shape_orange_deep_50=0x7f0801d6;
        
        public static final int shape_orange_rect=0x7f0801d7;
        
        public static final int shape_orange_rect_press=0x7f0801d8;
        
        public static final int shape_orange_top_15=0x7f0801d9;
        
        public static final int shape_pink_15=0x7f0801da;
        
        public static final int shape_pink_5=0x7f0801db;
        
        public static final int shape_point_gray=0x7f0801dc;
        
        public static final int shape_point_nomal=0x7f0801dd;
        
        public static final int shape_seekbar_btn=0x7f0801de;
        
        public static final int shape_white_1=0x7f0801df;
        
        public static final int shape_white_10=0x7f0801e0;
        
        public static final int shape_white_15=0x7f0801e1;
        
        public static final int shape_white_5=0x7f0801e2;
        
        public static final int shape_white_50=0x7f0801e3;
        
        public static final int shape_white_8=0x7f0801e4;
        
        public static final int shape_white_bottom_15=0x7f0801e5;
        
        public static final int shape_white_grey=0x7f0801e6;
        
        public static final int shape_white_grey_5=0x7f0801e7;
        
        public static final int shape_white_grey_5_left=0x7f0801e8;
        
        public static final int shape_white_grey_5_right=0x7f0801e9;
        
        public static final int shape_white_left_5=0x7f0801ea;
        
        public static final int shape_white_orange1_50=0x7f0801eb;
        
        public static final int shape_white_orange2_50=0x7f0801ec;
        
        public static final int shape_white_orange_15=0x7f0801ed;
        
        public static final int shape_white_orange_50=0x7f0801ee;
        
        public static final int shape_white_radius_left_5=0x7f0801ef;
        
        public static final int shape_white_red_5=0x7f0801f0;
        
        public static final int shape_white_right_5=0x7f0801f1;
        
        public static final int spinner_bg=0x7f0801f2;
        
        public static final int tag_image_normal=0x7f0801f3;
        
        public static final int tag_pressed_bg=0x7f0801f4;
        
        public static final int tag_rule_normal=0x7f0801f5;
        
        public static final int tag_rule_normal_press=0x7f0801f6;
        
        public static final int tag_rule_normal_que=0x7f0801f7;
        
        public static final int toast_text_bg=0x7f0801fa;
        
        public static final int top_orange=0x7f0801fd;
        
        public static final int top_rounded_corner=0x7f0801fe;
        
        public static final int underline_edittext=0x7f080229;

        private drawable() {}
    }
    public static final class id {
        
        public static final int SoldBtn=0x7f0a0018;
        
        public static final int Switch1=0x7f0a0019;
        
        public static final int account=0x7f0a0042;
        
        public static final int account_line=0x7f0a0043;
        
        public static final int add_image=0x7f0a005e;
        
        public static final int address=0x7f0a005f;
        
        public static final int after_sales_service=0x7f0a0060;
        
        public static final int afterservice=0x7f0a0061;
        
        public static final int agreement=0x7f0a0062;
        
        public static final int apply_image=0x7f0a006f;
        
        public static final int apply_submit=0x7f0a0070;
        
        public static final int appraise_image1=0x7f0a0071;
        
        public static final int appraise_image2=0x7f0a0072;
        
        public static final int appraise_image3=0x7f0a0073;
        
        public static final int appraise_image4=0x7f0a0074;
        
        public static final int appraise_image5=0x7f0a0075;
        
        public static final int appraise_image6=0x7f0a0076;
        
        public static final int asset_value=0x7f0a0079;
        
        public static final int available_lllm_space=0x7f0a0081;
        
        public static final int back=0x7f0a0082;
        
        public static final int banner=0x7f0a0084;
        
        public static final int bottom_layout=0x7f0a008e;
        
        public static final int btn_agree=0x7f0a009a;
        
        public static final int btn_agreement=0x7f0a009b;
        
        public static final int btn_apply=0x7f0a009c;
        
        public static final int btn_back=0x7f0a009d;
        
        public static final int btn_buy=0x7f0a009e;
        
        public static final int btn_cancel=0x7f0a009f;
        
        public static final int btn_cancel1=0x7f0a00a0;
        
        public static final int btn_code=0x7f0a00a1;
        
        public static final int btn_confirm=0x7f0a00a3;
        
        public static final int btn_copy=0x7f0a00a4;
        
        public static final int btn_copy1=0x7f0a00a5;
        
        public static final int btn_disagree=0x7f0a00a6;
        
        public static final int btn_font=0x7f0a00a8;
        
        public static final int btn_forward=0x7f0a00a9;
        
        public static final int btn_import=0x7f0a00aa;
        
        public static final int btn_income=0x7f0a00ab;
        
        public static final int btn_line=0x7f0a00ac;
        
        public static final int btn_manager=0x7f0a00b0;
        
        public static final int btn_ok=0x7f0a00b1;
        
        public static final int btn_ok2=0x7f0a00b2;
        
        public static final int btn_op=0x7f0a00b3;
        
        public static final int btn_pay=0x7f0a00b4;
        
        public static final int btn_purchase=0x7f0a00b5;
        
        public static final int btn_refuse=0x7f0a00b6;
        
        public static final int btn_save=0x7f0a00b7;
        
        public static final int btn_search=0x7f0a00b8;
        
        public static final int btn_sect=0x7f0a00b9;
        
        public static final int btn_send=0x7f0a00ba;
        
        public static final int btn_share=0x7f0a00bb;
        
        public static final int btn_shop=0x7f0a00bc;
        
        public static final int btn_submit=0x7f0a00bd;
        
        public static final int btn_submit1=0x7f0a00be;
        
        public static final int btn_submit2=0x7f0a00bf;
        
        public static final int btn_submit3=0x7f0a00c0;
        
        public static final int btn_submit4=0x7f0a00c1;
        
        public static final int btn_submit5=0x7f0a00c2;
        
        public static final int btn_submit_layout=0x7f0a00c3;
        
        public static final int btnjiantui=0x7f0a00c4;
        
        public static final int buyBtn=0x7f0a00c6;
        
        public static final int canSee=0x7f0a00ca;
        
        public static final int cancel=0x7f0a00cb;
        
        public static final int cardId=0x7f0a00d0;
        
        public static final int card_id=0x7f0a00d1;
        
        public static final int cardid=0x7f0a00d2;
        
        public static final int checkBox=0x7f0a00db;
        
        public static final int check_view=0x7f0a00dc;
        
        public static final int checkbox=0x7f0a00dd;
        
        public static final int choice_error_hint=0x7f0a00e4;
        
        public static final int chongzhiBtn=0x7f0a00e5;
        
        public static final int cl_add_image1=0x7f0a00e8;
        
        public static final int cl_add_image2=0x7f0a00e9;
        
        public static final int cl_add_image3=0x7f0a00ea;
        
        public static final int cl_add_image4=0x7f0a00eb;
        
        public static final int cl_add_image5=0x7f0a00ec;
        
        public static final int cl_connected=0x7f0a00ed;
        
        public static final int cl_search=0x7f0a00ee;
        
        public static final int code=0x7f0a00f4;
        
        public static final int codeRest=0x7f0a00f5;
        
        public static final int confirm=0x7f0a00fb;
        
        public static final int container=0x7f0a00ff;
        
        public static final int content=0x7f0a0100;
        
        public static final int content1=0x7f0a0101;
        
        public static final int copy=0x7f0a0109;
        
        public static final int dangri=0x7f0a0113;
        
        public static final int danjiaET=0x7f0a0114;
        
        public static final int day_pv=0x7f0a0117;
        
        public static final int del_image=0x7f0a011c;
        
        public static final int del_image1=0x7f0a011d;
        
        public static final int del_image2=0x7f0a011e;
        
        public static final int del_image3=0x7f0a011f;
        
        public static final int delivery_pic=0x7f0a0121;
        
        public static final int desc=0x7f0a0124;
        
        public static final int descET=0x7f0a0125;
        
        public static final int detail=0x7f0a012b;
        
        public static final int dialog_view=0x7f0a012f;
        
        public static final int divider=0x7f0a0137;
        
        public static final int divider2=0x7f0a0138;
        
        public static final int divider3=0x7f0a0139;
        
        public static final int divider5=0x7f0a013a;
        
        public static final int divider_line=0x7f0a013b;
        
        public static final int doStepView=0x7f0a013c;
        
        public static final int doimage1=0x7f0a013d;
        
        public static final int doimage2=0x7f0a013e;
        
        public static final int doimage3=0x7f0a013f;
        
        public static final int doimage4=0x7f0a0140;
        
        public static final int doimage5=0x7f0a0141;
        
        public static final int doimage6=0x7f0a0142;
        
        public static final int doimage7=0x7f0a0143;
        
        public static final int donateHot=0x7f0a0144;
        
        public static final int double_image1=0x7f0a0145;
        
        public static final int double_image2=0x7f0a0146;
        
        public static final int double_image3=0x7f0a0147;
        
        public static final int double_image4=0x7f0a0148;
        
        public static final int double_image5=0x7f0a0149;
        
        public static final int double_loading1=0x7f0a014a;
        
        public static final int double_loading2=0x7f0a014b;
        
        public static final int double_loading3=0x7f0a014c;
        
        public static final int double_loading4=0x7f0a014d;
        
        public static final int double_loading5=0x7f0a014e;
        
        public static final int down_layout=0x7f0a014f;
        
        public static final int edit=0x7f0a015d;
        
        public static final int edit_code=0x7f0a015e;
        
        public static final int edit_content=0x7f0a015f;
        
        public static final int edit_name=0x7f0a0160;
        
        public static final int edit_price=0x7f0a0161;
        
        public static final int edit_title=0x7f0a0163;
        
        public static final int edit_value=0x7f0a0164;
        
        public static final int edit_wx=0x7f0a0165;
        
        public static final int eg_image=0x7f0a0166;
        
        public static final int eg_image1=0x7f0a0167;
        
        public static final int eg_image2=0x7f0a0168;
        
        public static final int eg_image3=0x7f0a0169;
        
        public static final int eg_image4=0x7f0a016a;
        
        public static final int eg_image5=0x7f0a016b;
        
        public static final int employee_option=0x7f0a016d;
        
        public static final int employee_option_line=0x7f0a016e;
        
        public static final int endTime=0x7f0a0170;
        
        public static final int erweima=0x7f0a0175;
        
        public static final int erweima_line=0x7f0a0176;
        
        public static final int et_address=0x7f0a0177;
        
        public static final int et_address_shop=0x7f0a0178;
        
        public static final int et_buy_number=0x7f0a0179;
        
        public static final int et_buy_price=0x7f0a017a;
        
        public static final int et_card=0x7f0a017b;
        
        public static final int et_contact=0x7f0a017c;
        
        public static final int et_contact_phone=0x7f0a017d;
        
        public static final int et_content=0x7f0a017e;
        
        public static final int et_content1=0x7f0a017f;
        
        public static final int et_key=0x7f0a0180;
        
        public static final int et_model=0x7f0a0181;
        
        public static final int et_name=0x7f0a0182;
        
        public static final int et_number=0x7f0a0183;
        
        public static final int et_phone=0x7f0a0184;
        
        public static final int et_price=0x7f0a0185;
        
        public static final int et_refuse=0x7f0a0186;
        
        public static final int et_remark=0x7f0a0187;
        
        public static final int et_search_name=0x7f0a0189;
        
        public static final int et_search_phone=0x7f0a018a;
        
        public static final int et_shop_name=0x7f0a018b;
        
        public static final int et_slod_price=0x7f0a018c;
        
        public static final int et_sold_number=0x7f0a018d;
        
        public static final int et_sold_number1=0x7f0a018e;
        
        public static final int et_step1=0x7f0a018f;
        
        public static final int et_step2=0x7f0a0190;
        
        public static final int et_step3=0x7f0a0191;
        
        public static final int et_step4=0x7f0a0192;
        
        public static final int et_step5=0x7f0a0193;
        
        public static final int et_step6=0x7f0a0194;
        
        public static final int et_step7=0x7f0a0195;
        
        public static final int et_title=0x7f0a0196;
        
        public static final int et_unit=0x7f0a0197;
        
        public static final int et_wx=0x7f0a0198;
        
        public static final int expandIcon=0x7f0a01cb;
        
        public static final int finish1=0x7f0a01d6;
        
        public static final int finish2=0x7f0a01d7;
        
        public static final int finish3=0x7f0a01d8;
        
        public static final int finish4=0x7f0a01d9;
        
        public static final int finish5=0x7f0a01da;
        
        public static final int finish6=0x7f0a01db;
        
        public static final int finish7=0x7f0a01dc;
        
        public static final int finish_imageView=0x7f0a01dd;
        
        public static final int finish_imageView1=0x7f0a01de;
        
        public static final int finish_imageView2=0x7f0a01df;
        
        public static final int finish_task1=0x7f0a01e0;
        
        public static final int finish_task2=0x7f0a01e1;
        
        public static final int finish_task3=0x7f0a01e2;
        
        public static final int finish_task4=0x7f0a01e3;
        
        public static final int finish_task5=0x7f0a01e4;
        
        public static final int fl_main=0x7f0a01f4;
        
        public static final int flow_layout=0x7f0a01fd;
        
        public static final int forget=0x7f0a0201;
        
        public static final int fragment_content=0x7f0a0204;
        
        public static final int framelayout7=0x7f0a0205;
        
        public static final int frozen_lllm_space=0x7f0a0207;
        
        public static final int goods_gift=0x7f0a020c;
        
        public static final int goods_pic=0x7f0a020d;
        
        public static final int goodsview1=0x7f0a020e;
        
        public static final int goodsview2=0x7f0a020f;
        
        public static final int goodsview3=0x7f0a0210;
        
        public static final int goodsview4=0x7f0a0211;
        
        public static final int grid_shop=0x7f0a0215;
        
        public static final int grid_shop1=0x7f0a0216;
        
        public static final int guanggao=0x7f0a021b;
        
        public static final int head=0x7f0a021e;
        
        public static final int headImage=0x7f0a021f;
        
        public static final int hideText=0x7f0a0221;
        
        public static final int hitPingzheng=0x7f0a0223;
        
        public static final int hotDesc=0x7f0a0229;
        
        public static final int hotLevelView=0x7f0a022a;
        
        public static final int hour_pv=0x7f0a022b;
        
        public static final int hour_text=0x7f0a022c;
        
        public static final int huancun=0x7f0a022d;
        
        public static final int huoyue=0x7f0a022e;
        
        public static final int id_card=0x7f0a0232;
        
        public static final int id_card_line=0x7f0a0233;
        
        public static final int image=0x7f0a0237;
        
        public static final int image0=0x7f0a0238;
        
        public static final int image1=0x7f0a0239;
        
        public static final int image2=0x7f0a023a;
        
        public static final int image3=0x7f0a023b;
        
        public static final int image4=0x7f0a023c;
        
        public static final int image5=0x7f0a023d;
        
        public static final int image6=0x7f0a023e;
        
        public static final int image7=0x7f0a023f;
        
        public static final int imageOne=0x7f0a0240;
        
        public static final int imageSingle=0x7f0a0241;
        
        public static final int imageView=0x7f0a0242;
        
        public static final int imageView3=0x7f0a0243;
        
        public static final int imageView8=0x7f0a0244;
        
        public static final int image_One=0x7f0a0245;
        
        public static final int image_One2=0x7f0a0246;
        
        public static final int image_One3=0x7f0a0247;
        
        public static final int image_add1=0x7f0a0248;
        
        public static final int image_add2=0x7f0a0249;
        
        public static final int image_container=0x7f0a024a;
        
        public static final int image_expand=0x7f0a024b;
        
        public static final int image_item1=0x7f0a024d;
        
        public static final int image_item2=0x7f0a024e;
        
        public static final int image_line=0x7f0a024f;
        
        public static final int image_mini=0x7f0a0250;
        
        public static final int image_notice=0x7f0a0251;
        
        public static final int image_one=0x7f0a0252;
        
        public static final int image_open=0x7f0a0253;
        
        public static final int image_open1=0x7f0a0254;
        
        public static final int image_play=0x7f0a0255;
        
        public static final int image_search=0x7f0a0256;
        
        public static final int image_service=0x7f0a0257;
        
        public static final int image_share=0x7f0a0258;
        
        public static final int image_share_bbj=0x7f0a0259;
        
        public static final int image_type1=0x7f0a025b;
        
        public static final int image_type2=0x7f0a025c;
        
        public static final int image_up=0x7f0a025d;
        
        public static final int image_view=0x7f0a025e;
        
        public static final int image_viewpager=0x7f0a0264;
        
        public static final int imageerweima=0x7f0a0265;
        
        public static final int imageid=0x7f0a0266;
        
        public static final int imageindex=0x7f0a0267;
        
        public static final int imgdian=0x7f0a026a;
        
        public static final int imggu=0x7f0a026b;
        
        public static final int imghe=0x7f0a026c;
        
        public static final int imghuo=0x7f0a026d;
        
        public static final int imgtuan=0x7f0a026e;
        
        public static final int indicator_container=0x7f0a0271;
        
        public static final int info=0x7f0a0272;
        
        public static final int invite=0x7f0a0274;
        
        public static final int invite_code=0x7f0a0275;
        
        public static final int isAuth=0x7f0a0277;
        
        public static final int isCheck=0x7f0a0278;
        
        public static final int item1=0x7f0a027b;
        
        public static final int item2=0x7f0a027c;
        
        public static final int item3=0x7f0a027d;
        
        public static final int item4=0x7f0a027e;
        
        public static final int item5=0x7f0a027f;
        
        public static final int item6=0x7f0a0280;
        
        public static final int item7=0x7f0a0281;
        
        public static final int ivIcon=0x7f0a0289;
        
        public static final int iv_add_image=0x7f0a028e;
        
        public static final int iv_add_video=0x7f0a028f;
        
        public static final int iv_add_video_mask=0x7f0a0290;
        
        public static final int iv_image=0x7f0a029a;
        
        public static final int iv_minus=0x7f0a02a6;
        
        public static final int iv_play=0x7f0a02a9;
        
        public static final int iv_play_or_pause=0x7f0a02ac;
        
        public static final int iv_plus=0x7f0a02ae;
        
        public static final int iv_share=0x7f0a02b2;
        
        public static final int iv_task_image=0x7f0a02b4;
        
        public static final int iv_task_video=0x7f0a02b5;
        
        public static final int iv_video_play=0x7f0a02b8;
        
        public static final int label_value=0x7f0a02bd;
        
        public static final int layout1=0x7f0a02c0;
        
        public static final int layout2=0x7f0a02c1;
        
        public static final int layout3=0x7f0a02c2;
        
        public static final int layout4=0x7f0a02c3;
        
        public static final int layout5=0x7f0a02c4;
        
        public static final int layout6=0x7f0a02c5;
        
        public static final int layout7=0x7f0a02c6;
        
        public static final int layoutTime=0x7f0a02c7;
        
        public static final int layout_about=0x7f0a02c8;
        
        public static final int layout_account=0x7f0a02c9;
        
        public static final int layout_address=0x7f0a02ca;
        
        public static final int layout_address1=0x7f0a02cb;
        
        public static final int layout_all=0x7f0a02cc;
        
        public static final int layout_apply=0x7f0a02cd;
        
        public static final int layout_appraise=0x7f0a02ce;
        
        public static final int layout_appraise_content=0x7f0a02cf;
        
        public static final int layout_attribute=0x7f0a02d1;
        
        public static final int layout_audio=0x7f0a02d2;
        
        public static final int layout_available_lllm=0x7f0a02d3;
        
        public static final int layout_bonus_market=0x7f0a02d4;
        
        public static final int layout_bottom=0x7f0a02d5;
        
        public static final int layout_btn=0x7f0a02d6;
        
        public static final int layout_buy=0x7f0a02d7;
        
        public static final int layout_cancle=0x7f0a02d8;
        
        public static final int layout_card=0x7f0a02d9;
        
        public static final int layout_check=0x7f0a02da;
        
        public static final int layout_close=0x7f0a02db;
        
        public static final int layout_code=0x7f0a02dc;
        
        public static final int layout_container=0x7f0a02dd;
        
        public static final int layout_content=0x7f0a02de;
        
        public static final int layout_content1=0x7f0a02df;
        
        public static final int layout_copy=0x7f0a02e0;
        
        public static final int layout_date=0x7f0a02e1;
        
        public static final int layout_deliverNo=0x7f0a02e2;
        
        public static final int layout_delivery=0x7f0a02e3;
        
        public static final int layout_delivery_add=0x7f0a02e4;
        
        public static final int layout_delivery_info=0x7f0a02e5;
        
        public static final int layout_detail=0x7f0a02e6;
        
        public static final int layout_express=0x7f0a02e7;
        
        public static final int layout_feedback=0x7f0a02e8;
        
        public static final int layout_four=0x7f0a02e9;
        
        public static final int layout_frame=0x7f0a02ea;
        
        public static final int layout_frame_line=0x7f0a02eb;
        
        public static final int layout_frozen_lllm=0x7f0a02ec;
        
        public static final int layout_goods=0x7f0a02ed;
        
        public static final int layout_goods1=0x7f0a02ee;
        
        public static final int layout_goods2=0x7f0a02ef;
        
        public static final int layout_goods_code=0x7f0a02f0;
        
        public static final int layout_group=0x7f0a02f1;
        
        public static final int layout_help=0x7f0a02f2;
        
        public static final int layout_help1=0x7f0a02f3;
        
        public static final int layout_help2=0x7f0a02f4;
        
        public static final int layout_help3=0x7f0a02f5;
        
        public static final int layout_helper=0x7f0a02f6;
        
        public static final int layout_helper_line=0x7f0a02f7;
        
        public static final int layout_iamge=0x7f0a02f8;
        
        public static final int layout_image=0x7f0a02f9;
        
        public static final int layout_image1=0x7f0a02fa;
        
        public static final int layout_image2=0x7f0a02fb;
        
        public static final int layout_image3=0x7f0a02fc;
        
        public static final int layout_image_type=0x7f0a02fe;
        
        public static final int layout_image_view=0x7f0a02ff;
        
        public static final int layout_invite_code=0x7f0a0300;
        
        public static final int layout_invite_code_line=0x7f0a0301;
        
        public static final int layout_item7=0x7f0a0302;
        
        public static final int layout_learn1=0x7f0a0303;
        
        public static final int layout_learn3=0x7f0a0304;
        
        public static final int layout_learn4=0x7f0a0305;
        
        public static final int layout_license=0x7f0a0306;
        
        public static final int layout_list=0x7f0a0307;
        
        public static final int layout_list_content=0x7f0a0308;
        
        public static final int layout_lllm=0x7f0a0309;
        
        public static final int layout_ma=0x7f0a030a;
        
        public static final int layout_manager=0x7f0a030b;
        
        public static final int layout_mini_program=0x7f0a030c;
        
        public static final int layout_more=0x7f0a030d;
        
        public static final int layout_name=0x7f0a030e;
        
        public static final int layout_new_task=0x7f0a030f;
        
        public static final int layout_next=0x7f0a0310;
        
        public static final int layout_normal_task=0x7f0a0311;
        
        public static final int layout_notice=0x7f0a0312;
        
        public static final int layout_null=0x7f0a0313;
        
        public static final int layout_number=0x7f0a0314;
        
        public static final int layout_ok=0x7f0a0315;
        
        public static final int layout_one=0x7f0a0316;
        
        public static final int layout_open=0x7f0a0317;
        
        public static final int layout_order=0x7f0a0318;
        
        public static final int layout_other=0x7f0a0319;
        
        public static final int layout_out_account=0x7f0a031a;
        
        public static final int layout_page=0x7f0a031b;
        
        public static final int layout_pass=0x7f0a031c;
        
        public static final int layout_password=0x7f0a031d;
        
        public static final int layout_pay=0x7f0a031e;
        
        public static final int layout_permit=0x7f0a031f;
        
        public static final int layout_phone=0x7f0a0320;
        
        public static final int layout_pic=0x7f0a0321;
        
        public static final int layout_play=0x7f0a0322;
        
        public static final int layout_postman=0x7f0a0323;
        
        public static final int layout_price=0x7f0a0324;
        
        public static final int layout_price1=0x7f0a0325;
        
        public static final int layout_price2=0x7f0a0326;
        
        public static final int layout_purchase=0x7f0a0327;
        
        public static final int layout_qujian=0x7f0a0328;
        
        public static final int layout_recommend=0x7f0a0329;
        
        public static final int layout_reject=0x7f0a032a;
        
        public static final int layout_remainder_lllm=0x7f0a032b;
        
        public static final int layout_result=0x7f0a032c;
        
        public static final int layout_result1=0x7f0a032d;
        
        public static final int layout_return=0x7f0a032e;
        
        public static final int layout_return_content=0x7f0a032f;
        
        public static final int layout_return_info=0x7f0a0330;
        
        public static final int layout_return_kd=0x7f0a0331;
        
        public static final int layout_rule=0x7f0a0333;
        
        public static final int layout_scan=0x7f0a0335;
        
        public static final int layout_score=0x7f0a0336;
        
        public static final int layout_search=0x7f0a0337;
        
        public static final int layout_seek=0x7f0a0338;
        
        public static final int layout_service=0x7f0a0339;
        
        public static final int layout_service_deliver=0x7f0a033a;
        
        public static final int layout_share=0x7f0a033b;
        
        public static final int layout_share1=0x7f0a033c;
        
        public static final int layout_share2=0x7f0a033d;
        
        public static final int layout_share3=0x7f0a033e;
        
        public static final int layout_share_content=0x7f0a033f;
        
        public static final int layout_share_image=0x7f0a0340;
        
        public static final int layout_share_mini=0x7f0a0341;
        
        public static final int layout_share_video=0x7f0a0342;
        
        public static final int layout_shop=0x7f0a0343;
        
        public static final int layout_sold=0x7f0a0344;
        
        public static final int layout_sort=0x7f0a0345;
        
        public static final int layout_sub_attribute=0x7f0a0346;
        
        public static final int layout_submit=0x7f0a0347;
        
        public static final int layout_switch=0x7f0a0348;
        
        public static final int layout_task=0x7f0a0349;
        
        public static final int layout_team=0x7f0a034a;
        
        public static final int layout_team_service=0x7f0a034b;
        
        public static final int layout_title=0x7f0a034c;
        
        public static final int layout_title_content=0x7f0a034d;
        
        public static final int layout_today=0x7f0a034e;
        
        public static final int layout_type=0x7f0a034f;
        
        public static final int layout_type_1=0x7f0a0350;
        
        public static final int layout_type_3=0x7f0a0351;
        
        public static final int layout_unit=0x7f0a0352;
        
        public static final int layout_user=0x7f0a0353;
        
        public static final int layout_value=0x7f0a0354;
        
        public static final int layout_verification_content=0x7f0a0355;
        
        public static final int layout_video=0x7f0a0356;
        
        public static final int layout_video_apprise=0x7f0a0357;
        
        public static final int layout_view=0x7f0a0358;
        
        public static final int layout_wait=0x7f0a0359;
        
        public static final int layout_wait_line=0x7f0a035a;
        
        public static final int layout_wx=0x7f0a035b;
        
        public static final int layout_wx_message=0x7f0a035c;
        
        public static final int layout_wx_message1=0x7f0a035d;
        
        public static final int layout_xiajia=0x7f0a035e;
        
        public static final int learn_image1=0x7f0a035f;
        
        public static final int learn_image2=0x7f0a0360;
        
        public static final int learn_image3=0x7f0a0361;
        
        public static final int learn_image4=0x7f0a0362;
        
        public static final int left_container=0x7f0a0365;
        
        public static final int level=0x7f0a0367;
        
        public static final int level_image=0x7f0a0368;
        
        public static final int line=0x7f0a0369;
        
        public static final int line1=0x7f0a036a;
        
        public static final int line2=0x7f0a036b;
        
        public static final int linearLayout=0x7f0a036e;
        
        public static final int linearLayout11=0x7f0a036f;
        
        public static final int linearLayout3=0x7f0a0370;
        
        public static final int linearLayout4=0x7f0a0371;
        
        public static final int link_layout=0x7f0a0372;
        
        public static final int list_layout=0x7f0a0375;
        
        public static final int list_view=0x7f0a0376;
        
        public static final int ll=0x7f0a0377;
        
        public static final int ll_code_content=0x7f0a037c;
        
        public static final int ll_item=0x7f0a0381;
        
        public static final int ll_shop_category=0x7f0a0383;
        
        public static final int ll_task_eg=0x7f0a0385;
        
        public static final int ll_task_eg2=0x7f0a0386;
        
        public static final int lllm_line=0x7f0a0388;
        
        public static final int loading=0x7f0a0389;
        
        public static final int loading0=0x7f0a038a;
        
        public static final int loading1=0x7f0a038b;
        
        public static final int loading2=0x7f0a038c;
        
        public static final int loadingSubmit=0x7f0a038d;
        
        public static final int loadingSubmit1=0x7f0a038e;
        
        public static final int loading_dialog_img=0x7f0a038f;
        
        public static final int loading_image=0x7f0a0390;
        
        public static final int loading_pic=0x7f0a0391;
        
        public static final int loading_video=0x7f0a0392;
        
        public static final int loadingitem1=0x7f0a0393;
        
        public static final int loadingitem2=0x7f0a0394;
        
        public static final int loadingitem3=0x7f0a0395;
        
        public static final int loadingitem4=0x7f0a0396;
        
        public static final int loadingitem5=0x7f0a0397;
        
        public static final int loadingitem6=0x7f0a0398;
        
        public static final int loadingitem7=0x7f0a0399;
        
        public static final int login=0x7f0a039a;
        
        public static final int mark=0x7f0a039e;
        
        public static final int message=0x7f0a03b9;
        
        public static final int minute_pv=0x7f0a03bd;
        
        public static final int minute_text=0x7f0a03be;
        
        public static final int mobile_order=0x7f0a03c5;
        
        public static final int modify=0x7f0a03c6;
        
        public static final int month_comsumption=0x7f0a03c7;
        
        public static final int month_income=0x7f0a03c9;
        
        public static final int month_pv=0x7f0a03ce;
        
        public static final int monthly=0x7f0a03d0;
        
        public static final int my_online_line=0x7f0a0405;
        
        public static final int my_online_shop=0x7f0a0406;
        
        public static final int my_order=0x7f0a0407;
        
        public static final int my_shop=0x7f0a0408;
        
        public static final int my_shop_line=0x7f0a0409;
        
        public static final int mycard=0x7f0a040a;
        
        public static final int name=0x7f0a040b;
        
        public static final int nameWx=0x7f0a040c;
        
        public static final int new_task=0x7f0a0417;
        
        public static final int new_task2=0x7f0a0418;
        
        public static final int number=0x7f0a0422;
        
        public static final int number1=0x7f0a0423;
        
        public static final int number2=0x7f0a0424;
        
        public static final int number3=0x7f0a0425;
        
        public static final int number4=0x7f0a0426;
        
        public static final int numbertitle=0x7f0a0427;
        
        public static final int order_complete=0x7f0a042d;
        
        public static final int order_received=0x7f0a042e;
        
        public static final int order_wait_deliver=0x7f0a042f;
        
        public static final int order_wait_number1=0x7f0a0430;
        
        public static final int order_wait_number2=0x7f0a0431;
        
        public static final int order_wait_number3=0x7f0a0432;
        
        public static final int order_wait_pay=0x7f0a0433;
        
        public static final int order_wait_received=0x7f0a0434;
        
        public static final int outTradeNo=0x7f0a043a;
        
        public static final int outloginbtn=0x7f0a043c;
        
        public static final int partner_list_header=0x7f0a0446;
        
        public static final int password=0x7f0a0447;
        
        public static final int password2=0x7f0a0448;
        
        public static final int permit=0x7f0a0453;
        
        public static final int phone=0x7f0a0454;
        
        public static final int phone_order=0x7f0a0455;
        
        public static final int photo=0x7f0a0456;
        
        public static final int picImage=0x7f0a0457;
        
        public static final int pic_image=0x7f0a0458;
        
        public static final int ping=0x7f0a045a;
        
        public static final int pingzhengEdit=0x7f0a045b;
        
        public static final int play_image=0x7f0a045c;
        
        public static final int plusBtn=0x7f0a045d;
        
        public static final int post_layout=0x7f0a0461;
        
        public static final int pr_image=0x7f0a0462;
        
        public static final int pre_image=0x7f0a0463;
        
        public static final int price=0x7f0a0465;
        
        public static final int pricetitle=0x7f0a0466;
        
        public static final int privacy_policy=0x7f0a0468;
        
        public static final int progressBar=0x7f0a046b;
        
        public static final int progress_tv=0x7f0a046e;
        
        public static final int qianbaobtn=0x7f0a047f;
        
        public static final int question_content=0x7f0a0480;
        
        public static final int question_number=0x7f0a0481;
        
        public static final int questions_container=0x7f0a0482;
        
        public static final int radioButton0=0x7f0a0484;
        
        public static final int radioButton1=0x7f0a0485;
        
        public static final int radioButton2=0x7f0a0486;
        
        public static final int radioButton3=0x7f0a0487;
        
        public static final int radioGroup=0x7f0a0488;
        
        public static final int radio_group=0x7f0a0489;
        
        public static final int radio_group_day=0x7f0a048a;
        
        public static final int rb_a=0x7f0a048c;
        
        public static final int rb_b=0x7f0a048d;
        
        public static final int rb_c=0x7f0a048e;
        
        public static final int rb_d=0x7f0a048f;
        
        public static final int rb_e=0x7f0a0490;
        
        public static final int rb_flow_union=0x7f0a0491;
        
        public static final int rb_only_gift=0x7f0a0492;
        
        public static final int rb_price_tip=0x7f0a0493;
        
        public static final int rb_stock_plan=0x7f0a0494;
        
        public static final int rb_zongying=0x7f0a0495;
        
        public static final int real_name=0x7f0a0496;
        
        public static final int real_name_info=0x7f0a0497;
        
        public static final int real_name_layout=0x7f0a0498;
        
        public static final int real_name_line=0x7f0a0499;
        
        public static final int recyclerView=0x7f0a049c;
        
        public static final int recycler_images=0x7f0a049e;
        
        public static final int recycler_media=0x7f0a049f;
        
        public static final int recycler_view=0x7f0a04a0;
        
        public static final int refreshLayout=0x7f0a04a1;
        
        public static final int refreshLayout1=0x7f0a04a2;
        
        public static final int refresh_layout=0x7f0a04a3;
        
        public static final int register=0x7f0a04a4;
        
        public static final int register1=0x7f0a04a5;
        
        public static final int register2=0x7f0a04a6;
        
        public static final int remainder_lllm_space=0x7f0a04a7;
        
        public static final int remark=0x7f0a04a8;
        
        public static final int remarklayout=0x7f0a04a9;
        
        public static final int renwuzhi=0x7f0a04aa;
        
        public static final int resetpassword=0x7f0a04ab;
        
        public static final int rg_tab=0x7f0a04ad;
        
        public static final int right_container=0x7f0a04b0;
        
        public static final int rl=0x7f0a04b3;
        
        public static final int rl_content=0x7f0a04b7;
        
        public static final int rl_exam=0x7f0a04ba;
        
        public static final int rl_partner=0x7f0a04bc;
        
        public static final int rl_publish_task=0x7f0a04bd;
        
        public static final int rl_review_task=0x7f0a04be;
        
        public static final int rl_system=0x7f0a04bf;
        
        public static final int rl_task=0x7f0a04c0;
        
        public static final int rv_device_list=0x7f0a04cd;
        
        public static final int save=0x7f0a04cf;
        
        public static final int sb=0x7f0a04d3;
        
        public static final int sb_normal=0x7f0a04d4;
        
        public static final int scrollView=0x7f0a04e3;
        
        public static final int scroll_list=0x7f0a04e4;
        
        public static final int scroll_view=0x7f0a04e5;
        
        public static final int seekbar=0x7f0a04f1;
        
        public static final int seekbar2=0x7f0a04f2;
        
        public static final int seekbar3=0x7f0a04f3;
        
        public static final int seekbar4=0x7f0a04f4;
        
        public static final int service_cancel=0x7f0a04f9;
        
        public static final int settingBtn=0x7f0a04fa;
        
        public static final int setting_line=0x7f0a04fb;
        
        public static final int share=0x7f0a04fc;
        
        public static final int share_image=0x7f0a04fd;
        
        public static final int share_wechat_circle=0x7f0a04fe;
        
        public static final int share_wechat_circle_line=0x7f0a04ff;
        
        public static final int shenhe=0x7f0a0502;
        
        public static final int shimingrenzhengId=0x7f0a0503;
        
        public static final int shimingrenzhengline=0x7f0a0504;
        
        public static final int showimage1=0x7f0a0509;
        
        public static final int showimage2=0x7f0a050a;
        
        public static final int showimage3=0x7f0a050b;
        
        public static final int shuliangET=0x7f0a050c;
        
        public static final int sp_category1=0x7f0a0517;
        
        public static final int sp_category2=0x7f0a0518;
        
        public static final int sp_category3=0x7f0a0519;
        
        public static final int space_center=0x7f0a051c;
        
        public static final int space_left=0x7f0a051e;
        
        public static final int space_right=0x7f0a051f;
        
        public static final int statement=0x7f0a053b;
        
        public static final int status=0x7f0a053e;
        
        public static final int step1_name=0x7f0a0540;
        
        public static final int step1_text=0x7f0a0541;
        
        public static final int step2_name=0x7f0a0542;
        
        public static final int step2_text=0x7f0a0543;
        
        public static final int step3_name=0x7f0a0544;
        
        public static final int step3_text=0x7f0a0545;
        
        public static final int step4_name=0x7f0a0546;
        
        public static final int step4_text=0x7f0a0547;
        
        public static final int step5_name=0x7f0a0548;
        
        public static final int step5_text=0x7f0a0549;
        
        public static final int step6_name=0x7f0a054a;
        
        public static final int step6_text=0x7f0a054b;
        
        public static final int step7_name=0x7f0a054c;
        
        public static final int step7_text=0x7f0a054d;
        
        public static final int stepCheck1=0x7f0a054e;
        
        public static final int stepCheck2=0x7f0a054f;
        
        public static final int stepCheck3=0x7f0a0550;
        
        public static final int stepCheck4=0x7f0a0551;
        
        public static final int stepCheck5=0x7f0a0552;
        
        public static final int stepCheck6=0x7f0a0553;
        
        public static final int stepCheck7=0x7f0a0554;
        
        public static final int sub_flow_layout=0x7f0a0557;
        
        public static final int submit=0x7f0a0559;
        
        public static final int submit1=0x7f0a055a;
        
        public static final int submitLayout=0x7f0a055b;
        
        public static final int sum=0x7f0a055d;
        
        public static final int sumre=0x7f0a055e;
        
        public static final int sumred=0x7f0a055f;
        
        public static final int tabs=0x7f0a0566;
        
        public static final int taskMessage=0x7f0a0574;
        
        public static final int taskStep=0x7f0a0575;
        
        public static final int taskValue=0x7f0a0576;
        
        public static final int task_container=0x7f0a0577;
        
        public static final int task_container2=0x7f0a0578;
        
        public static final int task_desc=0x7f0a0579;
        
        public static final int task_number=0x7f0a057a;
        
        public static final int task_review=0x7f0a057b;
        
        public static final int teamValue=0x7f0a057c;
        
        public static final int team_line=0x7f0a057d;
        
        public static final int textView15=0x7f0a058d;
        
        public static final int textView16=0x7f0a058e;
        
        public static final int textView18=0x7f0a058f;
        
        public static final int textView20=0x7f0a0590;
        
        public static final int textView3=0x7f0a0591;
        
        public static final int textView5=0x7f0a0592;
        
        public static final int textView7=0x7f0a0593;
        
        public static final int textinfo=0x7f0a059a;
        
        public static final int time=0x7f0a05a2;
        
        public static final int timetitle=0x7f0a05a3;
        
        public static final int tipsTitle1=0x7f0a05a4;
        
        public static final int tipsTitle2=0x7f0a05a5;
        
        public static final int tipsTitle3=0x7f0a05a6;
        
        public static final int tipsTitle4=0x7f0a05a7;
        
        public static final int tipsTitle5=0x7f0a05a8;
        
        public static final int tipsTitle6=0x7f0a05a9;
        
        public static final int tipsTitle7=0x7f0a05aa;
        
        public static final int title=0x7f0a05ab;
        
        public static final int titleET=0x7f0a05ad;
        
        public static final int title_layout=0x7f0a05b0;
        
        public static final int tixianBtn=0x7f0a05b3;
        
        public static final int tixianprice=0x7f0a05b4;
        
        public static final int tl_4=0x7f0a05b5;
        
        public static final int today_deal=0x7f0a05b6;
        
        public static final int tuijian=0x7f0a05d4;
        
        public static final int tv=0x7f0a05d5;
        
        public static final int tvClear=0x7f0a05d8;
        
        public static final int tvDialogTitle=0x7f0a05da;
        
        public static final int tvProgress=0x7f0a05db;
        
        public static final int tvTemplates0=0x7f0a05dc;
        
        public static final int tv_Clear=0x7f0a05de;
        
        public static final int tv_ID=0x7f0a05df;
        
        public static final int tv_ID_card=0x7f0a05e0;
        
        public static final int tv_account=0x7f0a05e1;
        
        public static final int tv_add=0x7f0a05e4;
        
        public static final int tv_add_image=0x7f0a05e5;
        
        public static final int tv_address=0x7f0a05e6;
        
        public static final int tv_address1=0x7f0a05e7;
        
        public static final int tv_address2=0x7f0a05e8;
        
        public static final int tv_address_add=0x7f0a05e9;
        
        public static final int tv_address_qu=0x7f0a05ea;
        
        public static final int tv_again=0x7f0a05eb;
        
        public static final int tv_agent=0x7f0a05ec;
        
        public static final int tv_all=0x7f0a05ed;
        
        public static final int tv_all_amount=0x7f0a05ee;
        
        public static final int tv_all_date=0x7f0a05ef;
        
        public static final int tv_all_price=0x7f0a05f0;
        
        public static final int tv_all_price1=0x7f0a05f1;
        
        public static final int tv_all_price2=0x7f0a05f2;
        
        public static final int tv_allocated=0x7f0a05f3;
        
        public static final int tv_amount=0x7f0a05f4;
        
        public static final int tv_amount1=0x7f0a05f5;
        
        public static final int tv_amount2=0x7f0a05f6;
        
        public static final int tv_amount3=0x7f0a05f7;
        
        public static final int tv_amount4=0x7f0a05f8;
        
        public static final int tv_amount5=0x7f0a05f9;
        
        public static final int tv_amount6=0x7f0a05fa;
        
        public static final int tv_amount7=0x7f0a05fb;
        
        public static final int tv_answer=0x7f0a05fc;
        
        public static final int tv_apply=0x7f0a0605;
        
        public static final int tv_appraise=0x7f0a0606;
        
        public static final int tv_appraise_content=0x7f0a0607;
        
        public static final int tv_appraise_type=0x7f0a0608;
        
        public static final int tv_archive=0x7f0a060a;
        
        public static final int tv_available=0x7f0a060d;
        
        public static final int tv_available_lllm=0x7f0a060e;
        
        public static final int tv_button_tag=0x7f0a0611;
        
        public static final int tv_buy=0x7f0a0612;
        
        public static final int tv_buy_tag=0x7f0a0613;
        
        public static final int tv_cancel=0x7f0a0614;
        
        public static final int tv_cancle=0x7f0a0615;
        
        public static final int tv_card=0x7f0a0616;
        
        public static final int tv_cardId=0x7f0a0617;
        
        public static final int tv_card_tag=0x7f0a0618;
        
        public static final int tv_category=0x7f0a0619;
        
        public static final int tv_choose_image=0x7f0a061b;
        
        public static final int tv_choose_video=0x7f0a061c;
        
        public static final int tv_clear=0x7f0a061e;
        
        public static final int tv_code=0x7f0a0620;
        
        public static final int tv_code_cancel=0x7f0a0621;
        
        public static final int tv_code_refresh=0x7f0a0622;
        
        public static final int tv_comment=0x7f0a0624;
        
        public static final int tv_company=0x7f0a0625;
        
        public static final int tv_confirm=0x7f0a0626;
        
        public static final int tv_connect_act=0x7f0a0627;
        
        public static final int tv_connect_state=0x7f0a0628;
        
        public static final int tv_connected=0x7f0a0629;
        
        public static final int tv_contact=0x7f0a062a;
        
        public static final int tv_contact_phone=0x7f0a062b;
        
        public static final int tv_content=0x7f0a062c;
        
        public static final int tv_copy=0x7f0a062e;
        
        public static final int tv_copy2=0x7f0a062f;
        
        public static final int tv_copy_number=0x7f0a0630;
        
        public static final int tv_count=0x7f0a0631;
        
        public static final int tv_data_null=0x7f0a0636;
        
        public static final int tv_data_number=0x7f0a0637;
        
        public static final int tv_data_receive=0x7f0a0638;
        
        public static final int tv_day1=0x7f0a063a;
        
        public static final int tv_day10=0x7f0a063b;
        
        public static final int tv_day2=0x7f0a063c;
        
        public static final int tv_day3=0x7f0a063d;
        
        public static final int tv_day5=0x7f0a063e;
        
        public static final int tv_day7=0x7f0a063f;
        
        public static final int tv_debt_price=0x7f0a0640;
        
        public static final int tv_del=0x7f0a0641;
        
        public static final int tv_delete=0x7f0a0642;
        
        public static final int tv_deliverNo=0x7f0a0643;
        
        public static final int tv_deliver_No=0x7f0a0644;
        
        public static final int tv_deliver_company=0x7f0a0645;
        
        public static final int tv_deliver_info=0x7f0a0646;
        
        public static final int tv_deliver_name=0x7f0a0647;
        
        public static final int tv_deliver_number=0x7f0a0648;
        
        public static final int tv_delivery_company=0x7f0a0649;
        
        public static final int tv_delivery_edit=0x7f0a064a;
        
        public static final int tv_delivery_number=0x7f0a064b;
        
        public static final int tv_delivery_time=0x7f0a064c;
        
        public static final int tv_desc=0x7f0a064d;
        
        public static final int tv_description=0x7f0a064f;
        
        public static final int tv_detail_type=0x7f0a0650;
        
        public static final int tv_dian=0x7f0a0653;
        
        public static final int tv_dian_show1=0x7f0a0654;
        
        public static final int tv_dian_show2=0x7f0a0655;
        
        public static final int tv_discount=0x7f0a0656;
        
        public static final int tv_do_username=0x7f0a0657;
        
        public static final int tv_donate=0x7f0a0658;
        
        public static final int tv_double_task=0x7f0a0659;
        
        public static final int tv_duty=0x7f0a065c;
        
        public static final int tv_e_price=0x7f0a065d;
        
        public static final int tv_edit=0x7f0a065e;
        
        public static final int tv_empty=0x7f0a065f;
        
        public static final int tv_end=0x7f0a0660;
        
        public static final int tv_end_time=0x7f0a0661;
        
        public static final int tv_et_content1=0x7f0a0662;
        
        public static final int tv_exam=0x7f0a0663;
        
        public static final int tv_exam_ring=0x7f0a0664;
        
        public static final int tv_expand=0x7f0a0666;
        
        public static final int tv_express_qu=0x7f0a0667;
        
        public static final int tv_express_submit=0x7f0a0668;
        
        public static final int tv_fenhong=0x7f0a0669;
        
        public static final int tv_finish_status=0x7f0a066a;
        
        public static final int tv_flow_name=0x7f0a066b;
        
        public static final int tv_frozen_lllm=0x7f0a066d;
        
        public static final int tv_gift=0x7f0a066e;
        
        public static final int tv_go=0x7f0a0670;
        
        public static final int tv_group=0x7f0a0671;
        
        public static final int tv_group_address=0x7f0a0672;
        
        public static final int tv_group_call=0x7f0a0673;
        
        public static final int tv_group_copy=0x7f0a0674;
        
        public static final int tv_group_name=0x7f0a0675;
        
        public static final int tv_group_num=0x7f0a0676;
        
        public static final int tv_group_phone=0x7f0a0677;
        
        public static final int tv_group_wx=0x7f0a0678;
        
        public static final int tv_head=0x7f0a0679;
        
        public static final int tv_help=0x7f0a067a;
        
        public static final int tv_help1=0x7f0a067b;
        
        public static final int tv_help2=0x7f0a067c;
        
        public static final int tv_home_address=0x7f0a067d;
        
        public static final int tv_hongbao=0x7f0a067e;
        
        public static final int tv_hot=0x7f0a067f;
        
        public static final int tv_id_card=0x7f0a0680;
        
        public static final int tv_identity=0x7f0a0681;
        
        public static final int tv_image1=0x7f0a0682;
        
        public static final int tv_image2=0x7f0a0683;
        
        public static final int tv_image_title=0x7f0a0684;
        
        public static final int tv_index=0x7f0a0685;
        
        public static final int tv_info=0x7f0a0686;
        
        public static final int tv_info1=0x7f0a0687;
        
        public static final int tv_info2=0x7f0a0688;
        
        public static final int tv_info3=0x7f0a0689;
        
        public static final int tv_info4=0x7f0a068a;
        
        public static final int tv_info5=0x7f0a068b;
        
        public static final int tv_info_buy=0x7f0a068c;
        
        public static final int tv_info_sold=0x7f0a068d;
        
        public static final int tv_init_price=0x7f0a068e;
        
        public static final int tv_join_notice=0x7f0a068f;
        
        public static final int tv_join_price=0x7f0a0690;
        
        public static final int tv_kd_number=0x7f0a0692;
        
        public static final int tv_kd_spanner=0x7f0a0693;
        
        public static final int tv_kd_spanner1=0x7f0a0694;
        
        public static final int tv_kd_view=0x7f0a0695;
        
        public static final int tv_key_search=0x7f0a0696;
        
        public static final int tv_last=0x7f0a0697;
        
        public static final int tv_less=0x7f0a0698;
        
        public static final int tv_line=0x7f0a0699;
        
        public static final int tv_link=0x7f0a069a;
        
        public static final int tv_list=0x7f0a069b;
        
        public static final int tv_lllm=0x7f0a069f;
        
        public static final int tv_loading_tx=0x7f0a06a0;
        
        public static final int tv_logout=0x7f0a06a2;
        
        public static final int tv_ma=0x7f0a06a4;
        
        public static final int tv_market=0x7f0a06a5;
        
        public static final int tv_meeting=0x7f0a06a7;
        
        public static final int tv_message=0x7f0a06a8;
        
        public static final int tv_message_gift=0x7f0a06a9;
        
        public static final int tv_message_number=0x7f0a06aa;
        
        public static final int tv_message_sys=0x7f0a06ab;
        
        public static final int tv_mini_title=0x7f0a06ac;
        
        public static final int tv_mini_title_copy=0x7f0a06ad;
        
        public static final int tv_my=0x7f0a06af;
        
        public static final int tv_name=0x7f0a06b0;
        
        public static final int tv_next=0x7f0a06b1;
        
        public static final int tv_nickname=0x7f0a06b2;
        
        public static final int tv_notice=0x7f0a06b3;
        
        public static final int tv_notice1=0x7f0a06b4;
        
        public static final int tv_notice3=0x7f0a06b5;
        
        public static final int tv_null=0x7f0a06b6;
        
        public static final int tv_null1=0x7f0a06b7;
        
        public static final int tv_null2=0x7f0a06b8;
        
        public static final int tv_num=0x7f0a06b9;
        
        public static final int tv_number=0x7f0a06be;
        
        public static final int tv_number1=0x7f0a06bf;
        
        public static final int tv_number2=0x7f0a06c0;
        
        public static final int tv_number3=0x7f0a06c1;
        
        public static final int tv_ok=0x7f0a06c2;
        
        public static final int tv_open=0x7f0a06c3;
        
        public static final int tv_operate=0x7f0a06c4;
        
        public static final int tv_order=0x7f0a06c5;
        
        public static final int tv_order_buy=0x7f0a06c6;
        
        public static final int tv_order_confirm=0x7f0a06c7;
        
        public static final int tv_order_copy=0x7f0a06c8;
        
        public static final int tv_order_group=0x7f0a06c9;
        
        public static final int tv_order_time=0x7f0a06ca;
        
        public static final int tv_other=0x7f0a06cb;
        
        public static final int tv_other_content=0x7f0a06cc;
        
        public static final int tv_out=0x7f0a06cd;
        
        public static final int tv_partner=0x7f0a06ce;
        
        public static final int tv_partner_name=0x7f0a06cf;
        
        public static final int tv_partner_phone=0x7f0a06d0;
        
        public static final int tv_partner_ring=0x7f0a06d1;
        
        public static final int tv_partner_status=0x7f0a06d2;
        
        public static final int tv_pay=0x7f0a06d3;
        
        public static final int tv_pay_time=0x7f0a06d4;
        
        public static final int tv_pay_type1=0x7f0a06d5;
        
        public static final int tv_pay_type2=0x7f0a06d6;
        
        public static final int tv_person=0x7f0a06d9;
        
        public static final int tv_phone=0x7f0a06da;
        
        public static final int tv_phone_call=0x7f0a06db;
        
        public static final int tv_phone_service=0x7f0a06dc;
        
        public static final int tv_phone_tag=0x7f0a06dd;
        
        public static final int tv_plan=0x7f0a06de;
        
        public static final int tv_position=0x7f0a06df;
        
        public static final int tv_post=0x7f0a06e0;
        
        public static final int tv_post1=0x7f0a06e1;
        
        public static final int tv_post2=0x7f0a06e2;
        
        public static final int tv_postman=0x7f0a06e3;
        
        public static final int tv_postman_call=0x7f0a06e4;
        
        public static final int tv_price=0x7f0a06e5;
        
        public static final int tv_price1=0x7f0a06e6;
        
        public static final int tv_price2=0x7f0a06e7;
        
        public static final int tv_price3=0x7f0a06e8;
        
        public static final int tv_price_dd=0x7f0a06e9;
        
        public static final int tv_price_tb=0x7f0a06ea;
        
        public static final int tv_process_date=0x7f0a06eb;
        
        public static final int tv_publish_ring=0x7f0a06ec;
        
        public static final int tv_publish_task=0x7f0a06ed;
        
        public static final int tv_purchase=0x7f0a06ee;
        
        public static final int tv_quantity=0x7f0a06ef;
        
        public static final int tv_reason=0x7f0a06f0;
        
        public static final int tv_receive=0x7f0a06f1;
        
        public static final int tv_reject=0x7f0a06f2;
        
        public static final int tv_remainder_lllm=0x7f0a06f3;
        
        public static final int tv_remark=0x7f0a06f4;
        
        public static final int tv_return_notice=0x7f0a06f5;
        
        public static final int tv_review=0x7f0a06f6;
        
        public static final int tv_review_ring=0x7f0a06f7;
        
        public static final int tv_review_task=0x7f0a06f8;
        
        public static final int tv_rule_content=0x7f0a06f9;
        
        public static final int tv_rules=0x7f0a06fa;
        
        public static final int tv_sale=0x7f0a06fb;
        
        public static final int tv_sale_dd=0x7f0a06fc;
        
        public static final int tv_sale_tb=0x7f0a06fd;
        
        public static final int tv_sales=0x7f0a06fe;
        
        public static final int tv_sales_price=0x7f0a06ff;
        
        public static final int tv_save=0x7f0a0700;
        
        public static final int tv_search=0x7f0a0701;
        
        public static final int tv_select=0x7f0a0702;
        
        public static final int tv_seller=0x7f0a0704;
        
        public static final int tv_service=0x7f0a0705;
        
        public static final int tv_service_notice=0x7f0a0706;
        
        public static final int tv_service_number=0x7f0a0707;
        
        public static final int tv_service_phone=0x7f0a0708;
        
        public static final int tv_service_type=0x7f0a0709;
        
        public static final int tv_setting=0x7f0a070a;
        
        public static final int tv_share=0x7f0a070b;
        
        public static final int tv_share_gift=0x7f0a070c;
        
        public static final int tv_share_image=0x7f0a070d;
        
        public static final int tv_share_mini=0x7f0a070e;
        
        public static final int tv_share_notice=0x7f0a070f;
        
        public static final int tv_share_price=0x7f0a0710;
        
        public static final int tv_share_text=0x7f0a0711;
        
        public static final int tv_share_video=0x7f0a0712;
        
        public static final int tv_shenhe=0x7f0a0713;
        
        public static final int tv_shop=0x7f0a0714;
        
        public static final int tv_show=0x7f0a0715;
        
        public static final int tv_show1=0x7f0a0716;
        
        public static final int tv_show2=0x7f0a0717;
        
        public static final int tv_single_task=0x7f0a0718;
        
        public static final int tv_sku=0x7f0a0719;
        
        public static final int tv_sold=0x7f0a071c;
        
        public static final int tv_sort1=0x7f0a071d;
        
        public static final int tv_sort2=0x7f0a071e;
        
        public static final int tv_sort3=0x7f0a071f;
        
        public static final int tv_sort4=0x7f0a0720;
        
        public static final int tv_sort5=0x7f0a0721;
        
        public static final int tv_spanner=0x7f0a0723;
        
        public static final int tv_spanner1=0x7f0a0724;
        
        public static final int tv_startTime=0x7f0a0725;
        
        public static final int tv_status=0x7f0a0726;
        
        public static final int tv_style=0x7f0a0727;
        
        public static final int tv_sub_name=0x7f0a0728;
        
        public static final int tv_system=0x7f0a072b;
        
        public static final int tv_system_ring=0x7f0a072c;
        
        public static final int tv_tag=0x7f0a072e;
        
        public static final int tv_tag1=0x7f0a072f;
        
        public static final int tv_tag2=0x7f0a0730;
        
        public static final int tv_task=0x7f0a0731;
        
        public static final int tv_task_desc=0x7f0a0732;
        
        public static final int tv_task_eg=0x7f0a0733;
        
        public static final int tv_task_eg2=0x7f0a0734;
        
        public static final int tv_task_reward=0x7f0a0735;
        
        public static final int tv_task_ring=0x7f0a0736;
        
        public static final int tv_task_rule=0x7f0a0737;
        
        public static final int tv_task_rule2=0x7f0a0738;
        
        public static final int tv_task_status=0x7f0a0739;
        
        public static final int tv_task_title=0x7f0a073a;
        
        public static final int tv_team1=0x7f0a073b;
        
        public static final int tv_team2=0x7f0a073c;
        
        public static final int tv_team_service=0x7f0a073d;
        
        public static final int tv_templates1=0x7f0a073f;
        
        public static final int tv_templates10=0x7f0a0740;
        
        public static final int tv_templates2=0x7f0a0741;
        
        public static final int tv_templates3=0x7f0a0742;
        
        public static final int tv_tencent=0x7f0a0743;
        
        public static final int tv_tencent1=0x7f0a0744;
        
        public static final int tv_test=0x7f0a0745;
        
        public static final int tv_text_title=0x7f0a0747;
        
        public static final int tv_time=0x7f0a0748;
        
        public static final int tv_time1=0x7f0a0749;
        
        public static final int tv_time2=0x7f0a074a;
        
        public static final int tv_tip=0x7f0a074b;
        
        public static final int tv_tiqu=0x7f0a074c;
        
        public static final int tv_title=0x7f0a074d;
        
        public static final int tv_title1=0x7f0a074e;
        
        public static final int tv_title2=0x7f0a074f;
        
        public static final int tv_title3=0x7f0a0750;
        
        public static final int tv_title4=0x7f0a0751;
        
        public static final int tv_title5=0x7f0a0752;
        
        public static final int tv_title6=0x7f0a0753;
        
        public static final int tv_title7=0x7f0a0754;
        
        public static final int tv_title_bar=0x7f0a0755;
        
        public static final int tv_total=0x7f0a0756;
        
        public static final int tv_trade_current=0x7f0a0758;
        
        public static final int tv_trade_history=0x7f0a0759;
        
        public static final int tv_transfer=0x7f0a075a;
        
        public static final int tv_tui=0x7f0a075b;
        
        public static final int tv_type=0x7f0a075c;
        
        public static final int tv_type1=0x7f0a075d;
        
        public static final int tv_type2=0x7f0a075e;
        
        public static final int tv_type3=0x7f0a075f;
        
        public static final int tv_type4=0x7f0a0760;
        
        public static final int tv_unallocated=0x7f0a0761;
        
        public static final int tv_unit=0x7f0a0762;
        
        public static final int tv_unit_price=0x7f0a0763;
        
        public static final int tv_up_name=0x7f0a0764;
        
        public static final int tv_upgrade=0x7f0a0765;
        
        public static final int tv_upload_tip1=0x7f0a0766;
        
        public static final int tv_upload_tip2=0x7f0a0767;
        
        public static final int tv_upload_tip3=0x7f0a0768;
        
        public static final int tv_upload_tip4=0x7f0a0769;
        
        public static final int tv_upload_tip5=0x7f0a076a;
        
        public static final int tv_user=0x7f0a076b;
        
        public static final int tv_user_name=0x7f0a076c;
        
        public static final int tv_username=0x7f0a076d;
        
        public static final int tv_value=0x7f0a076e;
        
        public static final int tv_value1=0x7f0a076f;
        
        public static final int tv_value2=0x7f0a0770;
        
        public static final int tv_video_title=0x7f0a0771;
        
        public static final int tv_view=0x7f0a0772;
        
        public static final int tv_viewed=0x7f0a0773;
        
        public static final int tv_wait_number=0x7f0a0774;
        
        public static final int tv_way=0x7f0a0775;
        
        public static final int tv_wifi_configure=0x7f0a0777;
        
        public static final int tv_work_month=0x7f0a0778;
        
        public static final int tv_wx=0x7f0a0779;
        
        public static final int tv_wxNo=0x7f0a077a;
        
        public static final int tv_wx_message=0x7f0a077b;
        
        public static final int tv_wx_message1=0x7f0a077c;
        
        public static final int tv_yan=0x7f0a077d;
        
        public static final int tv_yan_show1=0x7f0a077e;
        
        public static final int tv_yan_show2=0x7f0a077f;
        
        public static final int tv_yan_tag=0x7f0a0780;
        
        public static final int txtvideohideplus=0x7f0a0781;
        
        public static final int typeName=0x7f0a0782;
        
        public static final int typeTextview=0x7f0a0783;
        
        public static final int un_real_name=0x7f0a0788;
        
        public static final int update_time=0x7f0a078d;
        
        public static final int upiamge1=0x7f0a078e;
        
        public static final int upiamge2=0x7f0a078f;
        
        public static final int upiamge3=0x7f0a0790;
        
        public static final int upiamge4=0x7f0a0791;
        
        public static final int upiamge5=0x7f0a0792;
        
        public static final int upiamge6=0x7f0a0793;
        
        public static final int upiamge7=0x7f0a0794;
        
        public static final int uplayout1=0x7f0a0795;
        
        public static final int uplayout2=0x7f0a0796;
        
        public static final int uplayout3=0x7f0a0797;
        
        public static final int uplayout4=0x7f0a0798;
        
        public static final int uplayout5=0x7f0a0799;
        
        public static final int uplayout6=0x7f0a079a;
        
        public static final int uplayout7=0x7f0a079b;
        
        public static final int user_agreement=0x7f0a079d;
        
        public static final int username=0x7f0a079e;
        
        public static final int vcode=0x7f0a07a9;
        
        public static final int version=0x7f0a07aa;
        
        public static final int videoImage=0x7f0a07ae;
        
        public static final int videoImage1=0x7f0a07af;
        
        public static final int videoImageApprise=0x7f0a07b0;
        
        public static final int videoImagePaly=0x7f0a07b1;
        
        public static final int videoImagepaly=0x7f0a07b2;
        
        public static final int videoPlay=0x7f0a07b3;
        
        public static final int videoView=0x7f0a07b4;
        
        public static final int video_control_layout=0x7f0a07b5;
        
        public static final int video_cover_image=0x7f0a07b6;
        
        public static final int video_current_time=0x7f0a07b7;
        
        public static final int video_frame_layout=0x7f0a07b9;
        
        public static final int video_line=0x7f0a07ba;
        
        public static final int video_play_image=0x7f0a07bb;
        
        public static final int video_seekbar=0x7f0a07bd;
        
        public static final int video_tag=0x7f0a07be;
        
        public static final int video_total_time=0x7f0a07bf;
        
        public static final int video_view=0x7f0a07c0;
        
        public static final int viewPager2=0x7f0a07c2;
        
        public static final int view_circle=0x7f0a07c3;
        
        public static final int view_delivery=0x7f0a07c5;
        
        public static final int view_line=0x7f0a07c6;
        
        public static final int view_number=0x7f0a07c7;
        
        public static final int view_pager=0x7f0a07ca;
        
        public static final int vp=0x7f0a07d3;
        
        public static final int wanzhuanzhongying_line=0x7f0a07d5;
        
        public static final int wanzhuanzhongyingbtn=0x7f0a07d6;
        
        public static final int webView=0x7f0a07d8;
        
        public static final int web_view=0x7f0a07d9;
        
        public static final int wechat_circle_upload=0x7f0a07da;
        
        public static final int weishop=0x7f0a07db;
        
        public static final int wodefenhongzhi=0x7f0a07e0;
        
        public static final int wodetuandui=0x7f0a07e1;
        
        public static final int wodetuandui_line=0x7f0a07e2;
        
        public static final int wx_number=0x7f0a07eb;
        
        public static final int yanzheng=0x7f0a07ee;
        
        public static final int year_pv=0x7f0a07ef;
        
        public static final int ygqq=0x7f0a07f0;
        
        public static final int ygqq_buy=0x7f0a07f1;
        
        public static final int youxuan=0x7f0a07f2;
        
        public static final int yuan10=0x7f0a07f3;
        
        public static final int yuan100=0x7f0a07f4;
        
        public static final int yuan1000=0x7f0a07f5;
        
        public static final int yuan20=0x7f0a07f6;
        
        public static final int yuan200=0x7f0a07f7;
        
        public static final int yuan2000=0x7f0a07f8;
        
        public static final int yuan50=0x7f0a07f9;
        
        public static final int yuan500=0x7f0a07fa;
        
        public static final int yuan5000=0x7f0a07fb;
        
        public static final int yuji=0x7f0a07fc;
        
        public static final int zongjiaET=0x7f0a07fe;
        
        public static final int zuodanET=0x7f0a0800;
        
        public static final int zuodanlayout=0x7f0a0801;
        
        public static final int zyqq=0x7f0a0802;
        
        public static final int zyqq_buy=0x7f0a0803;

        private id() {}
    }
    public static final class layout {
        
        public static final int actitvity_add_task=0x7f0d001c;
        
        public static final int activity_about=0x7f0d001d;
        
        public static final int activity_accessibility_transparent_layout=0x7f0d001e;
        
        public static final int activity_address_add=0x7f0d001f;
        
        public static final int activity_address_list=0x7f0d0020;
        
        public static final int activity_after_sales_service=0x7f0d0021;
        
        public static final int activity_apply_entity=0x7f0d0022;
        
        public static final int activity_apply_group=0x7f0d0023;
        
        public static final int activity_apply_shop=0x7f0d0024;
        
        public static final int activity_base_gift_list=0x7f0d0025;
        
        public static final int activity_base_list=0x7f0d0026;
        
        public static final int activity_base_list_appraise=0x7f0d0027;
        
        public static final int activity_base_list_rule=0x7f0d0028;
        
        public static final int activity_bindcard=0x7f0d0029;
        
        public static final int activity_bindcard_add=0x7f0d002a;
        
        public static final int activity_bindcard_help=0x7f0d002b;
        
        public static final int activity_bluetooth_connect=0x7f0d002c;
        
        public static final int activity_bonus=0x7f0d002d;
        
        public static final int activity_bonus_add=0x7f0d002e;
        
        public static final int activity_bonus_my=0x7f0d002f;
        
        public static final int activity_certify=0x7f0d0030;
        
        public static final int activity_certify_info=0x7f0d0031;
        
        public static final int activity_connect=0x7f0d0032;
        
        public static final int activity_daishenhe=0x7f0d0033;
        
        public static final int activity_employee_option=0x7f0d0034;
        
        public static final int activity_feedback=0x7f0d0035;
        
        public static final int activity_goods_pop=0x7f0d0036;
        
        public static final int activity_goods_pop_purchase=0x7f0d0037;
        
        public static final int activity_group=0x7f0d0038;
        
        public static final int activity_group_fagment=0x7f0d0039;
        
        public static final int activity_group_goods_detail=0x7f0d003a;
        
        public static final int activity_group_leader=0x7f0d003b;
        
        public static final int activity_group_share=0x7f0d003c;
        
        public static final int activity_help_desc=0x7f0d003d;
        
        public static final int activity_home=0x7f0d003e;
        
        public static final int activity_image_detail=0x7f0d003f;
        
        public static final int activity_image_page=0x7f0d0040;
        
        public static final int activity_learn_test=0x7f0d0041;
        
        public static final int activity_lllm_quota_list=0x7f0d0042;
        
        public static final int activity_login=0x7f0d0043;
        
        public static final int activity_main=0x7f0d0044;
        
        public static final int activity_micro_mall=0x7f0d0045;
        
        public static final int activity_mobile_order=0x7f0d0046;
        
        public static final int activity_my_entity=0x7f0d0047;
        
        public static final int activity_my_entity_buy=0x7f0d0048;
        
        public static final int activity_my_entity_setting=0x7f0d0049;
        
        public static final int activity_my_info=0x7f0d004a;
        
        public static final int activity_my_palyer=0x7f0d004b;
        
        public static final int activity_my_shop=0x7f0d004c;
        
        public static final int activity_myshop_income=0x7f0d004d;
        
        public static final int activity_myshop_withdrawal=0x7f0d004e;
        
        public static final int activity_order=0x7f0d004f;
        
        public static final int activity_order_appraise=0x7f0d0050;
        
        public static final int activity_order_detial=0x7f0d0051;
        
        public static final int activity_order_entity_detial=0x7f0d0052;
        
        public static final int activity_order_message=0x7f0d0053;
        
        public static final int activity_order_pay=0x7f0d0054;
        
        public static final int activity_order_phone_detial=0x7f0d0055;
        
        public static final int activity_order_service=0x7f0d0056;
        
        public static final int activity_out_pass=0x7f0d0057;
        
        public static final int activity_parter=0x7f0d0058;
        
        public static final int activity_pay=0x7f0d0059;
        
        public static final int activity_policy=0x7f0d005a;
        
        public static final int activity_proxy_agent_detail=0x7f0d005b;
        
        public static final int activity_proxy_detail=0x7f0d005c;
        
        public static final int activity_proxy_list=0x7f0d005d;
        
        public static final int activity_purchase=0x7f0d005e;
        
        public static final int activity_purchase_lllm_list=0x7f0d005f;
        
        public static final int activity_purchase_manager=0x7f0d0060;
        
        public static final int activity_recharge=0x7f0d0061;
        
        public static final int activity_recycle_list=0x7f0d0062;
        
        public static final int activity_regiset=0x7f0d0063;
        
        public static final int activity_rest_pass=0x7f0d0064;
        
        public static final int activity_rookie_task=0x7f0d0065;
        
        public static final int activity_service_add=0x7f0d0066;
        
        public static final int activity_service_detail=0x7f0d0067;
        
        public static final int activity_service_phone=0x7f0d0068;
        
        public static final int activity_service_viv=0x7f0d0069;
        
        public static final int activity_share_wechat_circle=0x7f0d006a;
        
        public static final int activity_shop_1688=0x7f0d006b;
        
        public static final int activity_shop_entity_detail=0x7f0d006c;
        
        public static final int activity_shop_entity_manager=0x7f0d006d;
        
        public static final int activity_shop_goods_detail=0x7f0d006e;
        
        public static final int activity_shop_home=0x7f0d006f;
        
        public static final int activity_shop_manager=0x7f0d0070;
        
        public static final int activity_special_do=0x7f0d0071;
        
        public static final int activity_special_task=0x7f0d0072;
        
        public static final int activity_stock_goods_detail=0x7f0d0073;
        
        public static final int activity_stockholder=0x7f0d0074;
        
        public static final int activity_task_detail_=0x7f0d0075;
        
        public static final int activity_task_review=0x7f0d0076;
        
        public static final int activity_task_shenhe=0x7f0d0077;
        
        public static final int activity_task_shenhe_detail_=0x7f0d0078;
        
        public static final int activity_team_special_task=0x7f0d0079;
        
        public static final int activity_today_list=0x7f0d007a;
        
        public static final int activity_touch_zoom_image=0x7f0d007b;
        
        public static final int activity_trade_lllm_list=0x7f0d007c;
        
        public static final int activity_tuandui=0x7f0d007d;
        
        public static final int activity_user_fagment=0x7f0d007e;
        
        public static final int activity_user_shop=0x7f0d007f;
        
        public static final int activity_usersetting=0x7f0d0080;
        
        public static final int activity_wanzhuanzhongying=0x7f0d0081;
        
        public static final int activity_web_edit=0x7f0d0082;
        
        public static final int activity_webview=0x7f0d0083;
        
        public static final int activity_wechat_circle_upload=0x7f0d0084;
        
        public static final int activity_wedeerweima=0x7f0d0085;
        
        public static final int activity_withdraw=0x7f0d0086;
        
        public static final int activity_wodeqianbao=0x7f0d0087;
        
        public static final int activity_wodetuandui=0x7f0d0088;
        
        public static final int actvity_daishenme_serivice=0x7f0d0089;
        
        public static final int ad_fragment_new=0x7f0d008a;
        
        public static final int address_result_item=0x7f0d008b;
        
        public static final int appraise_result_item=0x7f0d008f;
        
        public static final int appraise_zy_item=0x7f0d0090;
        
        public static final int apprise_share_activity=0x7f0d0091;
        
        public static final int apprise_verification_activity=0x7f0d0092;
        
        public static final int base_fragment_activity=0x7f0d0093;
        
        public static final int base_list_fragment=0x7f0d0094;
        
        public static final int base_order_fragment=0x7f0d0095;
        
        public static final int bluetooth_item=0x7f0d0096;
        
        public static final int bonus_item_list=0x7f0d0097;
        
        public static final int bottom_menu_diloag=0x7f0d0098;
        
        public static final int bottom_sheet_media_select=0x7f0d0099;
        
        public static final int custom_date_picker=0x7f0d009a;
        
        public static final int daishenme_serivice_actvity=0x7f0d009c;
        
        public static final int dialog_add_card=0x7f0d00ac;
        
        public static final int dialog_agreement=0x7f0d00ad;
        
        public static final int dialog_blue_loading=0x7f0d00ae;
        
        public static final int dialog_buy_ygqq=0x7f0d00af;
        
        public static final int dialog_custom_bt=0x7f0d00b0;
        
        public static final int dialog_custom_comfirm=0x7f0d00b1;
        
        public static final int dialog_custom_number=0x7f0d00b2;
        
        public static final int dialog_custom_send_message=0x7f0d00b3;
        
        public static final int dialog_custom_share_gift=0x7f0d00b4;
        
        public static final int dialog_custom_view=0x7f0d00b5;
        
        public static final int dialog_donate_hot=0x7f0d00b6;
        
        public static final int dialog_group_confirm=0x7f0d00b8;
        
        public static final int dialog_group_info=0x7f0d00b9;
        
        public static final int dialog_group_join=0x7f0d00ba;
        
        public static final int dialog_loading=0x7f0d00bb;
        
        public static final int dialog_newbie_exam=0x7f0d00bc;
        
        public static final int dialog_newbie_exam_task=0x7f0d00bd;
        
        public static final int dialog_orange_title=0x7f0d00be;
        
        public static final int dialog_order_help=0x7f0d00bf;
        
        public static final int dialog_password_card=0x7f0d00c0;
        
        public static final int dialog_password_logout=0x7f0d00c1;
        
        public static final int dialog_progress=0x7f0d00c2;
        
        public static final int dialog_progress_dialog=0x7f0d00c3;
        
        public static final int dialog_publish_purchase_lllm=0x7f0d00c4;
        
        public static final int dialog_publish_transfer_lllm=0x7f0d00c5;
        
        public static final int dialog_purchase_lllm=0x7f0d00c6;
        
        public static final int dialog_receive_view=0x7f0d00c7;
        
        public static final int dialog_share_options=0x7f0d00c8;
        
        public static final int dialog_shop_ma=0x7f0d00c9;
        
        public static final int dialog_stock_info_edit=0x7f0d00ca;
        
        public static final int dialog_transfer_lllm=0x7f0d00cb;
        
        public static final int dialog_user_info_edit=0x7f0d00cc;
        
        public static final int dialog_version_new=0x7f0d00cd;
        
        public static final int dialog_withdraw_content=0x7f0d00ce;
        
        public static final int entity_share_activity=0x7f0d00cf;
        
        public static final int faburenwu_info_dilaog=0x7f0d00db;
        
        public static final int fragment_bluetooth_connect=0x7f0d00dc;
        
        public static final int fragment_main=0x7f0d00dd;
        
        public static final int fragment_my=0x7f0d00de;
        
        public static final int fragment_my_purchase_lllm=0x7f0d00df;
        
        public static final int fragment_my_trade_lllm=0x7f0d00e0;
        
        public static final int fragment_new_task=0x7f0d00e1;
        
        public static final int fragment_newbie_task=0x7f0d00e2;
        
        public static final int fragment_order_list=0x7f0d00e3;
        
        public static final int fragment_partner_task=0x7f0d00e4;
        
        public static final int fragment_publish_special=0x7f0d00e5;
        
        public static final int fragment_shenhe_special=0x7f0d00e6;
        
        public static final int fragment_shop=0x7f0d00e7;
        
        public static final int fragment_special_task=0x7f0d00e8;
        
        public static final int fragment_system_task=0x7f0d00e9;
        
        public static final int fragment_task=0x7f0d00ea;
        
        public static final int fragment_team=0x7f0d00eb;
        
        public static final int fragment_trade_lllm_market=0x7f0d00ec;
        
        public static final int goods_item_entity_list=0x7f0d00ed;
        
        public static final int goods_item_list=0x7f0d00ee;
        
        public static final int group_item_list=0x7f0d00ef;
        
        public static final int hot_info_dilaog=0x7f0d00f0;
        
        public static final int image_share_activity=0x7f0d00f1;
        
        public static final int invite_code_dilaog=0x7f0d00f2;
        
        public static final int item_appraise_result=0x7f0d00f3;
        
        public static final int item_banner_image=0x7f0d00f4;
        
        public static final int item_bindcard_bank=0x7f0d00f5;
        
        public static final int item_daishenhe_task=0x7f0d00f6;
        
        public static final int item_detail_list=0x7f0d00f7;
        
        public static final int item_donate_hot_partner=0x7f0d00f8;
        
        public static final int item_gift_list=0x7f0d00f9;
        
        public static final int item_goods_group=0x7f0d00fa;
        
        public static final int item_goods_list=0x7f0d00fb;
        
        public static final int item_goods_list2=0x7f0d00fc;
        
        public static final int item_goods_list3=0x7f0d00fd;
        
        public static final int item_goods_share_image=0x7f0d00fe;
        
        public static final int item_group_list=0x7f0d00ff;
        
        public static final int item_lllm_quota=0x7f0d0100;
        
        public static final int item_mobile_order=0x7f0d0101;
        
        public static final int item_my_purchase_lllm=0x7f0d0102;
        
        public static final int item_my_trade_lllm=0x7f0d0103;
        
        public static final int item_partner_list=0x7f0d0104;
        
        public static final int item_partner_list_header=0x7f0d0105;
        
        public static final int item_partner_task=0x7f0d0106;
        
        public static final int item_purchase_lllm=0x7f0d0107;
        
        public static final int item_question=0x7f0d0108;
        
        public static final int item_servcie_list=0x7f0d0109;
        
        public static final int item_share_image=0x7f0d010a;
        
        public static final int item_share_webchat_circle=0x7f0d010b;
        
        public static final int item_share_wechat_circle_list=0x7f0d010c;
        
        public static final int item_task_daishenherenwu=0x7f0d010d;
        
        public static final int item_task_image=0x7f0d010e;
        
        public static final int item_task_image_pager=0x7f0d010f;
        
        public static final int item_task_review=0x7f0d0110;
        
        public static final int item_team_list=0x7f0d0111;
        
        public static final int item_team_lllm=0x7f0d0112;
        
        public static final int item_today_list=0x7f0d0113;
        
        public static final int item_trade_lllm=0x7f0d0114;
        
        public static final int item_viv_list=0x7f0d0115;
        
        public static final int itemr_image_preview=0x7f0d0116;
        
        public static final int msg_info_dilaog=0x7f0d0141;
        
        public static final int my_palyer=0x7f0d0160;
        
        public static final int my_tab_layout=0x7f0d0161;
        
        public static final int my_team_item=0x7f0d0162;
        
        public static final int newbie_task_item_list=0x7f0d0163;
        
        public static final int order_cart_item_list=0x7f0d017d;
        
        public static final int order_express_list=0x7f0d017e;
        
        public static final int order_item_entity_list=0x7f0d017f;
        
        public static final int order_item_list=0x7f0d0180;
        
        public static final int order_message_item=0x7f0d0181;
        
        public static final int order_phone_item_list=0x7f0d0182;
        
        public static final int permit_info_dilaog=0x7f0d01b6;
        
        public static final int pop_goods_detail=0x7f0d01b8;
        
        public static final int pop_goods_rule=0x7f0d01b9;
        
        public static final int pop_order_delivery=0x7f0d01ba;
        
        public static final int pop_order_express=0x7f0d01bb;
        
        public static final int pop_task_day=0x7f0d01bc;
        
        public static final int proxy_agent_item=0x7f0d01bd;
        
        public static final int proxy_item=0x7f0d01be;
        
        public static final int proxy_result_item=0x7f0d01bf;
        
        public static final int rules_item_list=0x7f0d01d6;
        
        public static final int shop_cart_fragment=0x7f0d01de;
        
        public static final int shop_detail_pic=0x7f0d01df;
        
        public static final int shopmessage_item_list=0x7f0d01e0;
        
        public static final int tuandui_item_list=0x7f0d01f9;
        
        public static final int verifation_code_item=0x7f0d0203;
        
        public static final int verification_code=0x7f0d0204;
        
        public static final int verification_share_activity=0x7f0d0205;
        
        public static final int view_delivery_item=0x7f0d0206;
        
        public static final int view_do_task_step=0x7f0d0207;
        
        public static final int view_layout_toast=0x7f0d0208;
        
        public static final int view_new_task_step=0x7f0d0209;
        
        public static final int view_order_express=0x7f0d020a;
        
        public static final int view_order_show=0x7f0d020b;
        
        public static final int view_seekbar_show=0x7f0d020c;
        
        public static final int view_seekbar_text=0x7f0d020d;
        
        public static final int view_shop_adress=0x7f0d020e;
        
        public static final int view_shop_rule=0x7f0d020f;
        
        public static final int view_shop_rule_new=0x7f0d0210;
        
        public static final int view_shop_tag=0x7f0d0211;
        
        public static final int view_shop_textview=0x7f0d0212;
        
        public static final int view_task_step=0x7f0d0213;
        
        public static final int view_task_step_show=0x7f0d0214;
        
        public static final int view_upload_view=0x7f0d0215;
        
        public static final int view_video_view=0x7f0d0216;
        
        public static final int viv_item_list=0x7f0d0217;
        
        public static final int viv_service_item=0x7f0d0218;
        
        public static final int wellcome_layout=0x7f0d0219;
        
        public static final int wodeqianbao_item=0x7f0d021a;
        
        public static final int wodeqianbao_item_1=0x7f0d021b;
        
        public static final int yinsibaohu_activity=0x7f0d021c;

        private layout() {}
    }
    public static final class mipmap {
        
        public static final int ad_banner_reward_icon=0x7f0f0000;
        
        public static final int ad_banner_study_icon=0x7f0f0001;
        
        public static final int afterservice=0x7f0f0002;
        
        public static final int back=0x7f0f0003;
        
        public static final int back_white=0x7f0f0004;
        
        public static final int banner_phone1=0x7f0f0005;
        
        public static final int banner_phone2=0x7f0f0006;
        
        public static final int banner_phone3=0x7f0f0007;
        
        public static final int banner_phone4=0x7f0f0008;
        
        public static final int banner_phone5=0x7f0f0009;
        
        public static final int base_image_error=0x7f0f000a;
        
        public static final int bg_chongzhi=0x7f0f000b;
        
        public static final int bg_learn_pic=0x7f0f000c;
        
        public static final int bg_more_up=0x7f0f000d;
        
        public static final int bg_play=0x7f0f000e;
        
        public static final int bg_shiming=0x7f0f000f;
        
        public static final int bg_stop_play=0x7f0f0010;
        
        public static final int bg_video=0x7f0f0011;
        
        public static final int checkbox_check=0x7f0f0012;
        
        public static final int checkbox_normal=0x7f0f0013;
        
        public static final int daishangjia=0x7f0f0014;
        
        public static final int daishenhe=0x7f0f0015;
        
        public static final int down_icon=0x7f0f0016;
        
        public static final int erweima_icon=0x7f0f0017;
        
        public static final int erweima_icon_b=0x7f0f0018;
        
        public static final int fabu=0x7f0f0019;
        
        public static final int go=0x7f0f001a;
        
        public static final int go_black=0x7f0f001b;
        
        public static final int goods_gift=0x7f0f001c;
        
        public static final int goods_no_bg=0x7f0f001d;
        
        public static final int group=0x7f0f001e;
        
        public static final int group_bj=0x7f0f001f;
        
        public static final int gu=0x7f0f0020;
        
        public static final int he=0x7f0f0021;
        
        public static final int hui=0x7f0f0022;
        
        public static final int huoyue_en=0x7f0f0023;
        
        public static final int huoyue_un=0x7f0f0024;
        
        public static final int ic_dialog_clear1=0x7f0f0025;
        
        public static final int ic_dialog_close=0x7f0f0026;
        
        public static final int ic_launcher=0x7f0f0027;
        
        public static final int ic_launcher_circle=0x7f0f0028;
        
        public static final int ic_launcher_round=0x7f0f0029;
        
        public static final int ic_launcher_white=0x7f0f002a;
        
        public static final int ic_video_play=0x7f0f002b;
        
        public static final int icon_add_pic=0x7f0f002c;
        
        public static final int icon_add_pic_bj=0x7f0f002d;
        
        public static final int icon_audit_task=0x7f0f002e;
        
        public static final int icon_bi=0x7f0f002f;
        
        public static final int icon_bind_item_bank=0x7f0f0030;
        
        public static final int icon_detail_share=0x7f0f0031;
        
        public static final int icon_down=0x7f0f0032;
        
        public static final int icon_down1=0x7f0f0033;
        
        public static final int icon_fail_manager=0x7f0f0034;
        
        public static final int icon_finish=0x7f0f0035;
        
        public static final int icon_me_head=0x7f0f0036;
        
        public static final int icon_order_down=0x7f0f0037;
        
        public static final int icon_order_up=0x7f0f0038;
        
        public static final int icon_pay_alipay=0x7f0f003a;
        
        public static final int icon_pay_card=0x7f0f003b;
        
        public static final int icon_pay_wx=0x7f0f003c;
        
        public static final int icon_pay_yu=0x7f0f003d;
        
        public static final int icon_phone=0x7f0f003e;
        
        public static final int icon_question=0x7f0f003f;
        
        public static final int icon_required=0x7f0f0040;
        
        public static final int icon_scan=0x7f0f0041;
        
        public static final int icon_seekbar_progress=0x7f0f0042;
        
        public static final int icon_setting=0x7f0f0043;
        
        public static final int icon_success_manager=0x7f0f0044;
        
        public static final int icon_tanhao_k=0x7f0f0045;
        
        public static final int icon_task_message=0x7f0f0046;
        
        public static final int icon_up=0x7f0f0047;
        
        public static final int icon_up_1=0x7f0f0048;
        
        public static final int icon_user_deu=0x7f0f0049;
        
        public static final int icon_viv_share=0x7f0f004a;
        
        public static final int icon_viv_share1=0x7f0f004b;
        
        public static final int icon_welcome=0x7f0f004c;
        
        public static final int icon_wenzi=0x7f0f004d;
        
        public static final int icon_wx=0x7f0f004e;
        
        public static final int icon_xiangzuo=0x7f0f004f;
        
        public static final int icon_xinyong=0x7f0f0050;
        
        public static final int image_normal=0x7f0f0051;
        
        public static final int img=0x7f0f0052;
        
        public static final int item_right=0x7f0f0053;
        
        public static final int jinxingzhong=0x7f0f0054;
        
        public static final int link_icon=0x7f0f0055;
        
        public static final int loading=0x7f0f0056;
        
        public static final int login_eye=0x7f0f0057;
        
        public static final int login_eyea=0x7f0f0058;
        
        public static final int logo=0x7f0f0059;
        
        public static final int logo1=0x7f0f005a;
        
        public static final int my_shop_bj=0x7f0f005b;
        
        public static final int my_shop_word=0x7f0f005c;
        
        public static final int my_shop_word1=0x7f0f005d;
        
        public static final int pic_icon_delete=0x7f0f0079;
        
        public static final int search_icon=0x7f0f007a;
        
        public static final int service_bg=0x7f0f007b;
        
        public static final int setting=0x7f0f007c;
        
        public static final int share3=0x7f0f007d;
        
        public static final int share_logo=0x7f0f007e;
        
        public static final int share_new=0x7f0f007f;
        
        public static final int share_phone=0x7f0f0080;
        
        public static final int shimingrenzheng=0x7f0f0081;
        
        public static final int shop_detail_share=0x7f0f0082;
        
        public static final int shouyimingxi=0x7f0f0083;
        
        public static final int system_task_eg=0x7f0f0085;
        
        public static final int system_task_eg1=0x7f0f0086;
        
        public static final int system_task_eg2=0x7f0f0087;
        
        public static final int tab_cart_en=0x7f0f0088;
        
        public static final int tab_cart_un=0x7f0f0089;
        
        public static final int tab_gongyu=0x7f0f008a;
        
        public static final int tab_gongyu_en=0x7f0f008b;
        
        public static final int tab_home_en=0x7f0f008c;
        
        public static final int tab_home_un=0x7f0f008d;
        
        public static final int tab_mall_en=0x7f0f008e;
        
        public static final int tab_mall_un=0x7f0f008f;
        
        public static final int tab_my_en=0x7f0f0090;
        
        public static final int tab_my_un=0x7f0f0091;
        
        public static final int tab_shop_en=0x7f0f0092;
        
        public static final int tab_shop_un=0x7f0f0093;
        
        public static final int tab_task_en=0x7f0f0094;
        
        public static final int tab_task_un=0x7f0f0095;
        
        public static final int tab_viv_en=0x7f0f0096;
        
        public static final int tab_viv_un=0x7f0f0097;
        
        public static final int tuan=0x7f0f0098;
        
        public static final int user=0x7f0f0099;
        
        public static final int video_apprise_bj=0x7f0f009a;
        
        public static final int video_cover=0x7f0f009b;
        
        public static final int video_pause=0x7f0f009c;
        
        public static final int video_play=0x7f0f009d;
        
        public static final int wanzhuanzhongying=0x7f0f009e;
        
        public static final int weixin_share1=0x7f0f009f;
        
        public static final int weixin_share2=0x7f0f00a0;
        
        public static final int weixin_share3=0x7f0f00a1;
        
        public static final int weixin_share_xiao=0x7f0f00a2;
        
        public static final int wodeerweima=0x7f0f00a3;
        
        public static final int wodetuandui=0x7f0f00a4;
        
        public static final int yiwancheng=0x7f0f00a5;
        
        public static final int yizuorenwu_ico=0x7f0f00a6;

        private mipmap() {}
    }
    public static final class string {
        
        public static final int accessibility_service_description=0x7f12001b;
        
        public static final int accessibility_service_name=0x7f12001c;
        
        public static final int action_sign_in=0x7f12001d;
        
        public static final int action_sign_in_short=0x7f12001e;
        
        public static final int afterservice_tip=0x7f12001f;
        
        public static final int agreement_agree=0x7f120020;
        
        public static final int agreement_disagree=0x7f120021;
        
        public static final int agreement_message=0x7f120022;
        
        public static final int agreement_title=0x7f120023;
        
        public static final int app_name=0x7f120029;
        
        public static final int apprise_rule2=0x7f120034;
        
        public static final int apprise_rule3=0x7f120035;
        
        public static final int apprise_rule4=0x7f120036;
        
        public static final int available_lllm_desc=0x7f120037;
        
        public static final int back=0x7f120038;
        
        public static final int bonus_buy=0x7f12003a;
        
        public static final int bonus_buy_notice=0x7f12003b;
        
        public static final int bonus_free=0x7f12003c;
        
        public static final int bonus_sold=0x7f12003d;
        
        public static final int cancel=0x7f120040;
        
        public static final int commit=0x7f120046;
        
        public static final int current_date=0x7f120047;
        
        public static final int current_time=0x7f120048;
        
        public static final int day=0x7f120049;
        
        public static final int donate_hot_desc=0x7f12004c;
        
        public static final int donate_hot_tip=0x7f12004d;
        
        public static final int employee_option_user_ids=0x7f12004e;
        
        public static final int frozen_lllm_desc=0x7f120088;
        
        public static final int goods_content_statement=0x7f120089;
        
        public static final int group_buy_tip=0x7f12008a;
        
        public static final int group_order_share_tag=0x7f12008b;
        
        public static final int hot_desc=0x7f12008d;
        
        public static final int hour=0x7f12008e;
        
        public static final int ignore=0x7f120090;
        
        public static final int invalid_password=0x7f120095;
        
        public static final int invalid_username=0x7f120096;
        
        public static final int lllm_rule_desc=0x7f120098;
        
        public static final int login_failed=0x7f120099;
        
        public static final int minute=0x7f1200c7;
        
        public static final int month=0x7f1200c8;
        
        public static final int netWork_data=0x7f1200f6;
        
        public static final int netWork_error=0x7f1200f7;
        
        public static final int new_task_price=0x7f1200f8;
        
        public static final int new_task_total=0x7f1200f9;
        
        public static final int order_buy_tag=0x7f1200fa;
        
        public static final int order_help=0x7f1200fb;
        
        public static final int order_share_tag=0x7f1200fc;
        
        public static final int order_share_tag1=0x7f1200fd;
        
        public static final int order_share_tag2=0x7f1200fe;
        
        public static final int pay_notice=0x7f120106;
        
        public static final int permission_storage=0x7f120107;
        
        public static final int phone_notice=0x7f12010d;
        
        public static final int phone_number=0x7f12010e;
        
        public static final int phone_order_user_ids=0x7f12010f;
        
        public static final int please_fill_all=0x7f120114;
        
        public static final int privacy_policy=0x7f120115;
        
        public static final int privacy_policy_url=0x7f120116;
        
        public static final int prompt_email=0x7f120117;
        
        public static final int prompt_password=0x7f120118;
        
        public static final int publish_purchase_lllm_tip=0x7f120165;
        
        public static final int publish_transfer_lllm_tip=0x7f120166;
        
        public static final int purchase_lllm_tip=0x7f120167;
        
        public static final int remainder_lllm_desc=0x7f120168;
        
        public static final int rookie_task_audio1=0x7f12016a;
        
        public static final int rookie_task_audio2=0x7f12016b;
        
        public static final int rookie_task_audio3=0x7f12016c;
        
        public static final int rookie_task_audio4=0x7f12016d;
        
        public static final int rookie_task_audio5=0x7f12016e;
        
        public static final int rookie_task_content1=0x7f12016f;
        
        public static final int rookie_task_content2=0x7f120170;
        
        public static final int rookie_task_content3=0x7f120171;
        
        public static final int rookie_task_content4=0x7f120172;
        
        public static final int rookie_task_content5=0x7f120173;
        
        public static final int rookie_task_picture1=0x7f120174;
        
        public static final int rookie_task_picture2=0x7f120175;
        
        public static final int rookie_task_picture3=0x7f120176;
        
        public static final int rookie_task_picture4=0x7f120177;
        
        public static final int rookie_task_picture5=0x7f120178;
        
        public static final int rookie_task_title1=0x7f120179;
        
        public static final int rookie_task_title2=0x7f12017a;
        
        public static final int rookie_task_title3=0x7f12017b;
        
        public static final int rookie_task_title4=0x7f12017c;
        
        public static final int rookie_task_title5=0x7f12017d;
        
        public static final int select_date=0x7f120185;
        
        public static final int select_time=0x7f120186;
        
        public static final int share_gift_copy_text=0x7f120187;
        
        public static final int share_gift_title2=0x7f120188;
        
        public static final int share_gift_title3=0x7f120189;
        
        public static final int share_gift_title4=0x7f12018a;
        
        public static final int share_join_group_copy_text=0x7f12018b;
        
        public static final int stage1_question1=0x7f12019e;
        
        public static final int stage1_question1_answers=0x7f12019f;
        
        public static final int stage1_question2=0x7f1201a0;
        
        public static final int stage1_question2_answers=0x7f1201a1;
        
        public static final int stage1_question3=0x7f1201a2;
        
        public static final int stage1_question3_answers=0x7f1201a3;
        
        public static final int stage1_question4=0x7f1201a4;
        
        public static final int stage1_question4_answers=0x7f1201a5;
        
        public static final int stage1_question_count=0x7f1201a6;
        
        public static final int stage2_question1=0x7f1201a7;
        
        public static final int stage2_question1_answers=0x7f1201a8;
        
        public static final int stage2_question2=0x7f1201a9;
        
        public static final int stage2_question2_answers=0x7f1201aa;
        
        public static final int stage2_question3=0x7f1201ab;
        
        public static final int stage2_question3_answers=0x7f1201ac;
        
        public static final int stage2_question4=0x7f1201ad;
        
        public static final int stage2_question4_answers=0x7f1201ae;
        
        public static final int stage2_question5=0x7f1201af;
        
        public static final int stage2_question5_answers=0x7f1201b0;
        
        public static final int stage3_question1=0x7f1201b1;
        
        public static final int stage3_question1_answers=0x7f1201b2;
        
        public static final int stage3_question2=0x7f1201b3;
        
        public static final int stage3_question2_answers=0x7f1201b4;
        
        public static final int stage3_question3=0x7f1201b5;
        
        public static final int stage3_question3_answers=0x7f1201b6;
        
        public static final int stage3_question4=0x7f1201b7;
        
        public static final int stage3_question4_answers=0x7f1201b8;
        
        public static final int stage4_question1=0x7f1201b9;
        
        public static final int stage4_question1_answers=0x7f1201ba;
        
        public static final int stage4_question2=0x7f1201bb;
        
        public static final int stage4_question2_answers=0x7f1201bc;
        
        public static final int stage4_question3=0x7f1201bd;
        
        public static final int stage4_question3_answers=0x7f1201be;
        
        public static final int stage4_question4=0x7f1201bf;
        
        public static final int stage4_question4_answers=0x7f1201c0;
        
        public static final int stage5_question1=0x7f1201c1;
        
        public static final int stage5_question1_answers=0x7f1201c2;
        
        public static final int stage5_question2=0x7f1201c3;
        
        public static final int stage5_question2_answers=0x7f1201c4;
        
        public static final int stage5_question3=0x7f1201c5;
        
        public static final int stage5_question3_answers=0x7f1201c6;
        
        public static final int stage5_question4=0x7f1201c7;
        
        public static final int stage5_question4_answers=0x7f1201c8;
        
        public static final int stage5_question5=0x7f1201c9;
        
        public static final int stage5_question5_answers=0x7f1201ca;
        
        public static final int submit=0x7f1201cc;
        
        public static final int success_message=0x7f1201cd;
        
        public static final int super_user_ids=0x7f1201ce;
        
        public static final int system_multi_task_rule=0x7f1201cf;
        
        public static final int system_multi_task_tip=0x7f1201d0;
        
        public static final int system_single_task_rule=0x7f1201d1;
        
        public static final int system_task_user_ids=0x7f1201d2;
        
        public static final int test_user_ids=0x7f1201d3;
        
        public static final int title=0x7f1201d4;
        
        public static final int title_activity_main=0x7f1201d5;
        
        public static final int title_dashboard=0x7f1201d6;
        
        public static final int title_home=0x7f1201d7;
        
        public static final int title_notifications=0x7f1201d8;
        
        public static final int trade_system_user_ids=0x7f1201d9;
        
        public static final int transfer_lllm_tip=0x7f1201da;
        
        public static final int user_agreement=0x7f120216;
        
        public static final int user_agreement_url=0x7f120217;
        
        public static final int wechat_circle_upload_user_ids=0x7f120218;
        
        public static final int welcome=0x7f120219;
        
        public static final int withdrawal_rules=0x7f12021a;
        
        public static final int year=0x7f12021b;
        
        public static final int ygqq_buy_desc=0x7f12021c;
        
        public static final int ygqq_help_desc=0x7f12021d;

        private string() {}
    }
    public static final class style {

        
        public static final int AnimationTitleSearch=0x7f13000a;
        
        public static final int AppTheme_InputSpinner=0x7f13000c;
        
        public static final int MyButton=0x7f130159;
        
        public static final int MyCheckBox=0x7f13015a;
        
        public static final int MyCheckBox1=0x7f13015b;
        
        public static final int MyDatePickerButton=0x7f13015c;
        
        public static final int MyDatePickerDialogTheme=0x7f13015d;
        
        public static final int NormalDialogStyle=0x7f13015f;
        
        public static final int PositiveButtonDialog=0x7f13017c;
        
        public static final int ProgressBar=0x7f13017d;
        
        public static final int ProgressBar_Loading=0x7f13017e;
        
        public static final int RatingBar=0x7f13017f;
        
        public static final int RoundedCornersDialog=0x7f130180;
        
        public static final int SwitchTextAppearance=0x7f1301b7;
        
        public static final int Theme_MyApplication=0x7f130293;
        
        public static final int Theme_MyApplication_QuizDialog=0x7f130294;
        
        public static final int TimePickerDialog=0x7f1302f7;
        
        public static final int TransparentTheme=0x7f1302f8;
        
        public static final int customSpinnerStyle=0x7f130461;
        
        public static final int dialog=0x7f130462;
        
        public static final int loading_dialog=0x7f130466;
        
        public static final int mProgress_circle=0x7f130467;
        
        public static final int normalDialogAnim=0x7f130468;
        
        public static final int tab_style=0x7f130469;

        private style() {}
    }
    public static final class styleable {

        
        public static final int FlowTagLayout_horizontal_diver=0;
        
        public static final int FlowTagLayout_vertical_diver=1;
        
        public static final int HotLevelView_segmentHeight=0;
        
        public static final int Verificationcode_code_number=0;
        
        public static final int Verificationcode_code_text_color=1;
        
        public static final int Verificationcode_code_text_size=2;
        
        public static final int Verificationcode_line_color_default=3;
        
        public static final int Verificationcode_line_color_focus=4;

        
        public static final int[] FlowTagLayout={
                0x7f040219, 0x7f04052b
        };
        
        public static final int[] HotLevelView={
                0x7f0403b1
        };
        
        public static final int[] Verificationcode={
                0x7f0400f8, 0x7f0400f9, 0x7f0400fa, 0x7f0402b9,
                0x7f0402ba
        };

        private styleable() {}
    }
    public static final class xml {
        
        public static final int accessibility_service_config=0x7f150000;
        
        public static final int backup_rules=0x7f150002;
        
        public static final int data_extraction_rules=0x7f150003;
        
        public static final int file_paths=0x7f150004;
        
        public static final int hr_file_path=0x7f150005;
        
        public static final int sigmob_provider_paths=0x7f150008;

        private xml() {}
    }
}
