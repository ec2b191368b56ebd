/*
 * Integer layout resource identifiers. One is assigned in a static initializer instead of inline,
 * so it is not a compile-time constant and is not inlined into classes that use it.
 */
package unnamed;

public final class LayoutIds {
    public static final int library_fast_scroller_layout;
    public static final int notification_action_tombstone = 2131493054;
    public static final int notification_action = 2131493053;
    public static final int notification_template_custom_big = 2131493055;
    public static final int notification_template_icon_group = 2131493056;
    public static final int notification_template_part_chronometer = 2131493057;
    public static final int notification_template_part_time = 2131493058;

    static {
        library_fast_scroller_layout = 2131492999;
    }
}
