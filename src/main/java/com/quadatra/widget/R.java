package com.quadatra.widget;

public final class R {

    public static final class anim {
        public static final int anim_dialog_bottom_to_top_in = 0x7f050019;
        public static final int anim_dialog_bottom_to_top_out = 0x7f05001a;
        public static final int anim_pop_cencer_in = 0x7f05001b;
        public static final int anim_pop_cencer_out = 0x7f05001c;
        public static final int anim_pop_in = 0x7f05001d;
        public static final int anim_pop_out = 0x7f05001e;
        public static final int menudialog_dismiss = 0x7f050029;
        public static final int menudialog_show = 0x7f05002a;
    }


    public static final class attr {
        public static final int bgColor = 0x7f01001e;
        public static final int btn_resource = 0x7f010209;
        public static final int calendarHeight = 0x7f01016b;
        public static final int calendarViewStyle = 0x7f0100fb;
        public static final int colorCurrentDay = 0x7f01015f;
        public static final int colorDayName = 0x7f010165;
        public static final int colorMonthName = 0x7f010164;
        public static final int colorNormalDay = 0x7f010163;
        public static final int colorPreviousDay = 0x7f010162;
        public static final int colorSelectedDayBackground = 0x7f010160;
        public static final int colorSelectedDayText = 0x7f010161;
        public static final int currentDaySelected = 0x7f01016d;
        public static final int drawRoundRect = 0x7f01016e;
        public static final int enablePreviousDay = 0x7f01016c;
        public static final int fgColor = 0x7f010021;
        public static final int firstMonth = 0x7f01016f;
        public static final int headerMonthHeight = 0x7f010169;
        public static final int lastMonth = 0x7f010170;
        public static final int layoutManager = 0x7f0101a2;
        public static final int off_resource = 0x7f010208;
        public static final int on_resource = 0x7f010207;
        public static final int percent = 0x7f010040;
        public static final int reverseLayout = 0x7f0101a4;
        public static final int selectedDayRadius = 0x7f01016a;
        public static final int spanCount = 0x7f0101a3;
        public static final int stackFromEnd = 0x7f0101a5;
        public static final int startAngle = 0x7f010043;
        public static final int state_current = 0x7f010171;
        public static final int tabPagerDividerColor = 0x7f0101d2;
        public static final int tabPagerDividerPadding = 0x7f0101d4;
        public static final int tabPagerIconHeight = 0x7f0101e2;
        public static final int tabPagerIconToTextPadding = 0x7f0101e0;
        public static final int tabPagerIconWidth = 0x7f0101e1;
        public static final int tabPagerIndicatorColor = 0x7f0101cf;
        public static final int tabPagerIndicatorHeight = 0x7f0101d0;
        public static final int tabPagerIndicatorScrollOffset = 0x7f0101da;
        public static final int tabPagerItemBackground = 0x7f0101dc;
        public static final int tabPagerItemPaddingLeftRight = 0x7f0101db;
        public static final int tabPagerShouldExpand = 0x7f0101d5;
        public static final int tabPagerStyle = 0x7f0101de;
        public static final int tabPagerTextAllCaps = 0x7f0101d6;
        public static final int tabPagerTextColor = 0x7f0101d8;
        public static final int tabPagerTextPaddingButtom = 0x7f0101dd;
        public static final int tabPagerTextSelectedColor = 0x7f0101d9;
        public static final int tabPagerTextSize = 0x7f0101d7;
        public static final int tabPagerTextStyle = 0x7f0101df;
        public static final int tabPagerUnderlineColor = 0x7f0101d1;
        public static final int tabPagerUnderlineHeight = 0x7f0101d3;
        public static final int textSizeDay = 0x7f010166;
        public static final int textSizeDayName = 0x7f010168;
        public static final int textSizeMonth = 0x7f010167;
    }


