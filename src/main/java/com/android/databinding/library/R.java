package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820853;
        public static final int TextAppearance_Compat_Notification_Info = 2131820854;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820856;
        public static final int TextAppearance_Compat_Notification_Time = 2131820859;
        public static final int TextAppearance_Compat_Notification_Title = 2131820861;
        public static final int Widget_Compat_NotificationActionContainer = 2131821028;
        public static final int Widget_Compat_NotificationActionText = 2131821029;

        private style() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493420;
        public static final int notification_action_tombstone = 2131493421;
        public static final int notification_template_custom_big = 2131493428;
        public static final int notification_template_icon_group = 2131493429;
        public static final int notification_template_part_chronometer = 2131493433;
        public static final int notification_template_part_time = 2131493434;

        private layout() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296294;
        public static final int action_divider = 2131296296;
        public static final int action_image = 2131296297;
        public static final int action_text = 2131296303;
        public static final int actions = 2131296305;
        public static final int async = 2131296332;
        public static final int blocking = 2131296357;
        public static final int chronometer = 2131296419;
        public static final int dataBinding;
        public static final int forever = 2131296580;
        public static final int icon = 2131296620;
        public static final int icon_group = 2131296621;
        public static final int info = 2131296637;
        public static final int italic = 2131296643;
        public static final int line1 = 2131297045;
        public static final int line3 = 2131297046;
        public static final int normal = 2131297235;
        public static final int notification_background = 2131297237;
        public static final int notification_main_column = 2131297238;
        public static final int notification_main_column_container = 2131297239;
        public static final int right_icon = 2131297331;
        public static final int right_side = 2131297332;
        public static final int text = 2131297830;
        public static final int text2 = 2131297831;
        public static final int time = 2131297847;
        public static final int title = 2131297849;

        static {
            dataBinding = 2131296477;
        }

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231689;
        public static final int notification_bg = 2131231690;
        public static final int notification_bg_low = 2131231691;
        public static final int notification_bg_low_normal = 2131231692;
        public static final int notification_bg_low_pressed = 2131231693;
        public static final int notification_bg_normal = 2131231694;
        public static final int notification_bg_normal_pressed = 2131231695;
        public static final int notification_icon_background = 2131231696;
        public static final int notification_template_icon_bg = 2131231697;
        public static final int notification_template_icon_low_bg = 2131231698;
        public static final int notification_tile_bg = 2131231699;
        public static final int notify_panel_notification_icon_bg = 2131231700;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165301;
        public static final int compat_button_inset_vertical_material = 2131165302;
        public static final int compat_button_padding_horizontal_material = 2131165303;
        public static final int compat_button_padding_vertical_material = 2131165304;
        public static final int compat_control_corner_material = 2131165305;
        public static final int notification_action_icon_size = 2131165862;
        public static final int notification_action_text_size = 2131165863;
        public static final int notification_big_circle_margin = 2131165864;
        public static final int notification_content_margin_start = 2131165865;
        public static final int notification_large_icon_height = 2131165866;
        public static final int notification_large_icon_width = 2131165867;
        public static final int notification_main_column_padding_top = 2131165868;
        public static final int notification_media_narrow_margin = 2131165869;
        public static final int notification_right_icon_size = 2131165870;
        public static final int notification_right_side_padding_top = 2131165871;
        public static final int notification_small_icon_background_padding = 2131165872;
        public static final int notification_small_icon_size_as_large = 2131165873;
        public static final int notification_subtext_size = 2131165874;
        public static final int notification_top_pad = 2131165875;
        public static final int notification_top_pad_large_text = 2131165876;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099946;
        public static final int notification_icon_bg_color = 2131099947;
        public static final int ripple_material_light = 2131099971;
        public static final int secondary_text_default_material_light = 2131099973;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755186;

        private string() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361812;

        private integer() {
        }
    }

    public static final class attr {
        public static final int font = 2130968917;
        public static final int fontProviderAuthority = 2130968919;
        public static final int fontProviderCerts = 2130968920;
        public static final int fontProviderFetchStrategy = 2130968921;
        public static final int fontProviderFetchTimeout = 2130968922;
        public static final int fontProviderPackage = 2130968923;
        public static final int fontProviderQuery = 2130968924;
        public static final int fontStyle = 2130968925;
        public static final int fontWeight = 2130968927;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968917, 2130968925, 2130968926, 2130968927, 2130969672};

        private styleable() {
        }
    }
}
