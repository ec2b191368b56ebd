/*
 * Holds named int constants. Most are set inline with literals, and six are declared blank and
 * assigned in the static initializer at the end. Fields appear in name order, and their values
 * rise strictly in that order, so no two fields share a value. The literal fields are compile-time
 * constants that other classes copy in when they compile, while the six blank finals are read at
 * run time once the class has initialized.
 */
package unnamed;

public final class ResourceIds {
    /**
     * The first 28 fields, through abc_tooltip, take consecutive values one apart, from 2131492868
     * to 2131492895.
     */
    public static final int abc_action_bar_title_item = 2131492868;
    public static final int abc_action_bar_up_container = 2131492869;
    public static final int abc_action_menu_item_layout = 2131492870;
    public static final int abc_action_menu_layout = 2131492871;
    public static final int abc_action_mode_bar = 2131492872;
    public static final int abc_action_mode_close_item_material = 2131492873;
    public static final int abc_activity_chooser_view = 2131492874;
    public static final int abc_activity_chooser_view_list_item = 2131492875;
    public static final int abc_alert_dialog_button_bar_material = 2131492876;
    public static final int abc_alert_dialog_material = 2131492877;
    public static final int abc_alert_dialog_title_material = 2131492878;
    public static final int abc_cascading_menu_item_layout = 2131492879;
    public static final int abc_dialog_title_material = 2131492880;
    public static final int abc_expanded_menu_layout = 2131492881;
    public static final int abc_list_menu_item_checkbox = 2131492882;
    public static final int abc_list_menu_item_icon = 2131492883;
    public static final int abc_list_menu_item_layout = 2131492884;
    public static final int abc_list_menu_item_radio = 2131492885;
    public static final int abc_popup_menu_header_item_layout = 2131492886;
    public static final int abc_popup_menu_item_layout = 2131492887;
    public static final int abc_screen_content_include = 2131492888;
    public static final int abc_screen_simple = 2131492889;
    public static final int abc_screen_simple_overlay_action_mode = 2131492890;
    public static final int abc_screen_toolbar = 2131492891;
    public static final int abc_search_dropdown_item_icons_2line = 2131492892;
    public static final int abc_search_view = 2131492893;
    public static final int abc_select_dialog_material = 2131492894;
    public static final int abc_tooltip = 2131492895;
    /**
     * The run breaks here: abc_tooltip ends at 2131492895 and activity_license starts at
     * 2131492897, so no field in this class holds 2131492896.
     */
    public static final int activity_license = 2131492897;
    public static final int activity_license_default = 2131492898;
    public static final int activity_material_intro = 2131492900;

    /**
     * A blank final, so it must be assigned exactly once in the static block below, or the class
     * does not compile. It is also not a constant expression, so it cannot serve as a switch case
     * label or an annotation value as the literal fields can.
     */
    public static final int activity_radar;

    /**
     * This literal, 2131492906, sits above activity_radar's 2131492901 from the static block, so
     * the ascending order holds across both kinds of initialization.
     */
    public static final int activity_splash = 2131492906;
    public static final int activity_thank_you = 2131492907;
    public static final int ad_unified = 2131492912;
    public static final int browser_actions_context_menu_page = 2131492914;
    public static final int browser_actions_context_menu_row = 2131492915;
    public static final int color_palette_layout = 2131492916;
    public static final int custom_dialog = 2131492917;

    /**
     * Assigned 2131492921 in the static block, between custom_dialog's 2131492917 and
     * design_bottom_navigation_item's 2131492922.
     */
    public static final int darksky_radar;