    public static final class color {
        public static final int blue_dark = 0x7f0e0093;
        public static final int blue_light = 0x7f0e0094;
        public static final int bule_tabband_bg = 0x7f0e009c;
        public static final int c_0 = 0x7f0e009f;
        public static final int c_1 = 0x7f0e00a0;
        public static final int c_2 = 0x7f0e00a1;
        public static final int c_3 = 0x7f0e00a2;
        public static final int common_style_blue = 0x7f0e00d3;
        public static final int gray_divider = 0x7f0e0112;
        public static final int lib_item_message_press = 0x7f0e015f;
        public static final int lib_item_message_press_bg = 0x7f0e0160;
        public static final int normal_day = 0x7f0e01a1;
        public static final int red_tip_bg = 0x7f0e01d7;
        public static final int selected_day_background = 0x7f0e01ea;
        public static final int selected_day_text = 0x7f0e01eb;
        public static final int sign_status0 = 0x7f0e01f8;
        public static final int sign_status2 = 0x7f0e01f9;
        public static final int sign_status3 = 0x7f0e01fa;
        public static final int sign_status4 = 0x7f0e01fb;
        public static final int stroke = 0x7f0e01fe;
        public static final int target_category_1 = 0x7f0e0215;
        public static final int target_category_2 = 0x7f0e0216;
        public static final int target_category_3 = 0x7f0e0217;
        public static final int target_category_4 = 0x7f0e0218;
        public static final int target_category_5 = 0x7f0e0219;
        public static final int target_type_bule = 0x7f0e021a;
        public static final int target_type_yellow = 0x7f0e021b;
        public static final int text_light = 0x7f0e021f;
        public static final int text_normal = 0x7f0e0220;
        public static final int text_super_light = 0x7f0e0221;
        public static final int wheel_normal = 0x7f0e0269;
        public static final int wheel_normal_one = 0x7f0e026a;
        public static final int wheel_select = 0x7f0e026b;
    }


    public static final class dimen {
        public static final int calendar_height = 0x7f090161;
        public static final int header_month_height = 0x7f090217;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090232;
        public static final int selected_day_radius = 0x7f0902fd;
        public static final int text_size_day = 0x7f090329;
        public static final int text_size_day_name = 0x7f09032a;
        public static final int text_size_month = 0x7f09032b;
    }


    public static final class drawable {
        public static final int bg_btn_calendar = 0x7f020220;
        public static final int bg_btn_calendar_activated = 0x7f020221;
        public static final int bg_btn_calendar_pressed = 0x7f020222;
        public static final int bg_calendar_stroke = 0x7f020223;
        public static final int select_lib_item_message_item_bg = 0x7f0202e7;
        public static final int select_lib_search_bg_top_text = 0x7f0202e8;
        public static final int selector_bg_dialog = 0x7f0202e9;
        public static final int selector_common_select_wheel_dialog_bg = 0x7f0202ea;
        public static final int selector_list_text_white = 0x7f0202eb;
        public static final int selector_rect_gray_normal_blue_press_and_corners = 0x7f0202ed;
        public static final int selector_rect_gray_normal_while_press_and_corners = 0x7f0202ee;
        public static final int selector_rect_white = 0x7f0202ef;
        public static final int selector_rect_white_and_bottom_corner = 0x7f0202f0;
        public static final int selector_rect_white_and_bottom_corner_new = 0x7f0202f1;
        public static final int selector_rect_white_and_top_corner = 0x7f0202f2;
        public static final int selector_rect_white_and_top_corner_new = 0x7f0202f3;
        public static final int selector_rect_white_corner = 0x7f0202f4;
        public static final int selector_rect_white_corner_new = 0x7f0202f5;
        public static final int selector_search_view_bule_normal_and_bule_pressed = 0x7f0202f6;
        public static final int selector_tabbandviewpagerscrollview_bg_tab = 0x7f0202f7;
        public static final int selector_text_calendar = 0x7f0202f8;
        public static final int selector_tip_text = 0x7f0202f9;
        public static final int shape_circle_blue = 0x7f0202fd;
        public static final int shape_circle_gray = 0x7f0202fe;
        public static final int shape_common_select_wheel_bg = 0x7f0202ff;
        public static final int shape_common_select_wheel_val = 0x7f020300;
        public static final int shape_lib_item_message_red_item_bg = 0x7f020301;
        public static final int shape_lib_mark_bg_rect_blue_and_corner = 0x7f020302;
        public static final int shape_rect_bule_and_corners = 0x7f020303;
        public static final int shape_rect_gray_and_corners = 0x7f020304;
        public static final int shape_rect_red_and_stroke_gray_and_corners = 0x7f020305;
        public static final int shape_rect_red_and_stroke_gray_and_corners2 = 0x7f020306;
        public static final int shape_rect_white_and_corner = 0x7f020307;
        public static final int shape_rect_white_and_stroke_gray_and_corners = 0x7f020308;
        public static final int shape_rect_white_and_stroke_gray_and_corners2 = 0x7f020309;
        public static final int shape_rect_white_and_stroke_gray_and_corners3 = 0x7f02030a;
        public static final int shape_rect_white_and_stroke_gray_and_corners_one = 0x7f02030b;
    }


