/*
 * Int constants, one for each named string resource, with no methods or state.
 */
package unnamed;

public final class StringResources {

    /**
     * Each value is a compile-time constant, so the compiler copies it into every class that reads
     * it. Changing a value here takes effect only when those classes are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131689475;
    public static final int abc_action_bar_up_description = 2131689476;
    public static final int abc_action_menu_overflow_description = 2131689477;
    public static final int abc_action_mode_done = 2131689478;
    public static final int abc_activity_chooser_view_see_all = 2131689479;
    public static final int abc_activitychooserview_choose_application = 2131689480;
    /**
     * The values are listed in increasing order and are not contiguous.
     */
    public static final int abc_capital_off = 2131689493;
    public static final int abc_capital_on = 2131689494;
    /**
     * These shortcut label names share one consecutive run of values.
     */
    public static final int abc_menu_alt_shortcut_label = 2131689529;
    public static final int abc_menu_ctrl_shortcut_label = 2131689530;
    public static final int abc_menu_delete_shortcut_label = 2131689531;
    public static final int abc_menu_enter_shortcut_label = 2131689532;
    public static final int abc_menu_function_shortcut_label = 2131689533;
    public static final int abc_menu_meta_shortcut_label = 2131689534;
    public static final int abc_menu_shift_shortcut_label = 2131689535;
    public static final int abc_menu_space_shortcut_label = 2131689536;
    public static final int abc_menu_sym_shortcut_label = 2131689537;
    public static final int abc_prepend_shortcut_label = 2131689552;
    public static final int abc_search_hint = 2131689566;
    public static final int abc_searchview_description_clear = 2131689567;
    public static final int abc_searchview_description_query = 2131689568;
    public static final int abc_searchview_description_search = 2131689569;
    public static final int abc_searchview_description_submit = 2131689570;
    public static final int abc_searchview_description_voice = 2131689571;
    public static final int abc_shareactionprovider_share_with = 2131689576;
    public static final int abc_shareactionprovider_share_with_application = 2131689577;
    public static final int abc_toolbar_collapse_description = 2131689589;
    /**
     * Names without the abc_ prefix follow, still in value order.
     */
    public static final int copy = 2131689634;
    public static final int expand_button_title = 2131689666;
    public static final int not_set = 2131689845;
    public static final int preference_copied = 2131689853;
    public static final int search_menu_title = 2131689893;
    public static final int status_bar_notification_info_overflow = 2131689898;
    public static final int summary_collapsed_preference_list = 2131689899;
    /**
     * Each value appears only once in this table, so no two names share an id.
     */
    public static final int v7_preference_off = 2131689980;
    public static final int v7_preference_on = 2131689981;
}