    /**
     * The 15 design_ fields run without a gap from 2131492922 to 2131492936.
     */
    public static final int design_bottom_navigation_item = 2131492922;
    public static final int design_bottom_sheet_dialog = 2131492923;
    public static final int design_layout_snackbar = 2131492924;
    public static final int design_layout_snackbar_include = 2131492925;
    public static final int design_layout_tab_icon = 2131492926;
    public static final int design_layout_tab_text = 2131492927;
    public static final int design_menu_item_action_area = 2131492928;
    public static final int design_navigation_item = 2131492929;
    public static final int design_navigation_item_header = 2131492930;
    public static final int design_navigation_item_separator = 2131492931;
    public static final int design_navigation_item_subheader = 2131492932;
    public static final int design_navigation_menu = 2131492933;
    public static final int design_navigation_menu_item = 2131492934;
    public static final int design_text_input_end_icon = 2131492935;
    public static final int design_text_input_start_icon = 2131492936;
    /**
     * From here to library_fast_scroller_layout the values skip unevenly; for example,
     * fragment_abstract holds 2131492948 and fragment_slide holds 2131492963. Neighbouring names
     * therefore do not imply neighbouring values.
     */
    public static final int divider = 2131492941;
    public static final int empty_fragment_slide = 2131492942;
    public static final int empty_view = 2131492943;
    public static final int expand_button = 2131492944;
    public static final int fan_banner_ad_unit = 2131492945;
    public static final int fan_native_ad_unit = 2131492946;
    public static final int fast_scroller = 2131492947;
    public static final int fragment_abstract = 2131492948;
    public static final int fragment_slide = 2131492963;
    public static final int fragment_web = 2131492966;
    public static final int image_frame = 2131492969;
    public static final int item_ads = 2131492972;
    public static final int item_header = 2131492979;
    public static final int layout_ad_dialog = 2131492992;
    public static final int layout_ads_close = 2131492993;
    public static final int layout_adview = 2131492994;
    public static final int layout_loading_dialog = 2131492996;
    public static final int layout_toolbar = 2131492997;
    public static final int library_bottom_dialog = 2131492998;
    public static final int library_fast_scroller_layout = 2131492999;
    /**
     * All 81 fields from md_dialog_basic at 2131493000 through progress_item at 2131493080 are
     * consecutive, one apart.
     */
    public static final int md_dialog_basic = 2131493000;
    public static final int md_dialog_basic_check = 2131493001;
    public static final int md_dialog_colorchooser = 2131493002;
    public static final int md_dialog_custom = 2131493003;
    public static final int md_dialog_input = 2131493004;
    public static final int md_dialog_input_check = 2131493005;
    public static final int md_dialog_list = 2131493006;
    public static final int md_dialog_list_check = 2131493007;
    public static final int md_dialog_progress = 2131493008;
    public static final int md_dialog_progress_indeterminate = 2131493009;
    public static final int md_dialog_progress_indeterminate_horizontal = 2131493010;
    public static final int md_listitem = 2131493011;
    public static final int md_listitem_multichoice = 2131493012;
    public static final int md_listitem_singlechoice = 2131493013;
    public static final int md_preference_custom = 2131493014;
    public static final int md_simplelist_item = 2131493015;
    public static final int md_stub_actionbuttons = 2131493016;
    public static final int md_stub_colorchooser_custom = 2131493017;
    public static final int md_stub_colorchooser_grid = 2131493018;
    public static final int md_stub_inputpref = 2131493019;
    public static final int md_stub_progress = 2131493020;
    public static final int md_stub_progress_indeterminate = 2131493021;
    public static final int md_stub_progress_indeterminate_horizontal = 2131493022;
    public static final int md_stub_titleframe = 2131493023;
    public static final int md_stub_titleframe_lesspadding = 2131493024;
    public static final int mtrl_alert_dialog = 2131493025;
    public static final int mtrl_alert_dialog_actions = 2131493026;
    public static final int mtrl_alert_dialog_title = 2131493027;
    public static final int mtrl_alert_select_dialog_item = 2131493028;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493029;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493030;
    public static final int mtrl_calendar_day = 2131493031;
    public static final int mtrl_calendar_day_of_week = 2131493032;
    public static final int mtrl_calendar_days_of_week = 2131493033;
    public static final int mtrl_calendar_horizontal = 2131493034;
    public static final int mtrl_calendar_month = 2131493035;
    public static final int mtrl_calendar_month_labeled = 2131493036;
    public static final int mtrl_calendar_month_navigation = 2131493037;
    public static final int mtrl_calendar_months = 2131493038;
    public static final int mtrl_calendar_vertical = 2131493039;
    public static final int mtrl_calendar_year = 2131493040;
    public static final int mtrl_layout_snackbar = 2131493041;
    public static final int mtrl_layout_snackbar_include = 2131493042;
    public static final int mtrl_picker_actions = 2131493043;
    public static final int mtrl_picker_dialog = 2131493044;
    public static final int mtrl_picker_fullscreen = 2131493045;
    public static final int mtrl_picker_header_dialog = 2131493046;
    public static final int mtrl_picker_header_fullscreen = 2131493047;
    public static final int mtrl_picker_header_selection_text = 2131493048;
    public static final int mtrl_picker_header_title_text = 2131493049;
    public static final int mtrl_picker_header_toggle = 2131493050;
    public static final int mtrl_picker_text_input_date = 2131493051;
    public static final int mtrl_picker_text_input_date_range = 2131493052;
    public static final int notification_action = 2131493053;
    public static final int notification_action_tombstone = 2131493054;
    public static final int notification_template_custom_big = 2131493055;
    public static final int notification_template_icon_group = 2131493056;
    public static final int notification_template_part_chronometer = 2131493057;
    public static final int notification_template_part_time = 2131493058;
    public static final int palette_item = 2131493059;
    public static final int preference = 2131493060;
    public static final int preference_category = 2131493061;
    public static final int preference_category_material = 2131493062;
    public static final int preference_dialog_edittext = 2131493063;
    public static final int preference_dropdown = 2131493064;
    public static final int preference_dropdown_material = 2131493065;
    public static final int preference_information = 2131493066;
    public static final int preference_information_material = 2131493067;
    public static final int preference_list_fragment = 2131493068;
    public static final int preference_material = 2131493069;
    public static final int preference_recyclerview = 2131493070;
    public static final int preference_widget_checkbox = 2131493071;
    public static final int preference_widget_seekbar = 2131493072;
    public static final int preference_widget_seekbar_material = 2131493073;
    public static final int preference_widget_switch = 2131493074;
    public static final int preference_widget_switch_compat = 2131493075;
    public static final int pro_dialog = 2131493076;
    public static final int pro_row = 2131493077;
    public static final int pro_row_buttons = 2131493078;
    public static final int pro_row_item_buttons = 2131493079;
    public static final int progress_item = 2131493080;