    public static final class id {
        public static final int april = 0x7f0f006a;
        public static final int august = 0x7f0f006b;
        public static final int boldText = 0x7f0f0087;
        public static final int btn_cancel = 0x7f0f06cc;
        public static final int btn_ok = 0x7f0f06cb;
        public static final int cancel = 0x7f0f041a;
        public static final int confirm = 0x7f0f041b;
        public static final int days = 0x7f0f0362;
        public static final int december = 0x7f0f006c;
        public static final int defaultText = 0x7f0f0088;
        public static final int february = 0x7f0f006d;
        public static final int header = 0x7f0f035e;
        public static final int iconAboveToTextStyle = 0x7f0f0083;
        public static final int iconLeftToTextStyle = 0x7f0f0084;
        public static final int iconStyle = 0x7f0f0085;
        public static final int image = 0x7f0f0098;
        public static final int img_arrow = 0x7f0f0367;
        public static final int item_target_home_menu_list_group_tv = 0x7f0f06ca;
        public static final int item_touch_helper_previous_elevation = 0x7f0f000e;
        public static final int item_view_select_tip_ll_bg = 0x7f0f0511;
        public static final int item_view_select_tip_tv_tip = 0x7f0f0512;
        public static final int item_view_week_ll_bg = 0x7f0f0513;
        public static final int item_view_week_tv_tip = 0x7f0f0514;
        public static final int january = 0x7f0f006e;
        public static final int july = 0x7f0f006f;
        public static final int june = 0x7f0f0070;
        public static final int lib_item_message_content = 0x7f0f051d;
        public static final int lib_item_message_content_layout = 0x7f0f051c;
        public static final int lib_item_message_head = 0x7f0f0518;
        public static final int lib_item_message_name = 0x7f0f051b;
        public static final int lib_item_message_time = 0x7f0f051a;
        public static final int lib_item_message_unread = 0x7f0f0519;
        public static final int lib_item_messageitem = 0x7f0f0517;
        public static final int lib_mark_text_view_layout_delete = 0x7f0f0521;
        public static final int lib_mark_text_view_layout_img_mark = 0x7f0f051f;
        public static final int lib_mark_text_view_layout_rl_root = 0x7f0f051e;
        public static final int lib_mark_text_view_layout_tv_name = 0x7f0f0520;
        public static final int line = 0x7f0f01e5;
        public static final int ll_container = 0x7f0f0112;
        public static final int ll_currentDate = 0x7f0f0364;
        public static final int ll_dialog = 0x7f0f06c9;
        public static final int ll_search_edit = 0x7f0f06d4;
        public static final int march = 0x7f0f0071;
        public static final int may = 0x7f0f0072;
        public static final int next = 0x7f0f0360;
        public static final int november = 0x7f0f0073;
        public static final int october = 0x7f0f0074;
        public static final int popview_item_select_item_line = 0x7f0f0644;
        public static final int popview_item_select_item_lv = 0x7f0f0643;
        public static final int popview_item_select_lv = 0x7f0f0642;
        public static final int prev = 0x7f0f035f;
        public static final int scroll = 0x7f0f0031;
        public static final int selection_title = 0x7f0f0361;
        public static final int september = 0x7f0f0075;
        public static final int textStyle = 0x7f0f0086;
        public static final int title = 0x7f0f009c;
        public static final int tv_currentDate = 0x7f0f0365;
        public static final int tv_currentWeek = 0x7f0f0366;
        public static final int view_chouse_repeat_time_radio_group = 0x7f0f06b9;
        public static final int view_chouse_repeat_time_rb_never_over = 0x7f0f06bb;
        public static final int view_chouse_repeat_time_rb_to_date_over = 0x7f0f06ba;
        public static final int view_chouse_repeat_time_tv_cancel = 0x7f0f06b8;
        public static final int view_chouse_repeat_time_tv_ok = 0x7f0f06b7;
        public static final int view_chouse_repeat_time_tv_title = 0x7f0f06b6;
        public static final int view_chouse_repeat_time_wheel_day = 0x7f0f06be;
        public static final int view_chouse_repeat_time_wheel_month = 0x7f0f06bd;
        public static final int view_chouse_repeat_time_wheel_year = 0x7f0f06bc;
        public static final int view_common_select_wheel_dialog_item_wheel_1 = 0x7f0f06c3;
        public static final int view_common_select_wheel_dialog_item_wheel_2 = 0x7f0f06c4;
        public static final int view_common_select_wheel_dialog_item_wheel_3 = 0x7f0f06c5;
        public static final int view_common_select_wheel_dialog_item_wheel_4 = 0x7f0f06c6;
        public static final int view_common_select_wheel_dialog_item_wheel_5 = 0x7f0f06c7;
        public static final int view_common_select_wheel_layout_btn_cancel = 0x7f0f06c2;
        public static final int view_common_select_wheel_layout_btn_ok = 0x7f0f06c1;
        public static final int view_common_select_wheel_layout_ll_rootview = 0x7f0f06bf;
        public static final int view_common_select_wheel_layout_tv_title = 0x7f0f06c0;
        public static final int view_common_select_wheel_text_item_tv_name = 0x7f0f06c8;
        public static final int view_day_wheel_view = 0x7f0f06ce;
        public static final int view_month_wheel_view = 0x7f0f06cf;
        public static final int view_scalemenupopview_item_pop_menu_image = 0x7f0f06d0;
        public static final int view_scalemenupopview_item_pop_menu_line = 0x7f0f06d1;
        public static final int view_scalemenupopview_item_pop_menu_tv_text = 0x7f0f0522;
        public static final int view_scalemenupopview_layout_listview = 0x7f0f06d3;
        public static final int view_scalemenupopview_layout_listview_bg = 0x7f0f06d2;
        public static final int view_search_edit_btn_cancel = 0x7f0f06d8;
        public static final int view_search_edit_btn_clear = 0x7f0f06d7;
        public static final int view_search_edit_et_input = 0x7f0f06d6;
        public static final int view_search_edit_img_search = 0x7f0f06d5;
        public static final int view_search_hint_ll_search_hint = 0x7f0f06d9;
        public static final int view_search_hint_tv_search_hint = 0x7f0f06da;
        public static final int view_search_input_et_input = 0x7f0f06db;
        public static final int view_search_input_iv_clear = 0x7f0f06dc;
        public static final int view_search_input_tv_cancel = 0x7f0f06dd;
        public static final int view_select_custom_tv_advance = 0x7f0f06e2;
        public static final int view_select_custom_tv_cancel = 0x7f0f06e1;
        public static final int view_select_custom_tv_ok = 0x7f0f06e0;
        public static final int view_select_custom_tv_title = 0x7f0f06df;
        public static final int view_select_custom_wheel_dialog_item_wheel_day = 0x7f0f06e3;
        public static final int view_select_custom_wheel_dialog_item_wheel_hour = 0x7f0f06e4;
        public static final int view_select_custom_wheel_dialog_item_wheel_minute = 0x7f0f06e5;
        public static final int view_select_custom_wheel_layout_ll_rootview = 0x7f0f06de;
        public static final int view_select_repeat_ll_five_view = 0x7f0f06e7;
        public static final int view_select_repeat_ll_rootview = 0x7f0f06e6;
        public static final int view_select_repeat_radio_group = 0x7f0f06eb;
        public static final int view_select_repeat_rb_day = 0x7f0f06f0;
        public static final int view_select_repeat_rb_month = 0x7f0f06ee;
        public static final int view_select_repeat_rb_not_repeat = 0x7f0f06ec;
        public static final int view_select_repeat_rb_week = 0x7f0f06ef;
        public static final int view_select_repeat_rb_yaer = 0x7f0f06ed;
        public static final int view_select_repeat_tv_cancel = 0x7f0f06ea;
        public static final int view_select_repeat_tv_ok = 0x7f0f06e9;
        public static final int view_select_repeat_tv_repeat_time = 0x7f0f06f2;
        public static final int view_select_repeat_tv_title = 0x7f0f06e8;
        public static final int view_select_repeat_view_pager = 0x7f0f06f1;
        public static final int view_select_tip_grid_view = 0x7f0f06f8;
        public static final int view_select_tip_ll_nine_view = 0x7f0f06f4;
        public static final int view_select_tip_ll_rootview = 0x7f0f06f3;
        public static final int view_select_tip_tv_cancel = 0x7f0f06f7;
        public static final int view_select_tip_tv_ok = 0x7f0f06f6;
        public static final int view_select_tip_tv_title = 0x7f0f06f5;
        public static final int view_span = 0x7f0f06cd;
        public static final int view_unit_select_wheel_layout_btn_cancel = 0x7f0f06fc;
        public static final int view_unit_select_wheel_layout_btn_ok = 0x7f0f06fb;
        public static final int view_unit_select_wheel_layout_item_wheel_1 = 0x7f0f06fd;
        public static final int view_unit_select_wheel_layout_item_wheel_2 = 0x7f0f06fe;
        public static final int view_unit_select_wheel_layout_ll_rootview = 0x7f0f06f9;
        public static final int view_unit_select_wheel_layout_tv_title = 0x7f0f06fa;
        public static final int view_week_grid_view = 0x7f0f06ff;
        public static final int weeks = 0x7f0f0363;
    }


    public static final class layout {
        public static final int calendar_layout = 0x7f0400d4;
        public static final int day_layout = 0x7f0400f4;
        public static final int item_view_select_tip = 0x7f040152;
        public static final int item_view_week = 0x7f040153;
        public static final int lib_item_message_item = 0x7f040155;
        public static final int lib_mark_text_view_layout = 0x7f040156;
        public static final int lib_popup_icon_item = 0x7f040157;
        public static final int popview_item_select = 0x7f040199;
        public static final int popview_item_select_item = 0x7f04019a;
        public static final int view_chouse_repeat_time = 0x7f0401c5;
        public static final int view_common_select_wheel_layout = 0x7f0401c6;
        public static final int view_common_select_wheel_text_item = 0x7f0401c7;
        public static final int view_datespan_dialog = 0x7f0401c8;
        public static final int view_day = 0x7f0401c9;
        public static final int view_menudialog_listview_menu_layout = 0x7f0401ca;
        public static final int view_month = 0x7f0401cb;
        public static final int view_not_repeat_year = 0x7f0401cc;
        public static final int view_scalemenupopview_item_pop_menu = 0x7f0401cd;
        public static final int view_scalemenupopview_layout = 0x7f0401ce;
        public static final int view_search_edit = 0x7f0401cf;
        public static final int view_search_hint = 0x7f0401d0;
        public static final int view_search_input = 0x7f0401d1;
        public static final int view_search_layout = 0x7f0401d2;
        public static final int view_select_custom = 0x7f0401d3;
        public static final int view_select_repeat = 0x7f0401d4;
        public static final int view_select_tip = 0x7f0401d5;
        public static final int view_unit_select_wheel_layout = 0x7f0401d6;
        public static final int view_week = 0x7f0401d7;
        public static final int week_layout = 0x7f0401d8;
    }