    /**
     * Assigned 2131493081 in the static block, continuing straight after progress_item's
     * 2131493080.
     */
    public static final int radar_image_layout;

    /**
     * Assigned 2131493082 in the static block, one above radar_image_layout.
     */
    public static final int radar_web_layout;

    /**
     * The three rateme__ fields, the three select_dialog_ fields and startapp_native_ad run as
     * seven consecutive values, from 2131493083 to 2131493089.
     */
    public static final int rateme__dialog_message = 2131493083;
    public static final int rateme__dialog_title = 2131493084;
    public static final int rateme__feedback_dialog_message = 2131493085;
    public static final int select_dialog_item_material = 2131493086;
    public static final int select_dialog_multichoice_material = 2131493087;
    public static final int select_dialog_singlechoice_material = 2131493088;
    public static final int startapp_native_ad = 2131493089;
    /**
     * The values jump to 2131493095 here, and the 13 fields down to text_view_without_line_height
     * stay consecutive up to 2131493107.
     */
    public static final int support_simple_spinner_dropdown_item = 2131493095;
    public static final int test_action_chip = 2131493096;
    public static final int test_design_checkbox = 2131493097;
    public static final int test_reflow_chipgroup = 2131493098;
    public static final int test_toolbar = 2131493099;
    public static final int test_toolbar_custom_background = 2131493100;
    public static final int test_toolbar_elevation = 2131493101;
    public static final int test_toolbar_surface = 2131493102;
    public static final int text_view_with_line_height_from_appearance = 2131493103;
    public static final int text_view_with_line_height_from_layout = 2131493104;
    public static final int text_view_with_line_height_from_style = 2131493105;
    public static final int text_view_with_theme_line_height = 2131493106;
    public static final int text_view_without_line_height = 2131493107;

    /**
     * Assigned 2131493109 in the static block, between text_view_without_line_height's 2131493107
     * and ver_divider's 2131493110.
     */
    public static final int ventu_radar;

    public static final int ver_divider = 2131493110;

    /**
     * Assigned 2131493185 in the static block, the largest value here and 75 above ver_divider. It
     * still fits under the int maximum of 2147483647.
     */
    public static final int windy_radar;

    static {
        // Runs once, when the class initializes, and sets all six blank finals before any code
        // outside the class can read them. Reading one of them from another class triggers this
        // initialization, while the literal fields are already copied into their users at compile
        // time.
        activity_radar = 2131492901;
        darksky_radar = 2131492921;
        radar_image_layout = 2131493081;
        radar_web_layout = 2131493082;
        ventu_radar = 2131493109;
        windy_radar = 2131493185;
    }
}