    public static final class mipmap {
        public static final int arrow_gray_left = 0x7f03002d;
        public static final int arrow_gray_right = 0x7f03002e;
        public static final int bg_gray = 0x7f03002f;
        public static final int bg_switch_off = 0x7f030030;
        public static final int bg_switch_on = 0x7f030031;
        public static final int btn_switch = 0x7f030032;
        public static final int company_flag_mark = 0x7f030053;
        public static final int company_flag_mark_delete = 0x7f030054;
        public static final int im_right_pop_bg = 0x7f03006d;
        public static final int im_right_pop_bg_white = 0x7f03006e;
        public static final int lib_search_acm_inputbox = 0x7f03006f;
        public static final int lib_search_icon_search = 0x7f030070;
        public static final int mm_down_arrow = 0x7f030083;
        public static final int search_delete = 0x7f0300ab;
        public static final int search_icon = 0x7f0300ac;
    }


    public static final class string {
        public static final int app_name = 0x7f0801bf;
        public static final int sans_serif = 0x7f080269;
    }


    public static final class style {
        public static final int CommonSelectWheelStyle = 0x7f0a00d7;
        public static final int MenuDialog_Style = 0x7f0a00e0;
        public static final int ScaleMenuPopView_Style = 0x7f0a00e2;
        public static final int SelectCompPopView_Style = 0x7f0a00e3;
        public static final int WheelDialog = 0x7f0a013c;
        public static final int dialg_wheel_style = 0x7f0a01d2;
        public static final int dialogAnim = 0x7f0a01d4;
    }


    public static final class styleable {
        public static final int[] CollapseCalendarView = { 0x7f0100fb };
        public static final int CollapseCalendarView_calendarViewStyle = 0;
        public static final int[] DayPickerView = { 0x7f01015f, 0x7f010160, 0x7f010161, 0x7f010162, 0x7f010163, 0x7f010164, 0x7f010165, 0x7f010166, 0x7f010167, 0x7f010168, 0x7f010169, 0x7f01016a, 0x7f01016b, 0x7f01016c, 0x7f01016d, 0x7f01016e, 0x7f01016f, 0x7f010170 };
        public static final int DayPickerView_calendarHeight = 12;
        public static final int DayPickerView_colorCurrentDay = 0;
        public static final int DayPickerView_colorDayName = 6;
        public static final int DayPickerView_colorMonthName = 5;
        public static final int DayPickerView_colorNormalDay = 4;
        public static final int DayPickerView_colorPreviousDay = 3;
        public static final int DayPickerView_colorSelectedDayBackground = 1;
        public static final int DayPickerView_colorSelectedDayText = 2;
        public static final int DayPickerView_currentDaySelected = 14;
        public static final int DayPickerView_drawRoundRect = 15;
        public static final int DayPickerView_enablePreviousDay = 13;
        public static final int DayPickerView_firstMonth = 16;
        public static final int DayPickerView_headerMonthHeight = 10;
        public static final int DayPickerView_lastMonth = 17;
        public static final int DayPickerView_selectedDayRadius = 11;
        public static final int DayPickerView_textSizeDay = 7;
        public static final int DayPickerView_textSizeDayName = 9;
        public static final int DayPickerView_textSizeMonth = 8;
        public static final int[] DayView = { 0x7f010171 };
        public static final int DayView_state_current = 0;
        public static final int[] RecyclerView = { 0x010100c4, 0x010100f1, 0x7f0101a2, 0x7f0101a3, 0x7f0101a4, 0x7f0101a5 };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] TabBandViewPagerScrollView = { 0x7f0101cf, 0x7f0101d0, 0x7f0101d1, 0x7f0101d2, 0x7f0101d3, 0x7f0101d4, 0x7f0101d5, 0x7f0101d6, 0x7f0101d7, 0x7f0101d8, 0x7f0101d9, 0x7f0101da, 0x7f0101db, 0x7f0101dc, 0x7f0101dd, 0x7f0101de, 0x7f0101df, 0x7f0101e0, 0x7f0101e1, 0x7f0101e2 };
        public static final int TabBandViewPagerScrollView_tabPagerDividerColor = 3;
        public static final int TabBandViewPagerScrollView_tabPagerDividerPadding = 5;
        public static final int TabBandViewPagerScrollView_tabPagerIconHeight = 19;
        public static final int TabBandViewPagerScrollView_tabPagerIconToTextPadding = 17;
        public static final int TabBandViewPagerScrollView_tabPagerIconWidth = 18;
        public static final int TabBandViewPagerScrollView_tabPagerIndicatorColor = 0;
        public static final int TabBandViewPagerScrollView_tabPagerIndicatorHeight = 1;
        public static final int TabBandViewPagerScrollView_tabPagerIndicatorScrollOffset = 11;
        public static final int TabBandViewPagerScrollView_tabPagerItemBackground = 13;
        public static final int TabBandViewPagerScrollView_tabPagerItemPaddingLeftRight = 12;
        public static final int TabBandViewPagerScrollView_tabPagerShouldExpand = 6;
        public static final int TabBandViewPagerScrollView_tabPagerStyle = 15;
        public static final int TabBandViewPagerScrollView_tabPagerTextAllCaps = 7;
        public static final int TabBandViewPagerScrollView_tabPagerTextColor = 9;
        public static final int TabBandViewPagerScrollView_tabPagerTextPaddingButtom = 14;
        public static final int TabBandViewPagerScrollView_tabPagerTextSelectedColor = 10;
        public static final int TabBandViewPagerScrollView_tabPagerTextSize = 8;
        public static final int TabBandViewPagerScrollView_tabPagerTextStyle = 16;
        public static final int TabBandViewPagerScrollView_tabPagerUnderlineColor = 2;
        public static final int TabBandViewPagerScrollView_tabPagerUnderlineHeight = 4;
        public static final int[] ToggleButton = { 0x7f010207, 0x7f010208, 0x7f010209 };
        public static final int ToggleButton_btn_resource = 2;
        public static final int ToggleButton_off_resource = 1;
        public static final int ToggleButton_on_resource = 0;
    }

}
